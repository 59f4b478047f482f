/*
 * Defines how an order section adds its entries to, or reads them from, a properties table, using
 * the constants table to name the keys.
 */
package briviro.gui.client.team.orders;

import java.util.Properties;

public interface Storable
{
    void store(Properties out,Properties constants);
    void load(Properties in,Properties constants);
}
