/*
 * Opens the sample team report, goes to the print panel, checks that every page checkbox starts
 * ticked, then names the output and prints. iText's PdfReader then reads the produced PDF to count
 * its pages and check the orientation of two of them. The PDF is deleted in finally, whether or
 * not the assertions pass.
 */
package briviro.gui.client.team.panels.print;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.lowagie.text.pdf.PdfReader;

import lefebvre.tools.graphics.fileselection.FileSelector;

import briviro.gui.client.Gui;

/**
 * Generate PDF writes the team report with iText, one or more pages per ticked page.
 */
class PrintPanelJobsTest
{
    @Test
    void everyTickedPageGoesIntoThePdf() throws Exception
    {
        Gui.openTeamReport();
        Gui.click(Gui.text("print.GeneratePDF"));
        PrintPanel panel = Gui.find(PrintPanel.class, x -> true);
        List<JCheckBox> pages = Gui.all(JCheckBox.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        // Eight checkboxes, one per printable page, and every one is ticked by default.
        assertEquals(8, pages.size());
        for (JCheckBox page : pages)
            assertTrue(Gui.edt(page::isSelected), page.getText());
        JTextField name = Gui.find(JTextField.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        // The name is typed with .txt, but the file checked is the .pdf with the same base name,
        // so printing replaces the extension.
        Gui.edt(() -> name.setText("print-jobs-test.txt"));
        FileSelector selector = Gui.find(FileSelector.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        // The output folder is the one chosen in the panel's file selector.
        File pdf = new File(Gui.edt(selector::getSelectedDirectory), "print-jobs-test.pdf");
        try {
            assertEquals(Gui.text("print.PrintOK"), Gui.clickForMessage(Gui.text("Print")));

            byte[] bytes = Files.readAllBytes(pdf.toPath());
            // A PDF starts with the bytes "%PDF"; ISO-8859-1 maps each byte to one character.
            assertEquals("%PDF", new String(bytes, 0, 4, "ISO-8859-1"));
            // Eight pages, the Strategy one running over two (its third and fourth tactic tables
            // follow a page break); Team is landscape and General portrait.
            PdfReader reader = new PdfReader(bytes);
            assertEquals(9, reader.getNumberOfPages());
            // PdfReader numbers pages from 1, and the size with rotation gives the page as it is
            // displayed, so a greater width means landscape.
            assertTrue(reader.getPageSizeWithRotation(1).width() > reader.getPageSizeWithRotation(1).height());
            assertTrue(reader.getPageSizeWithRotation(3).width() < reader.getPageSizeWithRotation(3).height());
        }
        finally {
            pdf.delete();
        }
    }
}
