/*
 * Shows the user's saved paintings from a Room database in a two-column staggered grid, and offers
 * open, share and delete actions through a bottom menu when a rendered image file exists for the
 * tapped painting. Database reads run on background threads and pass their results to
 * refreshDrawings, which rebuilds the adapter on the UI thread through setupList. The scroll state
 * for currentName is kept in scrollStates and reapplied during each rebuild. The purchase state
 * read from the billing processor decides whether interstitial ads are requested and whether a
 * corner badge is stamped onto shared images. Sharing renders dialog views to bitmaps, composites
 * them, saves the result once per title and passes its Uri to the system share sheet.
 */
package oil.painting.color.by.number.gallery;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.CustomDialog;

import gdut.bsx.share2.FileUtil;
import gdut.bsx.share2.Share2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oil.painting.color.by.number.Activity.DrawDetailActivity;
import oil.painting.color.by.number.R;
import oil.painting.color.by.number.Room.AppDatabase;
import oil.painting.color.by.number.Room.PageDao;
import oil.painting.color.by.number.Room.PageEntity;
import oil.painting.color.by.number.adapter.MyWorksAdapter;
import oil.painting.color.by.number.listener.ItemClickListener;
import oil.painting.color.by.number.storage.SettingsStore;
import oil.painting.color.by.number.widget.SpacingItemDecoration;

public class GalleryFragment3 extends c.j.a.b_2 {

    /**
     * Built fresh on every item click and kept as a field so the menu callbacks can add one more
     * extra before starting DrawDetailActivity with it.
     */
    private Intent shareIntent;
    /**
     * Key into scrollStates: G1 saves the grid state under it and setupList restores from it. It
     * stays null until E1 assigns it from the argument list.
     */
    String currentName;
    static {
        c.c.a.a_2.a("");
        c.c.a.a_2.a("");
    }
    /**
     * Argument key that E1 uses to read the list of image names from which currentName is picked.
     */
    public static final String IMAGE_NAMES_KEY = c.c.a.a_2.a("");
    private RecyclerView recyclerView;
    /**
     * Maps a name to a Bundle that holds the layout manager's saved state under that same name.
     */
    private Map<String, Bundle> scrollStates;
    private StaggeredGridLayoutManager layoutManager;
    private MyWorksAdapter adapter;
    private PageDao drawDao;
    /**
     * Replaced as a whole by each background getAll(). setupList hands whatever list it currently
     * references to a new adapter.
     */
    private List<PageEntity> drawings;
    private SettingsStore imageStorage;
    /**
     * Filled with exactly three IDs in C1. updatePurchaseState reads indices 0, 1 and 2, so the
     * list must keep at least three entries.
     */
    public ArrayList<String> productIds;
    private InterstitialAd interstitialAd;
    private static final String LICENSE_KEY = null;
    private static final String MERCHANT_ID = null;
    private BillingProcessor billingProcessor;
    /**
     * Starts false and changes only in updatePurchaseState. When true, the click paths skip the ad
     * calls and the share dialog hides the badge and leaves it out of the saved image.
     */
    private boolean purchased;
    private int selectedPosition;
    private View selectedView;
    private Context appContext;
    /**
     * Set to true only by the billing handler's c() callback.
     */
    private boolean billingReady;
    /**
     * Titles read from the settings store. A title found here gets the three-item menu instead of
     * the four-item one.
     */
    private ArrayList<String> savedNames;

