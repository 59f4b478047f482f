/*
 * Holds one pass of a game and converts it to and from a DOM element. The Element constructor
 * reads the attributes, the XmlPassIF setters fill a fresh instance, and setElement writes the
 * same attribute names back, so the reading and writing sides must stay in step. The pass type
 * chooses the target: a player type uses toHome and toJersey, a square type uses to, and any other
 * type leaves both unset and unwritten.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlPass implements XmlPassIF, XmlPrintableIF {

	private int _from = 0;
	private int _to = 0;
	private boolean _toHome = false;
	private int _toJersey = 0;

	private String _type = null;
	private String _shape = null;

	private int _end = 0;

	private boolean _interceptorHome = false;
	private int _interceptorJersey = 0;

	private boolean _receiverHome = false;
	private int _receiverJersey = 0;

	/**
	 * Leaves every field at its default, including a null type and shape, so setElement writes no
	 * shape attribute until setShape is called.
	 */
	XmlPass() {
		// do nothing
	}

	XmlPass(Element elt) {
		String aux;

		_from = GameTools.getIntFromString(elt.getAttribute("from"));

		_type = elt.getAttribute("type");

		// Only the target fields matching the type are read; for type square with to="12", _to
		// becomes 12 while _toJersey stays 0.
		if (XmlPassIF.TYPE_PLAYER.equals(_type)) {
			_toHome = (elt.getAttribute("toHome").equals("true"));
			_toJersey = GameTools.getIntFromString(elt.getAttribute("toJersey"));
		} else if (XmlPassIF.TYPE_SQUARE.equals(_type)) {
			_to = GameTools.getIntFromString(elt.getAttribute("to"));
		}

		aux = elt.getAttribute("shape");
		// Any shape other than the lob constant, including an absent attribute, which DOM returns
		// as an empty string, is stored as the straight constant.
		if (XmlPassIF.SHAPE_LOB.equals(aux)) {
			_shape = XmlPassIF.SHAPE_LOB;
		} else {
			_shape = XmlPassIF.SHAPE_STRAIGHT;
		}

		aux = elt.getAttribute("end");
		// An absent end keeps the default 0, which setElement treats as no end.
		if (!aux.equals(""))
			_end = GameTools.getIntFromString(aux);

		aux = elt.getAttribute("interceptorJersey");
		if (!aux.equals("")) {
			_interceptorJersey = GameTools.getIntFromString(aux);
			// The home flag is read only alongside a jersey, matching setElement, which writes
			// both or neither.
			_interceptorHome = (elt.getAttribute("interceptorHome").equals("true"));
		}

		aux = elt.getAttribute("receiverJersey");
		if (!aux.equals("")) {
			_receiverJersey = GameTools.getIntFromString(aux);
			_receiverHome = (elt.getAttribute("receiverHome").equals("true"));
		}

	}

	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(XmlPassIF.TAG);
		elt.setAttribute("from", "" + _from);
		if (XmlPassIF.TYPE_PLAYER.equals(_type)) {
			elt.setAttribute("toHome", "" + _toHome);
			elt.setAttribute("toJersey", "" + _toJersey);
		} else if (XmlPassIF.TYPE_SQUARE.equals(_type)) {
			elt.setAttribute("to", "" + _to);
		}
		elt.setAttribute("type", _type);
		if (_shape != null)
			elt.setAttribute("shape", _shape);
		// Zero means unset here: an end, interceptorJersey or receiverJersey of 0 is not written,
		// so it parses back as 0 with its home flag false.
		if (_end != 0)
			elt.setAttribute("end", "" + _end);
		if (_interceptorJersey != 0) {
			elt.setAttribute("interceptorHome", "" + _interceptorHome);
			elt.setAttribute("interceptorJersey", "" + _interceptorJersey);
		}
		if (_receiverJersey != 0) {
			elt.setAttribute("receiverHome", "" + _receiverHome);
			elt.setAttribute("receiverJersey", "" + _receiverJersey);
		}

		parent.appendChild(elt);
	}

	public void setFrom(int from) {
		_from = from;
	}

	public void setTo(int to) {
		_to = to;
	}

	public void setToHome(boolean home) {
		_toHome = home;
	}

	public void setToJersey(int jersey) {
		_toJersey = jersey;
	}

	public void setType(String ptype) {
		_type = ptype;
	}

	public void setShape(String shape) {
		_shape = shape;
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

	public void setReceiverHome(boolean home) {
		_receiverHome = home;
	}

	public void setReceiverJersey(int jersey) {
		_receiverJersey = jersey;
	}

	public int getFrom() {
		return _from;
	}

	public int getTo() {
		return _to;
	}

	public boolean isToHome() {
		return _toHome;
	}

	public int getToJersey() {
		return _toJersey;
	}

	public String getType() {
		return _type;
	}

	public String getShape() {
		return _shape;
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

	public boolean isReceiverHome() {
		return _receiverHome;
	}

	public int getReceiverJersey() {
		return _receiverJersey;
	}

}
