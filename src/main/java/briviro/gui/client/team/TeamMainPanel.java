/*
 * The main team screen: a fixed-width column of menu buttons on the left and, to its right, a
 * container that shows one TeamActionPanel at a time. The constructor takes the report from the
 * previous pane, titles the frame with the report's file name, creates an OrdersFile from that
 * report and then builds the layout. Most menu buttons open a popup whose items are actions built
 * with this panel, each carrying a screen name. setCurrentPanel swaps the shown panel, while
 * getReport, getOrderFile and getButton give access to the shared report, orders and registered
 * buttons.
 */
package briviro.gui.client.team;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import briviro.gui.client.UbClient;
import briviro.gui.client.actions.NewScreenAction;
import briviro.gui.client.panels.ActionPanel;
import briviro.gui.client.team.actions.TeamNewScreenAction;
import briviro.gui.client.team.actions.TeamSendOrdersAction;
import briviro.gui.client.team.actions.TeamShowMenuAction;
import briviro.gui.client.team.actions.TeamTestOrdersAction;
import briviro.gui.client.team.orders.OrdersFile;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.client.team.panels.TeamActionPanelFactory;
import briviro.xml.ZipXmlReport;
import briviro.xml.competitions.XmlChampionshipIF;
import briviro.xml.competitions.XmlCompetitionsIF;

/**
 * Holds the report, the orders file and the panel currently displayed for as long as this screen
 * is in use.
 */
public class TeamMainPanel extends ActionPanel
{
    //// STRINGS ////
    public final static String ID = "TeamMainPanel";

    //// INSTANCE VARIABLES ////
    // Action panels
    private TeamActionPanel _currentPane;

    // ZipXmlReport file
    private ZipXmlReport _report;

    // Orders file
    private OrdersFile _orders;
    
    // Current Pane Container
    private JPanel _currentPaneContainer;
    /**
     * One layout and one constraint set serve every panel that setCurrentPanel places in the
     * container.
     */
    private GridBagLayout _cpcGridbag;
    private GridBagConstraints _cpcConstraints;
    
    // Menus associations
    private Hashtable _buttons;
    
