package briviro.gui.client.team.panels.options;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;

import briviro.gui.ClientConfiguration;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;

/**
 * Edits the client parameters kept in ClientConfiguration: full screen, replay speed (1 to 10)
 * and whether a replay comment is shown after or before its animation. The settings reach
 * briviro.ini only when the client exits (ExitAction stores them). Full screen is read at start-up
 * and the speed when the first replay opens, so a change shows from the next start.
 */
public class ClientParametersPanel extends OptionsPanel {

	public static final String ID = "ClientParametersPanel"; //$NON-NLS-1$

	private static ClientParametersPanel _instance = null;

	private JCheckBox _fullScreenCheck;
	private JSlider _speedSlider;
	private JRadioButton _commentsBeforeRadio;
	private JRadioButton _commentsAfterRadio;

	/**
	 * Built once per main panel; later calls with it only replace _lastPane.
	 * reinit runs on every call, so the controls always show the stored settings.
	 */
	public static final ClientParametersPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		if (_instance != null && _instance._mainPanel == mainPanel) {
			_instance._lastPane = lastPane;
		}
		else {
			_instance = new ClientParametersPanel(mainPanel, lastPane);
		}
		_instance.reinit();
		return _instance;
	}

	private ClientParametersPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		super(mainPanel, lastPane);
		initLayout("team.ClientParameters", buildParametersPanel());
	}

	/**
	 * Reloads every control from ClientConfiguration and drops unsaved edits.
	 */
	public void reinit() {
		_fullScreenCheck.setSelected(ClientConfiguration.isFullScreen());
		_speedSlider.setValue(ClientConfiguration.getVisualizatorSpeed());
		_commentsAfterRadio.setSelected(ClientConfiguration.getCommentsAfter());
		_commentsBeforeRadio.setSelected(!ClientConfiguration.getCommentsAfter());
	}

	/**
	 * Titled pane with the full screen box, the speed label and slider, then one radio button per
	 * row, indented by an 80 px strut and kept left by a glue column.
	 */
	private JPanel buildParametersPanel() {
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("Options")); //$NON-NLS-1$
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.insets = new Insets(5, 5, 5, 5);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.WEST;

		// Only used to copy the default label foreground onto the check box and radio buttons.
		JLabel label = new JLabel();

		Component strut = Box.createHorizontalStrut(80);
		c.gridx = 0;
		c.gridy = 0;
		c.gridheight = 4;
		c.weightx = 0.00;
		gridbag.setConstraints(strut, c);
		pane.add(strut);
		c.gridheight = 1;

		// Full screen
		_fullScreenCheck = new JCheckBox(UbClient.LOCALES.getString("options.FullScreen")); //$NON-NLS-1$
		_fullScreenCheck.setForeground(label.getForeground());
		c.gridx = 1;
		c.gridy = 0;
		c.gridwidth = 2;
		gridbag.setConstraints(_fullScreenCheck, c);
		pane.add(_fullScreenCheck);
		c.gridwidth = 1;

		// Replay speed, 1 the slowest and 10 the fastest
		label = new JLabel(UbClient.LOCALES.getString("options.ReplaySpeed")); //$NON-NLS-1$
		c.gridx = 1;
		c.gridy = 1;
		gridbag.setConstraints(label, c);
		pane.add(label);

		_speedSlider = new JSlider(1, 10);
		_speedSlider.setMajorTickSpacing(1);
		_speedSlider.setSnapToTicks(true);
		_speedSlider.setPaintTicks(true);
		_speedSlider.setPaintLabels(true);
		_speedSlider.setOpaque(false);
		c.gridx = 2;
		c.gridy = 1;
		gridbag.setConstraints(_speedSlider, c);
		pane.add(_speedSlider);

		// Comments before or after the animation
		_commentsBeforeRadio = new JRadioButton(UbClient.LOCALES.getString("options.CommentsBefore")); //$NON-NLS-1$
		_commentsBeforeRadio.setForeground(label.getForeground());
		_commentsBeforeRadio.setOpaque(false);
		_commentsAfterRadio = new JRadioButton(UbClient.LOCALES.getString("options.CommentsAfter")); //$NON-NLS-1$
		_commentsAfterRadio.setForeground(label.getForeground());
		_commentsAfterRadio.setOpaque(false);
		ButtonGroup group = new ButtonGroup();
		group.add(_commentsBeforeRadio);
		group.add(_commentsAfterRadio);

		c.gridx = 1;
		c.gridy = 2;
		c.gridwidth = 2;
		gridbag.setConstraints(_commentsBeforeRadio, c);
		pane.add(_commentsBeforeRadio);

		c.gridy = 3;
		gridbag.setConstraints(_commentsAfterRadio, c);
		pane.add(_commentsAfterRadio);
		c.gridwidth = 1;

		Component glue = Box.createGlue();
		c.gridx = 3;
		c.gridy = 0;
		c.gridheight = 4;
		c.weightx = 1.00;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	/**
	 * OK writes the three parameters.
	 */
	void writeSettings() {
		ClientConfiguration.setFullScreen(_fullScreenCheck.isSelected());
		ClientConfiguration.setVisualizatorSpeed(String.valueOf(_speedSlider.getValue()));
		ClientConfiguration.setCommentsAfter(_commentsAfterRadio.isSelected());
	}
}
