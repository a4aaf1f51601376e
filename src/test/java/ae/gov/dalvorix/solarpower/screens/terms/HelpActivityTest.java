/*
 * Checks that HelpActivity shows its help texts and both images, then saves a picture of the
 * screen named "help". The second image may still be missing right after setup. The test therefore
 * polls up to 50 times, sleeping 20 ms and idling the main looper each round, about one second at
 * most, before it asserts.
 */
package ae.gov.dalvorix.solarpower.screens.terms;

import ae.gov.dalvorix.solarpower.AppState;
import ae.gov.dalvorix.solarpower.R;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The help texts and both pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpActivityTest {

    @Before
    public void setUp() throws Exception {
        AppState.reset();
    }

    @Test
    public void helpShowsItsTextsAndPictures() throws Exception {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The loop stops as soon as image2 has a drawable or after 50 rounds. Sleeping gives work
        // off the main thread time to progress, and idling runs whatever it posted.
        for (int i = 0; i < 50 && ((ImageView) activity.findViewById(R.id.image2)).getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the opening words of the first text and a part of text14 are checked.
        assertTrue(((TextView) activity.findViewById(R.id.text)).getText().toString().startsWith("Rooftop solar PV system"));
        assertTrue(((TextView) activity.findViewById(R.id.text14)).getText().toString().contains("www.moei.gov.ae"));
        assertNotNull(((ImageView) activity.findViewById(R.id.image1)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.image2)).getDrawable());
        AppState.picture(activity, "help");
    }
}
