/*
 * Checks WalkThroughActivity's four-page pager, its Next button that turns into Done on the last
 * page, and its Skip button. Done leaves the stored walkthrough flag false. Skip sets the flag
 * back to true even after a test stored it false. setUp builds the activity and idles the main
 * looper before each test.
 */
package ae.gov.dalvorix.solarpower.screens.walkThrough;

import ae.gov.dalvorix.solarpower.AppState;
import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.managers.CacheManager;
import ae.gov.dalvorix.solarpower.screens.MainActivity;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walkthrough: four pages, Next and Done, Skip.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkThroughActivityTest {

    private WalkThroughActivity activity;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        activity = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nextWalksFourPagesThenDoneOpensMain() {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TextView next = activity.findViewById(R.id.next);
        assertEquals(4, pager.getAdapter().getCount());
        // The first fragment is the first page, which has a title and an image.
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Calculate your electricity consumption",
                ((TextView) first.getView().findViewById(R.id.title)).getText().toString());
        assertNotNull(((ImageView) first.getView().findViewById(R.id.image)).getDrawable());

        // Three Next clicks step from page 0 to page 3; idling after each lets the pager settle
        // before getCurrentItem is checked.
        for (int page = 1; page < 4; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page the button reads Done, and one more click starts MainActivity and
        // stores the flag as false.
        assertEquals("Done", next.getText().toString());
        next.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(CacheManager.getInstance().isShowWalkthrough());
    }

    @Test
    public void skipOpensMainAndKeepsTheWalkthrough() {
        // Storing false first shows that Skip sets the flag to true rather than leaving it as it
        // was.
        CacheManager.getInstance().setShowWalkthrough(false);
        activity.findViewById(R.id.skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(CacheManager.getInstance().isShowWalkthrough());
        // Skip also finishes the walkthrough activity.
        assertTrue(activity.isFinishing());
    }
}
