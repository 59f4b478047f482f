/*
 * Builds the first screen: the logo on top, a create-team button, the view-team and view-game
 * report buttons side by side, then a quit button. Each navigation button gets a NewScreenAction
 * with a label from UbClient.LOCALES, a target panel ID and this panel as its source. The report
 * buttons target the ID constants of SelectTeamReportPanel and SelectGameReportPanel.
 */
package briviro.gui.client.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.actions.ExitAction;
import briviro.gui.client.actions.NewScreenAction;
import briviro.gui.client.graphics.ActionButton;

public class StartPanel extends ActionPanel
{
  /** This panel's identifier. */
  public static final String ID = "StartPanel";
  
  public StartPanel()
  {
    // Passes null as the previous panel; this screen has no Back button.
    super(null);
    
    initLayout();
  } // end public StartPanel()
  
  /**
   * Rows come from gridwidth, since REMAINDER ends a row. The logo, create-team and quit each fill
   * a row, while view-team, with gridwidth 1, and view-game, with REMAINDER, share one row.
   */
  private void initLayout()
  {
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    setLayout(gridbag);
    
    // Logo.
    JLabel img = new JLabel(
                          new ImageIcon(ImageLoader.getUbLogo()));
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.anchor = GridBagConstraints.CENTER;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(img, c);
    add(img);
    
    // Create a team button.
    ActionButton btn = new ActionButton(NewScreenAction.getAction(
                                      UbClient.LOCALES.getString(
                                              "creation.CreateTeam"),
                                                           "CreateTeamConfirmPanel",
                                                           this));
    c.weightx = 2.0;
    c.weighty = 1.0;
    c.anchor = GridBagConstraints.CENTER;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(btn, c);
    add(btn);
    
    // View team report button.
    btn = new ActionButton(NewScreenAction.getAction(
                                             UbClient.LOCALES.getString(
                                                      "report.ViewTeam"),
                                                    SelectTeamReportPanel.ID,
                                                    this));
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.anchor = GridBagConstraints.CENTER;
    // Width 1 leaves the row open, so the view-game button is placed beside this one.
    c.gridwidth = 1;
    gridbag.setConstraints(btn, c);
    add(btn);
    
    // View game button.
    btn = new ActionButton(NewScreenAction.getAction(
                                             UbClient.LOCALES.getString(
                                                      "report.ViewGame"),
                                                    SelectGameReportPanel.ID,
                                                    this));
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.anchor = GridBagConstraints.CENTER;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(btn, c);
    add(btn);
    
    // Quit button.
    btn = new ActionButton(ExitAction.getAction());
    c.weightx = 2.0;
    c.weighty = 1.0;
    c.anchor = GridBagConstraints.CENTER;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(btn, c);
    add(btn);
  } // end private void initLayout()
} // end public class StartPanel extends ActionPanel
