/*
 * Shows a player's characteristics in five titled sections stacked top to bottom: general,
 * reactivity, physical, technical and mental. The constructor builds the whole layout once and
 * creates every value label, so setPlayer works only after construction; it can be called again to
 * show another player, overwriting every label. Most values arrive as approximation codes and
 * become text by building a resource key and looking it up in UbClient.LOCALES. Age, height and
 * memory are shown more directly. The sections share one grid pattern: name/value label pairs
 * separated by fixed 50-pixel struts, with trailing glue taking the spare width.
 */
package briviro.gui.client.team.panels.common;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import briviro.gui.client.UbClient;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.XmlPlayerUnknownBasicIF;

public class PlayerUnknownCharacteristicsPanel extends JPanel {

	/**
	 * Value labels of the general section, created in buildGeneralCharacteristicsSubPane and
	 * written by setPlayer.
	 */
	private JLabel _ageLabel;
	private JLabel _heightLabel;
	private JLabel _moralLabel;
	
	/**
	 * Value labels of the mental section, created in buildMentalCharacteristicsSubPane.
	 */
	private JLabel _memoryLabel;
	private JLabel _influenceLabel;
	
	/**
	 * Value labels of the physical section, created in buildPhysicalCharacteristicsSubPane.
	 */
	private JLabel _combatLabel;
	private JLabel _enduranceLabel;
	private JLabel _strengthLabel;
	private JLabel _toughnessLabel;
	
	/**
	 * Value labels of the technical section, created in buildTechnicalCharacteristicsSubPane.
	 */
	private JLabel _shootLabel;
	private JLabel _passLabel;
	
	/**
	 * Value labels of the reactivity section, created in buildReactivityCharacteristicsSubPane;
	 * setPlayer groups them under interaction.
	 */
	private JLabel _dodgeLabel;
	private JLabel _initiativeLabel;
	private JLabel _interceptionLabel;
	
	
	/**
	 * Default constructor
	 */
	public PlayerUnknownCharacteristicsPanel() {
		// Must finish before setPlayer is used, because it creates every label that setPlayer
		// writes to.
		initLayout();
	}
	
	/**
	 * Set the player to show characteristics of
	 */
	public void setPlayer(XmlPlayerUnknownBasicIF player) {
		//---------------------------------
		// General
		//---------------------------------
		_ageLabel.setText(new StringBuffer().
				append(player.getAge()).append(" ").
				append(UbClient.LOCALES.getString("player.years")).toString());		
		// Height comes preformatted from the player, with no locale lookup.
		_heightLabel.setText(player.getHeightString());
		// A null or empty moral blanks the label instead of looking up the bare key player.Moral,
		// which the general section uses for the moral name label.
		if (player.getMoral()==null || player.getMoral().length()==0) {
			_moralLabel.setText("");
		} else {
			// The key is player.Moral followed by the value; for example, a moral of X is looked
			// up as player.MoralX.
			_moralLabel.setText(UbClient.LOCALES.getString(new StringBuffer("player.Moral").append(player.getMoral()).toString()));
		}
		
		//---------------------------------
		// Mental
		//---------------------------------
		_memoryLabel.setText(new StringBuffer().append(player.getMemory()).toString());
		// Approximation codes become keys of the form player.appx, then the code, then desc; a
		// code of 2, for example, is looked up as player.appx2desc. Memory, just above, is instead
		// shown as its plain value.
		_influenceLabel.setText(UbClient.LOCALES.getString(new StringBuffer("player.appx").append(player.getInfluenceApx()).append("desc").toString()));
		
		//---------------------------------
		// Physical
		//---------------------------------
		_combatLabel.setText(UbClient.LOCALES.getString(new StringBuffer("player.appx").append(player.getCombatApx()).append("desc").toString()));
		// Endurance is set before strength here, but the physical pane places strength in the
		// second pair and endurance in the third; the order of these calls does not matter, since
		// each writes only its own label.
		_enduranceLabel.setText(UbClient.LOCALES.getString(new StringBuffer("player.appx").append(player.getEnduranceApx()).append("desc").toString()));
		_strengthLabel.setText(UbClient.LOCALES.getString(new StringBuffer("player.appx").append(player.getStrengthApx()).append("desc").toString()));
		_toughnessLabel.setText(UbClient.LOCALES.getString(new StringBuffer("player.appx").append(player.getToughnessApx()).append("desc").toString()));
		
		
		//---------------------------------
		// Technical
		//---------------------------------
		_shootLabel.setText(UbClient.LOCALES.getString(new StringBuffer("player.appx").append(player.getShootApx()).append("desc").toString()));
		_passLabel.setText(UbClient.LOCALES.getString(new StringBuffer("player.appx").append(player.getPassApx()).append("desc").toString()));
					
		
		//---------------------------------
		// Interraction
		//---------------------------------
		_dodgeLabel.setText(UbClient.LOCALES.getString(new StringBuffer("player.appx").append(player.getDodgeApx()).append("desc").toString()));
		// Initiative is laid out first in the reactivity pane, before dodge, even though it is set
		// after dodge here.
		_initiativeLabel.setText(UbClient.LOCALES.getString(new StringBuffer("player.appx").append(player.getInitiativeApx()).append("desc").toString()));
		_interceptionLabel.setText(UbClient.LOCALES.getString(new StringBuffer("player.appx").append(player.getInterceptApx()).append("desc").toString()));		
	}
	
