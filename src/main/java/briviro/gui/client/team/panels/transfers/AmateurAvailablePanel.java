/*
 * Shows one amateur player at a time from a table model handed in by the caller. It has a name
 * title, three tabs for general data, characteristics and status, and back, return and next
 * buttons. A single static instance is reused while the main panel stays the same; getInstance
 * sets the model and start row, then calls reinit, which fills every view and selects the first
 * tab. The previous and next buttons move the row index and call display, which refreshes the
 * views and enables each button only while a neighbouring row exists.
 */
package briviro.gui.client.team.panels.transfers;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.table.TableModel;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamBackAction;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.client.team.panels.common.PlayerGeneralPanel;
import briviro.gui.client.team.panels.common.PlayerStatusPanel;
import briviro.gui.client.team.panels.common.PlayerUnknownCharacteristicsPanel;
import briviro.xml.XmlPlayerUnknownBasicIF;

public class AmateurAvailablePanel
    extends TeamActionPanel
    implements ActionListener
{
    public static final String ID = "AmateurAvailablePanel";

    /**
     * Shared across calls, and replaced whenever getInstance receives a different main panel.
     */
    private static AmateurAvailablePanel _instance;

    /**
     * Static, so each getInstance call replaces it; getPlayer and getNbPlayers of the shared
     * instance read it.
     */
    private static TableModel _playersModel;

    /**
     * Row in _playersModel of the shown player; the button enabling in display keeps it between 0
     * and the row count minus 1.
     */
    private int _playerIndex;

    private JLabel _nameLabel;

    private JTabbedPane _tpane;

    private JButton _lastPlayerBtn;

    private JButton _nextPlayerBtn;

    private PlayerGeneralPanel _generalPanel;

    private PlayerUnknownCharacteristicsPanel _characsPanel;

    private PlayerStatusPanel _statusPanel;

    /**
     * params must hold an Integer start row at index 0 and a TableModel at index 1; a shorter
     * array or wrong types throw. The panel is built once per main panel, and later calls with
     * it only swap the back target, model and row.
     */
    public static final AmateurAvailablePanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane, Object[] params)
    {
        if (_instance != null && _instance._mainPanel == mainPanel)
        {
            _instance._lastPane = lastPane;
        }
        else
        {
            // Built for this main panel, so the panel stays bound to it.
            _instance = new AmateurAvailablePanel(mainPanel, lastPane);
        }

        // The model must be set before reinit, because display reads the player from it.
        int index = ((Integer) params[0]).intValue();
        _playersModel = (TableModel) params[1];

        _instance._playerIndex = index;
        _instance.reinit();

        return _instance;
    }
    private AmateurAvailablePanel(TeamMainPanel mainPanel, TeamActionPanel lastPane)
    {
        super(mainPanel, lastPane);

        initLayout();
    }

    public void reinit()
    {
        display();
        // Opening a player always starts on the first tab, while the arrow buttons call only
        // display and so keep the current tab.
        this._tpane.setSelectedIndex(0);
    }

    private void display()
    {
        this._nameLabel.setText(getPlayer().getName());

        // Example: with 3 rows at index 2, back is enabled and next is disabled because 3 < 3 is
        // false.
        this._lastPlayerBtn.setEnabled(this._playerIndex > 0);
        this._nextPlayerBtn.setEnabled(this._playerIndex + 1 < getNbPlayers());

        this._generalPanel.setPlayer(getPlayer());
        this._characsPanel.setPlayer(getPlayer());
        this._statusPanel.setPlayer(getPlayer());
    }

    /**
     * Stacks the title, the tabs, a 5-pixel strut, the buttons and another strut in one column.
     * Only the tabs get vertical weight, so they take all the extra height.
     */
    private void initLayout()
    {
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        this.setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0;

        // Title

        this._nameLabel = TeamActionPanel.createTitlePanel(this, " ", gridbag, c);

        // Tabbed Pane

        JTabbedPane tpane = buildPlayerTabbedPane();
        c.weighty = 1.0;
        gridbag.setConstraints(tpane, c);
        this.add(tpane);

        // Space

        Component strut;
        strut = Box.createVerticalStrut(5);
        c.weighty = 0.0;
        gridbag.setConstraints(strut, c);
        this.add(strut);

        // Button Panel

        JPanel pane = buildButtonPanel();
        c.weighty = 0;
        gridbag.setConstraints(pane, c);
        this.add(pane);

        // Space

        strut = Box.createVerticalStrut(5);
        c.weighty = 0.0;
        gridbag.setConstraints(strut, c);
        this.add(strut);
    }

    /**
     * Places the back, return and next buttons between glue components of weight 1, so spare width
     * is shared evenly and the buttons keep their natural size.
     */
    private JPanel buildButtonPanel()
    {
        JPanel pane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.CENTER;

        // Glue

        Component glue = Box.createGlue();
        c.weightx = 1.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);

        // ---- Back player button

        this._lastPlayerBtn = new JButton(new ImageIcon(ImageLoader.getBackBtnImage()));
        this._lastPlayerBtn.setPressedIcon(new ImageIcon(ImageLoader.getBackPressedBtnImage()));
        this._lastPlayerBtn.setOpaque(false);
        // Both arrow buttons report to actionPerformed, which tells them apart by event source.
        this._lastPlayerBtn.addActionListener(this);
        c.weightx = 0.0;
        gridbag.setConstraints(this._lastPlayerBtn, c);
        pane.add(this._lastPlayerBtn);

        // Glue

        glue = Box.createGlue();
        c.weightx = 1.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);

        // ---- Back button

        JButton btn = new JButton(TeamBackAction.getAction(this._mainPanel, this._lastPane));
        c.weightx = 0;
        gridbag.setConstraints(btn, c);
        pane.add(btn);

        // Glue

        glue = Box.createGlue();
        c.weightx = 1.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);

        // ---- Next player button

        this._nextPlayerBtn = new JButton(new ImageIcon(ImageLoader.getNextBtnImage()));
        this._nextPlayerBtn.setPressedIcon(new ImageIcon(ImageLoader.getNextPressedBtnImage()));
        this._nextPlayerBtn.setOpaque(false);
        this._nextPlayerBtn.addActionListener(this);
        c.weightx = 0.0;
        gridbag.setConstraints(this._nextPlayerBtn, c);
        pane.add(this._nextPlayerBtn);

        // Glue

        glue = Box.createGlue();
        c.weightx = 1.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);

        return pane;

    }

    private JTabbedPane buildPlayerTabbedPane()
    {
        this._tpane = new JTabbedPane();

        // General

        this._generalPanel = new PlayerGeneralPanel(null);
        this._tpane.addTab(UbClient.LOCALES.getString("player.General"), this._generalPanel);

        // Characteristics

        this._characsPanel = new PlayerUnknownCharacteristicsPanel();
        this._tpane.addTab(UbClient.LOCALES.getString("player.Characteristics"), this._characsPanel);

        // Status

        this._statusPanel = new PlayerStatusPanel();
        this._tpane.addTab(UbClient.LOCALES.getString("player.Status"), this._statusPanel);

        return this._tpane;

    }

    private XmlPlayerUnknownBasicIF getPlayer()
    {
        // Column -1 asks the model for the whole row object rather than a cell; the model must
        // return an XmlPlayerUnknownBasicIF there, or the cast fails.
        return (XmlPlayerUnknownBasicIF) _playersModel.getValueAt(this._playerIndex, -1);
    }

    private int getNbPlayers()
    {
        return _playersModel.getRowCount();
    }

    public void actionPerformed(ActionEvent  e)
    {
        // No bounds check is needed here: display disables a button once its neighbouring row is
        // missing, so the index stays valid.
        if (e.getSource().equals(this._lastPlayerBtn))
        {
            this._playerIndex--;
            display();
        }
        else if (e.getSource().equals(this._nextPlayerBtn))
        {
            this._playerIndex++;
            display();
        }
    }

}
