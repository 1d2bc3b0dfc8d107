/*
 * Typed handles to the stickers screen's tab container and ad banner, found by id when the binding
 * is built.
 */
package premium.photo.studio.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import premium.photo.studio.R;

public class ActivityStickersBinding extends LayoutBinding {

    public final FrameLayout tab = find(R.id.tab);
    public final AdView adView = find(R.id.adView);

    public ActivityStickersBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
