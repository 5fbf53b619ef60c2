/*
 * Base for Robolectric tests. Before each test it starts ApiServer on the port of the app's
 * api_base_url, builds MainActivity through its full start and lets the first answers arrive.
 * After each test it destroys the activity unless that has already happened. Helpers then read and
 * tap views by their shown text, move time on frame by frame, pick fragments, count server
 * requests and read started intents.
 */
package com.quasanex.app.huov7;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import apiserver.ApiServer;

import com.quasanex.app.huov7.ui.MainActivity;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs MainActivity against the stand-in server, for the tests and Start: taps, texts, waiting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {
    /**
     * A fresh controller for each test, made in startApp.
     */
    protected ActivityController<MainActivity> main;

    @Before
    public void startApp() throws Exception {
        // The port comes from the same resource that AppApi.getUrl puts before paths, so the app's
        // requests reach this server.
        ApiServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
    }

    @After
    public void closeApp() {
        // A test such as tapAndLeave may already have destroyed it.
        if (!main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
    }

    /** Runs the main looper until check holds, for at most 5 s. */
    public static void waitFor(BooleanSupplier check) throws InterruptedException {
        // 250 frames of 20 ms make the 5 s; each frame also sleeps 20 ms of real time.
        for (int i = 0; !check.getAsBoolean(); i++) {
            if (i == 250) {
                throw new AssertionError("not shown in time");
            }
            step();
        }
    }

    /** Runs the main looper for a while, so that answers on their way arrive. */
    public static void settle() throws InterruptedException {
        // 40 frames give 800 ms of looper time and about as much real time.
        for (int i = 0; i < 40; i++) {
            step();
        }
    }

    /** One frame: 20 ms pass, the main looper runs and the windows are drawn (scrolls move on). */
    private static void step() throws InterruptedException {
        // Advances the paused main looper's clock and runs the messages that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Each window is drawn onto a fresh Canvas; only the side effects of drawing matter.
            window.draw(new Canvas());
        }
        // Real time for background threads, such as network replies, to post back to the looper.
        Thread.sleep(20);
    }

    /** The open dialog's window, else the activity's. */
    public static View screen(android.app.Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, so isShowing decides which window counts.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** The texts, web pages and image descriptions on screen under root, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, null, texts);
        return texts;
    }

    /** The first view on screen under root showing text, or null. */
    public static View find(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        return found.isEmpty() ? null : (View) found.get(0);
    }

    @SuppressWarnings("unchecked")
    private static void collect(View view, String text, List found) {
        // off screen, as other pages of a pager are; Robolectric leaves a WebView 0 wide
        if (!view.isShown() || view.getWidth() > 0 && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Text views count by their text, web views by their url and other views by their content
        // description.
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof WebView ? ((WebView) view).getUrl() : view.getContentDescription();
        if (shown != null && shown.length() > 0 && (text == null || text.equals(shown.toString()))) {
            // In texts mode the string is kept and in find mode the view, so the list is raw and
            // each caller casts.
            found.add(text == null ? shown.toString() : view);
        }
        // A parent is checked before its children, so find returns the outermost match first, in
        // child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    /** Taps the view showing text, or the nearest clickable view holding it, and lets the app answer. */
    public static void tap(View root, String text) throws InterruptedException {
        press(root, text);
        settle();
    }

    private static void press(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        // Walks up from the matched text to the nearest clickable ancestor; e.g. a label inside a
        // clickable row makes the row get the click.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps text on the main screen. */
    protected void tap(String text) throws InterruptedException {
        tap(screen(main.get()), text);
    }

    /** Taps text and leaves the app at once; the answers still come, and no thread of the app's may fail. */
    protected void tapAndLeave(String text) throws InterruptedException {
        Throwable[] crash = new Throwable[1];
        // A background thread that dies records its exception here instead of going unseen.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        press(screen(main.get()), text);
        // The activity is gone before settle, so the answers land on a destroyed screen.
        closeApp();
        settle();
        assertNull(crash[0]);
    }

    /** The main screen is left and comes back. */
    protected void resume() throws InterruptedException {
        // Pausing and resuming reaches AutoLazyFragment.onResume, which repeats onLazyResume for
        // pages that are created and visible.
        main.pause().resume();
        settle();
    }

    /** The index-th fragment of that type, in the order they were added, the 推荐 tab's pages after the tabs. */
    protected <T> T fragment(Class<T> type, int index) {
        List<Fragment> all = new ArrayList<>(main.get().getSupportFragmentManager().getFragments());
        // Child pages are taken from the first top-level fragment, the 推荐 page; a null list counts
        // as empty.
        List<Fragment> pages = all.get(0).getChildFragmentManager().getFragments();
        all.addAll(pages == null ? List.of() : pages);
        // skip(index) drops earlier matches, e.g. index 1 returns the second instance of the type;
        // get throws if there are too few.
        return all.stream()
                .filter(type::isInstance).map(type::cast).skip(index).findFirst().get();
    }

    /** How many requests the server had whose path and fields hold part. */
    protected static long requests(String part) {
        // A plain substring match over each recorded request string.
        return ApiServer.requests.stream().filter(request -> request.contains(part)).count();
    }

    /** The screen that the last tap opened, or null. */
    protected Intent started() {
        // Robolectric removes the intent it returns, so each call gives the next one.
        return shadowOf(main.get()).getNextStartedActivity();
    }
}
