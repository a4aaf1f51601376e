package ae.gov.dalvorix.solarpower.managers;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit whose resulting text is above max or can no longer become a number from min to
 * max; a text still on its way to one (such as "0." for 0.5) is let through. Fractions are allowed.
 */
public class InputFilterMinMax implements InputFilter {
    private final double min;
    private final double max;

    public InputFilterMinMax(String min, String max) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        try {
            // The leading "0" lets a text on its way, such as "" or ".", parse; the trailing nines
            // are the most that more keys can add to it.
            String number = "0" + result;
            if (Double.parseDouble(number) <= max && Double.parseDouble(number + "99999999") >= min) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
