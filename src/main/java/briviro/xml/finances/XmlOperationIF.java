/*
 * Names the finance entry strings and declares the accessors for one operation's entry and amount.
 */
package briviro.xml.finances;

import briviro.xml.XmlPrintableIF;

public interface XmlOperationIF extends XmlPrintableIF
{
  // xml entry strings
  public static final String STARTAMOUNT = "startAmount";
  /**
   * When these values are used as entries, getXmlOperationByEntry matches them with String.equals,
   * so case counts: STARTAMOUNT starts lower-case while the rest start upper-case.
   */
  public static final String PLAYERDISMISSALS = "PlayersDismissals";
  public static final String CHALLENGEINVEST = "ChallengeInvest";
  public static final String AUCTIONSINVEST = "AuctionsInvest";
  public static final String STADIUMINVEST = "StadiumInvest";
  public static final String RESEARCHINVEST = "ResearchInvest";
  public static final String TRANSPLANTINVEST = "TransplantInvest";
  public static final String BANKREVENUES = "BankRevenues";
  public static final String CHALLENGEREFUND = "ChallengeRefund";
  public static final String GAMERECEIPT = "GameReceipt";
  public static final String MERCHANDIZING = "Merchandizing";
  public static final String CHALLENGEWON = "ChallengeWon";
  public static final String AUCTIONSREFUND = "AuctionsRefund";
  /**
   * Names and values don't always match word for word; for example, PLAYERSSSOLD holds
   * "PlayersSold" and TRAININGCOMPENSATION holds "TrainingComp", so search by value when tracing
   * an entry found in a document.
   */
  public static final String PLAYERSSSOLD = "PlayersSold";
  public static final String STADIUMMAINT = "StadiumMaint";
  public static final String HOLOTV = "HoloTV";
  public static final String SALARIES = "Salaries";
  public static final String EMBEZZLEMENT = "Embezzlement";
  public static final String FINES = "Fines";
  public static final String PRIZEMONEY = "PrizeMoney";
  public static final String TRAININGCOMPENSATION = "TrainingComp";
  public static final String LOANTAKEN = "LoanTaken";
  public static final String LOANPAYBACK = "LoanPayBack";
  /**
   * This differs only in case from XmlEventIF.SELLTAX ("sellTax"), so the two are not equal
   * strings.
   */
  public static final String SELLTAX = "SellTax";
  public static final String ADVERTISING = "Advertising";
  public static final String INSURANCE = "Insurance";
  public static final String CORRUPTION = "Corruption";
  /**
   * XmlFinances reads operations with the literal "xmlOperation", so this value must stay equal to
   * it.
   */
  public static final String TAG = "xmlOperation";

  public void setEntry(String entry);
  public void setAmount(int amount);
  public String getEntry();
  public int getAmount();

}
