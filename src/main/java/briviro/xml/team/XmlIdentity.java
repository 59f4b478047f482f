package briviro.xml.team;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

/**
 * XmlIdentity class is a Xml Object containing tactic manager identity
 */
public class XmlIdentity implements XmlIdentityIF, XmlPrintableIF {
	/**
	 * The email stays null until it is set or parsed.
	 */
	private String _email = null;
	private boolean _ludimail = false;

	XmlIdentity() {
	}

	XmlIdentity(Element elt) {
		_email = elt.getAttribute("email");
		// Only the exact, case-sensitive text "true" gives true. A missing attribute ("") or any
		// other value gives false.
		_ludimail = elt.getAttribute("ludimail").equals("true");
	}

	// see interfaces
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);

		elt.setAttribute("email", _email);
		// Written as "true" or "false", which the element constructor reads back unchanged.
		elt.setAttribute("ludimail", "" + _ludimail);
		parent.appendChild(elt);
	}

	// see interface
	public void setEmail(String email) {
		_email = email;
	}

	// see interface
	public void setLudimail(boolean ludimail) {
		_ludimail = ludimail;
	}

	// see interface
	public String getEmail() {
		return _email;
	}

	// see interface
	public boolean isLudimail() {
		return _ludimail;
	}
}
