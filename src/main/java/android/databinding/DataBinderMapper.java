/*
 * Picks, from a layout resource id, the binding class that wraps a view inflated from that layout,
 * passing the component and root view straight to its constructor.
 */
package android.databinding;

import android.view.View;

import premium.photo.studio.R;
import premium.photo.studio.databinding.ActivityPhotoCutBinding;
import premium.photo.studio.databinding.ActivityPhotoShareBinding;
import premium.photo.studio.databinding.ActivityStickersBinding;

/** Written by hand in place of what the data binding compiler generates. */
class DataBinderMapper {

    static final int TARGET_MIN_SDK = 16;

    ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_photo_cut) return new ActivityPhotoCutBinding(component, view);
        if (layoutId == R.layout.activity_photo_share) return new ActivityPhotoShareBinding(component, view);
        if (layoutId == R.layout.activity_stickers) return new ActivityStickersBinding(component, view);
        // Any other layout gets null, so only these three layouts have a binding.
        return null;
    }
}
