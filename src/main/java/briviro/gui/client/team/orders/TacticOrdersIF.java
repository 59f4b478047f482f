/*
 * Gives access to the single Tactic that holds the team's tactic orders.
 */
package briviro.gui.client.team.orders;

import briviro.gui.client.team.orders.tactic.Tactic;

public interface TacticOrdersIF
{
    Tactic getTactic();
}
