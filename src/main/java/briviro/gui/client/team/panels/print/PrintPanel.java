/*
 * A Swing panel where the user picks a folder and a PDF file name, ticks which report pages to
 * include, and starts PDF generation. getInstance keeps one shared panel and reuses it while the
 * main panel stays the same. reinit copies the main panel's order file into the selector and the
 * name field. The file selector, the name field's document listener and reinit all end in refresh,
 * which enables Print only while the name field is not empty. On Print, actionPerformed builds the
 * target file and the list of page options and runs TeamGeneratePDFAction with them.
 */
package briviro.gui.client.team.panels.print;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Collection;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lefebvre.tools.graphics.fileselection.ExtensionFilenameFilter;
import lefebvre.tools.graphics.fileselection.FileSelectionEvent;
import lefebvre.tools.graphics.fileselection.FileSelectionListener;
import lefebvre.tools.graphics.fileselection.FileSelector;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamBackAction;
import briviro.gui.client.team.actions.TeamGeneratePDFAction;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.client.team.print.PDFFactory;
import briviro.gui.graphics.UbComponentsFactory;

public class PrintPanel extends TeamActionPanel implements FileSelectionListener, ActionListener {

	/** The Panel ID. **/
	public static final String	ID				= "PrintPanel";

	/**
	 * Only the first getInstance call for a gui builds the panel; later calls with it reuse it.
	 */
	private static PrintPanel	_instance;

	/**
	 * True only while reinit runs. If setSelectedFile notifies listeners, fileSelected sees this
	 * flag and skips, so it does not overwrite the name field that reinit is setting itself.
	 */
	private boolean				_init;

	private JPanel				_choosePanel;

	/**
	 * Builds the panel.
	 * 
	 * @param gui
	 *            the Main Panel.
	 * @param lastPane
	 *            the last action Panel.
	 */
	public PrintPanel(TeamMainPanel gui, TeamActionPanel lastPane) {
		super(gui, lastPane);
		// initLayout reads _mainPanel and _lastPane to build the Cancel button's back action, so
		// it runs after the super constructor.
		initLayout();
	}

	/**
	 * Displays the panel.
	 * 
	 * @param gui
	 *            the Main Panel.
	 * @param lastPane
	 *            the last action Panel.
	 * @return the panel.
	 */
	public static TeamActionPanel getInstance(TeamMainPanel gui, TeamActionPanel lastPane) {
		// On reuse for the same gui only the previous pane is replaced. Widgets, typed text and
		// page choices stay as they were.
		if (_instance != null && _instance._mainPanel == gui) {
			_instance._lastPane = lastPane;
			// The back action is rebuilt so that Cancel returns to the new previous pane. Swing's
			// setAction replaces the button text with the action's name, so the localized label is
			// set again right after.
			_instance._backButton.setAction(TeamBackAction.getAction(gui, lastPane));
			_instance._backButton.setText(UbClient.LOCALES.getString("Cancel"));
		} else {
			_instance = new PrintPanel(gui, lastPane);
		}
		// Runs on both paths, so the name field follows the current order file every time the
		// panel is shown.
		_instance.reinit();
		return _instance;
	}

	/**
	 * Reinitializes the component.
	 * 
	 */
	public void reinit() {
		_init = true;
		File file = _mainPanel.getOrderFile().getFile();
		// With no order file, the field keeps its earlier text, or stays empty on a new panel.
		if (file != null) {
			_fileselector.setSelectedFile(file);
			_filenameField.setText(file.getName());
			refresh();
		}
		_init = false;
	}

