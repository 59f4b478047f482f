/*
 * Builds a Swing panel that shows the team's logo, its home and away colours and the manager's
 * name and email, stacked in a vertical GridBagLayout. The constructor must build the layout
 * before refreshManagerData, because that method writes into labels created during layout; only
 * then does the panel register as a change listener on the misc orders. Edits to the colour fields
 * reach refreshColors through document listeners, and it stores both colours in the misc orders
 * only when they are far enough apart. stateChanged handles two event sources: email edits are
 * written into the report's manager identity, and misc-order changes reload the shown values with
 * _loading set, so the reloaded colours are not written back.
 */
package briviro.gui.client.team.panels.team;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lefebvre.tools.graphics.ColorTextField;
import lefebvre.tools.graphics.EditableLabel;

import briviro.GameTools;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamNewScreenAction;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.team.XmlIdentityIF;
import briviro.xml.team.XmlManagerIF;

public class TeamInformationsPanel extends TeamActionPanel implements ChangeListener {

    public static final String ID = "TeamInformationsPanel";

    /**
     * Holds one panel at a time; it is replaced whenever getInstance receives a different main
     * panel.
     */
    private static TeamInformationsPanel _instance;

    /**
     * Single shared instance per main panel. Later calls with it only replace the pane to
     * return to.
     */
    public static final TeamInformationsPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
        // The main panels are compared by reference, so only the same TeamMainPanel object reuses
        // the panel; a different one builds a new panel and drops the previous one from the static
        // field.
        if (_instance != null && _instance._mainPanel == mainPanel) {
            _instance._lastPane = lastPane;
            return _instance;
        }
        _instance = new TeamInformationsPanel(mainPanel, lastPane);
        return _instance;
    }

    private XmlManagerIF _data;
    private JButton _logoBtn;
    private JLabel _nameLabel;
    private EditableLabel _emailLabel;
    private JTextField _homeColorField;
    private JLabel _homeColorLabel;
    private JTextField _awayColorField;
    private JLabel _awayColorLabel;

    private JLabel _colorErrorLabel;

    private TeamInformationsPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
        super(mainPanel, lastPane);
        _data = mainPanel.getReport().getTeam().getXmlManager();
        // Must run before refreshManagerData, which sets text on _nameLabel and _emailLabel, and
        // those are only created here.
        initLayout();
        refreshManagerData();
        // Registering last means a misc-order change cannot call stateChanged before the fields it
        // rewrites exist.
        _mainPanel.getOrderFile().getMiscOrders().addChangeListener(this);
    }

    private void initLayout() {
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        setLayout(gridbag);

        // ----------------------------------------------------------- Titre
        c.fill = GridBagConstraints.BOTH;
        // With REMAINDER, every section fills a whole row, so the sections stack top to bottom in
        // the order they are added; fill and weightx carry over to each section because the same
        // constraints object is reused.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1;
        createTitlePanel(this, UbClient.LOCALES.getString("team.Informations"), gridbag, c); //$NON-NLS-1$

        // ----------------------------------------------------------- Logo
        JPanel pane = buildLogoPanel();
        c.weighty = 0;
        gridbag.setConstraints(pane, c);
        add(pane);

        // ----------------------------------------------------------- Colors
        pane = buildColorsPanel();
        c.weighty = 0;
        gridbag.setConstraints(pane, c);
        add(pane);

        // ----------------------------------------------------------- ManagerInfo
        pane = buildManagerInfoPanel();
        c.weighty = 0;
        gridbag.setConstraints(pane, c);
        add(pane);

        // ----------------------------------------------------------- Espace blanc
        Component glue = Box.createGlue();
        // The sections have weighty 0 and this glue has weighty 1, so it takes all the spare
        // height and keeps the sections packed at the top.
        c.weighty = 1;
        gridbag.setConstraints(glue, c);
        add(glue);
    }

    private JPanel buildManagerInfoPanel() {
        JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("team.Manager")); //$NON-NLS-1$
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);
        c.insets = new Insets(5, 5, 5, 5);
        c.fill = GridBagConstraints.BOTH;

        c.gridwidth = 1;
        c.weighty = 1.;
        // An 80-pixel strut spans both rows in column 0 and indents the name and email rows; the
        // colours panel uses the same strut width, so its rows line up with these.
        Component strut = Box.createHorizontalStrut(80);
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 0.;
        c.gridheight = 2;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        JLabel label = new JLabel(UbClient.LOCALES.getString("team.ManagerName") + ": "); //$NON-NLS-1$ //$NON-NLS-2$
        c.gridx = 1;
        c.gridy = 0;
        c.weightx = 0.;
        c.gridheight = 1;
        gridbag.setConstraints(label, c);
        pane.add(label);

        // A single space rather than empty text keeps the label one line high until
        // refreshManagerData fills it.
        _nameLabel = new JLabel(" "); //$NON-NLS-1$
        c.gridx = 2;
        c.gridy = 0;
        c.weightx = 0.;
        gridbag.setConstraints(_nameLabel, c);
        pane.add(_nameLabel);

        label = new JLabel(UbClient.LOCALES.getString("team.email") + ": "); //$NON-NLS-1$ //$NON-NLS-2$
        c.gridx = 1;
        c.gridy = 1;
        c.weightx = 0.;
        c.gridheight = 1;
        gridbag.setConstraints(label, c);
        pane.add(label);

        _emailLabel = new EditableLabel(""); //$NON-NLS-1$
        // This panel listens to the email label; stateChanged tells these events apart from
        // misc-order events by comparing the event source.
        _emailLabel.addChangeListener(this);
        c.gridx = 2;
        c.gridy = 1;
        c.weightx = 0;
        gridbag.setConstraints(_emailLabel, c);
        pane.add(_emailLabel);

        Component glue = Box.createGlue();
        c.gridx = 3;
        c.gridy = 0;
        // Only this column has horizontal weight, so all spare width goes here and the labels stay
        // at the left.
        c.weightx = 1;
        c.gridheight = 2;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
        return pane;
    }

    private JPanel buildColorsPanel() {
        // This label is used only to borrow the default font and foreground for the description
        // area below, and is then replaced.
        JLabel label = new JLabel();
        JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("team.Colors")); //$NON-NLS-1$
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);
        c.insets = new Insets(5, 5, 5, 5);
        c.fill = GridBagConstraints.BOTH;

        Component strut = Box.createHorizontalStrut(80);
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 0.;
        c.weighty = 100;
        c.gridwidth = 1;
        c.gridheight = 4;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        JTextArea area = new JTextArea(3, 40);
        area.setText(UbClient.LOCALES.getString("team.colorsDesc")); //$NON-NLS-1$
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setDisabledTextColor(label.getForeground());
        // The area is disabled so it cannot be edited, and its disabled text colour is set to the
        // label foreground so the text does not show greyed; together with wrapping and no
        // background, this makes the area read as a multi-line label.
        area.setEnabled(false);
        area.setFont(label.getFont());
        area.setOpaque(false);
        c.gridx = 1;
        c.gridy = 0;
        c.weightx = 0.;
        c.weighty = 0.;
        c.gridwidth = 5;
        c.gridheight = 1;
        gridbag.setConstraints(area, c);
        pane.add(area);

        boolean enabled = false;
        int day = _mainPanel.getReport().getGeneral().getCurrentDay();
        // The colour fields are editable only when the current day is 0 or at least 11; for
        // example, on day 5 both fields are read-only.
        if (day == 0 || day >= 11) {
            enabled = true;
        }

        label = new JLabel(UbClient.LOCALES.getString("team.HomeColor")); //$NON-NLS-1$
        c.gridx = 1;
        c.gridy = 1;
        c.weightx = 1.0;
        c.weighty = 0.;
        c.gridwidth = 1;
        c.gridheight = 1;
        gridbag.setConstraints(label, c);
        pane.add(label);

        strut = Box.createHorizontalStrut(20);
        c.gridx = 2;
        c.weightx = 1.;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        _homeColorField = new ColorTextField(_mainPanel.getReport().getTeam().getHomeColor());
        _homeColorField.setEnabled(enabled);
        // The listener is attached after the field gets its initial text, so the initial value
        // triggers nothing; refreshColors at the end of the build paints the swatches instead.
        _homeColorField.getDocument().addDocumentListener(new DocumentListener() {

            public void insertUpdate(DocumentEvent arg0) {
                // Only a six-character value triggers a refresh; for example, typing "FF00" fires
                // nothing, and the sixth character fires refreshColors, which reads both fields.
                if (_homeColorField.getText().length() == 6) {
                    refreshColors();
                }
            }

            public void removeUpdate(DocumentEvent arg0) {
                if (_homeColorField.getText().length() == 6) {
                    refreshColors();
                }

            }

            public void changedUpdate(DocumentEvent arg0) {
                if (_homeColorField.getText().length() == 6) {
                    refreshColors();
                }

            }

        });
        c.gridx = 3;
        c.weightx = 0.;
        gridbag.setConstraints(_homeColorField, c);
        pane.add(_homeColorField);

        strut = Box.createHorizontalStrut(20);
        c.gridx = 4;
        c.weightx = 1.;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        _homeColorLabel = new JLabel(" "); //$NON-NLS-1$
        _homeColorLabel.setOpaque(true);
        _homeColorLabel.setBorder(_homeColorField.getBorder());
        Dimension size = _homeColorLabel.getPreferredSize();
        // The swatch becomes a square with its side equal to its preferred height. Minimum,
        // maximum and preferred size are all set, so GridBagLayout keeps it square even when space
        // is short.
        size.setSize(size.height, size.height);
        _homeColorLabel.setMinimumSize(size);
        _homeColorLabel.setMaximumSize(size);
        _homeColorLabel.setPreferredSize(size);
        c.gridx = 5;
        c.weightx = 0.;
        gridbag.setConstraints(_homeColorLabel, c);
        pane.add(_homeColorLabel);

        label = new JLabel(UbClient.LOCALES.getString("team.AwayColor")); //$NON-NLS-1$
        c.gridx = 1;
        c.gridy = 2;
        c.weightx = 1.;
        c.weighty = 0.;
        c.gridwidth = 1;
        c.gridheight = 1;
        gridbag.setConstraints(label, c);
        pane.add(label);

        strut = Box.createHorizontalStrut(20);
        c.gridx = 2;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        // The away field is set up like the home field and shares the same enable rule and length
        // check.
        _awayColorField = new ColorTextField(_mainPanel.getReport().getTeam().getAwayColor());
        c.weightx = 0.;
        _awayColorField.setEnabled(enabled);
        _awayColorField.getDocument().addDocumentListener(new DocumentListener() {

            public void insertUpdate(DocumentEvent arg0) {
                if (_awayColorField.getText().length() == 6) {
                    refreshColors();
                }
            }

            public void removeUpdate(DocumentEvent arg0) {
                if (_awayColorField.getText().length() == 6) {
                    refreshColors();
                }

            }

            public void changedUpdate(DocumentEvent arg0) {
                if (_awayColorField.getText().length() == 6) {
                    refreshColors();
                }

            }

        });
        c.gridx = 3;
        gridbag.setConstraints(_awayColorField, c);
        pane.add(_awayColorField);

        strut = Box.createHorizontalStrut(20);
        c.weightx = 1.0F;
        c.gridx = 4;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        _awayColorLabel = new JLabel(" "); //$NON-NLS-1$
        _awayColorLabel.setOpaque(true);
        _awayColorLabel.setBorder(_awayColorField.getBorder());
        // It reuses the home swatch's Dimension, so both swatches are the same square size.
        _awayColorLabel.setMinimumSize(size);
        _awayColorLabel.setMaximumSize(size);
        _awayColorLabel.setPreferredSize(size);
        c.weightx = 0;
        c.gridx = 5;
        gridbag.setConstraints(_awayColorLabel, c);
        pane.add(_awayColorLabel);

        // When there is no error this label holds a single space rather than nothing, so its row
        // keeps its height and the layout does not jump when an error appears.
        _colorErrorLabel = new JLabel(" "); //$NON-NLS-1$
        _colorErrorLabel.setForeground(Color.red);
        c.gridx = 1;
        c.gridy = 3;
        c.weightx = 0.;
        c.weighty = 0;
        c.gridwidth = 5;
        c.gridheight = 1;
        gridbag.setConstraints(_colorErrorLabel, c);
        pane.add(_colorErrorLabel);

        Component glue = Box.createGlue();
        c.gridx = 6;
        c.gridy = 0;
        // Column 6 has weight 100 against 1 for each of columns 1, 2 and 4, so it takes 100/103 of
        // the spare width and keeps the colour rows compact at the left.
        c.weightx = 100;
        c.gridheight = 4;
        gridbag.setConstraints(glue, c);
        pane.add(glue);

        // Paints both swatches once all the colour widgets exist. Because _loading is false here,
        // this call also stores the team's current colours in the misc orders when they are far
        // enough apart.
        refreshColors();
        return pane;
    }

    private JPanel buildLogoPanel() {
        JLabel label = new JLabel();
        JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("team.Logo")); //$NON-NLS-1$
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);
        c.insets = new Insets(5, 5, 5, 5);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.CENTER;

        // Glue with equal weight 50 on both sides of column 1 centres the description and the logo
        // button horizontally.
        Component strut = Box.createGlue();
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 50;
        c.weighty = 100;
        c.gridheight = 2;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        label = new JLabel(UbClient.LOCALES.getString("team.LogoDesc")); //$NON-NLS-1$
        label.setHorizontalAlignment(SwingConstants.CENTER);
        c.gridx = 1;
        c.gridy = 0;
        c.weightx = 0;
        c.weighty = 100;
        c.gridheight = 1;
        gridbag.setConstraints(label, c);
        pane.add(label);

        _logoBtn = new JButton(""); //$NON-NLS-1$
        // The button's action comes from TeamNewScreenAction with the "TeamLoadLogoPanel" id.
        // setAction reconfigures the button from the action, so the logo icon has to be set
        // afterwards to stay in place.
        _logoBtn.setAction(TeamNewScreenAction.getAction(_mainPanel, null, "TeamLoadLogoPanel")); //$NON-NLS-1$
        if (_mainPanel.getReport().getLogo() != null) {
            _logoBtn.setIcon(new ImageIcon(_mainPanel.getReport().getLogo()));
        }
        _logoBtn.setOpaque(false);
        _logoBtn.setBorder(UIManager.getBorder("TextField.border")); //$NON-NLS-1$
        // The button is fixed at 120×120 by setting its minimum, maximum and preferred sizes.
        // Without a logo it shows no icon.
        Dimension size = new Dimension(120, 120);
        _logoBtn.setMinimumSize(size);
        _logoBtn.setMaximumSize(size);
        _logoBtn.setPreferredSize(size);
        c.gridx = 1;
        c.gridy = 1;
        c.weightx = 0;
        c.weighty = 0;
        c.gridheight = 1;
        gridbag.setConstraints(_logoBtn, c);
        pane.add(_logoBtn);

        strut = Box.createGlue();
        c.gridx = 2;
        c.gridy = 0;
        c.weightx = 50;
        c.weighty = 100;
        c.gridheight = 2;
        gridbag.setConstraints(strut, c);
        pane.add(strut);
        return pane;
    }

    private void refreshColors() {
        // The swatches are repainted before the _loading check, so a reload from the misc orders
        // still updates them.
        _homeColorLabel.setBackground(GameTools.getColor(_homeColorField.getText()));
        _awayColorLabel.setBackground(GameTools.getColor(_awayColorField.getText()));

        // While stateChanged is reloading the fields, nothing is stored, so the values just read
        // from the report are not echoed back into the misc orders.
        if (_loading) return;

        int distance = GameTools.getColorsDistance(_homeColorField.getText(), _awayColorField.getText());
        // Both colours are stored together, and only when their GameTools distance is at least
        // 200. Below that, nothing is stored and the error text is shown, so the misc orders keep
        // the last accepted pair.
        if (distance >= 200) {
            _mainPanel.getOrderFile().getMiscOrders().setHomeColor(_homeColorField.getText());
            _mainPanel.getOrderFile().getMiscOrders().setAwayColor(_awayColorField.getText());
            _colorErrorLabel.setText(" "); //$NON-NLS-1$
        } else {
            _colorErrorLabel.setText(UbClient.LOCALES.getString("team.colorsError")); //$NON-NLS-1$
        }
    }

    private void refreshManagerData() {
        // The manager is read again from the report on each call instead of using _data, so a
        // reloaded report is reflected.
        XmlManagerIF manager = _mainPanel.getReport().getTeam().getXmlManager();
        XmlIdentityIF identity = manager.getXmlIdentity();
        _nameLabel.setText(manager.getName());
        _emailLabel.setText(identity.getEmail());
    }

    /**
     * This flag is true only while stateChanged rewrites the colour fields; refreshColors checks
     * it to skip storing.
     */
    private boolean _loading = false;

    /**
     * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
     */
    public void stateChanged(ChangeEvent e) {
        if (_emailLabel.equals(e.getSource())) {
            String value = _emailLabel.getText();
            // The email goes straight into the report's manager identity, not into the misc
            // orders.
            _mainPanel.getReport().getTeam().getXmlManager().getXmlIdentity().setEmail(value);
            return;
        }

        if (_mainPanel.getOrderFile().getMiscOrders().equals(e.getSource())) {
            refreshManagerData();
            // The flag is set before the setText calls, whose document events reach refreshColors,
            // and cleared after them.
            _loading = true;
            // If there is no logo, the button keeps whatever icon it already had.
            if (_mainPanel.getReport().getLogo() != null) {
                _logoBtn.setIcon(new ImageIcon(_mainPanel.getReport().getLogo()));
            }
            _homeColorField.setText(_mainPanel.getReport().getTeam().getHomeColor());
            _awayColorField.setText(_mainPanel.getReport().getTeam().getAwayColor());
            _loading = false;
            return;
        }
    }

}
