/*
 * Exposes scout locations by number plus change listeners; fireChangeEvent is public so callers
 * can notify listeners after setScoutLocation, which fires nothing.
 */
package briviro.gui.client.team.orders;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public interface ScoutOrdersIF
{
    void setScoutLocation(int number,String location);
    String getScoutLocation(int number);
    void addChangeListener(ChangeListener l);
    void removeChangeListener(ChangeListener l);
    void fireChangeEvent(ChangeEvent e);
}
