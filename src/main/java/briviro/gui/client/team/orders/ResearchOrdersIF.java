/*
 * Exposes research orders by technology code: start one with a positive amount, cancel it, read
 * back its amount (0 when none) and subscribe to changes.
 */
package briviro.gui.client.team.orders;

import javax.swing.event.ChangeListener;

public interface ResearchOrdersIF
{
    void startResearch(String code,int amount);
    void cancelResearch(String code);
    int getResearchAmount(String code);
    void addChangeListener(ChangeListener l);
    void removeChangeListener(ChangeListener l);
}
