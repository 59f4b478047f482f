/*
 * Turns a penalty shoot-out record and the two team names into display text. Each shot comment
 * fills a success or failure template with the shooter's and goalkeeper's names, then appends the
 * running score. The final comment names the winner with either a normal or a default-win
 * template. The record is kept by reference and read again on every call.
 */
package briviro.gui.client.game.data;

import briviro.gui.client.game.VisualizationIF;
import briviro.gui.client.game.VisualizationTools;
import briviro.xml.game.XmlPenaltiesIF;
import briviro.xml.game.XmlPenaltyShotIF;

/**
 * This class is used to store the data about penalties when the match contains them.
 */
public class Penalties implements PenaltiesIF
{
    private String _homeTeam;
    private String _awayTeam;
    private XmlPenaltiesIF _penalties;
    
    protected Penalties(String homeTeam, String awayTeam, XmlPenaltiesIF penalties)
    {
        _homeTeam = homeTeam;
        _awayTeam = awayTeam;
        _penalties = penalties;
    }

    public int getNumberOfShots()
    {
        return _penalties.getNumberOfPenaltyShots();
    }

    public String getPenaltyComment(VisualizationIF visualizator, int index)
    {
        XmlPenaltyShotIF shot = _penalties.getXmlPenaltyShot(index);
        // The goalkeeper is looked up on the side opposite the shooter, because the keeper belongs
        // to the other team.
        String[] params = { visualizator.getPlayerName(shot.isShooterHome(), shot.getShooterJersey()),
                            visualizator.getPlayerName(!shot.isShooterHome(), shot.getGoalJersey()) };
        String res;
        if (shot.isSuccess())
            res = VisualizationTools.getComment("PenaltyShotSuccess", shot.getCommentId(), params);
        else
            res = VisualizationTools.getComment("PenaltyShotFailure", shot.getCommentId(), params);
            
        // The score includes the shot at index itself. For example, if home scores, away misses
        // and home scores again, index 2 appends " (2-0)".
        int[] score = getCurrentPenaltyScore(index);
        res += " (" + score[0] + "-" + score[1] + ")";
        
        return res;
    }

    public String getFinalComment()
    {
        String res = "";
        // Both branches choose the winner's name the same way; only the template key differs,
        // depending on isDefaultWinner.
        if (!_penalties.isDefaultWinner())
        {
            String[] params = new String[1];
            if (_penalties.isHomeWinner())
                params[0] = _homeTeam;
            else
                params[0] = _awayTeam;
            res = VisualizationTools.getComment("PenaltyWin", _penalties.getCommentId(), params);
        }
        else
        {
            String[] params = new String[1];
            if (_penalties.isHomeWinner())
                params[0] = _homeTeam;
            else
                params[0] = _awayTeam;
            res = VisualizationTools.getComment("PenaltyDefaultWin", _penalties.getCommentId(), params);
        }
        return res;
    }

    public boolean isHomeWinner()
    {
        return _penalties.isHomeWinner();
    }

    private int[] getCurrentPenaltyScore(int index)
    {
        int[] score = new int[2];
        // The tally is rebuilt from shot 0 on every call, so the cost grows with index.
        for (int i=0;i<=index;i++)
        {
            XmlPenaltyShotIF shot = _penalties.getXmlPenaltyShot(i);
            if (shot.isSuccess())
            {
                if (shot.isShooterHome())
                    score[0]++;
                else
                    score[1]++;
            }
        }
        return score;
    }
}
