package ae.gov.dalvorix.solarpower;

import ae.gov.dalvorix.solarpower.adapter.ApplianceAdapter;
import ae.gov.dalvorix.solarpower.adapter.RoomsPagerAdapter;
import ae.gov.dalvorix.solarpower.managers.CacheManager;
import ae.gov.dalvorix.solarpower.managers.DatabaseManager;
import ae.gov.dalvorix.solarpower.managers.SharedPreferencesManger;
import ae.gov.dalvorix.solarpower.screens.StartActivity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric makes a new App for each test but keeps the app's static singletons: this points
 * them at the new App, as a fresh process would find them. It also starts screens as Android does.
 */
public final class AppState {

    private AppState() {
    }

    public static void reset() throws Exception {
        set(SharedPreferencesManger.class, null, "oSharedPreferences", null);
        set(SharedPreferencesManger.class, null, "oEditor", null);
        set(CacheManager.class, null, "mInstance", null);
        set(FirebaseRemoteConfig.class, null, "instance", null);
        set(DatabaseManager.class, DatabaseManager.getInstance(), "daoSession", App.getInstance().getDaoSession());
    }

    public static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The grid adapter of that room page, as the screen's RoomsPagerAdapter last made it. */
    public static ApplianceAdapter grid(Activity activity, int page) throws Exception {
        Field field = RoomsPagerAdapter.class.getDeclaredField("applianceAdapter");
        field.setAccessible(true);
        Object pager = ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        return ((ApplianceAdapter[]) field.get(pager))[page];
    }

    /** Starts the activity that the launcher intent resolves to, as the launcher does. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(StartActivity.class.getName(), found.get(0).activityInfo.name);
        return Robolectric.buildActivity(StartActivity.class, main).setup().get();
    }

    /** Starts the screen that activity asked Android to open next. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Draws the activity's screen into target/name.png. */
    public static void picture(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
