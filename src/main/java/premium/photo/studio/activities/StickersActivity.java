/*
 * Builds a tabbed pager of stickers from the list returned by DataUtils.loadListStickers, with the
 * StickersFragmentPagerAdapter supplying a page for each list entry. The indicator layout is
 * inflated into the tab container before its ViewPager and SmartTabLayout are looked up, and the
 * tab strip is then bound to the pager. A banner ad is requested and shown only after it loads.
 */
package premium.photo.studio.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

import premium.photo.studio.R;
import premium.photo.studio.adapters.StickersFragmentPagerAdapter;
import premium.photo.studio.databinding.ActivityStickersBinding;
import premium.photo.studio.utils.DataUtils;

public class StickersActivity extends AppCompatActivity {

    /*Data Binding*/
    private ActivityStickersBinding binding;
    /*Data Binding*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stickers);

        LayoutInflater pagerInflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and added by hand on the next line; it must be attached
        // before the findViewById calls below, which look for views inside it.
        View pagerView = pagerInflater.inflate(R.layout.indicator, binding.tab, false);
        binding.tab.addView(pagerView);

        ViewPager viewPager = findViewById(R.id.viewpager);
        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagertab);

        ArrayList<String> data = DataUtils.loadListStickers(this);
        StickersFragmentPagerAdapter stickersFragmentPagerAdapter =
                new StickersFragmentPagerAdapter(getSupportFragmentManager(), data);
        viewPager.setAdapter(stickersFragmentPagerAdapter);
        // Binding after setAdapter builds the tabs from the adapter that is already in place.
        viewPagerTab.setViewPager(viewPager);

        /*--------ADS--------*/
        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad view is made visible only once an ad has actually loaded.
                binding.adView.setVisibility(View.VISIBLE);
            }
        });
        binding.adView.loadAd(new AdRequest.Builder().addTestDevice("BC6F63593308FFB7310EB4D20C787601").build());
        /*--------ADS--------*/
    }
}
