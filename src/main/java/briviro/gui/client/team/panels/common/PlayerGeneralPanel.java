/*
 * Shows a player's first name, last name, nickname and country in a label column beside a face
 * picture, and lets the nickname be edited when an orders object is supplied. The constructor
 * builds the grid once, and setPlayer then fills the labels and records the player; it can be
 * called again to show another player. An edit on the nickname label fires a change event, which
 * stateChanged turns into a nickname order keyed by the recorded player's code. Without orders,
 * the nickname label is disabled and the Edit button hidden, so the panel is read-only.
 */
package briviro.gui.client.team.panels.common;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.MiscOrdersIF;
import briviro.xml.XmlPlayerBasicIF;

public class PlayerGeneralPanel extends JPanel implements ChangeListener
{

  private JLabel _firstnameLabel;
  private JLabel _lastnameLabel;
  private NicknameLabel _nicknameLabel;

  private JButton _editNicknameButton;

  private JLabel _countryLabel;
  private PlayerFacePanel _facePanel;

  /**
   * Recorded by setPlayer. stateChanged reads its code, so setPlayer has to run before any
   * nickname change is reported.
   */
  private XmlPlayerBasicIF _player;
  /**
   * May be null. Null makes setPlayer disable the nickname label and hide the Edit button, and
   * skips the pending-nickname lookup.
   */
  private MiscOrdersIF _orders;
  




  public PlayerGeneralPanel(MiscOrdersIF inOrders)
  {
    _orders=inOrders;
    initLayout();
  }





  public void setPlayer(XmlPlayerBasicIF inPlayer)
  {
    _player=inPlayer;

    _firstnameLabel.setText(inPlayer.getFirstName());
    _lastnameLabel.setText(inPlayer.getLastName());

    // The flag image is looked up by country code. The label's country key is built as "country."
    // plus the code, so a code X yields the key "country.X".
    Image tmpIcon=ImageLoader.getMiniFlag(inPlayer.getCountry());
    if (tmpIcon!=null)
    {
      // With a flag, the text is a single space so the label keeps its text height, and the
      // localized country name moves to the tooltip.
      _countryLabel.setText(" ");
      _countryLabel.setIcon(new ImageIcon(ImageLoader.getMiniFlag(inPlayer.getCountry())));
      _countryLabel.setToolTipText(UbClient.LOCALES.getString(new StringBuffer("country.").append(inPlayer.getCountry()).toString()));
    }
    else
    {
      _countryLabel.setText(UbClient.LOCALES.getString(new StringBuffer("country.").append(inPlayer.getCountry()).toString()));
      // The icon and tooltip are cleared because the panel is reused across players; a previous
      // player's flag would otherwise stay beside this name.
      _countryLabel.setIcon(null);
      _countryLabel.setToolTipText(null);
    }

    _facePanel.setFace(inPlayer.getFaceKind(),inPlayer.getFaceNumber());

    String tmpNickname=null;
    // A pending nickname order for this player's code takes precedence over the stored nickname.
    // The stored one is used when there are no orders or no order for this code.
    if (_orders!=null) tmpNickname=_orders.getNicknameOrder(inPlayer.getCode());
    if (tmpNickname==null) tmpNickname=inPlayer.getNickName();

    _nicknameLabel.setText(tmpNickname);
    // Disabling the label also stops the Edit button's action, which checks isEnabled before
    // starting an edit.
    _nicknameLabel.setEnabled(_orders!=null);
    _editNicknameButton.setVisible(_orders!=null);

    _facePanel.setFace(inPlayer.getFaceKind(),inPlayer.getFaceNumber());
  }


  


