package briviro.gui.client.team.panels.research;

import briviro.gui.client.team.orders.ResearchOrdersIF;
import briviro.xml.research.XmlResearchIF;
import briviro.xml.research.XmlTechnologyIF;

/**
 * Current research data.
 */
public class CurrentResearch {

    /** Research orders. */
    private static ResearchOrdersIF _orders;

    /** Research code. */
    private String _code;

    /** techno. */
    private String _techno;

    /** field. */
    private String _field;

    /** total. */
    private int _total;

    /** progress. */
    private int _progress;

    /**
     * Construct a running research data.
     * @param technology technology
     * @param research Xml research
     * @param orders team orders
     */
    public CurrentResearch(XmlTechnologyIF technology, XmlResearchIF research, ResearchOrdersIF orders) {
        // _orders is static, so this assignment replaces the orders seen by every CurrentResearch,
        // not only this one.
        _orders = orders;
        _code = technology.getCode();
        _techno = technology.getName();
        _field = technology.getField();
        // Total and progress are copied once from the running research with this code; later order
        // changes do not move them.
        _total = research.getXmlResearchRunning(technology.getCode()).getInvestment();
        _progress = research.getXmlResearchRunning(technology.getCode()).getPercent();
    }

    /**
     * Get the research code.
     * @return research code
     */
    public String getCode() {
        return _code;
    }

    /**
     * Get the techno.
     * @return techno
     */
    public String getTechno() {
        return _techno;
    }

    /**
     * Get the field.
     * @return field
     */
    public String getField() {
        return _field;
    }

    /**
     * Get the total.
     * @return total
     */
    public int getTotal() {
        return _total;
    }

    /**
     * Get the weekly budget.
     * @return weekly budget
     */
    public int getWeekly() {
        // Read from the shared orders on every call, so a new weekly amount shows here at once; it
        // is never stored in this object.
        return _orders.getResearchAmount(_code);
    }

    /**
     * Get the progress.
     * @return progress
     */
    public int getProgress() {
        return _progress;
    }

    /**
     * Set the orders data.
     * @param orders team orders
     */
    public void setOrders(ResearchOrdersIF orders) {
        // Assigns the static field, so every instance picks up these orders.
        _orders = orders;
    }
}
