/*
 * Holds one contract offer and converts it to and from a DOM element. The Element constructor
 * reads each field from an attribute, and setElement writes the same attributes onto a new element
 * named TAG under a given parent. Both use the same attribute names, so an offer written by
 * setElement can be read back by the constructor. The plain constructor leaves the numbers at
 * zero, accepted false and the team null, to be filled through the setters.
 */
package briviro.xml.auctions;

import lefebvre.tools.encoding.UTF8CharConverter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlContractOffer implements XmlContractOfferIF,XmlPrintableIF 
{
  private int _teamCode;
  private String _team;
  private int _length =0;
  private int _salary =0;
  private int _elapsed =0;
  private int _minimum =0;
  private boolean _accepted =false;
    
  /**
   * constructor
   *
   */
  public XmlContractOffer()
  {

  }

  /**
   * constructor
   * @param elt to parse
   */
  public XmlContractOffer(Element elt)
  {
    _teamCode = GameTools.getIntFromString(elt.getAttribute("teamCode"));
    _team = elt.getAttribute("team");
    _length = GameTools.getIntFromString(elt.getAttribute("length"));
    _salary = GameTools.getIntFromString(elt.getAttribute("salary"));
    _elapsed = GameTools.getIntFromString(elt.getAttribute("elapsed"));
    // The attribute is named askedSalary, but it fills _minimum, which getMinimumSalaryAsked
    // returns; setElement writes it back under the same name.
    _minimum = GameTools.getIntFromString(elt.getAttribute("askedSalary"));
    String accepted = elt.getAttribute("accepted");
    // A DOM getAttribute returns an empty string for a missing attribute, so only the exact
    // lowercase text true sets the flag; a missing or other value gives false.
    if (accepted!=null && accepted.equals("true"))
    {
        _accepted = true;
    }
    else
    {
        _accepted = false;
    }
  }
  
   /** 
    * adds a xmlContractOffer Element to the DOM based on field values
    * @param doc the base document to which the xmlContractOffer Element belongs
    * @param parent the DOM Node to which to attach it
    * @see briviro.xml.XmlPrintableIF#setElement(org.w3c.dom.Document ,org.w3c.dom.Node )
    */
  public void setElement(Document doc,Node parent)
  {
     Element elt = doc.createElement(TAG);
     
     // These attribute names must stay in step with the Element constructor, or a written offer
     // will not read back.
     elt.setAttribute("teamCode",""+_teamCode);
     elt.setAttribute("team",_team);
     elt.setAttribute("length",""+_length);
     elt.setAttribute("salary",""+_salary);
     elt.setAttribute("elapsed",""+_elapsed);
     elt.setAttribute("askedSalary",""+_minimum);
     elt.setAttribute("accepted",""+_accepted);
     
     parent.appendChild(elt);
  }
  
  public int getTeamCode()
  {
    return _teamCode;
  }
  
  public void setTeamCode(int code)
  {
    _teamCode = code;
  }
  
  public String getTeam()
  {
    return _team;
  }
  
  public void setTeam(String team)
  {
    // Unlike the Element constructor, which stores the attribute text as it comes, this setter
    // passes the name through UTF8CharConverter first.
    _team = UTF8CharConverter.convertToUTF8(team);
  }
    
  public void setLength(int length)
  {
    _length=length;
  }
  
  public int getLength()
  {
    return _length;
  }
  
  public void setSalary(int salary)
  {
    _salary=salary;
  }
  
  public int getSalary()
  {
    return _salary;
  }
  
  public int getElapsed()
  {
    return _elapsed;
  }
  
  public void setElapsed(int elapsed)
  {
    _elapsed=elapsed;
  }
  
  public int getMinimumSalaryAsked()
  {
    return _minimum;
  }
  
  public void setMinimumSalaryAsked(int salary)
  {
    _minimum = salary;
  }
  
  public boolean isAccepted()
  {
    return _accepted;
  }
  
  public void setAccepted(boolean accepted)
  {
    _accepted = accepted;
  }
}
