// Stand-in for Toasty (es.dmoral.toasty.Toasty, obfuscated as d.a.a.e_2): a plain Toast with the text; the icon
// flag adds nothing.
package d.a.a;

import android.content.Context;
import android.widget.Toast;

public class e_2 {

    // Toasty.info(Context, CharSequence, int duration, boolean withIcon)
    public static Toast b(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
