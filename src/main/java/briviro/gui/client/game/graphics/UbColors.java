/*
 * Shared AWT colors for the game view. NONE_COLOR fills team areas that have no team or color set.
 */
package briviro.gui.client.game.graphics;

import java.awt.Color;

public class UbColors
{
	public static final Color NONE_COLOR = Color.darkGray;
	public static final Color GROUND_COLOR = Color.gray;
	public static final Color FIELDLINES_COLOR = Color.black;
	public static final Color SQUARENUMBERS_COLOR = Color.white;
}
