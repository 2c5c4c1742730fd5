/*
 * Walks the app screen by screen in one Robolectric test. start() builds the first intent from
 * system properties. For each screen it builds the activity, then pumps the main looper until the
 * activity starts another activity with an explicit component or until QUIET_MILLIS pass, and then
 * follows that intent. One permission answer is given in the whole run, and giving it restarts the
 * wait. show() prints the visible texts through printTexts and renders the screen, plus any
 * showing dialog, through save.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import server.RefusingServer;

/**
 * The start: plays the Android system's part for the app under Robolectric. Robolectric creates the Application
 * that the manifest names (MyAudio); this starts the launcher activity (or -Dactivity=Name with -Dextras=k=v,...),
 * runs the main looper, waits for the app's background threads, answers the notification-permission request once
 * as -Dpermission=allow|deny says, and starts each activity the app asks for with the intent it gave. For each
 * screen it prints the activity's name and visible texts and saves a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    private static final String PACKAGE = "com.welvodor.epstopikreading";
    /**
     * How long a screen may go without starting another activity before it is shown. Because the
     * permission answer restarts this timer, that one screen can wait almost twice as long.
     */
    private static final long QUIET_MILLIS = 6000;
    /**
     * Caps the chain so an app that keeps starting activities still ends; the intent started by
     * screen 12 is never built.
     */
    private static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        HttpServer server = null;
        try {
            // If the server cannot start, the run goes on without it: server stays null, and
            // finally skips stop().
            server = RefusingServer.start(80);
        } catch (Exception e) {
            System.out.println("[start] licence server stand-in not on port 80: " + e);
        }
        try {
            Intent intent = new Intent();
            intent.setClassName(PACKAGE, PACKAGE + "." + System.getProperty("activity", "SplashActivity"));
            String extras = System.getProperty("extras", "");
            // An empty property gives no extras. Each pair is split at its first '=' only, so
            // "url=a=b" gives key url and value "a=b"; every pair must contain an '=' or kv[1]
            // throws.
            for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
                String[] kv = pair.split("=", 2);
                // Only the exact strings true and false become boolean extras. Everything else,
                // numbers included, is a String: extras=first=true,level=3 puts boolean true and
                // the String "3".
                if (kv[1].equals("true") || kv[1].equals("false")) {
                    intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
                } else {
                    intent.putExtra(kv[0], kv[1]);
                }
            }
            // Shared across screens, so only the first request of the run is answered; later
            // requests get no result.
            boolean answered = false;
            // Ends when a screen starts nothing within its quiet window (next stays null) or after
            // MAX_SCREENS screens.
            for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
                String name = intent.getComponent().getClassName();
                Activity activity;
                try {
                    // asSubclass throws ClassCastException for a class that is not an Activity.
                    // setup() drives the activity through create, start, postCreate, resume and
                    // visible.
                    Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                    activity = Robolectric.buildActivity(type, intent).setup().get();
                } catch (Throwable e) {
                    System.out.println("[start] screen " + name + " failed:");
                    e.printStackTrace(System.out);
                    // Rethrown after printing, so the test fails, and the finally block still
                    // stops the server.
                    throw e;
                }
                Intent next = null;
                long quietSince = System.currentTimeMillis();
                // Polls every 100 ms. The window counts from setup or from the permission answer,
                // not from the last looper work.
                while (next == null && System.currentTimeMillis() - quietSince < QUIET_MILLIS) {
                    // Runs every task due on the main looper, including ones the app's background
                    // threads posted since the last pass.
                    shadowOf(Looper.getMainLooper()).idle();
                    // Robolectric records the activity's requestPermissions call instead of
                    // showing a system dialog.
                    String[] asked = shadowOf(activity).getLastRequestedPermission() == null
                            ? null : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
                    if (!answered && asked != null) {
                        answered = true;
                        // Any value other than exactly deny, a misspelling included, counts as
                        // allow.
                        boolean allow = !"deny".equals(System.getProperty("permission", "allow"));
                        System.out.println("[start] permission request " + String.join(",", asked) + ": "
                                + (allow ? "allow" : "deny"));
                        // Granting before the callback lets checkSelfPermission already report the
                        // permission as held inside onRequestPermissionsResult.
                        if (allow) {
                            shadowOf(activity.getApplication()).grantPermissions(asked);
                        }
                        int[] results = new int[asked.length];
                        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED
                                : PackageManager.PERMISSION_DENIED);
                        // Delivers the answer as the system would, with the request's own code and
                        // one result per permission.
                        activity.onRequestPermissionsResult(
                                shadowOf(activity).getLastRequestedPermission().requestCode, asked, results);
                        quietSince = System.currentTimeMillis();
                    }
                    // Takes the oldest started intent off Robolectric's queue; once one is
                    // followed, any started after it are never read.
                    next = shadowOf(activity).getNextStartedActivity();
                    // An implicit intent, meant for another app or the system, is only logged and
                    // dropped, and polling goes on.
                    if (next != null && next.getComponent() == null) {
                        System.out.println("[start] system request: " + next.getAction());
                        next = null;
                    }
                    if (next == null) {
                        Thread.sleep(100);
                    }
                }
                // Captured after the wait, so the picture is the screen's state just before the
                // next activity starts, or at the end of the quiet window.
                show(screen, activity);
                intent = next;
            }
        } finally {
            if (server != null) {
                server.stop(0);
            }
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("[screen " + screen + "] " + name);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Two-digit numbering keeps the files sorted: screen 3 of SplashActivity gives
        // 03_SplashActivity.
        save(root, String.format("%02d_%s", screen, name));
        // Robolectric's latest dialog for the whole run, not only this activity's; isShowing
        // leaves out dismissed ones.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[screen " + screen + " dialog]");
            View dialogRoot = dialog.getWindow().getDecorView();
            printTexts(dialogRoot);
            save(dialogRoot, String.format("%02d_%s_dialog", screen, name));
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped with its whole subtree. Only the view's own visibility
        // is checked, not alpha or position.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and typed text print; empty
        // texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("    " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View root, String file) throws Exception {
        // A decor view that was never laid out measures 0x0, so it is drawn on a 480x800 page; a
        // laid-out view keeps its own size.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        // Exact measure and layout at the chosen size must come before draw, or a view that was
        // never laid out draws nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is ignored. An existing folder is fine, and a folder that cannot be
        // made shows up as a failure in the write below.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, file + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    -> target/screens/" + file + ".png");
    }
}
