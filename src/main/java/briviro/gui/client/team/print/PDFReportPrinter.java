/*
 * Writes the chosen report sections into one PDF file, in the order given, through a single lazily
 * created instance. print picks the sections, binds a PdfWriter to the file's stream, and sets the
 * header, footer and margins. For each code it then sets the page size, opens the document on the
 * first code, starts a new page and adds the elements that PDFFactory builds.
 */
package briviro.gui.client.team.print;

import com.lowagie.text.HeaderFooter;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import briviro.xml.ZipXmlReport;
import briviro.xml.team.XmlTeamIF;

public class PDFReportPrinter
{
	/** the singleton instance */
	private static PDFReportPrinter instance = null;
	
	/**
	 * Return the singleton instance
	 *
	 * @return the singleton instance
	 */
	public static final PDFReportPrinter getInstance()
	{
		if ( instance == null )
		{
			instance = new PDFReportPrinter();
		}
		
		return instance;
	}
	
	private Collection list;
	
	/** Constructor */
	private PDFReportPrinter()
	{
		
	}
	
	public void print( final ZipXmlReport report, final File file, Collection options ) throws Exception
	{
		// A null or empty selection prints every section returned by getAllOptions.
		if ( options != null && ! options.isEmpty() )
		{
			list = new ArrayList(options);
		}
		else
		{
			list = new ArrayList(PDFFactory.getAllOptions());
		}
		
		XmlTeamIF team = report.getTeam();
		
		// creation d'un pdf
		PDFTeam document = new PDFTeam();

        document.addTitle( "Briviro 2100" );
        document.addSubject( "Team Report" );
        document.addAuthor( "Pat Example" );
        
		// definition du stream de sortie
        FileOutputStream out = new FileOutputStream(file);
        try
        {
        PdfWriter.getInstance( document, out );
        
        // The header is the team's town and name. Neither the header nor the footer is numbered or
        // bordered.
        HeaderFooter header = new HeaderFooter(new Phrase(new StringBuffer(String.valueOf(team.getTown())).append(" ").append(team.getName()).toString()),
			false);
		header.setBorder( Rectangle.NO_BORDER );
		document.setHeader( header );
		HeaderFooter footer = new HeaderFooter(new Phrase("Briviro 2100 - Copyright (C) 2001-2006 Pat Example"), false);
		footer.setBorder( Rectangle.NO_BORDER );
		document.setFooter( footer );
		
		document.setMargins( 50f, 50f, 50f, 50f );
		
		Iterator iter = list.iterator();
		while ( iter.hasNext() )
		{
			int i = ((Integer)iter.next()).intValue();
			
			// negative options are printed in portrait, the others in landscape
			if ( i < 0 ) document.setPageSize( PageSize.A4 );
			else document.setPageSize( PageSize.A4.rotate() );
			
			// The document is opened on the first code, after that code's page size is set, so the
			// first page already has the right orientation. Later codes set their size just before
			// their own newPage.
			if ( i == ((Integer)ArrayList.class.cast(list).get(0)).intValue() )
			{
				document.open();
			}
			
            document.newPage();
           
            document.addAll(PDFFactory.newElementPDF(i, report));
		}
		
		// fermeture du document
        document.close();
        }
        finally
        {
        	// The stream is closed even when building or adding a section throws.
        	out.close();
        }
	}
}
