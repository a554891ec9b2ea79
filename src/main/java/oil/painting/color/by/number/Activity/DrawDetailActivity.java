/*
 * Runs one paint-by-number screen: it loads an SVG picture into a ChinaMapView inside a zoomable
 * GestureFrameLayout, and lets the user fill regions by colour while hint and unlock counters,
 * purchases and ads control the helpers. In onCreate the activity reads the picture's names from
 * intent extras and starts SvgParser. Its listener calls onColorRegionsReady, which runs
 * LoadMapTask; that task's onPostExecute calls applyLayoutSizes to size the map, the frame and the
 * container, and to hide the loading views. Colour picks fill regionPaths, which the hint and
 * unlock buttons use to zoom onto a region or commit the colour, and onRegionUpdated shrinks it as
 * regions are filled. The shared size fields (screen, adjustedHeight, frame, map, mapScale) feed
 * all zoom maths, so they must be set by applyLayoutSizes before any zoom runs.
 */
package oil.painting.color.by.number.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.State;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.hanks.htextview.rainbow.RainbowTextView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;

import gdut.bsx.share2.FileUtil;
import gdut.bsx.share2.Share2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import oil.painting.color.by.number.R;
import oil.painting.color.by.number.SVGParse.ChinaMapView;
import oil.painting.color.by.number.SVGParse.ColoredPath;
import oil.painting.color.by.number.SVGParse.SvgParser;
import oil.painting.color.by.number.storage.SettingsStore;
import oil.painting.color.by.number.picker.ColorPickerAdapter;

public class DrawDetailActivity extends AppCompatActivity implements View.OnClickListener, ChinaMapView.MapCallback, ColorPickerAdapter.OnPaintFinishedListener {

