package briviro.gui.client.team.panels.options;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamBackAction;
import briviro.gui.client.team.panels.TeamActionPanel;

/**
 * An options screen: its settings above OK and Cancel. OK writes the settings to
 * ClientConfiguration and goes back; Cancel goes back without writing.
 */
abstract class OptionsPanel extends TeamActionPanel implements ActionListener {

	private JButton _okBtn;
	private JButton _cancelBtn;

	OptionsPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		super(mainPanel, lastPane);
	}

	/** Writes the settings shown to ClientConfiguration. */
	abstract void writeSettings();

	/**
	 * The title, the settings pane, a 50 px strut, then OK and Cancel. Only the last glue has
	 * weighty 1, so the content stays at the top.
	 */
	void initLayout(String titleKey, JPanel settings) {
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
		TeamActionPanel.createTitlePanel(this, UbClient.LOCALES.getString(titleKey), gridbag, c);

		gridbag.setConstraints(settings, c);
		add(settings);

		Component strut = Box.createVerticalStrut(50);
		c.weighty = 0.00;
		gridbag.setConstraints(strut, c);
		add(strut);

		JPanel pane = buildButtonsPanel();
		gridbag.setConstraints(pane, c);
		add(pane);

		Component glue = Box.createGlue();
		c.weighty = 1.0;
		gridbag.setConstraints(glue, c);
		add(glue);
	}

	/**
	 * OK and Cancel, centred between glues weighing 2, 1 and 2, and given the same size.
	 */
	private JPanel buildButtonsPanel() {
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.insets = new Insets(5, 5, 5, 5);

		Component glue = Box.createGlue();
		c.weightx = 2;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		_okBtn = new JButton(UbClient.LOCALES.getString("OK")); //$NON-NLS-1$
		_okBtn.addActionListener(this);
		c.weightx = 0.00;
		gridbag.setConstraints(_okBtn, c);
		pane.add(_okBtn);

		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		_cancelBtn = new JButton(UbClient.LOCALES.getString("Cancel")); //$NON-NLS-1$
		_cancelBtn.addActionListener(this);
		c.weightx = 0.00;
		gridbag.setConstraints(_cancelBtn, c);
		pane.add(_cancelBtn);

		glue = Box.createGlue();
		c.weightx = 2;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		Dimension size1 = _okBtn.getPreferredSize();
		Dimension size2 = _cancelBtn.getPreferredSize();
		Dimension size = new Dimension(Math.max(size1.width, size2.width), Math.max(size1.height, size2.height));
		_okBtn.setPreferredSize(size);
		_okBtn.setMinimumSize(size);
		_cancelBtn.setPreferredSize(size);
		_cancelBtn.setMinimumSize(size);

		return pane;
	}

	public void actionPerformed(ActionEvent e) {
		if (_okBtn.equals(e.getSource())) {
			writeSettings();
			TeamBackAction.getAction(_mainPanel, _lastPane).actionPerformed(e);
		}
		else if (_cancelBtn.equals(e.getSource())) {
			TeamBackAction.getAction(_mainPanel, _lastPane).actionPerformed(e);
		}
	}
}
