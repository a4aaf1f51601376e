/*
 * Hosts two tabs on one ViewPager, the appliance list and the system figures, under the shared
 * bottom bar with the result item marked. It also listens to the list's adapter, and when an item
 * is deleted it tells the system tab to refresh.
 */
package ae.gov.dalvorix.solarpower.screens.result;

import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.adapter.SelectedApplianceAdapter;
import ae.gov.dalvorix.solarpower.screens.SuperActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Result screen: the selected appliances and the system they need, as two tabs.
 */
public class ResultActivity extends SuperActivity implements SelectedApplianceAdapter.ItemListener {

    public static void start(Context context) {
        Intent starter = new Intent(context, ResultActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reassigned on resume, as onCreate also does, before the bottom bar's clicks use it.
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        context = this;
        init();
        // Called after setContentView, because setBottomBar finds its views in the inflated
        // layout.
        setBottomBar(2);
    }

    @Override
    protected void init() {
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ResultPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * A selection was dropped from the list, so the system figures follow it.
     */
    @Override
    public void onDelete() {
        // Only fragments the manager already holds are refreshed; a system tab that has not been
        // created yet gets no call.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SystemFragment) {
                ((SystemFragment) fragment).refresh();
            }
        }
    }

    private class ResultPagerAdapter extends FragmentPagerAdapter {

        ResultPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the list and position 1 the system tab; the pager calls getItem only
            // when it has no fragment for that position yet.
            return position == 0 ? new AppliancesFragment() : SystemFragment.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Appliances" : "System";
        }

        @Override
        public int getCount() {
            // Must match the positions that getItem and getPageTitle handle.
            return 2;
        }
    }
}
