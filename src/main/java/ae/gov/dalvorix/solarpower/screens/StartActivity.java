/*
 * Shows no screen of its own: when created, it opens the walkthrough if CacheManager says to show
 * it, and the main screen otherwise.
 */
package ae.gov.dalvorix.solarpower.screens;

import ae.gov.dalvorix.solarpower.managers.CacheManager;
import ae.gov.dalvorix.solarpower.screens.walkThrough.WalkThroughActivity;

import android.os.Bundle;

/**
 * The launcher: the walkthrough until it has been done, the main screen after.
 */
public class StartActivity extends SuperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        init();
    }

    @Override
    protected void init() {
        if (CacheManager.getInstance().isShowWalkthrough()) {
            WalkThroughActivity.start(context);
        } else {
            MainActivity.start(context);
        }
        // Finishing keeps this screen off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
