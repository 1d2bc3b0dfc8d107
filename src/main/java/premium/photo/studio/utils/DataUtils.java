/*
 * Lists sticker group names from the assets folder stickers, keeping first-seen order.
 */
package premium.photo.studio.utils;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public class DataUtils {

    public static ArrayList<String> loadListStickers(Context context) {
        // The set merges duplicates: circles and circles/a.png both give circles. An IOException
        // from list leaves the result empty.
        LinkedHashSet<String> groups = new LinkedHashSet<>();
        try {
            // The groups are the folders; Robolectric lists their files too, as "group/file".
            for (String name : context.getAssets().list("stickers")) groups.add(name.split("/")[0]);
        } catch (IOException e) {
        }
        return new ArrayList<>(groups);
    }
}
