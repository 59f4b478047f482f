package briviro.xml.team;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

/**
 * XmlPenaltiesTactic class is a Xml Object containing the goal keeper
 * and the three shooters for penalties
 */
public class XmlPenaltiesTactic
    implements XmlPenaltiesTacticIF, XmlPrintableIF {
	/**
	 * Defaults used by the no-arg constructor: goal 1, shooters 2, 3 and 4.
	 */
	private int _goal = 1;
	private int _shooter1 = 2;
	private int _shooter2 = 3;
	private int _shooter3 = 4;

	XmlPenaltiesTactic() {
	}

	XmlPenaltiesTactic(Element elt) {
		// All four attributes are required. A missing or non-numeric one throws
		// NumberFormatException and no object is built.
		_goal = Integer.parseInt(elt.getAttribute("goal"));
		_shooter1 = Integer.parseInt(elt.getAttribute("shooter1"));
		_shooter2 = Integer.parseInt(elt.getAttribute("shooter2"));
		_shooter3 = Integer.parseInt(elt.getAttribute("shooter3"));
	}

	// See interfaces 
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);

		// Each number is written as decimal text, e.g. goal 1 becomes "1", which the element
		// constructor parses back.
		elt.setAttribute("goal", "" + _goal);
		elt.setAttribute("shooter1", "" + _shooter1);
		elt.setAttribute("shooter2", "" + _shooter2);
		elt.setAttribute("shooter3", "" + _shooter3);
		parent.appendChild(elt);
	}

	// See interface 
	public void setGoal(int goal) {
		_goal = goal;
	}

	// See interface 
	public void setShooter1(int shooter1) {
		_shooter1 = shooter1;
	}

	// See interface 
	public void setShooter2(int shooter2) {
		_shooter2 = shooter2;
	}

	// See interface 
	public void setShooter3(int shooter3) {
		_shooter3 = shooter3;
	}

	// See interface 
	public int getGoal() {
		return _goal;
	}

	// See interface 
	public int getShooter1() {
		return _shooter1;
	}

	// See interface 
	public int getShooter2() {
		return _shooter2;
	}

	// See interface 
	public int getShooter3() {
		return _shooter3;
	}

	// See interface
	public void setShooter(int index, int shooter) {
		// Only indexes 1 to 3 are stored. Any other index is silently ignored, and the shooter
		// value is not range-checked.
		if (index == 1)
			_shooter1 = shooter;
		if (index == 2)
			_shooter2 = shooter;
		if (index == 3)
			_shooter3 = shooter;
	}

	// See interface
	public int getShooter(int index) {
		// An index outside 1 to 3 returns -1 instead of throwing, so callers must test for it.
		if (index == 1)
			return _shooter1;
		if (index == 2)
			return _shooter2;
		if (index == 3)
			return _shooter3;
		return -1;
	}
}
