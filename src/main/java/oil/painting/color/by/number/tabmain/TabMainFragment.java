/*
 * Shows a row of category tabs over a ViewPager, plus a bottom bar that opens a plan-choice
 * dialog. C1 styles the tab indicator, creates the BillingProcessor, sizes the bottom bar from the
 * screen width and sends one Volley GET. Only that request's reply fills tabTitles and attaches
 * TabPagerAdapter, so the pager stays empty until it arrives. Each page is a GalleryFragment4 that
 * gets the category name, its position and the whole title list. skuList, selectedSku,
 * billingReady and unlockVisible are shared between the billing callback, refreshUnlockView and
 * the dialog's click handlers. G1 stores a value read from indicatorViewPager, so it has nothing
 * to save before the tabs exist.
 */
package oil.painting.color.by.number.tabmain;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import c.c.a.a_2;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.blankj.utilcode.util.ScreenUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;

import oil.painting.color.by.number.DensityUtils;
import oil.painting.color.by.number.R;
import oil.painting.color.by.number.gallery.GalleryFragment4;
import oil.painting.color.by.number.model.ImageItem;

/**
 * Lifecycle work happens in the overrides C1, D1, E1, F1, G1, H1 and onDestroy. Views are reached
 * through v1 with layout ids. Callbacks from Volley, the billing handler and the dialog are all
 * anonymous inner classes that read and write this fragment's fields.
 */
public class TabMainFragment extends c.j.a.b_2 {
    /**
     * Null until the first successful JSON reply; it is created again when the dialog closes with
     * unlockVisible set. G1 checks it for null before use.
     */
    private IndicatorViewPager indicatorViewPager;
    /**
     * Kept as a field because each new IndicatorViewPager is built on this same indicator view.
     */
    private ScrollIndicatorView indicatorView;
    private LayoutInflater inflater;
    /**
     * Filled only from the server reply, in response order. The adapter's count and tab labels
     * come from it, and each page receives the full list.
     */
    private ArrayList<String> tabTitles;
    /**
     * Read from the fragment arguments in C1 and put unchanged into every page's Bundle.
     */
    private String categoryName;
    /**
     * Argument keys under which the caller passes the category title and a position; C1 reads both
     * and keeps only the title.
     */
    public static final String ARG_TITLE_KEY = a_2.a("");
    public static final String ARG_POSITION_KEY = a_2.a("");
    private BillingProcessor billingProcessor;
    /**
     * The order is a contract: index 0 goes with the week card, 1 with the month card and 2 with
     * the year card. refreshUnlockView reads exactly these three indexes, so the list needs at
     * least three entries.
     */
    public ArrayList<String> skuList;
    /**
     * Passed to billingProcessor.D when the start button is pressed. The three card clicks replace
     * it with an entry from skuList, and C1 sets its starting value.
     */
    private String selectedSku;
    /**
     * True only after refreshUnlockView has found billingProcessor.v true for one of the three
     * SKUs. While true, the bottom bar is hidden and closing the dialog rebuilds the tab pager. It
     * stays at its last value whenever the billing check is skipped.
     */
    private boolean unlockVisible;
    /**
     * Set by the billing handler's c() callback. The dialog's close button skips refreshUnlockView
     * until it is true.
     */
    private boolean billingReady = false;
    /**
     * Created in C1 and stopped in D1; it carries the single tab-list request.
     */
    private RequestQueue requestQueue;

    /**
     * Both are passed unchanged to the BillingProcessor constructor.
     */
    private static final String licenseKey = null;
    private static final String merchantId = null;

    /**
     * Target of the GET request sent in C1; the reply must be a JSON object for tabs to appear.
     */
    private final String requestUrl = a_2.a("");

    /**
     * Builds tab labels and GalleryFragment4 pages from the outer fragment's tabTitles and
     * categoryName. Because the list is read on every call, entries added after the adapter is
     * attached are picked up the next time the pager asks for its count.
     */
    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Count of tabs and pages: zero while tabTitles is null, otherwise its size. For a reply
         * with 5 names this gives 5.
         */
        @Override
        public int c() {
            return tabTitles == null ? 0 : tabTitles.size();
        }

        /**
         * Builds a new GalleryFragment4 for each call, with no caching here. Its arguments hold
         * the category name, the 0-based page position and the same tabTitles list object.
         */
        @Override
        public androidx.fragment.app.Fragment g(int position) {
            Log.d(a_2.a(""),a_2.a(""));
            androidx.fragment.app.Fragment fragment = new GalleryFragment4();
            Bundle args = new Bundle();
            args.putString(a_2.a(""), categoryName);
            args.putInt(a_2.a(""), position);
            args.putStringArrayList(a_2.a(""),tabTitles);

            fragment.setArguments(args);

            return fragment;
        }

