/*
 * Shows a two-column sectioned grid of day-by-day paintings and routes taps on them to opening,
 * sharing, ad-based unlocking or a subscription dialog. C1 wires up the Room DAO, the interstitial
 * and rewarded ads, the billing processor and the RecyclerView. E1 reloads saved painting names on
 * a worker thread and returns through reloadOnUiThread, which recomputes isPremium and calls
 * loadDrawings. loadDrawings fetches a JSON day-range list with Volley and then builds the items,
 * a fresh adapter and layout manager, restores scroll state saved by G1, and installs the click
 * handler. Fields such as isPremium, ownedNames, selectedRow and selectedColumn carry state into
 * the dialogs and ad callbacks.
 */
package oil.painting.color.by.number.gallery;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.blankj.utilcode.util.ScreenUtils;
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.MemoryPolicy;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.CustomDialog;

import gdut.bsx.share2.FileUtil;
import gdut.bsx.share2.Share2;

import common.text.decoder.StringDecoder;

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
import oil.painting.color.by.number.adapter.SeasonGridAdapter;
import oil.painting.color.by.number.listener.ItemClickListener;
import oil.painting.color.by.number.model.ImageItem;
import oil.painting.color.by.number.storage.SettingsStore;
import oil.painting.color.by.number.util.DateUtils;

public class GalleryFragment extends c.j.a.b_2 {
    /**
     * Target of the single GET request that loadDrawings queues. The response has to be a JSON
     * object that holds the nested day-range arrays read in the response listener; anything else
     * leaves the grid unbuilt.
     */
    private final String drawingListUrl = StringDecoder.decode("");
    /**
     * Argument key under which E1 expects a string list of page titles. The position stored in
     * shared preferences indexes into that list to choose currentTitle, which then keys the saved
     * scroll state.
     */
    public static final String PAGE_NAMES_KEY = StringDecoder.decode("");
    private static final String LICENSE_KEY = null;
    private static final String MERCHANT_ID = null;
    /**
     * Replaced by a new instance on every successful response. The click listener and the
     * rewarded-ad close callback both look up paintings through whichever instance the field holds
     * when they run, so selectedRow and selectedColumn are resolved against the current adapter,
     * not against the one that was tapped.
     */
    private SeasonGridAdapter adapter;
    private StickyHeaderGridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Key used twice over: it names the entry in savedStates and the Parcelable inside that
     * entry's Bundle. E1 sets it from the page-name argument list, and G1 and loadDrawings read it
     * to save and restore the grid position.
     */
    String currentTitle;
    private Intent detailIntent;
    private RewardedAd rewardedAd;
    private DateUtils drawingRepository;
    /**
     * Days collected from the first nested array of the JSON response. Each item whose day string
     * is in this list gets the first of the two date values. loadDrawings only appends, so
     * repeated loads add the same days again; contains() is unaffected by the duplicates.
     */
    private List<String> vipColorNames;
    /**
     * Days collected from the second nested array of the response. Like vipColorNames, it is
     * re-created empty in C1 and E1 and only appended to in loadDrawings.
     */
    private List<String> freeColorNames;
    /**
     * Maps a page title to a Bundle that holds the layout manager's saved state under that same
     * title. G1 writes an entry and loadDrawings reads it back after installing a new layout
     * manager.
     */
    private Map<String, Bundle> savedStates;
    private SettingsStore imageStore;
    private Context appContext;
    /**
     * Rows returned by drawingDao.getAll() on the worker thread in E1. Only their names are used,
     * copied into ownedNames.
     */
    private List<PageEntity> drawingEntries;
    /**
     * Names of paintings with a stored row. A tap on a name in this list opens the bottom menu
     * instead of the unlock dialog, and the list is also passed to each new adapter. E1 swaps in a
     * new list object rather than filling the old one.
     */
    private List<String> ownedNames;
    private PageDao drawingDao;
    /**
     * Names read from imageStore under a fixed key. For an owned painting, membership in this list
     * shrinks the bottom menu from three options to two.
     */
    private ArrayList<String> purchasedNames;
    private InterstitialAd interstitialAd;
    /**
     * Section index of the last tapped item, paired with selectedColumn as the offset inside that
     * section. Both are set in the click handler and read again when the rewarded ad closes, so
     * they must still refer to the same painting at that point.
     */
    private int selectedRow = 0;
    private int selectedColumn = 0;
    /**
     * The tapped item view. Its context is used to build the detail intent after a reward is
     * earned.
     */
    private View selectedView = null;
    /**
     * Set to true only by the billing handler's c() callback. The purchase dialog's close button
     * recomputes isPremium only when this is true.
     */
    private boolean purchaseFlag = false;
    private BillingProcessor billingProcessor;
    /**
     * Starts false and changes only inside updatePremiumState. It decides whether interstitials
     * run after opening a painting, whether the unlock dialog appears, whether the share image
     * gets the corner badge, and what each new adapter receives.
     */
    private boolean isPremium;
    /**
     * Exactly three entries in a fixed order. Index 0, 1 and 2 are chosen by the week, month and
     * year buttons, and updatePremiumState reads all three, so the list must never hold fewer.
     */
    public ArrayList<String> purchaseSkus;
    /**
     * Product id passed on when the start button of the purchase dialog is tapped. C1 gives it an
     * initial value and the three plan buttons overwrite it.
     */
    private String selectedSku;
    /**
     * A boxed Boolean that C1 sets to false. onUserEarnedReward sets it to true and
     * onRewardedAdClosed reads and clears it, so a reward counts for one close only.
     */
    private Boolean rewardEarned;
    /**
     * Mirrors the load callbacks of the current rewarded ad: cleared when loadRewardedAd starts a
     * new load or a load fails, and set when one finishes.
     */
    boolean rewardLoaded;
    /**
     * Created on the first loadDrawings call and reused for later ones. onDestroy stops it.
     */
    private RequestQueue requestQueue;

