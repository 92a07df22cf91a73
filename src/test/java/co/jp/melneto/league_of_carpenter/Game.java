/*
 * Starts the game activity under Robolectric, finds the MyView it shows and drives it with
 * touches, polling waits and reflection. A Game instance holds the activity controller, the view
 * and the holder of the view's ShadowSurface. Tests touch the view or let frames run through that
 * holder, then pause the controller and call join so the draw thread is gone before the next test.
 * The static helpers instead build a view that never starts a run, so that RulesTest can call
 * MyView's private steps one at a time through call and closeRun.
 */
package co.jp.melneto.league_of_carpenter;

import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * A run of the game as the app joins it: MainActivity makes MyView, and ShadowSurface gives it the
 * surface on which its own draw thread runs. Also reaches MyView's private steps for rule tests.
 */
class Game {
    final ActivityController<MainActivity> controller;
    final MyView view;
    final ShadowSurface.Holder surface;

    /**
     * Level, language, sound, scores and review flags all live in this one file, and tests fill it
     * before building an activity.
     */
    static SharedPreferences data() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE);
    }

    Game() {
        // setup drives create, start and resume, so the view is attached and its surface exists.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The cast holds only while MyView is the first child of the activity's content frame.
        view = (MyView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        surface = ((ShadowSurface) Shadow.extract(view)).holder;
    }

    /** Waits, 20 seconds at most, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every millisecond. fail throws an AssertionError, which leaves the loop and fails
        // the test.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.sleep(1);
        }
    }

    void touch(int action, float x, float y) {
        // Event times and metaState are zero; the event goes back to the pool once dispatch
        // returns.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Waits for the draw thread to end after the run has ended. */
    void join() throws InterruptedException {
        surface.run(null);
        // The timed join returns after 20 seconds even if the thread still runs, which is why g9
        // checks isAlive afterwards.
        view.thread.join(20000);
    }

    /** Waits until a frame posted shows the text. */
    void awaitShown(String text) throws InterruptedException {
        await(() -> surface.shown.contains(text));
    }

    /** The game's MyView with no surface, so that nothing runs until a test calls its steps. */
    static MyView view() {
        // Only create is driven here, unlike the constructor's setup.
        MainActivity game = Robolectric.buildActivity(MainActivity.class).create().get();
        return (MyView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    static Object call(MyView view, String name, Object... args) throws Exception {
        // Matches by name and argument count alone and takes the first match. invoke unboxes the
        // arguments, so call(view, "bunretu", 10) passes an Integer into an int parameter.
        for (Method method : MyView.class.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(view, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Runs the draw thread's body on this thread: with end set, only its closing save runs. */
    static void closeRun(MyView view) throws Exception {
        // DrawThread is an inner class, so its constructor takes the enclosing MyView as its only
        // argument.
        Constructor<?> drawThread = Class.forName(MyView.class.getName() + "$DrawThread").getDeclaredConstructor(MyView.class);
        drawThread.setAccessible(true);
        ((Thread) drawThread.newInstance(view)).run();
    }
}