	/**
	 * Add components to this panel
	 */
	private void initLayout() {
		// Outer layout with one full-width row per component; each sub-pane builds its own inner
		// grid.
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
				
		// add components to the layout
		setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(5, 5, 5, 5); 	
		// REMAINDER ends the row after every component, so the strut, the sections and the glue
		// stack vertically in the order they are added.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
		
		// A 15-pixel gap above the first section.
		Component strut = Box.createVerticalStrut(15);
		gridbag.setConstraints(strut,c);
		add(strut);
		
		JPanel subpane = buildGeneralCharacteristicsSubPane();
		gridbag.setConstraints(subpane,c);
		add(subpane);
		
		// The add order is the screen order, so reactivity appears second, before physical,
		// technical and mental, even though setPlayer handles it last.
		subpane = buildReactivityCharacteristicsSubPane();
		gridbag.setConstraints(subpane,c);
		add(subpane);
		
		subpane = buildPhysicalCharacteristicsSubPane();
		gridbag.setConstraints(subpane,c);
		add(subpane);
		
		subpane = buildTechnicalCharacteristicsSubPane();
		gridbag.setConstraints(subpane,c);
		add(subpane);
			
		subpane = buildMentalCharacteristicsSubPane();
		gridbag.setConstraints(subpane,c);
		add(subpane);
		
		Component glue = Box.createGlue();
		// Only the glue gets vertical weight, so extra height collects below the last section and
		// the sections stay packed at the top.
		c.weighty = 1.0;
		gridbag.setConstraints(glue,c);
		add(glue);
	}
	
	/**
	 * Build general profile info
	 */
	private JPanel buildGeneralCharacteristicsSubPane() {
		// Grid with three rows: column 0 is a 50-pixel indent, columns 1 and 2 hold the name and
		// value labels, and column 3 is the weighted glue.
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.CharacteristicsGeneral"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		
		pane.setLayout(gridbag);
		c.insets = new Insets(1, 1, 1, 1); 
		
		// Age, height and moral
		c.gridy = 0;
		// The indent strut and the glue span all three label rows, so they fix columns 0 and 3
		// without adding rows of their own.
		c.gridheight = 3;
		
		Component strut = Box.createHorizontalStrut(50);
		c.gridx = 0;
		c.weightx = 0.0;
		gridbag.setConstraints(strut,c);
		pane.add(strut);	
		
		// The glue in column 3 is the only cell with horizontal weight, so spare width goes to the
		// right and the label pairs stay left-aligned.
		Component glue = Box.createGlue();
		c.gridx = 3;
		c.weightx = 1.0;
		gridbag.setConstraints(glue,c);
		pane.add(glue);
		
		// Back to single-row, unweighted cells for the labels.
		c.gridheight = 1;
		c.weightx = 0.0;
		
		JLabel label = PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Age"));
		c.gridx = 1;
		c.gridy = 0;
		gridbag.setConstraints(label,c);
		pane.add(label);
		// Each value label starts with a single space as placeholder text until setPlayer replaces
		// it.
		_ageLabel = PlayerPanelsCommon.buildCharacNameLabel(" ");
		c.gridx = 2;
		gridbag.setConstraints(_ageLabel,c);
		pane.add(_ageLabel);
		
		label = PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Height"));
		c.gridx = 1;
		c.gridy = 1;
		gridbag.setConstraints(label,c);
		pane.add(label);
		_heightLabel = PlayerPanelsCommon.buildCharacNameLabel(" ");
		c.gridx = 2;
		gridbag.setConstraints(_heightLabel,c);
		pane.add(_heightLabel);
		
		label = PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Moral"));
		c.gridx = 1;
		c.gridy = 2;
		gridbag.setConstraints(label,c);
		pane.add(label);
		_moralLabel = PlayerPanelsCommon.buildCharacNameLabel(" ");
		c.gridx = 2;
		gridbag.setConstraints(_moralLabel,c);
		pane.add(_moralLabel);
		
		
		return pane;
	}	

