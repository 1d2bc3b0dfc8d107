/*
 * Pages a ViewPager through sticker groups: each group name becomes a tab title and a
 * StickersFragment showing that group.
 */
package premium.photo.studio.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import premium.photo.studio.fragments.StickersFragment;

public class StickersFragmentPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<String> groups;

    public StickersFragmentPagerAdapter(FragmentManager fm, ArrayList<String> groups) {
        super(fm);
        // Kept by reference, so later changes to the caller's list change the page count and
        // titles.
        this.groups = groups;
    }

    @Override
    public Fragment getItem(int position) {
        return StickersFragment.newInstance(groups.get(position));
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return groups.get(position);
    }
}
