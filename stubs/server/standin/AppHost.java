package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.player.PlayerFragment;

import com.quavitro.azrock.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Stand-in for the Android host: Robolectric runs the app, and this class plays the system's
 * part that Robolectric leaves out (services started with startService are created and handed
 * their intents). Its main starts the stand-in server, launches the real MainActivity, lets it
 * play for a few seconds and prints what the player screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Creates each service the app has started since the last call and delivers its intent. */
    public static void deliverServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null || shadowOf(controller.get()).isStoppedBySelf()) {
                try {
                    controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, controller);
            }
            // Every start gets start id 1, unlike Android, which gives each startService call a
            // new, higher id.
            controller.withIntent(intent).startCommand(0, 1);
        }
    }

    /** Runs the main looper and the started services for the given time. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // The system clock moves with real time, as the player's position follows it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            deliverServices();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Forgets the services of a finished run. */
    public static void reset() {
        services.clear();
    }

    public static void main(String[] args) {
        StationServer.start();
        Result result = new JUnitCore().run(AppHost.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        StationServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void runApp() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(Long.getLong("host.seconds", 8) * 1000);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlayerFragment) {
                PlayerFragment player = (PlayerFragment) fragment;
                System.out.println("Station:  " + player.stationState.uri);
                System.out.println("Artist:   " + player.stationNameTextView.getText());
                System.out.println("Title:    " + player.trackTextView.getText());
                System.out.println("Status:   " + player.playbackStatusView.getText());
            }
        }
        View root = activity.getWindow().getDecorView();
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("host.png", "target/screen.png"));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen:   " + png.getAbsolutePath());
        } catch (RuntimeException | LinkageError e) {
            System.out.println("Screen:   not drawn (" + e + ")");
        }
    }
}
