/*
 * Declares a player's full set of accessors: identity and appearance text, physical and condition
 * numbers, life and shape before and after a game, wounds and death. It also covers the contract,
 * career statistics, per-season statistics and transplants. XmlPlayerBasic implements the derived
 * methods, from getName onward, on top of the plain accessors.
 */
package briviro.xml;

public interface XmlPlayerBasicIF
{
	/**
	 * Moral is held as one of these text values rather than as a number, so it has to be compared
	 * with equals.
	 */
	public static final String MORAL_EXCELLENT = "Excellent";
	public static final String MORAL_VERYGOOD = "VeryGood";
	public static final String MORAL_GOOD =  "Good";
	public static final String MORAL_QUITEGOOD =  "QuiteGood";
	public static final String MORAL_AVERAGE =  "Average";
	public static final String MORAL_POOR =  "Poor";
	public static final String MORAL_VERYPOOR =  "VeryPoor";
	public static final String MORAL_DEPRESSIVE =  "Depressive";

	public void setCode(int code);
	public int getCode();
	public void setFirstName(String firstName);
	public String getFirstName();
	public void setLastName(String lastName);
	public String getLastName();
	public void setNickName(String nickName);
	public String getNickName();
	public void setArea(String area);
	public String getArea();
	public void setCountry(String country);
	public String getCountry();
	public void setFaceKind(String faceKind);
	public String getFaceKind();
	public void setFaceNumber(String faceNumber);
	public String getFaceNumber();
	public void setJerseyNumber(String jerseyNumber);
	public String getJerseyNumber();
	public void setAge(int age);
	public int getAge();
	public void setHumanity(int value);
	public int getHumanity();
	public void setMoral(String moral);
	public String getMoral();
	public void setHeight(int height);
	public int getHeight();
	public void setMemory(int memory);
	public int getMemory();
	public void setLife(int life);
	public int getLife();
	public void setLifeAfterGame(int life);
	public int getLifeAfterGame();
	public void setShape(int shape);
	public int getShape();
	public void setShapeAfterGame(int shape);
	public int getShapeAfterGame();
	public void setWoundCode(String woundCode);
	public String getWoundCode();
	public void setWounds(int wounds);
	public int getWounds();
	public void setDead(boolean dead);
	public boolean isDead();

	/**
	 * In XmlPlayerBasic these three are final and are built only from the name and height getters.
	 */
	public String getName();
	public String getShortName();
	public String getHeightString();
	public XmlPlayerContractIF getXmlPlayerContract();
	public XmlPlayerStatsIF getXmlCarreerStats();

	public XmlPlayerStatsIF getXmlPlayerSeasonStats(int index);
	public XmlPlayerStatsIF getNewXmlPlayerSeasonStats();
	public int getNumberOfPlayerSeasonStats();

	public XmlPlayerTransplantIF getNewXmlPlayerTransplant();
	public int getNumberOfPlayerTransplants();
	public XmlPlayerTransplantIF getXmlPlayerTransplant(int index);
	/**
	 * XmlPlayerBasic answers these two by scanning the season and transplant lists, and both
	 * return null when no entry qualifies.
	 */
	public XmlPlayerStatsIF getXmlCurrentSeasonStats();
	public XmlPlayerTransplantIF getXmlPlayerTransplantByLocalization(int localization, int localizationIndex);
}
