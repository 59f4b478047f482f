/*
 * Declares the paired setters and getters of a contract offer, plus TAG, the element name that
 * XmlContractOffer writes and that XmlEndOfContractAuction searches for.
 */
package briviro.xml.auctions;

public interface XmlContractOfferIF
{
  final static String TAG = "xmlContractOffer";
  
  public void setTeamCode(int code);
  public void setTeam(String team);
  public void setLength(int length);
  public void setSalary(int salary);
  public void setElapsed(int elapsed);
  public void setMinimumSalaryAsked(int salary);
  public void setAccepted(boolean accepted);
  
  public int getTeamCode();
  public String getTeam();
  public int getLength();
  public int getSalary();
  public int getElapsed();
  public int getMinimumSalaryAsked();
  public boolean isAccepted();
}
