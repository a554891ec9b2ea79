/*
 * Binds a shop grid cell and, in its constructor, sizes its images from the screen width against a
 * 1080-pixel reference: padding on the square image, squares of 53/1080 of the width for the
 * video-ad, StoreOk and both DrawOk images, and a 151-by-70 reference rectangle for the NewOK
 * image.
 */
package oil.painting.color.by.number.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import oil.painting.color.by.number.R;

public class ShopCellHolder extends RecyclerView.ViewHolder {
    public ImageView squareImage,waterImage,drawOkImage,drawOkOverImage,videoAdsImage,storeOkImage,newOkImage;

    public ShopCellHolder(View view) {
        super(view);
        // A missing id in the item layout leaves its field null, and any sizing step below that
        // uses it then throws NullPointerException.
        squareImage = view.findViewById(R.id.img_square);
        waterImage= view.findViewById(R.id.img_KuangWater);
        drawOkImage= view.findViewById(R.id.DrawOk);
        drawOkOverImage= view.findViewById(R.id.DrawOkOver);
        videoAdsImage=view.findViewById(R.id.videoADS);
        storeOkImage=view.findViewById(R.id.StoreOk);
        newOkImage=view.findViewById(R.id.NewOK);

        double  paddingRate = (double) 20 / 1080 ;
        // scale padding size
        int paddingSize = (int)(com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * paddingRate);
        squareImage.setPadding(paddingSize,paddingSize,paddingSize,paddingSize);

        double drawOkImageRate = (double) 53 / 1080 ;
        // scale image size
        int drawOkImageSize = (int)(com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * drawOkImageRate);
        // The four icons share one side length so they line up; at width 1080 it is 53 pixels, at
        // 720 it is 35.
        ViewGroup.LayoutParams videoAdsImpLP = videoAdsImage.getLayoutParams();
        videoAdsImpLP.width = drawOkImageSize;
        videoAdsImpLP.height = drawOkImageSize;
        videoAdsImage.setLayoutParams(videoAdsImpLP);

        ViewGroup.LayoutParams storeOkImpLP = storeOkImage.getLayoutParams();
        storeOkImpLP.width = drawOkImageSize;
        storeOkImpLP.height = drawOkImageSize;
        storeOkImage.setLayoutParams(storeOkImpLP);

        ViewGroup.LayoutParams drawOkImpLP = drawOkImage.getLayoutParams();
        drawOkImpLP.width = drawOkImageSize;
        drawOkImpLP.height = drawOkImageSize;
        drawOkImage.setLayoutParams(drawOkImpLP);

        // scale image size
        ViewGroup.LayoutParams drawOkOverImpLP = drawOkOverImage.getLayoutParams();
        drawOkOverImpLP.width = drawOkImageSize;
        drawOkOverImpLP.height = drawOkImageSize;
        drawOkOverImage.setLayoutParams(drawOkOverImpLP);

        // Both sides scale by screen width, not height, so the 151:70 shape holds; at width 720
        // the image is 100 by 46 pixels.
        double newOkImageRateW = (double) 151 / 1080 ;
        double newOkImageRateH = (double) 70 / 1080 ;
        int newWidthSize = (int)(com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * newOkImageRateW);
        int newHeightSize = (int)(com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * newOkImageRateH);
        ViewGroup.LayoutParams newOkImpLP = newOkImage.getLayoutParams();
        newOkImpLP.width = newWidthSize;
        newOkImpLP.height = newHeightSize;
        newOkImage.setLayoutParams(newOkImpLP);
    }
}
