/*
 * Starts a local backend on the port named by the backend.port system property (0 when unset),
 * sets system properties that aim the app's base URLs at it, and then runs the nested Robolectric
 * test through JUnitCore so the app boots from its manifest. pointAppAt has to run before
 * JUnitCore, because the app reads the properties only while that run is under way. The Run test
 * resolves the launcher activity, builds it, follows up to three started screens and prints the
 * visible view tree of each one. main prints any failure traces, stops the backend and exits with
 * 0 on success or 1 otherwise.
 */
package com.brivarel.project;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: brings up the backend stand-in on 127.0.0.1, points the app at it,
 * starts the app under Robolectric from its manifest (Application, then the launcher activity and
 * whatever it opens) and prints what each screen shows.
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        String base = backend.Backend.start(Integer.getInteger("backend.port", 0));
        pointAppAt(base);
        System.out.println("backend stand-in: " + base);
        Result result = JUnitCore.runClasses(Run.class);
        // Only the traces are printed, so a failing run still reaches the backend stop and the
        // nonzero exit below.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        backend.Backend.stop();
        // The exit is explicit, so the process status reports the test result even if threads are
        // still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The settings that send the app's REST, map, robot and upload calls to the stand-in. */
    public static void pointAppAt(String base) {
        // Every URL is built by plain concatenation onto base, so base must end with a slash, or
        // "baidu/" and the others would run into the port.
        System.setProperty("boss7.server.url", base);
        System.setProperty("boss7.baidu.url", base + "baidu/");
        System.setProperty("boss7.turing.url", base + "turing/");
        System.setProperty("boss7.oss.url", base + "oss/");
        // Media and OSS uploads share the same "oss/" prefix on the backend.
        System.setProperty("boss7.media.url", base + "oss/");
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // resolveActivity returns null when the manifest declares no MAIN/LAUNCHER activity
            // for the package, and that case is handled just below.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
            if (info == null) {
                System.out.println("no launcher activity in the manifest yet");
                return;
            }
            // setup() drives create, start and resume, so the first screen is fully shown before
            // its views are printed.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class)).setup().get();
            // At most three screens are visited, and the walk stops early once a screen starts
            // nothing.
            for (int screen = 0; activity != null && screen < 3; screen++) {
                // Idling runs main-looper tasks posted within five seconds of virtual time, so
                // delayed navigation or loading finishes before the screen is printed.
                ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
                System.out.println("== screen: " + activity.getClass().getName());
                print(activity.getWindow().getDecorView(), "  ");
                // getNextStartedActivity removes the intent it returns, so only the first activity
                // this screen started is followed.
                Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
                activity = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }

        private static void print(View view, String indent) {
            // A GONE or INVISIBLE view is skipped together with its whole subtree.
            if (view.getVisibility() != View.VISIBLE) return;
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + text);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
