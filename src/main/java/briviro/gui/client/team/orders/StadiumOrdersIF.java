/*
 * Exposes stand orders by stand number 1 to 4 (north, south, east, west), the ticket price, the
 * field image and its file, and change listeners.
 */
package briviro.gui.client.team.orders;

import java.awt.Image;
import java.io.File;

import javax.swing.event.ChangeListener;

public interface StadiumOrdersIF
{
    void startBuildPlaces(int location,int places);
    void cancelBuildPlaces(int location);
    boolean hasBuildOrder(int location);
    int getNumberOfPlacesToBuild(int location);
    void setTicketPrice(double price);
    File getFieldFile();
    void setField(String filename,Image img);
    void addChangeListener(ChangeListener l);
    void removeChangeListener(ChangeListener l);
}