    /**
     * Inflates the recycler layout with attachToRoot set to false, so the returned view is not yet
     * added to the parent.
     */
    @Override
    protected View B1(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.layout_recyclerview, viewGroup, false);
    }

    /**
     * Order matters here: drawings and scrollStates must exist before setupRecyclerView calls
     * setupList, which reads both. The first grid is therefore built from an empty list, and the
     * background load fills it later through refreshDrawings.
     */
    @Override
    protected void C1(Bundle bundle) {
        super.C1(bundle);

        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(getContext(), AppDatabase.class, c.c.a.a_2.a(""));
        // Registers the 1-to-2 schema migration so an existing version-1 database is upgraded
        // instead of failing to open.
        databaseBuilder.addMigrations(AppDatabase.MIGRATION_1_2);
        AppDatabase db = (AppDatabase) databaseBuilder.build();
        drawDao = db.pageDao();
        drawings = new ArrayList<>();
        //加载数据库中图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                drawings = drawDao.getAll();
                // Posts the adapter rebuild back to the UI thread. If the fragment is already
                // detached, it does nothing.
                refreshDrawings();
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + String.valueOf(drawings));
            }
        }).start();
        imageStorage = new SettingsStore(getActivity());
        scrollStates = new HashMap<>();

        z1(R.layout.layout_recyclerview);
        setupRecyclerView();
        appContext = this.getContext();
        interstitialAd = new InterstitialAd(this.getActivity());
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        // Starts loading the first interstitial so one may be ready by the first item click.
        interstitialAd.c(new com.google.android.gms.ads.AdRequest.Builder().d());
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            // Loads a fresh ad by calling requestAd after the superclass handling.
            @Override
            public void C() {
                super.C();
                requestAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
            }
        });
        // Sets a global style for all dialogs and menus shown afterwards, including the BottomMenu
        // and CustomDialog below.
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;


        //设置内購商品
        productIds = new ArrayList<>();
        // The order of the three IDs does not matter: updatePurchaseState accepts a match on any
        // of them.
        productIds.add(c.c.a.a_2.a(""));
        productIds.add(c.c.a.a_2.a(""));
        productIds.add(c.c.a.a_2.a(""));
        c.c.a.a_2.a("");
        BillingProcessor.r(appContext);
        billingProcessor = new BillingProcessor(appContext, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String s, TransactionDetails transactionDetails) {
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + s);
            }

            @Override
            public void a() {
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
            }

            // Marks billing as ready and recomputes purchased right away, so the ad and badge
            // decisions pick up owned products without waiting for the next refresh.
            @Override
            public void c() {
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                billingReady = true;
                updatePurchaseState(productIds);
            }

            @Override
            public void onBillingError(int i, Throwable throwable) {
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
            }
        });
        // First read of the saved names. E1 reads them again on its background thread.
        savedNames = imageStorage.getStringList(c.c.a.a_2.a(""));
    }

    /**
     * Reloads saved names and drawings on a background thread. If a stored preference string
     * equals a fixed value, it also picks currentName from the arguments at a stored index and
     * rebuilds the grid so that name's scroll state is applied. Afterwards it writes a fixed value
     * back to that preference key.
     */
    @Override
    protected void E1() {
        super.E1();
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
        // Reset to an empty list so that a setupList run before the background load finishes
        // builds from an empty list rather than the previous one.
        drawings = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                savedNames = imageStorage.getStringList(c.c.a.a_2.a(""));
                drawings = drawDao.getAll();
                refreshDrawings();
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + String.valueOf(drawings));
            }
        }).start();
        SharedPreferences settings = getActivity().getSharedPreferences(c.c.a.a_2.a(""), Context.MODE_PRIVATE);
        String str = settings.getString(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
        SharedPreferences settings1 = getActivity().getSharedPreferences(c.c.a.a_2.a(""), Context.MODE_PRIVATE);
        // Defaults to 0, so a missing index selects the first name.
        int index = settings1.getInt(c.c.a.a_2.a(""), 0);
        if(str.equals(c.c.a.a_2.a(""))){
            // Requires the arguments to carry the name list, with the stored index inside its
            // bounds. For example, a list of three names with an index of 2 selects the third
            // name.
            ArrayList<String> imageNames = getArguments().getStringArrayList(IMAGE_NAMES_KEY);
            String[] nameArray = new String[imageNames.size()];
            nameArray = imageNames.toArray(nameArray);
            currentName = nameArray[index];
            // Rebuilding here is what applies the scroll state saved for the newly chosen
            // currentName.
            setupList();
        }

        SharedPreferences.Editor editor = getActivity().getSharedPreferences(c.c.a.a_2.a(""), Context.MODE_PRIVATE).edit();

        editor.putString(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
        // apply() stores the value asynchronously without blocking the UI thread.
        editor.apply();
    }

    /**
     * Snapshots the layout manager's instance state into a Bundle keyed by currentName, and files
     * that Bundle in scrollStates under the same key. setupList looks it up by the same name
     * later. A later save for the same name replaces the earlier one.
     */
    @Override
    public void G1() {
        super.G1();
        Bundle bundle = new Bundle();
        Parcelable listState = recyclerView.getLayoutManager().onSaveInstanceState();
        bundle.putParcelable(currentName, listState);
        scrollStates.put(currentName, bundle);
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + scrollStates);

    }

    @Override
    public void H1() {
        super.H1();
    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) v1(R.id.myrecyclerview);
        // The RecyclerView's own size does not depend on its content, so adapter changes do not
        // force it to re-measure.
        recyclerView.setHasFixedSize(true);
        // Added once here rather than in setupList, so repeated rebuilds do not stack extra
        // decorations.
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, 20, true));
        setupList();
    }


    /**
     * Replaces the layout manager and adapter on every call. The previous scroll position is
     * therefore lost unless scrollStates holds an entry for currentName. The saved state is handed
     * to the new manager only after it has been attached, so it is applied on the next layout
     * pass.
     */
    private void setupList() {
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + drawings);
        // Two columns scrolling vertically, where items of different heights pack into whichever
        // column is shorter.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyWorksAdapter(drawings, getActivity());
        recyclerView.setAdapter(adapter);
        Bundle rv = scrollStates.get(currentName);
        if (rv != null && recyclerView != null) {
            Parcelable listState = rv.getParcelable(currentName);
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + rv);
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + currentName);
            if (recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().onRestoreInstanceState(listState);
            }
        }

        // Each tap reads the item's fields and builds the detail intent. It then shows the action
        // menu if a rendered file exists for the title, or opens the detail screen directly if
        // not.
        adapter.setOnItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(View view) {
                selectedView = view;
                // Maps the tapped child view back to its index in the adapter, which is then used
                // for every getItem call below.
                selectedPosition = recyclerView.getChildAdapterPosition(view);

                String title = adapter.getItem(selectedPosition).getTitle();
                String img = adapter.getItem(selectedPosition).getImagePath();
                String des = adapter.getItem(selectedPosition).getDescription();
                int id = adapter.getItem(selectedPosition).getId();

                shareIntent = new Intent(view.getContext(), DrawDetailActivity.class);
                shareIntent.putExtra(c.c.a.a_2.a(""), title);
                shareIntent.putExtra(c.c.a.a_2.a(""), img);
                shareIntent.putExtra(c.c.a.a_2.a(""), des);
                double x;
                // Scales a 10-pixel corner radius from a 1080-pixel-wide reference. The 10 is cast
                // to double first, because integer division 10/1080 would give 0. On a
                // 720-pixel-wide screen this gives 6.67, truncated to 6.
                x = (double) 10 / 1080 * ScreenUtils.getScreenWidth();
                int dp = (int) x;

                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + img);
                // Path of the rendered image for this title, under the app's external files
                // directory. The share dialog and the menu preview both load this same file.
                String filePath = view.getContext().getExternalFilesDir(null).getPath() + "/" + title + c.c.a.a_2.a("");
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + fileExists(filePath));
                if (fileExists(filePath)) {
                    String[] items;
                    // Titles in savedNames get three options and the rest get four. Dispatch below
                    // compares the item text rather than pos, and the final else deletes, so any
                    // item matching none of the three compared strings deletes the painting.
                    if (savedNames.contains(title)) {
                        items = new String[]{c.c.a.a_2.a(""), c.c.a.a_2.a(""), c.c.a.a_2.a("")};
                    } else {
                        items = new String[]{c.c.a.a_2.a(""), c.c.a.a_2.a(""), c.c.a.a_2.a(""), c.c.a.a_2.a("")};
                    }

                    BottomMenu.show((androidx.appcompat.app.AppCompatActivity) getActivity(), items, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String item, int pos) {
                            // Opens the detail screen with one extra value. For non-buyers, it
                            // calls i() when b() returns true and otherwise requests a new ad.
                            if (item.equals(c.c.a.a_2.a(""))) {
                                shareIntent.putExtra(c.c.a.a_2.a(""), c.c.a.a_2.a("ERIQ"));
                                startActivity(shareIntent);
                                if (!purchased) {
                                    if (interstitialAd.b()) {
                                        interstitialAd.i();
                                    } else {
                                        requestAd();
                                    }
                                }
                            } else if (item.equals(c.c.a.a_2.a(""))) {
                                // Same flow as the previous option, but with a different extra
                                // value passed to the detail screen.
                                shareIntent.putExtra(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                                startActivity(shareIntent);
                                if (!purchased) {
                                    if (interstitialAd.b()) {
                                        interstitialAd.i();
                                    } else {
                                        requestAd();
                                    }
                                }

                            } else if (item.equals(c.c.a.a_2.a(""))) {
                                // Builds the share dialog. Every size inside it is scaled from a
                                // 1920-pixel-high reference.
                                CustomDialog dialog1 = CustomDialog.build((androidx.appcompat.app.AppCompatActivity) getActivity(), R.layout.layout_custom_share, new CustomDialog.OnBindView() {
                                    @Override
                                    public void onBind(CustomDialog dialog2, View customView) {
                                        double screenHeight = ScreenUtils.getScreenHeight();
                                        // Example: on a 2340-pixel-high screen, ratio is 1.21875,
                                        // h is 1950 and the width becomes 1950 × 19/32 = 1157.8,
                                        // truncated to 1157.
                                        double ratio = screenHeight / 1920;
                                        int h = (int) (1600 * ratio);
                                        //设置分享弹窗所占比例
                                        View frameView = (View) customView.findViewById(R.id.Tan_Share);
                                        ViewGroup.LayoutParams layoutParams03 = frameView.getLayoutParams();
                                        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + h);
                                        // The 19/32 factor is computed as a double, because
                                        // integer 19/32 would be 0 and collapse the width.
                                        layoutParams03.width = (int) (h * ((double) 19 / 32));
                                        layoutParams03.height = h;
                                        frameView.setLayoutParams(layoutParams03);

                                        //分享框与边沿间距
                                        ImageView frameView01 = (ImageView) customView.findViewById(R.id.share_kuang);
                                        ViewGroup.LayoutParams layoutParams1 = frameView01.getLayoutParams();
                                        // getLayoutParams returns the same object both times. The
                                        // size written through one reference and the margin
                                        // written through the other therefore both end up in the
                                        // object passed to setLayoutParams.
                                        ViewGroup.MarginLayoutParams layoutParams001 = (ViewGroup.MarginLayoutParams) frameView01.getLayoutParams();
                                        layoutParams1.width = (int) (800 * ratio);
                                        layoutParams1.height = (int) (800 * ratio);
                                        layoutParams001.bottomMargin = (int) (270 * ratio);
                                        frameView01.setLayoutParams(layoutParams001);

                                        ImageView frameSHview = (ImageView) customView.findViewById(R.id.photo_share);
                                        ViewGroup.LayoutParams layoutParams2 = frameSHview.getLayoutParams();
                                        ViewGroup.MarginLayoutParams layoutParams002 = (ViewGroup.MarginLayoutParams) frameSHview.getLayoutParams();
                                        // The photo is 740 units inside an 800-unit frame. When
                                        // overlayCentered later composites their bitmaps, this
                                        // leaves a 30-pixel border at ratio 1.
                                        layoutParams2.width = (int) (740 * ratio);
                                        layoutParams2.height = (int) (740 * ratio);
                                        layoutParams002.bottomMargin = (int) (300 * ratio);
                                        frameSHview.setLayoutParams(layoutParams002);

                                        ImageView jiaobao = (ImageView) customView.findViewById(R.id.photo_jiaobiao);
                                        ViewGroup.LayoutParams layoutParams01 = jiaobao.getLayoutParams();
                                        ViewGroup.MarginLayoutParams layoutParams0001 = (ViewGroup.MarginLayoutParams) jiaobao.getLayoutParams();
                                        layoutParams01.width = (int) (120 * ratio);
                                        layoutParams01.height = (int) (120 * ratio);
                                        layoutParams0001.bottomMargin = (int) (40 * ratio);
                                        layoutParams0001.rightMargin = (int) (100 * ratio);
                                        jiaobao.setLayoutParams(layoutParams0001);

                                        // The badge is shown only to non-buyers. This matches the
                                        // share handler, which captures the badge only when
                                        // purchased is false.
                                        if (purchased) {
                                            jiaobao.setVisibility(View.GONE);
                                        } else {
                                            jiaobao.setVisibility(View.VISIBLE);
                                        }

                                        ImageView button = (ImageView) customView.findViewById(R.id.share_button);
                                        ViewGroup.LayoutParams layoutParams0 = button.getLayoutParams();
                                        ViewGroup.MarginLayoutParams layoutParams00 = (ViewGroup.MarginLayoutParams) button.getLayoutParams();

                                        layoutParams0.width = (int) (170 * ratio);
                                        layoutParams0.height = (int) (170 * ratio);
                                        layoutParams00.bottomMargin = (int) (150 * ratio);
                                        button.setLayoutParams(layoutParams00);


                                        //设置圆角
                                        int radius = 50; // 圆角半径
                                        // Rounds the whole dialog view with a fixed 50-pixel
                                        // radius.
                                        clipRoundCorners(customView, radius);

                                        //分享详情页图片
                                        File sdcard = new File(filePath);
                                        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + sdcard);
                                        RequestCreator request = Picasso.get().load(sdcard);
                                        request.placeholder(R.drawable.kuang);
                                        request.fit();
                                        request.centerCrop();

                                        // Skipping Picasso's memory cache makes the dialog read
                                        // the file from disk each time, so a file rewritten under
                                        // the same path is not served stale.
                                        request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                                        // RGB_565 uses 2 bytes per pixel instead of 4, which
                                        // halves the decoded bitmap's memory at the cost of
                                        // transparency.
                                        request.config(Bitmap.Config.RGB_565);  //  把图片设置成  RGB_565
                                        request.noFade();
                                        request.into(frameSHview);


                                        ImageView closeButton = (ImageView) customView.findViewById(R.id.Colse_icon);
                                        closeButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view_button) {
                                                // The only way to close this dialog, because it is
                                                // shown with setCancelable(false).
                                                dialog2.doDismiss();
                                            }
                                        });

                                        ImageView share_button = (ImageView) customView.findViewById(R.id.share_button);
                                        // Renders the photo and frame views at their current
                                        // on-screen sizes and composites them, adding the badge
                                        // for non-buyers. The result is saved only if no file
                                        // exists yet at the target path, so a title that was
                                        // shared before reuses its first saved image.
                                        share_button.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v1) {
                                                                                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                                                                                frameSHview.setDrawingCacheEnabled(true);
                                                                                Bitmap photoBit = viewToBitmap(frameSHview);
                                                                                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + photoBit);
                                                                                frameView01.setDrawingCacheEnabled(true);
                                                                                Bitmap kuangBit = viewToBitmap(frameView01);

                                                                                Bitmap overlaidBitmap;
                                                                                String savedFilePath;
                                                                                if (!purchased) {
                                                                                    jiaobao.setDrawingCacheEnabled(true);
                                                                                    Bitmap jiaojiaoBit = viewToBitmap(jiaobao);
                                                                                    // Frame first, with the photo centred on it. The
                                                                                    // badge then goes on top at the bottom right.
                                                                                    overlaidBitmap = overlayCentered(kuangBit, photoBit);
                                                                                    overlaidBitmap = overlayBottomRight(overlaidBitmap, jiaojiaoBit);

                                                                                    Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + overlaidBitmap);
                                                                                    // The existence check uses this path, and saveImage
                                                                                    // is given the matching prefix-title-suffix name.
                                                                                    // Both branches use the same formula.
                                                                                    savedFilePath = appContext.getExternalFilesDir(null).getPath() + "/" + c.c.a.a_2.a("") + title + c.c.a.a_2.a("");
                                                                                    if (!fileExists(savedFilePath)) {
                                                                                        String imgName = c.c.a.a_2.a("") + title + c.c.a.a_2.a("");
                                                                                        imageStorage.saveImage(appContext, imgName, overlaidBitmap);
                                                                                    }
                                                                                } else {
                                                                                    //将kuang_bitmap和photo_bitmap叠加起来居中显示
                                                                                    overlaidBitmap = overlayCentered(kuangBit, photoBit);
                                                                                    Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + overlaidBitmap);
                                                                                    savedFilePath = appContext.getExternalFilesDir(null).getPath() + "/" + c.c.a.a_2.a("") + title + c.c.a.a_2.a("");
                                                                                    if (!fileExists(savedFilePath)) {
                                                                                        String imgName = c.c.a.a_2.a("") + title + c.c.a.a_2.a("");
                                                                                        imageStorage.saveImage(appContext, imgName, overlaidBitmap);
                                                                                    }
                                                                                }


                                                                                // Checked again after saving, so the share sheet
                                                                                // opens only when an image file is actually present
                                                                                // at the path.
                                                                                if (fileExists(savedFilePath)) {
                                                                                    Uri imageUri = getFileUri(savedFilePath);
                                                                                    Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + imageUri);

                                                                                    Share2.Builder builder = new Share2.Builder(getActivity());
                                                                                    builder.setContentType(c.c.a.a_2.a(""));
                                                                                    builder.setShareFileUri(imageUri);
                                                                                    builder.setTitle(c.c.a.a_2.a(""));
                                                                                    // Hands the file Uri to the system chooser with a
                                                                                    // content type and a chooser title.
                                                                                    builder.build().shareBySystem();
                                                                                }
                                                                            }
                                                                        }

                                        );
                                    }

                                });

                                dialog1.setAlign(BaseDialog.ALIGN.DEFAULT);
                                // Back presses and outside taps do not close the dialog; only the
                                // close icon does.
                                dialog1.setCancelable(false);
                                dialog1.show();

                            } else {
                                // Deletes the painting off the main thread using an entity built
                                // from its id alone. It then reloads the full list and rebuilds
                                // the grid on the UI thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + id);
                                        drawDao.delete(new PageEntity(id));
                                        drawings = drawDao.getAll();
                                        refreshDrawings();
                                    }
                                }).start();
                            }
                        }
                    }).setCustomView(R.layout.layout_custom, new BottomMenu.OnBindView() {
                        @Override
                        public void onBind(BottomMenu dialog3, View customView) {
                            //加载图片
                            ImageView img = (ImageView) customView.findViewById(R.id.img_Draw);
                            File sdcard = new File(filePath);
                            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + sdcard);
                            RequestCreator request = Picasso.get().load(sdcard);
                            request.placeholder(R.drawable.di_1water);
                            request.fit();
                            request.centerCrop();
                            // dp serves as both the corner radius and the margin of the
                            // rounded-corner transformation.
                            request.transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(dp, dp));
                            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                            request.config(Bitmap.Config.RGB_565);  //  把图片设置成  RGB_565
                            request.noFade();
                            request.into(img);
                            // An empty listener still makes the preview clickable, so taps on it
                            // are consumed instead of passing through to the menu behind it.
                            customView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });

                        }
                    });

                } else {
                    // With no rendered file there is nothing to preview or share, so the detail
                    // screen opens directly, with the same ad handling as the menu options.
                    shareIntent.putExtra(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                    startActivity(shareIntent);
                    if (!purchased) {
                        if (interstitialAd.b()) {
                            interstitialAd.i();
                        } else {
                            requestAd();
                        }
                    }
                }
            }
        });

    }

    /**
     * The outline reads the view's size each time it is queried, so the rounding follows later
     * size changes. Outline clipping needs API 21; the annotation only silences the lint check and
     * adds no runtime guard.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void clipRoundCorners(View customView, final int radius) {
        customView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        customView.setClipToOutline(true);
    }

    // 居中叠加
    public static Bitmap overlayCentered(Bitmap kuangBitmap, Bitmap photoBitmap) {
        int x = (kuangBitmap.getWidth() - photoBitmap.getWidth()) / 2;
        int y = (kuangBitmap.getHeight() - photoBitmap.getHeight()) / 2;
        Bitmap resultBitmap = Bitmap.createBitmap(kuangBitmap.getWidth(), kuangBitmap.getHeight(), kuangBitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(kuangBitmap, new Matrix(), null);
        canvas.drawBitmap(photoBitmap, x, y, null);
        return resultBitmap;
    }

    //分享界面的Joiao图标展示
    public static Bitmap overlayBottomRight(Bitmap backgroundBitmap, Bitmap overlayBitmap) {

        int xOffset = backgroundBitmap.getWidth() - overlayBitmap.getWidth() - overlayBitmap.getWidth() / 4;
        int yOffset = backgroundBitmap.getHeight() - overlayBitmap.getHeight() - overlayBitmap.getHeight() / 4;

        Bitmap resultBitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), backgroundBitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(backgroundBitmap, new Matrix(), null);
        canvas.drawBitmap(overlayBitmap, xOffset, yOffset, null);


        return resultBitmap;
    }

    /**
     * Builds a request from a resource string passed to builder.c() and hands it to
     * interstitialAd.c(). Used after ad callbacks and whenever a click finds no ad ready.
     */
    private void requestAd() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        builder.c(getString(R.string.admob_testdevice_id));
        com.google.android.gms.ads.AdRequest ar = builder.d();
        interstitialAd.c(ar);
    }

    /**
     * When w() returns true, purchased becomes true if v() is true for any of the first three IDs,
     * stopping at the first match, and false otherwise. When w() returns false, purchased keeps
     * its previous value.
     */
    void updatePurchaseState(ArrayList<String> purchaseIds) {
        boolean isReady = billingProcessor.w();
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + purchaseIds);
        if (isReady) {
            if (billingProcessor.v(purchaseIds.get(0)) || billingProcessor.v(purchaseIds.get(1)) ||
                    billingProcessor.v(purchaseIds.get(2)))
                purchased = true;
            else
                purchased = false;
        }
    }

    /**
     * Draws the view at its current laid-out width and height into a new ARGB_8888 bitmap. The
     * view must already be measured: Bitmap.createBitmap throws for a zero width or height.
     */
    public Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + bitmap);
        return bitmap;
    }

    /**
     * Returns false for a missing file and also when building or checking the File throws, for
     * example the NullPointerException that new File raises for a null path.
     */
    public boolean fileExists(String filePath) {
        boolean status;
        try {
            File f = new File(filePath);
            status = f.exists();
        } catch (Exception e) {
            return false;
        }
        if (!status) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Wraps the path in a File and lets FileUtil build a Uri for it using a fixed authority
     * string. The share sheet is given this Uri rather than the raw path.
     */
    public Uri getFileUri(String filePath) {
        File image = new File(filePath);
        Uri uri = FileUtil.getFileUri(appContext, c.c.a.a_2.a(""), image);
        return uri;
    }

    /**
     * Safe to call from any thread. It returns without doing anything when the fragment has no
     * activity, for example when a background load finishes after the fragment was detached.
     * Otherwise it recomputes purchased and rebuilds the grid on the UI thread, because
     * RecyclerView may only be changed there.
     */
    public void refreshDrawings() {
        android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                updatePurchaseState(productIds);
                setupList();
            }
        });
        return;
    }
}
