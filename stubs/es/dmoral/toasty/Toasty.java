// Stand-in for Toasty (es.dmoral.toasty.Toasty): a plain Toast with the text; the icon
// flag adds nothing.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
