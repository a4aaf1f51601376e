/*
 * Checks which screen the launcher opens, and each test starts from the state AppState.reset
 * leaves in setUp. With the walkthrough flag left as reset leaves it, the launched activity
 * finishes and the activity it hands over to is the walkthrough. Once the flag is stored false,
 * the next intent the launcher starts names MainActivity.
 */
package ae.gov.dalvorix.solarpower;

import ae.gov.dalvorix.solarpower.managers.CacheManager;
import ae.gov.dalvorix.solarpower.screens.MainActivity;
import ae.gov.dalvorix.solarpower.screens.walkThrough.WalkThroughActivity;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher opens the walkthrough on a first run, the main screen once Done stored false.
 * The README's start command runs the first test, which leaves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppState.reset();
    }

    @Test
    public void firstStartOpensWalkthrough() throws Exception {
        Activity start = AppState.launch();
        // The launcher is expected to finish itself as soon as it has started the next screen, so
        // isFinishing shows that the handover already happened.
        assertTrue(start.isFinishing());
        Activity shown = AppState.follow(start);
        assertEquals(WalkThroughActivity.class, shown.getClass());
        AppState.picture(shown, "start");
    }

    @Test
    public void startAfterDoneOpensMain() {
        // The flag is set before launch because the launcher reads it while it starts.
        CacheManager.getInstance().setShowWalkthrough(false);
        Activity start = AppState.launch();
        // Only the started intent is checked here; the main screen itself is never built.
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
