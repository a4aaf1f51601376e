package ae.gov.dalvorix.solarpower.managers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Util {

    /**
     * Rounds value up to a whole number of steps, e.g. 120 with step 50 gives 150. Decimal
     * arithmetic keeps 5.6 with step 0.01 at 5.6.
     */
    public static double mCeil(double value, double step) {
        BigDecimal stepDecimal = BigDecimal.valueOf(step);
        return BigDecimal.valueOf(value).divide(stepDecimal, 0, RoundingMode.CEILING)
                .multiply(stepDecimal).doubleValue();
    }

    public static String getText(EditText editText) {
        return editText.getText().toString();
    }

    public static int getTextInt(EditText editText) {
        return (int) getTextD(editText);
    }

    public static double getTextD(EditText editText) {
        return getTextD(editText.getText());
    }

    /**
     * Text that is not a number, such as an emptied field, reads as 0.
     */
    public static double getTextD(CharSequence text) {
        try {
            return Double.parseDouble(text.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void goToWeb(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
