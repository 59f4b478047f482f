package briviro.gui.client.team.print;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;

import java.util.Collection;
import java.util.Iterator;

public class PDFTeam extends Document
{
	/**
	 * Adds a Collection of elements to the document.
	 *
	 * @param	elements		a collection containing <CODE>Element</CODE>s
	 */
	public void addAll( Collection elements ) throws DocumentException
	{
		Iterator i = elements.iterator();
		while ( i.hasNext() ) super.add((Element)i.next());
	}
}
