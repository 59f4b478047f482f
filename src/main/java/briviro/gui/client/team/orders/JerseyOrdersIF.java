/*
 * Declares a public interface in this package with no methods.
 */
package briviro.gui.client.team.orders;

public interface JerseyOrdersIF
{
}
