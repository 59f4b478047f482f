// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.encoding;

/** Text conversion for the XML files. */
public class UTF8CharConverter
{
    /**
     * Returns the text as written to the UTF-8 XML files. Java strings are already Unicode and the
     * writers encode in UTF-8, so the text is returned unchanged (null stays null).
     */
    public static String convertToUTF8(String s)
    {
        return s;
    }
}
