/*
 * Launches Main2Activity with Robolectric's setup, which takes it through create, start, resume
 * and visible. It then draws the activity's decor view into a bitmap of the same size and saves
 * that as a PNG.
 */
package co.jp.melneto.league_of_carpenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

/**
 * Starts the app at its launcher, the menu, under Robolectric and writes what the screen shows to
 * target/start.png. Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Activity menu = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View screen = menu.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup having laid out
        // the view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path: target must exist under the working directory, or the test fails here.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // The quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
