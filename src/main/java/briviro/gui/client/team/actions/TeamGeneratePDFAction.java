package briviro.gui.client.team.actions;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Collection;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import briviro.gui.client.Debug;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.client.team.print.PDFReportPrinter;

/**
 * Génère un PDF du rapport.
 */
public class
TeamGeneratePDFAction
extends AbstractAction
{
   /** Fenêtre principale de l'application */
   private TeamMainPanel _mainPanel = null;

   /** Dernière page d'action */
   private TeamActionPanel _lastPane = null;

   /** Fichier de destination */
   private File _file = null;

   /** Collection des pages sélectionnées */
   private Collection _selectedPages = null;

   /**
    * Constructeur par défaut.
    */
   private TeamGeneratePDFAction(
      TeamMainPanel mainPanel, TeamActionPanel lastPane, String name, Collection selectedPages
   ){
      super(name);
      _mainPanel = mainPanel;
      _lastPane = lastPane;
      _selectedPages = selectedPages;
   }

   /**
    * Retourne l'action permettant de générer le PDF.
    */
   public final static TeamGeneratePDFAction
   getAction(TeamMainPanel mainPanel, TeamActionPanel lastPane, String name, Collection selectedPages)
   {
      return new TeamGeneratePDFAction(mainPanel, lastPane, name, selectedPages);
   }

   /**
    * Positionne le fichier de destination.
    */
   public void setDestination(File file) { _file = file; }

   /**
    * Génère le PDF lors d'un clic sur le bouton correspondant.
    */
   public void
   actionPerformed(ActionEvent e)
   {
      // pas de fichier de destination
      if(_file == null)
         JOptionPane.showMessageDialog(
            _mainPanel, UbClient.LOCALES.getString("print.PrintError"),
            UbClient.LOCALES.getString("Error"), JOptionPane.ERROR_MESSAGE
         );
      else {
         try {
   
            PDFReportPrinter.getInstance().print(_mainPanel.getReport(), _file, _selectedPages);
   
            // tout s'est bien passé
            JOptionPane.showMessageDialog(
               _mainPanel, UbClient.LOCALES.getString("print.PrintOK"),
               UbClient.LOCALES.getString("Information"), JOptionPane.INFORMATION_MESSAGE
            );
         }
         catch(Exception ex) {
            Debug.println("Error while generating PDF: "+ex.toString());
            StackTraceElement[] elt = ex.getStackTrace();
            for(int i=0; i<elt.length; i++)
               Debug.println(
                  elt[i].getClassName() + "." + elt[i].getMethodName() +
                  " (" + elt[i].getLineNumber() + ")"
               );

            // il y a eu un problème
            JOptionPane.showMessageDialog(
               _mainPanel, UbClient.LOCALES.getString("print.PrintError"),
               UbClient.LOCALES.getString("Error"), JOptionPane.ERROR_MESSAGE
            );
         }
      }

      // retour à la page précédente
      _mainPanel.setCurrentPanel(_lastPane);
   }

}
