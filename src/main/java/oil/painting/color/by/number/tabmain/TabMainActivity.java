/*
 * Hosts the main screen: a four-tab pager whose pages are fragments built by TabPagerAdapter, a
 * two-image banner above it fed by bannerAdapter, and an options menu entry that starts another
 * activity. onCreate wires these in order, starts Google Mobile Ads and an app open ad when a
 * stored flag is false, resets two stored preferences, asks for permissions if one is not granted
 * and, when a stored counter is 2 or more, runs the RateThisApp prompt and zeroes the counter.
 * onStart and onStop each make one call on the banner player, which relies on onCreate having
 * created it first.
 */
package oil.painting.color.by.number.tabmain;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.kobakei.ratethisapp.RateThisApp;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;

import common.text.decoder.StringDecoder;
import oil.painting.color.by.number.R;
import oil.painting.color.by.number.gallery.GalleryFragment;
import oil.painting.color.by.number.gallery.GalleryFragment2;
import oil.painting.color.by.number.gallery.GalleryFragment3;
import oil.painting.color.by.number.storage.SettingsStore;

/**
 * TabMainActivity
 */
public class TabMainActivity extends AppCompatActivity{
    /**
     * TabHelper
     */
    private IndicatorViewPager tabHelper;

    private FixedIndicatorView tabIndicator;
    /**
     * Created in onCreate and used again in onStart and onStop; Android runs onCreate before
     * onStart, so it is set by then.
     */
    private com.shizhefei.view.indicator.a_2 bannerPlayer;
    private AppOpenAd.AppOpenAdLoadCallback openAdLoadCallback;

    static {
        // decoded value is not used
        StringDecoder.decode("");
    }

