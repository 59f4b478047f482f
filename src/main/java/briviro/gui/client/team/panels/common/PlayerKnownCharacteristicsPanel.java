/*
 * Displays a player's age, height, morale and eleven numeric characteristics in five titled
 * sub-panels stacked vertically: general, reactivity, physical, technical and mental. The
 * constructor builds every sub-panel, and each builder creates the value labels it places.
 * setPlayer then writes text into those labels, so it relies on the layout already existing. Ten
 * of the characteristics show a natural value plus the signed gap to the current value; influence
 * is shown as a plain number.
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
import briviro.xml.XmlPlayerKnownBasicIF;

public class PlayerKnownCharacteristicsPanel extends JPanel
{

  /**
   * Each value label is created by one of the sub-pane builders during initLayout, and its text is
   * replaced on every setPlayer call.
   */
  private JLabel _ageLabel;
  private JLabel _heightLabel;

  private JLabel _moralLabel;

  private JLabel _memoryLabel;
  private JLabel _influenceLabel;

  private JLabel _combatLabel;
  private JLabel _enduranceLabel;
  private JLabel _toughnessLabel;
  private JLabel _strengthLabel;

  private JLabel _shootLabel;
  private JLabel _passLabel;

  private JLabel _initiativeLabel;
  private JLabel _dodgeLabel;
  private JLabel _interceptLabel;





  public PlayerKnownCharacteristicsPanel()
  {
    initLayout();
  }




  public void setPlayer(XmlPlayerKnownBasicIF inPlayer)
  {
    // Age is rendered as the number, a space and the localized word for years; an age of 23 gives
    // "23 " followed by that word.
    _ageLabel.setText(new StringBuffer().append(inPlayer.getAge()).append(" ").append(UbClient.LOCALES.getString("player.years")).toString());
    _heightLabel.setText(inPlayer.getHeightString());

    // Morale is localized through the key "player.Moral" plus the value, so a value X looks up
    // "player.MoralX".
    if (inPlayer.getMoral()!=null&&inPlayer.getMoral().length()!=0)
    {
      _moralLabel.setText(UbClient.LOCALES.getString(new StringBuffer("player.Moral").append(inPlayer.getMoral()).toString()));
    }
    else
    {
      // A null or empty morale clears the label, so the previous player's morale does not stay on
      // screen.
      _moralLabel.setText("");
    }


    _memoryLabel.setText(getCharacteristictext(inPlayer.getNaturalMemory(),inPlayer.getMemory()));
    // Influence is read as a single value with no natural counterpart, so it skips the bracketed
    // modifier format.
    _influenceLabel.setText(new StringBuffer().append(inPlayer.getInfluence()).toString());

    _combatLabel.setText(getCharacteristictext(inPlayer.getNaturalCombat(),inPlayer.getCombat()));
    _enduranceLabel.setText(getCharacteristictext(inPlayer.getNaturalEndurance(),inPlayer.getEndurance()));
    _toughnessLabel.setText(getCharacteristictext(inPlayer.getNaturalToughness(),inPlayer.getToughness()));
    _strengthLabel.setText(getCharacteristictext(inPlayer.getNaturalStrength(),inPlayer.getStrength()));

    _shootLabel.setText(getCharacteristictext(inPlayer.getNaturalShoot(),inPlayer.getShoot()));
    _passLabel.setText(getCharacteristictext(inPlayer.getNaturalPass(),inPlayer.getPass()));

    _initiativeLabel.setText(getCharacteristictext(inPlayer.getNaturalInitiative(),inPlayer.getInitiative()));
    _dodgeLabel.setText(getCharacteristictext(inPlayer.getNaturalDodge(),inPlayer.getDodge()));
    _interceptLabel.setText(getCharacteristictext(inPlayer.getNaturalIntercept(),inPlayer.getIntercept()));
  }

  // Natural value, followed by the signed modifier in brackets when the current value differs
  private static final String getCharacteristictext(int inNatural,int inModified)
  {
    // Worked cases: natural 12 and current 15 give "12 (+3)", natural 12 and current 9 give "12
    // (-3)", and equal values give just "12".
    String result=new StringBuffer().append(inNatural).toString();
    if (inModified!=inNatural)
    {
      result=new StringBuffer(result).append(" (").toString(); 
      // The outer check guarantees the values differ, so exactly one of these two branches
      // appends. The difference is always written as a positive number after an explicit sign.
      if (inModified>inNatural) result=new StringBuffer(result).append("+").append(inModified-inNatural).toString();
      if (inModified<inNatural) result=new StringBuffer(result).append("-").append(inNatural-inModified).toString();
      result=new StringBuffer(result).append(")").toString();
    }
    return result;
  }





  /**
   * The panel is a single column. Every component is added with REMAINDER width, so each gets its
   * own row and the order of the add calls sets the top-to-bottom order: a strut, then the
   * general, reactivity, physical, technical and mental panes, then glue.
   */
  private void initLayout()
  {
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    setLayout(gridbag);
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(5,5,5,5);
    c.gridwidth=GridBagConstraints.REMAINDER;
    // A weightx of 1 with BOTH fill stretches each sub-panel to the full panel width.
    c.weightx = 1.0;


    Component strut = Box.createVerticalStrut(15);
    gridbag.setConstraints(strut,c);
    add(strut);


    JPanel subpane=buildGeneralCharacteristicsSubPane();
    gridbag.setConstraints(subpane,c);
    add(subpane);

    subpane=buildReactivityCharacteristicsSubPane();
    gridbag.setConstraints(subpane,c);
    add(subpane);

    subpane=buildPhysicalCharacteristicsSubPane();
    gridbag.setConstraints(subpane,c);
    add(subpane);

    subpane=buildTechnicalCharacteristicsSubPane();
    gridbag.setConstraints(subpane,c);
    add(subpane);

    subpane=buildMentalCharacteristicsSubPane();
    gridbag.setConstraints(subpane,c);
    add(subpane);


    Component glue = Box.createGlue();
    // weighty is set only for the final glue, so extra height collects below the sub-panels
    // instead of spreading them apart.
    c.weighty = 1.0;
    gridbag.setConstraints(glue,c);
    add(glue);

  }

  /**
   * The left 50-pixel strut in column 0 and the glue in column 3 span all three rows. The glue has
   * the only horizontal weight, so the label pairs in columns 1 and 2 stay packed to the left.
   * Fill is left at the default NONE, so the labels keep their fixed sizes.
   */
  private JPanel buildGeneralCharacteristicsSubPane()
  {
    JPanel pane=UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.CharacteristicsGeneral"));

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    pane.setLayout(gridbag);
    c.insets = new Insets(1,1,1,1);


    c.gridy=0;
    // A height of 3 matches the three label rows (age, height, morale), so the strut and glue
    // border all of them.
    c.gridheight=3;

    Component strut = Box.createHorizontalStrut(50);
    c.gridx = 0;  c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    pane.add(strut);

    Component glue = Box.createGlue();
    c.gridx = 3;   c.weightx = 1.0;
    gridbag.setConstraints(glue,c);
    pane.add(glue);


    JLabel label=null;
    // The shared constraints are reset to single-cell height and zero weight before the label
    // pairs are added.
    c.gridheight=1;
    c.weightx=0.0;

    label=PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Age"));
    c.gridx=1;  c.gridy=0;
    gridbag.setConstraints(label,c);
    pane.add(label);
    // The value labels here use the 80-pixel name-label builder instead of the 50-pixel value
    // builder, so the age, height and morale text gets a wider cell.
    _ageLabel=PlayerPanelsCommon.buildCharacNameLabel(" ");
    c.gridx=2;
    gridbag.setConstraints(_ageLabel,c);
    pane.add(_ageLabel);

    label=PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Height"));
    c.gridx=1; c.gridy=1;
    gridbag.setConstraints(label,c);
    pane.add(label);
    _heightLabel=PlayerPanelsCommon.buildCharacNameLabel(" ");
    c.gridx=2;
    gridbag.setConstraints(_heightLabel,c);
    pane.add(_heightLabel);

    label=PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Moral"));
    c.gridx=1; c.gridy=2;
    gridbag.setConstraints(label,c);
    pane.add(label);
    _moralLabel=PlayerPanelsCommon.buildCharacNameLabel(" ");
    c.gridx=2;
    gridbag.setConstraints(_moralLabel,c);
    pane.add(_moralLabel);

    return pane;
  }

  /**
   * Built on the same grid as the other characteristic panes: 50-pixel struts in columns 0, 3 and
   * 6 and weighted glue in column 9. The pairs sit at label/value columns 1/2, 4/5 and 7/8. Only
   * the first two pairs are filled here.
   */
  private JPanel buildMentalCharacteristicsSubPane()
  {
    JPanel pane=UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.CharacteristicsMental"));

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    pane.setLayout(gridbag);
    c.insets = new Insets(1,1,1,1);


    c.gridy=0;
    c.gridheight=1;

    Component strut = Box.createHorizontalStrut(50);
    c.gridx = 0;  c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    pane.add(strut);

    strut = Box.createHorizontalStrut(50);
    c.gridx = 3;  c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    pane.add(strut);

    strut = Box.createHorizontalStrut(50);
    c.gridx = 6;  c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    pane.add(strut);

    Component glue = Box.createGlue();
    c.gridx = 9;   c.weightx = 1.0;
    gridbag.setConstraints(glue,c);
    pane.add(glue);


    JLabel label=null;
    c.gridheight=1;
    c.weightx=0.0;

    label=PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Memory"));
    c.gridx=1;  c.gridy=0;
    gridbag.setConstraints(label,c);
    pane.add(label);
    _memoryLabel=PlayerPanelsCommon.buildCharacValueLabel();
    c.gridx=2;
    gridbag.setConstraints(_memoryLabel,c);
    pane.add(_memoryLabel);

    label=PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Influence"));
    c.gridx=4; c.gridy=0;
    gridbag.setConstraints(label,c);
    pane.add(label);
    _influenceLabel=PlayerPanelsCommon.buildCharacValueLabel();
    c.gridx=5;
    gridbag.setConstraints(_influenceLabel,c);
    pane.add(_influenceLabel);

    return pane;
  }

  /**
   * Uses two rows. Combat, strength and endurance fill the three pairs of the first row, and
   * toughness wraps to the first pair of the second row.
   */
  private JPanel buildPhysicalCharacteristicsSubPane()
  {
    JPanel pane=UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.CharacteristicsPhysical"));

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    pane.setLayout(gridbag);
    c.insets = new Insets(1,1,1,1);


    c.gridy=0;
    // A height of 2 lets the struts and glue span both rows of this pane.
    c.gridheight=2;

    Component strut = Box.createHorizontalStrut(50);
    c.gridx = 0;  c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    pane.add(strut);

    strut = Box.createHorizontalStrut(50);
    c.gridx = 3;  c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    pane.add(strut);

    strut = Box.createHorizontalStrut(50);
    c.gridx = 6;  c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    pane.add(strut);

    Component glue = Box.createGlue();
    c.gridx = 9;   c.weightx = 1.0;
    gridbag.setConstraints(glue,c);
    pane.add(glue);


    JLabel label=null;
    c.gridheight=1;
    c.weightx=0.0;

    label=PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Combat"));
    c.gridx=1;  c.gridy=0;
    gridbag.setConstraints(label,c);
    pane.add(label);
    _combatLabel=PlayerPanelsCommon.buildCharacValueLabel();
    c.gridx=2;
    gridbag.setConstraints(_combatLabel,c);
    pane.add(_combatLabel);

    label=PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Strength"));
    c.gridx=4; c.gridy=0;
    gridbag.setConstraints(label,c);
    pane.add(label);
    _strengthLabel=PlayerPanelsCommon.buildCharacValueLabel();
    c.gridx=5;
    gridbag.setConstraints(_strengthLabel,c);
    pane.add(_strengthLabel);

    label=PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Endurance"));
    c.gridx=7; c.gridy=0;
    gridbag.setConstraints(label,c);
    pane.add(label);
    _enduranceLabel=PlayerPanelsCommon.buildCharacValueLabel();
    c.gridx=8;
    gridbag.setConstraints(_enduranceLabel,c);
    pane.add(_enduranceLabel);

    // The fourth characteristic starts row 1 at the first pair position, columns 1 and 2.
    label=PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Toughness"));
    c.gridx=1; c.gridy=1;
    gridbag.setConstraints(label,c);
    pane.add(label);
    _toughnessLabel=PlayerPanelsCommon.buildCharacValueLabel();
    c.gridx=2;
    gridbag.setConstraints(_toughnessLabel,c);
    pane.add(_toughnessLabel);

    return pane;
  }

  /**
   * Same single-row grid as the mental pane, with shoot and pass in the first two pairs.
   */
  private JPanel buildTechnicalCharacteristicsSubPane()
  {
    JPanel pane=UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.CharacteristicsTechnical"));

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    pane.setLayout(gridbag);
    c.insets = new Insets(1,1,1,1);


    c.gridy=0;
    c.gridheight=1;

    Component strut = Box.createHorizontalStrut(50);
    c.gridx = 0;  c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    pane.add(strut);

    strut = Box.createHorizontalStrut(50);
    c.gridx = 3;  c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    pane.add(strut);

    strut = Box.createHorizontalStrut(50);
    c.gridx = 6;  c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    pane.add(strut);

    Component glue = Box.createGlue();
    c.gridx = 9;   c.weightx = 1.0;
    gridbag.setConstraints(glue,c);
    pane.add(glue);


    JLabel label=null;
    c.gridheight=1;
    c.weightx=0.0;

    label=PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Shoot"));
    c.gridx=1;  c.gridy=0;
    gridbag.setConstraints(label,c);
    pane.add(label);
    _shootLabel=PlayerPanelsCommon.buildCharacValueLabel();
    c.gridx=2;
    gridbag.setConstraints(_shootLabel,c);
    pane.add(_shootLabel);

    label=PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Pass"));
    c.gridx=4; c.gridy=0;
    gridbag.setConstraints(label,c);
    pane.add(label);
    _passLabel=PlayerPanelsCommon.buildCharacValueLabel();
    c.gridx=5;
    gridbag.setConstraints(_passLabel,c);
    pane.add(_passLabel);

    return pane;
  }

  /**
   * The three reactivity characteristics (initiative, dodge, interception) fill all three pairs of
   * the single row.
   */
  private JPanel buildReactivityCharacteristicsSubPane()
  {
    JPanel pane=UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.CharacteristicsReactivity"));

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    pane.setLayout(gridbag);
    c.insets = new Insets(1,1,1,1);


    c.gridy=0;
    c.gridheight=1;

    Component strut = Box.createHorizontalStrut(50);
    c.gridx = 0;  c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    pane.add(strut);

    strut = Box.createHorizontalStrut(50);
    c.gridx = 3;  c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    pane.add(strut);

    strut = Box.createHorizontalStrut(50);
    c.gridx = 6;  c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    pane.add(strut);

    Component glue = Box.createGlue();
    c.gridx = 9;   c.weightx = 1.0;
    gridbag.setConstraints(glue,c);
    pane.add(glue);


    JLabel label=null;
    c.gridheight=1;
    c.weightx=0.0;

    label=PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Initiative"));
    c.gridx=1;  c.gridy=0;
    gridbag.setConstraints(label,c);
    pane.add(label);
    _initiativeLabel=PlayerPanelsCommon.buildCharacValueLabel();
    c.gridx=2;
    gridbag.setConstraints(_initiativeLabel,c);
    pane.add(_initiativeLabel);

    label=PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Dodge"));
    c.gridx=4; c.gridy=0;
    gridbag.setConstraints(label,c);
    pane.add(label);
    _dodgeLabel=PlayerPanelsCommon.buildCharacValueLabel();
    c.gridx=5;
    gridbag.setConstraints(_dodgeLabel,c);
    pane.add(_dodgeLabel);

    label=PlayerPanelsCommon.buildCharacNameLabel(UbClient.LOCALES.getString("player.Interception"));
    c.gridx=7; c.gridy=0;
    gridbag.setConstraints(label,c);
    pane.add(label);
    _interceptLabel=PlayerPanelsCommon.buildCharacValueLabel();
    c.gridx=8;
    gridbag.setConstraints(_interceptLabel,c);
    pane.add(_interceptLabel);

    return pane;
  }

}
