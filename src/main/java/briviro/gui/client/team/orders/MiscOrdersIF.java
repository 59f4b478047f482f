/*
 * Declares the operations behind a team's miscellaneous orders, which MiscOrders implements. They
 * cover the identity email, logo, colours, the slush fund, loan, advert and corruption amounts,
 * nickname and jersey number orders, dismissals, rookie signings, spontaneous rookies and change
 * listeners.
 */
package briviro.gui.client.team.orders;

import java.awt.Image;
import java.io.File;

import javax.swing.event.ChangeListener;

/**
*    Public methods to access any orders
*/
public interface MiscOrdersIF
{
    public void setEmail(String email);

    public File getLogoFile();
    public void setLogo(String filename, Image image);

    public void setHomeColor(String color);
    public void setAwayColor(String color);

    public void setAmountEmbezzeled(int amount);
    public int getAmountEmbezzeled();

    public void setFakeSalaryPercent(int percent);
    /**
     * In MiscOrders this reads the team's slush fund and returns 0 when there is none.
     */
    public int getFakeSalaryPercent();

    public void setAmountBorrowed(int amount);
    public int getAmountBorrowed();

    public void setAdvertAmount(int amount);
    public int getAdvertAmount();

    //Corruption
    public void doCorruption(int amount, boolean moreControls);
    public int getCorruptionAmount();
    public boolean isCorruptionMoreControls();

    // Nicknames update
    public void issueNicknameOrder(int player, String nickname);
    public String getNicknameOrder(int player);

    // JerseyNumber Orders
    public void issueJerseyNumberOrder(int player, String jerseyNumber);
    public String getJerseyNumberOrder(int player);

    // Dismiss players
    public void issueDismissPlayerOrder(int player);
    public void cancelDismissPlayerOrder(int player);
    public boolean isPlayerDismissed(int player);
    public int getNumberOfDismissOrders();
    /**
     * In MiscOrders the index runs from 0 to getNumberOfDismissOrders() - 1.
     */
    public int getPlayerToDismiss( int index);

    // Rookie signings
    public void issueSignRookieOrder(int player, int salary, int duration);
    public void cancelRookieSigning(int player);
    /**
     * In MiscOrders this returns {salary, duration}, or null when no signing order exists for that
     * rookie.
     */
    public int[] getRookieSigningInfo(int rookie);

    //spontaneous rookies
    public void setSpontaneousRookies(int spontaneous);
    public int getSpontaneousRookies();

    public void addChangeListener(ChangeListener listener);
    public void removeChangeListener(ChangeListener listener);

}
