package briviro.gui.LookAndFeel;

import java.awt.Cursor;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Dark look and feel of the client: Metal with a dark theme, buttons drawn by UbDark2ButtonUI, and
 * the extra UIManager keys the client reads. getName stays "Metal", since it uses Metal's UI
 * delegates, so ClientConfiguration.loadSwingLocales also loads the metal bundle.
 */
public class UbDarkLookAndFeel extends MetalLookAndFeel
{
	/**
	 * Installs the dark theme; Metal calls this each time its defaults are built.
	 */
	protected void createDefaultTheme()
	{
		setCurrentTheme(new UbDarkTheme());
	}

	protected void initClassDefaults(UIDefaults table)
	{
		super.initClassDefaults(table);
		table.put("ButtonUI", "briviro.gui.LookAndFeel.UbDark2ButtonUI");
	}

	protected void initComponentDefaults(UIDefaults table)
	{
		super.initComponentDefaults(table);

		Object[] defaults = {
			// Buttons: UbDark2ButtonUI reads the foregrounds and cursors, its base class the
			// background
			"Button.foreground", new ColorUIResource(230, 230, 230),
			"Button.background", new ColorUIResource(68, 68, 85),
			"Button.disabledForeground", new ColorUIResource(136, 136, 136),
			"Button.pressedForeground", new ColorUIResource(255, 204, 51),
			"Button.defaultCursor", new Integer(Cursor.DEFAULT_CURSOR),
			"Button.enterCursor", new Integer(Cursor.HAND_CURSOR),

			// Tables, lists and combo boxes keep light backgrounds, so their text stays dark
			"Table.foreground", getUserTextColor(),
			"ComboBox.background", getWindowBackground(),
			"ComboBox.foreground", getUserTextColor(),
			"List.evenBackground", new ColorUIResource(221, 228, 238),
			"List.oddBackground", new ColorUIResource(245, 245, 245),
			// Text drawn in italics to flag a value, e.g. a player with too little life
			"Text.alternateForeground", new ColorUIResource(204, 85, 0),
		};
		table.putDefaults(defaults);
	}

	/**
	 * Dark panels and controls with light text. Text fields, tables, lists and combo boxes keep
	 * the white window background and black user text.
	 */
	private static class UbDarkTheme extends DefaultMetalTheme
	{
		private static final ColorUIResource PRIMARY1 = new ColorUIResource(153, 170, 204);
		private static final ColorUIResource PRIMARY2 = new ColorUIResource(102, 119, 153);
		private static final ColorUIResource PRIMARY3 = new ColorUIResource(170, 187, 221);

		private static final ColorUIResource SECONDARY1 = new ColorUIResource(136, 136, 136);
		private static final ColorUIResource SECONDARY2 = new ColorUIResource(85, 85, 85);
		private static final ColorUIResource SECONDARY3 = new ColorUIResource(51, 51, 51);

		private static final ColorUIResource LIGHT_TEXT = new ColorUIResource(221, 221, 221);
		private static final ColorUIResource INACTIVE_TEXT = new ColorUIResource(136, 136, 136);

		public String getName() { return "UbDark"; }

		protected ColorUIResource getPrimary1() { return PRIMARY1; }
		protected ColorUIResource getPrimary2() { return PRIMARY2; }
		protected ColorUIResource getPrimary3() { return PRIMARY3; }

		protected ColorUIResource getSecondary1() { return SECONDARY1; }
		protected ColorUIResource getSecondary2() { return SECONDARY2; }
		// The panel and control background
		protected ColorUIResource getSecondary3() { return SECONDARY3; }

		// Labels, check marks and menus on the dark background
		public ColorUIResource getControlInfo() { return LIGHT_TEXT; }
		public ColorUIResource getSystemTextColor() { return LIGHT_TEXT; }
		public ColorUIResource getMenuForeground() { return LIGHT_TEXT; }
		public ColorUIResource getInactiveControlTextColor() { return INACTIVE_TEXT; }
		public ColorUIResource getInactiveSystemTextColor() { return INACTIVE_TEXT; }
		// Selected text lies on the light PRIMARY3
		public ColorUIResource getHighlightedTextColor() { return getBlack(); }
	}
}
