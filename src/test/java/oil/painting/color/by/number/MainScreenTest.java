/*
 * Drives TabMainActivity with an ActivityController that is created and started in the field
 * initializers, so each test gets a new screen. The tests check that the four-tab indicator
 * switches the ViewPager, that the banner advances while the screen is started and holds still
 * after stop, and that destroying the screen ends the NetworkDispatcher threads started by the
 * More apps page. The thread set is captured before the activity is built, so the last test can
 * tell new dispatcher threads from ones that already existed.
 */
package oil.painting.color.by.number;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkDispatcher;

import oil.painting.color.by.number.gallery.GalleryFragment2;
import oil.painting.color.by.number.tabmain.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The first tab's page (the category tabs) stops on a hidden colour string once it is shown, so the screen is
// only started here (its pages are created but not yet shown), as Android has it before onResume.
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Fields initialize in textual order, so this snapshot is taken before the activity below
     * starts any threads.
     */
    private final Set<Thread> threadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());
    private final ActivityController<TabMainActivity> controller =
            Robolectric.buildActivity(TabMainActivity.class).create().start();
    private final TabMainActivity activity = controller.get();

    @Test
    public void fourTabsAndATapSwitchesThePage() {
        ViewGroup tabs = activity.findViewById(R.id.tabmain_indicator);
        ViewPager pages = activity.findViewById(R.id.tabmain_viewPager);
        assertEquals(4, tabs.getChildCount());
        assertEquals(0, pages.getCurrentItem());
        assertTrue(tabs.getChildAt(0).isSelected());

        // Tapping the fourth tab moves both the pager and the selected state, and the first tab
        // loses its selection.
        tabs.getChildAt(3).performClick();
        assertEquals(3, pages.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        controller.resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        // The loop keeps the last fragment whose user-visible hint is set, which is the page being
        // shown.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                shown = page;
            }
        }
        assertTrue(shown instanceof GalleryFragment2);
        assertTrue(shown.getView().findViewById(R.id.myrecyclerview).isShown());

        // laid out in the window: the page has room and the tab bar can be seen and tapped
        int[] tabsAt = new int[2];
        tabs.getLocationInWindow(tabsAt);
        assertTrue(shown.getView().getHeight() > 0);
        assertTrue(tabs.getHeight() > 0);
        // The tab bar's bottom edge must lie within the window's decor view, so the bar is not
        // pushed off screen.
        assertTrue(tabsAt[1] + tabs.getHeight() <= activity.getWindow().getDecorView().getHeight());
    }

    @Test
    public void bannerPlaysWhileTheScreenIsStartedOnly() {
        ViewPager banner = activity.findViewById(R.id.banner_viewPager);
        assertEquals(0, banner.getCurrentItem());
        // The banner steps every 2500 ms and after two steps is back at page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(1, banner.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(0, banner.getCurrentItem());

        controller.stop();
        // After stop, two full periods pass with no step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(0, banner.getCurrentItem());
    }

    @Test
    public void closingTheScreenEndsTheRequestThreadsOfItsMoreAppsPage() throws InterruptedException {
        ViewGroup tabs = activity.findViewById(R.id.tabmain_indicator);
        // Opening the fourth tab and resuming shows the More apps page, which sends its request.
        tabs.getChildAt(3).performClick();
        controller.resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // the More apps page has asked for its list
        List<Thread> dispatchers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Dispatcher threads that existed before this test's activity are left out, so only
            // this screen's threads are checked.
            if (thread instanceof NetworkDispatcher && !threadsBefore.contains(thread)) {
                dispatchers.add(thread);
            }
        }
        assertFalse(dispatchers.isEmpty());

        controller.pause().stop().destroy();
        for (Thread dispatcher : dispatchers) {
            // The two-second timeout makes a thread that keeps running fail the assertion instead
            // of hanging the test.
            dispatcher.join(2000);
            assertFalse(dispatcher.isAlive());
        }
    }
}
