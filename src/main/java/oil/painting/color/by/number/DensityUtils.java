package oil.painting.color.by.number;

import android.content.Context;

public class DensityUtils {

    private DensityUtils() {
    }

    // Converts density-independent pixels to pixels for the given context's display
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
