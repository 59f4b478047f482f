/*
 * Holds the game's fixed limits and defaults as public static final fields: season and match
 * lengths, field size, image limits, color rules, salaries, loans, contracts, training type keys,
 * stadium seats, ticket bounds and player body-location indexes. There is no behavior here. Each
 * primitive or string value is a compile-time constant, so code that reads one keeps that value
 * until it is itself recompiled.
 */
package briviro;

public class GameConstants 
{	
	//Season
	public static final int SEASON_LENGTH = 11;
	public static final int ENDSEASON_LENGTH = 4;
	
	//Field
	public static final int AREAZONES_NUMBER = 14;
	
	//Camps
	public static final int MIN_PASSWORDLENGTH = 5;
	
	//Team informations
	public static final int FIELDIMG_WIDTH = 594;
	public static final int FIELDIMG_HEIGHT = 392;
	/**
	 * Upper limit in bytes for the field image, which is also held to 594 by 392 pixels.
	 */
	public static final int FIELDIMG_MAXSIZE = 100000; //Octets
	
	public static final int LOGO_WIDTH = 120;
	public static final int LOGO_HEIGHT = 120;
	public static final int LOGO_MAXSIZE = 20000; //Octets	
	
	//Colors = more than 200 (each R+G+B) between the both selected colors
	public static final int MIN_COLORSDISTANCE = 200;
	/**
	 * Six hex digits in RRGGBB order, the only form that getColor and getColorsDistance accept.
	 */
	public static final String HOMECOLOR_DEFAULT = "04DE1E";
	public static final String AWAYCOLOR_DEFAULT = "ED7700";

	//Players
	public static final int FAKESALARY_PERCENT_MAX = 50;
	
	public static final int LOAN_AMOUNT_MAX = 100000;
	public static final int LOAN_DURATION = 11;
	public static final int LOAN_INTEREST = 10;
	
	public static final int SALARY_MINIMUM = 500;
	public static final int SALARY_MAXIMUM = 20000;
	
	public static final int CONTRACT_MINDURATION = 1;
	public static final int CONTRACT_MAXDURATION = 3;
	
	public static final int MAX_ROOKIES = 8;
	
	//Transfer
	public static final int ROOKIE_PRICE_MIN = 500;
	
	//Rookies training
	public static final int ROOKIETRAINING_LENGTH = 15;
	public static final int ROOKIETRAINING_MIN = 5;
	
	//Players training compensation
	public static final double TRAININGCOMPENSATION_BASE = 5000;
	public static final double TRAININGCOMPENSATION_FACTOR = 4;
	
	//Players training types
	public static final String PLAYERTRAINING_NONE = "none";
	public static final String PLAYERTRAINING_GENERAL = "general";
	public static final String PLAYERTRAINING_GOALIE = "goalie";
	public static final String PLAYERTRAINING_BLOCKER = "blocker";
	public static final String PLAYERTRAINING_MARAUDER = "marauder";
	public static final String PLAYERTRAINING_BLITZER = "blitzer";
	
	//Matches format
	public static final int NB_TURNS = 12;
	public static final int FIELD_LENGTH = 9;
	public static final int FIELD_WIDTH = 5;
	public static final int NB_FIELDPLAYERS = 5;
	public static final int NB_SUBSTITUTES = 3;
	
	public static final int MAX_CHALLENGES_PER_TURN = 3;
	
	//Challenge matches
	public static final int CHALLENGES_UPPERLIMIT = 5;
	public static final int CHALLENGES_DOWNLIMIT = 1;
	public static final int MAX_CHALLENGES_PER_SEASON = 2;
	public static final int CHALLENGE_STARTDAY = 4;
	
	//Stadium
	//Tickets
	public static final double MAX_TICKET = 2;
	public static final double MIN_TICKET = 0.5;
	//Places
	public static final int MAX_PLACES_TOBUILD = 50000;
	/**
	 * These are caps per stand. StadiumCalculations cuts seats into blocks of 5000 or 3000 on its
	 * own terms.
	 */
	public static final int MAX_PLACES_GRANDSTAND = 6500;
	public static final int MAX_PLACES_NORMALSTAND = 3500;
	
	//Wounds
	public static final String WOUND_CHIRURGY = "CHIRURG";
	
	//LOCALIZATIONS
	public static final int PLAYER_LOCALIZATION_HEAD = 0;
	public static final int PLAYER_LOCALIZATION_BODY = 1;
	public static final int PLAYER_LOCALIZATION_ARMS=2;
	public static final int PLAYER_LOCALIZATION_HANDS = 3;
	public static final int PLAYER_LOCALIZATION_LEGS = 4;
	public static final int PLAYER_LOCALIZATION_FEET = 5;
	public static final int PLAYER_LOCALIZATION_BRAIN = 6;
	public static final int PLAYER_LOCALIZATION_EYES = 7;
	public static final int PLAYER_LOCALIZATION_BLOOD = 8;
	/**
	 * There is one entry per localization index from 0 to 8 above, so an entry is read as
	 * PLAYER_LOCALIZATION_PLACES[PLAYER_LOCALIZATION_LEGS].
	 */
	public static final int[] PLAYER_LOCALIZATION_PLACES = {1,1,2,2,2,2,1,2,1};
}
