package oil.painting.color.by.number;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric the way Android opens it: the manifest's application, its content providers,
 * then the MAIN/LAUNCHER activity, following each activity it starts while the main looper runs (so the splash's
 * timer fires). Prints which screen shows, or the exception that ends it. Not part of the test suite (no Test
 * suffix); run it with: mvn -q test -Dtest=AppLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    @Test
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                app.getPackageName() + ".lifecycle-process");
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            while (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> screen =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("opening: " + screen.getName());
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                System.out.println("screen shows: " + screen.getName());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                intent = shadowOf(app).getNextStartedActivity();
                System.out.println(activity.isFinishing() ? "  it finished" : "  it stays open");
            }
            System.out.println("no further screen was started");
        } catch (Throwable e) {
            System.out.println("ended by: " + e);
            for (StackTraceElement element : e.getStackTrace()) {
                if (element.getClassName().startsWith(getClass().getPackage().getName())) {
                    System.out.println("  at " + element);
                }
            }
        }
    }
}
