package co.jp.melneto.league_of_carpenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's part that Robolectric lacks: a surface for the game. Its holder hands out a Canvas
 * on a screen-sized Bitmap, and the surface is created when the view is attached, as on a device.
 */
@Implements(SurfaceView.class)
public class ShadowSurface extends ShadowSurfaceView {
    @RealObject SurfaceView view;
    final Holder holder = new Holder();

    class Holder extends FakeSurfaceHolder {
        Bitmap screen;
        volatile int frames;

        @Override
        public synchronized Canvas lockCanvas() {
            if (screen == null) {
                Point size = new Point();
                view.getContext().getSystemService(WindowManager.class).getDefaultDisplay().getSize(size);
                screen = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
            }
            return new Canvas(screen);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            frames++;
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
