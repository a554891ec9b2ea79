/*
 * Callback that receives the tapped grid view, which GalleryFragment2 maps back to an item
 * position.
 */
package oil.painting.color.by.number.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view);
}