    /**
     * Both entries are requested together when the single permission checked in onCreate is not
     * granted.
     */
    private static String[] permissions = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
    };

    /**
     * Banner images in display order; bannerAdapter reports their count, so adding a drawable here
     * adds a page.
     */
    private int[] pageImages = {R.drawable.iphone_page1,R.drawable.iphone_page2 };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabmain);

        // One SettingsStore serves both the ad flag here and the rating counter at the end of
        // onCreate.
        SettingsStore settingsStore=new SettingsStore(this);
        Boolean purchaseBeforeVersion1_2_0 = Boolean.valueOf(settingsStore.getBoolean(StringDecoder.decode("")));

        if (!purchaseBeforeVersion1_2_0){
            // initialize Google Mobile Ads
            initMobileAds();
        }
        // init tabMain
        SViewPager tabView = (SViewPager) findViewById(R.id.tabmain_viewPager);
        tabIndicator = (FixedIndicatorView) findViewById(R.id.tabmain_indicator);
        // set tab color
        com.shizhefei.view.indicator.f.a_2 transitionTextListener = new com.shizhefei.view.indicator.f.a_2();
        // Arguments are ARGB ints: Color.RED and 0xff888888, a fully opaque grey.
        transitionTextListener.c(Color.RED, 0xff888888);
        tabIndicator.setOnTransitionListener(transitionTextListener);
        tabHelper = new IndicatorViewPager(tabIndicator, tabView);
        tabHelper.e(new TabPagerAdapter(getSupportFragmentManager()));
        // Swiping between tabs is turned off; with four tabs, an offscreen limit of 3 keeps every
        // other page alive, so a built fragment is not destroyed when the user switches tabs.
        tabView.setCanScroll(false);
        tabView.setOffscreenPageLimit(3);

        // initialize last fragmentID
        SharedPreferences lastFragmentID = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
        // These writes run on every launch, so the stored string and the int below never carry
        // over from an earlier session; apply() saves asynchronously.
        SharedPreferences.Editor lastfragmeditor = lastFragmentID.edit();
        lastfragmeditor.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        lastfragmeditor.apply();
        // initialize last SelectedPaintID
        SharedPreferences lastPaint = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
        lastPaint.edit().putInt(StringDecoder.decode(""), 0).apply();
        lastfragmeditor.apply();

        // init banner
        ViewPager mBannerViewPager = (ViewPager) findViewById(R.id.banner_viewPager);
        com.shizhefei.view.indicator.c_2 mBannerPageIndicator = (com.shizhefei.view.indicator.c_2) findViewById(R.id.banner_indicator);
        mBannerPageIndicator.setScrollBar(new com.shizhefei.view.indicator.e.a_2(getApplicationContext(), Color.WHITE, 0, com.shizhefei.view.indicator.e.b_2.a_2.g));
        // scale banner high
        double scale=(double) com.blankj.utilcode.util.ScreenUtils.getScreenWidth() /1080;
        ViewGroup.LayoutParams bannerLP = mBannerViewPager.getLayoutParams();
        // Banner height is 260 reference pixels scaled by width / 1080; on a 720-pixel-wide screen
        // that is 173 pixels.
        int bannerHeight=(int) (260*scale);
        bannerLP.height = bannerHeight;
        mBannerViewPager.setLayoutParams(bannerLP);
        // With two banner images, a limit of 2 keeps both pages built.
        mBannerViewPager.setOffscreenPageLimit(2);

        int time = 2500;
        // bannerAdapter is assigned by a field initializer, which runs when the activity object is
        // constructed, before onCreate, so it is non-null here.
        bannerPlayer = new com.shizhefei.view.indicator.a_2(mBannerPageIndicator, mBannerViewPager, false);
        bannerPlayer.e(bannerAdapter);
        bannerPlayer.k(time);
        // request permission

        try {
            // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when granted, so
            // any other value triggers the request with request code 1; an exception here is only
            // printed, and onCreate carries on.
            if ((androidx.core.content.ContextCompat.checkSelfPermission(this, StringDecoder.decode(""))) != 0) {
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int total = settingsStore.getInt(StringDecoder.decode(""));
        // The rating prompt runs only at 2 or more; the counter is written back as 0 afterwards,
        // so later launches skip this block until the stored value is 2 or more again.
        if (total >= 2) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + total);
            RateThisApp.init(new RateThisApp.Config(0, 2));
            RateThisApp.onCreate(this);
            RateThisApp.showRateDialogIfNeeded(this);

            // reset the counter
            settingsStore.putInt2(StringDecoder.decode(""), 0);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + 0);
        }

    }

    // Initialize ads
    private void initMobileAds(){
        // The initialization listener is empty, and loadOpenAd runs straight after this call
        // rather than from the listener.
        MobileAds.a(this, initializationStatus -> {});

        loadOpenAd();

    }
    private void loadOpenAd(){
        // The load callback shows the ad over this activity as soon as it arrives; a failed load
        // is ignored, with no retry.
        openAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called
             * when
             * ad
             * fails
             * to
             * load.
             */
            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError adError) {

            }

            /**
             * Called
             * when
             * an
             * app open
             * ad
             * has
             * loaded
             * and
             * is
             * ready
             * to
             * be
             * shown.
             */
            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                appOpenAd.show(TabMainActivity.this,
                        new FullScreenContentCallback(){
                            @Override
                            public void a() {
                                super.a();
                            }

                            @Override
                            public void c() {
                                super.c();
                            }
                        });
            }
        };
        // The ad unit id is read from the admob_openads_id string resource, so switching units
        // needs no code change.
        AppOpenAd.load(
                this,
                getString(R.string.admob_openads_id),
                new AdRequest.Builder().d(), 1,
                openAdLoadCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_customize, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.actionCustomize) {
            // Only actionCustomize is handled here: it opens an Intent built from a decoded action
            // and URI and returns true to mark the item consumed, while other items go to the
            // superclass; startActivity throws ActivityNotFoundException if nothing on the device
            // handles the Intent.
            Uri uri = Uri.parse(StringDecoder.decode(""));
            final Intent designYourPaint = new Intent(StringDecoder.decode(""), uri);
            startActivity(designYourPaint);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart is matched by one onStop, so this call and the one in onStop alternate.
        bannerPlayer.m();
    }

    @Override
    protected void onStop() {
        super.onStop();
        bannerPlayer.n();
    }

    /**
     * Supplies the four main tabs: c() gives the count from tabTitles, g builds each page's
     * fragment, and j builds each tab's label view; tabTitles and tabIcons are indexed by the same
     * position, so they must stay the same length.
     */
    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] tabTitles = new String[]{
                StringDecoder.decode(""),StringDecoder.decode(""),
                StringDecoder.decode(""),StringDecoder.decode("")};
        // tab icons
        private int[] tabIcons = new int[]{
                R.drawable.maintab_1_selector,
                R.drawable.maintab_2_selector,
                R.drawable.maintab_3_selector,
                R.drawable.maintab_4_selector,
        };

        private LayoutInflater inflater;

        /**
         * Constructs a new instance with the given fragment manager.
         *
         * @param fragmentManager
         *         The fragment manager that will interact with this adapter.
         */
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int c() {
            return tabTitles.length;
        }
        @Override
        public Fragment g(int position) {
            // create a new fragment
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + position);
            // A plain Fragment is what comes back for any position other than 0 to 3.
            Fragment fragment = new Fragment();
            // switch position to create correspond fragments
            if (position == 0) {
                // Position 0 is the only page given arguments: its tab title and its own position.
                fragment = new TabMainFragment();
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), tabTitles[position]);
                // get current page number
                bundle.putInt(StringDecoder.decode(""), position);

                fragment.setArguments(bundle);
            } else if (position == 1) {
                fragment = new GalleryFragment();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
            } else if (position == 2) {
                // Positions 2 and 3 map to GalleryFragment3 and GalleryFragment2 in that order,
                // not by their number.
                fragment = new GalleryFragment3();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
            } else if (position == 3) {
                fragment = new GalleryFragment2();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
            }
            return fragment;
        }

        @Override
        public View j(int position, View cachedView, ViewGroup container) {
            // cachedView is reused when one is passed back; both it and the inflated root of
            // tab_main must be TextViews or the cast throws ClassCastException, and attachToRoot
            // false leaves adding the view to the caller.
            TextView tab = (TextView) cachedView;
            if (tab == null) {
                tab = (TextView) inflater.inflate(R.layout.tab_main, container, false);
            }
            // Text and top icon are set on every call, since a reused view still shows the
            // previous tab's values.
            tab.setText(tabTitles[position]);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[position], 0, 0);
            return tab;
        }
    }

    /**
     * Banner pages, one per entry in pageImages; k builds the image view for a page and l returns
     * a blank view.
     */
    private IndicatorViewPager.IndicatorViewPagerAdapter bannerAdapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {

        @Override
        public int c() {
            return pageImages.length;
        }

        @Override
        public View k(int position, View convertView, ViewGroup container) {
            ImageView imageView = (ImageView) convertView;
            if (convertView == null) {
                imageView = new ImageView(getApplicationContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Scale type and image are reset each time because a recycled view may still show
            // another position's image; CENTER_CROP fills the page and crops the overflow.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(pageImages[position]);
            return imageView;
        }

        @Override
        public View l(int position, View convertView, ViewGroup container) {
            // A blank View, created once and reused whenever convertView is passed back.
            if (convertView == null) {
                convertView = new View(container.getContext());
            }
            return convertView;
        }

    };


}
