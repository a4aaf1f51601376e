/*
 * Runs a four-page introduction in a ViewPager with a dot indicator, where each page is a
 * WalkthroughItemFragment built from an image, a title and a body. Swiping or tapping Next moves
 * through the pages. On the last page, the page listener switches Next to Done and hides Skip, and
 * the Next handler uses the same last-page index to finish. Both Done and Skip go through
 * startMain, which opens the main screen, stores a walkthrough flag in CacheManager and closes
 * this activity.
 */
package ae.gov.dalvorix.solarpower.screens.walkThrough;

import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.managers.CacheManager;
import ae.gov.dalvorix.solarpower.screens.MainActivity;
import ae.gov.dalvorix.solarpower.screens.SuperActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import me.relex.circleindicator.CircleIndicator;

public class WalkThroughActivity extends SuperActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, WalkThroughActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_walkthrough);
        context = this;

        init();
    }

    @Override
    protected void init() {
        // Declared final so the anonymous listeners below can capture them.
        final View skip = findViewById(R.id.skip);
        final TextView next = findViewById(R.id.next);
        final ViewPager viewPager = findViewById(R.id.viewPager);
        final TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabsPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 3 is the last of the four pages counted by getCount, so the label and Skip
                // visibility change only there; this threshold must follow getCount if pages are
                // added.
                if (position > 2) {
                    next.setText("Done");
                    skip.setVisibility(View.INVISIBLE);
                } else {
                    next.setText("Next");
                    skip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With clipping off and 80 px side padding, neighbouring pages show at the edges, and
        // setPageMargin adds a 40 px gap between them. These values are raw pixels, not
        // density-independent units.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(80, 0, 80, 0);
        viewPager.setPageMargin(40);

        CircleIndicator circleIndicator = findViewById(R.id.indicator);
        // Set after setAdapter so the indicator can read the page count from the adapter.
        circleIndicator.setViewPager(viewPager);


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below index 3, Next advances one page, which also fires onPageSelected and
                // updates the label; on the last page it calls startMain with false.
                if (viewPager.getCurrentItem() < 3)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                else
                    startMain(false);
            }
        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip passes true while finishing with Done passes false, so the stored flag
                // records whether the walkthrough was left early.
                startMain(true);
            }
        });
    }

    private void startMain(boolean show) {
        // context holds this activity, set in onCreate and onResume; finish runs last, so the main
        // screen is launched before this one closes.
        MainActivity.start(context);
        CacheManager.getInstance().setShowWalkthrough(show);
        finish();
    }

    /**
     * Non-static so getTabView can use the outer context field. FragmentPagerAdapter keeps created
     * fragments in the fragment manager and calls getItem only for a position it does not already
     * hold.
     */
    public class TabsPagerAdapter extends FragmentPagerAdapter {

        TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            WalkthroughItemFragment fragment;
            // Positions map one-to-one to the four pages; the default case repeats page 0 for any
            // index outside 0 to 3.
            switch (position) {
                case 0:
                    fragment = WalkthroughItemFragment.newInstance(R.drawable.walkthrough1,
                            "Calculate your electricity consumption",
                            "Determine how much electricity your home appliances use per day by dragging your appliance in the consumption basket");
                    break;
                case 1:
                    fragment = WalkthroughItemFragment.newInstance(R.drawable.walkthrough2,
                            "You can add your own appliances",
                            "Didn’t see the current available home appliance you have at home? " +
                                    "you can add your own appliance");
                    break;
                case 2:
                    fragment = WalkthroughItemFragment.newInstance(R.drawable.walkthrough3,
                            "Overview of consumption per appliance.",
                            "The selected appliances overview helps you to know which household " +
                                    "appliances consume the most electricity.");
                    break;
                case 3:
                    fragment = WalkthroughItemFragment.newInstance(R.drawable.walkthrough4,
                            "Major solar system components",
                            "Know the approximate size of your solar photovoltaic system major " +
                                    "components (solar panels, solar panels, inverter, battery, and charge controller)");
                    break;
                default:
                    fragment = WalkthroughItemFragment.newInstance(R.drawable.walkthrough1,
                            "Calculate your electricity consumption",
                            "Determine how much electricity your home appliances use per day by dragging your appliance in the consumption basket");
                    break;
            }
            return fragment;
        }

        public View getTabView(final int position) {
            return LayoutInflater.from(context).inflate(R.layout.item_result_tab, null);
        }

        @Override
        public int getCount() {
            // Must match both index checks in init, which treat 3 as the last page.
            return 4;
        }
    }
}
