// Stand-in for AndroidX's HtmlCompat (short name): HTML to and from Spanned over android.text.Html.
package p0;

import android.text.Html;
import android.text.Spanned;

public final class b_2 {
    /** fromHtml */
    public static Spanned a(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** toHtml */
    public static String b(Spanned text, int option) {
        return Html.toHtml(text, option);
    }
}
