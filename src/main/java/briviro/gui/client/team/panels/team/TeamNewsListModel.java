package briviro.gui.client.team.panels.team;

import javax.swing.AbstractListModel;

import briviro.GameTools;
import briviro.gui.client.UbClient;
import briviro.xml.ZipXmlReport;
import briviro.xml.events.XmlEventIF;
import briviro.xml.events.XmlEventsIF;

/**
 * Read-only list of the report's events. The texts come from the EVENTS bundle: the key is the
 * event id for the short text and the id followed by ".long" for the long text. The event params
 * replace %1, %2... in both.
 */
class TeamNewsListModel extends AbstractListModel
{
	// Null when the report has no events.xml, which gives an empty list.
	private XmlEventsIF _events;

	TeamNewsListModel(ZipXmlReport report)
	{
		_events = report.getEvents();
	}

	public int getSize()
	{
		if (_events == null)
			return 0;
		return _events.getNumberOfEvents();
	}

	public Object getElementAt(int index)
	{
		return _events.getXmlEvent(index);
	}

	public String getSmallComment(XmlEventIF event)
	{
		return GameTools.replaceParamsInComment(UbClient.EVENTS.getString(event.getId()), event.getParams());
	}

	public String getLongComment(XmlEventIF event)
	{
		return GameTools.replaceParamsInComment(UbClient.EVENTS.getString(event.getId() + ".long"), event.getParams());
	}
}
