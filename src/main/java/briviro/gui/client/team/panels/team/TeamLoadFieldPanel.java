package briviro.gui.client.team.panels.team;

import java.io.File;

import briviro.GameConstants;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;

/**
 * Lets the user pick a ".jpg" image as the stadium field. Load gives it to the stadium orders,
 * which show it in the report and send it with the orders. One instance is shared and reused
 * each time the panel is shown.
 */
public class TeamLoadFieldPanel extends TeamLoadImagePanel
{
    public static final String ID = "TeamLoadFieldPanel";

    private static TeamLoadFieldPanel _instance = null ;

    /**
     * Built once per main panel; later calls with it just replace _lastPane.
     * reinit always runs, so the selection follows the field file of the orders.
     */
    public static final TeamLoadFieldPanel getInstance(
        TeamMainPanel mainPanel, TeamActionPanel lastPane)
    {
        if (_instance != null && _instance._mainPanel == mainPanel)
        {
            _instance._lastPane = lastPane ;
        }
        else
        {
            _instance = new TeamLoadFieldPanel(mainPanel,lastPane) ;
        }
        _instance.reinit() ;
        return _instance ;
    }

    private TeamLoadFieldPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane)
    {
        super(mainPanel,lastPane,"stadium.selectFieldFile","stadium.loadField",
              GameConstants.FIELDIMG_WIDTH,GameConstants.FIELDIMG_HEIGHT,GameConstants.FIELDIMG_MAXSIZE) ;
    }

    File getOrderedFile()
    {
        return _mainPanel.getOrderFile().getStadiumOrders().getFieldFile() ;
    }

    void order(String path)
    {
        _mainPanel.getOrderFile().getStadiumOrders().setField(path,null) ;
    }
}
