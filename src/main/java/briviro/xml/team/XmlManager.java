package briviro.xml.team;

import lefebvre.tools.encoding.UTF8CharConverter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

/**
 * XmlManager class is a Xml Object containing tactic manager information
 */
public class XmlManager implements XmlManagerIF, XmlPrintableIF {
	private String _name = null;
	private String _password = null;
	private XmlIdentity _identity = null;

	XmlManager() {
	}

	XmlManager(Element elt) {

		_name = elt.getAttribute("name");
		_password = elt.getAttribute("password");

		// Only the first xmlIdentity descendant is used. When there is none, item(0) is null and
		// that null is passed to the factory.
		Element aux = (Element) elt.getElementsByTagName("xmlIdentity")
		                           .item(0);
		_identity = XmlTeamBase.getXmlIdentity(aux);
	}

	// see interfaces 
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);

		elt.setAttribute("name", _name);
		elt.setAttribute("password", _password);
		parent.appendChild(elt);
		// _identity is created here if getXmlIdentity() was not called first.
		getXmlIdentity();
		_identity.setElement(doc, elt);
	}

	// see interface
	public void setName(String name) {
		// The name is converted but the password is stored as given. A name read by the element
		// constructor is not converted.
		_name = UTF8CharConverter.convertToUTF8(name);
	}

	// see interface
	public void setPassword(String password) {
		_password = password;
	}

	// see interface
	public String getName() {
		return _name;
	}

	// see interface
	public String getPassword() {
		return _password;
	}

	// see interface
	public XmlIdentityIF getXmlIdentity() {
		// Created lazily on first access and then kept, so later calls return the same object.
		if (_identity == null) {
			_identity = XmlTeamBase.getXmlIdentity();
		}

		return _identity;
	}
}
