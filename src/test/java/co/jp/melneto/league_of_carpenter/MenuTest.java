/*
 * Drives the menu, the database screen and the review dialog under Robolectric. menu seeds the
 * level, both scores and the language, then builds Main2Activity fully, so each check reads labels
 * derived from those values. started takes the next intent recorded on the shadow activity, so
 * each call consumes one and a second call without a new launch returns null. Values written
 * within a test, such as the endless flags, stay for the later menus in that same test.
 */
package co.jp.melneto.league_of_carpenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    static Main2Activity menu(int level, int language) {
        // Fixed scores of 345 and 67 make the status line predictable, for example "LEVEL:19
        // SCORE:345 SCORE2:67".
        Game.data().edit().putInt("DataInt", level).putInt("DataScore", 345).putInt("DataScore2", 67)
                .putInt("Datagengo", language).apply();
        // apply updates the in-memory preferences at once, so the activity built on the next line
        // already reads the new values.
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Button button(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void m1MenuShows() {
        Main2Activity menu = menu(19, 1);
        assertEquals("LEVEL:19 SCORE:345 SCORE2:67", text(menu, R.id.textView));
        assertEquals("start", text(menu, R.id.button38));
        assertEquals("SOUND", text(menu, R.id.button37));
        assertEquals("end", text(menu, R.id.button39));
        assertEquals("database", text(menu, R.id.button4));
        assertEquals("Infinite slime", text(menu, R.id.button2));
        // At level 19 both endless buttons are visible; at 11 both are hidden, matching the
        // unlocks of above 11 and above 18 checked by m5 and m6.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.button2).getVisibility());
        assertEquals("Slime Association", text(menu, R.id.button3));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.button3).getVisibility());
        assertNotNull(menu.findViewById(R.id.adView).getBackground());

        Main2Activity locked = menu(11, 2);
        assertEquals("水平:11 比分:345 比分2:67", text(locked, R.id.textView));
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.button2).getVisibility());
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.button3).getVisibility());
        // Above level 20 the start button is relabelled.
        assertEquals("in development", text(menu(21, 1), R.id.button38));
    }

    @Test
    public void m2LanguageButtonCycles() {
        Main2Activity menu = menu(1, 0);
        // The button shows the name of the next language. Each click moves Datagengo 0 → 1 → 2 →
        // 0, saves it and relabels the whole menu at once.
        assertEquals("English", text(menu, R.id.button));
        button(menu, R.id.button).performClick();
        assertEquals(1, Game.data().getInt("Datagengo", -1));
        assertEquals("start", text(menu, R.id.button38));
        assertEquals("LEVEL:1 SCORE:345 SCORE2:67", text(menu, R.id.textView));
        assertEquals("中国", text(menu, R.id.button));
        button(menu, R.id.button).performClick();
        assertEquals(2, Game.data().getInt("Datagengo", -1));
        assertEquals("启动", text(menu, R.id.button38));
        assertEquals("日本語", text(menu, R.id.button));
        button(menu, R.id.button).performClick();
        assertEquals(0, Game.data().getInt("Datagengo", -1));
        assertEquals("音", text(menu, R.id.button37));
    }

    @Test
    public void m3SoundButtonToggles() {
        Main2Activity menu = menu(1, 0);
        Button sound = button(menu, R.id.button37);
        // Yellow text means sound is on, which is the default; a click saves Dataoto false and
        // turns the text black.
        assertEquals(Color.YELLOW, sound.getCurrentTextColor());
        sound.performClick();
        assertFalse(Game.data().getBoolean("Dataoto", true));
        assertEquals(Color.BLACK, sound.getCurrentTextColor());
        sound.performClick();
        assertTrue(Game.data().getBoolean("Dataoto", false));
        assertEquals(Color.YELLOW, sound.getCurrentTextColor());
    }

    @Test
    public void m4StartOpensTheGameUpToLevel20() {
        // Both flags are set first, so the test can show that start clears them before the level
        // opens.
        Game.data().edit().putBoolean("Dataendless", true).putBoolean("Dataendless2", true).apply();
        Main2Activity menu = menu(20, 0);
        button(menu, R.id.button38).performClick();
        assertFalse(Game.data().getBoolean("Dataendless", true));
        assertFalse(Game.data().getBoolean("Dataendless2", true));
        assertEquals(MainActivity.class.getName(), started(menu));
        assertTrue(menu.isFinishing());

        // At level 21 start neither opens the game nor closes the menu.
        Main2Activity beyond = menu(21, 0);
        button(beyond, R.id.button38).performClick();
        assertEquals(21, Game.data().getInt("DataInt", 0));
        assertNull(started(beyond));
        assertFalse(beyond.isFinishing());
    }

    /** An endless button saves its flag, clears the other, and opens the game above its level. */
    static void endlessButton(int id, int unlock, String flag, String other) {
        // Pressed at exactly its unlock level, the button saves its flag but starts nothing. One
        // level higher it also clears the other flag and opens MainActivity; for example, Infinite
        // slime starts nothing at 11 and opens the game at 12.
        Main2Activity locked = menu(unlock, 0);
        button(locked, id).performClick();
        assertTrue(Game.data().getBoolean(flag, false));
        assertNull(started(locked));
        // The other flag is set just before, so clearing it can be seen.
        Game.data().edit().putBoolean(other, true).apply();
        Main2Activity menu = menu(unlock + 1, 0);
        button(menu, id).performClick();
        assertTrue(Game.data().getBoolean(flag, false));
        assertFalse(Game.data().getBoolean(other, true));
        assertEquals(MainActivity.class.getName(), started(menu));
    }

    @Test
    public void m5InfiniteSlimeAbove11() {
        endlessButton(R.id.button2, 11, "Dataendless", "Dataendless2");
    }

    @Test
    public void m6SlimeAssociationAbove18() {
        endlessButton(R.id.button3, 18, "Dataendless2", "Dataendless");
    }

    @Test
    public void m7EndClosesTheMenu() {
        Main2Activity menu = menu(1, 0);
        button(menu, R.id.button39).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void m8DatabaseScreen() {
        Main2Activity menu = menu(1, 0);
        button(menu, R.id.button4).performClick();
        assertEquals(Main3Activity.class.getName(), started(menu));
        assertTrue(menu.isFinishing());
        // Indexed by language code: 0, 1 and 2 each show their own image.
        int[] images = {R.drawable.database2, R.drawable.database, R.drawable.database3};
        for (int language = 0; language < 3; language++) {
            Game.data().edit().putInt("Datagengo", language).apply();
            Main3Activity database = Robolectric.buildActivity(Main3Activity.class).setup().get();
            ImageView image = database.findViewById(R.id.imageView);
            assertEquals(images[language], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertNotNull(database.findViewById(R.id.adView2).getBackground());
            if (language == 2) {
                // The back control is the second child of the image's parent, and it reopens the
                // menu.
                View back = ((android.view.ViewGroup) image.getParent()).getChildAt(1);
                back.performClick();
                assertEquals(Main2Activity.class.getName(), started(database));
                assertTrue(database.isFinishing());
            }
        }
    }

    @Test
    public void m9ReviewDialogOnce() {
        // With Datareview set, the menu shows the dialog under the tag "sample" and clears the
        // flag, so the dialog appears only once.
        Game.data().edit().putBoolean("Datareview", true).apply();
        Main2Activity menu = menu(19, 1);
        // Idling the main looper commits the fragment transaction, so the dialog exists before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        DialogFragment review = (DialogFragment) menu.getFragmentManager().findFragmentByTag("sample");
        AlertDialog dialog = (AlertDialog) review.getDialog();
        assertTrue(dialog.isShowing());
        assertFalse(Game.data().getBoolean("Datareview", true));
        assertEquals("Review", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=co.jp.melneto.league_of_carpenter", store.getDataString());
        // The flag is now false, so a fresh menu adds no dialog.
        assertNull(menu(19, 1).getFragmentManager().findFragmentByTag("sample"));
    }
}
