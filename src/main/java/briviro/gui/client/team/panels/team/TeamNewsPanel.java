/*
 * Shows the team's latest news as a selectable list, built from the main panel's report, above a
 * read-only text area with the details of the chosen entry. The constructor lays the panel out
 * once, and getInstance hands back that same panel while the main panel stays the same. When the
 * list selection changes, valueChanged reads the selected event from the list model and puts the
 * model's long comment for it into the text area.
 */
package briviro.gui.client.team.panels.team;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.events.XmlEventIF;

public class TeamNewsPanel extends TeamActionPanel implements ListSelectionListener
{
	// Identificator
	public static final String ID="TeamNewsPanel";

	// Single Instance
	private static TeamNewsPanel _instance;
	/**
	 * Single instance per main panel: its first call builds the panel. Later calls with it only
	 * replace _lastPane, so the list keeps the report it was built with.
	 */
	public static final TeamNewsPanel getInstance(TeamMainPanel mainPanel,
												  TeamActionPanel lastPane)
	{
		// The check is on identity: a different TeamMainPanel object, even an equal one, gets a
		// new panel, and that new panel replaces the one held in the static field.
		if (_instance!=null && _instance._mainPanel == mainPanel)
			_instance._lastPane=lastPane;
		else
			_instance=new TeamNewsPanel(mainPanel,lastPane);
		return _instance;
	}

	// Private attributes
	private JTextArea _newsArea;
	private JList _list;

	private TeamNewsListModel _listModel;

	// Private constructor
	private TeamNewsPanel(TeamMainPanel mainPanel,TeamActionPanel lastPane)
	{
		// super must run first so that _mainPanel is set before buildNewsListPanel reads the
		// report from it.
		super(mainPanel,lastPane);
		initLayout();
	}

	// Layout initialization
	private void initLayout()
	{
		GridBagLayout gridbag=new GridBagLayout();
		GridBagConstraints c=new GridBagConstraints();
		setLayout(gridbag);
		c.fill=GridBagConstraints.BOTH;
		c.gridwidth=GridBagConstraints.REMAINDER;
		c.weightx=1;

		// Title panel
		TeamActionPanel.createTitlePanel(this,
				UbClient.LOCALES.getString("team.Infos"),gridbag,c);

		// News panel
		JPanel pane=buildNewsPanel();
		// The news panel gets no vertical weight and the glue below it gets all of it, so the news
		// stays at its preferred height at the top while any extra height goes under it.
		c.weighty=0;
		gridbag.setConstraints(pane,c);
		add(pane);

		// Glue
		Component glue=Box.createGlue();
		c.weighty=1;
		gridbag.setConstraints(glue,c);
		add(glue);
	}

	// News panel
	private JPanel buildNewsPanel()
	{
		JPanel pane=UbComponentsFactory.createTitledPanel(
			UbClient.LOCALES.getString("team.LastNews"));
		GridBagLayout gridbag=new GridBagLayout();
		GridBagConstraints c=new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill=GridBagConstraints.BOTH;
		c.gridwidth=GridBagConstraints.REMAINDER;
		c.insets=new Insets(5,5,5,5);
		c.weightx=1;

		// Because gridwidth is REMAINDER, each sub-panel takes a row of its own, with the list
		// above the details.
		JPanel sub=buildNewsListPanel();
		gridbag.setConstraints(sub,c);
		pane.add(sub);
		sub=buildNewsDetailPanel();
		gridbag.setConstraints(sub,c);
		pane.add(sub);

		return pane;
	}

	// list panel
	private JPanel buildNewsListPanel()
	{
		JPanel pane=new JPanel();
		GridBagLayout gridbag=new GridBagLayout();
		GridBagConstraints c=new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill=GridBagConstraints.BOTH;
		c.insets=new Insets(5,5,5,5);

		Component glue=Box.createGlue();
		// The weights 40/20/40 split extra width between the glues and the list: with 100 spare
		// pixels, the scroll pane gets 20 and each side gets 40, which keeps the list centred.
		c.weightx=40;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		_listModel=new TeamNewsListModel(_mainPanel.getReport());
		_list=new JList(_listModel);
		_list.setCellRenderer(new TeamInfosListCellRenderer(_listModel));
		// With a prototype of 40 characters, the list sizes its cells from that one string and
		// does not measure every entry. Together with five visible rows, this gives the scroll
		// pane a fixed preferred size.
		_list.setPrototypeCellValue("1234567890123456789012345678901234567890");
		_list.setVisibleRowCount(5);
		_list.addListSelectionListener(this);
		JScrollPane spane=new JScrollPane(_list);
		spane.setSize(spane.getPreferredSize());
		// Setting the minimum to the preferred size stops GridBagLayout from shrinking the list
		// below five rows of 40 characters when space is short.
		spane.setMinimumSize(spane.getPreferredSize());
		spane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		c.weightx=20;
		gridbag.setConstraints(spane,c);
		pane.add(spane);

		glue=Box.createGlue();
		c.weightx=40;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		return pane;
	}

	// Details panel
	private JPanel buildNewsDetailPanel()
	{
		JPanel pane=new JPanel();
		GridBagLayout gridbag=new GridBagLayout();
		GridBagConstraints c=new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill=GridBagConstraints.BOTH;
		c.insets=new Insets(5,5,5,5);

		Component glue=Box.createGlue();
		c.gridx=0;
		c.gridy=0;
		// The detail grid has three columns: glue spanning both rows in column 0, the label over
		// the text area in column 1, and glue in column 2. With equal weights on the two glues,
		// the detail block is centred.
		c.gridheight=2;
		c.weightx=1;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		JLabel label=new JLabel(UbClient.LOCALES.getString("team.NewsDetails"));
		c.gridx=1;
		c.gridy=0;
		c.gridheight=1;
		c.weightx=0;
		gridbag.setConstraints(label,c);
		pane.add(label);

		_newsArea=new JTextArea(10,40);
		_newsArea.setLineWrap(true);
		_newsArea.setWrapStyleWord(true);
		// When disabled, the area can't be edited, so its text changes only through valueChanged.
		_newsArea.setEnabled(false);
		// This gives the text area the label's font, so the details match the caption above them.
		_newsArea.setFont(label.getFont());
		_newsArea.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
		JScrollPane spane=new JScrollPane(_newsArea);
		spane.setSize(spane.getPreferredSize());
		spane.setMinimumSize(spane.getPreferredSize());
		c.gridx=1;
		c.gridy=1;
		c.gridheight=1;
		c.weightx=0;
		gridbag.setConstraints(spane,c);
		pane.add(spane);

		glue=Box.createGlue();
		c.gridx=2;
		c.gridy=0;
		c.gridheight=2;
		c.weightx=1;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		return pane;
	}

	// Selection listener
	public void valueChanged(ListSelectionEvent e)
	{
		// The index is -1 when no entry is selected, for example after the selection is cleared,
		// and that empties the text area.
		int selected=_list.getSelectedIndex();
		if (selected<0)
			_newsArea.setText("");
		else
		{
			// The model's elements are cast to XmlEventIF, so the list model must hold only such
			// events.
			XmlEventIF xml=(XmlEventIF)_listModel.getElementAt(selected);
			_newsArea.setText(_listModel.getLongComment(xml));
		}
	}
}
