/*
 * Stands in for SurfaceView under Robolectric so a game loop that draws through a SurfaceHolder
 * has something to draw on. getHolder always returns the one Holder, and attaching the view fires
 * surfaceCreated on the holder's callbacks. Each lockCanvas gives a fresh Screen over one
 * display-sized Bitmap, and unlockCanvasAndPost records that frame's texts and count. A test
 * thread calls Holder.run with a condition; the drawing thread parks in unlockCanvasAndPost once a
 * posted frame meets it, and the two threads hand off through the holder's monitor using stopAt
 * and stopped.
 */
package co.jp.melneto.league_of_carpenter;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The device's part that Robolectric lacks: a surface for the game. Its holder hands out a Canvas
 * on a screen-sized Bitmap, and the surface is created when the view is attached, as on a device.
 */
@Implements(SurfaceView.class)
public class ShadowSurface extends ShadowSurfaceView {
    @RealObject SurfaceView view;
    /**
     * One holder per view, so the callbacks the game adds through getHolder are the same ones
     * onAttachedToWindow fires.
     */
    final Holder holder = new Holder();

    /** A canvas that also keeps the texts drawn on it, so a test can read what a frame said. */
    static class Screen extends Canvas {
        /**
         * Each lockCanvas builds a new Screen, so this list starts empty for every frame.
         */
        final List<String> texts = new ArrayList<>();

        Screen(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }
    }

    class Holder extends FakeSurfaceHolder {
        Bitmap screen;
        /**
         * Volatile so a test thread can read frames and shown without taking the holder's lock.
         */
        volatile int frames;
        /** The texts of the last frame posted. */
        volatile List<String> shown = new ArrayList<>();

        @Override
        public synchronized Canvas lockCanvas() {
            // Created on the first lockCanvas and reused, so pixels from earlier frames stay
            // unless the game clears them.
            if (screen == null) {
                Point size = new Point();
                view.getContext().getSystemService(WindowManager.class).getDefaultDisplay().getSize(size);
                screen = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
            }
            return new Screen(screen);
        }

        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            // The canvas must be one returned by lockCanvas here, or the cast throws
            // ClassCastException.
            shown = ((Screen) canvas).texts;
            frames++;
            // Checked on the drawing thread after shown and frames are updated, so the condition
            // can test this frame.
            if (stopAt != null && stopAt.getAsBoolean()) {
                stopped = true;
                notifyAll();
                // wait releases the monitor so run can clear stopped; on interrupt it returns with
                // stopped still true.
                while (stopped) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }

        private BooleanSupplier stopAt;
        private boolean stopped;

        /**
         * Lets the game run until a frame ends with the condition true, and holds it there, 20
         * seconds at most; run(null) lets it run freely again.
         */
        synchronized void run(BooleanSupplier condition) throws InterruptedException {
            stopAt = condition;
            // Clearing stopped and notifying releases a drawing thread parked at the previous
            // stop.
            stopped = false;
            notifyAll();
            long deadline = System.currentTimeMillis() + 20000;
            // With a null condition it returns at once; the loop rechecks after every wake,
            // including spurious ones.
            while (condition != null && !stopped) {
                long left = deadline - System.currentTimeMillis();
                // Fails the test at the deadline and keeps left above zero, since wait(0) would
                // wait forever.
                assertTrue("timed out", left > 0);
                wait(left);
            }
        }
    }

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }
}