	/**
	 * Build mental characteristics pane
	 */
	private JPanel buildMentalCharacteristicsSubPane() {
		// Uses the shared nine-column grid: 50-pixel struts in columns 0, 3 and 6, label pairs in
		// columns 1-2, 4-5 and 7-8, and weighted glue in column 9. This pane fills only the first
		// two pairs.
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.CharacteristicsMental"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		
		pane.setLayout(gridbag);
		c.insets = new Insets(1, 1, 1, 1); 
		
		// Add struts and glues
		c.gridy = 0;
		c.gridheight = 1;
		
		Component strut = Box.createHorizontalStrut(50);
		c.gridx = 0;
		c.weightx = 0.0;
		gridbag.setConstraints(strut,c);
		pane.add(strut);	
		
		// The strut in column 3 keeps a fixed 50-pixel gap between one label pair and the next.
		strut = Box.createHorizontalStrut(50);
		c.gridx = 3;
		c.weightx = 0.0;
		gridbag.setConstraints(strut,c);
		pane.add(strut);		
				
		strut = Box.createHorizontalStrut(50);
		c.gridx = 6;
		c.weightx = 0.0;
		gridbag.setConstraints(strut,c);
		pane.add(strut);	
		
		Component glue = Box.createGlue();
		c.gridx = 9;
		c.weightx = 1.0;
		gridbag.setConstraints(glue,c);
		pane.add(glue);
		
		// add labels
		c.gridheight = 1;
		c.weightx = 0.0;
		
		JLabel label = PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Memory"));
		c.gridx = 1;
		c.gridy = 0;
		gridbag.setConstraints(label,c);
		pane.add(label);
		_memoryLabel = PlayerPanelsCommon.buildCharacNameLabel(" ");
		c.gridx = 2;
		gridbag.setConstraints(_memoryLabel,c);
		pane.add(_memoryLabel);
		
		label = PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Influence"));
		c.gridx = 4;
		c.gridy = 0;
		gridbag.setConstraints(label,c);
		pane.add(label);
		// Influence sits in the second pair, to the right of memory in the same row.
		_influenceLabel = PlayerPanelsCommon.buildCharacNameLabel(" ");
		c.gridx = 5;
		gridbag.setConstraints(_influenceLabel,c);
		pane.add(_influenceLabel);

		return pane;
	}
	
	/**
	 * Build physical characteristics pane
	 */
	private JPanel buildPhysicalCharacteristicsSubPane() {
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.CharacteristicsPhysical"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
	
		pane.setLayout(gridbag);
		c.insets = new Insets(1, 1, 1, 1); 
		
		// Add struts and glues
		c.gridy = 0;
		// The struts and glue span both rows, because this pane puts three pairs in row 0 and
		// toughness alone in row 1.
		c.gridheight = 2;
		
		Component strut = Box.createHorizontalStrut(50);
		c.gridx = 0;
		c.weightx = 0.0;
		gridbag.setConstraints(strut,c);
		pane.add(strut);	
		
		strut = Box.createHorizontalStrut(50);
		c.gridx = 3;
		c.weightx = 0.0;
		gridbag.setConstraints(strut,c);
		pane.add(strut);		
				
		strut = Box.createHorizontalStrut(50);
		c.gridx = 6;
		c.weightx = 0.0;
		gridbag.setConstraints(strut,c);
		pane.add(strut);	
		
		// Column 9 is the only weighted cell, so both rows stay left-aligned however wide the pane
		// grows.
		Component glue = Box.createGlue();
		c.gridx = 9;
		c.weightx = 1.0;
		gridbag.setConstraints(glue,c);
		pane.add(glue);
		
		// add labels
		c.gridheight = 1;
		c.weightx = 0.0;
		
		JLabel label = PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Combat"));
		c.gridx = 1;
		c.gridy = 0;
		gridbag.setConstraints(label,c);
		pane.add(label);
		_combatLabel = PlayerPanelsCommon.buildCharacNameLabel(" ");
		c.gridx = 2;
		gridbag.setConstraints(_combatLabel,c);
		pane.add(_combatLabel);
		
		label = PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Strength"));
		c.gridx = 4;
		c.gridy = 0;
		gridbag.setConstraints(label,c);
		pane.add(label);
		_strengthLabel = PlayerPanelsCommon.buildCharacNameLabel(" ");
		c.gridx = 5;
		gridbag.setConstraints(_strengthLabel,c);
		pane.add(_strengthLabel);
		
		label = PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Endurance"));
		c.gridx = 7;
		c.gridy = 0;
		gridbag.setConstraints(label,c);
		pane.add(label);
		_enduranceLabel = PlayerPanelsCommon.buildCharacNameLabel(" ");
		c.gridx = 8;
		gridbag.setConstraints(_enduranceLabel,c);
		pane.add(_enduranceLabel);
		
		label = PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Toughness"));
		// Toughness opens the second row, directly under combat in the first pair's columns.
		c.gridx = 1;
		c.gridy = 1;
		gridbag.setConstraints(label,c);
		pane.add(label);
		_toughnessLabel = PlayerPanelsCommon.buildCharacNameLabel(" ");
		c.gridx = 2;
		gridbag.setConstraints(_toughnessLabel,c);
		pane.add(_toughnessLabel);

		return pane;
	}	
	
