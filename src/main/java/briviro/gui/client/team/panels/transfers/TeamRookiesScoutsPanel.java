package briviro.gui.client.team.panels.transfers;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.team.XmlScoutIF;

/**
 * Tab showing the map and one area combo-box per scout. The arrays allow at most 5 scouts and 14
 * areas.
 */
public class TeamRookiesScoutsPanel extends JPanel implements ActionListener , ChangeListener{
	
	/** Identifier of this panel. */
	public static final String ID = "TeamRookiesTransferPanel";

	/** Main controller for the whole data for this panel. */
	private TeamMainPanel _mainPanel;
	
	/** List of scouts for current team. */
	private XmlScoutIF[] _xScouts = new XmlScoutIF[5];
	/** Briviro map panel. */
	private BriviroMapPanel _briviroMap;
	/** Panel containing the scout repartition. */
	private JPanel _scoutRepartitionPanel;
	/** Variable to know how many scout our team has. */
	private int _scoutNumber;
	/** Array to say is a zone is affected by scout or by team area. */
	private int[] _percent = new int[14];
	/** ComboBox used for select a new area code for each scout. */
	private AreaZoneComboBox[] _scoutComboBox = new AreaZoneComboBox[5];
	/** JLabel used to describe each scout. */
	private JLabel[] _scoutLabel = new JLabel[5];
	/** GridBagLayout and GridBagConstraints in order to modify scout repartition panel. */
	private GridBagLayout _gridbag;
	private GridBagConstraints _c;
	
	/** Constructor for this panel.
	 * @param mainPanel Main panel for controlling system.
	 */
	protected TeamRookiesScoutsPanel(TeamMainPanel mainPanel) {
		_mainPanel = mainPanel;
		// Registering here keeps the combo-boxes in step whenever the scout orders change.
		_mainPanel.getOrderFile().getScoutOrders().addChangeListener(this);
		// The count must be read before initLayout, which creates one row per scout; more than 5
		// overflows the fixed arrays.
		_scoutNumber = mainPanel.getReport().getTeam().getNumberOfScout();
		initLayout();
		
		// JComboBox.setSelectedItem fires an action event, so each selection below also goes
		// through actionPerformed, writing the location into the orders and recomputing the map.
		for (int i=0 ; i<_scoutNumber ;i++){
			_xScouts[i] = _mainPanel.getReport().getTeam().getXmlScout(i);
			// A null scout leaves its combo-box on its default item.
			if (_xScouts[i] != null) {
				// The scout location is an area code, while the combo items are display names,
				// hence the lookup.
				String areaName = UbClient.AREAZONES.getString(_xScouts[i].getLocation());
				_scoutComboBox[i].setSelectedItem(areaName);
			}
		}
	}
	
	/** Builds the main panel with briviro map panel and repartition panel. */
	private void initLayout(){
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);
		//Briviro Map panel
		c.weighty = 0;
		c.gridx = 0;
		c.gridy = 0;
		_briviroMap = new BriviroMapPanel(_percent);
		gridbag.setConstraints(_briviroMap, c);
		add(_briviroMap);
		
