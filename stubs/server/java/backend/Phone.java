// The start: plays the phone's part. It starts the backend stand-in, points the app at it and
// launches the manifest's launcher activity under Robolectric (the app's host on this machine),
// following each screen the app opens. Run it with `mvn -B test-compile exec:exec`.
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.config.AppConfig;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.SplashActivity;
import com.dorritra.hujumall.utils.CookiePreferenceUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.simple.eventbus.EventBus;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

public final class Phone {

    private static BackendStandIn backend;

    /** The screens launched since the last start, closed when the next start begins. */
    private static final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    private Phone() {
    }

    /**
     * The backend stand-in, started once and kept for the run, and the app's base URL and Qiniu
     * upload configuration pointed at it (before the app's HTTP client and uploaders are built).
     */
    public static synchronized BackendStandIn backend() {
        if (backend == null) {
            try {
                backend = new BackendStandIn(BackendStandIn.defaultData());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("hujumall.baseUrl", backend.baseUrl());
        }
        AppConfig.BASE_URL = backend.baseUrl();
        // QQ's unionid request (its sign-in server) goes to the stand-in too.
        AppConfig.QQ_UNIONID_URL = backend.baseUrl() + "oauth2.0/me";
        // Qiniu's form upload goes to the stand-in too, over plain http.
        String host = backend.baseUrl().replaceAll("^http://|/$", "");
        AppConfig.QINIU_CONFIGURATION = new Configuration.Builder()
                .zone(new FixedZone(new String[]{host})).useHttps(false).build();
        return backend;
    }

    /**
     * Starts the app as a phone does: the user allows the permissions the manifest asks for, the
     * launcher activity (SplashActivity) runs, and its jump to the main screen is followed.
     */
    public static MainActivity start() {
        backend();
        // A new phone: the screens of a run before are closed, and no user is logged in. (The
        // app keeps its preference utils for the process's life, and this process outlives runs.)
        for (ActivityController<? extends Activity> controller : launched) {
            Activity activity = controller.get();
            if (!activity.isDestroyed()) {
                try {
                    controller.pause().stop().destroy();
                } catch (RuntimeException e) {
                    System.out.println("[phone] closing " + activity + ": " + e);
                }
            }
            // A screen whose closing failed part way must not hear the next run's events.
            EventBus.getDefault().unregister(activity);
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    EventBus.getDefault().unregister(fragment);
                }
            }
        }
        launched.clear();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens that an earlier run asked for and nobody opened
        }
        UserPreferenceUtil.clearUserInfo();
        CookiePreferenceUtil.clearCookies();
        // Each phone has external storage of its own, where the app keeps its pictures.
        AppConfig.IMAGE_CACHE = Environment.getExternalStorageDirectory().getPath() + "/hujumall/image/";
        // ButterKnife takes clicks again after one by a post to the main thread, which an
        // earlier run's end dropped.
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity splash = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        show(splash, "SplashActivity");
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10_000);
        return (MainActivity) follow(splash);
    }

    /**
     * Logs in from the me tab as a user does: the tab's avatar opens the login screen, which sends
     * the phone and SMS code to the backend (c/custom/login) and stores the user it answers.
     */
    public static void logIn(MainActivity main) {
        main.changeTable(4);
        idle();
        main.findViewById(R.id.avatar).performClick();
        Activity login = follow(main);
        ((EditText) login.findViewById(R.id.et_username)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_verification_code)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(login::isFinishing, 10_000);
        idle();
    }

    /** Launches the screen that the given one started last, through its whole start-up. */
    public static Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return launch(intent);
    }

    /**
     * Launches a screen from an intent, as the system does for startActivity: a screen whose
     * manifest gives it singleTask (or singleTop, while it is on top) and that is open already gets
     * the intent through onNewIntent, and the screens above it close.
     */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            for (int i = launched.size() - 1; i >= 0 && mode != ActivityInfo.LAUNCH_MULTIPLE; i--) {
                ActivityController<? extends Activity> open = launched.get(i);
                if (open.get().isFinishing() || open.get().isDestroyed()) {
                    continue;
                }
                if (open.get().getClass() == type) {
                    launched.subList(i + 1, launched.size()).forEach(above -> above.get().finish());
                    open.newIntent(intent);
                    idle();
                    return open.get();
                }
                if (mode == ActivityInfo.LAUNCH_SINGLE_TOP) {
                    break;
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            launched.add(controller);
            Activity activity = controller.setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs what the main thread has queued, and lets background requests answer: until the
     * backend has had no new request for 300 ms (5 s at most).
     */
    public static void idle() {
        long end = System.currentTimeMillis() + 5_000;
        int seen = -1;
        long quietSince = 0;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = backend().requests().size();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= 300) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main thread's queue until the condition holds; fails after the timeout. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The texts that the screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown under the view, in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Prints the screen's texts and saves a picture of it as target/screens/NAME.png. */
    public static void show(Activity activity, String name) {
        System.out.println("[phone] " + name + ": " + String.join(" | ", texts(activity)));
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try {
            Path dir = Files.createDirectories(Paths.get("target/screens"));
            try (FileOutputStream out = new FileOutputStream(dir.resolve(name + ".png").toFile())) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The run itself, inside Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void run() {
            MainActivity main = start();
            for (int tab = 0; tab < 5; tab++) {
                main.changeTable(tab);
                // Lets the tab's requests answer: runs until no new request comes in.
                for (int seen = -1; seen != backend().requests().size(); ) {
                    seen = backend().requests().size();
                    idle();
                }
                show(main, "MainActivity-tab" + tab);
            }
            // The nearby tab's store map: the 更多门店 row alone, then the list, then a store's detail.
            main.changeTable(2);
            idle();
            main.findViewById(R.id.all_store).performClick();
            Activity map = follow(main);
            show(map, "AllStoreLocationActivity");
            map.findViewById(R.id.show_more_layout).performClick();
            idle();
            show(map, "AllStoreLocationActivity-list");
            ((RecyclerView) map.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
            idle();
            show(map, "AllStoreLocationActivity-store");
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
