/*
 * Decodes the image behind a content Uri into a Bitmap, closing the stream afterwards.
 */
package premium.photo.studio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class FunctionUtils {

    public static Bitmap getBitmap(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A missing or unreadable source gives null, as does data that is not an image.
            return null;
        }
    }
}
