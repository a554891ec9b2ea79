/*
 * Shows one category of colour-by-number drawings in a two-column staggered grid and sends each
 * tap to opening, resuming, sharing, unlocking or buying a drawing. loadDrawings fetches a JSON
 * feed with Volley and keeps the entries for this fragment's category, or every entry when the
 * category equals one particular key. It then rebuilds a StaggeredAdapter from the purchase flag,
 * the free-title list and the titles of drawings stored in Room, restores the saved scroll state
 * and installs the tap handler. Worker threads started in C1 and E1 end in refreshDrawings, which
 * reruns loadDrawings on the UI thread. The billing handler and the purchase dialog's close button
 * also rerun it after checkPurchases updates purchased. G1 stores the grid's layout state per
 * category in scrollStates, and every rebuilt grid reads it back.
 */
package oil.painting.color.by.number.gallery;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;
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
import oil.painting.color.by.number.adapter.StaggeredAdapter;
import oil.painting.color.by.number.listener.ItemClickListener;
import oil.painting.color.by.number.model.ImageItem;
import oil.painting.color.by.number.storage.SettingsStore;
import oil.painting.color.by.number.widget.SpacingItemDecoration;

/**
 * Overrides B1 to inflate the grid layout, C1 for one-time setup, E1 to reload stored drawings, G1
 * to save the scroll position and H1 to log. Nearly all state lives in fields because the Volley
 * callback, the dialog binders and the ad callbacks each run later, as separate anonymous classes.
 */
public class GalleryFragment4 extends c.j.a.b_2 {
    /**
     * Argument key for a string argument; C1 reads it but discards the value.
     */
    public static final String argStringKey = c.c.a.a_2.a("");
    /**
     * Argument key for the index into the category list; C1 uses it to pick this fragment's
     * category.
     */
    public static final String argIndexKey = c.c.a.a_2.a("");
    /**
     * Argument key for the category name list. C1 and E1 both index into it, so the arguments must
     * carry it or getStringArrayList returns null and the following toArray call throws.
     */
    public static final String argListKey = c.c.a.a_2.a("");
    /**
     * Maps a category name to a Bundle that holds the grid's layout manager state under that same
     * category key. G1 writes it and every loadDrawings response reads it. C1 creates it fresh, so
     * the saved positions last only as long as this fragment instance.
     */
    private Map<String, Bundle> scrollStates;
    /**
     * The product id handed to billingProcessor.D when the start button is tapped. It starts with
     * the value set in C1 and becomes productIds 0, 1 or 2 when the week, month or year card is
     * tapped.
     */
    private String selectedProductId;
    /**
     * Address of the drawing feed that loadDrawings requests with a GET on every call.
     */
    private final String url = c.c.a.a_2.a("");
    /**
     * Intent for DrawDetailActivity, rebuilt on each grid tap with the item's name, category and
     * detail. The bottom menu's callbacks add a mode extra later and start it, so they use
     * whatever the latest tap stored here.
     */
    private Intent shareIntent;
    /**
     * Adapter position of the most recently tapped cell. The unlock dialog and the rewarded-ad
     * close callback read it long after the tap, so they act on whichever cell was tapped last.
     */
    private int selectedPosition;
    /**
     * Count read from SettingsStore in C1. loadDrawings uses it as the free count when the
     * unlocked count already covers every fetched item.
     */
    private int freeLimit;
    /**
     * The one category this fragment lists. C1 sets it from the arguments, and E1 may replace it
     * with another entry of the same list before reloading.
     */
    String category;
    /**
     * Context saved in C1. The share, billing, font and drawable code use it instead of calling
     * getContext again.
     */
    private Context appContext;
    private SettingsStore prefs;
    /**
     * Rebuilt on every feed response, so any reference to an older adapter goes stale after a
     * reload.
     */
    private StaggeredAdapter adapter;
    /**
     * Entries from the last parsed response, in feed order, already filtered by category. Each
     * response with an object root replaces the list rather than appending to it.
     */
    private List<ImageItem> items;
    /**
     * Names from SettingsStore. In the saved-drawing menu a name in this list gets two buttons and
     * any other name gets three.
     */
    private ArrayList<String> ownedNames;
    /**
     * Room DAO built in C1. E1 calls getAll on it from a worker thread.
     */
    private PageDao dao;
    private RecyclerView recyclerView;
    /**
     * True only between a successful rewarded-ad load and the next loadRewardedAd call. The unlock
     * button checks it together with isLoaded before trying to show the ad.
     */
    boolean rewardReady;
    /**
     * Rows from Room. E1's worker thread replaces this list; drawingNames holds only their titles.
     */
    private List<PageEntity> drawings;
    /**
     * Titles of drawings stored in Room. A tapped item whose name is in this list opens the
     * saved-drawing menu instead of the unlock flow. E1 builds the new titles in a local list and
     * assigns them in one step rather than appending in place.
     */
    private List<String> drawingNames;
    /**
     * Recreated together with the adapter on each response, so saved state must be applied to the
     * new instance after setLayoutManager.
     */
    private StaggeredGridLayoutManager gridLayoutManager;
    /**
     * Count read from SettingsStore in C1 that sizes the free-title list for the catch-all
     * category; zero selects the fixed five titles.
     */
    private int unlockedCount;
    /**
     * Current rewarded ad. loadRewardedAd replaces it only when it is missing or no longer reports
     * loaded.
     */
    private RewardedAd rewardedAd;
    /**
     * The last tapped cell view, kept so the rewarded-ad close callback has a Context for its
     * Intent.
     */
    private View selectedView;
    /**
     * Three product ids in a fixed order: index 0 is the week card, 1 the month card and 2 the
     * year card. checkPurchases reads exactly these three indexes, so the list needs at least
     * three entries.
     */
    public ArrayList<String> productIds;
    /**
     * Set only by the billing handler's c callback. The purchase dialog's close button calls
     * checkPurchases only after it is true.
     */
    private boolean billingReady = false;
    /**
     * Created at the end of C1. checkPurchases and the start button both call into it, so neither
     * may run before C1 finishes.
     */
    private BillingProcessor billingProcessor;
    /**
     * Interstitial shown after opening a drawing when nothing was purchased; C1 creates it and
     * starts the first load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created lazily by loadDrawings and stopped in onDestroy; every later call reuses it.
     */
    private RequestQueue volleyQueue;

    /**
     * Passed as is to the BillingProcessor constructor in C1, together with merchantId.
     */
    private static final String licenseKey = null;
    private static final String merchantId = null;
    /**
     * Purchase flag, false until checkPurchases sees one of the three products. It decides whether
     * ads and the watermark badge appear and whether locked items open dialogs, and it is copied
     * into each new adapter, so the grid reflects a change only after loadDrawings runs again.
     */
    private boolean purchased;
    /**
     * A boxed flag that C1 sets to false before any ad can be shown. onRewardedAdClosed unboxes
     * it, so it must not be null by then; it turns true only in onUserEarnedReward.
     */
    private Boolean rewardEarned;