	/**
	 * Lays out one column with the message panel, file selector, name row and page checkboxes,
	 * each spanning the row through REMAINDER. Setting gridwidth to 1 then puts Print and Cancel
	 * side by side on the last row. The rows with weighty 1.0 share the extra height.
	 */
	private void initLayout() {
		// Init
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.CENTER;
		c.gridwidth = GridBagConstraints.REMAINDER;

		_messagePanel = buildMessagePanel();
		c.weighty = 0.0;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(_messagePanel, c);
		add(_messagePanel);

		File directory = new File(System.getProperty("user.dir"));
		FilenameFilter filter = new ExtensionFilenameFilter(".pdf");
		// The selector starts in the working directory and lists only files accepted by the ".pdf"
		// extension filter.
		_fileselector = new FileSelector(directory, filter);
		_fileselector.addFileSelectionListener(this);
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(_fileselector, c);
		add(_fileselector);

		JPanel panel = buildFilenamePanel();
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(panel, c);
		add(panel);

		_choosePanel = buildChoosePanel();
		c.weighty = 0.0;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(_choosePanel, c);
		add(_choosePanel);

		// Print
		_printButton = new JButton(UbClient.LOCALES.getString("Print"));
		_printButton.addActionListener(this);
		c.weighty = 1.0;
		c.fill = GridBagConstraints.NONE;
		c.gridwidth = 1;
		gridbag.setConstraints(_printButton, c);
		add(_printButton);

		// Back
		JButton btn = new JButton(TeamBackAction.getAction(_mainPanel, _lastPane));
		_backButton = btn;
		btn.setText(UbClient.LOCALES.getString("Cancel"));
		c.weighty = 1.0;
		c.fill = GridBagConstraints.NONE;
		c.gridwidth = 1;

		gridbag.setConstraints(btn, c);
		add(btn);

		// This must come last, because refresh uses the message labels, the name field and the
		// Print button. The field is still empty here, so Print starts disabled and the prompt to
		// select a file is shown.
		refresh();
	}

	// Choose
	private boolean[]	_selectedPages	= new boolean[8];
	/**
	 * These localized titles label the checkboxes and are also what actionPerformed passes to
	 * PDFFactory.getOption.
	 */
	private String[]	_titles			= { UbClient.LOCALES.getString("team.Team"),
			UbClient.LOCALES.getString("team.RookieCenter"), UbClient.LOCALES.getString("team.General"),
			UbClient.LOCALES.getString("team.Strategy"), UbClient.LOCALES.getString("team.TransferList"),
			UbClient.LOCALES.getString("team.Amateurs"), UbClient.LOCALES.getString("team.Rookies"),
			UbClient.LOCALES.getString("team.EndsOfContract") };
	private FileSelector	_fileselector;
	private JButton			_printButton;
	private JButton			_backButton;
	private JTextField		_filenameField;
	private JPanel			_messagePanel;
	private JLabel			_msgIcon;
	private JLabel			_msgText;

