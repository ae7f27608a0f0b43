/*
 * Drives the app in Robolectric as a person at the device would. launch follows the launcher
 * intent through start, which builds each activity, prints its views with show and follows any
 * activity it starts at once. It then replays the comma-separated taps with tap. After each tap
 * the main looper is idled so that posted click work runs, and a newly started activity replaces
 * the current one. Output goes to standard out, with Robolectric's log included.
 */
package com.belbetor.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would: the manifest's application, then its launcher activity, then
 * each activity that the app starts. Prints what each screen shows. -Dtaps=a,b taps, in turn, the
 * button or link with that text, as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Routes android.util.Log output, the SDK's and the game's, to the console next to the
        // screen dump.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Activity activity = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String taps = System.getProperty("taps", "");
        // An empty property must yield no taps: "".split(",") returns one empty string, which
        // would otherwise try to tap a view showing no text.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            System.out.println("tap: " + tap);
            if (!tap(activity.getWindow().getDecorView(), tap)) {
                System.out.println("  nothing shows " + tap);
            }
            // A click may post its work; idling runs it before looking for a started activity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (activity.isFinishing()) {
                System.out.println(activity.getClass().getSimpleName() + " closed");
            }
            if (next != null) {
                activity = start(next);
            }
        }
    }

    private Activity start(Intent intent) throws Exception {
        // The class name comes from the intent's component, so the intent must be explicit;
        // asSubclass fails at once for a class that is not an activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, and makes it visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + type.getSimpleName() + " ==");
        show(activity.getWindow().getDecorView());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Recursion follows screens that hand off during setup, such as a consent prompt agreed to
        // earlier that goes straight on to the game; the last activity is returned.
        return next == null ? activity : start(next);
    }

    private void show(View view) throws InterruptedException {
        if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            // WebView extends ViewGroup, so this branch must stay before the ViewGroup one. The
            // load may be posted, so this polls up to 50 times at 100 ms, 5 s in all, idling the
            // looper each time, and prints null if nothing loaded.
            for (int i = 0; i < 50 && shadowOf((WebView) view).getLastLoadedUrl() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("WebView: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private boolean tap(View view, String text) {
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown.toString().equals(text)) {
                // Returns performClick's answer; false for a view with no click listener lets the
                // search go on to later views.
                return view.performClick();
            }
            if (shown instanceof Spanned) {
                Spanned spanned = (Spanned) shown;
                // When the whole text does not match, a link inside it matches when its spanned
                // part alone equals the text; its onClick is called directly.
                for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                    if (spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString().equals(text)) {
                        link.onClick(view);
                        return true;
                    }
                }
            }
        } else if (view instanceof ViewGroup) {
            // The search is depth first and the first view that handles the tap wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
