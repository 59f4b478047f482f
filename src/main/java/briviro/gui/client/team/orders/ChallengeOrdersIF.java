/*
 * Declares the operations for challenge orders keyed by team code: issuing, cancelling and
 * querying amounts, reading them by index, and registering change listeners.
 */
package briviro.gui.client.team.orders;

import javax.swing.event.ChangeListener;

public interface ChallengeOrdersIF
{
    public void issueChallenge(int team, int amount);
    public void cancelChallenge(int team);
    public int getChallengeAmount(int team);
    public int getNumberOfChallenges();

    public int[] getChallenge(int index);

    /**
     * Notifies ChangeListener when information has changed
     * @see javax.swing.event.ChangeListener
     */
    public void addChangeListener(ChangeListener l);
    public void removeChangeListener(ChangeListener l);
}
