package ae.gov.dalvorix.solarpower.managers;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit whose resulting text is not a number from min to max; fractions are allowed.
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
            double input = Double.parseDouble(result);
            if (input >= min && input <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
