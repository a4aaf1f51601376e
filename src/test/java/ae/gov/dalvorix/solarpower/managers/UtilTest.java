/*
 * Unit checks for the helpers that sizing and the dialogs use: mCeil rounding up to a step,
 * getTextD reading text as a number, and InputFilterMinMax. For the filter, filter returns null to
 * accept an edit as typed and an empty string to drop it.
 */
package ae.gov.dalvorix.solarpower.managers;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The rounding and input rules that the sizing and the dialogs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void mCeilRoundsUpToWholeSteps() {
        // 101 is 2.02 steps of 50, which rounds up to 3 steps, or 150; an exact multiple such as
        // 150 stays as it is.
        assertEquals(150, Util.mCeil(101, 50), 0);
        assertEquals(150, Util.mCeil(150, 50), 0);
        // 5.6f widened to double is slightly below 5.6, and it must come out as 5.6 rather than
        // 5.61.
        assertEquals(5.6, Util.mCeil(5.6f, .01), 0);
        assertEquals(30, Util.mCeil(30f, .001), 0);
        // 1.846 is 3.69 half-steps, which rounds up to 4 half-steps, or 2.0.
        assertEquals(2.0, Util.mCeil(1.846, .5), 0);
    }

    @Test
    public void textThatIsNoNumberReadsAsZero() {
        assertEquals(0, Util.getTextD(""), 0);
        // A lone dot reads as zero instead of failing to parse.
        assertEquals(0, Util.getTextD("."), 0);
        assertEquals(0.5, Util.getTextD("0.5"), 0);
    }

    @Test
    public void filterRefusesEditsThatCanNoLongerReachItsRange() {
        InputFilterMinMax hours = new InputFilterMinMax("0.1", "24");
        SpannedString empty = new SpannedString("");
        // The arguments are source, its start and end, dest and the replaced range; here the whole
        // source goes into an empty field.
        assertNull(hours.filter("0.5", 0, 3, empty, 0, 0));
        assertNull(hours.filter("24", 0, 2, empty, 0, 0));
        assertEquals("", hours.filter("24.5", 0, 4, empty, 0, 0));
        // "0" and "0." are on their way to 0.5; "0.0" can reach no more than 0.0999.
        assertNull(hours.filter("0", 0, 1, empty, 0, 0));
        // Inserting "." at the end of "0" gives "0.", which is accepted.
        assertNull(hours.filter(".", 0, 1, new SpannedString("0"), 1, 1));
        assertEquals("", hours.filter("0", 0, 1, new SpannedString("0."), 2, 2));
        assertEquals("", hours.filter("x", 0, 1, empty, 0, 0));
        // Typing a 5 after "2" would give 25.
        assertEquals("", hours.filter("5", 0, 1, new SpannedString("2"), 1, 1));
    }
}