    /**
     * Inflates with attachToRoot false, so container only supplies layout parameters and the view
     * is returned unattached.
     */
    @Override
    protected View B1(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.layout_recyclerview, container, false);
    }


    /**
     * Sets up per-instance state in a fixed order. Lists and the DAO come first, then ads, then
     * bindViews, which starts the first network load, then the settings store and the billing
     * processor. purchaseSkus is filled before the processor is built, because the handler's c()
     * callback passes it to updatePremiumState.
     */
    @Override
    protected void C1(Bundle savedInstanceState) {
        super.C1(savedInstanceState);
        this.savedStates = new HashMap<>();
        this.drawingRepository = new DateUtils();
        this.vipColorNames = new ArrayList<>();
        this.freeColorNames = new ArrayList<>();
        z1(R.layout.layout_recyclerview);
        rewardEarned = false;
        // Registers MIGRATION_1_2 so that an existing version-1 database file is upgraded instead
        // of failing to open. Room opens the file lazily, so disk access happens at the first
        // query, which runs on a worker thread.
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(getContext(), AppDatabase.class, StringDecoder.decode(""));
        builder.addMigrations(AppDatabase.MIGRATION_1_2);
        this.drawingDao = builder.build().pageDao();
        this.drawingEntries = new ArrayList<>();
        this.ownedNames = new ArrayList<>();
        // Copies each entry's name into ownedNames off the UI thread, then hands the refresh to
        // reloadOnUiThread, since adapter and view work has to happen on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < GalleryFragment.this.drawingEntries.size(); i++) {
                    String name = GalleryFragment.this.drawingEntries.get(i).getName();
                    GalleryFragment.this.ownedNames.add(name);
                }
                GalleryFragment.this.reloadOnUiThread();
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + GalleryFragment.this.drawingEntries);
            }
        }).start();
        // Built against the hosting activity and given its unit id from resources before the first
        // load request goes out.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().d());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void C() {
                super.C();
                // Requests a new ad on the same InterstitialAd object each time this override
                // runs, reusing loadInterstitialAd.
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load is only logged; nothing here retries, so the next request happens
                // only when a tap reaches loadInterstitialAd.
                super.onAdFailedToLoad(errorCode);
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
        // Preloads a rewarded ad so it can be shown at once when the unlock dialog's ad button is
        // tapped.
        loadRewardedAd();
        // A static setting of the dialog library, so it applies to every dialog the library builds
        // in the process, not only to this fragment's dialogs.
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
        // Must run before any response arrives, because the response listener installs the layout
        // manager and adapter on recyclerView.
        bindViews();
        appContext = getContext();
        imageStore = new SettingsStore(getActivity());

        // Read once here and again on each E1 worker pass. The click handler uses it to decide
        // whether the bottom menu has two or three options.
        purchasedNames = imageStore.getStringList(StringDecoder.decode(""));
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));

        purchaseSkus = new ArrayList<>();
        purchaseSkus.add(StringDecoder.decode(""));
        purchaseSkus.add(StringDecoder.decode(""));
        purchaseSkus.add(StringDecoder.decode(""));
        selectedSku = StringDecoder.decode("");
        // LICENSE_KEY and MERCHANT_ID are passed straight through. Of the four handler callbacks,
        // only c() changes state: it sets purchaseFlag, recomputes isPremium and reloads the grid.
        // a() only logs, and onProductPurchased and onBillingError are empty.
        billingProcessor = new BillingProcessor(appContext, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void c() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                purchaseFlag = true;
                updatePremiumState(purchaseSkus);
                loadDrawings();
            }

            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {

            }

            @Override
            public void a() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {

            }
        });
    }


    /**
     * Resets the day lists and name lists before anything reloads, so the next loadDrawings
     * appends days to empty lists. It then starts a worker reload and, depending on a stored
     * preference, picks the page title and loads at once.
     */
    @Override
    protected void E1() {
        super.E1();
        this.drawingRepository = new DateUtils();
        this.vipColorNames = new ArrayList<>();
        this.freeColorNames = new ArrayList<>();
        this.drawingEntries = new ArrayList<>();
        this.ownedNames = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the Room query on this worker thread, because the builder above does not
                // allow main-thread queries and Room rejects them on the UI thread.
                drawingEntries = drawingDao.getAll();
                List<String> names = new ArrayList<>();
                for (int i = 0; i < drawingEntries.size(); i++) {
                    String name = drawingEntries.get(i).getName();
                    names.add(name);
                }
                // Replaces the field with a new list instead of filling the existing one. An
                // adapter built earlier keeps the old reference, so the new names reach the grid
                // only through the adapter rebuild that reloadOnUiThread triggers.
                ownedNames = names;
                purchasedNames = imageStore.getStringList(StringDecoder.decode(""));
                reloadOnUiThread();
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + drawingEntries);
            }
        }).start();
        // Two reads from the same preferences file: a string with a non-null default and an int
        // position that defaults to 0. The title selection below runs only when the string equals
        // a fixed decoded value.
        String sharefatherPath = getActivity().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getString(StringDecoder.decode(""), StringDecoder.decode(""));
        int position = getActivity().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getInt(StringDecoder.decode(""), 0);
        if (sharefatherPath.equals(StringDecoder.decode(""))) {
            ArrayList<String> myWorldNames = getArguments().getStringArrayList(PAGE_NAMES_KEY);
            // Converting to an array and indexing is the same as myWorldNames.get(position).
            // position must lie in [0, size), and getArguments() must carry the list under
            // PAGE_NAMES_KEY; otherwise an exception is thrown here.
            String current = myWorldNames.toArray(new String[myWorldNames.size()])[position];
            this.currentTitle = current;
            loadDrawings();
        }

        // Writes a fixed string into the same preferences file with apply(), which updates the
        // in-memory value at once and persists it in the background.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        editor.apply();
    }

    /**
     * Saves the grid's layout state under currentTitle so that loadDrawings can restore it later.
     * Before the first response has installed a layout manager, there is nothing to save and the
     * method returns early.
     */
    @Override
    public void G1() {
        super.G1();
        if (recyclerView.getLayoutManager() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        Parcelable state = recyclerView.getLayoutManager().onSaveInstanceState();
        bundle.putParcelable(currentTitle, state);
        savedStates.put(currentTitle, bundle);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + savedStates);
    }

    @Override
    public void H1() {
        super.H1();
    }


    /**
     * Returns quietly when the fragment has no activity, since runOnUiThread would otherwise be
     * called on null. Premium state is recomputed before loadDrawings so the adapter built from
     * the response sees the updated flag.
     */
    public void reloadOnUiThread() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                updatePremiumState(purchaseSkus);
                loadDrawings();
            }
        });
    }

    /**
     * Changes isPremium only when the processor's w() returns true; otherwise the previous value
     * stays. When it does run, isPremium becomes true if v() is true for any of the first three
     * SKUs, so purchasedSkus must hold at least three entries.
     */
    void updatePremiumState(ArrayList<String> purchasedSkus) {
        boolean isReady = billingProcessor.w();
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + purchasedSkus);
        if (isReady) {
            if (billingProcessor.v(purchasedSkus.get(0))
                    || billingProcessor.v(purchasedSkus.get(1))
                    || billingProcessor.v(purchasedSkus.get(2))) {
                isPremium = true;
            } else {
                isPremium = false;
            }
        }
    }

    /**
     * ViewOutlineProvider and setClipToOutline exist only from API 21, so this must run on 21 or
     * later. The outline is computed from the view's current size whenever it is requested, so the
     * clip follows later resizes. The radius i is in pixels.
     */
    @TargetApi(21)
    private void applyRoundedCorners(View view, int i) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), i);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * Draws the overlay centered on top of the background.
     */
    public static Bitmap overlayCentered(Bitmap background, Bitmap overlay) {
        // Integer division centres the overlay. For an 800×800 background and a 740×740 overlay,
        // left and top are both (800 − 740) / 2 = 30. An overlay larger than the background gives
        // negative offsets, and the parts outside the result are clipped.
        int left = (background.getWidth() - overlay.getWidth()) / 2;
        int top = (background.getHeight() - overlay.getHeight()) / 2;
        // The result takes the background's size and config, so the overlay never enlarges the
        // output bitmap.
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
        Canvas canvas = new Canvas(result);
        // The background is drawn first at the identity position (0,0), so the overlay drawn next
        // lies on top of it.
        canvas.drawBitmap(background, new Matrix(), null);
        canvas.drawBitmap(overlay, left, top, null);
        return result;
    }

    /**
     * Draws the overlay near the bottom right corner of the background,
     * inset by a quarter of the overlay's size.
     */
    public static Bitmap overlayBottomRight(Bitmap background, Bitmap overlay) {
        // The overlay is inset from the bottom-right corner by a quarter of its own size, using
        // integer division. For an 800×800 background and a 120×120 overlay, left = 800 − 120 − 30
        // = 650, and top is the same.
        int left = background.getWidth() - overlay.getWidth() - overlay.getWidth() / 4;
        int top = background.getHeight() - overlay.getHeight() - overlay.getHeight() / 4;
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, new Matrix(), null);
        canvas.drawBitmap(overlay, left, top, null);
        return result;
    }

    /**
     * Capture the current view's screen.
     *
     * @param view the surface object of capture
     * @return the captured screen bitmap
     */
    public Bitmap captureView(final View view) {
        // createBitmap throws IllegalArgumentException when the view's width or height is zero, so
        // the view must already be laid out. ARGB_8888 keeps the alpha channel of transparent
        // areas.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        // Perform the capture
        Canvas c = new Canvas(bmp);
        // Renders the view's current drawing state straight onto the new bitmap; no drawing cache
        // is read here.
        view.draw(c);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + bmp);
        return bmp;
    }

    public boolean fileExists(String path) {
        // Any exception counts as "absent". For example, new File(null) throws
        // NullPointerException and the method returns false. A directory at the path also counts
        // as existing.
        try {
            File exportPath = new File(path);
            if (!exportPath.exists()) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    public Uri getFileUri(String filePath) {
        File exportPath = new File(filePath);
        // Wraps FileUtil.getFileUri with the application context saved in C1 and a fixed decoded
        // second argument. appContext must already be set, which C1 does before any dialog can
        // call this.
        Uri uri = FileUtil.getFileUri(appContext, StringDecoder.decode(""), exportPath);
        return uri;
    }

    private void bindViews() {
        // The view lookup goes through v1, and the first load starts as soon as the field is set.
        recyclerView = (RecyclerView) v1(R.id.myrecyclerview);
        loadDrawings();
    }

    /**
     * Queues one GET request. The work that follows happens in the response listener: it parses
     * the day ranges, builds one ImageItem per day, installs a new two-column sticky-header layout
     * manager and adapter, restores saved scroll state, and sets the item click handler. Errors
     * are only logged.
     */
    private void loadDrawings() {
        List<ImageItem> list = new ArrayList<>();
        // Creating the queue lazily means every later load reuses one queue until onDestroy stops
        // it.
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
        }
        // Captured when the request is queued. The adapter receives both this value and the
        // activity current when the response arrives.
        final Activity activity = getActivity();
        // Method 0 is Volley's GET. Volley delivers both listeners on the main thread, so the view
        // work in the response listener is allowed there.
        requestQueue.add(new StringRequest(0, drawingListUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Skips a late response that arrives after the fragment has been detached, when
                // getResources() and getActivity() would no longer be usable.
                if (!isAdded()) {
                    return;
                }
                com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
                com.google.gson.Gson jsonParser = new com.google.gson.Gson();
                JsonParser jsonObject = new JsonParser();
                JsonElement element;
                // A body that cannot be parsed ends the callback with no grid built and no click
                // listener set.
                try {
                    element = jsonObject.parse(s);
                } catch (JsonParseException e) {
                    return;
                }
                // Only a JSON object root builds the grid. The click listener below is set outside
                // this check, on whatever adapter the field already holds.
                if (element.isJsonObject()) {
                    JsonObject jsonObject_whole = element.getAsJsonObject();
                    // Each chained lookup assumes its member exists: a missing nested object or
                    // array returns null, and the next call throws NullPointerException in the
                    // callback.
                    com.google.gson.JsonArray dateRange = jsonObject_whole.getAsJsonObject(StringDecoder.decode("")).getAsJsonArray(StringDecoder.decode(""));
                    com.google.gson.JsonArray dateRange_vip = jsonObject_whole.getAsJsonObject(StringDecoder.decode("")).getAsJsonArray(StringDecoder.decode(""));

                    // 提取免费和VIP时间
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + dateRange);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + dateRange_vip);
                    // Each element must be an object with two string members, a start and an end.
                    // DateUtils.listDays expands each pair into day strings, and all of them are
                    // added to vipColorNames.
                    for (int i = 0; i < dateRange.size(); i++) {
                        JsonObject dateRangeObject_1 = dateRange.get(i).getAsJsonObject();
                        String dateRangeStart = dateRangeObject_1.get(StringDecoder.decode("")).getAsString();
                        String dateRangeEnd = dateRangeObject_1.get(StringDecoder.decode("")).getAsString();
                        List<String> dateList_0 = DateUtils.listDays(dateRangeStart, dateRangeEnd, true);
                        vipColorNames.addAll(dateList_0);
                    }
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + vipColorNames);
                    // Free date range
                    for (int i = 0; i < dateRange_vip.size(); i++) {
                        JsonObject vipDateRange = dateRange_vip.get(i).getAsJsonObject();
                        // Free start and end date
                        String dateRangeStart = vipDateRange.get(StringDecoder.decode("")).getAsString();
                        String dateRangeEnd = vipDateRange.get(StringDecoder.decode("")).getAsString();
                        List<String> dateList_0 = DateUtils.listDays(dateRangeStart, dateRangeEnd, true);
                        freeColorNames.addAll(dateList_0);
                    }
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + freeColorNames);

                    // The current time from DateUtils. Both the day list and the month list below
                    // run from a fixed start up to this value.
                    String now = drawingRepository.currentTimestamp();
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + now);
                    // The day list drives one grid item per entry, in the order listDays returns
                    // them.
                    List<String> dateList = DateUtils.listDays(StringDecoder.decode(""), now, true);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + dateList);
                    // 获取月份
                    List<String> monthList = DateUtils.listMonths(StringDecoder.decode(""), now);

                    // Joins characters 0–3 and 5–6 of now and drops index 4, giving a
                    // six-character key. now must be at least seven characters long, or substring
                    // throws.
                    final String channelPrefix = now.substring(0, 4) + now.substring(5, 7);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + channelPrefix);
                    // 按天添加每张作品ImageItem
                    for (int i = 0; i < dateList.size(); i++) {
                        String thumbPrefix;
                        ImageItem imageItem = new ImageItem();
                        String date = dateList.get(i);
                        // Needs day strings of at least six characters; compared with the
                        // six-character channelPrefix.
                        thumbPrefix = date.substring(0, 6);
                        imageItem.setArtist(date);
                        imageItem.setExtra(StringDecoder.decode(""));
                        imageItem.setThumbnail(thumbPrefix.equals(channelPrefix) ? StringDecoder.decode("") : StringDecoder.decode(""));
                        imageItem.setDate(vipColorNames.contains(date) ? StringDecoder.decode("") : StringDecoder.decode(""));
                        list.add(imageItem);
                    }

                    // Two columns. A new manager is created on every load, so any earlier scroll
                    // position survives only through the state restored below.
                    layoutManager = new StickyHeaderGridLayoutManager(2);
                    // The header's bottom overlap is taken from a dimension resource, so it scales
                    // with screen density instead of being a fixed pixel count.
                    layoutManager.setHeaderBottomOverlapMargin(getResources().getDimensionPixelSize(R.dimen.header_shadow_size));
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + isPremium);
                    // isPremium is read at this moment. A later change reaches the grid only after
                    // another loadDrawings builds a new adapter.
                    adapter = new SeasonGridAdapter(isPremium, list, monthList, ownedNames, getActivity(), activity);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);

                    // Restore saved scroll positions
                    Bundle outstate = savedStates.get(currentTitle);
                    if (outstate != null && recyclerView != null) {
                        Parcelable state = outstate.getParcelable(currentTitle);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + outstate);
                        if (recyclerView.getLayoutManager() != null) {
                            recyclerView.getLayoutManager().onRestoreInstanceState(state);
                        }
                    }
                }
                adapter.setClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        // Converts the flat adapter position into a section index and an offset
                        // within that section; getPainting needs this pair. They are stored in
                        // fields because the rewarded-ad close callback looks the painting up
                        // again later.
                        selectedView = view;
                        selectedRow = adapter.getAdapterPositionSection(recyclerView.getChildAdapterPosition(view));
                        selectedColumn = adapter.getItemSectionOffset(selectedRow, recyclerView.getChildAdapterPosition(view));
                        String drawName;
                        String drawDate;
                        String imageName;
                        String thumbName;
                        // The painting's status, style, name and category feed drawName, drawDate,
                        // imageName and thumbName. drawName chooses the branch below, imageName
                        // keys ownership, and the other two go into the intent and the image path.
                        drawName = adapter.getPainting(selectedRow, selectedColumn).getStatus();
                        drawDate = adapter.getPainting(selectedRow, selectedColumn).getStyle();
                        imageName = adapter.getPainting(selectedRow, selectedColumn).getName();
                        thumbName = adapter.getPainting(selectedRow, selectedColumn).getCategory();
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + drawDate);

                        // A new intent per tap with three extras. Each branch below adds one more
                        // extra, a mode value, before starting the activity.
                        detailIntent = new Intent(selectedView.getContext(), DrawDetailActivity.class);
                        detailIntent.putExtra(StringDecoder.decode(""), imageName);
                        detailIntent.putExtra(StringDecoder.decode(""), thumbName);
                        detailIntent.putExtra(StringDecoder.decode(""), drawDate);

                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + imageName);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + ownedNames);

                        // Three-way choice: an owned painting opens the bottom menu; otherwise, if
                        // drawName matches the decoded marker and the user is not premium, the
                        // unlock dialog appears; every other case opens the detail screen at once.
                        if (ownedNames.contains(imageName)) {
                            // The saved image sits in the app's external files directory.
                            // getExternalFilesDir can return null when shared storage is
                            // unavailable, and this concatenation would then throw.
                            String filePath = view.getContext().getExternalFilesDir(null).getPath() + "/" + imageName + StringDecoder.decode("");
                            String[] ownedList;
                            // A name in purchasedNames gets a two-option menu; any other owned
                            // name gets three options, one of them the share entry handled in the
                            // else branch below.
                            if (purchasedNames.contains(imageName)) {
                                ownedList = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
                            } else {
                                ownedList = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                            }

                            // The menu is shown in the hosting AppCompatActivity, so getActivity()
                            // must be one; the cast throws otherwise. The custom header view
                            // further down previews the saved file.
                            BottomMenu
                                    .show((AppCompatActivity) getActivity(), ownedList
                                            , new OnMenuItemClickListener() {
                                                @Override
                                                public void onClick(String text, int position) {
                                                    // The tapped label's text is compared with fixed
                                                    // decoded labels, so renaming a menu label means
                                                    // changing both the array above and these
                                                    // comparisons.
                                                    if (text.equals(StringDecoder.decode(""))) {
                                                        // Starts the detail screen first, then handles the
                                                        // ad. Premium users return at once; others get the
                                                        // ad's i() when its b() returns true, and a fresh
                                                        // loadInterstitialAd request otherwise.
                                                        detailIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode("ERIQ"));
                                                        startActivity(detailIntent);
                                                        if (isPremium) {
                                                            return;
                                                        } else {
                                                            if (interstitialAd.b()) {
                                                                interstitialAd.i();
                                                            } else {
                                                                loadInterstitialAd();
                                                            }
                                                        }
                                                    } else {
                                                        // Any label other than the two open options opens
                                                        // the share dialog, a non-cancelable CustomDialog
                                                        // whose views are sized from screen height.
                                                        if (!text.equals(StringDecoder.decode(""))) {
                                                            CustomDialog shareDialog = CustomDialog
                                                                    .build((AppCompatActivity) getActivity(),
                                                                            R.layout.layout_custom_share,
                                                                            new CustomDialog.OnBindView() {
                                                                                @Override
                                                                                public void onBind(final CustomDialog dialog, View v) {
                                                                                    final View TanView = (View) v.findViewById(R.id.Tan_Share);
                                                                                    // scaleRatio is screen height divided by 1920. For a
                                                                                    // height of 2400 the ratio is 1.25, MainSize is
                                                                                    // (int)(1600 × 1.25) = 2000, and the width below is
                                                                                    // (int)(2000 × 0.59375) = 1187.
                                                                                    int screenWidth_origin = ScreenUtils.getScreenHeight();
                                                                                    int photoFrameSize_origin = 1920;
                                                                                    double scaleRatio = (double) screenWidth_origin / photoFrameSize_origin;
                                                                                    int MainSize = (int) (1600 * scaleRatio);
                                                                                    ViewGroup.LayoutParams layoutParams = TanView.getLayoutParams();
                                                                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + MainSize);

                                                                                    // 0.59375 is 19/32, so the panel's width is always
                                                                                    // 19/32 of its height.
                                                                                    layoutParams.width = (int) (MainSize * 0.59375);
                                                                                    layoutParams.height = MainSize;
                                                                                    TanView.setLayoutParams(layoutParams);

                                                                                    final ImageView KuangIcon = (ImageView) v.findViewById(R.id.share_kuang);
                                                                                    int kuangSizeOrigin = 800;
                                                                                    // The frame is a square of 800 × ratio with a bottom
                                                                                    // margin of 270 × ratio. At ratio 1.25 that is 1000
                                                                                    // px and 337 px.
                                                                                    int kuangSize = (int) (kuangSizeOrigin * scaleRatio);
                                                                                    int kuangTop = (int) (270 * scaleRatio);

                                                                                    // layoutParams and lp_kuang are the same object,
                                                                                    // cast two ways, so the size and margin written
                                                                                    // through both land on the one params instance set
                                                                                    // back on the view.
                                                                                    layoutParams = KuangIcon.getLayoutParams();
                                                                                    ViewGroup.MarginLayoutParams lp_kuang = (ViewGroup.MarginLayoutParams) KuangIcon.getLayoutParams();

                                                                                    layoutParams.width = kuangSize;
                                                                                    layoutParams.height = kuangSize;
                                                                                    lp_kuang.bottomMargin = kuangTop;
                                                                                    KuangIcon.setLayoutParams(lp_kuang);

                                                                                    int PhotoSizeOrigin = 740;
                                                                                    // The photo square (740 × ratio) is 60 units smaller
                                                                                    // than the frame (800 × ratio) and sits 30 units
                                                                                    // higher, at 300 × ratio against 270 × ratio. The
                                                                                    // ratio multiplies all these base units alike.
                                                                                    int PhotoSize = (int) (PhotoSizeOrigin * scaleRatio);
                                                                                    int PhotoTop = (int) (300 * scaleRatio);

                                                                                    final ImageView PhotoIcon = (ImageView) v.findViewById(R.id.photo_share);
                                                                                    layoutParams = PhotoIcon.getLayoutParams();
                                                                                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) PhotoIcon.getLayoutParams();
                                                                                    layoutParams.width = PhotoSize;
                                                                                    layoutParams.height = PhotoSize;
                                                                                    lp.bottomMargin = PhotoTop;
                                                                                    PhotoIcon.setLayoutParams(lp);

                                                                                    final ImageView JiaoBiaoIcon = (ImageView) v.findViewById(R.id.photo_jiaobiao);
                                                                                    int jiaobiaoSizeOrigin = 120;
                                                                                    // The badge is a 120 × ratio square placed 40 ×
                                                                                    // ratio from the bottom and 100 × ratio from the
                                                                                    // right. It is hidden for premium users, matching
                                                                                    // the share composition, which adds the badge only
                                                                                    // for non-premium.
                                                                                    int jiaobiaoSize = (int) (jiaobiaoSizeOrigin * scaleRatio);
                                                                                    int jiaobiaoTop = (int) (40 * scaleRatio);
                                                                                    int jiaobiaoRight = (int) (100 * scaleRatio);
                                                                                    layoutParams = JiaoBiaoIcon.getLayoutParams();
                                                                                    ViewGroup.MarginLayoutParams lp_jiaobiao = (ViewGroup.MarginLayoutParams) JiaoBiaoIcon.getLayoutParams();
                                                                                    layoutParams.width = jiaobiaoSize;
                                                                                    layoutParams.height = jiaobiaoSize;
                                                                                    lp_jiaobiao.bottomMargin = jiaobiaoTop;
                                                                                    lp_jiaobiao.rightMargin = jiaobiaoRight;

                                                                                    JiaoBiaoIcon.setLayoutParams(lp_jiaobiao);
                                                                                    if (isPremium) {
                                                                                        JiaoBiaoIcon.setVisibility(View.GONE);
                                                                                    } else {
                                                                                        JiaoBiaoIcon.setVisibility(View.VISIBLE);
                                                                                    }

                                                                                    final ImageView share_button = (ImageView) v.findViewById(R.id.share_button);
                                                                                    int shareButtonSizeOrigin = 170;
                                                                                    // At ratio 1.25 the share button is 212 px square
                                                                                    // with a 187 px bottom margin, after int truncation.
                                                                                    int shareButtonSize = (int) (shareButtonSizeOrigin * scaleRatio);
                                                                                    int shareButtonTop = (int) (150 * scaleRatio);
                                                                                    layoutParams = share_button.getLayoutParams();
                                                                                    ViewGroup.MarginLayoutParams lp_share = (ViewGroup.MarginLayoutParams) share_button.getLayoutParams();
                                                                                    layoutParams.width = shareButtonSize;
                                                                                    layoutParams.height = shareButtonSize;
                                                                                    lp_share.bottomMargin = shareButtonTop;

                                                                                    share_button.setLayoutParams(lp_share);

                                                                                    // Clips the whole dialog content to a 50 px rounded
                                                                                    // rectangle, on API 21 or later.
                                                                                    applyRoundedCorners(v, 50);
                                                                                    File imgFile = new File(filePath);
                                                                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + imgFile);
                                                                                    // NO_CACHE and NO_STORE make Picasso read the file
                                                                                    // from disk each time and keep nothing in its memory
                                                                                    // cache, so an image rewritten at the same path is
                                                                                    // shown fresh. RGB_565 uses 2 bytes per pixel
                                                                                    // instead of 4 but drops alpha.
                                                                                    RequestCreator requestCreator = Picasso.get().load(imgFile);
                                                                                    requestCreator.placeholder(R.drawable.kuang);
                                                                                    requestCreator.fit();
                                                                                    requestCreator.centerCrop();
                                                                                    requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                                                                                    requestCreator.config(Bitmap.Config.RGB_565);
                                                                                    requestCreator.noFade();

                                                                                    requestCreator.into(PhotoIcon);

                                                                                    // Click to close
                                                                                    final ImageView closeButton = (ImageView) v.findViewById(R.id.Colse_icon);
                                                                                    closeButton.setOnClickListener(new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View v) {
                                                                                            dialog.doDismiss();
                                                                                        }
                                                                                    });

                                                                                    // Capture and save screen
                                                                                    final ImageView shareButton = (ImageView) v.findViewById(R.id.share_button);
                                                                                    // The share image is composed from the frame and
                                                                                    // photo views as currently drawn, so Picasso has to
                                                                                    // have finished loading into PhotoIcon, or the
                                                                                    // placeholder is what gets captured.
                                                                                    shareButton.setOnClickListener(new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View v) {
                                                                                            // 获取截屏图片内容
                                                                                            PhotoIcon.setDrawingCacheEnabled(true);
                                                                                            // Each capture is sized to its view: the photo at
                                                                                            // 740 × ratio and the frame at 800 × ratio, so the
                                                                                            // centred overlay lands 30 × ratio in from each
                                                                                            // edge.
                                                                                            Bitmap PhotoIconBitmap = captureView(PhotoIcon);
                                                                                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + PhotoIconBitmap);

                                                                                            KuangIcon.setDrawingCacheEnabled(true);
                                                                                            Bitmap KuangIconBitmap = captureView(KuangIcon);

                                                                                            // 合并截屏图片并保存
                                                                                            String fileName, filePath;
                                                                                            // Non-premium output adds the badge near the
                                                                                            // bottom-right of the frame-plus-photo composite.
                                                                                            // Premium output is only the centred composite.
                                                                                            if (!isPremium) {
                                                                                                JiaoBiaoIcon.setDrawingCacheEnabled(true);
                                                                                                Bitmap JiaoBiaoIconBitmap = captureView(JiaoBiaoIcon);

                                                                                                Bitmap freeShareBitmap = overlayBottomRight(overlayCentered(KuangIconBitmap, PhotoIconBitmap), JiaoBiaoIconBitmap);
                                                                                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + freeShareBitmap);

                                                                                                // An existing file at this path is reused without
                                                                                                // being rewritten. The later existence check finds a
                                                                                                // new image only if imageStore.saveImage writes
                                                                                                // fileName to this same path in the external files
                                                                                                // directory.
                                                                                                filePath = appContext.getExternalFilesDir(null).getPath() + "/" + StringDecoder.decode("") + imageName + StringDecoder.decode("");
                                                                                                if (!fileExists(filePath)) {
                                                                                                    fileName = StringDecoder.decode("") + imageName + StringDecoder.decode("");
                                                                                                    imageStore.saveImage(appContext, fileName, freeShareBitmap);
                                                                                                }
                                                                                            } else {
                                                                                                Bitmap shareBitmap = overlayCentered(KuangIconBitmap, PhotoIconBitmap);
                                                                                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + shareBitmap);

                                                                                                // The premium path builds its file path and name
                                                                                                // from its own decoded prefix and suffix, in the
                                                                                                // same shape as the non-premium branch.
                                                                                                filePath = appContext.getExternalFilesDir(null).getPath() + "/" + StringDecoder.decode("") + imageName + StringDecoder.decode("");
                                                                                                if (!fileExists(filePath)) {
                                                                                                    fileName = StringDecoder.decode("") + imageName + StringDecoder.decode("");
                                                                                                    imageStore.saveImage(appContext, fileName, shareBitmap);
                                                                                                }
                                                                                            }

                                                                                            // Sharing happens only when the file is on disk
                                                                                            // after the save step; otherwise the tap does
                                                                                            // nothing visible.
                                                                                            if (fileExists(filePath)) {
                                                                                                Uri contentUri = getFileUri(filePath);
                                                                                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + contentUri);
                                                                                                Share2.Builder builder = new Share2.Builder(getActivity());
                                                                                                builder.setContentType(StringDecoder.decode(""));
                                                                                                builder.setShareFileUri(contentUri);
                                                                                                builder.setTitle(StringDecoder.decode(""));
                                                                                                builder.build().shareBySystem();
                                                                                            }
                                                                                        }
                                                                                    });
                                                                                }
                                                                            }
                                                                    );
                                                            // Not cancelable, so a back press or outside touch
                                                            // does not close it; only the close icon's doDismiss
                                                            // does.
                                                            shareDialog.setAlign(BaseDialog.ALIGN.DEFAULT);
                                                            shareDialog.setCancelable(false);
                                                            shareDialog.show();
                                                            return;
                                                        } else {
                                                            // The second open option puts a different mode value
                                                            // into the intent, then follows the same ad handling
                                                            // as the first.
                                                            detailIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                                                            startActivity(detailIntent);
                                                            if (isPremium) {
                                                                return;
                                                            } else {
                                                                if (interstitialAd.b()) {
                                                                    interstitialAd.i();
                                                                } else {
                                                                    loadInterstitialAd();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                    )
                                    .setCustomView(R.layout.layout_custom, new BottomMenu.OnBindView() {
                                        @Override
                                        public void onBind(BottomMenu dialog, View v) {
                                            final ImageView imageView = (ImageView) v.findViewById(R.id.img_Draw);
                                            File imgFile = new File(filePath);
                                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + imgFile);
                                            RequestCreator requestCreator = Picasso.get().load(imgFile);
                                            requestCreator.placeholder(R.drawable.di_1water);
                                            requestCreator.fit();
                                            requestCreator.centerCrop();
                                            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                                            requestCreator.config(Bitmap.Config.RGB_565);
                                            requestCreator.noFade();

                                            requestCreator.into(imageView);
                                            v.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });
                                        }
                                    });
                        } else if (drawName.equals(StringDecoder.decode("ERIQ")) && !isPremium) {
                            // A radius that scales with screen width, in pixels: 10 at 1080 px and
                            // (int)(10 × 1440 / 1080) = 13 at 1440 px. It shapes the
                            // rounded-corner transform on the remote preview.
                            int cornerRadius = (int) (10.0 / 1080 * ScreenUtils.getScreenWidth());
                            final CustomDialog unlockDialog = CustomDialog
                                    .build((AppCompatActivity) getActivity(), R.layout.layout_custom_dialog, new CustomDialog.OnBindView() {
                                        @Override
                                        public void onBind(final CustomDialog dialog, View v) {
                                            // Same height-based ratio as the share dialog: screen
                                            // height / 1920, with the panel 1600 × ratio tall and
                                            // 19/32 of that wide.
                                            int screenWidth_origin = ScreenUtils.getScreenHeight();
                                            int photoFrameSize_origin = 1920;
                                            double scaleRatio = (double) screenWidth_origin / photoFrameSize_origin;
                                            View TanAllview = (View) v.findViewById(R.id.Tan_All);
                                            int MainSize = (int) (1600 * scaleRatio);
                                            ViewGroup.LayoutParams layoutParams = TanAllview.getLayoutParams();
                                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + MainSize);
                                            layoutParams.width = (int) (MainSize * 0.59375);
                                            layoutParams.height = MainSize;
                                            TanAllview.setLayoutParams(layoutParams);

                                            ImageView WaterKuangView = (ImageView) v.findViewById(R.id.water_kuang);
                                            ImageView OilKuangView = (ImageView) v.findViewById(R.id.oil_kuang);
                                            int kuangSizeOrigin = 800;
                                            // The water and oil frames get the same square size.
                                            // Only one of them is made visible later, depending on
                                            // drawDate.
                                            int kuangSize = (int) (kuangSizeOrigin * scaleRatio);
                                            layoutParams = WaterKuangView.getLayoutParams();
                                            ViewGroup.LayoutParams layoutParams2 = OilKuangView.getLayoutParams();
                                            layoutParams.width = kuangSize;
                                            layoutParams.height = kuangSize;
                                            layoutParams2.width = kuangSize;
                                            layoutParams2.height = kuangSize;

                                            WaterKuangView.setLayoutParams(layoutParams);
                                            OilKuangView.setLayoutParams(layoutParams2);

                                            ImageView photoView = (ImageView) v.findViewById(R.id.photo_jiesuo);
                                            layoutParams = photoView.getLayoutParams();
                                            ViewGroup.MarginLayoutParams ImageMargin = (ViewGroup.MarginLayoutParams) photoView.getLayoutParams();
                                            int originPhotoSize = 760;
                                            int photoSize = (int) (originPhotoSize * scaleRatio);
                                            // 图片的上边缘
                                            int photoTop = (int) (kuangSizeOrigin * scaleRatio - originPhotoSize * scaleRatio) / 2 + 105;
                                            layoutParams.width = photoSize;
                                            layoutParams.height = photoSize;
                                            ImageMargin.topMargin = photoTop;
                                            photoView.setLayoutParams(layoutParams);

                                            ImageView adsView = (ImageView) v.findViewById(R.id.ADS_jiesuo);
                                            ImageView adsAll = (ImageView) v.findViewById(R.id.ADS_jiesuoAll);

                                            // 按钮大小
                                            layoutParams = adsView.getLayoutParams();
                                            ViewGroup.MarginLayoutParams adsMargin = (ViewGroup.MarginLayoutParams) adsView.getLayoutParams();
                                            // Both ad buttons are 700 × 150 in base units; the
                                            // first sits 355 × ratio from the bottom and the
                                            // second (adsAll) 35 × ratio from the bottom.
                                            int adsLayoutWidth = (int) (700 * scaleRatio);
                                            int adsLayoutHeigth = (int) (150 * scaleRatio);
                                            int layoutMargin = (int) (355 * scaleRatio);
                                            layoutParams.width = adsLayoutWidth;
                                            layoutParams.height = adsLayoutHeigth;
                                            adsMargin.bottomMargin = layoutMargin;
                                            adsView.setLayoutParams(layoutParams);

                                            int heightAllMargin = (int) (35 * scaleRatio);
                                            layoutParams = adsAll.getLayoutParams();
                                            ViewGroup.MarginLayoutParams adsAllMargin = (ViewGroup.MarginLayoutParams) adsAll.getLayoutParams();
                                            layoutParams.width = adsLayoutWidth;
                                            layoutParams.height = adsLayoutHeigth;
                                            adsAllMargin.bottomMargin = heightAllMargin;
                                            adsAll.setLayoutParams(layoutParams);
                                            // The label text views below share the button size, so
                                            // each label overlays its button.
                                            adsAll.setLayoutParams(layoutParams);

                                            TextView textView = (TextView) v.findViewById(R.id.ADS_jiesuo_text);
                                            layoutParams = textView.getLayoutParams();
                                            ViewGroup.MarginLayoutParams textViewMargin = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                                            int textHeight = (int) (95 * scaleRatio);
                                            layoutParams.width = adsLayoutWidth;
                                            layoutParams.height = adsLayoutHeigth;
                                            // COMPLEX_UNIT_PX makes the text size raw pixels (95 ×
                                            // ratio), tied to the same height-based ratio as the
                                            // layout, not to the font-scale setting.
                                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textHeight);
                                            textViewMargin.bottomMargin = layoutMargin;

                                            TextView textViewAll = (TextView) v.findViewById(R.id.ADS_jiesuo_textAll);
                                            layoutParams = textViewAll.getLayoutParams();
                                            ViewGroup.MarginLayoutParams textViewAllMargin = (ViewGroup.MarginLayoutParams) textViewAll.getLayoutParams();
                                            layoutParams.width = adsLayoutWidth;
                                            layoutParams.height = adsLayoutHeigth;
                                            textViewAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, textHeight);
                                            textViewAllMargin.bottomMargin = heightAllMargin;

                                            TextView textViewDeal = (TextView) v.findViewById(R.id.ADS_jiesuo_textDeal);
                                            layoutParams = textViewDeal.getLayoutParams();
                                            ViewGroup.MarginLayoutParams dealTextMargin = (ViewGroup.MarginLayoutParams) textViewDeal.getLayoutParams();
                                            // The caption is taller (200 × ratio) with a smaller
                                            // font (40 × ratio). It sits 480 × ratio from the
                                            // bottom, above the first button.
                                            int dealTextHeight = (int) (200 * scaleRatio);
                                            layoutParams.width = adsLayoutWidth;
                                            layoutParams.height = dealTextHeight;
                                            int dealTextSize = (int) (40 * scaleRatio);
                                            textViewDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, dealTextSize);
                                            int dealMargin = (int) (480 * scaleRatio);
                                            dealTextMargin.bottomMargin = dealMargin;

                                            final TextView textViewAllDeal = (TextView) v.findViewById(R.id.ADS_jiesuo_textAllDeal);
                                            layoutParams = textViewAllDeal.getLayoutParams();
                                            ViewGroup.MarginLayoutParams dealAllTextMargin = (ViewGroup.MarginLayoutParams) textViewAllDeal.getLayoutParams();
                                            layoutParams.width = adsLayoutWidth;
                                            layoutParams.height = dealTextHeight;
                                            textViewAllDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, dealTextSize);
                                            // This caption's bottom margin reuses the button
                                            // height (150 × ratio) as its value.
                                            dealAllTextMargin.bottomMargin = adsLayoutHeigth;

                                            applyRoundedCorners(v, 50);
                                            // The frame variant follows the painting's style
                                            // value: one fixed decoded value shows the water frame
                                            // and anything else shows the oil frame.
                                            if (drawDate.equals(StringDecoder.decode(""))) {
                                                v.findViewById(R.id.water_kuang).setVisibility(View.VISIBLE);
                                            } else {
                                                v.findViewById(R.id.oil_kuang).setVisibility(View.VISIBLE);
                                            }

                                            // The preview comes from a remote path built from
                                            // thumbName and imageName, not from local storage,
                                            // since the painting is not owned.
                                            final String filePath = StringDecoder.decode("") + thumbName + StringDecoder.decode("") + imageName + StringDecoder.decode("");
                                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + filePath);
                                            RequestCreator creator = Picasso.get().load(filePath);
                                            creator.placeholder(R.drawable.loading);
                                            creator.fit();
                                            creator.centerCrop();
                                            creator.transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(cornerRadius, cornerRadius));
                                            // Both callbacks are empty, so a failed load leaves
                                            // the loading placeholder in place.
                                            creator.into(photoView, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onError(Exception e) {

                                                }
                                            });

                                            // Click to close
                                            final ImageView closeButton = (ImageView) v.findViewById(R.id.Colse_icon);
                                            closeButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.doDismiss();
                                                }
                                            });

                                            // Click to show a rewarded ad
                                            final ImageView adsButton = (ImageView) v.findViewById(R.id.ADS_jiesuo);
                                            adsButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                                                    // Either flag is enough to enter showRewardedAd, but
                                                    // that method shows the ad only when
                                                    // rewardedAd.isLoaded() is true, so in the other
                                                    // case the tap does nothing further. With neither
                                                    // flag set, the message from b(...) is shown.
                                                    if (rewardedAd.isLoaded() || rewardLoaded) {
                                                        showRewardedAd(dialog);
                                                    } else {
                                                        d.a.a.e_2.b(appContext, StringDecoder.decode(""), 0, true).show();
                                                    }
                                                }
                                            });

                                            // To Purchase page
                                            final ImageView adsAllButton = (ImageView) v.findViewById(R.id.ADS_jiesuoAll);
                                            // Closes the unlock dialog before opening the purchase
                                            // dialog, so the two never overlap.
                                            adsAllButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.doDismiss();
                                                    showPurchaseDialog();
                                                }
                                            });
                                        }
                                    });
                            unlockDialog.setAlign(BaseDialog.ALIGN.DEFAULT);
                            unlockDialog.setCancelable(false);
                            unlockDialog.show();
                        } else {
                            // The same mode value and interstitial handling as the second
                            // bottom-menu open option.
                            detailIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                            startActivity(detailIntent);
                            if (isPremium) {
                                return;
                            } else {
                                if (interstitialAd.b()) {
                                    interstitialAd.i();
                                } else {
                                    loadInterstitialAd();
                                }
                            }
                        }
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError volleyError) {
                // Network errors are only logged; the grid keeps whatever adapter it had and no
                // retry is queued.
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage());
            }
        }));
    }

    /**
     * Stopping the queue ends its dispatchers. Any response still waiting is also guarded by the
     * isAdded check in the listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * The test-device id resource goes through the builder's c(), and d() produces the request
     * passed to loadAd on the existing interstitial object.
     */
    private void loadInterstitialAd() {
        AdRequest.Builder interstitialRequest = new AdRequest.Builder();
        interstitialRequest.c(getString(R.string.admob_testdevice_id));
        AdRequest interstitialRequestBuilder = interstitialRequest.d();
        interstitialAd.loadAd(interstitialRequestBuilder);
    }

    /**
     * Does nothing while the current ad is loaded, so repeated calls do not discard a ready ad.
     * Otherwise a new RewardedAd replaces the field and rewardLoaded is reset until its load
     * callback reports.
     */
    private void loadRewardedAd() {
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            rewardedAd = new RewardedAd(getActivity(), getString(R.string.admob_rewarded_id));
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + rewardedAd.isLoaded());
            rewardLoaded = false;
            AdRequest adRequest = new AdRequest.Builder().d();
            rewardedAd.loadAd(adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    rewardLoaded = false;
                }

                @Override
                public void onRewardedAdLoaded() {
                    rewardLoaded = true;
                }
            });
        }
    }

    /**
     * Shows the ad only when it is loaded. The callbacks close the unlock dialog when the ad
     * opens, remember a reward, and on close open the painting and preload the next ad.
     */
    private void showRewardedAd(final CustomDialog androidDialog) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + rewardedAd.isLoaded());
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback =
                    new
                            RewardedAdCallback() {
                                @Override
                                public void onRewardedAdClosed() {
                                    // A reward earned during this ad opens the painting at
                                    // selectedRow and selectedColumn, as looked up through the
                                    // current adapter, with a detail intent rebuilt from that
                                    // painting's fields.
                                    if (rewardEarned) {
                                        String imageName = adapter.getPainting(selectedRow, selectedColumn).getName();
                                        String thumbName = adapter.getPainting(selectedRow, selectedColumn).getCategory();
                                        String drawDate = adapter.getPainting(selectedRow, selectedColumn).getStyle();
                                        detailIntent = new Intent(selectedView.getContext(), DrawDetailActivity.class);
                                        detailIntent.putExtra(StringDecoder.decode(""), imageName);
                                        detailIntent.putExtra(StringDecoder.decode(""), thumbName);
                                        detailIntent.putExtra(StringDecoder.decode(""), drawDate);
                                        detailIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                                        GalleryFragment.this.startActivity(detailIntent);
                                    }
                                    // Cleared on every close, rewarded or not, so each ad grants
                                    // at most one unlock. The next ad is requested right away.
                                    rewardEarned = false;
                                    loadRewardedAd();
                                }

                                @Override
                                public void onRewardedAdFailedToShow(int errorCode) {
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                                }

                                @Override
                                public void onRewardedAdOpened() {
                                    // Dismisses the unlock dialog when the ad opens, so closing
                                    // the ad returns straight to the grid or the detail screen.
                                    androidDialog.doDismiss();
                                }

                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    rewardEarned = true;
                                }
                            };
            rewardedAd.show(getActivity(), adCallback);
        }
    }

    /**
     * Builds a non-cancelable plan picker. Three plan buttons each set selectedSku to one entry of
     * purchaseSkus and swap the highlight, the start button passes selectedSku to the processor's
     * D(), and the close icon may refresh premium state and reload the grid.
     */
    private void showPurchaseDialog() {
        CustomDialog purchaseDialog = CustomDialog.build((AppCompatActivity) getActivity(), R.layout.layout_neigou_dialog, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                // Setup rounded corners
                applyRoundedCorners(v, 50);

                final ImageView photoWeekButton = (ImageView) v.findViewById(R.id.photo_week);
                final ImageView photoMonthButton = (ImageView) v.findViewById(R.id.photo_month);
                final ImageView photoYearButton = (ImageView) v.findViewById(R.id.photo_year);

                final ImageView weekButton = (ImageView) v.findViewById(R.id.ADS_week);
                final ImageView monthButton = (ImageView) v.findViewById(R.id.ADS_Month);
                final ImageView yearButton = (ImageView) v.findViewById(R.id.ADS_year);

                final TextView weekText = (TextView) v.findViewById(R.id.ADS_week_text);
                final TextView monthText = (TextView) v.findViewById(R.id.ADS_Month_text);
                final TextView yearText = (TextView) v.findViewById(R.id.ADS_year_text);

                // Set animation for weekButton when initializing
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(weekButton, StringDecoder.decode(""), 1.0f, 1.3f);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(weekButton, StringDecoder.decode(""), 1.0f, 1.3f);

                AnimatorSet weekAnimatorSet = new AnimatorSet();
                weekAnimatorSet.play(scaleXAnimator).with(scaleYAnimator); // Play both animations simultaneously
                weekAnimatorSet.setDuration(200); // Set the duration of the animation
                weekAnimatorSet.start(); // Start the animation

                // Set animation for weekText when initializing
                ObjectAnimator weekTextScaleXAnimator = ObjectAnimator.ofFloat(weekText, StringDecoder.decode(""), 1.0f, 1.3f);
                ObjectAnimator weekTextScaleYAnimator = ObjectAnimator.ofFloat(weekText, StringDecoder.decode(""), 1.0f, 1.3f);

                AnimatorSet weekTextAnimatorSet = new AnimatorSet();
                weekTextAnimatorSet.play(weekTextScaleXAnimator).with(weekTextScaleYAnimator); // Play both animations simultaneously
                weekTextAnimatorSet.setDuration(200); // Set the duration of the animation
                weekTextAnimatorSet.start(); // Start the animation

                int screenWidth_origin = ScreenUtils.getScreenHeight();
                int photoFrameSize_origin = 1920;
                // The same height-over-1920 ratio. The panel is 1800 × ratio tall and 0.5622… of
                // that wide, which is 1012/1800; at ratio 1 that gives 1012 × 1800 px.
                double scaleRatio = (double) screenWidth_origin / photoFrameSize_origin;
                int originMainSize = 1800;
                int MainSize = (int) (originMainSize * scaleRatio);

                View TanAllview = (View) v.findViewById(R.id.Neigou_All);
                ViewGroup.LayoutParams layoutParams = TanAllview.getLayoutParams();
                layoutParams.width = (int) (MainSize * 0.5622222222222222);
                layoutParams.height = MainSize;

                TanAllview.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams photoWeekLayoutParams = photoWeekButton.getLayoutParams();
                ViewGroup.LayoutParams photoMonthLayoutParams = photoMonthButton.getLayoutParams();
                ViewGroup.LayoutParams photoYearLayoutParams = photoYearButton.getLayoutParams();
                int photoSizeOrigin = 800;
                // All three plan images share one square size; only the selected plan's image is
                // made visible by the click handlers.
                int photoSize = (int) (photoSizeOrigin * scaleRatio);

                photoWeekLayoutParams.width = photoSize;
                photoWeekLayoutParams.height = photoSize;
                photoMonthLayoutParams.width = photoSize;
                photoMonthLayoutParams.height = photoSize;
                photoYearLayoutParams.width = photoSize;
                photoYearLayoutParams.height = photoSize;

                photoWeekButton.setLayoutParams(photoWeekLayoutParams);
                photoMonthButton.setLayoutParams(photoMonthLayoutParams);
                photoYearButton.setLayoutParams(photoYearLayoutParams);

                ViewGroup.LayoutParams layout_week = weekButton.getLayoutParams();
                ViewGroup.LayoutParams layout_month = monthButton.getLayoutParams();
                ViewGroup.LayoutParams layout_year = yearButton.getLayoutParams();

                ViewGroup.MarginLayoutParams week_margin = (ViewGroup.MarginLayoutParams) weekButton.getLayoutParams();
                ViewGroup.MarginLayoutParams month_margin = (ViewGroup.MarginLayoutParams) monthButton.getLayoutParams();
                ViewGroup.MarginLayoutParams year_margin = (ViewGroup.MarginLayoutParams) yearButton.getLayoutParams();
                ViewGroup.MarginLayoutParams week_text_margin = (ViewGroup.MarginLayoutParams) weekText.getLayoutParams();
                ViewGroup.MarginLayoutParams month_text_margin = (ViewGroup.MarginLayoutParams) monthText.getLayoutParams();
                ViewGroup.MarginLayoutParams year_text_margin = (ViewGroup.MarginLayoutParams) yearText.getLayoutParams();
                int adsButtonSizeOrigin = 280;
                int adsButtonSize = (int) (adsButtonSizeOrigin * scaleRatio);
                // Buttons sit 850 × ratio from the top with their labels 20 units lower at 870 ×
                // ratio. The month and year buttons are pushed 40 × ratio apart through opposing
                // side margins.
                int adsButtonTop = (int) (850 * scaleRatio);
                int adsTextTop = (int) (870 * scaleRatio);
                int adsMargin = (int) (40 * scaleRatio);
                week_margin.topMargin = adsButtonTop;
                month_margin.topMargin = adsButtonTop;
                year_margin.topMargin = adsButtonTop;
                month_margin.rightMargin = adsMargin;
                year_margin.leftMargin = adsMargin;

                week_text_margin.topMargin = adsTextTop;
                month_text_margin.topMargin = adsTextTop;
                year_text_margin.topMargin = adsTextTop;
                month_text_margin.rightMargin = (int) (53 * scaleRatio);
                year_text_margin.rightMargin = (int) (45 * scaleRatio);

                layout_week.width = adsButtonSize;
                layout_week.height = adsButtonSize;
                layout_month.width = adsButtonSize;
                layout_month.height = adsButtonSize;
                layout_year.width = adsButtonSize;
                layout_year.height = adsButtonSize;

                weekButton.setLayoutParams(layout_week);
                monthButton.setLayoutParams(layout_month);
                yearButton.setLayoutParams(layout_year);

                ViewGroup.LayoutParams layout_week_text = weekText.getLayoutParams();
                ViewGroup.LayoutParams layout_month_text = monthText.getLayoutParams();
                ViewGroup.LayoutParams layout_year_text = yearText.getLayoutParams();
                int adsTextSizeOrigin = 260;
                int adsTextSize = (int) (adsTextSizeOrigin * scaleRatio);
                layout_week_text.width = adsTextSize;
                layout_week_text.height = adsTextSize;
                layout_month_text.width = adsTextSize;
                layout_month_text.height = adsTextSize;
                layout_year_text.width = adsTextSize;
                layout_year_text.height = adsTextSize;
                weekText.setLayoutParams(layout_week_text);
                monthText.setLayoutParams(layout_month_text);
                yearText.setLayoutParams(layout_year_text);

                // The int cast truncates before the value becomes a float, so at ratio 1.25 the
                // size is 43.0, not 43.75.
                float textSize = (int) (35 * scaleRatio);
                weekText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                monthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

                // 开始免费按钮
                ImageView beginButton = (ImageView) v.findViewById(R.id.Start_Free_Button);

                TextView freeText = (TextView) v.findViewById(R.id.Mianqi);

                TextView freeTextDeal = (TextView) v.findViewById(R.id.Mianqi_Deal);

                layoutParams = beginButton.getLayoutParams();
                ViewGroup.LayoutParams layoutParams2 = freeTextDeal.getLayoutParams();
                ViewGroup.LayoutParams layoutParams3 = freeText.getLayoutParams();
                ViewGroup.MarginLayoutParams beginMargin = (ViewGroup.MarginLayoutParams) beginButton.getLayoutParams();
                ViewGroup.MarginLayoutParams textMargin = (ViewGroup.MarginLayoutParams) freeText.getLayoutParams();
                ViewGroup.MarginLayoutParams textMarginDeal = (ViewGroup.MarginLayoutParams) freeTextDeal.getLayoutParams();
                int buttonWidth = (int) (700 * scaleRatio);
                int buttonHeight = (int) (150 * scaleRatio);
                // The start button and its label share one box (700 × 150) and one bottom margin
                // (320 × ratio), so the label overlays the button. The deal caption sits higher,
                // at 485 × ratio.
                int buttonBottom = (int) (320 * scaleRatio);
                int textSizeMainOrigin = 90;
                int textSizeDeal = 60;
                int textSizeMain = (int) (textSizeMainOrigin * scaleRatio);
                int textSizeDealReal = (int) (textSizeDeal * scaleRatio);
                layoutParams.width = buttonWidth;
                layoutParams.height = buttonHeight;
                layoutParams2.width = buttonWidth;
                layoutParams2.height = buttonHeight;
                layoutParams3.width = buttonWidth;
                layoutParams3.height = buttonHeight;

                beginMargin.bottomMargin = buttonBottom;
                textMargin.bottomMargin = buttonBottom;
                int textMarginDealBottom = (int) (485 * scaleRatio);
                textMarginDeal.bottomMargin = textMarginDealBottom;

                freeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMain);
                freeTextDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDealReal);

                final ImageView zhuanshi_1 = (ImageView) v.findViewById(R.id.zhuanshi_1);
                final ImageView zhuanshi_2 = (ImageView) v.findViewById(R.id.zhuanshi_2);
                final ImageView zhuanshi_3 = (ImageView) v.findViewById(R.id.zhuanshi_3);
                final ImageView zhuanshi_4 = (ImageView) v.findViewById(R.id.zhuanshi_4);
                layoutParams = zhuanshi_1.getLayoutParams();
                layoutParams2 = zhuanshi_2.getLayoutParams();
                layoutParams3 = zhuanshi_3.getLayoutParams();
                ViewGroup.LayoutParams layoutParams4 = zhuanshi_4.getLayoutParams();
                ViewGroup.MarginLayoutParams margin_zhuanshi_1 = (ViewGroup.MarginLayoutParams) zhuanshi_1.getLayoutParams();
                ViewGroup.MarginLayoutParams margin_zhuanshi_2 = (ViewGroup.MarginLayoutParams) zhuanshi_2.getLayoutParams();
                ViewGroup.MarginLayoutParams margin_zhuanshi_3 = (ViewGroup.MarginLayoutParams) zhuanshi_3.getLayoutParams();
                ViewGroup.MarginLayoutParams margin_zhuanshi_4 = (ViewGroup.MarginLayoutParams) zhuanshi_4.getLayoutParams();
                // The four icons reuse the deal text size (60 × ratio) as their square size.
                layoutParams.width = textSizeDealReal;
                layoutParams.height = textSizeDealReal;
                layoutParams2.width = textSizeDealReal;
                layoutParams2.height = textSizeDealReal;
                layoutParams3.width = textSizeDealReal;
                layoutParams3.height = textSizeDealReal;
                layoutParams4.width = textSizeDealReal;
                layoutParams4.height = textSizeDealReal;
                int margin_zhuanshi_1_top = (int) (520 * scaleRatio);
                margin_zhuanshi_1.topMargin = margin_zhuanshi_1_top;
                int margin_zhuanshi_2_top = (int) (610 * scaleRatio);
                margin_zhuanshi_2.topMargin = margin_zhuanshi_2_top;
                // buttonWidth (700 × ratio) serves as the third row's top margin, which continues
                // the 90-unit steps 520, 610, 700, 790.
                margin_zhuanshi_3.topMargin = buttonWidth;
                int margin_zhuanshi_4_top = (int) (790 * scaleRatio);
                margin_zhuanshi_4.topMargin = margin_zhuanshi_4_top;
                int zhuanshiLeft = (int) (200 * scaleRatio);
                margin_zhuanshi_1.leftMargin = zhuanshiLeft;
                margin_zhuanshi_2.leftMargin = zhuanshiLeft;
                margin_zhuanshi_3.leftMargin = zhuanshiLeft;
                margin_zhuanshi_4.leftMargin = zhuanshiLeft;

                TextView textViewPhoto = (TextView) v.findViewById(R.id.UnlockPhoto);
                TextView textView2 = (TextView) v.findViewById(R.id.UnlockTip);
                TextView textView3 = (TextView) v.findViewById(R.id.UnlockAds);
                TextView textView4 = (TextView) v.findViewById(R.id.UnlockYouqiTong);
                layoutParams = textViewPhoto.getLayoutParams();
                layoutParams2 = textView2.getLayoutParams();
                layoutParams3 = textView3.getLayoutParams();
                layoutParams4 = textView4.getLayoutParams();
                ViewGroup.MarginLayoutParams marginTextViewPhoto = (ViewGroup.MarginLayoutParams) textViewPhoto.getLayoutParams();
                ViewGroup.MarginLayoutParams margin2 = (ViewGroup.MarginLayoutParams) textView2.getLayoutParams();
                ViewGroup.MarginLayoutParams margin3 = (ViewGroup.MarginLayoutParams) textView3.getLayoutParams();
                ViewGroup.MarginLayoutParams margin4 = (ViewGroup.MarginLayoutParams) textView4.getLayoutParams();
                // Each text row lines up with the icon of the same row by reusing that icon's top
                // margin; the third row again takes buttonWidth.
                int buttonUnlockWidth = (int) (1300 * scaleRatio);
                int buttonUnlockLeft = (int) (300 * scaleRatio);
                layoutParams.width = buttonUnlockWidth;
                layoutParams.height = textSizeMain;
                layoutParams2.width = buttonUnlockWidth;
                layoutParams2.height = textSizeMain;
                layoutParams3.width = buttonUnlockWidth;
                layoutParams3.height = textSizeMain;
                layoutParams4.width = buttonUnlockWidth;
                layoutParams4.height = textSizeMain;
                marginTextViewPhoto.leftMargin = buttonUnlockLeft;
                margin2.leftMargin = buttonUnlockLeft;
                margin3.leftMargin = buttonUnlockLeft;
                margin4.leftMargin = buttonUnlockLeft;

                marginTextViewPhoto.topMargin = margin_zhuanshi_1_top;
                margin2.topMargin = margin_zhuanshi_2_top;
                margin3.topMargin = buttonWidth;
                margin4.topMargin = margin_zhuanshi_4_top;

                textViewPhoto.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDealReal);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDealReal);
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDealReal);
                textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDealReal);

                // createFromAsset throws when the asset cannot be read, so the font file must ship
                // in the app's assets.
                Typeface typeface = Typeface.createFromAsset(appContext.getAssets(), StringDecoder.decode(""));
                textViewPhoto.setTypeface(typeface);
                textView2.setTypeface(typeface);
                textView3.setTypeface(typeface);
                textView4.setTypeface(typeface);

                final ImageView closeIcon = (ImageView) v.findViewById(R.id.Colse_icon);
                layoutParams = closeIcon.getLayoutParams();
                ViewGroup.MarginLayoutParams closeIconMargin = (ViewGroup.MarginLayoutParams) closeIcon.getLayoutParams();
                int iconSize = (int) (66 * scaleRatio);
                int iconMargin = (int) (20 * scaleRatio);
                layoutParams.width = iconSize;
                layoutParams.height = iconSize;
                closeIconMargin.topMargin = iconMargin;
                closeIconMargin.leftMargin = iconMargin;

                final TextView privacyPolicyDeal = (TextView) v.findViewById(R.id.zhengce_Deal);
                final TextView privacyDeal = (TextView) v.findViewById(R.id.yinsi_Deal);

                ViewGroup.LayoutParams layoutParamsPolicy = privacyPolicyDeal.getLayoutParams();
                ViewGroup.LayoutParams layoutParamsPrivacy = privacyDeal.getLayoutParams();

                ViewGroup.MarginLayoutParams margin_zhengce = (ViewGroup.MarginLayoutParams) privacyPolicyDeal.getLayoutParams();
                ViewGroup.MarginLayoutParams margin_yinsi = (ViewGroup.MarginLayoutParams) privacyDeal.getLayoutParams();
                int margin_privacy = (int) (30 * scaleRatio);
                layoutParamsPolicy.width = photoSize;
                // zhuanshiLeft (200 × ratio) is reused here as the policy text's height.
                layoutParamsPolicy.height = zhuanshiLeft;
                margin_zhengce.bottomMargin = (int) (100 * scaleRatio);
                privacyPolicyDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (25 * scaleRatio));
                layoutParamsPrivacy.width = (int) (250 * scaleRatio);
                layoutParamsPrivacy.height = (int) (50 * scaleRatio);
                margin_yinsi.bottomMargin = margin_privacy;
                privacyDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, margin_privacy);
                // Starts an activity from an intent whose action and data URI both come from
                // decoded constants.
                privacyDeal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri link = Uri.parse(StringDecoder.decode(""));
                        Intent intent = new Intent(StringDecoder.decode(""), link);
                        startActivity(intent);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                });

                // Click to close
                final ImageView closeButton = (ImageView) v.findViewById(R.id.Colse_icon);
                // isPremium is recomputed only when the billing handler's c() has run; the grid is
                // reloaded only when the user is premium, so the badge-free state and the new
                // adapter flag appear at once.
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 更新免费会员并关闭窗口
                        if (purchaseFlag) {
                            updatePremiumState(purchaseSkus);
                        }
                        if (isPremium) {
                            loadDrawings();
                        }
                        dialog.doDismiss();
                    }
                });

                // Selects the week plan and is the only handler that shows freeTextDeal. The
                // selected button and label animate 1.0 to 1.3 and the others 1.3 to 1.0, so each
                // ends at a known scale whatever it was before.
                weekButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoWeekButton.setVisibility(View.VISIBLE);
                        photoMonthButton.setVisibility(View.GONE);
                        photoYearButton.setVisibility(View.GONE);
                        freeTextDeal.setVisibility(View.VISIBLE);

                        weekButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card1));
                        monthButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card2));
                        yearButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card2));

                        // 弹性放大按钮
                        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(weekButton, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(weekButton, StringDecoder.decode(""), 1.0f, 1.3f);

                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(scaleXAnimator).with(scaleYAnimator); // Play both animations simultaneously
                        animatorSet.setDuration(200); // Set the duration of the animation
                        animatorSet.start(); // Start the animation

                        ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(weekText, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(weekText, StringDecoder.decode(""), 1.0f, 1.3f);

                        AnimatorSet animatorSet2 = new AnimatorSet();
                        animatorSet2.play(scaleXAnimator2).with(scaleYAnimator2); // Play both animations simultaneously
                        animatorSet2.setDuration(200); // Set the duration of the animation
                        animatorSet2.start(); // Start the animation

                        // Month button
                        ObjectAnimator scaleXAnimator3 = ObjectAnimator.ofFloat(monthButton, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYAnimator3 = ObjectAnimator.ofFloat(monthButton, StringDecoder.decode(""), 1.3f, 1.0f);

                        AnimatorSet animatorSet3 = new AnimatorSet();
                        animatorSet3.play(scaleXAnimator3).with(scaleYAnimator3); // Play both animations simultaneously
                        animatorSet3.setDuration(200); // Set the duration of the animation
                        animatorSet3.start(); // Start the animation

                        ObjectAnimator scaleXAnimator4 = ObjectAnimator.ofFloat(monthText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYAnimator4 = ObjectAnimator.ofFloat(monthText, StringDecoder.decode(""), 1.3f, 1.0f);

                        AnimatorSet animatorSet4 = new AnimatorSet();
                        animatorSet4.play(scaleXAnimator4).with(scaleYAnimator4); // Play both animations simultaneously
                        animatorSet4.setDuration(200); // Set the duration of the animation
                        animatorSet4.start(); // Start the animation

                        // Year button
                        ObjectAnimator scaleXAnimator5 = ObjectAnimator.ofFloat(yearButton, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYAnimator5 = ObjectAnimator.ofFloat(yearButton, StringDecoder.decode(""), 1.3f, 1.0f);

                        AnimatorSet animatorSet5 = new AnimatorSet();
                        animatorSet5.play(scaleXAnimator5).with(scaleYAnimator5); // Play both animations simultaneously
                        animatorSet5.setDuration(200); // Set the duration of the animation
                        animatorSet5.start(); // Start the animation

                        ObjectAnimator scaleXAnimator6 = ObjectAnimator.ofFloat(yearText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYAnimator6 = ObjectAnimator.ofFloat(yearText, StringDecoder.decode(""), 1.3f, 1.0f);

                        AnimatorSet animatorSet6 = new AnimatorSet();
                        animatorSet6.play(scaleXAnimator6).with(scaleYAnimator6); // Play both animations simultaneously
                        animatorSet6.setDuration(200); // Set the duration of the animation
                        animatorSet6.start(); // Start the animation

                        weekText.setTextColor(appContext.getResources().getColor(R.color.white));
                        yearText.setTextColor(appContext.getResources().getColor(R.color.black));
                        monthText.setTextColor(appContext.getResources().getColor(R.color.black));

                        // Index 0 of purchaseSkus pairs with the week button; the month and year
                        // handlers use indices 1 and 2.
                        selectedSku = purchaseSkus.get(0);
                    }
                });

                // Same pattern as the week handler for the month plan, with freeTextDeal hidden
                // and index 1 chosen. It is assigned through a variable, but attached only to
                // monthButton.
                View.OnClickListener click_listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoWeekButton.setVisibility(View.GONE);
                        photoMonthButton.setVisibility(View.VISIBLE);
                        photoYearButton.setVisibility(View.GONE);
                        freeTextDeal.setVisibility(View.GONE);

                        monthButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card1));
                        weekButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card2));
                        yearButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card2));

                        // Month button
                        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(monthButton, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(monthButton, StringDecoder.decode(""), 1.0f, 1.3f);

                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(scaleXAnimator).with(scaleYAnimator); // Play both animations simultaneously
                        animatorSet.setDuration(200); // Set the duration of the animation
                        animatorSet.start(); // Start the animation

                        ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(monthText, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(monthText, StringDecoder.decode(""), 1.0f, 1.3f);

                        AnimatorSet animatorSet2 = new AnimatorSet();
                        animatorSet2.play(scaleXAnimator2).with(scaleYAnimator2); // Play both animations simultaneously
                        animatorSet2.setDuration(200); // Set the duration of the animation
                        animatorSet2.start(); // Start the animation

                        // Week button
                        ObjectAnimator scaleXAnimator5 = ObjectAnimator.ofFloat(weekButton, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYAnimator5 = ObjectAnimator.ofFloat(weekButton, StringDecoder.decode(""), 1.3f, 1.0f);

                        AnimatorSet animatorSet5 = new AnimatorSet();
                        animatorSet5.play(scaleXAnimator5).with(scaleYAnimator5); // Play both animations simultaneously
                        animatorSet5.setDuration(200); // Set the duration of the animation
                        animatorSet5.start(); // Start the animation

                        ObjectAnimator scaleXAnimator6 = ObjectAnimator.ofFloat(weekText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYAnimator6 = ObjectAnimator.ofFloat(weekText, StringDecoder.decode(""), 1.3f, 1.0f);

                        AnimatorSet animatorSet6 = new AnimatorSet();
                        animatorSet6.play(scaleXAnimator6).with(scaleYAnimator6); // Play both animations simultaneously
                        animatorSet6.setDuration(200); // Set the duration of the animation
                        animatorSet6.start(); // Start the animation

                        // Year button
                        ObjectAnimator scaleXAnimator3 = ObjectAnimator.ofFloat(yearButton, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYAnimator3 = ObjectAnimator.ofFloat(yearButton, StringDecoder.decode(""), 1.3f, 1.0f);

                        AnimatorSet animatorSet3 = new AnimatorSet();
                        animatorSet3.play(scaleXAnimator3).with(scaleYAnimator3); // Play both animations simultaneously
                        animatorSet3.setDuration(200); // Set the duration of the animation
                        animatorSet3.start(); // Start the animation

                        ObjectAnimator scaleXAnimator4 = ObjectAnimator.ofFloat(yearText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYAnimator4 = ObjectAnimator.ofFloat(yearText, StringDecoder.decode(""), 1.3f, 1.0f);

                        AnimatorSet animatorSet4 = new AnimatorSet();
                        animatorSet4.play(scaleXAnimator4).with(scaleYAnimator4); // Play both animations simultaneously
                        animatorSet4.setDuration(200); // Set the duration of the animation
                        animatorSet4.start(); // Start the animation

                        monthText.setTextColor(appContext.getResources().getColor(R.color.white));
                        weekText.setTextColor(appContext.getResources().getColor(R.color.black));
                        yearText.setTextColor(appContext.getResources().getColor(R.color.black));

                        selectedSku = purchaseSkus.get(1);
                    }
                };
                monthButton.setOnClickListener(click_listener);

                // Year plan: shows only the year image, hides freeTextDeal, and chooses index 2.
                yearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoWeekButton.setVisibility(View.GONE);
                        photoMonthButton.setVisibility(View.GONE);
                        photoYearButton.setVisibility(View.VISIBLE);
                        freeTextDeal.setVisibility(View.GONE);

                        yearButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card1));
                        monthButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card2));
                        weekButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card2));

                        // Year button
                        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(yearButton, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(yearButton, StringDecoder.decode(""), 1.0f, 1.3f);

                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(scaleXAnimator).with(scaleYAnimator); // Play both animations simultaneously
                        animatorSet.setDuration(200); // Set the duration of the animation
                        animatorSet.start(); // Start the animation

                        ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(yearText, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(yearText, StringDecoder.decode(""), 1.0f, 1.3f);

                        AnimatorSet animatorSet2 = new AnimatorSet();
                        animatorSet2.play(scaleXAnimator2).with(scaleYAnimator2); // Play both animations simultaneously
                        animatorSet2.setDuration(200); // Set the duration of the animation
                        animatorSet2.start(); // Start the animation

                        // Month button
                        ObjectAnimator scaleXAnimator5 = ObjectAnimator.ofFloat(monthButton, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYAnimator5 = ObjectAnimator.ofFloat(monthButton, StringDecoder.decode(""), 1.3f, 1.0f);

                        AnimatorSet animatorSet5 = new AnimatorSet();
                        animatorSet5.play(scaleXAnimator5).with(scaleYAnimator5); // Play both animations simultaneously
                        animatorSet5.setDuration(200); // Set the duration of the animation
                        animatorSet5.start(); // Start the animation

                        ObjectAnimator scaleXAnimator6 = ObjectAnimator.ofFloat(monthText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYAnimator6 = ObjectAnimator.ofFloat(monthText, StringDecoder.decode(""), 1.3f, 1.0f);

                        AnimatorSet animatorSet6 = new AnimatorSet();
                        animatorSet6.play(scaleXAnimator6).with(scaleYAnimator6); // Play both animations simultaneously
                        animatorSet6.setDuration(200); // Set the duration of the animation
                        animatorSet6.start(); // Start the animation

                        // Week button
                        ObjectAnimator scaleXAnimator3 = ObjectAnimator.ofFloat(weekButton, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYAnimator3 = ObjectAnimator.ofFloat(weekButton, StringDecoder.decode(""), 1.3f, 1.0f);

                        AnimatorSet animatorSet3 = new AnimatorSet();
                        animatorSet3.play(scaleXAnimator3).with(scaleYAnimator3); // Play both animations simultaneously
                        animatorSet3.setDuration(200); // Set the duration of the animation
                        animatorSet3.start(); // Start the animation

                        ObjectAnimator scaleXAnimator4 = ObjectAnimator.ofFloat(weekText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYAnimator4 = ObjectAnimator.ofFloat(weekText, StringDecoder.decode(""), 1.3f, 1.0f);

                        AnimatorSet animatorSet4 = new AnimatorSet();
                        animatorSet4.play(scaleXAnimator4).with(scaleYAnimator4); // Play both animations simultaneously
                        animatorSet4.setDuration(200); // Set the duration of the animation
                        animatorSet4.start(); // Start the animation

                        yearText.setTextColor(appContext.getResources().getColor(R.color.white));
                        monthText.setTextColor(appContext.getResources().getColor(R.color.black));
                        weekText.setTextColor(appContext.getResources().getColor(R.color.black));

                        selectedSku = purchaseSkus.get(2);
                    }
                });

                // 开始免费
                beginButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + selectedSku);
                        // Passes whatever selectedSku holds at tap time, which is the C1 value
                        // until a plan button is pressed. The result comes back through the
                        // billing handler in C1.
                        billingProcessor.D(getActivity(), selectedSku);
                    }
                });
            }
        });
        // Not cancelable, so the dialog closes only through the close icon, which also decides
        // whether to reload the grid.
        purchaseDialog.setAlign(BaseDialog.ALIGN.DEFAULT);
        purchaseDialog.setCancelable(false);
        purchaseDialog.show();
    }
}
