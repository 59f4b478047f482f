package briviro.gui.client.team.panels.team;

import java.io.File;

import briviro.GameConstants;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;

/**
 * Lets the user pick a ".jpg" image as the team logo. Load gives it to the misc orders, which
 * show it in the report and send it with the orders. One instance is shared and reused each time
 * the panel is shown.
 */
public class TeamLoadLogoPanel extends TeamLoadImagePanel
{
    public static final String ID = "TeamLoadLogoPanel";

    private static TeamLoadLogoPanel _instance = null ;

    /**
     * Built once per main panel; later calls with it just replace _lastPane.
     * reinit always runs, so the selection follows the logo file of the orders.
     */
    public static final TeamLoadLogoPanel getInstance(
        TeamMainPanel mainPanel, TeamActionPanel lastPane)
    {
        if (_instance != null && _instance._mainPanel == mainPanel)
        {
            _instance._lastPane = lastPane ;
        }
        else
        {
            _instance = new TeamLoadLogoPanel(mainPanel,lastPane) ;
        }
        _instance.reinit() ;
        return _instance ;
    }

    private TeamLoadLogoPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane)
    {
        super(mainPanel,lastPane,"team.selectLogoFile","team.loadLogo",
              GameConstants.LOGO_WIDTH,GameConstants.LOGO_HEIGHT,GameConstants.LOGO_MAXSIZE) ;
    }

    File getOrderedFile()
    {
        return _mainPanel.getOrderFile().getMiscOrders().getLogoFile() ;
    }

    void order(String path)
    {
        _mainPanel.getOrderFile().getMiscOrders().setLogo(path,null) ;
    }
}
