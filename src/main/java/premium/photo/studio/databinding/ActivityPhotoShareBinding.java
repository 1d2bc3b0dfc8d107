/*
 * Typed handles to the share screen's photo view, share text field and ad banner, each found once
 * by id under the root view.
 */
package premium.photo.studio.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import premium.photo.studio.R;

public class ActivityPhotoShareBinding extends LayoutBinding {

    public final ImageView ivPhoto = find(R.id.ivPhoto);
    public final EditText editTextContentShare = find(R.id.editTextContentShare);
    public final AdView adView = find(R.id.adView);

    public ActivityPhotoShareBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