        /**
         * Returning -2 makes ViewPager treat every existing page as removed whenever it re-checks
         * positions.
         */
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE: pages are always re-created
            return -2;
        }

        /**
         * Reuses convertView when given; otherwise it inflates R.layout.tab_top, whose root must
         * be a TextView or the cast below fails.
         */
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            Log.d(a_2.a(""),a_2.a(""));

            if (convertView == null) {
                convertView = TabMainFragment.this.getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            // 调整label的宽度
            TextView textView = (TextView) convertView;
            textView.setText(tabTitles.get(position));
            // The width is 1.3 times the text's measured right edge, plus dpToPx of 8 for the
            // fragment's w1(). For a label measuring 100 px that is 130 + dpToPx(w1(), 8). The
            // extra room matters because the selected label is drawn at 1.3 times the unselected
            // size.
            textView.setWidth((int)(measureTextWidth(textView)*1.3f) + DensityUtils.dpToPx(TabMainFragment.this.w1(),8) );

            Log.d(a_2.a(""),a_2.a(""));

            return convertView;
        }

        /**
         * Returns the right edge of the text's bounding box, or 0 when the view is null. The box
         * comes from the TextView's own Paint, so it reflects that view's current text size and
         * typeface.
         */
        private int measureTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }

            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);

            // left + width equals bounds.right. For example, left 2 and width 98 give 100, which
            // counts any left-side bearing as well.
            int width = bounds.left + bounds.width();
            return width;
        }
    }

    /**
     * Sets up the whole screen at once: tab indicator styling, the billing processor, the
     * bottom-bar sizing for tablet or phone, and the network request that fills the tabs. Nothing
     * here waits for the reply; tabs are attached later from the response callback.
     */
    @Override
    protected void C1(Bundle savedInstanceState) {
        super.C1(savedInstanceState);

        z1(R.layout.fragment_tabmain);
        getResources();

        Bundle arguments = getArguments();
        // Throws if the fragment was created without arguments, since getArguments() would be
        // null.
        categoryName = arguments.getString(ARG_TITLE_KEY);
        arguments.getInt(ARG_POSITION_KEY);

        ViewPager viewPager = (ViewPager) v1(R.id.fragment_tabmain_viewPager);
        indicatorView = (ScrollIndicatorView) v1(R.id.moretab_indicator);
        // Unselected labels are 12 and selected ones 12 × 1.3 = 15.6, in whatever unit the
        // indicator listener applies.
        float unSelectSize = 12;
        float selectSize = unSelectSize * 1.3f;
        int selectColor = Color.parseColor(a_2.a(""));
        int unSelectColor = Color.GRAY;
        // The selected and unselected colors and sizes are passed to this listener, which is then
        // installed on the indicator view.
        com.shizhefei.view.indicator.f.a_2 transitionListener = new com.shizhefei.view.indicator.f.a_2();
        transitionListener.c(selectColor, unSelectColor);
        transitionListener.d(selectSize, unSelectSize);
        indicatorView.setOnTransitionListener(transitionListener);
        // 设置滚动条在title下面
        indicatorView.setScrollBar(new com.shizhefei.view.indicator.e.a_2(getContext(), selectColor, 4));

        // Three SKU strings in week, month, year order, matching the index use in the dialog and
        // in refreshUnlockView.
        skuList =  new ArrayList<String>();
        skuList.add(a_2.a(""));
        skuList.add(a_2.a(""));
        skuList.add(a_2.a(""));
        selectedSku = a_2.a("");
        // BillingProcessor.r is called with the activity before the processor itself is
        // constructed.
        BillingProcessor.r(getActivity());
        billingProcessor = new BillingProcessor(getActivity(),  licenseKey, merchantId
                ,new BillingProcessor.IBillingHandler() {
            // Only c() changes state: it marks billing as ready and refreshes the bottom bar at
            // once. onProductPurchased just logs, and the error and a() callbacks do nothing.
            @Override
            public void onBillingError(int errorCode, Throwable error) {
            }

            @Override
            public void a() {
            }

            @Override
            public void onProductPurchased(String subConfigName, TransactionDetails details) {
                Log.d(a_2.a(""),a_2.a("") + subConfigName);
            }

            @Override
            public void c() {
                Log.d(a_2.a(""),a_2.a(""));

                billingReady = true;
                // Runs the visibility check as soon as billing reports ready, so a returning
                // user's bar can hide without opening the dialog.
                refreshUnlockView(skuList);
            }
        });

        // isTablet covers both the large and xlarge size classes. The tablet and phone branches
        // differ only in bar height (220 vs 270) and in the bottom margins of the three bar views;
        // every other size is the same.
        if (isTablet(getActivity())) {
            ViewGroup.LayoutParams param;

            double realScreenWidth = ScreenUtils.getScreenWidth();
            // Design values are written for a 1080-pixel-wide screen and scaled by this ratio. A
            // 1440-wide screen gives ratio 1.333, so the tablet bar height is (int)(220 × 1.333) =
            // 293 px.
            double ratio = (double) (realScreenWidth / 1080.0);

            int tab_height = (int)(220 * ratio);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) viewPager.getLayoutParams();
            // The pager's bottom margin equals the bar height, so pages end where the bar begins.
            // The cast needs the pager to sit directly in a CoordinatorLayout.
            params.setMargins(0,0,0,tab_height);
            viewPager.setLayoutParams(params);

            View UnlockLayout = v1(R.id.UnlockImageLayout);
            // The layout params are changed in place without a setLayoutParams call; the new
            // height is used when the view is next laid out.
            UnlockLayout.getLayoutParams().height = tab_height;

            //调整图片大小

            ImageView UnlockImage = (ImageView) v1(R.id.UnlockImage);
            param = UnlockImage.getLayoutParams();
            // param and params1 are the same object viewed through two types, so size and margins
            // all land on the one set of layout params.
            RelativeLayout.MarginLayoutParams params1 = (RelativeLayout.MarginLayoutParams)UnlockImage.getLayoutParams();
            param.height = (int)(100 * ratio);
            param.width = (int)(450 * ratio);
            params1.bottomMargin = (int)(90 * ratio);
            params1.leftMargin = (int)(500 * ratio);
            //文字
            TextView UnlockText = (TextView) v1(R.id.UnlockText);
            param = UnlockText.getLayoutParams();
            params1 = (RelativeLayout.MarginLayoutParams)UnlockText.getLayoutParams();
            param.height = (int)(100 * ratio);
            param.width = (int)(450 * ratio);
            params1.bottomMargin = (int)(80 * ratio);
            params1.leftMargin = (int)(540 * ratio);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so this is a raw pixel size: 55 × ratio, or 73
            // px at ratio 1.333.
            UnlockText.setTextSize(0,(int)(55 * ratio));
            // unlock
            TextView UnlockTextDeal = (TextView) v1(R.id.UnlockTextDeal);
            param = UnlockTextDeal.getLayoutParams();
            params1 = (RelativeLayout.MarginLayoutParams)UnlockTextDeal.getLayoutParams();
            param.height = (int)(100 * ratio);
            param.width = (int)(900 * ratio);
            params1.bottomMargin = (int)(75 * ratio);
            params1.leftMargin = (int)(40 * ratio);
            UnlockTextDeal.setTextSize(0,(int)(40 * ratio));
            // The whole bar is the tap target, not only the image or text.
            UnlockLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnlockDialog();
                }
            });
        }

        else {
            ViewGroup.LayoutParams param;

            double realScreenWidth = ScreenUtils.getScreenWidth();
            double ratio = (double) (realScreenWidth / 1080.0);

            //根据屏幕大小调整图片

            int tab_height = (int)(270 * ratio);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) viewPager.getLayoutParams();
            params.setMargins(0,0,0,tab_height);
            viewPager.setLayoutParams(params);

            View UnlockLayout = v1(R.id.UnlockImageLayout);
            UnlockLayout.getLayoutParams().height = tab_height;

            //调整图片大小

            ImageView UnlockImage = (ImageView) v1(R.id.UnlockImage);
            param = UnlockImage.getLayoutParams();
            RelativeLayout.MarginLayoutParams params1 = (RelativeLayout.MarginLayoutParams)UnlockImage.getLayoutParams();
            param.height = (int)(100 * ratio);
            param.width = (int)(450 * ratio);
            // The bottom margins here (150, 140, 130) are 60 units higher than the tablet values,
            // in step with the 50-unit taller bar.
            params1.bottomMargin = (int)(150 * ratio);
            params1.leftMargin = (int)(500 * ratio);
            //文字
            TextView UnlockText = (TextView) v1(R.id.UnlockText);
            param = UnlockText.getLayoutParams();
            params1 = (RelativeLayout.MarginLayoutParams)UnlockText.getLayoutParams();
            param.height = (int)(100 * ratio);
            param.width = (int)(450 * ratio);
            params1.bottomMargin = (int)(140 * ratio);
            params1.leftMargin = (int)(540 * ratio);
            UnlockText.setTextSize(0,(int)(55 * ratio));
            // unlock
            TextView UnlockTextDeal = (TextView) v1(R.id.UnlockTextDeal);
            param = UnlockTextDeal.getLayoutParams();
            params1 = (RelativeLayout.MarginLayoutParams)UnlockTextDeal.getLayoutParams();
            param.height = (int)(100 * ratio);
            param.width = (int)(900 * ratio);
            params1.bottomMargin = (int)(130 * ratio);
            params1.leftMargin = (int)(40 * ratio);
            UnlockTextDeal.setTextSize(0,(int)(40 * ratio));
            // Same tap handling as on tablets: any tap on the bar opens the plan dialog.
            UnlockLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnlockDialog();
                }
            });
        }
        // Created just before the request so the adapter never sees a null list once attached.
        // Titles are only ever appended here.
        tabTitles =  new ArrayList<String>();
        requestQueue = Volley.newRequestQueue(getActivity());
        Log.d(a_2.a(""),a_2.a(""));
        // Method 0 is Volley's GET. Both callbacks are delivered on the main thread, which is why
        // the reply handler can touch views directly.
        StringRequest stringRequest = new StringRequest(0, requestUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Ignores a reply that arrives after the fragment has been detached, when views
                // and getChildFragmentManager() are no longer valid.
                if (!isAdded()) {
                    return;
                }
                Log.d(a_2.a(""),a_2.a(""));
                JsonParser json = new JsonParser();
                JsonElement root;
                try {
                    root = json.parse(response);
                } catch (JsonParseException e) {
                    return;
                }
                // Any JSON root other than an object, such as an array, is ignored the same way.
                if (root.isJsonObject()) {
                    JsonArray  images = root.getAsJsonObject().getAsJsonArray(a_2.a(""));
                    Log.d(a_2.a(""),a_2.a("") + images);

                    // Each array element must be an object with the name field. ImageItem only
                    // carries that name on its way into tabTitles, so duplicates become duplicate
                    // tabs. A reply with 3 elements yields 3 tabs in array order.
                    for (int i = 0; i < images.size(); i++) {
                        JsonObject image = images.get(i).getAsJsonObject();
                        ImageItem item = new ImageItem();
                        item.setName(image.get(a_2.a("")).getAsString());
                        Log.d(a_2.a(""),a_2.a("") + item.getName());
                        tabTitles.add(item.getName());

                    }
                    // Keeps up to four pages on each side of the current one alive, so switching
                    // nearby tabs does not rebuild their fragments.
                    viewPager.setOffscreenPageLimit(4);
                    indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
                    inflater = LayoutInflater.from(w1());
                    // The adapter uses the child fragment manager, so page fragments belong to
                    // this fragment rather than the activity.
                    indicatorViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
                    Log.d(a_2.a(""),a_2.a("") + this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged; the pager stays empty with no retry.
                Log.d(a_2.a(""),a_2.a("") + error.getMessage());
            }
        });
        requestQueue.add(stringRequest);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity());
    }

    /**
     * Stops the queue made in C1. The null check covers the case where C1 did not get as far as
     * creating it.
     */
    @Override
    protected void D1() {
        super.D1();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        Log.d(a_2.a(""),a_2.a("") + this);
    }

    @Override
    protected void E1() {
        super.E1();
        Log.d(a_2.a(""),a_2.a(""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(a_2.a(""),a_2.a("") + this);
    }

    @Override
    protected void F1() {
        super.F1();
        Log.d(a_2.a(""),a_2.a("") + this);
    }

    /**
     * Saves into private SharedPreferences the int that indicatorViewPager.b() returns, but only
     * once the tabs have been built. apply() writes it in the background without blocking this
     * callback.
     */
    @Override
    protected void G1() {
        super.G1();

        if (indicatorViewPager != null) {
            int currentItem = indicatorViewPager.b();
            SharedPreferences.Editor editor = getActivity().getSharedPreferences(a_2.a(""), Context.MODE_PRIVATE).edit();
            editor.putInt(a_2.a(""), currentItem);
            editor.apply();
        }
        Log.d(a_2.a(""),a_2.a("") + this);
    }

    @Override
    protected void H1() {
        super.H1();
        Log.d(a_2.a(""),a_2.a("") + this);
    }

    /**
     * Does nothing unless billingProcessor.w() is true. Otherwise it sets unlockVisible from
     * billingProcessor.v on the first three SKUs and hides all four bar views when any of them
     * passes, or shows all four when none does. The list must have at least three entries, or
     * get(1) or get(2) throws.
     */
    void refreshUnlockView(ArrayList<String> sub) {
        boolean ready = billingProcessor.w();
        Log.d(a_2.a(""),a_2.a("")+ sub);
        if (ready) {
            // subscribed to any of the plans: hide the unlock bar
            unlockVisible  = billingProcessor.v(sub.get(0)) || billingProcessor.v(sub.get(1)) || billingProcessor.v(sub.get(2));

            if (unlockVisible) {
                ImageView UnlockImage = (ImageView) v1(R.id.UnlockImage);
                TextView UnlockText = (TextView) v1(R.id.UnlockText);
                TextView UnlockTextDeal = (TextView) v1(R.id.UnlockTextDeal);
                RelativeLayout RL_Layout = (RelativeLayout) v1(R.id.UnlockImageLayout);
                UnlockImage.setVisibility(View.GONE);
                UnlockText.setVisibility(View.GONE);
                UnlockTextDeal.setVisibility(View.GONE);
                RL_Layout.setVisibility(View.GONE);
            }
            else {
                ImageView UnlockImage = (ImageView) v1(R.id.UnlockImage);
                TextView UnlockText = (TextView) v1(R.id.UnlockText);
                TextView UnlockTextDeal = (TextView) v1(R.id.UnlockTextDeal);
                RelativeLayout RL_UnLockLayout = (RelativeLayout) v1(R.id.UnlockImageLayout);

                UnlockImage.setVisibility(View.VISIBLE);
                UnlockText.setVisibility(View.VISIBLE);
                UnlockTextDeal.setVisibility(View.VISIBLE);
                RL_UnLockLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a non-cancelable custom dialog from R.layout.layout_neigou_dialog. All sizing and
     * listeners are set inside onBind on the dialog's root view. Only the close icon dismisses it,
     * and the three cards change selectedSku before the start button uses it.
     */
    private void showUnlockDialog() {
        CustomDialog dialog = CustomDialog.build((AppCompatActivity)  getActivity(),
                R.layout.layout_neigou_dialog, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        // Clips the dialog root to a rounded rectangle with a 50 px radius.
                        roundViewCorners(v,50);

                        ImageView Photo_Week = (ImageView) v.findViewById(R.id.photo_week);
                        ImageView Photo_Month = (ImageView) v.findViewById(R.id.photo_month);
                        ImageView Photo_Year = (ImageView) v.findViewById(R.id.photo_year);

                        ImageView ADS_Week = (ImageView) v.findViewById(R.id.ADS_week);
                        ImageView ADS_Month = (ImageView) v.findViewById(R.id.ADS_Month);
                        ImageView ADS_Year = (ImageView) v.findViewById(R.id.ADS_year);

                        TextView ADS_Week_Text = (TextView) v.findViewById(R.id.ADS_week_text);
                        TextView ADS_Month_Text = (TextView) v.findViewById(R.id.ADS_Month_text);

                        TextView ADS_Year_Text = (TextView) v.findViewById(R.id.ADS_year_text);

                        // At bind time the week card and its label are animated from 1 to 1.3 over
                        // 200 ms, so the dialog opens showing the week card as the enlarged one.
                        ObjectAnimator scaleX1_1 = ObjectAnimator.ofFloat(ADS_Week, a_2.a(""), 1f, 1.3f);
                        ObjectAnimator scaleY1_1 = ObjectAnimator.ofFloat(ADS_Week, a_2.a(""), 1f, 1.3f);
                        AnimatorSet set1 =new AnimatorSet();
                        set1.play(scaleX1_1).with(scaleY1_1);
                        set1.setDuration(200);
                        set1.start();
                        ObjectAnimator scaleX1_2 = ObjectAnimator.ofFloat(ADS_Week_Text, a_2.a(""), 1f, 1.3f);
                        ObjectAnimator scaleY1_2 = ObjectAnimator.ofFloat(ADS_Week_Text, a_2.a(""), 1f, 1.3f);
                        AnimatorSet set2 =new AnimatorSet();
                        set2.play(scaleX1_2).with(scaleY1_2);
                        set2.setDuration(200);
                        set2.start();


                        int Width = 1920;
                        int bHight = 1800;

                        // Unlike the bottom bar, the dialog scales against screen height with a
                        // 1920 design height, even though the variable is named for width. A
                        // 2340-pixel-tall screen gives ratio 1.21875.
                        double realScreenWidth = ScreenUtils.getScreenHeight() ;
                        double ratio = (double) (realScreenWidth / Width);

                        int ZhuanShi_Hight = (int)(60 * ratio);
                        int Big_Hight = (int)(bHight * ratio);
                        View BigLayout = v.findViewById(R.id.Neigou_All);
                        ViewGroup.LayoutParams BigParams = BigLayout.getLayoutParams();
                        // The width keeps a 1012:1800 ratio to the height (0.562222… = 253/450).
                        // At ratio 1.21875, Big_Hight = (int)2193.75 = 2193 and the width is
                        // (int)(2193 × 0.562222) = 1232 px.
                        BigParams.width = (int)(Big_Hight * 0.5622222222222222);
                        BigParams.height = Big_Hight;
                        BigLayout.setLayoutParams(BigParams);


                        ViewGroup.LayoutParams layoutParams1 = Photo_Week.getLayoutParams();
                        ViewGroup.LayoutParams layoutParams2 = Photo_Month.getLayoutParams();
                        ViewGroup.LayoutParams layoutParams3 = Photo_Year.getLayoutParams();

                        // All three photos share one square size, and only the one for the chosen
                        // plan is visible after a card click. Assigning here before
                        // setLayoutParams below gets the change applied.
                        int Photo_Size = (int) (800 * ratio);
                        layoutParams1.width = layoutParams1.height = Photo_Size;
                        layoutParams2.width = layoutParams2.height = Photo_Size;
                        layoutParams3.width = layoutParams3.height = Photo_Size;

                        Photo_Week.setLayoutParams(layoutParams1);
                        Photo_Month.setLayoutParams(layoutParams2);
                        Photo_Year.setLayoutParams(layoutParams3);

                        ViewGroup.LayoutParams ADS_Week_int = ADS_Week.getLayoutParams();
                        ViewGroup.LayoutParams ADS_Month_int = ADS_Month.getLayoutParams();

                        ViewGroup.LayoutParams ADS_Year_int = ADS_Year.getLayoutParams();
                        // Each cast assumes these views' parent hands out MarginLayoutParams.
                        // These are the same objects as the plain params fetched above, so margins
                        // and sizes combine.
                        ViewGroup.MarginLayoutParams ADS_Week_int_mar= (ViewGroup.MarginLayoutParams)ADS_Week.getLayoutParams();
                        ViewGroup.MarginLayoutParams ADS_Month_int_mar= (ViewGroup.MarginLayoutParams)ADS_Month.getLayoutParams();
                        ViewGroup.MarginLayoutParams ADS_Year_int_mar= (ViewGroup.MarginLayoutParams)ADS_Year.getLayoutParams();
                        ViewGroup.MarginLayoutParams ADS_Week_Text_int_mar= (ViewGroup.MarginLayoutParams)ADS_Week_Text.getLayoutParams();
                        ViewGroup.MarginLayoutParams ADS_Month_Text_int_mar= (ViewGroup.MarginLayoutParams)ADS_Month_Text.getLayoutParams();
                        ViewGroup.MarginLayoutParams ADS_Year_Text_int_mar= (ViewGroup.MarginLayoutParams)ADS_Year_Text.getLayoutParams();

                        int Ads_Hight = (int)(850 * ratio);
                        // The labels sit 20 units lower than the cards (870 vs 850) and are 20
                        // units smaller (260 vs 280), which places each label inside its card.
                        int Text_Ads_Hight = (int)(870 * ratio);
                        int Ads_Size = (int)(280 * ratio);
                        int Text_Ads_Size = (int)(260 * ratio);
                        int Text_Ads_Size_Small = (int)(35 * ratio);

                        int SpaceLeft = (int)(40 * ratio);

                        ADS_Week_int_mar.topMargin = Ads_Hight;
                        ADS_Month_int_mar.topMargin = Ads_Hight;
                        ADS_Year_int_mar.topMargin = Ads_Hight;

                        // Only the month card gets a right margin and only the year card a left
                        // margin, spacing the outer cards SpaceLeft away from it.
                        ADS_Month_int_mar.rightMargin = SpaceLeft;
                        ADS_Year_int_mar.leftMargin = SpaceLeft;

                        ADS_Week_Text_int_mar.topMargin = Text_Ads_Hight;
                        ADS_Month_Text_int_mar.topMargin = Text_Ads_Hight;
                        ADS_Year_Text_int_mar.topMargin = Text_Ads_Hight;

                        ADS_Month_Text_int_mar.rightMargin = (int)(53 * ratio);
                        ADS_Year_Text_int_mar.rightMargin = (int)(45 * ratio);

                        ADS_Week_int.width = ADS_Week_int.height = Ads_Size;
                        ADS_Month_int.width = ADS_Month_int.height = Ads_Size;
                        ADS_Year_int.width = ADS_Year_int.height = Ads_Size;

                        ADS_Week.setLayoutParams(ADS_Week_int);
                        ADS_Month.setLayoutParams(ADS_Month_int);
                        ADS_Year.setLayoutParams(ADS_Year_int);

                        ViewGroup.LayoutParams ADS_Week_Text_int = ADS_Week_Text.getLayoutParams();
                        ViewGroup.LayoutParams ADS_Month_Text_int = ADS_Month_Text.getLayoutParams();

                        ViewGroup.LayoutParams ADS_Year_Text_int = ADS_Year_Text.getLayoutParams();

                        ADS_Week_Text_int.width = ADS_Week_Text_int.height = Text_Ads_Size;
                        ADS_Month_Text_int.width = ADS_Month_Text_int.height = Text_Ads_Size;
                        ADS_Year_Text_int.width = ADS_Year_Text_int.height = Text_Ads_Size;

                        ADS_Week_Text.setLayoutParams(ADS_Week_Text_int);
                        ADS_Month_Text.setLayoutParams(ADS_Month_Text_int);
                        ADS_Year_Text.setLayoutParams(ADS_Year_Text_int);

                        // All three labels use a 35 × ratio pixel text size, for example 42 px at
                        // ratio 1.21875.
                        ADS_Week_Text.setTextSize(0,Text_Ads_Size_Small);
                        ADS_Month_Text.setTextSize(0,Text_Ads_Size_Small);
                        ADS_Year_Text.setTextSize(0,Text_Ads_Size_Small);

                        ImageView Start_Free_Button = (ImageView) v.findViewById(R.id.Start_Free_Button);
                        TextView Mianqi = (TextView) v.findViewById(R.id.Mianqi);

                        TextView Mianqi_Deal = (TextView) v.findViewById(R.id.Mianqi_Deal);

                        ViewGroup.LayoutParams Start_Free_Button_int = Start_Free_Button.getLayoutParams();
                        ViewGroup.LayoutParams Mianqi_int = Mianqi.getLayoutParams();
                        ViewGroup.LayoutParams Mianqi_Deal_int = Mianqi_Deal.getLayoutParams();

                        ViewGroup.MarginLayoutParams Start_Free_Button_mar = (ViewGroup.MarginLayoutParams)Start_Free_Button.getLayoutParams();
                        ViewGroup.MarginLayoutParams Mianqi_mar = (ViewGroup.MarginLayoutParams)Mianqi.getLayoutParams();
                        ViewGroup.MarginLayoutParams Mianqi_Deal_mar= (ViewGroup.MarginLayoutParams)Mianqi_Deal.getLayoutParams();

                        int Button_Width = (int)(700 * ratio);
                        int Button_Hight = (int)(150 * ratio);
                        int Button_ButtonSpace = (int)(320 * ratio);
                        int Promt_Hight = (int)(485 * ratio);

                        int Small_Text = (int)(60 * ratio);
                        int Big_Text = (int)(90 * ratio);

                        // The start button, the label over it and the note share one width and
                        // height. The button and label share a bottom margin so the label lies on
                        // the button, and the note sits higher at 485.
                        Start_Free_Button_int.width = Mianqi_int.width = Mianqi_Deal_int.width = Button_Width;
                        Start_Free_Button_int.height = Mianqi_int.height = Mianqi_Deal_int.height = Button_Hight;
                        Start_Free_Button_mar.bottomMargin = Mianqi_mar.bottomMargin = Button_ButtonSpace;
                        Mianqi_Deal_mar.bottomMargin = Promt_Hight;

                        Mianqi.setTextSize(0,Big_Text);
                        Mianqi_Deal.setTextSize(0,Small_Text);

                        ImageView ZhuanShi_1 = (ImageView) v.findViewById(R.id.zhuanshi_1);
                        ImageView ZhuanShi_2 = (ImageView) v.findViewById(R.id.zhuanshi_2);
                        ImageView ZhuanShi_3 = (ImageView) v.findViewById(R.id.zhuanshi_3);
                        ImageView ZhuanShi_4 = (ImageView) v.findViewById(R.id.zhuanshi_4);

                        ViewGroup.LayoutParams ZhuanShi_1_int = ZhuanShi_1.getLayoutParams();
                        ViewGroup.LayoutParams ZhuanShi_2_int = ZhuanShi_2.getLayoutParams();
                        ViewGroup.LayoutParams ZhuanShi_3_int = ZhuanShi_3.getLayoutParams();
                        ViewGroup.LayoutParams ZhuanShi_4_int = ZhuanShi_4.getLayoutParams();

                        ViewGroup.MarginLayoutParams ZhuanShi_1_mar= (ViewGroup.MarginLayoutParams)ZhuanShi_1.getLayoutParams();
                        ViewGroup.MarginLayoutParams ZhuanShi_2_mar= (ViewGroup.MarginLayoutParams)ZhuanShi_2.getLayoutParams();
                        ViewGroup.MarginLayoutParams ZhuanShi_3_mar= (ViewGroup.MarginLayoutParams)ZhuanShi_3.getLayoutParams();
                        ViewGroup.MarginLayoutParams ZhuanShi_4_mar= (ViewGroup.MarginLayoutParams)ZhuanShi_4.getLayoutParams();

                        // Four row positions 90 units apart (520, 610, 700, 790), shared by the
                        // four icons and the four text rows below, so each text row lines up with
                        // its icon. At ratio 1.21875 the first two are 633 and 743 px.
                        int ZhuanShi_12_Hight = (int)(520 * ratio);
                        int ZhuanShi_Two_Hight = (int)(610 * ratio);
                        int ZhuanShi_3_Hight = (int)(700 * ratio);
                        int ZhuanShi_4_Hight = (int)(790 * ratio);
                        int ZhuanShi_LeftSpace = (int)(200 * ratio);

                        // The icons are squares whose side, ZhuanShi_Hight, is 60 × ratio.
                        ZhuanShi_1_int.width = ZhuanShi_2_int.width = ZhuanShi_3_int.width = ZhuanShi_4_int.width = ZhuanShi_Hight;
                        ZhuanShi_1_int.height = ZhuanShi_2_int.height = ZhuanShi_3_int.height = ZhuanShi_4_int.height = ZhuanShi_Hight;

                        ZhuanShi_1_mar.topMargin = ZhuanShi_12_Hight;
                        ZhuanShi_2_mar.topMargin = ZhuanShi_Two_Hight;
                        ZhuanShi_3_mar.topMargin = ZhuanShi_3_Hight;
                        ZhuanShi_4_mar.topMargin = ZhuanShi_4_Hight;

                        ZhuanShi_1_mar.leftMargin = ZhuanShi_LeftSpace;
                        ZhuanShi_2_mar.leftMargin = ZhuanShi_LeftSpace;
                        ZhuanShi_3_mar.leftMargin = ZhuanShi_LeftSpace;
                        ZhuanShi_4_mar.leftMargin = ZhuanShi_LeftSpace;

                        TextView UnlockPhoto = (TextView) v.findViewById(R.id.UnlockPhoto);
                        TextView UnlockTip = (TextView) v.findViewById(R.id.UnlockTip);
                        TextView UnlockAds = (TextView) v.findViewById(R.id.UnlockAds);
                        TextView UnlockYouqiTong = (TextView) v.findViewById(R.id.UnlockYouqiTong);

                        ViewGroup.LayoutParams UnlockPhotoInt = UnlockPhoto.getLayoutParams();
                        ViewGroup.LayoutParams UnlockTipInt = UnlockTip.getLayoutParams();
                        ViewGroup.LayoutParams UnlockAdsInt = UnlockAds.getLayoutParams();
                        ViewGroup.LayoutParams UnlockYouqiTongInt = UnlockYouqiTong.getLayoutParams();

                        ViewGroup.MarginLayoutParams UnlockPhotoMar = (ViewGroup.MarginLayoutParams)UnlockPhoto.getLayoutParams();
                        ViewGroup.MarginLayoutParams UnlockTipMar = (ViewGroup.MarginLayoutParams)UnlockTip.getLayoutParams();
                        ViewGroup.MarginLayoutParams UnlockAdsMar = (ViewGroup.MarginLayoutParams)UnlockAds.getLayoutParams();
                        ViewGroup.MarginLayoutParams UnlockYouqiTongMar = (ViewGroup.MarginLayoutParams)UnlockYouqiTong.getLayoutParams();

                        int Unlock_Widht = (int)(1300 * ratio);
                        int Unlock_Left_Space = (int)(300 * ratio);

                        // Each text row is 1300 × ratio wide and Big_Text tall. It starts 300
                        // units from the left, 100 units right of its icon's 200-unit margin.
                        UnlockPhotoInt.width = UnlockTipInt.width = UnlockAdsInt.width = UnlockYouqiTongInt.width = Unlock_Widht;
                        UnlockPhotoInt.height = UnlockTipInt.height = UnlockAdsInt.height = UnlockYouqiTongInt.height = Big_Text;

                        UnlockPhotoMar.leftMargin = UnlockTipMar.leftMargin = UnlockAdsMar.leftMargin = UnlockYouqiTongMar.leftMargin = Unlock_Left_Space;

                        UnlockPhotoMar.topMargin = ZhuanShi_12_Hight;
                        UnlockTipMar.topMargin = ZhuanShi_Two_Hight;
                        UnlockAdsMar.topMargin = ZhuanShi_3_Hight;
                        UnlockYouqiTongMar.topMargin = ZhuanShi_4_Hight;

                        UnlockPhoto.setTextSize(0,Small_Text);
                        UnlockTip.setTextSize(0,Small_Text);
                        UnlockAds.setTextSize(0,Small_Text);
                        UnlockYouqiTong.setTextSize(0,Small_Text);

                        // Loads the typeface from the named asset each time the dialog is bound.
                        // createFromAsset throws if that asset is missing.
                        Typeface face = Typeface.createFromAsset(getContext().getAssets(), a_2.a(""));
                        UnlockPhoto.setTypeface(face);
                        UnlockTip.setTypeface(face);
                        UnlockAds.setTypeface(face);
                        UnlockYouqiTong.setTypeface(face);

                        ImageView Colse_Icon = (ImageView) v.findViewById(R.id.Colse_icon);
                        ViewGroup.LayoutParams Colse_Icon_Int = Colse_Icon.getLayoutParams();
                        ViewGroup.MarginLayoutParams Colse_Icon_Mar = (ViewGroup.MarginLayoutParams)Colse_Icon.getLayoutParams();

                        int Colse_Icon_Size = (int)(66 * ratio);
                        int Colse_Icon_Margin = (int)(20 * ratio);

                        // The close icon is a 66-unit square inset 20 units from the top and left
                        // edges.
                        Colse_Icon_Int.width = Colse_Icon_Int.height = Colse_Icon_Size;

                        Colse_Icon_Mar.topMargin = Colse_Icon_Mar.leftMargin = Colse_Icon_Margin;

                        TextView Zhengce = (TextView) v.findViewById(R.id.zhengce_Deal);
                        TextView yinsi = (TextView) v.findViewById(R.id.yinsi_Deal);

                        ViewGroup.LayoutParams ZhengceInt = Zhengce.getLayoutParams();
                        ViewGroup.LayoutParams yinsiInt = yinsi.getLayoutParams();
                        ViewGroup.MarginLayoutParams ZhengceMar = (ViewGroup.MarginLayoutParams)Zhengce.getLayoutParams();
                        ViewGroup.MarginLayoutParams yinsiMar = (ViewGroup.MarginLayoutParams)yinsi.getLayoutParams();

                        int yinsi_Width = (int)(250 * ratio);
                        int yinsi_Height = (int)(50 * ratio);
                        int yinsi_Space = (int)(30 * ratio);

                        int Zhengce_Size = (int)(25 * ratio);

                        // This view's width reuses the photo size and its height reuses the
                        // 200-unit icon left margin.
                        ZhengceInt.width = Photo_Size;
                        ZhengceInt.height = ZhuanShi_LeftSpace;

                        ZhengceMar.bottomMargin = (int)(100 * ratio);

                        Zhengce.setTextSize(0,Zhengce_Size);

                        yinsiInt.width = yinsi_Width;
                        yinsiInt.height = yinsi_Height;

                        // The bottom margin and the pixel text size both take yinsi_Space (30 ×
                        // ratio).
                        yinsiMar.bottomMargin = yinsi_Space;

                        yinsi.setTextSize(0,yinsi_Space);

                        yinsi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Builds an Intent from an action string and a parsed URI, both
                                // from a_2.a, and starts it with the fragment's startActivity.
                                String url = a_2.a("");
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(a_2.a(""),uri);
                                startActivity(intent);
                                Log.d(a_2.a(""),a_2.a(""));
                            }
                        });

                        ImageView Colse_ICon_View = (ImageView) v.findViewById(R.id.Colse_icon);
                        // Closing re-runs the billing check when billing is ready. If
                        // unlockVisible ends up true, it then puts a new IndicatorViewPager and
                        // TabPagerAdapter over the same pager before dismissing. When billing is
                        // not ready, unlockVisible keeps its earlier value.
                        Colse_ICon_View.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (billingReady)
                                    refreshUnlockView(skuList);
                                if (unlockVisible) {
                                    final ViewPager viewPager = (ViewPager) v1(R.id.fragment_tabmain_viewPager);
                                    // force reload viewPager for viewPager
                                    viewPager.setOffscreenPageLimit(4);
                                    // The new adapter's pages rebuild from the current tabTitles,
                                    // so the page fragments are recreated.
                                    indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
                                    inflater = LayoutInflater.from(w1());
                                    indicatorViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
                                }
                                dialog.doDismiss();
                            }
                        });

                        // Each card click follows the same pattern: show that plan's photo, swap
                        // the card1 drawable onto the chosen card and card2 onto the others, and
                        // enlarge the chosen card and label. The other two shrink from 1.3 to 1,
                        // starting at 1.3 even if they were already at normal size. The chosen
                        // label turns white and the others black, and selectedSku is set to the
                        // matching skuList index.
                        ADS_Week.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Photo_Week.setVisibility(View.VISIBLE);
                                Photo_Month.setVisibility(View.GONE);
                                Photo_Year.setVisibility(View.GONE);

                                // The note under the start button is shown only while the week
                                // plan is selected; the month and year handlers hide it.
                                Mianqi_Deal.setVisibility(View.VISIBLE);
                                ADS_Week.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.card1));
                                ADS_Month.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.card2));
                                ADS_Year.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.card2));

                                ObjectAnimator sX1 = ObjectAnimator.ofFloat(ADS_Week, a_2.a(""), 1f, 1.3f);
                                ObjectAnimator sY1 = ObjectAnimator.ofFloat(ADS_Week, a_2.a(""), 1f, 1.3f);
                                AnimatorSet SBig1 =new AnimatorSet();
                                SBig1.play(sX1).with(sY1);
                                SBig1.setDuration(200);
                                SBig1.start();

                                ObjectAnimator sX2 = ObjectAnimator.ofFloat(ADS_Week_Text, a_2.a(""), 1f, 1.3f);
                                ObjectAnimator sY2 = ObjectAnimator.ofFloat(ADS_Week_Text, a_2.a(""), 1f, 1.3f);
                                AnimatorSet SBig2 =new AnimatorSet();
                                SBig2.play(sX2).with(sY2);
                                SBig2.setDuration(200);
                                SBig2.start();

                                ObjectAnimator sX3 = ObjectAnimator.ofFloat(ADS_Month, a_2.a(""), 1.3f, 1f);
                                ObjectAnimator sY3 = ObjectAnimator.ofFloat(ADS_Month, a_2.a(""), 1.3f, 1f);
                                AnimatorSet SSmall3 =new AnimatorSet();
                                SSmall3.play(sX3).with(sY3);
                                SSmall3.setDuration(200);
                                SSmall3.start();

                                ObjectAnimator sX4 = ObjectAnimator.ofFloat(ADS_Month_Text, a_2.a(""), 1.3f, 1f);
                                ObjectAnimator sY4 = ObjectAnimator.ofFloat(ADS_Month_Text, a_2.a(""), 1.3f, 1f);
                                AnimatorSet SSmall4 =new AnimatorSet();
                                SSmall4.play(sX4).with(sY4);
                                SSmall4.setDuration(200);
                                SSmall4.start();


                                ObjectAnimator sX5 = ObjectAnimator.ofFloat(ADS_Year, a_2.a(""), 1.3f, 1f);
                                ObjectAnimator sY5 = ObjectAnimator.ofFloat(ADS_Year, a_2.a(""), 1.3f, 1f);
                                AnimatorSet SSmall5 =new AnimatorSet();
                                SSmall5.play(sX5).with(sY5);
                                SSmall5.setDuration(200);
                                SSmall5.start();

                                ObjectAnimator sX6 = ObjectAnimator.ofFloat(ADS_Year_Text, a_2.a(""), 1.3f, 1f);
                                ObjectAnimator sY6 = ObjectAnimator.ofFloat(ADS_Year_Text, a_2.a(""), 1.3f, 1f);
                                AnimatorSet SSmall6 =new AnimatorSet();
                                SSmall6.play(sX6).with(sY6);
                                SSmall6.setDuration(200);
                                SSmall6.start();

                                ADS_Week_Text.setTextColor(getContext().getResources().getColor(R.color.white));
                                ADS_Year_Text.setTextColor(getContext().getResources().getColor(R.color.black));
                                ADS_Month_Text.setTextColor(getContext().getResources().getColor(R.color.black));

                                // Week maps to index 0 of skuList.
                                selectedSku = skuList.get(0);
                            }
                        });


                        ADS_Month.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Photo_Week.setVisibility(View.GONE);
                                Photo_Month.setVisibility(View.VISIBLE);
                                Photo_Year.setVisibility(View.GONE);

                                // The month handler hides the note that the week handler shows.
                                Mianqi_Deal.setVisibility(View.GONE);
                                ADS_Month.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.card1));
                                ADS_Week.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.card2));
                                ADS_Year.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.card2));

                                ObjectAnimator sX1 = ObjectAnimator.ofFloat(ADS_Month, a_2.a(""), 1f, 1.3f);
                                ObjectAnimator sY1 = ObjectAnimator.ofFloat(ADS_Month, a_2.a(""), 1f, 1.3f);
                                AnimatorSet SBig1 =new AnimatorSet();
                                SBig1.play(sX1).with(sY1);
                                SBig1.setDuration(200);
                                SBig1.start();

                                ObjectAnimator sX2 = ObjectAnimator.ofFloat(ADS_Month_Text, a_2.a(""), 1f, 1.3f);
                                ObjectAnimator sY2 = ObjectAnimator.ofFloat(ADS_Month_Text, a_2.a(""), 1f, 1.3f);
                                AnimatorSet SBig2 =new AnimatorSet();
                                SBig2.play(sX2).with(sY2);
                                SBig2.setDuration(200);
                                SBig2.start();

                                ObjectAnimator sX3 = ObjectAnimator.ofFloat(ADS_Week, a_2.a(""), 1.3f, 1f);
                                ObjectAnimator sY3 = ObjectAnimator.ofFloat(ADS_Week, a_2.a(""), 1.3f, 1f);
                                AnimatorSet SSmall3 =new AnimatorSet();
                                SSmall3.play(sX3).with(sY3);
                                SSmall3.setDuration(200);
                                SSmall3.start();

                                ObjectAnimator sX4 = ObjectAnimator.ofFloat(ADS_Week_Text, a_2.a(""), 1.3f, 1f);
                                ObjectAnimator sY4 = ObjectAnimator.ofFloat(ADS_Week_Text, a_2.a(""), 1.3f, 1f);
                                AnimatorSet SSmall4 =new AnimatorSet();
                                SSmall4.play(sX4).with(sY4);
                                SSmall4.setDuration(200);
                                SSmall4.start();



                                ObjectAnimator sX5 = ObjectAnimator.ofFloat(ADS_Year, a_2.a(""), 1.3f, 1f);
                                ObjectAnimator sY5 = ObjectAnimator.ofFloat(ADS_Year, a_2.a(""), 1.3f, 1f);
                                AnimatorSet SSmall5 =new AnimatorSet();
                                SSmall5.play(sX5).with(sY5);
                                SSmall5.setDuration(200);
                                SSmall5.start();

                                ObjectAnimator sX6 = ObjectAnimator.ofFloat(ADS_Year_Text, a_2.a(""), 1.3f, 1f);
                                ObjectAnimator sY6 = ObjectAnimator.ofFloat(ADS_Year_Text, a_2.a(""), 1.3f, 1f);
                                AnimatorSet SSmall6 =new AnimatorSet();
                                SSmall6.play(sX6).with(sY6);
                                SSmall6.setDuration(200);
                                SSmall6.start();

                                ADS_Month_Text.setTextColor(getContext().getResources().getColor(R.color.white));
                                ADS_Week_Text.setTextColor(getContext().getResources().getColor(R.color.black));
                                ADS_Year_Text.setTextColor(getContext().getResources().getColor(R.color.black));

                                // Month maps to index 1 of skuList.
                                selectedSku = skuList.get(1);
                            }
                        });

                        ADS_Year.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Photo_Week.setVisibility(View.GONE);
                                Photo_Month.setVisibility(View.GONE);
                                Photo_Year.setVisibility(View.VISIBLE);

                                Mianqi_Deal.setVisibility(View.GONE);
                                ADS_Year.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.card1));
                                ADS_Month.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.card2));
                                ADS_Week.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.card2));

                                ObjectAnimator sX1 = ObjectAnimator.ofFloat(ADS_Year, a_2.a(""), 1f, 1.3f);
                                ObjectAnimator sY1 = ObjectAnimator.ofFloat(ADS_Year, a_2.a(""), 1f, 1.3f);
                                AnimatorSet SBig1 =new AnimatorSet();
                                SBig1.play(sX1).with(sY1);
                                SBig1.setDuration(200);
                                SBig1.start();

                                ObjectAnimator sX2 = ObjectAnimator.ofFloat(ADS_Year_Text, a_2.a(""), 1f, 1.3f);
                                ObjectAnimator sY2 = ObjectAnimator.ofFloat(ADS_Year_Text, a_2.a(""), 1f, 1.3f);
                                AnimatorSet SBig2 =new AnimatorSet();
                                SBig2.play(sX2).with(sY2);
                                SBig2.setDuration(200);
                                SBig2.start();

                                ObjectAnimator sX3 = ObjectAnimator.ofFloat(ADS_Month, a_2.a(""), 1.3f, 1f);
                                ObjectAnimator sY3 = ObjectAnimator.ofFloat(ADS_Month, a_2.a(""), 1.3f, 1f);
                                AnimatorSet SSmall3 =new AnimatorSet();
                                SSmall3.play(sX3).with(sY3);
                                SSmall3.setDuration(200);
                                SSmall3.start();

                                ObjectAnimator sX4 = ObjectAnimator.ofFloat(ADS_Month_Text, a_2.a(""), 1.3f, 1f);
                                ObjectAnimator sY4 = ObjectAnimator.ofFloat(ADS_Month_Text, a_2.a(""), 1.3f, 1f);
                                AnimatorSet SSmall4 =new AnimatorSet();
                                SSmall4.play(sX4).with(sY4);
                                SSmall4.setDuration(200);
                                SSmall4.start();

                                ObjectAnimator sX5 = ObjectAnimator.ofFloat(ADS_Week, a_2.a(""), 1.3f, 1f);
                                ObjectAnimator sY5 = ObjectAnimator.ofFloat(ADS_Week, a_2.a(""), 1.3f, 1f);
                                AnimatorSet SSmall5 =new AnimatorSet();
                                SSmall5.play(sX5).with(sY5);
                                SSmall5.setDuration(200);
                                SSmall5.start();

                                ObjectAnimator sX6 = ObjectAnimator.ofFloat(ADS_Week_Text, a_2.a(""), 1.3f, 1f);
                                ObjectAnimator sY6 = ObjectAnimator.ofFloat(ADS_Week_Text, a_2.a(""), 1.3f, 1f);
                                AnimatorSet SSmall6 =new AnimatorSet();
                                SSmall6.play(sX6).with(sY6);
                                SSmall6.setDuration(200);
                                SSmall6.start();

                                ADS_Year_Text.setTextColor(getContext().getResources().getColor(R.color.white));
                                ADS_Month_Text.setTextColor(getContext().getResources().getColor(R.color.black));
                                ADS_Week_Text.setTextColor(getContext().getResources().getColor(R.color.black));

                                // Year maps to index 2 of skuList.
                                selectedSku = skuList.get(2);
                            }
                        });

                        // Hands the activity and whatever selectedSku holds at tap time to
                        // billingProcessor.D. If no card was tapped, that is the value C1
                        // assigned.
                        Start_Free_Button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.d(a_2.a(""), a_2.a("") +
                                        selectedSku);
                                billingProcessor.D(getActivity(), selectedSku);
                            }
                        });

                    }
                });
        // setCancelable(false) leaves the close icon's handler as the only path that dismisses the
        // dialog, so its refresh and rebuild run on every close.
        dialog.setAlign(BaseDialog.ALIGN.DEFAULT);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Masks the size bits of screenLayout and compares them with LARGE, so large and xlarge
     * devices return true and small and normal ones return false.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Outline providers and setClipToOutline need API 21. The outline is recomputed from the
     * view's current width and height each time it is requested, so later resizes keep the rounded
     * corners.
     */
    @TargetApi(21)
    private void roundViewCorners(View view, final int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

}