    /**
     * Shows the picture's loading image through Picasso while the SVG is parsed and drawn;
     * applyLayoutSizes hides it once the map view has its final size.
     */
    public ImageView loadingImage;
    /**
     * Both null constants go straight into the BillingProcessor constructor in onCreate.
     */
    private static final String licenseKey = null;
    private static final String merchantId = null;
    /**
     * Prefix for the SVG path and the loading-image path built in onCreate, each followed by
     * sourceFolder and fileName.
     */
    private final String baseDir = c.c.a.a_2.a("");
    /**
     * Filled with three ids in onCreate; checkPurchases reads indexes 0, 1 and 2, so the list must
     * hold at least three entries.
     */
    public ArrayList<String> productIds;
    /**
     * Copy of mapView.count taken after each filled region, passed as the first argument of
     * updateProgress.
     */
    public int lastIndex;
    private RewardedAd rewardedAd;
    Context context;
    /**
     * True from a load request until either load callback fires; loadRewardedAdIfNeeded reads it
     * so that a second request is not started while one is still pending.
     */
    boolean rewardedLoading;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
            super.handleMessage(msg);
        }
    };
    private ImageView backButton;
    private ImageView zoomOutButton;
    private ImageView tipsIcon;
    private TextView tipsText;
    private ImageView youqitongIcon;
    private TextView youqitongText;
    private View adContainer;
    /**
     * Becomes true when a colour pick repeats the colour already held in selectedRegionIds, and
     * false when a different colour is picked.
     */
    private Boolean sameRegionFlag;
    /**
     * Starts at -1 and afterwards holds the colorRegionMap value for the most recently picked
     * type.
     */
    private int lastColor = -1;
    /**
     * Gesture state left by the last hint zoom; a hint that ends in an equal state spends no
     * count.
     */
    private State lastHighlighted;
    private String folderName;
    private String fileName;
    private String sourceFolder;
    private String categoryName;
    /**
     * String list read from dataStore in onCreate; onFirstTouch removes every entry equal to
     * fileName and writes the list back.
     */
    private ArrayList<String> savedColors;
    /**
     * Receives the string returned by mapView.loadMap; applyLayoutSizes resizes views only when it
     * matches the string that method compares it against.
     */
    private String svgData = "";
    private boolean billingReady;
    private ImageView frameImage;
    private RecyclerView colorPickerView;
    private ColorPickerAdapter colorPickerAdapter;

    /**
     * Bounds of the parsed SVG in its own units, taken from the parser callback; width and height
     * drive mapScale and every view size.
     */
    private RectF mapBounds;
    /**
     * Pixel size of the map view as set in applyLayoutSizes; the zoom maths uses half of it to
     * centre a region.
     */
    private int mapWidth;
    private int mapHeight;
    /**
     * Pixel size of the large container frameLayout, 12 times the SVG bounds; both overview and
     * hint offsets start from half of it.
     */
    private int frameWidth;
    private int frameHeight;
    /**
     * Points per SVG unit, 1080 / bounds width * 1.8; for example, a width of 600 gives 3.24.
     */
    private float mapScale;
    private int screenWidth;
    private int screenHeight;
    /**
     * Height of the drawing area, screenHeight * 1618 / 1920; the zoom maths centres vertically
     * within it and adds the gap screenHeight - adjustedHeight.
     */
    private int adjustedHeight;
    private GestureFrameLayout gestureLayout;
    /**
     * Set to false in onCreate; onBackPressed hides the map labels only while it is true.
     */
    private Boolean mapDirty;
    /**
     * Holds the type argument of the last colour pick, not the colour int; it goes to commitColor
     * and updateProgress.
     */
    private int selectedColor;
    private int selectedIndex;
    /**
     * After the first pick it holds exactly one colour, the last new one, because a new colour
     * replaces the list before it is added.
     */
    private List<Integer> selectedRegionIds;
    /**
     * Regions still selectable for the current type, refreshed on each pick; onRegionUpdated
     * removes filled ones, so the hint and unlock buttons only target unfilled regions.
     */
    private List<ChinaMapView.MapRegion> regionPaths;
    /**
     * Maps a type to the colour recorded the first time that type was picked; later picks of the
     * same type never overwrite it.
     */
    private Map<Integer, Integer> colorRegionMap;
    /**
     * True after the unlock button and false after the tips button; once a reward is earned it
     * decides whether the ad's close callback commits the colour or zooms to a hint.
     */
    private Boolean pendingUnlock;
    /**
     * Mode string that onZoomChanged compares to decide on its one-time snap to the overview zoom;
     * color picks, touches, onCreate and applyLayoutSizes reassign it.
     */
    private String currentState;
    /**
     * Set to true only in onUserEarnedReward, so true means the reward was earned; the ad's close
     * callback reads it and then resets it.
     */
    private Boolean adFailed;
    private ChinaMapView mapView;
    /**
     * Set by onPaintFinished; saveMapImage opens the share dialog only once this is true.
     */
    private Boolean mapLoaded;
    /**
     * Regions from the parser, kept so that LoadMapTask can pass them to mapView.loadMap on its
     * worker thread.
     */
    private List<ColoredPath> svgRegions;
    /**
     * Map snapshot made in onRefresh, scaled to 0.6 and then written by saveMapImage.
     */
    private Bitmap mapBitmap;

    private com.google.android.gms.ads.InterstitialAd interstitialAd;


    /**
     * Key-value store behind the hint and unlock counters, the saved lists and the saved images.
     */
    private SettingsStore dataStore;

    private com.anjlab.android.iab.v3.BillingProcessor billingProcessor;
    /**
     * Field default is false; only checkPurchases changes it, and only inside its first billing
     * check, so the UI built before the billing callback runs takes the non-purchased branch.
     */
    private boolean isPurchased;

    /**
     * The result takes back's size and config; front is drawn at the origin and anything beyond
     * back's bounds is clipped. The inputs are left as they are.
     */
    public static Bitmap mergeBitmaps(Bitmap back, Bitmap front) {
        Bitmap result = Bitmap.createBitmap(back.getWidth(), back.getHeight(), back.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(back, new Matrix(), null);
        canvas.drawBitmap(front, 0.0f, 0.0f, null);
        return result;
    }

    public static Bitmap overlayBitmap(Bitmap background, Bitmap foreground) {
        // 将前景图片叠加在背景图片右下角，留出四分之一前景尺寸的边距
        int x = background.getWidth() - foreground.getWidth() - foreground.getWidth() / 4;
        // Example: a background of 800x800 and a foreground of 120x120 give x = 800 - 120 - 30 =
        // 650, and y = 650 the same way. A foreground larger than the background gives negative
        // offsets and is drawn partly off the canvas.
        int y = background.getHeight() - foreground.getHeight() - foreground.getHeight() / 4;
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, new Matrix(), null);
        canvas.drawBitmap(foreground, x, y, null);
        return result;
    }

    // 缩放Bitmap的方法
    private static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        // Uniform scale with filtering; a 1000x1500 bitmap at the 0.6 ratio used in onRefresh
        // becomes 600x900.
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    // 判断是否为平板（大屏）设备
    public static boolean isTablet(Context context) {
        // Masks the screen size bucket out of screenLayout, so both the large and the xlarge
        // buckets count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void onRefresh() {
        // Map callback that snapshots the map as drawn and saves it off the UI thread; the share
        // dialog follows only if mapLoaded is already true.
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
        ChinaMapView mapView = (ChinaMapView) findViewById(R.id.view_map);// 从布局中获得ChinaMapView实例
        mapView.setDrawingCacheEnabled(true);
        // captureView draws the view into a fresh ARGB_8888 bitmap, so the map view must already
        // be laid out with a non-zero size.
        mapBitmap = captureView(mapView);
        // A ratio of 0.6 keeps 36% of the pixels; a 1944x2916 capture becomes about 1166x1750.
        float ratio = 0.6f;
        mapBitmap = scaleBitmap(mapBitmap, ratio);

        // The file write runs on the AsyncTask worker; saveMapImage posts the dialog back to the
        // UI thread itself.
        SaveMapTask bitmapHandler = new SaveMapTask();
        bitmapHandler.execute();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through onBackPressed, so the preference write and the
        // interstitial logic run there too.
        onBackPressed();
        return true;
    }

    /**
     * Runs from the SvgParser listener set in onCreate. The adapter gets the regions first, then
     * svgRegions and mapBounds are stored; both fields must be set before LoadMapTask starts,
     * because its background step reads them.
     */
    private void onColorRegionsReady(List<ColoredPath> regions, RectF bounds) {
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + bounds);
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + fileName);
        colorPickerAdapter.setPaintData(regions, fileName, folderName, categoryName);
        svgRegions = regions;
        mapBounds = bounds;
        LoadMapTask loadTask = new LoadMapTask();
        loadTask.execute();
    }

    private void onZoomChanged(State state) {
        // One-time snap: when currentState matches, the view is moved to the overview zoom 0.4 and
        // the flag is reassigned, so later state changes skip this block.
        if (currentState.equals(c.c.a.a_2.a(""))) {
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + state);
            // frameWidth / 2 and screenWidth / 2 are integer divisions before the float maths.
            // Example: frameWidth 12000 and screenWidth 1080 give 2400 - 1080 + 540 = 1860, and
            // the view moves by -1860.
            float targetOffsetX = (frameWidth / 2 * 0.4f - screenWidth + screenWidth / 2);
            // Example: frameHeight 18000, screenHeight 1920 and adjustedHeight 1618 give 3600 -
            // 1920 + 809 + 302 = 2791; the last term adds the strip below the drawing area.
            float targetOffsetY = (frameHeight / 2 * 0.4f - screenHeight + adjustedHeight / 2 + (screenHeight - adjustedHeight));
            // Unlike zoomToRandomRegion, this changes the controller's own state object instead of
            // a copy.
            State zoomState = gestureLayout.getController().getState();
            zoomState.translateTo(-targetOffsetX, -targetOffsetY);
            zoomState.zoomTo(0.4f, -targetOffsetX, -targetOffsetY);
            gestureLayout.getController().animateStateTo(zoomState);
            gestureLayout.getController().stopStateAnimation();
            currentState = c.c.a.a_2.a("");
        }

        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + state);
        // Map brightness follows the current zoom on every state change or reset.
        mapView.setBrightness(state.getZoom());

        // A zoom within 0.38 to 0.42 counts as the overview level 0.4 and hides the reset button;
        // a zoom of 0.5 or 0.3 shows it.
        if (state.getZoom() > 0.42f || state.getZoom() < 0.38f) {
            zoomOutButton.setVisibility(View.VISIBLE);
        } else {
            zoomOutButton.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new RewardedAd only when there is none or the current one is not loaded, and marks
     * loading until a callback clears the flag.
     */
    private void loadRewardedAd() {
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            rewardedAd = new RewardedAd(this,
                    getString(R.string.admob_rewarded_id));
            rewardedLoading = true;

            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    // Ad failed to load.
                    Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                    rewardedLoading = false;
                }

                @Override
                public void onRewardedAdLoaded() {
                    // Code to be executed when an ad finishes loading.

                    rewardedLoading = false;
                }
            };
            com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().d();
            rewardedAd.loadAd(request, adLoadCallback);
        }
    }

    /**
     * Needs rewardedAd to be non-null, which the loadRewardedAd call at the end of onCreate
     * provides; it asks for a new ad only when none is loaded and none is pending.
     */
    private void loadRewardedAdIfNeeded() {
        if (!rewardedAd.isLoaded()) {
            if (!rewardedLoading) {
                loadRewardedAd();
            }
        }
    }

    /**
     * Does nothing when no ad is loaded; the click handlers check isLoaded before calling it.
     */
    private void showRewardedAd() {
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + rewardedAd.isLoaded());
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Code to be executed when the user has successfully earned a reward.
                    adFailed = true;
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                }

                @Override
                public void onRewardedAdOpened() {
                    // Code to be executed when an ad is displayed.
                }

                @Override
                public void onRewardedAdClosed() {
                    // Code to be executed when the ad is closed.
                    if (adFailed) {
                        if (pendingUnlock) {
                            focusSelectedRegion();
                        } else {
                            zoomToRandomRegion();
                        }
                    }
                    adFailed = false;
                    // Requests the next ad right away, since a shown RewardedAd cannot be shown
                    // again.
                    loadRewardedAd();
                }
            };
            rewardedAd.show(this, adCallback);
        }
    }

    /**
     * Builds a new request using the test-device string resource and hands it to the interstitial.
     * It runs from the interstitial listener's C callback and from onBackPressed when that check
     * fails.
     */
    private void loadInterstitialAd() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        builder.c(getString(R.string.admob_testdevice_id));
        com.google.android.gms.ads.AdRequest adRequest = builder.d(); // 构建 AdRequest 对象
        interstitialAd.c(adRequest);
    }

    /**
     * Runs on the UI thread from LoadMapTask.onPostExecute and needs mapBounds to be set. It shows
     * the picker and sizes the map view, the frame image and the container.
     */
    public void applyLayoutSizes() {
        if (svgData.equals(c.c.a.a_2.a(""))) {
            colorPickerView.setVisibility(View.VISIBLE);
            mapView.requestLayout();
            mapView.postInvalidate();
            ViewGroup.LayoutParams params = mapView.getLayoutParams();

            // Float division, since bounds width is a float. Example: a width of 600 gives 1080 /
            // 600 * 1.8 = 3.24, so the map is 1944 pt wide; pt2Px turns pt into pixels against the
            // 1920-high design that getResources sets up.
            mapScale = 1080 / mapBounds.width() * 1.8f;
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + mapScale);
            FrameLayout.LayoutParams myParams = (FrameLayout.LayoutParams) params;

            myParams.width = AdaptScreenUtils.pt2Px(mapBounds.width() * mapScale);
            myParams.height = AdaptScreenUtils.pt2Px(mapBounds.height() * mapScale);

            ViewGroup.LayoutParams frameParams = frameImage.getLayoutParams();
            FrameLayout.LayoutParams myImageParams = (FrameLayout.LayoutParams) frameParams;
            // Scale plus 0.25 makes the frame image slightly larger than the map, so it extends
            // around it on all sides.
            myImageParams.width = AdaptScreenUtils.pt2Px(mapBounds.width() * (mapScale + 0.25f));
            myImageParams.height = AdaptScreenUtils.pt2Px(mapBounds.height() * (mapScale + 0.25f));

            int marginTop = (int) (1920.0 / ScreenUtils.getScreenHeight() * 15);
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + marginTop);

            // The changed params objects are set back on the views so that the new sizes take
            // effect at the next layout pass.
            mapView.setLayoutParams(params);
            frameImage.setLayoutParams(frameParams);

            // These pixel sizes must be stored before any zoom, because zoomToRandomRegion uses
            // half of them to recentre.
            mapWidth = myParams.width;
            mapHeight = myParams.height;

            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + mapWidth);
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + mapHeight);

            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
            ViewGroup.LayoutParams frameLayoutParams = frameLayout.getLayoutParams();
            FrameLayout.LayoutParams myFrameLayoutParams = (FrameLayout.LayoutParams) frameLayoutParams;
            // The container is 12 times the SVG bounds, a large area for panning; the overview and
            // hint offsets are measured against half of it.
            myFrameLayoutParams.width = AdaptScreenUtils.pt2Px(mapBounds.width() * 12);
            myFrameLayoutParams.height = AdaptScreenUtils.pt2Px(mapBounds.height() * 12);

            frameLayout.setLayoutParams(myFrameLayoutParams);

            frameWidth = myFrameLayoutParams.width;
            frameHeight = myFrameLayoutParams.height;

            // Reassigned once the sizes exist, since the snap in onZoomChanged reads frameWidth
            // and frameHeight, which hold real values only after this point.
            currentState = c.c.a.a_2.a("");

            //隐藏加载提示
            RainbowTextView rainbowTextView = (RainbowTextView) findViewById(R.id.RainbowLoading);
            loadingImage.setVisibility(View.GONE);
            rainbowTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the SaveMapTask worker thread. The dialog must be posted with runOnUiThread because
     * views may only be touched on the main thread. The returned string is ignored by the task.
     */
    public String saveMapImage() {
        String fullName = fileName + c.c.a.a_2.a("");
        dataStore.saveImage(context, fullName, mapBitmap);
        if (mapLoaded) {
            runOnUiThread(this::showShareDialog);
        }
        return c.c.a.a_2.a("");
    }

    //缩放指定位置
    public void zoomToRandomRegion() {
        // An empty list makes the method do nothing; with one region that region is used without a
        // random draw.
        if (regionPaths.size() != 0) {
            Path zoomPath = regionPaths.get(0).getPath();
            if (regionPaths.size() != 1) {
                int minIndex = 0;
                int maxIndex = regionPaths.size() - 1;
                // nextInt(size) already yields 0 to size - 1, so the modulo and the + 0 leave it
                // unchanged; for 5 regions the index is one of 0 to 4.
                int selected = new Random().nextInt(maxIndex + 1) % (maxIndex - minIndex + 1) + minIndex;

                zoomPath = regionPaths.get(selected).getPath();
            }

            // 获取SVG路径的边界
            RectF bounds = new RectF();
            // The bounds are in SVG units; the centre below is multiplied by mapScale to reach
            // map-view space.
            zoomPath.computeBounds(bounds, true);
            // 计算路径的中心
            PointF svgCenter = new PointF((bounds.left + bounds.right) / 2, (bounds.top + bounds.bottom) / 2);

            // A copy is edited, so the controller moves only through the animation below.
            State state = gestureLayout.getController().getState().copy();

            // The region should fill 80% of the screen width or of the drawing height, and the
            // smaller factor wins so that the whole region fits. Example: a region 50x100 at
            // mapScale 3.24 gives 1080 / 162 * 0.8 = 5.33 and 1618 / 324 * 0.8 = 3.99, so the
            // scale is 3.99.
            float scaleX = screenWidth / (bounds.width() * mapScale) * 0.8f;
            float scaleY = adjustedHeight / (bounds.height() * mapScale) * 0.8f;
            float scale = 0;
            if (scaleX < scaleY) { //widthScaling比heightScaling更小
                scale = scaleX;
            } else { //heightScaling >= widthScaling
                scale = scaleY;
            }

            // Region centre in map-view pixels, through the same pt conversion as the map view's
            // own size.
            float sx = AdaptScreenUtils.pt2Px(svgCenter.x * mapScale);
            float sy = AdaptScreenUtils.pt2Px(svgCenter.y * mapScale);

            // Same overview formula as in onZoomChanged, then shifted from the map's middle to the
            // region centre: minus half the scaled map size, plus the scaled centre.
            float targetOffsetX = frameWidth / 2 * scale - screenWidth + screenWidth / 2 - mapWidth * scale / 2 + sx * scale;
            float targetOffsetY = frameHeight / 2 * scale - screenHeight + adjustedHeight / 2 + (screenHeight - adjustedHeight) - mapHeight * scale / 2 + sy * scale;
            state.translateTo(-targetOffsetX, -targetOffsetY);
            state.zoomTo(scale, -targetOffsetX, -targetOffsetY);
            gestureLayout.getController().animateStateTo(state);

            // The count is read once here; the runnable later writes count - 1 from this value. A
            // zero count, as on the purchased path, skips all counter changes.
            final int count = dataStore.getInt(c.c.a.a_2.a(""));
            if (count > 0) {

                // 创建一个Runnable来更新UI
                Runnable updateTextViewTask = () -> {
                    Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + String.valueOf(lastHighlighted));
                    Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + String.valueOf(state));
                    // When a previous hint exists and this state equals it, the runnable returns
                    // early, so repeating the same target spends nothing.
                    if (lastHighlighted != null) {
                        if (state.equals(lastHighlighted)) {
                            return;
                        }
                        dataStore.putInt2(c.c.a.a_2.a(""), count - 1);
                        if (!isPurchased) {
                            // Non-buyers see the remaining number, or a placeholder string when it
                            // drops to zero; buyers keep the fixed text.
                            String newText = count - 1 <= 0 ? c.c.a.a_2.a("") : String.valueOf(count - 1);
                            tipsText.setText(newText);
                        } else {
                            tipsIcon.setVisibility(View.VISIBLE);
                            tipsText.setVisibility(View.VISIBLE);
                            tipsText.setText(c.c.a.a_2.a(""));
                        }
                    } else {
                        dataStore.putInt2(c.c.a.a_2.a(""), count - 1);
                        if (!isPurchased) {
                            String newText = count - 1 <= 0 ? c.c.a.a_2.a("") : String.valueOf(count - 1);
                            tipsText.setText(newText);
                        } else {
                            tipsIcon.setVisibility(View.VISIBLE);
                            tipsText.setVisibility(View.VISIBLE);
                            tipsText.setText(c.c.a.a_2.a(""));
                        }
                    }
                    // Recorded only on the spending path, so the next hint compares against the
                    // last one that cost a count.
                    lastHighlighted = state;
                };
                // 在主线程上运行Runnable
                runOnUiThread(updateTextViewTask);
            }
        }
    }

    //复原位置
    public void resetZoom() {
        //缩小到预设位置
        float targetOffsetX = (frameWidth / 2 * 0.4f - screenWidth + screenWidth / 2);
        float targetOffsetY = (frameHeight / 2 * 0.4f - screenHeight + adjustedHeight / 2 + (screenHeight - adjustedHeight));
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + targetOffsetY);
        State state = gestureLayout.getController().getState();
        state.translateTo(-targetOffsetX, -targetOffsetY);
        state.zoomTo(0.4f, -targetOffsetX, -targetOffsetY);
        gestureLayout.getController().updateState(); //缩小动画
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + state.toString());
    }

    /**
     * Checks run in order: no candidate regions, purchased or a positive count, then a loaded
     * rewarded ad. Only the second zooms at once; the count is spent inside zoomToRandomRegion.
     */
    public void onTipsClicked() {
        pendingUnlock = false;
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + (regionPaths != null ? regionPaths.size() : 0));
        final int count = dataStore.getInt(c.c.a.a_2.a(""));
        if (regionPaths == null || regionPaths.size() == 0) {
            d.a.a.e_2.b(context, c.c.a.a_2.a(""), Toast.LENGTH_SHORT, true).show();
        } else if (isPurchased || count > 0) {
            zoomToRandomRegion();
        } else {
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + rewardedAd.isLoaded());
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + rewardedLoading);
            if (rewardedAd.isLoaded()) {
                showRewardedAd();
            } else {
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                d.a.a.e_2.b(context, c.c.a.a_2.a(""), Toast.LENGTH_SHORT, true).show();
            }
        }
    }

    /**
     * Unlike the tips path, this spends the unlock count here, right after committing the colour;
     * purchasers commit without touching the count, and a reward commits without spending either.
     */
    public void onUnlockClicked() {
        pendingUnlock = true;
        final int count = dataStore.getInt(c.c.a.a_2.a(""));
        if (regionPaths == null || regionPaths.size() == 0) {
            d.a.a.e_2.b(context, c.c.a.a_2.a(""), Toast.LENGTH_SHORT, true).show();
        } else if (isPurchased) {
            focusSelectedRegion();
        } else if (count > 0) {
            focusSelectedRegion();
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + count);
            int newCount = count - 1;
            dataStore.putInt2(c.c.a.a_2.a(""), newCount);
            // A count that reaches zero shows the placeholder string instead of "0".
            String newText = newCount > 0 ? String.valueOf(newCount) : c.c.a.a_2.a("");
            youqitongText.setText(newText);
        } else {
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + rewardedAd.isLoaded());
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + rewardedLoading);
            if (rewardedAd.isLoaded()) {
                showRewardedAd();
            } else {
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                d.a.a.e_2.b(context, c.c.a.a_2.a(""), Toast.LENGTH_SHORT, true).show();
            }
        }
    }

    //标记位置
    public void focusSelectedRegion() {
        // Uses the type and index of the last colour pick; before any pick both fields are still
        // 0.
        mapView.commitColor(selectedColor, selectedIndex);
    }

    //圆角裁剪视图
    @TargetApi(21)
    private void setRoundedClip(View view, int i) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View target, Outline outline) {
                outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), i);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * The view must be measured; a width or height of 0 makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public Bitmap captureView(View v) {
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        v.draw(canvas);
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + screenshot);
        return screenshot;
    }

    /**
     * Builds the share dialog. Every size is a design value for a 1920-high screen multiplied by
     * screenHeight / 1920, and the saved map image goes into the photo slot.
     */
    public void showShareDialog() {
        CustomDialog shareDialog = CustomDialog.build(this, R.layout.layout_custom_share, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) { //加载对话框布局

                double scale = (ScreenUtils.getScreenHeight()) / (double) 1920;

                // Example: a 2340-high screen gives scale 1.21875, so the dialog is 1950 high and
                // 1157 wide, since 0.59375 of the height is its width.
                int frame_width = (int) (1600 * scale);
                int relateWidth = (int) (frame_width * 0.59375);
                View rootView = (View) v.findViewById(R.id.Tan_Share);
                ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + frame_width);
                rootParams.width = relateWidth;
                rootParams.height = frame_width;
                rootView.setLayoutParams(rootParams);

                ImageView shareFrame = (ImageView) v.findViewById(R.id.share_kuang);
                ViewGroup.MarginLayoutParams frame_params = (ViewGroup.MarginLayoutParams) shareFrame.getLayoutParams();
                int innerWidth = (int) (800 * scale);
                int innerHeight = (int) (800 * scale);
                frame_params.width = innerWidth; //宽度
                frame_params.height = innerHeight; //高度
                frame_params.bottomMargin = (int) (270 * scale);
                shareFrame.setLayoutParams(frame_params);

                ImageView sharePhoto = (ImageView) v.findViewById(R.id.photo_share);
                ViewGroup.MarginLayoutParams photo_params = (ViewGroup.MarginLayoutParams) sharePhoto.getLayoutParams();
                int photoWidth = (int) (740 * scale);
                int photoHeight = (int) (740 * scale);
                photo_params.width = photoWidth; //宽度
                photo_params.height = photoHeight; //高度
                photo_params.bottomMargin = (int) (300 * scale);
                sharePhoto.setLayoutParams(photo_params);

                final ImageView sharePhoto_jiaobiao = (ImageView) v.findViewById(R.id.photo_jiaobiao);
                ViewGroup.MarginLayoutParams jiaobiao_params = (ViewGroup.MarginLayoutParams) sharePhoto_jiaobiao.getLayoutParams();
                int jiaobiaoWidth = (int) (120 * scale);
                int jiaobiaoHeight = (int) (120 * scale);
                jiaobiao_params.width = jiaobiaoWidth; //宽度
                jiaobiao_params.height = jiaobiaoHeight; //高度
                jiaobiao_params.bottomMargin = (int) (40 * scale);
                jiaobiao_params.rightMargin = (int) (100 * scale);
                sharePhoto_jiaobiao.setLayoutParams(jiaobiao_params);

                // The corner badge appears only for users who have not purchased, and only a
                // visible badge draws into the exported image.
                if (isPurchased) {
                    sharePhoto_jiaobiao.setVisibility(View.GONE);
                } else {
                    sharePhoto_jiaobiao.setVisibility(View.VISIBLE);
                }

                ImageView shareButton = (ImageView) v.findViewById(R.id.share_button);
                ViewGroup.MarginLayoutParams button_params = (ViewGroup.MarginLayoutParams) shareButton.getLayoutParams();
                int buttonWidth = (int) (170 * scale);
                int buttonHeight = (int) (170 * scale);
                button_params.width = buttonWidth; //宽度
                button_params.height = buttonHeight; //高度
                button_params.bottomMargin = (int) (150 * scale);
                shareButton.setLayoutParams(button_params);


                // 读取本地图片文件
                String imgFile = new File(context.getExternalFilesDir(null), fileName + c.c.a.a_2.a("")).getPath();

                File file = new File(imgFile);
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + file);

                //整体圆角
                setRoundedClip(v, 50);

                RequestCreator photoRequest = Picasso.get().load(file);
                photoRequest.placeholder(R.drawable.kuang);
                photoRequest.fit();
                photoRequest.centerCrop();
                // With no memory cache, a newly saved image is read from disk instead of an older
                // copy held in memory.
                photoRequest.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
                photoRequest.config(Bitmap.Config.RGB_565);
                photoRequest.noFade();
                photoRequest.into(sharePhoto);

                ImageView close = v.findViewById(R.id.Colse_icon);
                // Close is hidden and the dialog is not cancelable, so the back icon is the only
                // way out, and it leaves the activity through onBackPressed.
                close.setVisibility(View.GONE);

                ImageView back = v.findViewById(R.id.Back_icon);
                back.setVisibility(View.VISIBLE);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                        onBackPressed();
                    }
                });

                ImageView shareImage = (ImageView) v.findViewById(R.id.share_button);
                shareImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The exported image is the frame capture with the photo drawn at its
                        // origin and the badge at its bottom-right, through mergeBitmaps and
                        // overlayBitmap.
                        sharePhoto.setDrawingCacheEnabled(true);
                        Bitmap bp = captureView(sharePhoto);
                        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + bp);
                        shareFrame.setDrawingCacheEnabled(true);
                        Bitmap kuang = captureView(shareFrame);
                        sharePhoto_jiaobiao.setDrawingCacheEnabled(true);
                        Bitmap jiaobiao = captureView(sharePhoto_jiaobiao);
                        Bitmap bitmap1 = mergeBitmaps(kuang, bp);
                        Bitmap bitmap2 = overlayBitmap(bitmap1, jiaobiao);

                        String shareFile = new File(context.getExternalFilesDir(null), c.c.a.a_2.a("") + fileName + c.c.a.a_2.a("")).getPath();
                        // An existing share file is reused as is, so a new image is saved only
                        // when none exists yet for this fileName.
                        if (fileExists(shareFile) == false) {
                            String imageName = c.c.a.a_2.a("") + fileName + c.c.a.a_2.a("");
                            dataStore.saveImage(context, imageName, bitmap2);
                        }

                        Activity activity = (Activity) context;
                        // Checked again after the save, so sharing starts only when the file is
                        // actually on disk.
                        if (fileExists(shareFile)) {

                            // The file goes out through FileUtil as a content Uri under the given
                            // authority string, not as a raw path.
                            Uri file = getFileUri(shareFile);
                            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + file);
                            Share2.Builder builder = new Share2.Builder(activity);
                            builder.setContentType(c.c.a.a_2.a("")); // 指定分享的MIME类型
                            builder.setShareFileUri(file);
                            builder.setTitle(c.c.a.a_2.a("")); // 分享对话框的标题
                            Share2 shareAction = builder.build();
                            shareAction.shareBySystem();
                        }
                    }
                });
            }
        });
        shareDialog.setAlign(BaseDialog.ALIGN.DEFAULT);
        // Not cancelable, so outside taps and the system back key do not close it.
        shareDialog.setCancelable(false);
        shareDialog.show();
    }

    /**
     * Any exception while checking, and any missing path, both give false.
     */
    public boolean fileExists(String shareFile) {
        try {
            File f = new File(shareFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public Uri getFileUri(String appDataPath) {
        // 调用 FileUtil.getFileUri 方法获取文件的 Content Url
        // 传入应用程序的上下文和授权字符串
        // 传入要获取 Content Url 的文件对象
        return FileUtil.getFileUri(this, c.c.a.a_2.a(""), new File(appDataPath));
    }

    /**
     * Overrides Context.deleteFile but takes an absolute path, not a private file name;
     * directories and missing paths return false.
     */
    @Override
    public boolean deleteFile(String fullDataPath) {
        File file = new File(fullDataPath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * On the first update the progress is reset to zero. Later updates drop the filled region from
     * regionPaths, so hints never target it, and report progress for the selected type. Both paths
     * ask for a rewarded ad if none is loaded.
     */
    @Override
    public void onRegionUpdated(ChinaMapView.MapRegion region, Boolean first) {
        if (first) {
            colorPickerAdapter.updateProgress(0, selectedColor, 0);
            loadRewardedAdIfNeeded();
        } else {
            regionPaths.remove(region);
            lastIndex = mapView.count;
            colorPickerAdapter.updateProgress(lastIndex, selectedColor, regionPaths.size());
            loadRewardedAdIfNeeded();
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + lastIndex);
        }
    }

    /**
     * Every call re-applies height adaptation to a 1920-high design, so each pt2Px in this class
     * measures pt against that height.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        AdaptScreenUtils.adaptHeight(resources, 1920);
        return resources;
    }

    /**
     * The order matters: the layout and the stored counters come first, then views and their
     * listeners, then the parser, gestures, ads and the rewarded ad; the map and layout sizes
     * arrive later through the parser callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A key is removed from the saved state before super.onCreate reads the bundle.
        if (savedInstanceState != null) {
            // 清除状态信息
            savedInstanceState.remove(c.c.a.a_2.a(""));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_detail);
        context = this;

        currentState = c.c.a.a_2.a("");

        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        // Example: 1920 gives 1618 and 2400 gives 2022; integer maths, multiplied before dividing.
        adjustedHeight = screenHeight * 1618 / 1920;

        mapDirty = false;
        pendingUnlock = false;
        adFailed = false;
        mapLoaded = false;

        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + adjustedHeight);
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + screenHeight);

        Intent intent = getIntent();
        // A missing extra leaves the field null, and string concatenation below then builds paths
        // containing "null".
        fileName = intent.getStringExtra(c.c.a.a_2.a(""));
        folderName = intent.getStringExtra(c.c.a.a_2.a(""));
        sourceFolder = intent.getStringExtra(c.c.a.a_2.a(""));
        categoryName = intent.getStringExtra(c.c.a.a_2.a(""));

        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + isPurchased);
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + categoryName);

        dataStore = new SettingsStore(context);
        productIds = new ArrayList<>();
        productIds.add(c.c.a.a_2.a(""));
        productIds.add(c.c.a.a_2.a(""));
        productIds.add(c.c.a.a_2.a(""));
        com.anjlab.android.iab.v3.BillingProcessor.r(context);
        billingProcessor = new com.anjlab.android.iab.v3.BillingProcessor(context, licenseKey, merchantId,
                new com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler() {
                    // Billing callback: it refreshes isPurchased first, then for purchasers fills
                    // both helper slots with fixed text and hides the banner container, or shows
                    // it otherwise.
                    @Override
                    public void c() {
                        // Billing is ready
                        billingReady = true;
                        checkPurchases(productIds);
                        if (isPurchased) {
                            tipsIcon.setVisibility(View.VISIBLE);
                            tipsText.setVisibility(View.VISIBLE);
                            tipsText.setText(c.c.a.a_2.a(""));
                            adContainer.setVisibility(View.GONE);

                            youqitongIcon.setVisibility(View.VISIBLE);
                            youqitongText.setVisibility(View.VISIBLE);
                            youqitongText.setText(c.c.a.a_2.a(""));
                        } else {
                            adContainer.setVisibility(View.VISIBLE);
                        }

                        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + isPurchased);
                    }

                    @Override
                    public void onBillingError(int errorCode, Throwable error) {
                        // Error occurred in billing
                        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                    }

                    @Override
                    public void onProductPurchased(String productId, TransactionDetails details) {
                        // Purchase tracked
                        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + productId);
                    }

                    @Override
                    public void a() {
                        // Purchase history restored
                        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                    }
                });

        savedColors = dataStore.getStringList(c.c.a.a_2.a(""));

        // Picture path: baseDir, sourceFolder, a separator string, fileName and a suffix; the
        // loading image at 850 follows the same pattern with its own strings.
        final String filePath = baseDir + sourceFolder + c.c.a.a_2.a("") + fileName + c.c.a.a_2.a("");

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        zoomOutButton = (ImageView) findViewById(R.id.zoomOutIcon);
        zoomOutButton.setOnClickListener(this);

        // Stored hint count, read once for the initial label; later changes are written by
        // zoomToRandomRegion.
        final int count = dataStore.getInt(c.c.a.a_2.a(""));
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + count);
        tipsIcon = (ImageView) findViewById(R.id.tipsImage);
        String newTipsText = null;
        tipsIcon.setOnClickListener(this);
        tipsText = (TextView) findViewById(R.id.tipsText);

        // Stored unlock count, read once for the initial label; onUnlockClicked changes it later.
        final int youqitongNum = dataStore.getInt(c.c.a.a_2.a(""));
        youqitongIcon = (ImageView) findViewById(R.id.youqitongImage);
        youqitongIcon.setOnClickListener(this);
        youqitongText = (TextView) findViewById(R.id.youqitongText);

        // isPurchased is usually still false here; the billing callback redraws both slots once
        // the purchase check has run.
        if (!isPurchased) {
            if (count > 0) {
                newTipsText = String.valueOf(count);
                tipsText.setText(newTipsText);
                tipsIcon.setVisibility(View.VISIBLE);
                tipsText.setVisibility(View.VISIBLE);
            } else {
                tipsIcon.setVisibility(View.VISIBLE);
                tipsText.setVisibility(View.VISIBLE);
                tipsText.setText(c.c.a.a_2.a(""));
            }

            if (youqitongNum > 0) {
                newTipsText = String.valueOf(youqitongNum);
                youqitongText.setText(newTipsText);
                youqitongIcon.setVisibility(View.VISIBLE);
                youqitongText.setVisibility(View.VISIBLE);
            } else {
                youqitongIcon.setVisibility(View.VISIBLE);
                youqitongText.setVisibility(View.VISIBLE);
                youqitongText.setText(c.c.a.a_2.a(""));
            }
        } else {
            tipsIcon.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(c.c.a.a_2.a(""));
            youqitongIcon.setVisibility(View.VISIBLE);
            youqitongText.setVisibility(View.VISIBLE);
            youqitongText.setText(c.c.a.a_2.a(""));
        }

        //加载游戏图片加载
        loadingImage = (ImageView) findViewById(R.id.Loading);
        String imageFile = baseDir + sourceFolder + c.c.a.a_2.a("") + fileName + c.c.a.a_2.a("");
        RequestCreator loadingRequest = Picasso.get().load(imageFile);
        loadingRequest.placeholder(R.drawable.loading);
        loadingRequest.fit();
        loadingRequest.centerCrop();
        loadingRequest.into(loadingImage);

        mapView = (ChinaMapView) findViewById(R.id.view_map);// 从布局中获得ChinaMapView实例
        frameImage = (ImageView) findViewById(R.id.Kuang_Image);
        // Registers this activity for the map callbacks: onRefresh, onRegionUpdated and
        // onFirstTouch.
        mapView.setCalLBackListener(this);

        // The adapter must exist before setupColorPicker attaches it to the RecyclerView.
        colorPickerAdapter = new ColorPickerAdapter(this);
        setupColorPicker();
        colorPickerAdapter.setOnPaintFinishedListener(this);

        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + filePath);
        SvgParser svgParser = new SvgParser();
        svgParser.load(context, filePath);
        // onColorRegionsReady runs only through this listener, so the map loads only after parsing
        // reports its regions.
        svgParser.setOnParsedListener((regions, bounds) -> onColorRegionsReady(regions, bounds));

        mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        gestureLayout = (GestureFrameLayout) findViewById(R.id.frame_item_layout);
        final com.alexvasilkov.gestures.Settings settings = gestureLayout.getController().getSettings();
        // Caps user zoom at 7 and turns off the exit gesture.
        settings.setMaxZoom(7f);
        settings.setExitEnabled(false);
        // Both state changes and resets go through onZoomChanged, so brightness and the reset
        // button follow every kind of move.
        gestureLayout.getController().addOnStateChangeListener(new com.alexvasilkov.gestures.GestureController.OnStateChangeListener() {
            @Override
            public void onStateChanged(State state) {
                onZoomChanged(state);
            }
            @Override
            public void onStateReset(State oldState, State state) {
                onZoomChanged(state);
            }
        });
        gestureLayout.getController().setOnGesturesListener(new com.alexvasilkov.gestures.GestureController.OnGestureListener() {
            @Override
            public void onUpOrCancel(MotionEvent e) {
            }

            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            public void onDown(MotionEvent e) {
                // Each touch reassigns currentState before the gesture's state changes reach
                // onZoomChanged.
                currentState = c.c.a.a_2.a("");
            }

            public void onLongPress(MotionEvent e) {

            }

            public boolean onSingleTapConfirmed(MotionEvent e) {
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                return false;
            }

            public boolean onSingleTapUp(MotionEvent event) {
                // Returns true from single tap up while the confirmed-tap handler returns false.
                return true;
            }

        });

        LinearLayout container = (LinearLayout) findViewById(R.id.groupView);

        mapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Set before any colour pick can arrive, since onColorPicked reads both fields.
        sameRegionFlag = false;
        colorRegionMap = new HashMap<>();

        // The interstitial is loaded once here; its listener's C callback and onBackPressed
        // request new ones.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));// 设置插页式广告的广告单元ID
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().d();
        interstitialAd.c(adRequest);
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + interstitialAd);
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {//为AdMob InterstitialAd对象绑定一个AdListener 对广告加载、打开和关闭时一些事件做出响应。
            @Override
            public void onAdFailedToLoad(int adErrorCode) {
                super.onAdFailedToLoad(adErrorCode);
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
            }

            @Override
            public void C() {
                super.C();
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                loadInterstitialAd();
            }
        });

        adContainer = (View) findViewById(R.id.adMobView);

        AdView bannerView = new AdView(context);//创建一个AdView对象
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.item_layout);
        GestureFrameLayout frameLayout = (GestureFrameLayout) findViewById(R.id.frame_item_layout);

        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + isTablet(context));
        // Tablets get a drawing area and gesture layout 1622 pt high, with a leaderboard banner;
        // other devices keep the layout sizes and use the standard banner.
        if (isTablet(context)) {
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
            LinearLayout.LayoutParams parameter = (LinearLayout.LayoutParams) layout.getLayoutParams();
            RelativeLayout.LayoutParams frameParameter = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            parameter.height = AdaptScreenUtils.pt2Px(1622);
            frameParameter.height = AdaptScreenUtils.pt2Px(1622);
            // Layout params must be set back on the view for a changed height to apply.
            layout.setLayoutParams(parameter);//必须重新设置应用布局改变
            frameLayout.setLayoutParams(frameParameter);//必须重新设置应用布局改变

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerView.setAdSize(AdSize.LEADERBOARD);//设置广告大小
            bannerView.setAdUnitId(context.getResources().getString(R.string.admob_banner_id));
            ((RelativeLayout) adContainer).addView(bannerView, lp);//参数一：AdMob广告,参数二：广告的布局参数

            bannerView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().d());//设置广告请求事件,这里是创建了一个默认的广告请求事件
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);//创建一个用于布局AdMod的RelativeLayout对象
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);//将广告添加到水平中心
            bannerView.setAdSize(AdSize.BANNER);//设置广告大小
            bannerView.setAdUnitId(context.getResources().getString(R.string.admob_banner_id));
            ((RelativeLayout) adContainer).addView(bannerView, lp);//参数一：AdMob广告,参数二：广告的布局参数

            //设置广告请求事件
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            bannerView.loadAd(builder.d());//设置广告请求事件,这里是创建了一个默认的广告请求事件
        }

        // Regardless of the branch above, bannerView gets a further loadAd call with this builder.
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        builder.c(c.c.a.a_2.a(""));
        bannerView.loadAd(builder.d());//设置广告请求事件

        // Creates the first rewardedAd; loadRewardedAdIfNeeded and both helper clicks dereference
        // it, so this call must come before any of them.
        loadRewardedAd();
    }

    /**
     * isPurchased changes only when the first billing check passes; then any one of the three
     * product checks sets it to true, otherwise it is set to false. When the first check fails,
     * the previous value stays.
     */
    void checkPurchases(ArrayList<String> productIds) {
        boolean consumablesHasPurchase = billingProcessor.w();

        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + productIds);

        if (consumablesHasPurchase) {
            boolean anyProductHasPurchase = billingProcessor.v(productIds.get(0))
                    || billingProcessor.v(productIds.get(1))
                    || billingProcessor.v(productIds.get(2));
            if (anyProductHasPurchase) {
                isPurchased = true;
            } else {
                isPurchased = false;
            }
        }
    }

    /**
     * The picker stays hidden until applyLayoutSizes shows it, so no colour can be picked before
     * the map is sized.
     */
    private void setupColorPicker() {
        colorPickerView = findViewById(R.id.recycler_view_instagram_color_picker);
        colorPickerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorPickerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        colorPickerView.setAdapter(colorPickerAdapter);
        colorPickerView.setVisibility(View.GONE);

        colorPickerAdapter.setOnColorPickedListener(new ColorPickerAdapter.OnColorPickedListener() {
            @Override
            public void onColorPicked(int color, int type, int index) {
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + color);
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + type);

                currentState = c.c.a.a_2.a("");
                regionPaths = mapView.getSelectableRegions(type);

                // The first pick of a type records its colour; if the type equals the previous
                // selectedColor, lastColor is stored instead. Example: the first pick of type 3 in
                // red with selectedColor 0 stores 3 -> red, and later picks keep red.
                if (!colorRegionMap.containsKey(type)) {
                    if (selectedColor != type) {
                        colorRegionMap.put(type, color);
                    } else {
                        colorRegionMap.put(type, lastColor);
                    }
                }
                lastColor = colorRegionMap.get(type);

                mapView.applyColorGroup(type, index);
                selectedColor = type;
                selectedIndex = index;

                // The same colour as last time returns early, leaving the one-element list
                // unchanged; a new colour replaces the list, so it never holds more than one
                // colour.
                if (selectedRegionIds != null) {
                    if (selectedRegionIds.contains(color)) {
                        if (!sameRegionFlag) {
                            sameRegionFlag = true;
                        }
                        return;
                    } else {
                        sameRegionFlag = false;
                        selectedRegionIds = new ArrayList<>();
                    }
                } else {
                    selectedRegionIds = new ArrayList<>();
                }
                selectedRegionIds.add(color);
            }
        });
    }

    @Override
    public void onPaintFinished() {
        // Lets saveMapImage open the share dialog on later saves.
        mapLoaded = true;
    }

    /**
     * Map callback that clears this picture's saved state: its entries in savedColors, three
     * dataStore keys, three preference entries and the saved image file.
     */
    @Override
    public void onFirstTouch() {
        //处理删除后重新图片操作
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + savedColors);
        int size = savedColors.size();
        int i = 0;
        while (i < size) {
            if (savedColors.get(i).equals(fileName)) {
                savedColors.remove(i);
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + fileName);
                size--;
                // Stepping back keeps i on the element that moved into the removed slot. Example:
                // for [a, f, f, b] with fileName f, both f entries go and [a, b] remains.
                i--; // 由于删除了一个元素，索引需要回退一位
            }
            i++;
        }
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + fileName);
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + savedColors);
        dataStore.putStringList(c.c.a.a_2.a(""), savedColors);

        String finishedProgress = fileName + c.c.a.a_2.a("");
        String status_array = fileName + c.c.a.a_2.a("");
        String id_array = fileName + c.c.a.a_2.a("");

        //删除对应信息
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + dataStore.getIntList(id_array));

        // Each key is fileName plus its own suffix, so only data for this picture is removed.
        dataStore.remove2(finishedProgress);
        dataStore.remove2(status_array);
        dataStore.remove2(id_array);

        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + dataStore.getIntList(id_array));

        // Each editor opens a preference file named from fileName and removes one key from it;
        // apply writes in the background.
        SharedPreferences.Editor editor = getSharedPreferences(fileName + c.c.a.a_2.a(""), 0).edit();
        editor.remove(fileName + c.c.a.a_2.a(""));
        editor.apply();

        SharedPreferences.Editor editor_paint = getSharedPreferences(fileName + c.c.a.a_2.a(""), 0).edit();
        editor_paint.remove(fileName + c.c.a.a_2.a(""));
        editor_paint.apply();

        SharedPreferences.Editor editor_finish = getSharedPreferences(fileName + c.c.a.a_2.a(""), 0).edit();
        editor_finish.remove(fileName + c.c.a.a_2.a(""));
        editor_finish.apply();

        //删除本地对应图片
        String fullDataPath = new File(context.getExternalFilesDir(null), fileName + c.c.a.a_2.a("")).getPath();
        // Goes through this class's absolute-path deleteFile, not Context.deleteFile.
        deleteFile(fullDataPath);
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + deleteFile(fullDataPath));

    }

    @Override
    public void onBackPressed() {

        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
        // A value is written to a private preference file on every back press, before the activity
        // finishes.
        SharedPreferences prefs = getSharedPreferences(c.c.a.a_2.a(""), Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
        editor.apply();

        if (mapDirty) {
            mapView.setHideLabels(true);
        }
        // Purchasers never reach the interstitial code; for others, one branch runs when the
        // interstitial's b check passes and a new load is requested otherwise.
        if (!isPurchased) {
            if (interstitialAd.b()) {
                interstitialAd.i();
            } else {
                loadInterstitialAd();
            }
        }
        // super.onBackPressed runs after the ad logic, so the activity finishes on every path.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        // The ids are checked in separate if statements; each view maps to exactly one handler.
        int id = view.getId();
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + id);

        if (id == R.id.back) {
            onBackPressed();
        }
        if (id == R.id.zoomOutIcon) {
            resetZoom();
        }
        if (id == R.id.tipsImage) {
            onTipsClicked();
        }
        if (id == R.id.youqitongImage) {
            onUnlockClicked();
        }
    }

    /**
     * Runs saveMapImage off the UI thread; the returned string is not used.
     */
    private class SaveMapTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            return saveMapImage();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Runs mapView.loadMap on a worker thread with the parsed regions and names; onPostExecute, on
     * the UI thread, stores the result in svgData and sizes the views.
     */
    private class LoadMapTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            return mapView.loadMap(svgRegions, fileName, folderName, mapBounds, categoryName, sourceFolder);
        }

        @Override
        protected void onPostExecute(String svgData) {
            super.onPostExecute(svgData);
            DrawDetailActivity.this.svgData = svgData;
            DrawDetailActivity.this.applyLayoutSizes();
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
