/*
 * Supplies derived player values on top of abstract accessors: display names, height text, the
 * latest season's statistics and a transplant lookup. Each final method reads only through the
 * abstract getters, so a subclass gets these results once its accessors work. The country and
 * jersey number accessors are declared only in XmlPlayerBasicIF, so concrete subclasses must
 * implement them as well.
 */
package briviro.xml;

public abstract class XmlPlayerBasic
implements XmlPlayerBasicIF
{
	public abstract void setCode(int code);
	public abstract int getCode();
	public abstract void setFirstName(String firstName);
	public abstract String getFirstName();
	public abstract void setLastName(String lastName);
	public abstract String getLastName();
	public abstract void setNickName(String nickName);
	public abstract String getNickName();
	public abstract void setArea(String area);
	public abstract String getArea();
	public abstract void setFaceKind(String faceKind);
	public abstract String getFaceKind();
	public abstract void setFaceNumber(String faceNumber);
	public abstract String getFaceNumber();
	public abstract void setAge(int age);
	public abstract int getAge();
	public abstract void setHumanity(int value);
	public abstract int getHumanity();
	public abstract void setMoral(String moral);
	public abstract String getMoral();
	public abstract void setHeight(int height);
	public abstract int getHeight();
	public abstract void setMemory(int memory);
	public abstract int getMemory();
	public abstract void setLife(int life);
	public abstract int getLife();
	public abstract void setLifeAfterGame(int life);
	public abstract int getLifeAfterGame();
	public abstract void setShape(int shape);
	public abstract int getShape();
	public abstract void setShapeAfterGame(int shape);
	public abstract int getShapeAfterGame();
	public abstract void setWoundCode(String woundCode);
	public abstract String getWoundCode();
	public abstract void setWounds(int wounds);
	public abstract int getWounds();
	public abstract void setDead(boolean dead);
	public abstract boolean isDead();
	public abstract XmlPlayerContractIF getXmlPlayerContract();
	public abstract XmlPlayerStatsIF getXmlCarreerStats();

	public abstract XmlPlayerStatsIF getNewXmlPlayerSeasonStats();
	public abstract int getNumberOfPlayerSeasonStats();
	public abstract XmlPlayerStatsIF getXmlPlayerSeasonStats(int index);

	public abstract XmlPlayerTransplantIF getNewXmlPlayerTransplant();
	public abstract int getNumberOfPlayerTransplants();
	public abstract XmlPlayerTransplantIF getXmlPlayerTransplant(int index);


	public final String getName()
	{
		// With first name "X", nickname "Y" and last name "Z" this returns X "Y" Z, with the
		// nickname in quotes; an empty nickname gives X Z.
		if (getNickName().length() == 0)
		{
			return getFirstName() + " " + getLastName();
		}
		else
		{
			return getFirstName() + " \"" + getNickName() + "\" " + getLastName();
		}
	}

	public final String getShortName()
	{
		if (getFirstName().length() > 0)
		{
			// Keeps only the first character of the first name, so "Ab" and "Cd" give "A. Cd"; an
			// empty first name gives "Cd" alone.
			return getFirstName().substring(0, 1) + ". " + getLastName();
		}
		else
		{
			return getLastName();
		}
	}

	public final String getHeightString()
	{
		// Height is treated as whole centimetres: 185 gives 1 m and 85, while 205 gives 2 m and 5,
		// which the next lines pad to "2 m 05".
		int meters = (int)Math.floor(getHeight() / 100);
		int centimeters = getHeight() - meters * 100;
		String text = centimeters + "";
		if (text.length() == 1) { text = "0" + text; }
		return meters + " m " + text;
	}


	public final XmlPlayerStatsIF getXmlCurrentSeasonStats()
	{
		int season = -1;
		int index = -1;
		for (int i=0; i<getNumberOfPlayerSeasonStats(); i++)
		{
			XmlPlayerStatsIF stat = getXmlPlayerSeasonStats(i);
			// The strict > keeps the earliest of several equal seasons, so seasons 3, 5, 5 select
			// index 1. Only a season above -1 can be chosen, so an empty list, or one where every
			// season is -1 or lower, returns null.
			if (stat.getSeason() > season)
			{
				season = stat.getSeason();
				index = i;
			}
		}

		if (index < 0)
		{
			return null;
		}
		else
		{
			return getXmlPlayerSeasonStats(index);
		}
	}

	public final XmlPlayerTransplantIF getXmlPlayerTransplantByLocalization(int localization, int localizationIndex)
	{
		for (int i=0; i<getNumberOfPlayerTransplants(); i++)
		{
			XmlPlayerTransplantIF transplant = getXmlPlayerTransplant(i);
			// Returns the first transplant matching both values, or null if none matches.
			if (transplant.getLocalization() == localization && transplant.getLocalizationIndex() == localizationIndex)
			{
				return transplant;
			}
		}

		return null;
	}
}
