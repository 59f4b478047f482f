/*
 * Builds the team's stadium screen: a title over two tabs. The first tab shows capacity, ticket
 * price, maintenance and a clickable map of the field and four stands; the second shows the field
 * image on a button that opens another team screen. Figures are read from the report's stadium
 * object, which the constructor fetches once, and choices are written to the order file's stadium
 * orders. Clicking a map label selects it and rebuilds the info panel, which shows either works in
 * progress with an optional cancel button or a place-count field whose edits recompute cost and
 * duration. Change events from the order file and its stadium orders call reinit, which refreshes
 * the figures and clears any selection.
 */
package briviro.gui.client.team.panels.team;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lefebvre.tools.graphics.IntegerTextField;

import briviro.GameTools;
import briviro.StadiumCalculations;
import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamNewScreenAction;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.team.XmlStadiumIF;
import briviro.xml.team.XmlStadiumStandIF;

/**
 * The panel is its own listener for four sources: the ticket combo (actions), the order file and
 * stadium orders (changes), the five map labels (mouse) and the place-count field (document
 * edits).
 */
public class TeamStadiumPanel extends TeamActionPanel implements ActionListener, ChangeListener, MouseListener, DocumentListener {

	public static final String ID = "TeamStadiumPanel";

	/**
	 * One panel exists per main panel. Later calls with it keep the stadium data read in the
	 * constructor, update only the return pane, and reset the screen through reinit().
	 */
	public static final TeamStadiumPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		// An instance is reused only when the same main panel asks again; any other main panel
		// gets a newly built instance, which replaces the shared one.
		if (_instance != null && _instance._mainPanel == mainPanel) {
			_instance._lastPane = lastPane;
			_instance.reinit();
			return _instance;
		} else {
			_instance = new TeamStadiumPanel(mainPanel, lastPane);
			return _instance;
		}
	}
	/**
	 * Single shared slot holding the panel built for the most recent main panel.
	 */
	private static TeamStadiumPanel _instance;

	private TeamStadiumPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		super(mainPanel, lastPane);
		// Must be set before initLayout, because the title text and the tabs read the stadium
		// data.
		_data = mainPanel.getReport().getTeam().getXmlStadium();
		initLayout();
		// Runs after initLayout because it writes into the labels and the combo that initLayout
		// creates.
		reinit();
		// Both the order file and its stadium orders notify this panel; stateChanged compares the
		// event source to decide whether the field image must be reloaded too.
		_mainPanel.getOrderFile().addChangeListener(this);
		_mainPanel.getOrderFile().getStadiumOrders().addChangeListener(this);
	}

	public void reinit() {
		refreshStadiumData();
		// Only Double items 0.5 to 2.0 exist, so the selection changes only when the stored price
		// equals one of them. JComboBox.setSelectedItem fires an action event, so actionPerformed
		// then writes the price back to the stadium orders.
		_ticketCombo.setSelectedItem(new Double(_data.getTicketPrice()));
		// Clears any stand selection so the screen returns to its "no selected stand" state after
		// a change.
		if (_stadiumStandSelected >= 0) {
			int aux = _stadiumStandSelected;
			unselectStadiumStand();
			// unselectStadiumStand leaves the icon in the hover state (1), so this second step is
			// what returns it to the normal state (0).
			exitStadiumStand(aux);
		}
	}

	///////////////////////////////////////////////////////
	// General data
	///////////////////////////////////////////////////////

	/** Stadium data */
	private XmlStadiumIF _data;

	/** Refresh the stadium data components */
	private void refreshStadiumData () {
		// Re-reads the capacity and maintenance from _data on every call, so the labels follow
		// whatever the stadium object now reports.
		_currentCapacityLabel.setText(_data.getCapacity() +" "+ UbClient.LOCALES.getString("stadium.places"));
		_maintenanceLabel.setText(_data.getMaintenancePrice() +" "+ UbClient.LOCALES.getString("currency") +" / "+ UbClient.LOCALES.getString("week"));
	}

    ///////////////////////////////////////////////////////
    // Initialisation
    ///////////////////////////////////////////////////////

    /** Initialise the layout */
    private void initLayout() {

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;
		// REMAINDER puts each added component on its own row, so the title and the tab pane stack
		// vertically at full width.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1;

		createTitlePanel(this, UbClient.LOCALES.getString("stadium.Stadium") + " - " +  _data.getName(), gridbag, c);

		JTabbedPane tpane = new JTabbedPane();
        tpane.addTab(UbClient.LOCALES.getString("stadium.Stadium"),   createStadiumTab());
        tpane.addTab(UbClient.LOCALES.getString("stadium.Graphics"),  createGraphicsTab());
        tpane.setSelectedIndex(0);

        // Only the tab pane takes extra height; the title row keeps weighty 0 from above.
        c.weighty = 1;
        gridbag.setConstraints(tpane, c);
        add(tpane);
    }

	///////////////////////////////////////////////////////
	// Tab "Graphics"
	///////////////////////////////////////////////////////

	/** Display "Field" image button */
	private JButton _fieldBtn;

	private JPanel createGraphicsTab() {

		JPanel mainpane = new JPanel();

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		mainpane.setLayout(gridbag);

		c.insets = new Insets(5,5,5,5);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;

		// spaces
		Component glue = Box.createGlue();
		// The top glue (weighty 34) and bottom glue (weighty 66) share the spare height, so the
		// description and button sit about a third of the way down; the side glues (weightx 50
		// each) centre them horizontally.
		c.gridx = 0; c.gridy = 0; c.weightx = 100; c.weighty = 34; c.gridwidth = GridBagConstraints.REMAINDER; c.gridheight = 1;
		gridbag.setConstraints(glue, c);
		mainpane.add(glue);

		glue = Box.createGlue();
		c.gridx = 0; c.gridy = 1; c.weightx = 50; c.weighty = 0; c.gridwidth = 1; c.gridheight = 2;
		gridbag.setConstraints(glue, c);
		mainpane.add(glue);

		JLabel label;

		// desctiption
		label = new JLabel(UbClient.LOCALES.getString("team.FieldDesc"));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		c.gridx = 1; c.gridy = 1; c.weightx = 0; c.weighty = 0; c.gridwidth = 1; c.gridheight = 1;
		gridbag.setConstraints(label, c);
		mainpane.add(label);

		// Display field image
		_fieldBtn = new JButton("");
		// The button's action opens the screen registered under that name for this main panel.
		_fieldBtn.setAction(TeamNewScreenAction.getAction(_mainPanel, null, "TeamLoadFieldPanel"));
		
		Image field;
		// Falls back to the default background image when the report carries no field image.
		if ( _mainPanel.getReport().getField() == null ) {
			field = ImageLoader.getFieldBgImage();
		} else {
			field = _mainPanel.getReport().getField();
		}
		// The image is scaled to 297 x 196, the same size the button is fixed to below, so the
		// icon fills it exactly.
		_fieldBtn.setIcon(new ImageIcon(field.getScaledInstance(297, 196, Image.SCALE_FAST)));

		_fieldBtn.setOpaque(false);
		_fieldBtn.setBorder(UIManager.getBorder("TextField.border"));
		Dimension size = new Dimension(297, 196);
		_fieldBtn.setMinimumSize(size);
		_fieldBtn.setMaximumSize(size);
		_fieldBtn.setPreferredSize(size);

		c.gridx = 1; c.gridy = 2; c.weightx = 0; c.weighty = 0; c.gridwidth = 1; c.gridheight = 1;
		gridbag.setConstraints(_fieldBtn, c);
		mainpane.add(_fieldBtn);

		// spaces
		glue = Box.createGlue();
		c.gridx = 2; c.gridy = 1; c.weightx = 50; c.weighty = 0; c.gridheight = 2;
		gridbag.setConstraints(glue, c);
		mainpane.add(glue);

		glue = Box.createGlue();
		c.gridx = 0; c.gridy = 3; c.weightx = 100; c.weighty = 66; c.gridwidth = GridBagConstraints.REMAINDER; c.gridheight = 1;
		gridbag.setConstraints(glue, c);
		mainpane.add(glue);

		return mainpane;
	}

	///////////////////////////////////////////////////////
	// Tab "Stadium"
	///////////////////////////////////////////////////////

	/** Stadium general data panel */
	private JLabel _currentCapacityLabel;
	private JComboBox _ticketCombo;
	private JLabel _maintenanceLabel;

	private JPanel createStadiumTab() {

        JPanel mainpane = new JPanel();

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        mainpane.setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.gridwidth = GridBagConstraints.REMAINDER; c.weightx = 1;

		JPanel pane;

	    // Capacity
	    pane = buildCapacityPanel();
	    // Capacity and finances keep their natural height; the details panel below, with weighty
	    // 1, receives all extra vertical space.
	    c.weighty = 0;
	    gridbag.setConstraints(pane, c);
	    mainpane.add(pane);

		// Ticket price
	    pane = buildFinancesPanel();
	    c.weighty = 0;
	    gridbag.setConstraints(pane, c);
	    mainpane.add(pane);

		// Details (map, components build)
	    pane = buildDetailsPanel();
	    c.weighty = 1;
	    gridbag.setConstraints(pane, c);
	    mainpane.add(pane);

		return mainpane;
	}

	/** Stadium capacity panel */
	private JPanel buildCapacityPanel() {

		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("stadium.Capacity"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		JLabel label;
		pane.setLayout(gridbag);
		c.insets = new Insets(5,5,5,5);
		c.fill = GridBagConstraints.BOTH;

		// First line : current capacity
		Component strut = Box.createHorizontalStrut(80);
		// The 80-pixel strut indents the row, and the glue added last with weightx 1 absorbs the
		// remaining width so the labels stay left.
		c.gridwidth = 1; c.weighty = 1; c.weightx = 0;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		label = new JLabel(UbClient.LOCALES.getString("stadium.CurrentCapacity")+": ");
		c.weightx = 0;
		gridbag.setConstraints(label, c);
		pane.add(label);

		_currentCapacityLabel = new JLabel();
		c.weightx = 0;
		gridbag.setConstraints(_currentCapacityLabel, c);
		pane.add(_currentCapacityLabel);

		Component glue = Box.createGlue();
        c.weightx = 1;
        gridbag.setConstraints(glue, c);
        pane.add(glue);

		return pane;
	}

	/** Stadium finances panel */
	private JPanel buildFinancesPanel() {

		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("stadium.Finances"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		JLabel label;
		pane.setLayout(gridbag);
		c.insets = new Insets(5,5,5,5);
		c.fill = GridBagConstraints.BOTH;

		// First line : tichet price
		Component strut = Box.createHorizontalStrut(80);
		// This strut spans both rows, so the ticket line and the maintenance line share the same
		// indentation.
		c.gridx = 0; c.gridy = 0; c.gridwidth = 1; c.gridheight = 2; c.weightx = 0;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		label = new JLabel(UbClient.LOCALES.getString("stadium.TicketPrice")+": ");
		c.gridx = 1; c.gridy = 0; c.gridwidth = 1; c.gridheight = 1; c.weightx = 0;
		gridbag.setConstraints(label, c);
		pane.add(label);

		_ticketCombo = buildTicketPriceCombo();
		_ticketCombo.addActionListener(this);
		c.gridx = 2; c.gridy = 0; c.gridwidth = 1; c.gridheight = 1; c.weightx = 0;
		gridbag.setConstraints(_ticketCombo, c);
		pane.add(_ticketCombo);

		label = new JLabel(UbClient.LOCALES.getString("currency"));
		c.gridx = 3; c.gridy = 0; c.gridwidth = 1; c.gridheight = 1; c.weightx = 0;
		gridbag.setConstraints(label, c);
		pane.add(label);

		// Second line : standards maintenance price
		label = new JLabel(UbClient.LOCALES.getString("stadium.Maintenance")+": ");
		c.gridx = 1; c.gridy = 1; c.gridwidth = 1; c.gridheight = 1; c.weightx = 0;
		gridbag.setConstraints(label, c);
		pane.add(label);

		_maintenanceLabel = new JLabel();
		// Spanning two columns places the maintenance text under both the combo and the currency
		// label.
		c.gridx = 2; c.gridy= 1; c.gridwidth = 2; c.gridheight = 1; c.weightx = 0;
		gridbag.setConstraints(_maintenanceLabel, c);
		pane.add(_maintenanceLabel);

		Component glue = Box.createGlue();
        // Column 4 glue spans both rows and takes all spare width, keeping the finance fields
        // packed to the left.
        c.gridx = 4; c.gridy = 0; c.gridwidth = 1; c.gridheight = 2;
        c.weightx = 1;
        gridbag.setConstraints(glue, c);
        pane.add(glue);

		return pane;
	}

	/** Stadium details panel */
	private JPanel buildDetailsPanel() {

		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("stadium.Details"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		JPanel panel;

		pane.setLayout(gridbag);
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(3,3,3,3);

		// Initial strut
		c.gridwidth = 1;
		// Fixed 50-pixel struts frame the map, while the stand info panel added after them takes
		// all spare width with weightx 1.
		Component strut = Box.createHorizontalStrut(50);
		c.weightx = 0; c.weighty = 1;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		// Stadium map
		panel = buildStandsMapPanel();
		c.weightx = 0; c.weighty = 1;
		gridbag.setConstraints(panel, c);
		pane.add(panel);

		// Middle strut
		strut = Box.createHorizontalStrut(50);
		c.weightx = 0; c.weighty = 1;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		// Stadum stand info
		_standInfoPanel = buildStandInfoPanel();
		// Switches fill to BOTH for the info panel only; the map and struts above use HORIZONTAL.
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1; c.weighty = 1;
		gridbag.setConstraints(_standInfoPanel, c);
		pane.add(_standInfoPanel);

		// Get selectin
		displaySelectedStadiumStand();

		return pane;
	}

	/** Stands map */
	private int[] _stadiumStatus = new int[5];
	private JLabel[] _stadiumLabel = new JLabel[5];
	
	/** Panel for stadium map */ 
	private JPanel buildStandsMapPanel() {

		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(3,3,3,3);

		ImageIcon img;

		// Every label starts in the normal state, so the icons built below are the unselected
		// ones.
		for (int i=0; i<_stadiumStatus.length; i++) {
			_stadiumStatus[i] = 0;
		}

		img = new ImageIcon(ImageLoader.getStadiumStandImage(4, _stadiumStatus[4]));
		_stadiumLabel[4] = new JLabel(img);
		_stadiumLabel[4].addMouseListener(this);
		// The map is a 3 x 3 grid: label 4 fills the left column over three rows, labels 1, 0 and
		// 2 stack top to bottom in the middle column, and label 3 fills the right column.
		c.gridx = 0; c.gridy = 0; c.gridheight = 3;
		gridbag.setConstraints(_stadiumLabel[4], c);
		pane.add(_stadiumLabel[4]);

		img = new ImageIcon(ImageLoader.getStadiumStandImage(1, _stadiumStatus[1]));
		_stadiumLabel[1] = new JLabel(img);
		_stadiumLabel[1].addMouseListener(this);
		c.gridx = 1; c.gridy = 0; c.gridheight = 1;
		gridbag.setConstraints(_stadiumLabel[1], c);
		pane.add(_stadiumLabel[1]);

		img = new ImageIcon(ImageLoader.getStadiumStandImage(0, _stadiumStatus[0]));
		_stadiumLabel[0] = new JLabel(img);
		_stadiumLabel[0].addMouseListener(this);
		c.gridx = 1; c.gridy = 1; c.gridheight = 1;
		gridbag.setConstraints(_stadiumLabel[0], c);
		pane.add(_stadiumLabel[0]);

		img = new ImageIcon(ImageLoader.getStadiumStandImage(2, _stadiumStatus[2]));
		_stadiumLabel[2] = new JLabel(img);
		_stadiumLabel[2].addMouseListener(this);
		c.gridx = 1; c.gridy = 2; c.gridheight = 1;
		gridbag.setConstraints(_stadiumLabel[2], c);
		pane.add(_stadiumLabel[2]);

		img = new ImageIcon(ImageLoader.getStadiumStandImage(3, _stadiumStatus[3]));
		_stadiumLabel[3] = new JLabel(img);
		_stadiumLabel[3].addMouseListener(this);
		c.gridx = 2; c.gridy = 0; c.gridheight = 3;
		gridbag.setConstraints(_stadiumLabel[3], c);
		pane.add(_stadiumLabel[3]);

		return pane;
	}

	/** Panel for stadum stand info */
	private JPanel _standInfoPanel;
	private JLabel _standCapacity;
	private JLabel _standMaintenance;
	private JPanel _standConstPanel;
	private GridBagLayout _standConstLayout;
	private GridBagConstraints _standConstConstraints;
	private JLabel _standBuildCost;
	private JLabel _standBuildDuration;
	private IntegerTextField _standBuildPlaces;
	private JButton _buildButton;

	private JPanel buildStandInfoPanel() {

		JPanel pane = UbComponentsFactory.createTitledPanel("");
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(3,2,3,2);

		// capacity label
		_standCapacity = new JLabel(" ");
		c.weightx = 1; c.weighty = 0; c.gridwidth = GridBagConstraints.REMAINDER; c.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(_standCapacity, c);
		pane.add(_standCapacity);

		// maintenance label
		_standMaintenance = new JLabel(" ");
		c.weightx = 1; c.weighty = 0; c.gridwidth = GridBagConstraints.REMAINDER; c.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(_standMaintenance, c);
		pane.add(_standMaintenance);

		// construction panel
		JPanel subpane = buildConstructionSubPane();
		c.weightx = 1; c.weighty = 1; c.gridwidth = GridBagConstraints.REMAINDER; c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(3,1,1,1);
		gridbag.setConstraints(subpane, c);
		pane.add(subpane);

		return pane;
	}

	/** Empty construction panel, filled by displaySelectedStadiumStand */
	private JPanel buildConstructionSubPane() {
		// Constraints and layout are kept in fields because displaySelectedStadiumStand empties
		// and refills this panel on every selection change.
		_standConstPanel = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("stadium.Construction"));
		_standConstLayout = new GridBagLayout();
		_standConstConstraints = new GridBagConstraints();
		_standConstPanel.setLayout(_standConstLayout);
		_standConstConstraints.fill = GridBagConstraints.NONE;
		_standConstConstraints.insets = new Insets(2,3,2,3);
		return _standConstPanel;
	}

	/** Handle main ticket price combo change */
	public void actionPerformed(ActionEvent e) {
		if ( e.getSource() == _ticketCombo ) {
			String selection = _ticketCombo.getSelectedItem().toString();
			// Relies on each item's toString having a price in its first three characters; every
			// listed Double (0.5 to 2.0) prints as three characters, e.g. the 1.2 item gives "1.2"
			// and the price 1.2.
			double price = Double.parseDouble( selection.substring(0,3) );
			_mainPanel.getOrderFile().getStadiumOrders().setTicketPrice(price);
		}
	}

	/** Get stadium info (which stand is selected) */
	private int _stadiumStandSelected = -1;

    /**
     * Selecting the already selected label changes no icon but still redisplays the info panel;
     * otherwise the old selection reverts to normal and the new one turns to state 2.
     */
    private void selectStadiumStand( int index ) {
		if ( _stadiumStandSelected != index ) {
			_stadiumStatus[index] = 2;
			if ( _stadiumStandSelected >= 0 ) {
				_stadiumStatus[_stadiumStandSelected] = 0;
				refreshStadiumLabel(_stadiumStandSelected);
			}
			refreshStadiumLabel(index);
			_stadiumStandSelected = index;
		}
		displaySelectedStadiumStand();
	}

    /**
     * Requires a current selection, because index -1 would be out of bounds for the status array;
     * both callers check this first.
     */
    private void unselectStadiumStand() {
		int index = _stadiumStandSelected;
		// State 1 rather than 0 because the mouse is still over the clicked label; mouseExited
		// then sets it to 0, since it reacts only to state 1.
		_stadiumStatus[index] = 1; // even entered...
		_stadiumStandSelected = -1;
		refreshStadiumLabel(index);
		displaySelectedStadiumStand();
	}

    private void enterStadiumStand( int index ) {
		_stadiumStatus[index] = 1;
		refreshStadiumLabel(index);
	}

    private void exitStadiumStand( int index ) {
		_stadiumStatus[index] = 0;
		refreshStadiumLabel(index);
	}

    /**
     * Matches by identity with the five map labels; any other event source gives -1, which every
     * caller ignores.
     */
    private int getStadiumLabelIndex( Object label ) {
		for ( int i=0; i<_stadiumLabel.length; i++ ) {
			if ( _stadiumLabel[i].equals( label ) ) {
				return i;
			}
		}
		return -1;
	}

    /**
     * The icon is rebuilt from the label index and its current state each time the state changes.
     */
    private void refreshStadiumLabel( int index ) {
		ImageIcon img = new ImageIcon(ImageLoader.getStadiumStandImage(index, _stadiumStatus[index]));
		_stadiumLabel[index].setIcon(img);
		_stadiumLabel[index].repaint();
	}

	
	/**
	 * Index 0 (the field) and any index outside 1 to 4 give null; callers only reach here with a
	 * stand index.
	 */
	private XmlStadiumStandIF getStadiumStand(int standId) {
		XmlStadiumStandIF data = null;
        switch ( standId ) {
            case 1: data = _data.getXmlStadiumStand("north"); break;
            case 2: data = _data.getXmlStadiumStand("south"); break;
            case 3: data = _data.getXmlStadiumStand("east"); break;
            case 4: data = _data.getXmlStadiumStand("west"); break;
            default: break;
		}
		return data;
	}
	
	/**
	 * Chooses one of three contents: nothing selected or the field gives an empty construction
	 * panel; a stand with a work duration above 0 shows the works and maybe a cancel button; any
	 * other stand shows the build form.
	 */
	private void displaySelectedStadiumStand() {

		String title = UbClient.LOCALES.getString("stadium.NoSelectedStand");
		String capacity = " ";
		String maintenance = " ";
		boolean works = false;
		String worksDescr = "";
		String worksEnd = "";
		boolean worksCancel = false;
		boolean construction = false;

		if ( _stadiumStandSelected >= 0 ) {
			if ( _stadiumStandSelected == 0 ) {
				title = UbClient.LOCALES.getString("stadium.Field");
			} else {
				XmlStadiumStandIF stand = getStadiumStand(_stadiumStandSelected);
				// The locale key is built from the stand's location, e.g. a location "north" looks
				// up "stadium.northStand".
				title = UbClient.LOCALES.getString("stadium." +  stand.getLocation() +"Stand");
				capacity = stand.getCapacity() +" "+ UbClient.LOCALES.getString("stadium.places");
				maintenance = UbClient.LOCALES.getString("stadium.Maintenance")+": "+ stand.getMaintenancePrice() +" "+ UbClient.LOCALES.getString("currency") +" / "+ UbClient.LOCALES.getString("week");
				if ( stand.getWorkDuration() > 0 ) {
					worksDescr = stand.getFutureCapacity() +" "+ UbClient.LOCALES.getString("stadium.places") +" "+ UbClient.LOCALES.getString("stadium.AfterWorks");
					worksEnd = UbClient.LOCALES.getString("stadium.EndIn") +" "+ stand.getWorkDuration() +" "+ UbClient.LOCALES.getString("weeks");
					works = true;
					// A cancel button is offered only when this order file holds a build order for
					// the selected stand.
					worksCancel = _mainPanel.getOrderFile().getStadiumOrders().hasBuildOrder(_stadiumStandSelected);
				} else {
					construction = true;
				}

			}
		}

		// put a title to the box
		Border eborder = BorderFactory.createLineBorder(_standInfoPanel.getForeground(), 2);
        TitledBorder tborder = BorderFactory.createTitledBorder(eborder, title, TitledBorder.LEFT, TitledBorder.TOP);
		tborder.setTitleColor(_standInfoPanel.getForeground());
		_standInfoPanel.setBorder(tborder);

		// capacity label
		_standCapacity.setText(capacity);
		
		// maintenance price label
		_standMaintenance.setText(maintenance);

		// put the construction panel
		_standConstPanel.removeAll();
		if ( works ) {		// building construction in progress
			JLabel label;
			JButton button;
			Component glue;

			label = new JLabel(worksDescr);
			_standConstConstraints.gridx = 0; _standConstConstraints.gridy = 0; _standConstConstraints.gridheight=1;
			_standConstConstraints.weightx = 1; _standConstConstraints.weighty = 0; _standConstConstraints.gridwidth = GridBagConstraints.REMAINDER; _standConstConstraints.anchor = GridBagConstraints.WEST;
			_standConstLayout.setConstraints(label,_standConstConstraints);
			_standConstPanel.add(label);

			label = new JLabel(worksEnd);
			_standConstConstraints.gridy = 1;
			_standConstLayout.setConstraints(label,_standConstConstraints);
			_standConstPanel.add(label);

			if ( worksCancel ) {
				button = new JButton(UbClient.LOCALES.getString("Cancel"));
				button.setEnabled(true);
				button.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) { cancelBuildOrder(); }
				});
				_standConstConstraints.gridy = 2; _standConstConstraints.weightx = 1; _standConstConstraints.gridwidth =GridBagConstraints.REMAINDER;
				_standConstConstraints.anchor = GridBagConstraints.CENTER;
				_standConstLayout.setConstraints(button,_standConstConstraints);
				_standConstPanel.add(button);
			}

			glue = Box.createGlue();
			// The glue goes below the last row used: row 2 without a cancel button, row 3 with
			// one, and weighty 1 pushes the rows to the top.
			_standConstConstraints.gridy = _standConstConstraints.gridy + 1; _standConstConstraints.weighty = 1;
			_standConstLayout.setConstraints(glue,_standConstConstraints);
			_standConstPanel.add(glue);

		} else if ( construction ) {	// build
			JLabel label;
			Component glue;
			Component strut;

			_standConstConstraints.gridwidth = 1; _standConstConstraints.gridheight=1; _standConstConstraints.weightx = 0; _standConstConstraints.weighty = 0;
			_standConstConstraints.fill = GridBagConstraints.BOTH; _standConstConstraints.anchor = GridBagConstraints.WEST;

			strut = Box.createHorizontalStrut(40);
			_standConstConstraints.gridx = 0; _standConstConstraints.gridy = 0; _standConstConstraints.gridwidth = 1;
			_standConstLayout.setConstraints(strut,_standConstConstraints);
			_standConstPanel.add(strut);

			// A new field, cost label, duration label and build button are created on every
			// display, replacing the previous ones in the fields, so refreshValues always reads
			// the field now on screen.
			_standBuildPlaces = new IntegerTextField(0,5);
			_standBuildPlaces.setMaxColumns(5);
			_standBuildPlaces.setHorizontalAlignment(SwingConstants.RIGHT);
			_standBuildPlaces.getDocument().addDocumentListener(this);
			_standConstConstraints.gridx = 0; _standConstConstraints.gridy = 1; _standConstConstraints.gridwidth = 1;
			_standConstLayout.setConstraints(_standBuildPlaces,_standConstConstraints);
			_standConstPanel.add(_standBuildPlaces);

			label = new JLabel(UbClient.LOCALES.getString("stadium.places"));
			_standConstConstraints.gridx = 1; _standConstConstraints.gridy = 1; _standConstConstraints.gridwidth = 1;
			_standConstLayout.setConstraints(label,_standConstConstraints);
			_standConstPanel.add(label);

			_standBuildCost = new JLabel(" ");
			_standBuildCost.setHorizontalAlignment(SwingConstants.CENTER);
			_standConstConstraints.gridx = 0; _standConstConstraints.gridy = 2; _standConstConstraints.gridwidth = 2;
			_standConstLayout.setConstraints(_standBuildCost,_standConstConstraints);
			_standConstPanel.add(_standBuildCost);

			_standBuildDuration = new JLabel(" ");
			_standBuildDuration.setHorizontalAlignment(SwingConstants.CENTER);
			_standConstConstraints.gridx = 0; _standConstConstraints.gridy = 3; _standConstConstraints.gridwidth = 2;
			_standConstLayout.setConstraints(_standBuildDuration,_standConstConstraints);
			_standConstPanel.add(_standBuildDuration);

			glue = Box.createGlue();
			_standConstConstraints.gridx = 2; _standConstConstraints.gridy = 0; _standConstConstraints.gridwidth = 1; _standConstConstraints.gridheight = 3;
			_standConstConstraints.weightx = 1;
			_standConstLayout.setConstraints(glue,_standConstConstraints);
			_standConstPanel.add(glue);

			_buildButton = new JButton(UbClient.LOCALES.getString("stadium.Build"));
			// Starts disabled; refreshValues enables it once the place count is above zero.
			_buildButton.setEnabled(false);
			_buildButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { executeBuildOrder(); }
			});
			_standConstConstraints.gridx = 0; _standConstConstraints.gridy = 4; _standConstConstraints.gridwidth = 3; _standConstConstraints.gridheight = 1; _standConstConstraints.weightx = 1;
			_standConstConstraints.fill = GridBagConstraints.NONE; _standConstConstraints.anchor = GridBagConstraints.CENTER;
			_standConstLayout.setConstraints(_buildButton,_standConstConstraints);
			_standConstPanel.add(_buildButton);

			glue = Box.createGlue();
			_standConstConstraints.gridwidth = 3; _standConstConstraints.gridheight = 1; 
			_standConstConstraints.weightx = 1; _standConstConstraints.gridx = 0; _standConstConstraints.gridy = 5; _standConstConstraints.weighty = 1;
			_standConstLayout.setConstraints(glue,_standConstConstraints);
			_standConstPanel.add(glue);

			// Fills cost and duration for the empty field at once and sets the initial button
			// state.
			refreshValues();

		} // else, empty panel (it's not possible to build on the field, or if the modifications are done)

		_standConstPanel.revalidate();
	}

	/** Handle stands number change */
	public void changedUpdate(DocumentEvent e) { refreshValues(); }
	public void insertUpdate(DocumentEvent e) { refreshValues(); }
	public void removeUpdate(DocumentEvent e) { refreshValues(); }

	/**
	 * Only valid while a stand (1 to 4) is selected, because it reads that stand's data; it runs
	 * only from the build form and that form's field listener.
	 */
	private void refreshValues() {
		int places = GameTools.getIntFromString(_standBuildPlaces.getText());
		// E.g. text "250" gives 250 places and enables the button; zero or a negative count keeps
		// it disabled.
		_buildButton.setEnabled( places > 0 );
		XmlStadiumStandIF stand = getStadiumStand( _stadiumStandSelected );
		// Cost and duration both depend on whether the stand is a grand stand, its current
		// capacity, the requested places, and the stadium's price or duration factor.
		int cost = StadiumCalculations.getBuildingPrice(stand.isGrandStand(), stand.getCapacity(), places, _data.getConstructionPriceFactor());
		int duration = StadiumCalculations.getBuildingDuration(stand.isGrandStand(), stand.getCapacity(), places, _data.getConstructionDurationFactor());
		_standBuildCost.setText(UbClient.LOCALES.getString("stadium.BuildingCost") +": "+ cost +" "+ UbClient.LOCALES.getString("currency"));
		_standBuildDuration.setText(UbClient.LOCALES.getString("stadium.BuildingTime") +": "+ duration +" "+ UbClient.LOCALES.getString("weeks"));
	}

	/** Execute or cancel order building  */
	private void executeBuildOrder() {
		// Uses the same text parse as refreshValues, so the order carries the count behind the
		// shown cost.
		int places = GameTools.getIntFromString(_standBuildPlaces.getText());
		_mainPanel.getOrderFile().getStadiumOrders().startBuildPlaces(_stadiumStandSelected, places);
		// Redisplays so the info panel reflects the new order state, and refreshes the general
		// labels from the stadium data.
		displaySelectedStadiumStand();
		refreshStadiumData();
	}

	private void cancelBuildOrder() {
		// Drops the build order for the selected stand, then redraws the same way
		// executeBuildOrder does.
		_mainPanel.getOrderFile().getStadiumOrders().cancelBuildPlaces(_stadiumStandSelected);
		displaySelectedStadiumStand();
		refreshStadiumData();
	}

	/** Reinit screen if something has been changed */
	@Override
	public void stateChanged(ChangeEvent e) {
		// Every change from either source resets the figures, the ticket combo and the stand
		// selection.
		reinit();
		// refresh field image
		if ( _mainPanel.getOrderFile().getStadiumOrders().equals( e.getSource() ) ) {
			Image field;
			if ( _mainPanel.getReport().getField() == null ) {
				field = ImageLoader.getFieldBgImage();
			} else {
				field = _mainPanel.getReport().getField();
			}
			_fieldBtn.setIcon(new ImageIcon(field.getScaledInstance(297, 196, Image.SCALE_FAST)));
		}
	}




	///////////////////////////////////////////////////////
	// Listeners
	///////////////////////////////////////////////////////
	public void mousePressed (MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}

	public void mouseClicked( MouseEvent e ) {
		int index = getStadiumLabelIndex( e.getSource() );
		if ( index >= 0 ) {
			// Clicking the selected label deselects it; clicking any other label moves the
			// selection there.
			if ( _stadiumStandSelected != index ) {
				selectStadiumStand( index );
			} else {
				unselectStadiumStand();
			}
		}
	}
	public void mouseEntered( MouseEvent e ) {
		int index = getStadiumLabelIndex(e.getSource());
		// Hover is shown only on labels in the normal state, so the selected label keeps its
		// selected icon.
		if ( (index >= 0) && (_stadiumStatus[index] == 0) ) {
			enterStadiumStand(index);
		}
	}
	public void mouseExited ( MouseEvent e ) {
		int index = getStadiumLabelIndex(e.getSource());
		// Only a hovered label reverts, so leaving the selected label does not clear its selected
		// icon.
		if ( (index >= 0) && (_stadiumStatus[index] == 1) ) {
			exitStadiumStand(index);
		}
	}

	///////////////////////////////////////////////////////
	// Utilities
	///////////////////////////////////////////////////////
    private JComboBox buildTicketPriceCombo() {
        JComboBox combo = new JComboBox();
        // The loop runs from 5 to 20 inclusive and adds 16 items, 0.5 to 2.0 in steps of 0.1; e.g.
        // price 12 gives the item 1.2.
        int price = (int) Math.floor(5.0);
        int max = (int) Math.floor(20.0);
        while ( price <= max ) {
            combo.addItem(new Double(price/10.0));
            price ++;
        }
        return combo;
    }

}
