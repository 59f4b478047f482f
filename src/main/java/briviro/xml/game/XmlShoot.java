/*
 * Holds one shot and converts it to and from an xmlShoot DOM element; setElement writes the
 * attributes that the Element constructor reads back. Optional values use a sentinel: an empty
 * kind attribute keeps the default, and an end or interceptorJersey of 0 is left out.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

public class XmlShoot implements XmlShootIF, XmlPrintableIF {

	/**
	 * Default kind, kept whenever the parsed kind attribute is empty.
	 */
	String _kind = "straight"; //$NON-NLS-1$
	int _points = 0;
	boolean _success = false;

	int _end = 0;

	boolean _interceptorHome = false;
	int _interceptorJersey = 0;

	XmlShoot() {
		// do nothing
	}

	XmlShoot(Element elt) {
		// Integer.parseInt throws NumberFormatException when points is absent, because
		// getAttribute then returns an empty string.
		_points = Integer.parseInt(elt.getAttribute("points")); //$NON-NLS-1$
		_success = (elt.getAttribute("success").equals("true")); //$NON-NLS-1$ //$NON-NLS-2$

		String aux = elt.getAttribute("kind"); //$NON-NLS-1$
		if (!aux.equals("")) _kind = aux; //$NON-NLS-1$

		aux = elt.getAttribute("end"); //$NON-NLS-1$
		if (!aux.equals("")) _end = Integer.parseInt(aux); //$NON-NLS-1$

		aux = elt.getAttribute("interceptorJersey"); //$NON-NLS-1$
		if (!aux.equals("")) { //$NON-NLS-1$
			_interceptorJersey = Integer.parseInt(aux);
			// The interceptor home flag is read only when a jersey is present, matching
			// setElement, which writes both or neither.
			_interceptorHome = (elt.getAttribute("interceptorHome").equals("true")); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement("xmlShoot"); //$NON-NLS-1$
		// String concatenation turns a null kind into the text null.
		elt.setAttribute("kind", "" + _kind); //$NON-NLS-1$ //$NON-NLS-2$
		elt.setAttribute("points", "" + _points); //$NON-NLS-1$ //$NON-NLS-2$
		elt.setAttribute("success", "" + _success); //$NON-NLS-1$ //$NON-NLS-2$
		// An end of 0 is omitted and parses back as 0, so 0 cannot be told apart from no end.
		if (_end != 0) elt.setAttribute("end", "" + _end); //$NON-NLS-1$ //$NON-NLS-2$
		if (_interceptorJersey != 0) {
			elt.setAttribute("interceptorHome", "" + _interceptorHome); //$NON-NLS-1$ //$NON-NLS-2$
			elt.setAttribute("interceptorJersey", "" + _interceptorJersey); //$NON-NLS-1$ //$NON-NLS-2$
		}
		parent.appendChild(elt);
	}

	public void setKind(String kind) {
		_kind = kind;
	}

	public void setPoints(int points) {
		_points = points;
	}

	public void setSuccess(boolean success) {
		_success = success;
	}

	public void setEnd(int end) {
		_end = end;
	}

	public void setInterceptorHome(boolean home) {
		_interceptorHome = home;
	}

	public void setInterceptorJersey(int jersey) {
		_interceptorJersey = jersey;
	}

	public String getKind() {
		return _kind;
	}

	public int getPoints() {
		return _points;
	}

	public boolean isSuccess() {
		return _success;
	}

	public int getEnd() {
		return _end;
	}

	public boolean isInterceptorHome() {
		return _interceptorHome;
	}

	public int getInterceptorJersey() {
		return _interceptorJersey;
	}

}