    /**
     * Starts loading a rewarded ad unless one is already loaded, so calling it again never
     * discards a ready ad. C1 calls it once and showRewardedAd's close callback calls it after
     * every ad.
     */
    private void loadRewardedAd() {
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            // A new RewardedAd object is built with the ad unit id from resources for each load
            // instead of reloading the old object.
            rewardedAd = new RewardedAd(getActivity(), getString(R.string.admob_rewarded_id));
            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + rewardedAd.isLoaded());
            // Cleared before loading so the unlock button does not treat the new ad as ready until
            // onRewardedAdLoaded runs.
            rewardReady = false;
            rewardedAd.loadAd(
                    new AdRequest.Builder()
                            .build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onRewardedAdFailedToLoad(int errorCode) {
                            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                            // A failed load leaves the flag false. No retry happens until the next
                            // loadRewardedAd call, which here only follows a shown ad.
                            rewardReady = false;
                        }

                        @Override
                        public void onRewardedAdLoaded() {
                            // Marks the ad as ready for the unlock button's check.
                            rewardReady = true;
                        }
                    });
        }
    }

    /**
     * Returns a new bitmap the size of bmp1 with bmp1 drawn at the origin and bmp2 centred on it;
     * neither input is changed. For an 800x800 frame and a 740x740 photo the offsets are
     * (800-740)/2 = 30 on both axes. If bmp2 is larger, the offsets go negative and its edges are
     * cut off.
     */
    public static Bitmap overlayCenter(Bitmap bmp1, Bitmap bmp2) {
        int centerX = (bmp1.getWidth() - bmp2.getWidth()) / 2;
        int centerY = (bmp1.getHeight() - bmp2.getHeight()) / 2;

        // The result takes bmp1's pixel config. On the share path bmp1 comes from captureView, so
        // it is ARGB_8888.
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, centerX, centerY, null);

        return bmOverlay;
    }

    /**
     * Places bmp2 so that its right and bottom edges sit a quarter of bmp2's own size inside
     * bmp1's edges. For an 800-wide base and a 120-wide badge, x = 800 - 120 - 120/4 = 650, so the
     * badge ends at 770, 30 pixels from the edge. Integer division truncates the quarter.
     */
    public static Bitmap overlayBottomRight(Bitmap bmp1, Bitmap bmp2) {
        int cornerX = bmp1.getWidth() - bmp2.getWidth() - bmp2.getWidth() / 4;
        int cornerY = bmp1.getHeight() - bmp2.getHeight() - bmp2.getHeight() / 4;

        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, cornerX, cornerY, null);

        return bmOverlay;
    }


    /**
     * Starts loading the next interstitial. It runs when a tap finds no interstitial ready and
     * from the AdListener override C in C1, so each call prepares an ad for a later tap rather
     * than the current one.
     */
    private void requestInterstitial() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Adds the test device id from resources to the request builder before building it.
        adRequestBuilder.c(getString(R.string.admob_testdevice_id));
        AdRequest adRequest = adRequestBuilder.build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Fetches the feed and rebuilds the whole grid. It runs from setupRecycler, the billing ready
     * callback, E1, refreshDrawings and the purchase dialog's close button, and each call sends a
     * new request and builds a new adapter and layout manager. No request is cancelled, so
     * overlapping calls each rebuild the grid when their response arrives.
     */
    private void loadDrawings() {
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Turns off change animations so a rebound cell swaps its contents in place instead of
        // cross-fading. The cast assumes the RecyclerView's item animator is a SimpleItemAnimator.
        animator.setSupportsChangeAnimations(false);
        // The queue is created on the first call and reused afterwards, so repeated reloads share
        // one set of dispatcher threads.
        if (volleyQueue == null) {
            volleyQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
        }

        // Method 0 is Volley's GET. The response arrives as raw text and is parsed with Gson
        // below.
        com.android.volley.toolbox.StringRequest jsonRequest = new com.android.volley.toolbox.StringRequest(0, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response can arrive after the fragment has been detached. Without
                        // this check getActivity would return null for the adapter and dialogs,
                        // and startActivity would throw.
                        if (!isAdded()) {
                            return;
                        }
                        // parsing drawings
                        JsonElement element;
                        // Text that is not valid JSON ends the callback quietly, leaving the grid
                        // as it was.
                        try {
                            element = new JsonParser().parse(response);
                        } catch (JsonParseException e) {
                            return;
                        }
                        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + response);
                        // Counts, in the catch-all branch, the entries whose string read into url
                        // is not empty. That count is added to the length of the free-title list
                        // below.
                        int resizedDrawingsCount = 0;

                        // handle response
                        if(element.isJsonObject()) {
                            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + element.toString());

                            final JsonObject object = element.getAsJsonObject();
                            // Now we can access the drawings fetched from JSON response
                            final JsonArray drawingsArray = object.getAsJsonArray(c.c.a.a_2.a(""));
                            // A fresh list for each response keeps repeated reloads from piling up
                            // duplicates.
                            items = new ArrayList<>();
                            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + drawingsArray);

                            for (int i = 0; i < drawingsArray.size(); i++) {

                                // Each array element must be a JSON object, or getAsJsonObject
                                // throws and the rest of the response is not handled.
                                JsonObject item = drawingsArray.get(i).getAsJsonObject();

                                ImageItem listItem = new ImageItem();
                                // Each element must carry this field as a string; a missing field
                                // makes get return null and the getAsString call throw.
                                String itemCategory = item.get(c.c.a.a_2.a("")).getAsString();
                                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + itemCategory);

                                // Exact, case-sensitive match on category. Matching entries keep
                                // their feed order.
                                if (itemCategory.equals(category)) {
                                    // Copies five string fields from the entry; each must be
                                    // present, for the same reason as the category field.
                                    listItem.setName(item.get(c.c.a.a_2.a("")).getAsString());
                                    listItem.setLink(item.get(c.c.a.a_2.a("")).getAsString());
                                    listItem.setLockType(item.get(c.c.a.a_2.a("")).getAsString());
                                    listItem.setVipType(item.get(c.c.a.a_2.a("")).getAsString());
                                    listItem.setDetail(item.get(c.c.a.a_2.a("")).getAsString());
                                    listItem.setCategory(itemCategory);

                                    items.add(listItem);
                                }
                                else if (category.equals(c.c.a.a_2.a(""))) {
                                    Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + category);
                                    // This local url hides the field of the same name only inside
                                    // this block; it only feeds the count.
                                    String url = item.get(c.c.a.a_2.a("")).getAsString();
                                    if (!url.equals("")){
                                        resizedDrawingsCount++;
                                    }

                                    listItem.setName(item.get(c.c.a.a_2.a("")).getAsString());
                                    listItem.setLink(item.get(c.c.a.a_2.a("")).getAsString());
                                    listItem.setLockType(item.get(c.c.a.a_2.a("")).getAsString());
                                    listItem.setVipType(item.get(c.c.a.a_2.a("")).getAsString());
                                    listItem.setDetail(item.get(c.c.a.a_2.a("")).getAsString());
                                    listItem.setCategory(itemCategory);

                                    items.add(listItem);
                                }
                            }
                        }

                        // Index strings "0", "1" and so on, handed to the adapter as its
                        // free-title list. For any category other than the catch-all it stays
                        // empty.
                        ArrayList<String> firstTitles = new ArrayList<String>();
                        int firstDrawingsCount;
                        // Only the catch-all category gets a free-title list and writes the counts
                        // to SettingsStore.
                        if (category.equals(c.c.a.a_2.a(""))) {
                            // With nothing unlocked the list is fixed at five titles "0" to "4",
                            // while the count stored below is 4.
                            if (unlockedCount == 0) {
                                for (int i = 0; i < 5; i++) {
                                    firstTitles.add(Integer.toString(i));
                                }
                                firstDrawingsCount = 4;
                            }
                            else {
                                // Items left beyond the unlocked count, falling back to freeLimit.
                                // For example, 30 items with 20 unlocked gives 10; with 3
                                // non-empty url strings that makes 13 titles, "0" to "12". With 35
                                // unlocked it gives -5, so freeLimit is used instead.
                                int drawingsLeft = items.size() - unlockedCount;
                                if (drawingsLeft <= 0) {
                                    drawingsLeft = freeLimit;
                                }
                                firstDrawingsCount = drawingsLeft;
                                int titleCount = drawingsLeft + resizedDrawingsCount;
                                for (int i = 0; i < titleCount; i++) {
                                    firstTitles.add(Integer.toString(i));
                                }
                            }
                            // Stores the item total and the computed free count through
                            // SettingsStore under two keys on every catch-all response.
                            prefs.putInt(c.c.a.a_2.a(""), items.size());
                            prefs.putInt(c.c.a.a_2.a(""), firstDrawingsCount);
                            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + items.size());
                            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + unlockedCount);
                            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + freeLimit);
                        }

                        // Apply 2-column grid
                        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + items.size());
                        // Two columns scrolling vertically. A new manager is created per response
                        // and any saved state is restored onto it below.
                        gridLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        // The adapter gets a snapshot of the purchase flag and references to the
                        // current lists. Later changes to purchased do not reach it until
                        // loadDrawings builds the next adapter.
                        adapter  =  new StaggeredAdapter(category, purchased, firstTitles, items, drawingNames, getActivity());
                        recyclerView.setAdapter(adapter);
                        // Called right after setAdapter, so the new adapter's first layout draws
                        // the full list.
                        adapter.notifyDataSetChanged();
                        // G1 saved the layout manager state under the category key inside a bundle
                        // mapped from the same key. Restoring it after setLayoutManager and
                        // setAdapter returns the grid to the last saved scroll position. Entries
                        // are never removed, so every reload goes back to that position.
                        Bundle state = scrollStates.get(category);
                        if (state != null && recyclerView != null) {
                            Parcelable recyclerViewState = state.getParcelable(category);
                            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + state);
                            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + category);
                            if (recyclerView.getLayoutManager() != null) {
                                recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                            }
                        }
                        // A new listener is installed on each new adapter. A tap goes to the first
                        // matching branch in this order: non-empty link, stored drawing, lock-type
                        // key without purchase, vip-type key without purchase, otherwise open
                        // directly.
                        adapter.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view) {
                                selectedView = view;
                                // Position of the tapped cell, kept in a field because the dialogs
                                // and the rewarded-ad callbacks read it later.
                                selectedPosition = recyclerView.getChildAdapterPosition(view);

                                // The local names do not follow the getters: itemTitle holds the
                                // lock type, itemNote the vip type, itemImage the category and
                                // markId the link. Read the getters, not the names, when changing
                                // a branch.
                                String itemTitle = adapter.getItem(selectedPosition).getLockType();
                                String itemNote = adapter.getItem(selectedPosition).getVipType();
                                String itemName = adapter.getItem(selectedPosition).getName();
                                String itemImage = adapter.getItem(selectedPosition).getCategory();
                                String innerFil = adapter.getItem(selectedPosition).getDetail();
                                String markId = adapter.getItem(selectedPosition).getLink();

                                // Corner radius scaled to screen width from 10 pixels at 1080
                                // wide. A 720-wide screen gives 10/1080*720 = 6.67, truncated to
                                // 6. It is used only by the unlock dialog's image transformation.
                                int cornerRadius = (int) ((10.0 / 1080) * com.blankj.utilcode.util.ScreenUtils.getScreenWidth());
                                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + markId);

                                // The base intent carries name, category and detail. Each branch
                                // that opens the drawing adds its own mode extra before starting
                                // it.
                                shareIntent = new Intent(view.getContext(), DrawDetailActivity.class);
                                shareIntent.putExtra(c.c.a.a_2.a(""), itemName);
                                shareIntent.putExtra(c.c.a.a_2.a(""), itemImage);
                                shareIntent.putExtra(c.c.a.a_2.a(""), innerFil);

                                // A non-empty link opens an activity for that URI in a fixed
                                // package, and none of the drawing branches run. If no such
                                // activity exists the exception is caught and the tap does
                                // nothing.
                                if (!markId.equals("")) {
                                    Intent intent =
                                            new Intent(c.c.a.a_2.a(""));
                                    intent.setData(Uri.parse(markId));
                                    intent.setPackage(c.c.a.a_2.a(""));
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        // the app that opens the link is not installed
                                    }
                                }
                                else if (drawingNames.contains(itemName)) {
                                    // Path of the stored image for this drawing inside the app's
                                    // external files directory, built from the item name and a
                                    // fixed suffix. getExternalFilesDir can return null when
                                    // external storage is unavailable, and getPath on that would
                                    // throw.
                                    String imageSdPath = view.getContext().getExternalFilesDir(null).getPath() + "/" + itemName + c.c.a.a_2.a("");
                                    String [] buttonTitles;
                                    // Names in ownedNames get a two-button menu and all others a
                                    // three-button one. Any tag that matches neither of the first
                                    // two checks below opens the share dialog.
                                    if (ownedNames.contains(itemName)) {
                                        buttonTitles = new String [] {c.c.a.a_2.a(""), c.c.a.a_2.a("")};
                                    }
                                    else {
                                        buttonTitles = new String [] {c.c.a.a_2.a(""), c.c.a.a_2.a(""), c.c.a.a_2.a("")};
                                    }

                                    BottomMenu.show((AppCompatActivity) getActivity(),
                                            buttonTitles, new OnMenuItemClickListener() {
                                                @Override
                                                public void onClick(String tag, int position) {
                                                    // The first two tags both start DrawDetailActivity,
                                                    // with different values for the mode extra.
                                                    // Purchasers skip the interstitial.
                                                    if (tag.equals(c.c.a.a_2.a(""))) {

                                                        shareIntent.putExtra(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                                                        startActivity(shareIntent);

                                                        if (!purchased) {
                                                            // If no interstitial is ready, a new one is
                                                            // requested, so this tap shows no ad and a later one
                                                            // may.
                                                            if (interstitialAd.b()) {
                                                                interstitialAd.show();
                                                            }
                                                            else {
                                                                requestInterstitial();
                                                            }
                                                        }
                                                    }
                                                    else if (tag.equals(c.c.a.a_2.a(""))) {
                                                        shareIntent.putExtra(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                                                        startActivity(shareIntent);

                                                        if (!purchased) {
                                                            if (interstitialAd.b()) {
                                                                interstitialAd.show();
                                                            }
                                                            else {
                                                                requestInterstitial();
                                                            }
                                                        }
                                                    }
                                                    else {
                                                        // Share dialog: a framed preview of the stored
                                                        // image, a watermark badge for non-buyers and a
                                                        // share button that composes and sends the picture.
                                                        CustomDialog dialog = CustomDialog.build((AppCompatActivity) getActivity(), R.layout.layout_custom_share,
                                                                new CustomDialog.OnBindView() {
                                                                    @Override
                                                                    public void onBind(final CustomDialog dialog, final View dialogView) {
                                                                        // Every size in this dialog is a design value for a
                                                                        // 1920-pixel-high screen multiplied by this ratio.
                                                                        // On a 1280-high screen the ratio is 0.667, the
                                                                        // panel is 1066 high and 1066*0.59375 = 633 wide.
                                                                        final double ratio = com.blankj.utilcode.util.ScreenUtils.getScreenHeight()/1920.0;
                                                                        int screenHeight = (int) (1600 *ratio);
                                                                        View tan_share = (View) dialogView.findViewById(R.id.Tan_Share);
                                                                        ViewGroup.LayoutParams tan_shareParams = tan_share.getLayoutParams();
                                                                        Log.d(c.c.a.a_2.a(""),c.c.a.a_2.a("") + screenHeight);
                                                                        double s1= screenHeight * 0.59375;
                                                                        tan_shareParams.height = screenHeight;
                                                                        tan_shareParams.width = (int) s1;
                                                                        tan_share.setLayoutParams(tan_shareParams);

                                                                        ImageView share_kuang = (ImageView) dialogView.findViewById(R.id.share_kuang);
                                                                        ViewGroup.LayoutParams sharekuangParams = share_kuang.getLayoutParams();
                                                                        // getLayoutParams returns the same object both
                                                                        // times, so the size set through one reference and
                                                                        // the margin set through the other both land in the
                                                                        // params passed to setLayoutParams.
                                                                        ViewGroup.MarginLayoutParams sharekuangMarginParams = (ViewGroup.MarginLayoutParams) share_kuang.getLayoutParams();
                                                                        sharekuangParams.height = (int)(800*ratio);
                                                                        sharekuangParams.width = (int)(800*ratio);
                                                                        sharekuangMarginParams.bottomMargin=(int)(270*ratio);
                                                                        share_kuang.setLayoutParams(sharekuangMarginParams);

                                                                        ImageView photo_share= (ImageView)dialogView.findViewById(R.id.photo_share);
                                                                        ViewGroup.LayoutParams photoshareParams = photo_share.getLayoutParams();
                                                                        ViewGroup.MarginLayoutParams photoshareMarginParams = (ViewGroup.MarginLayoutParams) photo_share.getLayoutParams();
                                                                        photoshareParams.height=(int)(740*ratio);
                                                                        photoshareParams.width=(int)(740*ratio);
                                                                        // The 740 photo sits inside the 800 frame, and its
                                                                        // bottom margin is 30 more than the frame's, which
                                                                        // centres it vertically on the frame: (800-740)/2 =
                                                                        // 30.
                                                                        photoshareMarginParams.bottomMargin=(int)(300*ratio);
                                                                        photo_share.setLayoutParams(photoshareMarginParams);

                                                                        ImageView photo_jiaobiao = (ImageView) dialogView.findViewById(R.id.photo_jiaobiao);
                                                                        ViewGroup.LayoutParams photo_jiaobiaoParams = photo_jiaobiao.getLayoutParams();
                                                                        ViewGroup.MarginLayoutParams photo_jiaobiaoMarginParams = (ViewGroup.MarginLayoutParams) photo_jiaobiao.getLayoutParams();
                                                                        photo_jiaobiaoParams.height=(int)(120*ratio);
                                                                        photo_jiaobiaoParams.width=(int)(120*ratio);
                                                                        photo_jiaobiaoMarginParams.bottomMargin=(int)(40*ratio);
                                                                        photo_jiaobiaoMarginParams.rightMargin=(int)(100*ratio);
                                                                        photo_jiaobiao.setLayoutParams(photo_jiaobiaoMarginParams);
                                                                        // The badge is hidden for purchasers. The share
                                                                        // button adds it to the composite only when
                                                                        // purchased is false, so what is shown matches what
                                                                        // is shared.
                                                                        if (purchased) {
                                                                            photo_jiaobiao.setVisibility(View.GONE);
                                                                        }
                                                                        else {
                                                                            photo_jiaobiao.setVisibility(View.VISIBLE);
                                                                        }

                                                                        ImageView share_button= (ImageView)dialogView.findViewById(R.id.share_button);
                                                                        ViewGroup.LayoutParams sharebuttonParams = share_button.getLayoutParams();
                                                                        ViewGroup.MarginLayoutParams sharebuttonMarginParams = (ViewGroup.MarginLayoutParams) share_button.getLayoutParams();
                                                                        sharebuttonParams.height=(int)(170*ratio);
                                                                        sharebuttonParams.width=(int)(170*ratio);
                                                                        sharebuttonMarginParams.bottomMargin=(int)(150*ratio);
                                                                        share_button.setLayoutParams(sharebuttonMarginParams);

                                                                        // Rounds the dialog root's outline with a 50-pixel
                                                                        // radius and clips its content to it.
                                                                        applyRoundCorners(dialogView, 50);
                                                                        File imgFile = new File(imageSdPath);
                                                                        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + imgFile);

                                                                        // Loads the stored file with both memory-cache
                                                                        // lookup and storage turned off, so an image
                                                                        // rewritten under the same path is read from disk
                                                                        // each time. RGB_565 halves the memory per pixel
                                                                        // compared with ARGB_8888.
                                                                        Picasso.get().load(imgFile).
                                                                                placeholder(R.drawable.kuang).
                                                                                fit().centerCrop().memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).
                                                                                config(Bitmap.Config.RGB_565).noFade().into(photo_share);

                                                                        ((ImageView) dialogView.findViewById(R.id.Colse_icon)).setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                // The dialog is not cancelable, so this icon is its
                                                                                // only way out.
                                                                                dialog.doDismiss();
                                                                            }
                                                                        });

                                                                        ((ImageView) dialogView.findViewById(R.id.share_button)).setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                photo_share.setDrawingCacheEnabled(true);
                                                                                // captureView draws the view's current contents into
                                                                                // a new bitmap, so the preview must be laid out and
                                                                                // showing the loaded image when the button is
                                                                                // tapped.
                                                                                Bitmap photoBmp= captureView(photo_share);
                                                                                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + photoBmp);

                                                                                share_kuang.setDrawingCacheEnabled(true);
                                                                                Bitmap kuangBmp = captureView(share_kuang);
                                                                                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + purchased);

                                                                                Bitmap composeBmp;
                                                                                String path;
                                                                                // The file title starts from a fixed string and gets
                                                                                // the item name and a suffix appended only when the
                                                                                // file is about to be saved.
                                                                                String title = c.c.a.a_2.a("");

                                                                                if (!purchased) {
                                                                                    photo_jiaobiao.setDrawingCacheEnabled(true);
                                                                                    Bitmap jiaobiaoBmp= captureView(photo_jiaobiao);
                                                                                    // Non-buyers get the photo centred on the frame and
                                                                                    // then the badge at the frame's bottom right; buyers
                                                                                    // get only the first step.
                                                                                    composeBmp = overlayCenter(kuangBmp, photoBmp);
                                                                                    composeBmp = overlayBottomRight(composeBmp, jiaobiaoBmp);

                                                                                    path = appContext.getExternalFilesDir(null).getPath() + "/" + c.c.a.a_2.a("") + itemName + c.c.a.a_2.a("");
                                                                                    // The composite is written through
                                                                                    // SettingsStore.saveBitmap only when nothing exists
                                                                                    // at path. An existing file is left as it is, even
                                                                                    // if the drawing has changed since.
                                                                                    if (!fileExists(path)) {
                                                                                        title += itemName + c.c.a.a_2.a("");
                                                                                        prefs.saveBitmap(appContext, title, composeBmp);
                                                                                    }
                                                                                }

                                                                                else {
                                                                                    composeBmp = overlayCenter(kuangBmp, photoBmp);
                                                                                    Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + composeBmp);

                                                                                    path = appContext.getExternalFilesDir(null).getPath() + "/" + c.c.a.a_2.a("") + itemName + c.c.a.a_2.a("");
                                                                                    if (!fileExists(path)) {
                                                                                        title += itemName + c.c.a.a_2.a("");
                                                                                        prefs.saveBitmap(appContext, title, composeBmp);
                                                                                    }
                                                                                }

                                                                                // Nothing is shared unless a file now exists at
                                                                                // path, so a failed save ends the tap quietly.
                                                                                if (fileExists(path)) {
                                                                                    Uri markURI = getFileUri(path);
                                                                                    Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + markURI);

                                                                                    // Share2 opens the system share sheet for one file
                                                                                    // URI, with a content type and a chooser title.
                                                                                    Share2.Builder builder = new Share2.Builder(getActivity());
                                                                                    builder.setContentType(c.c.a.a_2.a(""));
                                                                                    builder.setShareFileUri(markURI);
                                                                                    builder.setTitle(c.c.a.a_2.a(""));
                                                                                    builder.build().shareBySystem() ;
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                });

                                                        dialog.setAlign(BaseDialog.ALIGN.DEFAULT);
                                                        // Not cancelable, so back and outside taps do not
                                                        // dismiss it; only the close icon does.
                                                        dialog.setCancelable(false);
                                                        dialog.show();

                                                        return;
                                                    }
                                                }
                                            }).setCustomView(R.layout.layout_custom, new BottomMenu.OnBindView() {
                                        @Override
                                        public void onBind(BottomMenu dialog, View dialogView) {
                                            final ImageView imgDraw = (ImageView) dialogView.findViewById(R.id.img_Draw);

                                            File imgFile = new File(imageSdPath);
                                            Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + imgFile);

                                            Picasso.get().load(imgFile).
                                                    placeholder(R.drawable.di_1water).
                                                    fit().centerCrop().memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).
                                                    config(Bitmap.Config.RGB_565).noFade().into(imgDraw);

                                            // An empty listener makes the header clickable, so
                                            // taps on it are consumed here and do nothing.
                                            dialogView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });
                                        }
                                    });
                                } else if(itemTitle.equals(c.c.a.a_2.a("")) && !purchased){
                                    CustomDialog dialog = CustomDialog.build((AppCompatActivity) getActivity(), R.layout.layout_custom_dialog,
                                            new CustomDialog.OnBindView() {
                                                @Override
                                                public void onBind(final CustomDialog dialog, final View dialogView) {

                                                    // Same 1920-based scaling as the share dialog. At
                                                    // ratio 1 the panel is 1600 by 950.
                                                    final double ratio = com.blankj.utilcode.util.ScreenUtils.getScreenHeight()/1920.0;
                                                    int screenHeight = (int) (1600 *ratio);
                                                    View tan_all = (View) dialogView.findViewById(R.id.Tan_All);
                                                    ViewGroup.LayoutParams tan_allParams = tan_all.getLayoutParams();
                                                    Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + screenHeight);
                                                    double s1= screenHeight * 0.59375;
                                                    tan_allParams.height = screenHeight;
                                                    tan_allParams.width = (int) s1;
                                                    tan_all.setLayoutParams(tan_allParams);

                                                    ImageView water_kuang= (ImageView)dialogView.findViewById(R.id.water_kuang);
                                                    final ViewGroup.LayoutParams waterkuangParams = water_kuang.getLayoutParams();

                                                    ImageView oil_kuang= (ImageView)dialogView.findViewById(R.id.oil_kuang);
                                                    final ViewGroup.LayoutParams oilkuangParams = oil_kuang.getLayoutParams();

                                                    // Both frame images get the same 800-based square
                                                    // size.
                                                    waterkuangParams.height=(int)(800*ratio);
                                                    waterkuangParams.width=(int)(800*ratio);
                                                    oilkuangParams.height=(int)(800*ratio);
                                                    oilkuangParams.width=(int)(800*ratio);
                                                    water_kuang.setLayoutParams(waterkuangParams);
                                                    oil_kuang.setLayoutParams(oilkuangParams);

                                                    ImageView photo_jiesuo = (ImageView) dialogView.findViewById(R.id.photo_jiesuo);
                                                    ViewGroup.LayoutParams photo_jiesuoParams = photo_jiesuo.getLayoutParams();
                                                    ViewGroup.MarginLayoutParams photoJiesuoMarginParams = (ViewGroup.MarginLayoutParams) photo_jiesuo.getLayoutParams();
                                                    photo_jiesuoParams.height = (int) (760 * ratio);
                                                    photo_jiesuoParams.width = (int) (760 *ratio);
                                                    // The cast covers only the difference, then integer
                                                    // division and an unscaled 105 follow. At ratio 1:
                                                    // (800-760)/2 + 105 = 125. At ratio 0.667: (int)
                                                    // 26.68 = 26, 26/2 = 13, 13 + 105 = 118.
                                                    photoJiesuoMarginParams.topMargin = (int) ((800*ratio) - (760*ratio))/2 + 105;
                                                    photo_jiesuo.setLayoutParams(photo_jiesuoParams);

                                                    ImageView ADS_jiesuo = (ImageView) dialogView.findViewById(R.id.ADS_jiesuo);
                                                    ViewGroup.LayoutParams ADS_jiesuoParams = ADS_jiesuo.getLayoutParams();
                                                    ViewGroup.MarginLayoutParams ADSJiesuoMarginParams = (ViewGroup.MarginLayoutParams) ADS_jiesuo.getLayoutParams();
                                                    ADS_jiesuoParams.height = (int) (150 * ratio);
                                                    ADS_jiesuoParams.width = (int) (700 *ratio);
                                                    ADSJiesuoMarginParams.bottomMargin = (int) (355 * ratio);
                                                    // The button image and its text label share the same
                                                    // size and bottom margin, so the label sits on top
                                                    // of the button.
                                                    ADS_jiesuo.setLayoutParams(ADSJiesuoMarginParams);

                                                    ImageView ADS_jiesuoAll = (ImageView) dialogView.findViewById(R.id.ADS_jiesuoAll);
                                                    ViewGroup.LayoutParams ADS_jiesuoAllParams = ADS_jiesuoAll.getLayoutParams();
                                                    ViewGroup.MarginLayoutParams ADSJiesuoAllMarginParams = (ViewGroup.MarginLayoutParams) ADS_jiesuoAll.getLayoutParams();
                                                    ADS_jiesuoAllParams.height = (int) (150 * ratio);
                                                    ADS_jiesuoAllParams.width = (int) (700 *ratio);
                                                    ADSJiesuoAllMarginParams.bottomMargin= (int) (35 * ratio);
                                                    ADS_jiesuoAll.setLayoutParams(ADS_jiesuoAllParams);
                                                    ADS_jiesuoAll.setLayoutParams(ADS_jiesuoAllParams);


                                                    TextView ADS_jiesuo_text = (TextView) dialogView.findViewById(R.id.ADS_jiesuo_text);
                                                    ViewGroup.LayoutParams ADS_jiesuo_textParams = ADS_jiesuo_text.getLayoutParams();
                                                    ViewGroup.MarginLayoutParams ADS_jiesuo_textMarginParams = (ViewGroup.MarginLayoutParams) ADS_jiesuo_text.getLayoutParams();
                                                    ADS_jiesuo_textParams.height = (int) (150 * ratio);
                                                    ADS_jiesuo_textParams.width = (int) (700*ratio);
                                                    ADS_jiesuo_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (95 * ratio));
                                                    // The text views' margins are changed on the params
                                                    // object in place without a following
                                                    // setLayoutParams, so they take effect whenever the
                                                    // view is next laid out.
                                                    ADS_jiesuo_textMarginParams.bottomMargin = (int) (355 * ratio);

                                                    TextView ADS_jiesuo_textAll = (TextView) dialogView.findViewById(R.id.ADS_jiesuo_textAll);
                                                    ViewGroup.LayoutParams ADS_jiesuo_textAllParams = ADS_jiesuo_textAll.getLayoutParams();
                                                    ViewGroup.MarginLayoutParams ADS_jiesuo_textAllMarginParams = (ViewGroup.MarginLayoutParams) ADS_jiesuo_textAll.getLayoutParams();
                                                    ADS_jiesuo_textAllParams.height = (int) (150 * ratio);
                                                    ADS_jiesuo_textAllParams.width = (int) (700*ratio);
                                                    ADS_jiesuo_textAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (95 * ratio));
                                                    ADS_jiesuo_textAllMarginParams.bottomMargin = (int) (35 * ratio);



                                                    TextView ADS_jiesuo_textDeal = (TextView) dialogView.findViewById(R.id.ADS_jiesuo_textDeal);
                                                    ViewGroup.LayoutParams ADS_jiesuo_textDealParams = ADS_jiesuo_textDeal.getLayoutParams();
                                                    ViewGroup.MarginLayoutParams ADS_jiesuo_textDealMarginParams = (ViewGroup.MarginLayoutParams) ADS_jiesuo_textDeal.getLayoutParams();
                                                    ADS_jiesuo_textDealParams.height = (int) (200 * ratio);
                                                    ADS_jiesuo_textDealParams.width = (int) (700*ratio);
                                                    ADS_jiesuo_textDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (40 * ratio));
                                                    ADS_jiesuo_textDealMarginParams.bottomMargin = (int) (480 * ratio);

                                                    TextView ADS_jiesuo_textAllDeal = (TextView) dialogView.findViewById(R.id.ADS_jiesuo_textAllDeal);
                                                    ViewGroup.LayoutParams ADS_jiesuo_textAllDealParams = ADS_jiesuo_textAllDeal.getLayoutParams();
                                                    ViewGroup.MarginLayoutParams ADS_jiesuo_textAllDealMarginParams = (ViewGroup.MarginLayoutParams) ADS_jiesuo_textAllDeal.getLayoutParams();
                                                    ADS_jiesuo_textAllDealParams.height = (int) (200 * ratio);
                                                    ADS_jiesuo_textAllDealParams.width = (int) (700*ratio);
                                                    ADS_jiesuo_textAllDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (40 * ratio));
                                                    ADS_jiesuo_textAllDealMarginParams.bottomMargin = (int) (150*ratio);

                                                    // Rounds the dialog root's corners with a 50-pixel
                                                    // radius, as in the share dialog.
                                                    applyRoundCorners(dialogView, 50);
                                                    // Name and category are read again from the adapter
                                                    // at selectedPosition, which still holds the tapped
                                                    // cell while the dialog is open.
                                                    String name =  adapter.getItem(selectedPosition).getName();
                                                    String imageStr = adapter.getItem(selectedPosition).getCategory();
                                                    String path = c.c.a.a_2.a("") + imageStr+ c.c.a.a_2.a("") + name + c.c.a.a_2.a("");
                                                    Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + path);

                                                    // Loads the preview with a placeholder and rounds
                                                    // its corners with the screen-width radius. Both
                                                    // callbacks are empty, so a failed load leaves the
                                                    // placeholder.
                                                    Picasso.get().load(path).
                                                            placeholder(R.drawable.loading).
                                                            fit().centerCrop().transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(cornerRadius, cornerRadius)).into(photo_jiesuo, new Callback() {
                                                        @Override
                                                        public void onSuccess() {
                                                        }

                                                        @Override
                                                        public void onError(Exception ie) {
                                                        }
                                                    });

                                                    ((ImageView) dialogView.findViewById(R.id.Colse_icon)).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.doDismiss();
                                                        }
                                                    });

                                                    ((ImageView) dialogView.findViewById(R.id.ADS_jiesuo)).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Without a loaded ad, the ready flag alone does not
                                                            // help: showRewardedAd checks isLoaded again. When
                                                            // neither holds, the object from d.a.a.e_2.b is
                                                            // shown and the dialog stays open.
                                                            if (!rewardedAd.isLoaded() && !rewardReady) {
                                                                d.a.a.e_2.b(appContext,
                                                                        c.c.a.a_2.a(""), 0, true).show();
                                                                return ;
                                                            }

                                                            // Passes the dialog along so that it is dismissed
                                                            // once the ad opens, not before.
                                                            showRewardedAd(dialog);
                                                        }
                                                    });

                                                    ((ImageView) dialogView.findViewById(R.id.ADS_jiesuoAll)).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Dismisses this dialog before opening the purchase
                                                            // dialog, so the two never stack.
                                                            dialog.doDismiss();
                                                            showPurchaseDialog();
                                                        }
                                                    });
                                                }
                                            });

                                    dialog.setAlign(BaseDialog.ALIGN.DEFAULT);
                                    dialog.setCancelable(false);
                                    dialog.show();
                                }
                                else if (itemNote.equals(c.c.a.a_2.a("")) && !purchased) {
                                    showPurchaseDialog();
                                }
                                else {
                                    // Free or already purchased items open straight away with
                                    // their mode extra, followed by an interstitial for
                                    // non-buyers.
                                    Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + itemName);
                                    shareIntent.putExtra(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                                    startActivity(shareIntent);

                                    if (!purchased) {
                                        if (interstitialAd.b()) {
                                            interstitialAd.show();
                                        }
                                        else {
                                            requestInterstitial();
                                        }
                                    }
                                }
                            }
                        });
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        // Network errors are only logged, and the grid keeps whatever adapter it
                        // had.
                        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + error.getMessage());
                    }
                });
        // Queues the request. The response runs on the main thread, where the callback above
        // touches the views.
        volleyQueue.add(jsonRequest);
    }

    /**
     * Clips the view to a rounded rectangle of the given pixel radius. The outline is worked out
     * from the view's size whenever it is requested, so it follows later size changes.
     */
    @TargetApi(21)
    private void applyRoundCorners(View view, final int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipToOutline the outline would only shape the shadow, and the content would
        // still draw square corners.
        view.setClipToOutline(true);
    }

    /**
     * One-time grid setup followed by the first load. Each call adds another spacing decoration,
     * so it must run only once per view; C1 is its only caller.
     */
    private void setupRecycler() {
        // Takes the view that v1 returns for R.id.myrecyclerview and casts it to RecyclerView.
        recyclerView = (RecyclerView) v1(R.id.myrecyclerview);
        recyclerView.setHasFixedSize(true);
        int spanCount = 2; // 2 columns
        int spacing = 20;
        boolean includeEdge = true;
        // Two spans with 20-pixel spacing, including the outer edges.
        recyclerView.addItemDecoration(new SpacingItemDecoration(spanCount, spacing, includeEdge));

        loadDrawings();
    }

    /**
     * Subscription dialog with week, month and year cards. Tapping a card highlights it and sets
     * selectedProductId; the start button passes that id to billingProcessor.D. Closing re-checks
     * purchases if billing is ready and reloads the grid when a purchase is found.
     */
    private void showPurchaseDialog() {
        CustomDialog dialog = CustomDialog.build((AppCompatActivity) getActivity(), R.layout.layout_neigou_dialog, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(final CustomDialog dialog, View dialogView) {

                        applyRoundCorners(dialogView, 50);

                        final ImageView photo_week = (ImageView) dialogView.findViewById(R.id.photo_week);
                        final ImageView photo_month = (ImageView) dialogView.findViewById(R.id.photo_month);
                        final ImageView photo_year = (ImageView) dialogView.findViewById(R.id.photo_year);

                        final ImageView ADS_week = (ImageView) dialogView.findViewById(R.id.ADS_week);
                        final ImageView ADS_Month = (ImageView) dialogView.findViewById(R.id.ADS_Month);
                        final ImageView ADS_year = (ImageView) dialogView.findViewById(R.id.ADS_year);

                        TextView ADS_week_text = (TextView) dialogView.findViewById(R.id.ADS_week_text);
                        TextView ADS_Month_text = (TextView) dialogView.findViewById(R.id.ADS_Month_text);
                        TextView ADS_year_text = (TextView) dialogView.findViewById(R.id.ADS_year_text);

                        // On open, the week card and its label run the same 1.0 to 1.3 float
                        // animations, 200 ms long, that the week card's click handler runs.
                        ObjectAnimator anim_out_ADSweek_X = ObjectAnimator.ofFloat(ADS_week, c.c.a.a_2.a(""),
                                1.0f, 1.3f);
                        ObjectAnimator anim_out_ADSweek_Y = ObjectAnimator.ofFloat(ADS_week, c.c.a.a_2.a(""),
                                1.0f, 1.3f);
                        AnimatorSet set2 = new AnimatorSet();
                        set2.play(anim_out_ADSweek_X).with(anim_out_ADSweek_Y);
                        set2.setDuration(200);
                        set2.start();

                        ObjectAnimator anim_out_ADSweek_text_X = ObjectAnimator.ofFloat(ADS_week_text, c.c.a.a_2.a(""),
                                1.0f, 1.3f);
                        ObjectAnimator anim_out_ADSweek_text_Y = ObjectAnimator.ofFloat(ADS_week_text, c.c.a.a_2.a(""),
                                1.0f, 1.3f);
                        AnimatorSet set_text2 = new AnimatorSet();
                        set_text2.play(anim_out_ADSweek_text_X).with(anim_out_ADSweek_text_Y);
                        set_text2.setDuration(200);
                        set_text2.start();

                        // Same scaling as the other dialogs, but the panel is 1800-based: 1800 by
                        // 1012 on a 1920-high screen.
                        double ratio = ((double) com.blankj.utilcode.util.ScreenUtils.getScreenHeight()) / 1920;
                        int tanHeight = (int) (1800 *ratio);

                        View tan_neigou = dialogView.findViewById(R.id.Neigou_All);
                        ViewGroup.LayoutParams tan_neigouParams = tan_neigou.getLayoutParams();
                        final double width = tanHeight * 0.5622222222222222;
                        tan_neigouParams.height = tanHeight;
                        tan_neigouParams.width = (int) width;
                        tan_neigou.setLayoutParams(tan_neigouParams);

                        final ViewGroup.LayoutParams weekPictureParams = photo_week.getLayoutParams();
                        final ViewGroup.LayoutParams monthPictureParams = photo_month.getLayoutParams();
                        final ViewGroup.LayoutParams yearPictureParams = photo_year.getLayoutParams();

                        // All three plan pictures share one 800-based square size; the click
                        // handlers show one and hide the other two.
                        int picture_size= (int) (800*ratio);
                        weekPictureParams.width = picture_size;
                        weekPictureParams.height = picture_size;
                        monthPictureParams.width = picture_size;
                        monthPictureParams.height = picture_size;
                        yearPictureParams.width = picture_size;
                        yearPictureParams.height = picture_size;
                        photo_week.setLayoutParams(weekPictureParams);
                        photo_month.setLayoutParams(monthPictureParams);
                        photo_year.setLayoutParams(yearPictureParams);


                        final ViewGroup.LayoutParams ADS_weekParams = ADS_week.getLayoutParams();
                        final ViewGroup.LayoutParams ADS_MonthParams = ADS_Month.getLayoutParams();
                        final ViewGroup.LayoutParams ADS_yearParams = ADS_year.getLayoutParams();
                        ViewGroup.MarginLayoutParams ADSWeekMarginParams = (ViewGroup.MarginLayoutParams) ADS_week.getLayoutParams();
                        ViewGroup.MarginLayoutParams ADSMonthMarginParams = (ViewGroup.MarginLayoutParams) ADS_Month.getLayoutParams();
                        ViewGroup.MarginLayoutParams ADSYearMarginParams = (ViewGroup.MarginLayoutParams) ADS_year.getLayoutParams();

                        ViewGroup.MarginLayoutParams ADS_weekTextMarginParams = (ViewGroup.MarginLayoutParams) ADS_week_text.getLayoutParams();
                        ViewGroup.MarginLayoutParams ADS_MonthTextMarginParams = (ViewGroup.MarginLayoutParams) ADS_Month_text.getLayoutParams();
                        ViewGroup.MarginLayoutParams ADS_yearTextMarginParams = (ViewGroup.MarginLayoutParams) ADS_year_text.getLayoutParams();

                        // Cards are 280-based squares and their labels 260-based squares. The
                        // labels' top margin is 20 more than the cards', which centres each label
                        // on its card: (280-260)/2 = 10 gives the same centre... the extra 20 on
                        // top plus the 20 smaller size also leaves 0 below, so labels sit aligned
                        // to the card bottoms.
                        double ADS_size= 280*ratio;
                        int ADS_margin_top = (int) (850*ratio);
                        int ADS_margin_top_text = (int) (870*ratio);
                        int picture_margin_left = (int) (40*ratio);
                        ADSMonthMarginParams.topMargin = ADS_margin_top;
                        ADSMonthMarginParams.rightMargin=picture_margin_left;
                        ADSYearMarginParams.leftMargin=picture_margin_left;
                        ADSWeekMarginParams.topMargin = ADS_margin_top;
                        ADSYearMarginParams.topMargin = ADS_margin_top;

                        ADS_weekTextMarginParams.topMargin = ADS_margin_top_text;
                        ADS_MonthTextMarginParams.topMargin = ADS_margin_top_text;
                        ADS_yearTextMarginParams.topMargin = ADS_margin_top_text;
                        // The month and year labels get their own right margins because the cards
                        // are placed side by side with the 40-based margins set just above.
                        ADS_MonthTextMarginParams.rightMargin=(int) (53*ratio);
                        ADS_yearTextMarginParams.rightMargin=(int) (45*ratio);


                        ADS_weekParams.height=(int) (ADS_size);
                        ADS_weekParams.width=(int) (ADS_size);
                        ADS_MonthParams.height=(int) (ADS_size);
                        ADS_MonthParams.width=(int) (ADS_size);
                        ADS_yearParams.height=(int) (ADS_size);
                        ADS_yearParams.width=(int) (ADS_size);
                        ADS_week.setLayoutParams(ADS_weekParams);
                        ADS_Month.setLayoutParams(ADS_MonthParams);
                        ADS_year.setLayoutParams(ADS_yearParams);

                        final ViewGroup.LayoutParams ADS_weekTextParams = ADS_week_text.getLayoutParams();
                        final ViewGroup.LayoutParams ADS_MonthTextParams = ADS_Month_text.getLayoutParams();
                        final ViewGroup.LayoutParams ADS_yearTextParams = ADS_year_text.getLayoutParams();
                        double ADS_text_size = 260*ratio;
                        ADS_weekTextParams.width=(int) (ADS_text_size);
                        ADS_weekTextParams.height=(int) (ADS_text_size);
                        ADS_MonthTextParams.width=(int) (ADS_text_size);
                        ADS_MonthTextParams.height=(int) (ADS_text_size);
                        ADS_yearTextParams.width=(int) (ADS_text_size);
                        ADS_yearTextParams.height=(int) (ADS_text_size);
                        ADS_week_text.setLayoutParams(ADS_weekTextParams);
                        ADS_Month_text.setLayoutParams(ADS_MonthTextParams);
                        ADS_year_text.setLayoutParams(ADS_yearTextParams);

                        int text_size =(int) (35*ratio);
                        ADS_week_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
                        ADS_Month_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
                        ADS_year_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);

                        final ImageView start_freeButton= (ImageView)dialogView.findViewById(R.id.Start_Free_Button);
                        final TextView start_freeText= (TextView)dialogView.findViewById(R.id.Mianqi);
                        final TextView start_freeDealText=(TextView)dialogView.findViewById(R.id.Mianqi_Deal);
                        final ViewGroup.LayoutParams freeButtonParams = start_freeButton.getLayoutParams();
                        final ViewGroup.LayoutParams freeTextParams = start_freeText.getLayoutParams();
                        final  ViewGroup.LayoutParams freeDealTextParams=start_freeDealText.getLayoutParams();
                        ViewGroup.MarginLayoutParams freeTextMarginParams = (ViewGroup.MarginLayoutParams) start_freeText.getLayoutParams();
                        ViewGroup.MarginLayoutParams freeButtomMarginParams = (ViewGroup.MarginLayoutParams) start_freeButton.getLayoutParams();
                        ViewGroup.MarginLayoutParams freeDealTextMarginParams = (ViewGroup.MarginLayoutParams) start_freeDealText.getLayoutParams();

                        int start_free_width = (int) (700*ratio);
                        int start_free_height=(int)(150*ratio);
                        int start_free_margin_bottom = (int) (320*ratio);
                        int start_free_text_size = (int) (90*ratio);
                        int start_free_Deal_margin_bottom=(int) (485*ratio);
                        int start_free_dealtext_size = (int) (60*ratio);

                        // The start button, its text and the deal text share one 700 by 150 size.
                        // The button and its text share a bottom margin so the text sits on the
                        // button, and the deal text sits 165 higher.
                        freeButtonParams.width=start_free_width;
                        freeButtonParams.height=start_free_height;
                        freeTextParams.width=start_free_width;
                        freeTextParams.height=start_free_height;
                        freeDealTextParams.width=start_free_width;
                        freeDealTextParams.height=start_free_height;
                        freeButtomMarginParams.bottomMargin= start_free_margin_bottom;
                        freeTextMarginParams.bottomMargin=start_free_margin_bottom;
                        freeDealTextMarginParams.bottomMargin =start_free_Deal_margin_bottom;

                        start_freeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, start_free_text_size);
                        start_freeDealText.setTextSize(TypedValue.COMPLEX_UNIT_PX, start_free_dealtext_size);

                        ImageView zhuanshi_1_image=(ImageView)dialogView.findViewById(R.id.zhuanshi_1);
                        ImageView zhuanshi_2_image=(ImageView)dialogView.findViewById(R.id.zhuanshi_2);
                        ImageView zhuanshi_3_image=(ImageView)dialogView.findViewById(R.id.zhuanshi_3);
                        ImageView zhuanshi_4_image=(ImageView)dialogView.findViewById(R.id.zhuanshi_4);

                        final ViewGroup.LayoutParams zhuanshi_1_imageParams = zhuanshi_1_image.getLayoutParams();
                        final ViewGroup.LayoutParams zhuanshi_2_imageParams = zhuanshi_2_image.getLayoutParams();
                        final ViewGroup.LayoutParams zhuanshi_3_imageParams = zhuanshi_3_image.getLayoutParams();
                        final ViewGroup.LayoutParams zhuanshi_4_imageParams = zhuanshi_4_image.getLayoutParams();
                        ViewGroup.MarginLayoutParams zhuanshi_1_imageMarginParams = (ViewGroup.MarginLayoutParams) zhuanshi_1_image.getLayoutParams();
                        ViewGroup.MarginLayoutParams zhuanshi_2_imageMarginParams = (ViewGroup.MarginLayoutParams) zhuanshi_2_image.getLayoutParams();
                        ViewGroup.MarginLayoutParams zhuanshi_3_imageMarginParams = (ViewGroup.MarginLayoutParams) zhuanshi_3_image.getLayoutParams();
                        ViewGroup.MarginLayoutParams zhuanshi_4_imageMarginParams = (ViewGroup.MarginLayoutParams) zhuanshi_4_image.getLayoutParams();

                        // Four rows of icons and labels. The third row reuses start_free_width
                        // (700-based) as its top margin, between the 610 and 790 rows, so every
                        // gap is 90 at ratio 1.
                        int zhuanshi_image_1_margin_top = (int)(520*ratio);
                        int zhuanshi_image_2_margin_top = (int)(610*ratio);
                        int zhuanshi_image_3_margin_top = start_free_width;
                        int zhuanshi_image_4_margin_top = (int)(790*ratio);
                        int zhuanshi_image_left=(int)(200*ratio);

                        // The icons are sized with the deal text size value, a 60-based square.
                        zhuanshi_1_imageParams.height=start_free_dealtext_size;
                        zhuanshi_1_imageParams.width=start_free_dealtext_size;
                        zhuanshi_2_imageParams.height=start_free_dealtext_size;
                        zhuanshi_2_imageParams.width=start_free_dealtext_size;
                        zhuanshi_3_imageParams.height=start_free_dealtext_size;
                        zhuanshi_3_imageParams.width=start_free_dealtext_size;
                        zhuanshi_4_imageParams.height=start_free_dealtext_size;
                        zhuanshi_4_imageParams.width=start_free_dealtext_size;

                        zhuanshi_1_imageMarginParams.topMargin = zhuanshi_image_1_margin_top;
                        zhuanshi_2_imageMarginParams.topMargin = zhuanshi_image_2_margin_top;
                        zhuanshi_3_imageMarginParams.topMargin = zhuanshi_image_3_margin_top;
                        zhuanshi_4_imageMarginParams.topMargin = zhuanshi_image_4_margin_top;

                        zhuanshi_1_imageMarginParams.leftMargin = zhuanshi_image_left;
                        zhuanshi_2_imageMarginParams.leftMargin = zhuanshi_image_left;
                        zhuanshi_3_imageMarginParams.leftMargin = zhuanshi_image_left;
                        zhuanshi_4_imageMarginParams.leftMargin = zhuanshi_image_left;


                        TextView photosUnlock = (TextView)dialogView.findViewById(R.id.UnlockPhoto);
                        TextView unlockTip= (TextView)dialogView.findViewById(R.id.UnlockTip);
                        TextView adsUnlock= (TextView)dialogView.findViewById(R.id.UnlockAds);
                        TextView youQitong= (TextView)dialogView.findViewById(R.id.UnlockYouqiTong);

                        final ViewGroup.LayoutParams picturesUnlockParams = photosUnlock.getLayoutParams();
                        final ViewGroup.LayoutParams unlockTipParams = unlockTip.getLayoutParams();
                        final ViewGroup.LayoutParams adsUnlockParams = adsUnlock.getLayoutParams();
                        final ViewGroup.LayoutParams youQitongParams = youQitong.getLayoutParams();
                        ViewGroup.MarginLayoutParams picturesUnlockMarginParams = (ViewGroup.MarginLayoutParams) photosUnlock.getLayoutParams();
                        ViewGroup.MarginLayoutParams unlockTipMarginParams = (ViewGroup.MarginLayoutParams) unlockTip.getLayoutParams();
                        ViewGroup.MarginLayoutParams adsUnlockMarginParams = (ViewGroup.MarginLayoutParams) adsUnlock.getLayoutParams();
                        ViewGroup.MarginLayoutParams youQitongMarginParams = (ViewGroup.MarginLayoutParams) youQitong.getLayoutParams();


                        int unlockWidth= (int)( 1300*ratio );
                        int unlockHeight=(int) (90*ratio );
                        int unlocklMargnLeft=(int) (300*ratio );
                        picturesUnlockParams.width=unlockWidth;
                        picturesUnlockParams.height=unlockHeight;
                        unlockTipParams.width=unlockWidth;
                        unlockTipParams.height=unlockHeight;
                        adsUnlockParams.width=unlockWidth;
                        adsUnlockParams.height=unlockHeight;
                        youQitongParams.width=unlockWidth;
                        youQitongParams.height=unlockHeight;
                        picturesUnlockMarginParams.leftMargin=unlocklMargnLeft;
                        unlockTipMarginParams.leftMargin=unlocklMargnLeft;
                        adsUnlockMarginParams.leftMargin=unlocklMargnLeft;
                        youQitongMarginParams.leftMargin=unlocklMargnLeft;
                        // Each label takes its icon's top margin, so icon and label line up row by
                        // row.
                        picturesUnlockMarginParams.topMargin = zhuanshi_image_1_margin_top;
                        unlockTipMarginParams.topMargin = zhuanshi_image_2_margin_top;
                        adsUnlockMarginParams.topMargin = zhuanshi_image_3_margin_top;
                        youQitongMarginParams.topMargin = zhuanshi_image_4_margin_top;

                        int freeText_margin = (int) (60*ratio);
                        photosUnlock.setTextSize(TypedValue.COMPLEX_UNIT_PX, freeText_margin);
                        unlockTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, freeText_margin);
                        adsUnlock.setTextSize(TypedValue.COMPLEX_UNIT_PX, freeText_margin);
                        youQitong.setTextSize(TypedValue.COMPLEX_UNIT_PX, freeText_margin);

                        // Loads a font from the app's assets and applies it to all four labels. If
                        // the asset cannot be read, createFromAsset throws and the dialog does not
                        // bind.
                        Typeface typeface = Typeface.createFromAsset(appContext.getAssets(), c.c.a.a_2.a(""));
                        photosUnlock.setTypeface(typeface);
                        unlockTip.setTypeface(typeface);
                        adsUnlock.setTypeface(typeface);
                        youQitong.setTypeface(typeface);


                        ImageView closeIcon= (ImageView) dialogView.findViewById(R.id.Colse_icon);
                        ViewGroup.LayoutParams closeIconLayoutParams = closeIcon.getLayoutParams();
                        ViewGroup.MarginLayoutParams closeIconMarginParams = (ViewGroup.MarginLayoutParams) closeIcon.getLayoutParams();

                        int closeWidth = (int) (66*ratio);
                        int closeMargin= (int) (20*ratio);
                        closeIconLayoutParams.height=closeWidth;
                        closeIconLayoutParams.width=closeWidth;
                        closeIconMarginParams.topMargin=closeMargin;
                        closeIconMarginParams.leftMargin=closeMargin;


                        TextView zhengce_Deal = (TextView)dialogView.findViewById(R.id.zhengce_Deal);
                        TextView yinsi_Deal = (TextView)dialogView.findViewById(R.id.yinsi_Deal);
                        ViewGroup.LayoutParams zhengce_DealParams = zhengce_Deal.getLayoutParams();
                        ViewGroup.LayoutParams yinsi_DealParams = yinsi_Deal.getLayoutParams();
                        ViewGroup.MarginLayoutParams zhengce_DealMarginParams = (ViewGroup.MarginLayoutParams) zhengce_Deal.getLayoutParams();
                        ViewGroup.MarginLayoutParams yinsi_DealMarginParams = (ViewGroup.MarginLayoutParams) yinsi_Deal.getLayoutParams();
                        int url_margin_bottom = (int) (30*ratio);
                        zhengce_DealParams.width=picture_size;
                        // The policy text's height reuses the 200-based left margin value of the
                        // icons.
                        zhengce_DealParams.height=zhuanshi_image_left;
                        zhengce_DealMarginParams.bottomMargin=(int) (100*ratio);
                        zhengce_Deal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (25*ratio));

                        yinsi_DealParams.width=(int) (250*ratio);
                        yinsi_DealParams.height=(int) (50*ratio);
                        yinsi_DealMarginParams.bottomMargin=url_margin_bottom;
                        yinsi_Deal.setTextSize(TypedValue.COMPLEX_UNIT_PX, url_margin_bottom);

                        // Opens a fixed URI with an intent action, outside this fragment.
                        yinsi_Deal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Uri uri = Uri.parse(c.c.a.a_2.a(""));
                                Intent intent = new Intent(c.c.a.a_2.a(""), uri);
                                startActivity(intent);
                                Log.d(c.c.a.a_2.a(""),c.c.a.a_2.a(""));
                            }
                        });

                        ((ImageView) dialogView.findViewById(R.id.Colse_icon)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Re-checks purchases only once billing is ready, then reloads the
                                // grid if the flag is now set, so a purchase made in this dialog
                                // shows up when the dialog is closed. onProductPurchased itself
                                // only logs, so this and the ready callback are where the flag is
                                // updated.
                                if (billingReady) {
                                    checkPurchases(productIds);
                                }

                                if (purchased) {
                                    loadDrawings();
                                }
                                dialog.doDismiss();
                            }
                        });

                        // Selects the week plan: shows its picture and the deal text, swaps the
                        // card backgrounds, animates the week card up and the other two down,
                        // recolours the labels and picks productIds index 0.
                        ADS_week.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                photo_week.setVisibility(View.VISIBLE);
                                photo_month.setVisibility(View.GONE);
                                photo_year.setVisibility(View.GONE);
                                start_freeDealText.setVisibility(View.VISIBLE);

                                ADS_week.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card1));
                                ADS_Month.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card2));
                                ADS_year.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card2));

                                // The animators start from fixed values, so a card already at its
                                // end value first jumps to the start value and then animates.
                                ObjectAnimator anim_out_ADSweek_X = ObjectAnimator.ofFloat(ADS_week, c.c.a.a_2.a(""),
                                        1.0f, 1.3f);
                                ObjectAnimator anim_out_ADSweek_Y = ObjectAnimator.ofFloat(ADS_week, c.c.a.a_2.a(""),
                                        1.0f, 1.3f);
                                AnimatorSet set2 = new AnimatorSet();
                                set2.play(anim_out_ADSweek_X).with(anim_out_ADSweek_Y);
                                set2.setDuration(200);
                                set2.start();

                                ObjectAnimator anim_out_ADSweek_text_X = ObjectAnimator.ofFloat(ADS_week_text, c.c.a.a_2.a(""),
                                        1.0f, 1.3f);
                                ObjectAnimator anim_out_ADSweek_text_Y = ObjectAnimator.ofFloat(ADS_week_text, c.c.a.a_2.a(""),
                                        1.0f, 1.3f);
                                AnimatorSet set_text2 = new AnimatorSet();
                                set_text2.play(anim_out_ADSweek_text_X).with(anim_out_ADSweek_text_Y);
                                set_text2.setDuration(200);
                                set_text2.start();

                                ObjectAnimator anim_out_ADSMonth_X = ObjectAnimator.ofFloat(ADS_Month, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                ObjectAnimator anim_out_ADSMonth_Y = ObjectAnimator.ofFloat(ADS_Month, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                AnimatorSet set3 = new AnimatorSet();
                                set3.play(anim_out_ADSMonth_X).with(anim_out_ADSMonth_Y);
                                set3.setDuration(200);
                                set3.start();

                                ObjectAnimator anim_out_ADSMonth_text_X = ObjectAnimator.ofFloat(ADS_Month_text, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                ObjectAnimator anim_out_ADSMonth_text_Y = ObjectAnimator.ofFloat(ADS_Month_text, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                AnimatorSet set_text3 = new AnimatorSet();
                                set_text3.play(anim_out_ADSMonth_text_X).with(anim_out_ADSMonth_text_Y);
                                set_text3.setDuration(200);
                                set_text3.start();

                                ObjectAnimator anim_out_ADSYear_X = ObjectAnimator.ofFloat(ADS_year, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                ObjectAnimator anim_out_ADSYear_Y = ObjectAnimator.ofFloat(ADS_year, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                AnimatorSet set5 = new AnimatorSet();
                                set5.play(anim_out_ADSYear_X).with(anim_out_ADSYear_Y);
                                set5.setDuration(200);
                                set5.start();

                                ObjectAnimator anim_out_ADSYear_text_X = ObjectAnimator.ofFloat(ADS_year_text, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                ObjectAnimator anim_out_ADSYear_text_Y = ObjectAnimator.ofFloat(ADS_year_text, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                AnimatorSet set_text5 = new AnimatorSet();
                                set_text5.play(anim_out_ADSYear_text_X).with(anim_out_ADSYear_text_Y);
                                set_text5.setDuration(200);
                                set_text5.start();

                                ADS_week_text.setTextColor(appContext.getResources().getColor(R.color.white));
                                ADS_year_text.setTextColor(appContext.getResources().getColor(R.color.black));
                                ADS_Month_text.setTextColor(appContext.getResources().getColor(R.color.black));

                                // Index 0 of productIds is the week product; see the order set in
                                // C1.
                                selectedProductId = productIds.get(0);
                            }
                        });

                        // Selects the month plan the same way, hiding the deal text, and picks
                        // productIds index 1.
                        ADS_Month.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                photo_week.setVisibility(View.GONE);
                                photo_month.setVisibility(View.VISIBLE);
                                photo_year.setVisibility(View.GONE);
                                start_freeDealText.setVisibility(View.GONE);

                                ADS_Month.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card1));
                                ADS_week.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card2));
                                ADS_year.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card2));

                                ObjectAnimator anim_out_ADSMonth_X = ObjectAnimator.ofFloat(ADS_Month, c.c.a.a_2.a(""),
                                        1.0f, 1.3f);
                                ObjectAnimator anim_out_ADSMonth_Y = ObjectAnimator.ofFloat(ADS_Month, c.c.a.a_2.a(""),
                                        1.0f, 1.3f);
                                AnimatorSet set3 = new AnimatorSet();
                                set3.play(anim_out_ADSMonth_X).with(anim_out_ADSMonth_Y);
                                set3.setDuration(200);
                                set3.start();

                                ObjectAnimator anim_out_ADSMonth_text_X = ObjectAnimator.ofFloat(ADS_Month_text, c.c.a.a_2.a(""),
                                        1.0f, 1.3f);
                                ObjectAnimator anim_out_ADSMonth_text_Y = ObjectAnimator.ofFloat(ADS_Month_text, c.c.a.a_2.a(""),
                                        1.0f, 1.3f);
                                AnimatorSet set_text3 = new AnimatorSet();
                                set_text3.play(anim_out_ADSMonth_text_X).with(anim_out_ADSMonth_text_Y);
                                set_text3.setDuration(200);
                                set_text3.start();

                                ObjectAnimator anim_out_ADSweek_X = ObjectAnimator.ofFloat(ADS_week, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                ObjectAnimator anim_out_ADSweek_Y = ObjectAnimator.ofFloat(ADS_week, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                AnimatorSet set2 = new AnimatorSet();
                                set2.play(anim_out_ADSweek_X).with(anim_out_ADSweek_Y);
                                set2.setDuration(200);
                                set2.start();

                                ObjectAnimator anim_out_ADSweek_text_X = ObjectAnimator.ofFloat(ADS_week_text, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                ObjectAnimator anim_out_ADSweek_text_Y = ObjectAnimator.ofFloat(ADS_week_text, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                AnimatorSet set_text2 = new AnimatorSet();
                                set_text2.play(anim_out_ADSweek_text_X).with(anim_out_ADSweek_text_Y);
                                set_text2.setDuration(200);
                                set_text2.start();

                                ObjectAnimator anim_out_ADSYear_X = ObjectAnimator.ofFloat(ADS_year, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                ObjectAnimator anim_out_ADSYear_Y = ObjectAnimator.ofFloat(ADS_year, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                AnimatorSet set5 = new AnimatorSet();
                                set5.play(anim_out_ADSYear_X).with(anim_out_ADSYear_Y);
                                set5.setDuration(200);
                                set5.start();

                                ObjectAnimator anim_out_ADSYear_text_X = ObjectAnimator.ofFloat(ADS_year_text, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                ObjectAnimator anim_out_ADSYear_text_Y = ObjectAnimator.ofFloat(ADS_year_text, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                AnimatorSet set_text5 = new AnimatorSet();
                                set_text5.play(anim_out_ADSYear_text_X).with(anim_out_ADSYear_text_Y);
                                set_text5.setDuration(200);
                                set_text5.start();

                                ADS_Month_text.setTextColor(appContext.getResources().getColor(R.color.white));
                                ADS_week_text.setTextColor(appContext.getResources().getColor(R.color.black));
                                ADS_year_text.setTextColor(appContext.getResources().getColor(R.color.black));

                                // Index 1 of productIds is the month product.
                                selectedProductId = productIds.get(1);
                            }
                        });

                        // Selects the year plan the same way, hiding the deal text, and picks
                        // productIds index 2.
                        ADS_year.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                photo_week.setVisibility(View.GONE);
                                photo_month.setVisibility(View.GONE);
                                photo_year.setVisibility(View.VISIBLE);
                                start_freeDealText.setVisibility(View.GONE);

                                ADS_year.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card1));
                                ADS_Month.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card2));
                                ADS_week.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.card2));

                                ObjectAnimator anim_out_ADSYear_X = ObjectAnimator.ofFloat(ADS_year, c.c.a.a_2.a(""),
                                        1.0f, 1.3f);
                                ObjectAnimator anim_out_ADSYear_Y = ObjectAnimator.ofFloat(ADS_year, c.c.a.a_2.a(""),
                                        1.0f, 1.3f);
                                AnimatorSet set5 = new AnimatorSet();
                                set5.play(anim_out_ADSYear_X).with(anim_out_ADSYear_Y);
                                set5.setDuration(200);
                                set5.start();

                                ObjectAnimator anim_out_ADSYear_text_X = ObjectAnimator.ofFloat(ADS_year_text, c.c.a.a_2.a(""),
                                        1.0f, 1.3f);
                                ObjectAnimator anim_out_ADSYear_text_Y = ObjectAnimator.ofFloat(ADS_year_text, c.c.a.a_2.a(""),
                                        1.0f, 1.3f);
                                AnimatorSet set_text5 = new AnimatorSet();
                                set_text5.play(anim_out_ADSYear_text_X).with(anim_out_ADSYear_text_Y);
                                set_text5.setDuration(200);
                                set_text5.start();

                                ObjectAnimator anim_out_ADSMonth_X = ObjectAnimator.ofFloat(ADS_Month, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                ObjectAnimator anim_out_ADSMonth_Y = ObjectAnimator.ofFloat(ADS_Month, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                AnimatorSet set3 = new AnimatorSet();
                                set3.play(anim_out_ADSMonth_X).with(anim_out_ADSMonth_Y);
                                set3.setDuration(200);
                                set3.start();

                                ObjectAnimator anim_out_ADSMonth_text_X = ObjectAnimator.ofFloat(ADS_Month_text, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                ObjectAnimator anim_out_ADSMonth_text_Y = ObjectAnimator.ofFloat(ADS_Month_text, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                AnimatorSet set_text3 = new AnimatorSet();
                                set_text3.play(anim_out_ADSMonth_text_X).with(anim_out_ADSMonth_text_Y);
                                set_text3.setDuration(200);
                                set_text3.start();

                                ObjectAnimator anim_out_ADSweek_X = ObjectAnimator.ofFloat(ADS_week, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                ObjectAnimator anim_out_ADSweek_Y = ObjectAnimator.ofFloat(ADS_week, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                AnimatorSet set2 = new AnimatorSet();
                                set2.play(anim_out_ADSweek_X).with(anim_out_ADSweek_Y);
                                set2.setDuration(200);
                                set2.start();

                                ObjectAnimator anim_out_ADSweek_text_X = ObjectAnimator.ofFloat(ADS_week_text, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                ObjectAnimator anim_out_ADSweek_text_Y = ObjectAnimator.ofFloat(ADS_week_text, c.c.a.a_2.a(""),
                                        1.3f, 1.0f);
                                AnimatorSet set_text2 = new AnimatorSet();
                                set_text2.play(anim_out_ADSweek_text_X).with(anim_out_ADSweek_text_Y);
                                set_text2.setDuration(200);
                                set_text2.start();

                                ADS_year_text.setTextColor(appContext.getResources().getColor(R.color.white));
                                ADS_Month_text.setTextColor(appContext.getResources().getColor(R.color.black));
                                ADS_week_text.setTextColor(appContext.getResources().getColor(R.color.black));

                                // Index 2 of productIds is the year product.
                                selectedProductId = productIds.get(2);
                            }
                        });


                        start_freeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + selectedProductId);
                                // If no card was tapped, the id passed here is the starting value
                                // set in C1, not any of the productIds entries chosen by the
                                // cards.
                                billingProcessor.D(getActivity(), selectedProductId);
                            }
                        });

                    }
                });

        // Non-cancelable, like the other dialogs, so only the close icon ends it.
        dialog.setAlign(BaseDialog.ALIGN.DEFAULT);
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Shows the rewarded ad if it is loaded and otherwise does nothing. The callbacks dismiss the
     * unlock dialog when the ad opens, set rewardEarned when a reward is granted, and on close
     * open the drawing from selectedPosition only if a reward was granted. Then the flag is reset
     * and the next ad is loaded.
     */
    private void showRewardedAd(final CustomDialog dialog) {
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + rewardedAd.isLoaded());
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdClosed() {
                    // This relies on onUserEarnedReward having run before the close callback.
                    // Closing the ad early leaves the flag false and opens nothing.
                    if (rewardEarned) {
                        String name = adapter.getItem(selectedPosition).getName();
                        String imageStr = adapter.getItem(selectedPosition).getCategory();
                        String hq = adapter.getItem(selectedPosition).getDetail();

                        // A new intent is built here because shareIntent may already hold a mode
                        // extra from an earlier tap.
                        shareIntent = new Intent(selectedView.getContext(), DrawDetailActivity.class);
                        shareIntent.putExtra(c.c.a.a_2.a(""), name);
                        shareIntent.putExtra(c.c.a.a_2.a(""), imageStr);
                        shareIntent.putExtra(c.c.a.a_2.a(""), hq);
                        shareIntent.putExtra(c.c.a.a_2.a(""), c.c.a.a_2.a(""));

                        startActivity(shareIntent);
                    }
                    // Reset after every close, so a later ad closed without a reward cannot reuse
                    // this one.
                    rewardEarned = false;

                    // loadRewardedAd replaces the ad only when the current one no longer reports
                    // loaded.
                    loadRewardedAd();
                }


                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // A failed show is only logged, and the unlock dialog stays open because
                    // onRewardedAdOpened never runs.
                    Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                }

                @Override
                public void onRewardedAdOpened() {
                    // The unlock dialog is dismissed only once the ad is actually on screen.
                    dialog.doDismiss();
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
     * True only when a file or directory exists at the path. A null path makes the File
     * constructor throw a NullPointerException, which is caught here, so it returns false; so does
     * any other exception, such as a SecurityException.
     */
    public boolean fileExists(String filePath)
    {
        boolean isExist = false;
        try {
            isExist = new File(filePath).exists();
        }
        catch (Exception e) {
            return false;
        }

        if (! isExist) {
            return false;
        }

        return true;
    }

    /**
     * Inflates the grid layout without attaching it to container, leaving attachment to the
     * caller.
     */
    @Override
    protected View B1(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.layout_recyclerview, container, false);
    }

    /**
     * Turns a file path into the Uri the share intent carries, using FileUtil with a fixed
     * authority string.
     */
    public Uri getFileUri(String path) {
        File markFile = new File(path);
        Uri markURI =
                FileUtil.getFileUri(appContext,
                c.c.a.a_2.a(""), markFile);
        return markURI;
    }

    /**
     * Setup in order: pick the category, prepare the scroll map and reset rewardEarned, build the
     * grid (which sends the first request), open Room, start a worker thread, read settings,
     * prepare both ads, fix the product ids and start billing. Volley posts responses to the main
     * thread, so if C1 runs there the first response is handled only after the fields set further
     * down are assigned.
     */
    @Override
    protected void C1(Bundle savedInstanceState) {
        super.C1(savedInstanceState);

        // The string argument is read but the result is not used.
        getArguments().getString(argStringKey);
        int arrayPosition = getArguments().getInt(argIndexKey);
        ArrayList<String> inputArray = getArguments().getStringArrayList(argListKey);
        String [] list = inputArray.toArray(new String[inputArray.size()]);
        // arrayPosition must be a valid index into the list, or this throws an
        // ArrayIndexOutOfBoundsException.
        category = list[arrayPosition];

        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + category);
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + arrayPosition);
        scrollStates = new HashMap <String, Bundle>();
        // Set before any ad can be shown so that onRewardedAdClosed never unboxes a null.
        rewardEarned = false;

        // Calls z1 with the grid layout before setupRecycler looks up the RecyclerView.
        z1(R.layout.layout_recyclerview);
        setupRecycler();

        // Assign current fragment context
        appContext = getContext();

        // Init Room database
        RoomDatabase.Builder<AppDatabase> db = Room.databaseBuilder(getContext(), AppDatabase.class, c.c.a.a_2.a(""));
        // The database uses MIGRATION_1_2 when upgrading from version 1 to 2.
        db.addMigrations(AppDatabase.MIGRATION_1_2);

        AppDatabase database = db.build();
        dao = database.pageDao();

        //Initialize the arraylist
        drawings = new ArrayList<>();
        drawingNames = new ArrayList<>();

        // This worker thread copies titles from drawings, which was just set to a new list, and
        // then calls refreshDrawings. That posts a second loadDrawings to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < drawings.size(); i++) {
                    String mTitle = drawings.get(i).getTitle();
                    drawingNames.add(mTitle);
                }

                refreshDrawings();

                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + String.valueOf(drawings));
            }
        }).start();

        prefs = new SettingsStore(getActivity());
        // The two counts read here size the free-title list for the catch-all category in
        // loadDrawings.
        unlockedCount = prefs.getInt(c.c.a.a_2.a(""));
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + unlockedCount);
        freeLimit = prefs.getInt(c.c.a.a_2.a(""));
        ownedNames = prefs.getStringList(c.c.a.a_2.a(""));

        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts the first interstitial load. Later loads go through requestInterstitial.
        interstitialAd.loadAd(adRequest);

        // The override C calls requestInterstitial after its super call, so a new ad is requested
        // each time that callback runs. Load failures are only logged.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void C() {
                super.C();

                requestInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
            }
        });

        loadRewardedAd();

        // global style setting of the dialog library
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
        // Exactly three ids in card order: week, month, year. checkPurchases and the card handlers
        // depend on this order and count.
        productIds = new ArrayList<>();
        productIds.add(c.c.a.a_2.a(""));
        productIds.add(c.c.a.a_2.a(""));
        productIds.add(c.c.a.a_2.a(""));
        selectedProductId = c.c.a.a_2.a("");
        // Calls the static r method on BillingProcessor with the application context before the
        // processor is built.
        BillingProcessor.r(appContext);
        // Billing callbacks. Only c changes state: it marks billing ready, runs checkPurchases and
        // reloads the grid so the new adapter gets the updated purchase flag. The others only log.
        billingProcessor = new BillingProcessor(appContext, licenseKey, merchantId, new BillingProcessor.IBillingHandler() {
            @Override
            public void a() {
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
            }

            @Override
            public void onBillingError(int errorCode, Throwable throwable) {
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
            }

            @Override
            public void c() {
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));

                billingReady = true;
                checkPurchases(productIds);
                loadDrawings();
            }

            @Override
            public void onProductPurchased(String productId, TransactionDetails transactionDetails) {
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + productId);
            }
        });
    }

    /**
     * Reloads stored drawings from Room on a worker thread, rereads the owned names, and then
     * reloads the grid through refreshDrawings. It also reads a preference flag that can switch
     * the category to another entry of the argument list before reloading, then writes a new
     * string to that flag.
     */
    @Override
    protected void E1() {
        super.E1();

        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));

        //Initialize the arraylist
        drawings = new ArrayList<>();
        drawingNames = new ArrayList<>();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Room queries run on this worker thread because Room rejects main-thread queries
                // unless told otherwise.
                drawings = dao.getAll();
                List<String> names = new ArrayList<>();

                for (int i = 0; i < drawings.size(); i++) {
                    String mTitle = drawings.get(i).getTitle();
                    names.add(mTitle);
                }
                // Assigned only after the whole list is built, never filled in place.
                drawingNames = names;

                ownedNames = prefs.getStringList(c.c.a.a_2.a(""));

                // Posts loadDrawings to the UI thread so that the new titles reach a fresh
                // adapter.
                refreshDrawings();

                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + String.valueOf(drawings));
            }
        }).start();


        SharedPreferences sharedPref = getActivity().
                getSharedPreferences(c.c.a.a_2.a(""), Context.MODE_PRIVATE);
        String detectValue = sharedPref.getString(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
        // The index stored in preferences selects the new category from the argument list. It must
        // be in range for that list or the lookup throws.
        int index = getActivity().getSharedPreferences(c.c.a.a_2.a(""),
                Context.MODE_PRIVATE).getInt(c.c.a.a_2.a(""), 0);
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + detectValue);
        if (detectValue.equals(c.c.a.a_2.a(""))) {
            ArrayList<String> inputArray = getArguments().getStringArrayList(argListKey);
            String [] list = inputArray.toArray(new String[inputArray.size()]);
            category = list[index];

            // Reloads immediately with the new category. The worker thread's reload above may also
            // finish before or after this one.
            loadDrawings();
        }

        sharedPref = getActivity().
                getSharedPreferences(c.c.a.a_2.a(""), Context.MODE_PRIVATE);
        // apply() writes the new flag value to disk in the background, not blocking.
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
        editor.apply();
    }


    /**
     * Saves the grid's layout state under the current category, both as the Bundle key and the map
     * key, so that the next loadDrawings response restores it. Before the first response there is
     * no layout manager, and nothing is saved.
     */
    @Override
    public void G1() {
        super.G1();
        if (recyclerView.getLayoutManager() == null) {
            return;
        }
        Bundle bundle=new Bundle();
        Parcelable recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
        bundle.putParcelable(category, recyclerViewState);
        scrollStates.put(category, bundle);
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + scrollStates);
    }

    @Override
    public void H1() {
        // Only logs before delegating to the base class.
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
        super.H1();
    }

    /**
     * Stops the Volley dispatchers so that no pending responses are delivered after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
    }

    /**
     * Called from worker threads. It returns if the fragment has no activity, and otherwise posts
     * loadDrawings to the UI thread, because the RecyclerView and adapter may only be touched
     * there.
     */
    public void refreshDrawings() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a(""));
                loadDrawings();
            }
        });
    }

    /**
     * When billingProcessor.w() is true, purchased becomes false only if v returns false for all
     * three ids, and true if any returns true; the result is also stored through SettingsStore.
     * When w() is false, neither the flag nor the stored value changes. The list must hold at
     * least three ids.
     */
    void checkPurchases(ArrayList<String> productIDs) {
        boolean billingIsReady = billingProcessor.w();
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + productIDs);
        if (billingIsReady) {
            if (!billingProcessor.v(productIDs.get(0)) &&
                !billingProcessor.v(productIDs.get(1)) &&
                !billingProcessor.v(productIDs.get(2))) {

                prefs.putBoolean(c.c.a.a_2.a(""), false);
                purchased = false;
            }
            else {
                purchased = true;
                prefs.putBoolean(c.c.a.a_2.a(""), true);
            }
        }

        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + purchased);
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. A view that has not been
     * laid out has zero width or height, and createBitmap then throws an IllegalArgumentException.
     */
    public Bitmap captureView(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        Log.d(c.c.a.a_2.a(""), c.c.a.a_2.a("") + bitmap);
        return bitmap;
    }
}
