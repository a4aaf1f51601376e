/*
 * Gives each screen a shared context field, an init step it must supply, and a four-item bottom
 * bar that marks the current screen and opens the others.
 */
package ae.gov.dalvorix.solarpower.screens;

import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.screens.result.ResultActivity;
import ae.gov.dalvorix.solarpower.screens.terms.HelpActivity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of every screen: the shared context, the screen's own init() and the bottom bar.
 */
public abstract class SuperActivity extends AppCompatActivity {

    /**
     * Subclasses set this to the activity itself before they use it.
     */
    protected Context context;

    protected abstract void init();

    /**
     * Marks item selected (1 main, 2 result, 3 settings, 4 help); the other items open their
     * screens.
     */
    protected void setBottomBar(int selected) {
        int[] items = {R.id.bottom_main, R.id.bottom_result, R.id.bottom_settings, R.id.bottom_help};
        for (int i = 0; i < items.length; i++) {
            // A final copy of the loop index for the click listener; item runs from 1 to 4,
            // matching open's cases.
            final int item = i + 1;
            View view = findViewById(items[i]);
            view.setSelected(item == selected);
            // The selected item gets no listener, so tapping the current screen's item does
            // nothing.
            view.setOnClickListener(item == selected ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(item);
                }
            });
        }
    }

    private void open(int item) {
        switch (item) {
            case 1:
                MainActivity.start(context);
                break;
            case 2:
                ResultActivity.start(context);
                break;
            case 3:
                SettingsActivity.start(context);
                break;
            // Item 4, and any other number, opens help.
            default:
                HelpActivity.start(context);
                break;
        }
    }
}
