/*
 * Builds pre-styled Swing components through static factory methods: a panel framed by a titled
 * line border, and a centered label with a larger font; each call returns a new component.
 */
package briviro.gui.graphics;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class UbComponentsFactory {
    
    public static final JPanel createTitledPanel(String title) {
        JPanel pane = new JPanel();
        // The border colour is the new panel's own default foreground and the line is 2 pixels
        // thick; the title text below uses that same colour.
        Border lb = BorderFactory.createLineBorder(pane.getForeground(),2);
        TitledBorder tb = BorderFactory.createTitledBorder(
                lb,
                title,
                TitledBorder.LEFT,
                TitledBorder.TOP);
        tb.setTitleColor(pane.getForeground());
        pane.setBorder(tb);
        return pane;
    }
    
    public static final JLabel createTitleLabel(String text) {
        JLabel label = new JLabel(text);
        Font font = label.getFont();
        // Adds 10 points to the label's current font size, so a 12-point default becomes a
        // 22-point title; deriveFont(float) changes only the size.
        float size = ((float)font.getSize2D() + 10f);
        font = font.deriveFont(size);
        label.setFont(font);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        return label;
    }
}
