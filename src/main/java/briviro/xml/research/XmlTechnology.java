/*
 * One technology with a code, field, name, description and found flag, each copied to and from the
 * element attribute of the same name.
 */
package briviro.xml.research;

import lefebvre.tools.encoding.UTF8CharConverter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

/**
 * @see XmlTechnologyIF
 */
public class XmlTechnology implements XmlTechnologyIF,XmlPrintableIF{

	private String _code = null;
	private String _field = null;
	private String _name = null;
	private String _description = null;
	private boolean _found = false;
	
	XmlTechnology() { super(); }
	
	XmlTechnology(Element elt) {
		_code = elt.getAttribute("code");
		_field = elt.getAttribute("field");
		_name = elt.getAttribute("name");
		_description = elt.getAttribute("description");
		// Only the exact string true sets the flag; a missing attribute, an empty value or TRUE
		// all give false, while setElement always writes true or false.
		_found = elt.getAttribute("found").equals("true");
	}
	
	public void setElement(Document doc,Node parent) {
		// creates element
		Element elt = doc.createElement(TAG);
		elt.setAttribute("code",_code);
		elt.setAttribute("field",_field);
		elt.setAttribute("name",_name);
		elt.setAttribute("description",_description);
		elt.setAttribute("found",""+_found);
		
		// attach it to parent
		parent.appendChild(elt);
	}
	
	public void setCode(String code) {
		_code = code;
	}

	public void setField(String field) {
		_field = field;
	}

	/**
	 * Names and descriptions set here pass through UTF8CharConverter.convertToUTF8, but the
	 * Element constructor stores attribute values without it.
	 */
	public void setName(String name) {
		_name = UTF8CharConverter.convertToUTF8(name);
	}

	public void setDescription(String description) {
		_description = UTF8CharConverter.convertToUTF8(description);
	}

	public String getCode() {
		return _code;
	}

	public String getField() {
		return _field;
	}

	public String getName() {
		return _name;
	}

	public String getDescription() {
		return _description;
	}
	/**
	 * Protected, so outside subclasses only this package sets the flag; XmlResearch fixes it at
	 * creation and uses it to pick the found or searched list.
	 */
	protected void setFound(boolean found) {
		_found = found;
	}

	protected boolean isFound() {
		return _found;
	}
}
