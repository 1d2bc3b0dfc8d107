/*
 * Keeps the created Application in a static field and, on a new thread, copies the document at the
 * URL in resource online_data into the private file online_data.json.
 */
package premium.photo.studio;

import android.app.Application;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class MainApplication extends Application {

    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void loadOnlineData() {
        new Thread(() -> {
            // Every error is swallowed; the output opens only after the connection succeeds, so a
            // failed connection leaves an older copy as it was.
            try (InputStream in = new URL(getString(R.string.online_data)).openStream();
                 OutputStream out = openFileOutput("online_data.json", MODE_PRIVATE)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (Exception e) {
            }
        }).start();
    }
}
