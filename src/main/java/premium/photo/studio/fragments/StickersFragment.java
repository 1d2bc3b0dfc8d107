/*
 * Shows the sticker images of one group as a four-column grid, decoding every file under assets
 * folder stickers/<group> into its own ImageView.
 */
package premium.photo.studio.fragments;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class StickersFragment extends Fragment {

    public static StickersFragment newInstance(String group) {
        Bundle args = new Bundle();
        // Kept in the arguments so the group survives the system recreating the fragment.
        args.putString("group", group);
        StickersFragment fragment = new StickersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(4);
        String folder = "stickers/" + getArguments().getString("group");
        try {
            // An IOException from listing or opening stops the loop, keeping the stickers added so
            // far; a file that is not an image decodes to null and leaves an empty ImageView.
            for (String sticker : getContext().getAssets().list(folder)) {
                ImageView image = new ImageView(getContext());
                try (InputStream in = getContext().getAssets().open(folder + "/" + sticker)) {
                    image.setImageBitmap(BitmapFactory.decodeStream(in));
                }
                grid.addView(image);
            }
        } catch (IOException e) {
        }
        return grid;
    }
}
