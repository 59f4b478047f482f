// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.mail;

import java.util.regex.Pattern;

/** E-mail helpers. */
public class MailTools
{
    private static final String ATOM = "[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+";
    private static final Pattern EMAIL = Pattern.compile(
        ATOM + "(\\." + ATOM + ")*@[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}");

    /** Whether the text is a well-formed address such as name@domain.tld. */
    public static boolean isEmail(String s)
    {
        return s != null && EMAIL.matcher(s).matches();
    }
}
