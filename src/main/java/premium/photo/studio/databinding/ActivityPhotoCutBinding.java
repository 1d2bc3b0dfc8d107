/*
 * Typed handles to the photo cut screen's views, each looked up once by id when the binding is
 * built.
 */
package premium.photo.studio.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;

import premium.photo.studio.R;
import premium.photo.studio.views.ImageModifierView;

public class ActivityPhotoCutBinding extends LayoutBinding {

    /**
     * Field initializers run after the LayoutBinding constructor has set the root, so find can
     * search it; an absent id gives null, and a view of another type throws ClassCastException
     * here.
     */
    public final ImageModifierView ivImageModifier = find(R.id.ivImageModifier);
    public final View toolChangePhoto = find(R.id.toolChangePhoto);
    public final View toolReset = find(R.id.toolReset);
    public final Button AviaryAppCompatButtonDone = find(R.id.AviaryAppCompatButtonDone);
    public final CheckBox checkBoxNoneCrop = find(R.id.checkBoxNoneCrop);
    public final View viewToolFeather = find(R.id.viewToolFeather);
    public final SeekBar seekBarAlpha = find(R.id.seekBarAlpha);
    public final LinearLayout llRootCrop = find(R.id.llRootCrop);
    public final AdView adView = find(R.id.adView);

    public ActivityPhotoCutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
