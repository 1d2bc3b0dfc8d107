/*
 * One eagerly built instance whose public fields carry a bitmap, a number and an activity between
 * screens, with no synchronization.
 */
package premium.photo.studio.utils;

import android.app.Activity;
import android.graphics.Bitmap;

public class SingletonUtils {

    private static final SingletonUtils instance = new SingletonUtils();

    public Bitmap selectedBitmap;
    public int photoSourceWaiting;
    public Activity temporaryActivity;

    public static SingletonUtils getInstance() {
        return instance;
    }
}
