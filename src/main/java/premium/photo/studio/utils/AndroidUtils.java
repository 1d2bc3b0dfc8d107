/*
 * Opens a URL in whichever app handles ACTION_VIEW for it; with none, startActivity throws.
 */
package premium.photo.studio.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AndroidUtils {

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