    //// CONSTRUCTOR ////
    /**
     * Constructor
     */
    public TeamMainPanel(ActionPanel lastPane)
    {
        // The previous pane is passed up before anything else, and its parameters are read just
        // below.
        super(lastPane);
        
        // The previous pane's first parameter must be a ZipXmlReport, or this cast fails. It must
        // be set before initLayout, because the menu and title panels read it.
        _report = (ZipXmlReport)lastPane.getParameters()[0];

        // Set the title of the window
        String title = UbClient.getVersionTitle(UbClient.LOCALES.getString("Title"));
        // For example, a versioned title "T" and a report file "r.zip" give the frame title "T -
        // r.zip".
        title = title + " - " + _report.getFile().getName();
        UbClient.FRAME.setTitle(title);
        
        // No orders
        _orders = new OrdersFile(_report);
        
        // No border
        setBorder(BorderFactory.createEmptyBorder());
        
        // Layout
        this.initLayout();
    }

    
    //// METHODS ////
    /**
     * Builds the layout
     */
    private void initLayout()
    {
        // Two cells share weighty 1 and fill BOTH, so both the menu and the panel container
        // stretch to the full height.
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        
        this.setLayout(gridbag);
        c.weighty = 1;
        c.fill = GridBagConstraints.BOTH;
        
        JPanel pane = buildMenuPanel();
        // A weightx of 0 keeps the menu near its preferred width of 120, so extra horizontal space
        // goes elsewhere.
        c.weightx = 0;
        gridbag.setConstraints(pane, c);
        this.add(pane);
        
        // Must run before setCurrentPanel, which uses the container, its layout and its
        // constraints.
        this.initCurrentPaneContainer();
        
        // The news screen is shown first and is built with no extra arguments.
        this.setCurrentPanel(TeamActionPanelFactory.buildActionPanel(this, "TeamNewsPanel", null, null));
        
        // The container is added after the menu, so it sits to the right, and with weightx 1 it
        // takes all the spare width.
        c.weightx = 1;
        gridbag.setConstraints(_currentPaneContainer, c);
        this.add(_currentPaneContainer);
    }

    
    /**
     * The panel of the game menu
     */
    private JPanel buildMenuPanel()
    {
        // Create the hashtable
        _buttons = new Hashtable();
        
        // The panel
        JPanel pane = new JPanel();
        // Fixes the menu column's preferred width at 120 pixels.
        pane.setPreferredSize(new Dimension(120, 500));
        // Border
        pane.setBorder(BorderFactory.createLineBorder(pane.getForeground(), 2));
        // Layout
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1;
        // REMAINDER ends the row after each component, so the title, the glue and every button
        // stack as a single column.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(2, 2, 2, 2);
        
        // The title
        JPanel sub = buildTitlePanel();
        // The title row takes no spare height, so it keeps its natural size at the top.
        c.weighty = 0;
        gridbag.setConstraints(sub, c);
        pane.add(sub);
        
        Component glue = Box.createGlue();
        // This glue and the trailing glue both have weight 1, so spare height is split between
        // them and the buttons stay vertically centred.
        c.weighty = 1;
        gridbag.setConstraints(glue, c);
        pane.add(glue);

        // Reset so every button row that follows keeps its natural height.
        c.weighty = 0;
        
        // The team menu
        JPopupMenu popup = new JPopupMenu();
        // Each item carries a screen name that TeamNewScreenAction receives together with this
        // panel.
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.News"),
                                                        "TeamNewsPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Finances"),
                                                        "TeamFinancesPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Informations"),
                                                        "TeamInformationsPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Stadium"),
                                                        "TeamStadiumPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Statistics"),
                                                        "TeamStatisticsPanel")));
        JButton btn = new JButton(TeamShowMenuAction.getAction(UbClient.LOCALES.getString("team.Team"),
                                                               this, popup));
        // Buttons are stored under the text they show once their action is applied. Two buttons
        // with the same text would leave only the later one in the table.
        _buttons.put(btn.getText(), btn);
        gridbag.setConstraints(btn, c);
        pane.add(btn);
        
        // The players menu
        popup = new JPopupMenu();
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Players"),
                                                        "TeamPlayersListPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.RookieCenter"),
                                                        "TeamRookieCenterPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Training"),
                                                        "TeamTrainingPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Transfers"),
                                                        "TeamTransfersPanel")));
        btn = new JButton(TeamShowMenuAction.getAction(UbClient.LOCALES.getString("team.Players"), this, popup));
        _buttons.put(btn.getText(), btn);
        gridbag.setConstraints(btn, c);
        pane.add(btn);

        // The tactic menu
        popup = new JPopupMenu();
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Composition"),
                                                        "TeamTacticCompositionPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Strategy"),
                                                        "TeamGameTacticPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Others"),
                                                        "TacticOthersPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Challenges"),
                                                        "TeamChallengesPanel")));
        btn = new JButton(TeamShowMenuAction.getAction(UbClient.LOCALES.getString("team.Tactic"),
                                                       this,
                                                       popup));
        _buttons.put(btn.getText(), btn);
        gridbag.setConstraints(btn, c);
        pane.add(btn);
        
        // The research menu
        popup = new JPopupMenu();
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Research"),
                                                        "TeamResearchPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Technologies"),
                                                        "TeamKnownTechnologiesPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Transplants"),
                                                        "TeamKnownTransplantsPanel")));
        btn = new JButton(TeamShowMenuAction.getAction(UbClient.LOCALES.getString("team.Research"),
                                                       this, popup));
        _buttons.put(btn.getText(), btn);
        gridbag.setConstraints(btn, c);
        pane.add(btn);
        
        // The transfer menu
        popup = new JPopupMenu();
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.TransferList"),
                                                        "TeamTransferListPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Amateurs"),
                                                        "TeamAmateursTransferPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.Rookies"),
                                                        "TeamRookiesPanel")));
        // The day check runs once, when the popup is built. On day 9 this popup has three items;
        // from day 10 on it gets a fourth, for ends of contract.
        if (_report.getGeneral().getCurrentDay() >= 10)
        	popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                    UbClient.LOCALES.getString("team.EndsOfContract"),
                    "TeamEndsOfContractPanel")));
        btn = new JButton(TeamShowMenuAction.getAction(UbClient.LOCALES.getString("team.Transfers"), this, popup));
        _buttons.put(btn.getText(), btn);
        gridbag.setConstraints(btn, c);
        pane.add(btn);
        
        // The competitions menu
        popup = buildCompetitionsPopup();
        btn = new JButton(
                TeamShowMenuAction.getAction(UbClient.LOCALES.getString("team.Competitions"), this, popup));
        _buttons.put(btn.getText(), btn);
        gridbag.setConstraints(btn, c);
        pane.add(btn);
        
        // The options menu
        popup = new JPopupMenu();
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                        UbClient.LOCALES.getString("team.InternetConfig"),
                                                        "InternetPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                    UbClient.LOCALES.getString("team.ClientParameters"),
                                                    "ClientParametersPanel")));
        // Unlike the other menus, this label is read with the "Options" key, which has no "team."
        // prefix.
        btn = new JButton(TeamShowMenuAction.getAction(UbClient.LOCALES.getString("Options"), this, popup));
        _buttons.put(btn.getText(), btn);
        gridbag.setConstraints(btn, c);
        pane.add(btn);
        
        // The Orders menu
        popup = new JPopupMenu();
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                UbClient.LOCALES.getString("team.ordersLoad"),
                "LoadOrdersPanel")));
        popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                UbClient.LOCALES.getString("team.ordersSave"),
                "SaveOrdersPanel")));
        // The separator sets the load and save screens apart from the two server actions, which
        // take this panel instead of a screen name.
        popup.addSeparator();
        popup.add(new JMenuItem(TeamSendOrdersAction.getAction(this,
                UbClient.LOCALES.getString("team.SendServer"))));
        popup.add(new JMenuItem(TeamTestOrdersAction.getAction(this,
                UbClient.LOCALES.getString("team.TestServer"))));
        btn = new JButton(TeamShowMenuAction.getAction(UbClient.LOCALES.getString("team.Orders"), this, popup));
        _buttons.put(btn.getText(), btn);
        gridbag.setConstraints(btn, c);
        pane.add(btn);
        
        // The print button
        btn = new JButton(TeamNewScreenAction.getAction(this,
                UbClient.LOCALES.getString("print.GeneratePDF"),
                "PrintPanel"));
        _buttons.put(btn.getText(), btn);
        gridbag.setConstraints(btn, c);
        pane.add(btn);
        
        // The About button
        btn = new JButton(TeamNewScreenAction.getAction(this,
                UbClient.LOCALES.getString("team.About"),
                "AboutPanel"));
        _buttons.put(btn.getText(), btn);
        gridbag.setConstraints(btn, c);
        pane.add(btn);
        
        // The exit button
        btn = new JButton(NewScreenAction.getAction("", "StartPanel", this));
        btn.setText(UbClient.LOCALES.getString("Exit"));
        gridbag.setConstraints(btn, c);
        pane.add(btn);

        // The trailing glue balances the one under the title.
        glue = Box.createGlue();
        c.weighty = 1;
        gridbag.setConstraints(glue, c);
        pane.add(glue);

        return pane;
    }

    
    /**
     * Builds the title panel of the menu (team name and town)
     */
    private JPanel buildTitlePanel()
    {
        // The panel
        JPanel pane = new JPanel();
        // Same preferred size as the menu column it sits in.
        pane.setPreferredSize(new Dimension(120, 500));
        // Border
        pane.setBorder(BorderFactory.createLineBorder(pane.getForeground(), 1));
        // Layout
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(2, 2, 2, 2);

        // Town name
        JLabel label = new JLabel(_report.getTeam().getTown());
        label.setHorizontalAlignment(JLabel.CENTER);
        c.weighty = 0;
        gridbag.setConstraints(label, c);
        pane.add(label);
        
        // The team name
        label = new JLabel(_report.getTeam().getName());
        label.setHorizontalAlignment(JLabel.CENTER);
        c.weighty = 0;
        gridbag.setConstraints(label, c);
        pane.add(label);
        
        return pane;
    }


    /**
     * Set the current Panel
     * 
     * @param pane
     *            the ActionPanel
     */
    public void setCurrentPanel(TeamActionPanel pane)
    {
        // On the first call nothing is shown yet, so there is nothing to remove.
        if (_currentPane != null) {
            // Both the old panel's constraint entry in the layout and the old panel itself are
            // dropped, so the container only ever holds one panel.
            _cpcGridbag.removeLayoutComponent(_currentPane);
            _currentPaneContainer.remove(_currentPane);
        }
        _currentPane = pane;
        // GridBagLayout stores a copy of the shared constraints, so reusing the same object for
        // each panel is fine. The pane must not be null, because it is added to the container and
        // used as a layout key.
        _cpcGridbag.setConstraints(pane, _cpcConstraints);
        _currentPaneContainer.add(pane);
        
        // A component added to a container that is already shown is not laid out until validate
        // runs. The repaint clears what the old panel drew.
        _currentPaneContainer.validate();
        this.repaint();
    }


    /**
     * Get the current Panel
     */
    public TeamActionPanel getCurrentPanel()
    {
        // Null only before the first setCurrentPanel, which the constructor already calls through
        // initLayout.
        return _currentPane;
    }

    
    /**
     * Builds a popup containing all the competitions of the game
     * 
     * @return the popup
     */
    private JPopupMenu buildCompetitionsPopup()
    {
        // Filled from the report's competitions, not from fixed screen names like the other menus.
        JPopupMenu popup = new JPopupMenu();
        
        XmlCompetitionsIF competitions = _report.getCompetitions();
        
        // One item per championship, in index order. With no championships the popup is empty, but
        // its button is still added.
        for (int i = 0; i < competitions.getNumberOfChampionships(); i++) {
            XmlChampionshipIF champ
                = competitions.getXmlChampionship(i);
            // The championship is passed as the single parameter of the ChampionshipInfoPanel
            // screen that the item opens.
            Object[] params = {champ};
            popup.add(new JMenuItem(TeamNewScreenAction.getAction(this,
                                                                  champ.getName(),
                                                                  "ChampionshipInfoPanel",
                                                                  params)));
        }
        
        return popup;
    }
    

    /**
     * Returns the report
     * 
     * @return the report
     */
    public ZipXmlReport getReport()
    {
        // The same report instance, read from the previous pane in the constructor.
        return _report;
    }


    /**
     * Returns the orders file
     * 
     * @return the orders file
     */
    public OrdersFile getOrderFile()
    {
        // Created once in the constructor from the report, so every caller shares the same orders
        // object.
        return _orders;
    }

    /**
     * Initialize the current Panel Container
     */
    private void initCurrentPaneContainer()
    {
        // Weight 1 in both directions with fill BOTH makes whichever panel is shown fill the whole
        // container.
        _currentPaneContainer = new JPanel();
        _cpcGridbag = new GridBagLayout();
        _cpcConstraints= new GridBagConstraints();
        _currentPaneContainer.setLayout(_cpcGridbag);
        _cpcConstraints.weightx = 1;
        _cpcConstraints.weighty = 1;
        _cpcConstraints.fill = GridBagConstraints.BOTH;
    }


	/**
	 * The lookup uses the text a button shows, for example the localized "team.Orders" label. It
	 * returns null for unknown text and for the Exit button, which is not registered.
	 */
	public JButton getButton(String name) {
		return (JButton)_buttons.get(name);
	}
}
