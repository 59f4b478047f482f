package briviro.gui.client.creation.panels;

import javax.swing.JComboBox;

import briviro.gui.client.UbClient;

/*
 * Liste déroulante des pays enregistrés dans UbClient.COUNTRIES
 * @see CountryComboBoxRenderer
 */
class CountryComboBox
	extends
		JComboBox
{
	/*
	 * Initialise la combo et mets à jour le renderer
	 */
	CountryComboBox()
	{
		super(UbClient.COUNTRIES);
		// setSelectedIndex(0) throws IllegalArgumentException on an empty list, so a selection is
		// only forced when COUNTRIES has entries.
		if (getItemCount() > 0)
		{
			setSelectedIndex(0);
		}
		setRenderer(new CountryComboBoxRenderer());
	}
	
}
