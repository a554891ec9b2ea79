/*
 * Binds a message cell's text and square image, and pads the image on all sides by 20/1080 of the
 * screen width, computed once in the constructor.
 */
package oil.painting.color.by.number.holders;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.text.decoder.StringDecoder;

import oil.painting.color.by.number.R;

public class MessageHolder extends RecyclerView.ViewHolder {

    public TextView messageText;
    public ImageView squareImage;

    public MessageHolder(View view) {
        super(view);

        messageText = view.findViewById(R.id.txt_message);
        squareImage = view.findViewById(R.id.img_square);

        // Dividing as doubles keeps the fraction; at width 1080 the padding is exactly 20 pixels,
        // at 720 it is 13.
        int paddingSize = (int) ((double) 20 / 1080 * com.blankj.utilcode.util.ScreenUtils.getScreenWidth());
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+paddingSize);
        squareImage.setPadding(paddingSize,paddingSize,paddingSize,paddingSize);
    }
}