	/**
	 * Puts two checkboxes on each row in the order glue, box, glue, box, glue. The leading glue is
	 * added for even i, and the glue after an odd i takes REMAINDER to close the row, so the eight
	 * titles give four rows. Glue has weightx 33 and boxes 0, so spare width is spread around the
	 * boxes.
	 */
	private JPanel buildChoosePanel() {

		for (int i = 0; i < _titles.length; i++) {
			_selectedPages[i] = true;
		}

		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("print.GeneratedPages"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(2, 2, 2, 2);
		c.ipadx = 0;
		c.ipady = 0;
		for (int i = 0; i < _titles.length; i++) {
			if (i % 2 == 0) {
				Component glue = Box.createGlue();
				c.gridwidth = 1;
				c.weightx = 33;
				gridbag.setConstraints(glue, c);
				pane.add(glue);
			}

			JCheckBox box = new JCheckBox(_titles[i], _selectedPages[i]);
			// The flag and the box state stay in step only because both start true and each click
			// flips both.
			box.setAction(new selectAction(this, i));
			// setAction cleared the text with the action's null name, so the title is set again.
			box.setText(_titles[i]);
			c.gridwidth = 1;
			c.weightx = 0;
			gridbag.setConstraints(box, c);
			pane.add(box);

			Component glue = Box.createGlue();
			if (i % 2 == 0) {
				c.gridwidth = 1;
			} else {
				c.gridwidth = GridBagConstraints.REMAINDER;
			}
			c.weightx = 33;
			gridbag.setConstraints(glue, c);
			pane.add(glue);
		}

		return pane;
	}

	/**
	 * Centers the label and the 30-column name field between two glues that take all spare width.
	 */
	private JPanel buildFilenamePanel() {
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		// Label
		Component glue = Box.createGlue();
		c.weightx = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		c.weightx = 0.0;
		JLabel label = new JLabel(UbClient.LOCALES.getString("orders.Filename") + " ");
		gridbag.setConstraints(label, c);
		pane.add(label);

		// Field
		_filenameField = new JTextField();
		// Every edit calls refresh, including setText from fileSelected and reinit, so the Print
		// button follows the field contents.
		DocumentListener listener = new DocumentListener() {

			public void changedUpdate(DocumentEvent e) {
				refresh();
			}

			public void insertUpdate(DocumentEvent e) {
				refresh();
			}

			public void removeUpdate(DocumentEvent e) {
				refresh();
			}

		};
		_filenameField.getDocument().addDocumentListener(listener);
		_filenameField.setColumns(30);
		gridbag.setConstraints(_filenameField, c);
		pane.add(_filenameField);
		glue = Box.createGlue();
		c.weightx = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	public void fileSelected(FileSelectionEvent evt) {
		if (!_init) {
			// Only the name is copied. actionPerformed reads the folder from the selector again
			// when Print is pressed.
			_filenameField.setText(evt.getSelectedFile().getName());
			refresh();
		}
	}

	/**
	 * Has a fixed preferred size of 300x75. The icon sits between two 50-pixel struts, the text
	 * follows, and trailing glue takes the spare width.
	 */
	private JPanel buildMessagePanel() {

		JPanel pane = new JPanel();
		pane.setPreferredSize(new Dimension(300, 75));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		// Icon
		c.weighty = 1.0;
		c.anchor = GridBagConstraints.CENTER;
		Component strut = Box.createHorizontalStrut(50);
		c.weightx = 0.0;
		gridbag.setConstraints(strut, c);
		pane.add(strut);
		_msgIcon = new JLabel();
		c.weightx = 0.0;
		gridbag.setConstraints(_msgIcon, c);
		pane.add(_msgIcon);
		strut = Box.createHorizontalStrut(50);
		c.weightx = 0.0;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		// Text
		_msgText = new JLabel();
		c.weightx = 0.0;
		gridbag.setConstraints(_msgText, c);
		pane.add(_msgText);
		Component glue = Box.createGlue();
		c.weightx = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	private void refresh() {
		// Globals
		Image icon = null;
		String message = "";
		boolean button = false;

		// Both branches show the info icon. Only the message and the Print state differ, and text
		// made only of spaces counts as a name.
		if (_filenameField.getText().length() == 0) {
			icon = ImageLoader.getMsgInfo();
			message = UbClient.LOCALES.getString("print.selectPDFReportFile");
		} else {
			button = true;
			icon = ImageLoader.getMsgInfo();
			message = UbClient.LOCALES.getString("print.generatePDFReport");
		}

		// Buttons
		_printButton.setEnabled(button);

		// Message
		_msgIcon.setIcon(new ImageIcon(icon));
		_msgText.setText(message);
		_messagePanel.repaint();
	}

	/** Generates the PDF report with the selected pages. **/
	public void actionPerformed(ActionEvent e) {
		// The panel is registered as ActionListener only on the Print button.
		if (_printButton.equals(e.getSource())) {
			String filename = _filenameField.getText();
			// Strips the text after the last dot unless the dot is the first character, then adds
			// ".pdf". So "report.txt" becomes "report.pdf", "report" becomes "report.pdf", and
			// ".pdf" keeps index 0 and becomes ".pdf.pdf".
			int index = filename.lastIndexOf(".");
			if (index > 0) {
				filename = filename.substring(0, index);
			}
			filename = filename + ".pdf";
			File selected = new File(_fileselector.getSelectedDirectory(), filename);
			Collection pages = new Vector();
			// Options are added in title order, for checked pages only. With nothing checked, the
			// collection passed on is empty.
			for (int i = 0; i < _selectedPages.length; i++) {
				if (_selectedPages[i]) {
					pages.add(PDFFactory.getOption(_titles[i]));
				}
			}
			TeamGeneratePDFAction action = TeamGeneratePDFAction.getAction(_mainPanel, _lastPane, "", pages);
			action.setDestination(selected);
			// The action is run directly with this button event after its destination has been
			// set.
			action.actionPerformed(e);
			return;
		}
	}

	// --> Actions
	private static class selectAction extends AbstractAction {
		private int	index;

		final PrintPanel printPanel;

		selectAction(PrintPanel panel, int i) {
			printPanel = panel;
			index = i;
		}

		public void actionPerformed(ActionEvent evt) {
			printPanel._selectedPages[index] = (!printPanel._selectedPages[index]);
		}

	} // <-- Actions
}
