/*
 * Runs the app one step at a time and prints each screen it reaches. A stack of activity
 * controllers stands in for the back stack. A step that starts an activity pushes a new
 * controller, and a step that finishes one pops and destroys it. The controller on top is both the
 * screen the next step acts on and the screen that is printed.
 */
package com.quasanex.app.huov7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, no test: MainActivity against the stand-in server, printed after each step
 * of -Dsteps=a,b,... (a step taps the view showing that text; =word types word).
 */
public class Start extends AppDriver {

    @Test
    public void run() throws Exception {
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        screens.push(main);
        print("start", screens.peek().get());
        // An unset or empty property splits into one empty string, which is skipped, so only the
        // start screen is printed; "a,,b" runs two steps.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            Activity activity = screens.peek().get();
            View root = screen(activity);
            if (step.startsWith("=")) {
                // A "=" step needs the top screen's focused view to be an EditText.
                EditText field = (EditText) root.findFocus();
                field.setText(step.substring(1));
            } else {
                tap(root, step);
            }
            // Robolectric hands out each started intent once, so this is null for any step that
            // started nothing.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                screens.peek().pause();
                // setup() takes the new screen through create, start and resume with the intent.
                screens.push(Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
            } else if (activity.isFinishing() && screens.size() > 1) {
                screens.pop().pause().stop().destroy();
                screens.peek().resume();
            }
            settle();
            print(step, screens.peek().get());
        }
    }

    private static void print(String step, Activity activity) {
        System.out.println("== " + step + " -> " + activity.getClass().getSimpleName());
        // Line breaks inside texts are flattened so the whole window prints on one line.
        System.out.println(String.join(" | ", texts(activity.getWindow().getDecorView())).replace('\n', ' '));
        View screen = screen(activity);
        if (screen != activity.getWindow().getDecorView()) {
            System.out.println("dialog: " + String.join(" | ", texts(screen)));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            // Reset so each toast is printed only after the step that showed it.
            ShadowToast.reset();
        }
    }
}
