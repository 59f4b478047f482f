/*
 * Collects the coach's real-life identity (first name, last name, town, zip code, country, birth
 * year, email) and copies every edit into the shared CreationData instance. getInstance keeps one
 * panel per main panel, and the constructor builds the whole layout once: a title, the form
 * prefilled from CreationData, a stretching glue, the button row and a bottom strut. Each field's
 * document has this panel as listener, so insertions, removals and changes all go through
 * processDocumentEvent, which finds the field whose document fired and writes its text back. The
 * next button opens the team screen through CreationNewScreenAction.
 */
package briviro.gui.client.creation.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lefebvre.tools.graphics.IntegerTextField;
import lefebvre.tools.graphics.NameTextField;

import briviro.GameTools;
import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.creation.CreationMainPanel;
import briviro.gui.client.creation.actions.CreationNewScreenAction;
import briviro.gui.client.creation.data.CreationData;
import briviro.gui.graphics.UbComponentsFactory;

/**
 * Panel de saisie des info concernant l'entraineur.
 */
public class CreationIdentityPanel
	extends
		CreationActionPanel
	implements
		DocumentListener
{
	// Identifiant du panel
	public static final String ID = "CreationIdentityPanel";

	/**
	 * Replaced whenever getInstance is called with a different main panel, so a panel built for an
	 * earlier main panel is no longer returned.
	 */
	private static CreationIdentityPanel _instance = null;

	private JTextField _realFirstName;
	private JTextField _realLastName;
	private JTextField _realTown;
	private JTextField _realZipCode;
	private JTextField _realCountry;
	private IntegerTextField _realBirthYear;
	private JTextField _email;

	/**
	 * Single shared panel per mainPanel, and every call redirects
	 * _lastPane to the given pane.
	 */
	public static final CreationIdentityPanel getInstance(CreationMainPanel mainPanel, CreationActionPanel lastPane)
	{
		// Reuse needs the very same main panel object (== test); any other main panel gets a newly
		// built panel, which reads CreationData again while building its fields.
		if (_instance != null && _instance._mainPanel == mainPanel)
		{
			// On reuse only the back reference changes; the fields keep their current text and are
			// not refreshed from CreationData.
			_instance._lastPane = lastPane;
			return _instance;
		}
		_instance = new CreationIdentityPanel(mainPanel, lastPane);
		return _instance;
	}

	private CreationIdentityPanel(CreationMainPanel mainPanel, CreationActionPanel lastPane)
	{
		super(mainPanel, lastPane);
		initLayout();
	}

	private void initLayout()
	{
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		// Each child takes a full row (REMAINDER) and stretches horizontally, so title, form,
		// glue, buttons and strut stack top to bottom.
		setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;

		// A C'est un titre...
		createTitlePanel(this, UbClient.LOCALES.getString("creation.Identity"), gridbag, c);

		// B Informations vie réel
		JPanel pane = buildIdentityPanel();
		gridbag.setConstraints(pane, c);
		add(pane);

		Component glue = Box.createGlue();
		// The glue is the only child with vertical weight, so all extra height goes between the
		// form and the buttons, pushing the buttons toward the bottom.
		c.weighty = 1.;
		gridbag.setConstraints(glue, c);
		add(glue);

		// C Boutons suivant et précédant
		pane = buildButtonPanel();
		// Reset to 0 so the button row and the strut take no share of the extra height.
		c.weighty = 0.;
		gridbag.setConstraints(pane, c);
		add(pane);

		// E Espace en bas
		Component strut = Box.createVerticalStrut(30);
		c.weighty = 0.;
		gridbag.setConstraints(strut, c);
		add(strut);

	}

	/**
	 * Crée le panel de lecture des informations vie réel
	 **/
	private JPanel buildIdentityPanel()
	{
		JLabel label = new JLabel();
		JPanel pane = UbComponentsFactory.createTitledPanel("");
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		pane.setLayout(gridbag);
		c.insets = new Insets(5, 5, 5, 5);
		c.gridwidth = GridBagConstraints.REMAINDER;

		// The description is shown in a disabled text area so it wraps by word across 7 rows of 50
		// columns while looking like a label.
		JTextArea text = new JTextArea(7, 50); // 50 colonnes
		text.setText(UbClient.LOCALES.getString("creation.IdentityDesc"));
		text.setBackground(pane.getBackground());
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		// Without the label's foreground as disabled color, the disabled area would render its
		// text greyed out.
		text.setDisabledTextColor(label.getForeground());
		text.setEnabled(false);
		text.setFont(label.getFont());
		c.weightx = 100;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.NONE;
		JScrollPane spane = new JScrollPane(text);
		spane.setBorder(null);
		// With fill NONE, making the minimum equal to the preferred size keeps GridBagLayout from
		// shrinking the description when space is short.
		spane.setSize(spane.getPreferredSize());
		spane.setMinimumSize(spane.getPreferredSize());
		gridbag.setConstraints(spane, c);
		pane.add(spane);

		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.WEST;
		// Form rows start here: labels get weight 0, fields 33 and gaps 34, so in a row with two
		// fields the extra width splits 33/34/33 between first field, gap and second field.
		c.gridwidth = 1;

		// A Prénom
		label = new JLabel(UbClient.LOCALES.getString("creation.identity.FirstName"));
		c.weightx = 0;
		gridbag.setConstraints(label, c);
		pane.add(label);
		// The text is set before the listener is added, so prefilling from CreationData does not
		// trigger a write back.
		_realFirstName = new NameTextField(10);
		_realFirstName.setText(CreationData.getInstance().getRealFirstName());
		c.weightx = 33;
		gridbag.setConstraints(_realFirstName, c);
		pane.add(_realFirstName);
		_realFirstName.getDocument().addDocumentListener(this);
		c.weightx = 34;
		Component glue = Box.createGlue();
		gridbag.setConstraints(glue, c);
		// This glue is not REMAINDER, so the last-name label and field continue on the same grid
		// row as the first name.
		pane.add(glue);

		// B Nom
		c.weightx = 0;
		c.gridwidth = 1;
		label = new JLabel(UbClient.LOCALES.getString("creation.identity.LastName"));
		gridbag.setConstraints(label, c);
		pane.add(label);
		c.weightx = 33;
		c.gridwidth = GridBagConstraints.REMAINDER;
		_realLastName = new NameTextField(10);
		_realLastName.setText(CreationData.getInstance().getRealLastName());
		gridbag.setConstraints(_realLastName, c);
		pane.add(_realLastName);
		_realLastName.getDocument().addDocumentListener(this);

		// C Ville
		c.weightx = 0;
		c.gridwidth = 1;
		label = new JLabel(UbClient.LOCALES.getString("team.Town"));
		gridbag.setConstraints(label, c);
		pane.add(label);
		c.weightx = 33;
		_realTown = new NameTextField(10);
		_realTown.setText(CreationData.getInstance().getRealTown());
		gridbag.setConstraints(_realTown, c);
		pane.add(_realTown);
		_realTown.getDocument().addDocumentListener(this);
		c.weightx = 34;
		glue = Box.createGlue();
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// C' Code postal
		c.weightx = 0;
		c.gridwidth = 1;
		label = new JLabel(UbClient.LOCALES.getString("creation.identity.ZipCode"));
		gridbag.setConstraints(label, c);
		pane.add(label);
		c.weightx = 33;
		c.gridwidth = GridBagConstraints.REMAINDER;
		_realZipCode = new JTextField(10);
		_realZipCode.setText(CreationData.getInstance().getRealZipCode());
		gridbag.setConstraints(_realZipCode, c);
		pane.add(_realZipCode);
		_realZipCode.getDocument().addDocumentListener(this);

		// C Pays
		c.weightx = 0;
		c.gridwidth = 1;
		label = new JLabel(UbClient.LOCALES.getString("creation.identity.Country"));
		gridbag.setConstraints(label, c);
		pane.add(label);
		c.weightx = 33;
		_realCountry = new NameTextField(10);
		_realCountry.setText(CreationData.getInstance().getRealCountry());
		gridbag.setConstraints(_realCountry, c);
		pane.add(_realCountry);
		_realCountry.getDocument().addDocumentListener(this);
		c.weightx = 0;
		// A row with one field ends with a glue of 67, which is 34 + 33, the gap plus second field
		// of a two-field row, so its field keeps the same width as in the rows above.
		c.weightx = 67;
		c.gridwidth = GridBagConstraints.REMAINDER;
		glue = Box.createGlue();
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// E Born year
		c.weightx = 0;
		c.gridwidth = 1;
		label = new JLabel(UbClient.LOCALES.getString("creation.identity.BirthYear"));
		gridbag.setConstraints(label, c);
		pane.add(label);
		c.weightx = 33;
		_realBirthYear = new IntegerTextField();
		_realBirthYear.setText(CreationData.getInstance().getBirthYear());
		gridbag.setConstraints(_realBirthYear, c);
		pane.add(_realBirthYear);
		_realBirthYear.getDocument().addDocumentListener(this);
		c.weightx = 0;
		c.weightx = 67;
		c.gridwidth = GridBagConstraints.REMAINDER;
		glue = Box.createGlue();
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// E Email
		c.weightx = 0;
		c.gridwidth = 1;
		label = new JLabel(UbClient.LOCALES.getString("team.email"));
		gridbag.setConstraints(label, c);
		pane.add(label);
		c.weightx = 33;
		_email = new JTextField(10);
		_email.setText(CreationData.getInstance().getEmail());
		gridbag.setConstraints(_email, c);
		pane.add(_email);
		_email.getDocument().addDocumentListener(this);
		c.weightx = 0;
		c.weightx = 67;
		c.gridwidth = GridBagConstraints.REMAINDER;
		glue = Box.createGlue();
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	/**
	 * Crée le panel des boutons
	 **/
	private JPanel buildButtonPanel()
	{
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.CENTER;

		// Espace
		Component glue = Box.createGlue();
		// The four glues all weigh 1, so extra width splits into quarters: one left of the back
		// button, two between the buttons, one right of the next button.
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Btn previous
		JButton backBtn = new JButton();
		backBtn.setOpaque(false);
		// This button has no action and stays disabled; it only holds the slot left of the next
		// button.
		backBtn.setEnabled(false);
		c.weightx = 0;
		gridbag.setConstraints(backBtn, c);
		pane.add(backBtn);

		// Espace
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Espace
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Btn next
		JButton nextBtn = new JButton(CreationNewScreenAction.getAction(_mainPanel, null, "CreationTeamPanel"));
		nextBtn.setIcon(new ImageIcon(ImageLoader.getNextBtnImage()));
		nextBtn.setPressedIcon(new ImageIcon(ImageLoader.getNextPressedBtnImage()));
		nextBtn.setOpaque(false);
		c.weightx = 0;
		gridbag.setConstraints(nextBtn, c);
		pane.add(nextBtn);

		// Espace
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	// ------------------------------------------------------------------
	// MISE A JOUR DES DONNEES DE CREATION
	// ------------------------------------------------------------------
	private void processDocumentEvent(DocumentEvent e)
	{
		// Each check compares document identity, and each field owns its own document, so one
		// event updates only the field that changed.
		if (e.getDocument() == _realFirstName.getDocument())
		{
			CreationData.getInstance().setRealFirstName(_realFirstName.getText());
		}
		if (e.getDocument() == _realLastName.getDocument())
		{
			CreationData.getInstance().setRealLastName(_realLastName.getText());
		}
		if (e.getDocument() == _realTown.getDocument())
		{
			CreationData.getInstance().setRealTown(_realTown.getText());
		}
		if (e.getDocument() == _realZipCode.getDocument())
		{
			CreationData.getInstance().setRealZipCode(_realZipCode.getText());
		}
		if (e.getDocument() == _realCountry.getDocument())
		{
			CreationData.getInstance().setRealCountry(_realCountry.getText());
		}
		if (e.getDocument() == _realBirthYear.getDocument())
		{
			// Parsed on every edit, so while typing 1985 the stored year passes through 1, 19 and
			// 198 before reaching 1985.
			CreationData.getInstance().setRealBirthYear(GameTools.getIntFromString(_realBirthYear.getText()));
		}
		if (e.getDocument() == _email.getDocument())
		{
			CreationData.getInstance().setEmail(_email.getText());
		}

	}

	// ********************************************************************
	// ********************************************************************
	// G Gestion de la modification des champs
	// ********************************************************************
	// ********************************************************************

	/**
	 * Fonction appelée à la modification d'un champ d'entrée. Elle recopie
	 * la valeur du champ dans les données de création.
	 **/
	public void changedUpdate(DocumentEvent evt)
	{
		// All three listener methods share one handler, so any edit copies the whole current text
		// of the field, not just the changed part.
		processDocumentEvent(evt);
	}

	public void insertUpdate(DocumentEvent evt)
	{
		processDocumentEvent(evt);
	}

	public void removeUpdate(DocumentEvent evt)
	{
		processDocumentEvent(evt);
	}
}
