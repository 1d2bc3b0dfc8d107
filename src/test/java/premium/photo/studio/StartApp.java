/*
 * Walks the app's chain of screens: from the launch intent, it builds each started activity
 * through Robolectric and follows the next one it starts, until one starts none.
 */
package premium.photo.studio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** mvn test -Dtest=StartApp starts the app as a launcher does and prints the activity in front. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static Activity open(Intent intent) throws Exception {
        // The intent must name its component explicitly; a class that is not an Activity throws
        // ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity front = null;
        while (intent != null) {
            front = open(intent);
            // Three seconds lets delayed starts, such as a timed splash, fire before the check.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // getNextStartedActivity consumes the intent; null ends the loop.
            intent = shadowOf(front).getNextStartedActivity();
        }
        System.out.println("Activity in front: " + front.getClass().getName());
    }
}
