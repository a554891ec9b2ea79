/*
 * Checks the splash timing. The main looper is idled until 2900 ms after the splash was created,
 * and at that point nothing has been started and the splash is still open. After 200 ms more,
 * TabMainActivity has been started and the splash is finishing, so the splash timer fires between
 * 2900 and 3100 ms.
 */
package oil.painting.color.by.number;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import oil.painting.color.by.number.ads.MyApplication;
import oil.painting.color.by.number.tabmain.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensTheMainScreenWhenItsTimeIsUp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        long opened = SystemClock.uptimeMillis();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();

        // setup() runs the splash text's animation, which moves the clock on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900 - (SystemClock.uptimeMillis() - opened)));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