		// Repartition panel
		buildScoutRepartitionPanel();
		c.gridy = 1;
		c.weighty = 1;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(_scoutRepartitionPanel, c);
		add(_scoutRepartitionPanel);	
	}	
	
	/** Builds the titled panel holding one row per scout. */
	private void buildScoutRepartitionPanel(){

		_gridbag = new GridBagLayout();
		_c = new GridBagConstraints();

		_scoutRepartitionPanel = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("auctions.ScoutRepartition"));
		_scoutRepartitionPanel.setLayout (_gridbag);
		// Rows share the vertical space equally.
		_c.weighty = 1.0;

		for (int i =0 ; i<_scoutNumber ; i++){
			addScout(i);
		}
	}
	
	/** Adds a scout to scout repartition panel
	 * @param scout Index of the scout to add. */
	private void addScout(int scout){
		// The constraints object is shared across calls, so weightx and anchor carry over from
		// earlier settings. Each row uses columns 0 to 4: strut, label, strut, combo-box, strut.
		_c.gridy = scout;
		//Strut
		Component strut = Box.createHorizontalStrut(50);
		_c.gridx = 0;
		_c.anchor = GridBagConstraints.WEST; 
		_gridbag.setConstraints (strut, _c);
		_scoutRepartitionPanel.add (strut);
		//Scout Label
		_c.weightx = 0.5;      
		// Scouts are shown numbered from 1.
		_scoutLabel[scout] = new JLabel(new StringBuffer("Recruteur n\ufffd").append(scout+1) .append(" : ").toString());                      
		_c.gridx = 1;
		_gridbag.setConstraints (_scoutLabel[scout], _c);
		_scoutRepartitionPanel.add (_scoutLabel[scout]);
		//Strut
		strut = Box.createHorizontalStrut(10);
		_c.gridx = 2;
		_gridbag.setConstraints (strut, _c);
		_scoutRepartitionPanel.add (strut);
		//ScoutComboBox
		_c.weightx = 0;
		_scoutComboBox[scout] = new AreaZoneComboBox();
		_c.gridx = 3;
		_gridbag.setConstraints (_scoutComboBox[scout], _c);
		_scoutRepartitionPanel.add (_scoutComboBox[scout]);
		_scoutComboBox[scout].addActionListener(this);
		//Strut		
		strut = Box.createHorizontalStrut(280);
		_c.gridx = 4;
		_gridbag.setConstraints (strut, _c);
		_scoutRepartitionPanel.add (strut);	
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
	 */
	public void stateChanged(ChangeEvent event){
		// Every scout's combo-box is reloaded from the orders. Each setSelectedItem also fires
		// actionPerformed.
		for(int i=0;i<_scoutNumber;i++){
			String location = _mainPanel.getOrderFile().getScoutOrders().getScoutLocation(i);
			String areaName = UbClient.AREAZONES.getString(location);
			_scoutComboBox[i].setSelectedItem(areaName);
		}
	}
	
	
	/** Returns the area code of the given area number, starting at 1. */
	private String getAreaCode(int areaNumber){
		// A key "area_N" gives the area code; for example, 1 gives the code stored under "area_1".
		return UbClient.AREAZONES.getString(new StringBuffer("area_").append(areaNumber).toString());   	
	}
	
	/** Stores the new location of the scout whose combo-box changed, then updates the map. */
	public void actionPerformed(ActionEvent e){
		// Combo-box i reports scout number i+1, and the chosen name gives the area code. For
		// example, choosing "East Asia" in combo-box 2 sets scout 3 to the code of that name.
		if (e.getSource().equals(_scoutComboBox[0])) {				
			_mainPanel.getOrderFile().getScoutOrders().setScoutLocation(1,getAreaCode(getAreaNumber((String)_scoutComboBox[0].getSelectedItem())));
			_briviroMap.repaint();		
		} 
		else {
			if (e.getSource().equals(_scoutComboBox[1])) {
				_mainPanel.getOrderFile().getScoutOrders().setScoutLocation(2,getAreaCode(getAreaNumber((String)_scoutComboBox[1].getSelectedItem())));
				_briviroMap.repaint();
			}
			else{				
				if (e.getSource().equals(_scoutComboBox[2])) {
					_mainPanel.getOrderFile().getScoutOrders().setScoutLocation(3,getAreaCode(getAreaNumber((String)_scoutComboBox[2].getSelectedItem())));
					_briviroMap.repaint();
				}
				else{
					if (e.getSource().equals(_scoutComboBox[3])) {
						_mainPanel.getOrderFile().getScoutOrders().setScoutLocation(4,getAreaCode(getAreaNumber((String)_scoutComboBox[3].getSelectedItem())));
						_briviroMap.repaint();
					}
					else{
						if (e.getSource().equals(_scoutComboBox[4])) {
							_mainPanel.getOrderFile().getScoutOrders().setScoutLocation(5,getAreaCode(getAreaNumber((String)_scoutComboBox[4].getSelectedItem())));
							_briviroMap.repaint();
						}
					}
				}
			}
		}	
		// The map is recomputed from all combo-boxes after any action, whatever its source.
		setPercent();
		_briviroMap.repaint();
	}
	
	
	/** Marks on the map the team area and the area of every scout. */
	private void setPercent(){
		// All 14 slots are reset first, so areas no longer covered are cleared.
		for (int i = 0 ; i<14 ; i++){
			_percent[i] = 0;
		}
		String teamAreaCode = _mainPanel.getReport().getTeam().getArea();
		String teamAreaName = UbClient.AREAZONES.getString(teamAreaCode);
		// Marks are 1 or 0, not counts: an area covered by the team and two scouts is still 1.
		_percent[getAreaNumber(teamAreaName) - 1] = 1;
		for (int i = 0 ; i<_scoutNumber ; i++){
			_percent[getAreaNumber((String)_scoutComboBox[i].getSelectedItem()) - 1] = 1;
		}

		for (int i = 0 ; i<14 ; i++){
			_briviroMap.setPercent(i,_percent[i]);
		}
	}
	

	
	/** Returns the number, starting at 1, of the area with the given name, or 0 if none matches. */
	private int getAreaNumber(String name){
		
		// Areas are numbered 1 to 14, matching the 14 map slots. The lookup goes number to code to
		// name, and the first matching name wins.
		for (int i = 1; i<15 ;i++){
			int areaNumber = i;
			String areaCode = UbClient.AREAZONES.getString(new StringBuffer("area_").append(areaNumber).toString());
			String areaName = UbClient.AREAZONES.getString(areaCode);
			if (areaName.equals(name)){
				return i;
			}
		}
		return 0;
	}
}