	/**
	 * Build technical characteristics pane
	 */
	private JPanel buildTechnicalCharacteristicsSubPane() {
		// Same one-row nine-column grid, holding shoot and pass in the first two pairs. The strut
		// in column 6 still adds its 50 pixels before the glue.
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.CharacteristicsTechnical"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
	
		pane.setLayout(gridbag);
		c.insets = new Insets(1, 1, 1, 1); 
		
		// Add struts and glues
		c.gridy = 0;
		c.gridheight = 1;
		
		Component strut = Box.createHorizontalStrut(50);
		c.gridx = 0;
		c.weightx = 0.0;
		gridbag.setConstraints(strut,c);
		pane.add(strut);	
		
		strut = Box.createHorizontalStrut(50);
		c.gridx = 3;
		c.weightx = 0.0;
		gridbag.setConstraints(strut,c);
		pane.add(strut);		
				
		strut = Box.createHorizontalStrut(50);
		c.gridx = 6;
		c.weightx = 0.0;
		gridbag.setConstraints(strut,c);
		pane.add(strut);	
		
		Component glue = Box.createGlue();
		c.gridx = 9;
		c.weightx = 1.0;
		gridbag.setConstraints(glue,c);
		pane.add(glue);
		
		// add labels
		c.gridheight = 1;
		c.weightx = 0.0;
		
		JLabel label = PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Shoot"));
		c.gridx = 1;
		c.gridy = 0;
		gridbag.setConstraints(label,c);
		pane.add(label);
		_shootLabel = PlayerPanelsCommon.buildCharacNameLabel(" ");
		c.gridx = 2;
		gridbag.setConstraints(_shootLabel,c);
		pane.add(_shootLabel);
		
		label = PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Pass"));
		c.gridx = 4;
		c.gridy = 0;
		gridbag.setConstraints(label,c);
		pane.add(label);
		_passLabel = PlayerPanelsCommon.buildCharacNameLabel(" ");
		c.gridx = 5;
		gridbag.setConstraints(_passLabel,c);
		pane.add(_passLabel);

		return pane;		
	}
	
	/**
	 * Build interraction characteristics pane
	 */
	private JPanel buildReactivityCharacteristicsSubPane() {
		// Same one-row grid as the technical pane, but all three pairs are used: initiative, then
		// dodge, then interception.
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.CharacteristicsReactivity"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		
		pane.setLayout(gridbag);
		c.insets = new Insets(1, 1, 1, 1); 

		// Add struts and glues
		c.gridy = 0;
		c.gridheight = 1;
		
		Component strut = Box.createHorizontalStrut(50);
		c.gridx = 0;
		c.weightx = 0.0;
		gridbag.setConstraints(strut,c);
		pane.add(strut);	
		
		strut = Box.createHorizontalStrut(50);
		c.gridx = 3;
		c.weightx = 0.0;
		gridbag.setConstraints(strut,c);
		pane.add(strut);		
				
		strut = Box.createHorizontalStrut(50);
		c.gridx = 6;
		c.weightx = 0.0;
		gridbag.setConstraints(strut,c);
		pane.add(strut);
		
		Component glue = Box.createGlue();
		c.gridx = 9;
		c.weightx = 1.0;
		gridbag.setConstraints(glue,c);
		pane.add(glue);
		
		// add labels
		c.gridheight = 1;
		c.weightx = 0.0;
		
		
		JLabel label = PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Initiative"));
		c.gridx = 1;
		c.gridy = 0;
		gridbag.setConstraints(label,c);
		pane.add(label);
		_initiativeLabel = PlayerPanelsCommon.buildCharacNameLabel(" ");
		c.gridx = 2;
		gridbag.setConstraints(_initiativeLabel,c);
		pane.add(_initiativeLabel);
		
		label = PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Dodge"));
		c.gridx = 4;
		c.gridy = 0;
		gridbag.setConstraints(label,c);
		pane.add(label);
		_dodgeLabel = PlayerPanelsCommon.buildCharacNameLabel(" ");
		c.gridx = 5;
		gridbag.setConstraints(_dodgeLabel,c);
		pane.add(_dodgeLabel);
		
		// Interception takes the third pair, columns 7 and 8, just before the glue.
		label = PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Interception"));
		c.gridx = 7;
		c.gridy = 0;
		gridbag.setConstraints(label,c);
		pane.add(label);
		_interceptionLabel = PlayerPanelsCommon.buildCharacNameLabel(" ");
		c.gridx = 8;
		gridbag.setConstraints(_interceptionLabel,c);
		pane.add(_interceptionLabel);

		return pane;
	}
	
}
