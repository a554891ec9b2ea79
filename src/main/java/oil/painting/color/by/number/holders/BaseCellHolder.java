/*
 * Sizes the views of one RecyclerView cell from the screen width in its constructor, so each size
 * is a fixed fraction of a 1080-pixel reference width: the square image gets padding on all sides,
 * and both DrawOk images become equal squares.
 */
package oil.painting.color.by.number.holders;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import common.text.decoder.StringDecoder;

import oil.painting.color.by.number.R;

public class BaseCellHolder extends RecyclerView.ViewHolder {

    public ImageView squareImage;
    public ImageView drawOkImage;
    public ImageView drawOkOverImage;

    public BaseCellHolder(View view) {
        super(view);
        squareImage = view.findViewById(R.id.img_square);
        ImageView waterImage= view.findViewById(R.id.img_KuangWater);
        drawOkImage= view.findViewById(R.id.DrawOk);
        drawOkOverImage= view.findViewById(R.id.DrawOkOver);
        ImageView videoAdsImage=view.findViewById(R.id.videoADS);

        // The cast to double before dividing matters, since int 20 / 1080 is 0; at a 720-pixel
        // width the padding is 720 * 20 / 1080 = 13.3, truncated to 13.
        double  paddingRate = (double) 20 / 1080 ;
        // scale padding size
        int paddingSize = (int)(com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * paddingRate);
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+paddingSize);
        squareImage.setPadding(paddingSize,paddingSize,paddingSize,paddingSize);

        double drawOkImageRate = (double) 53 / 1080 ;
        // scale image size
        int drawOkImageSize = (int)(com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * drawOkImageRate);
        // The edited params are passed back through setLayoutParams so the view lays out again; at
        // width 1440 the side is 1440 * 53 / 1080 = 70.7, so 70 pixels.
        ViewGroup.LayoutParams drawOkImpLP = drawOkImage.getLayoutParams();
        drawOkImpLP.width = drawOkImageSize;
        drawOkImpLP.height = drawOkImageSize;
        drawOkImage.setLayoutParams(drawOkImpLP);

        // scale image size
        ViewGroup.LayoutParams drawOkOverImpLP = drawOkOverImage.getLayoutParams();
        drawOkOverImpLP.width = drawOkImageSize;
        drawOkOverImpLP.height = drawOkImageSize;
        drawOkOverImage.setLayoutParams(drawOkOverImpLP);
    }
}
