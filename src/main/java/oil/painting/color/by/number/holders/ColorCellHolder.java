/*
 * Binds the views of one sticky-header grid item and scales them from the screen width against a
 * 1080-pixel reference: padding on the square image, equal squares for the video-ad and both
 * DrawOk images, and a square size plus a pixel text size for the DailyNumner text. All sizing
 * happens once per holder, in the constructor, so a holder reused for other rows keeps these
 * values.
 */
package oil.painting.color.by.number.holders;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;

import common.text.decoder.StringDecoder;

import oil.painting.color.by.number.R;

public class ColorCellHolder extends StickyHeaderGridAdapter.ItemViewHolder {

    public ImageView squareImage;
    public ImageView drawOkImage,drawOkOverImage;
    public ImageView videoAdsImage;
    public TextView dailyNumberText;

    public ColorCellHolder(View view) {
        super(view);
        // Each id must exist in the item layout, or the field stays null and the sizing below
        // throws NullPointerException.
        squareImage = view.findViewById(R.id.img_square);
        ImageView waterImage = view.findViewById(R.id.img_KuangWater);
        drawOkImage= view.findViewById(R.id.DrawOk);
        drawOkOverImage= view.findViewById(R.id.DrawOkOver);
        videoAdsImage= view.findViewById(R.id.videoADS);
        dailyNumberText=view.findViewById(R.id.DailyNumner);

        // scale maps reference pixels to real ones; on a 720-pixel-wide screen it is 0.667.
        double scale=(double) com.blankj.utilcode.util.ScreenUtils.getScreenWidth() /1080;

        double paddingRate = (double) 20 / 1080 ;
        int paddingSize = (int)(com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * paddingRate);
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+paddingSize);
        squareImage.setPadding(paddingSize,paddingSize,paddingSize,paddingSize);

        // scale image size
        double drawOkImageRate = (double) 53 / 1080 ;
        int drawOkImageSize = (int)(com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * drawOkImageRate);
        // All three icons share drawOkImageSize so they match; each edited params object is set
        // back so the view lays out again.
        ViewGroup.LayoutParams videoAdsImpLP = videoAdsImage.getLayoutParams();
        videoAdsImpLP.width = drawOkImageSize;
        videoAdsImpLP.height = drawOkImageSize;
        videoAdsImage.setLayoutParams(videoAdsImpLP);

        ViewGroup.LayoutParams drawOkImpLP = drawOkImage.getLayoutParams();
        drawOkImpLP.width = drawOkImageSize;
        drawOkImpLP.height = drawOkImageSize;
        drawOkImage.setLayoutParams(drawOkImpLP);

        ViewGroup.LayoutParams drawOkOverImpLP = drawOkOverImage.getLayoutParams();
        drawOkOverImpLP.width = drawOkImageSize;
        drawOkOverImpLP.height = drawOkImageSize;
        drawOkOverImage.setLayoutParams(drawOkOverImpLP);

        ViewGroup.LayoutParams DailyNumerLYP=dailyNumberText.getLayoutParams();
        // At scale 0.667, 80 reference pixels give 53.
        int btnTestSize=(int)(80*scale);
        DailyNumerLYP.width=DailyNumerLYP.height=btnTestSize;

        double dailyNumberTextRate = (double) 55 / 1080 ;
        int dailyNumberTextSize= (int)(com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * dailyNumberTextRate);
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+com.blankj.utilcode.util.ScreenUtils.getScreenWidth());
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+dailyNumberTextRate);
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+dailyNumberTextSize);
        // COMPLEX_UNIT_PX makes the size raw pixels rather than scaled units, so it tracks the
        // screen width: at 720 pixels, 720 * 55 / 1080 = 36.7, truncated to 36.
        dailyNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX,dailyNumberTextSize);
    }
}
