/*
 * Lists the event code strings and the accessors of one event: its sequence number, its id and its
 * ordered string parameters.
 */
package briviro.xml.events;

import briviro.xml.XmlPrintableIF;

public interface XmlEventIF extends XmlPrintableIF
{
  // codes for events
  public static final String TEAMREACTIVATED = "teamReactivated";
  /**
   * The codes are plain case-sensitive strings, so a code must match exactly under String.equals,
   * including the case of its first letter.
   */
  public static final String AMATEURSALARY_EXCESS = "amateurSalaryCapExcess";
  public static final String TRANSFERSALARY_EXCESS = "transferSalaryCapExcess";
  public static final String ROOKIE_SPONTANEOUS = "rookieSpontaneous";
  /**
   * Constant names and values don't always match word for word; for example, ROOKIEBOUGHT holds
   * "rookieAuctionWon" and PLAYERSIGNED holds "endOfContractAuctionWon", so look a code up by its
   * value when tracing one found in a document.
   */
  public static final String ROOKIEBOUGHT = "rookieAuctionWon";
  public static final String ROOKIEAUCTIONLOST = "rookieAuctionLost";
  public static final String AMATEURHIRED = "amateurAuctionWon";
  public static final String AMATEURAUCTIONLOST = "amateurAuctionLost";
  public static final String PLAYERBOUGHT = "transferListAuctionWon";
  public static final String TRANSFERLISTAUCTIONLOST = "transferListAuctionLost";
  public static final String PLAYERSOLD = "transferListPlayerSold";
  public static final String PLAYERSIGNED = "endOfContractAuctionWon";
  public static final String TECHNOLOGYFOUND = "technologyFound";
  public static final String PLAYERRETIREMENT = "playerRetirement";
  /**
   * This is a separate code from PLAYERRETIREMENT, and its value differs only by the trailing
   * digit, so comparisons must use the whole string, not a prefix.
   */
  public static final String PLAYERRETIREMENT2 = "playerRetirement2";
  public static final String ROOKIEDISMISSED = "rookieDismissed";
  public static final String ROOKIEDISMISS_FAILED = "rookieDismissFailed";
  public static final String PLAYERDISMISSED = "playerDismissed";
  public static final String PLAYERDISMISS_FAILED = "playerDismissFailed";
  public static final String ROOKIEWITHOUTCONTRACT = "rookieWithoutContract";
  public static final String ROOKIEENDOFTRAINING = "rookieEndOfTraining";
  public static final String ROOKIESIGNING_SUCCESS = "rookieSigningSuccess";
  public static final String ROOKIESIGNING_FAIL_PLAYERS = "rookieSigningFailPlayers";
  public static final String ROOKIESIGNING_FAIL_SALARY  = "rookieSigningFailSalary";
  public static final String EMBEZZLEMENT_SUCCESS = "embezzlementSuccess";
  public static final String EMBEZZLEMENT_FINE = "embezzlementFine";
  public static final String PLAYERDISAPPOINTED = "endOfContractDisappointed";
  /**
   * These are four distinct codes, one for each turn numbered 0 to 3.
   */
  public static final String ENDOFCONTRACTAUCTION_TURN0 = "endOfContractAuctionTurn0";
  public static final String ENDOFCONTRACTAUCTION_TURN1 = "endOfContractAuctionTurn1";
  public static final String ENDOFCONTRACTAUCTION_TURN2 = "endOfContractAuctionTurn2";
  public static final String ENDOFCONTRACTAUCTION_TURN3 = "endOfContractAuctionTurn3";
  /**
   * The first challenge-impossible code has no digit, while its variants are numbered 2 to 4, each
   * its own string.
   */
  public static final String CHALLENGEIMPOSSIBLE = "challengeOrderImpossible";
  public static final String CHALLENGEIMPOSSIBLE2 = "challengeOrderImpossible2";
  public static final String CHALLENGEIMPOSSIBLE3 = "challengeOrderImpossible3";
  public static final String CHALLENGEIMPOSSIBLE4 = "challengeOrderImpossible4";
  public static final String CHALLENGENOTENOUGHMONEY = "challengeOrderNotEnoughMoney";
  public static final String ROOKIEAUCTIONNOTENOUGHMONEY = "rookieAuctionNotEnoughMoney";
  public static final String TRANSFERLISTNOTENOUGHMONEY = "transferListNotEnoughMoney";
  public static final String STADIUMBUILINGNOTENOUGHMONEY = "stadiumBuildOrderNotEnoughMoney";
  public static final String STADIUMBUILINGSTART = "stadiumBuildStarted";
  public static final String DEFICITLIGHT = "deficitLight";
  public static final String DEFICITHEAVY = "deficitHeavy";
  public static final String FORFEITWIN = "forfeitWin";
  public static final String FORFEITLOSS = "forfeitLoss";
  public static final String FORFEITGAME = "forfeitGame";
  public static final String FRIENDLYGAME = "friendlyGame";
  public static final String GAMECONTROL_LIFE = "gameControlLife";
  public static final String GAMECONTROL_TRANSPLANT = "gameControlTransplant";
  public static final String CHALLENGEOPPONENTONR = "challengeOpponentONR";
  public static final String CHALLENGEOWNTACTIC = "challengeOwnTactic";
  public static final String CHALLENGEOPPONENTTACTIC = "challengeOpponentTactic";
  public static final String CHALLENGEHIGHEREXISTS = "challengeHigherExists";
  public static final String HOLOTV_FINE = "holoTvFine";
  public static final String HOOLIGANS_FINE = "hooligansFine";
  public static final String PLAYERDIED = "playerDied";
  /**
   * These four stand codes begin with an upper-case letter, unlike the other codes.
   */
  public static final String NORTHSTAND_FINISHED = "NstandFinished";
  public static final String SOUTHSTAND_FINISHED = "SstandFinished";
  public static final String EASTSTAND_FINISHED = "EstandFinished";
  public static final String WESTSTAND_FINISHED = "WstandFinished";
  public static final String CUPDRAW_GROUP = "cupDrawGroup";
  public static final String CUPDRAW_GAME = "cupDrawGame";
  public static final String NEWLOAN = "newLoan";
  public static final String ENDLOAN = "endLoan";
  /**
   * This differs only in case from XmlOperationIF.SELLTAX ("SellTax"), so the two are not equal
   * strings.
   */
  public static final String SELLTAX = "sellTax";

  // xml entry strings
  public static final String TAG = "xmlEvent";

  /**
   * XmlEvents sets the number to the event's 1-based position and relies on it to restore order
   * when parsing, so each number from 1 to n should appear once in a list.
   */
  public void setNumber(int number);
  public void setId(String id);
  public int getNumber();
  public String getId();
  /**
   * Parameters keep insertion order, and when writing, XmlEvent gives them ids 1, 2, 3 in that
   * order.
   */
  public void addParam(String param);
  public int getNumberOfParams();
  /**
   * The index is zero-based; in XmlEvent, an index outside 0 to count-1 throws
   * IndexOutOfBoundsException.
   */
  public String getParam(int index);
  /**
   * XmlEvent returns a new array on each call, so changing it leaves the stored parameters
   * untouched.
   */
  public String[] getParams();
  
}
