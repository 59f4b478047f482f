/*
 * Looks up a comment text by name plus variant number, e.g. name X with id 3 tries X3, then X1,
 * then returns the bare name, and fills in the parameters when a text is found.
 */
package briviro.gui.client.game;

import briviro.GameTools;
import briviro.gui.client.UbClient;

public class VisualizationTools {

    public static String getComment(String commentName, int commentId, String[] params) {
        String comment = UbClient.COMMENTS.getString(commentName + commentId);
        if (comment == null) {
            comment = UbClient.COMMENTS.getString(commentName + 1);
        }
        if (comment == null) { // błąd w zasobach
            return commentName;
        } else {                
            return GameTools.replaceParamsInComment(comment, params);
        }
    }
    
}