  /**
   * Row 0 is a full-width 15-pixel strut. Rows 1 to 4 hold label/value pairs in columns 1 and 2,
   * with the Edit button in column 3 of the nickname row. Column 4 is glue that takes the extra
   * width, column 5 is the face panel spanning all four rows, and columns 0 and 6 are 50-pixel
   * margins. Glue in row 6 takes the extra height, so the content stays at the top.
   */
  private void initLayout()
  {
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    setLayout(gridbag);
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(5,5,5,5);
    c.weightx=0.0;


    Component strut = Box.createVerticalStrut(15);
    // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so this strut occupies the whole top
    // row.
    c.gridx = 0;  c.gridy = 0;  c.gridheight = 1;   c.gridwidth=0;   c.weightx = 1.0;
    gridbag.setConstraints(strut,c);
    add(strut);


    // The shared constraints object still holds the REMAINDER width from the strut, so it is reset
    // to 1 before the single-cell components are added.
    c.gridwidth=1;

    strut = Box.createHorizontalStrut(50);
    c.gridx = 0;    c.gridy = 1;    c.gridheight = 4;     c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    add(strut);

    JLabel label=null;
    c.gridheight=1;
    c.weightx=0.0;
    c.gridy=1;
    label=new JLabel(UbClient.LOCALES.getString("player.FirstName"));
    c.gridx=1;
    gridbag.setConstraints(label,c);
    add(label);
    _firstnameLabel=PlayerPanelsCommon.buildLongCharacNameLabel(" ");
    c.gridx=2;
    gridbag.setConstraints(_firstnameLabel,c);
    add(_firstnameLabel);

    c.gridy=2;
    label=new JLabel(UbClient.LOCALES.getString("player.LastName"));
    c.gridx=1;
    gridbag.setConstraints(label,c);
    add(label);
    _lastnameLabel=PlayerPanelsCommon.buildLongCharacNameLabel(" ");
    c.gridx=2;
    gridbag.setConstraints(_lastnameLabel,c);
    add(_lastnameLabel);

    c.gridy=3;
    label=new JLabel(UbClient.LOCALES.getString("player.Nickname"));
    c.gridx=1;
    gridbag.setConstraints(label,c);
    add(label);
    _nicknameLabel=new NicknameLabel(" ");
    // The panel listens to the nickname label; its change events arrive in stateChanged.
    _nicknameLabel.addChangeListener(this);
    c.gridx=2;
    gridbag.setConstraints(_nicknameLabel,c);
    add(_nicknameLabel);
    _editNicknameButton=new JButton(UbClient.LOCALES.getString("Edit"));
    _editNicknameButton.addActionListener(new ActionListener()
                                          {
                                            public void actionPerformed(ActionEvent evt)
                                            {
                                              if (_nicknameLabel.isEnabled()) _nicknameLabel.startEdit();
                                            }
                                          });
    c.gridx=3;
    gridbag.setConstraints(_editNicknameButton,c);
    add(_editNicknameButton);

    c.gridy=4;
    label=new JLabel(UbClient.LOCALES.getString("player.CountryDesc"));
    c.gridx=1;
    gridbag.setConstraints(label,c);
    add(label);
    _countryLabel=PlayerPanelsCommon.buildLongCharacNameLabel(" ");
    c.gridx=2;
    gridbag.setConstraints(_countryLabel,c);
    add(_countryLabel);

    Component glue = Box.createGlue();
    c.gridx = 4;  c.gridy = 1;  c.gridheight = 4;   c.weightx = 1.0;
    gridbag.setConstraints(glue,c);
    add(glue);

    c.weightx=0.0;
    _facePanel=new PlayerFacePanel();
    c.gridx=5;
    c.gridy=1;
    c.gridheight=4;
    gridbag.setConstraints(_facePanel,c);
    add(_facePanel);

    strut = Box.createHorizontalStrut(50);
    // A gridwidth of 0 (REMAINDER) makes this strut the last cell of rows 1 to 4.
    c.gridx = 6;  c.gridy = 1;  c.gridheight = 4; c.gridwidth=0;   c.weightx = 0.0;
    gridbag.setConstraints(strut,c);
    add(strut);



    glue = Box.createGlue();
    // Only this component has a nonzero weighty, so all spare height collects here, below the
    // player rows. gridwidth is still REMAINDER from the previous strut, so it spans the row.
    c.gridx = 0;  c.gridy = 6;  c.gridheight = 1;   c.weightx = 1.0;  c.weighty = 1.0;
    gridbag.setConstraints(glue,c);
    add(glue);

  }




  public void stateChanged(ChangeEvent e)
  {
    // Events from any other source are ignored.
    if (e.getSource().equals(_nicknameLabel))
    {
      // The Edit button starts an edit only while the label is enabled, and setPlayer enables it
      // only when _orders is present. The order carries the label's current text.
      _orders.issueNicknameOrder(_player.getCode(),_nicknameLabel.getText());
    }
  }



}
