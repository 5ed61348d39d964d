package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvarex.sxly.ar.sxlyar.event.ResourceSuccessEvent;
import com.alvarex.sxly.ar.sxlyar.util.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import server.StandInServer;

/**
 * Stand-in for a phone, for the README's start command: with the stand-in server up, Robolectric
 * creates the manifest's Application, the launcher activity the package manager names is started
 * as a phone would, and the network comes up. Once the screen's resources are in, its visible
 * texts are printed and its window is drawn to target/phone/start.png. The system property
 * phone.taps (texts, comma-separated) then taps each text in turn, as a user would, opens the
 * screen the tap starts and prints and draws it the same way (target/phone/tap1.png, ...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Phone {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The active network is pinned to one connected Wi-Fi link that never drops or changes,
        // whereas a real phone's connectivity follows its radios.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);

        AtomicBoolean loaded = new AtomicBoolean();
        RxBus.Companion.getINSTANCE().toObservable(ResourceSuccessEvent.class).subscribe(e -> loaded.set(true));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
            Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Sticky, as a phone's connectivity broadcast is: screens opened later hear it too.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        long end = System.currentTimeMillis() + 30_000;
        while (!loaded.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        idle(40);

        System.out.println("Started " + launcher.getName() + (loaded.get() ? ", resources loaded" : ", resources not loaded"));
        show(activity, "start");
        int n = 0;
        for (String text : System.getProperty("phone.taps", "").split(",")) {
            if (text.isEmpty()) {
                continue;
            }
            View view = find(activity.getWindow().getDecorView(), text);
            if (view == null) {
                System.out.println("No \"" + text + "\" to tap");
                return;
            }
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            // performClick calls the click handling directly, with no touch events, unlike a
            // finger on a phone, so a view that reacts only to touches does nothing here.
            view.performClick();
            idle(20);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // The new screen is driven through its lifecycle up to resumed, but the previous
                // activity is not paused or stopped, as a phone would do.
                activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                idle(60);
            }
            System.out.println("Tapped \"" + text + "\": " + activity.getClass().getName());
            show(activity, "tap" + ++n);
        }
    }

    /**
     * Robolectric's paused main looper runs on a simulated clock, so each step advances the app's
     * clock 50 ms while only 20 ms of real time pass; timers and delayed posts therefore fire
     * about 2.5 times sooner than on a phone.
     */
    private static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void show(Activity activity, String name) throws Exception {
        View window = activity.getWindow().getDecorView();
        printTexts(window);
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File png = new File("target/phone/" + name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window " + window.getWidth() + "x" + window.getHeight() + " saved to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
