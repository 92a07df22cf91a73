/*
 * Runs the whole game activity on a simulated surface. Each test seeds the preferences, builds a
 * Game, drives it with taps and pad touches, and waits for fields or posted text. The view's
 * fields change on its draw thread, so every check waits through Game.await or through the
 * holder's run with a condition instead of sleeping for a fixed time. Each test ends by pausing or
 * leaving the activity and then joining, so no draw thread outlives its test.
 */
package co.jp.melneto.league_of_carpenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The class-level Config applies ShadowSurface to every test, which is what gives each Game its
 * holder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSurface.class)
public class GameTest {
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    public void g1StartOfARun() throws Exception {
        Game.data().edit().putInt("DataInt", 3).putInt("Datagengo", 1).apply();
        Game game = new Game();
        MyView view = game.view;
        // Waiting past ten frames lets the draw thread finish its setup before any field is read.
        Game.await(() -> view.fr > 10);
        assertEquals(3, view.level);
        assertEquals(1, view.japanese);
        assertEquals(25, view.player.player[0].getWidth());
        assertEquals(25 + 25 / 4, view.player.player[0].getHeight());
        // For level 3 the wave table is expected to end at index 6 with enemynum -1.
        assertEquals(-1, view.enemyset[6].enemynum);
        // Pause ends the run (g9 shows it sets end), and join then waits for the thread to stop.
        game.controller.pause();
        game.join();
    }

    @Test
    public void g2TutorialAtLevel1() throws Exception {
        Game.data().edit().putInt("DataInt", 1).apply();
        Game game = new Game();
        MyView view = game.view;
        game.tap(500, 500);
        assertTrue(view.click[0]);
        assertEquals(1, view.kensetutyunum);
        // The pad, centred at (250, 830), pushed towards the site from the player at (960, 540).
        game.touch(MotionEvent.ACTION_DOWN, 150, 821);
        // The pad is held while frames pass until the tutorial marks its second step, and only
        // then released.
        game.surface.run(() -> view.click[1]);
        game.touch(MotionEvent.ACTION_UP, 150, 821);
        game.surface.run(() -> view.click[2]);
        assertEquals(3, view.tatemononum[0]);
        // (1740, 900) is the strength button; g3 shows the same spot switching kyouka on and off.
        game.tap(1740, 900);
        assertTrue(view.click[3]);
        game.touch(MotionEvent.ACTION_DOWN, 150, 821);
        // The pad is held again until kensetu falls to 0.
        game.surface.run(() -> view.kensetu == 0);
        game.touch(MotionEvent.ACTION_UP, 150, 821);
        game.surface.run(() -> view.click[4]);
        assertEquals(3, view.kyoukanum[0]);
        // After the fifth step, setumei is expected to be cleared, which ends the tutorial.
        assertFalse(view.setumei);
        game.controller.pause();
        game.join();
    }

    @Test
    public void g3Controls() throws Exception {
        Game.data().edit().putInt("DataInt", 16).apply();
        Game game = new Game();
        MyView view = game.view;
        // The second tap is only 10 px from the first and adds no site, so the count stays at 1.
        game.tap(1000, 540);
        game.tap(1010, 540);
        assertEquals(1, view.kensetutyunum);
        game.surface.run(() -> view.tatemononum[0] == 1);
        // Tapping a finished site locks it.
        game.tap(1000, 540);
        assertTrue(view.tatemono[0].lock);
        game.tap(1740, 900);
        assertTrue(view.kyouka);
        game.tap(1740, 900);
        assertFalse(view.kyouka);
        // The tap at (1740, 600), followed by a tap on the building, places a totem bound to
        // building 0; the building stays locked.
        game.tap(1740, 600);
        game.tap(1000, 540);
        assertEquals(1, view.totemnum);
        assertEquals(0, view.totem[0].tatemono);
        assertTrue(view.tatemono[0].lock);
        float x = view.player.x;
        // (250, 700) is straight above the pad centre (250, 830), so the player rises while x
        // stays within 1 px.
        game.touch(MotionEvent.ACTION_DOWN, 250, 700);
        game.surface.run(() -> view.player.y < 400);
        game.touch(MotionEvent.ACTION_UP, 250, 700);
        assertEquals(x, view.player.x, 1);
        game.controller.pause();
        game.join();
    }

    @Test
    public void g4Battle() throws Exception {
        Game.data().edit().putInt("DataInt", 2).putInt("Datagengo", 1).apply();
        Game game = new Game();
        MyView view = game.view;
        game.tap(1000, 540);
        // The tapped site is expected to draw the first enemy towards the player. The test waits
        // until the gap has closed by 50 px and a damage number is showing.
        Game.await(() -> view.enemy[0].flag);
        Enemy enemy = view.enemy[0];
        double distance = Math.hypot(enemy.x - view.player.x, enemy.y - view.player.y);
        Game.await(() -> Math.hypot(enemy.x - view.player.x, enemy.y - view.player.y) < distance - 50);
        Game.await(() -> view.damage[0].dtimer > 0);
        // With Datagengo 1 the HUD reads in English, and 15 is the site cap that RulesTest also
        // checks.
        game.awaitShown("constructions:1 / 15");
        game.controller.pause();
        game.join();
    }

    @Test
    public void g5Pause() throws Exception {
        Game.data().edit().putInt("DataInt", 2).apply();
        Game game = new Game();
        MyView view = game.view;
        // (1820, 100) is the pause button. While itijiteisi is set, frames are still posted but fr
        // does not advance.
        game.tap(1820, 100);
        assertTrue(view.itijiteisi);
        int frames = game.surface.frames;
        // fr is sampled only after two more frames, so any frame already in progress at the tap
        // has finished.
        Game.await(() -> game.surface.frames > frames + 2);
        int fr = view.fr;
        Game.await(() -> game.surface.frames > frames + 10);
        assertEquals(fr, view.fr);
        // (400, 540) resumes. Pausing again and tapping (1500, 540) ends the run and opens the
        // menu.
        game.tap(400, 540);
        Game.await(() -> view.fr > fr + 10);
        game.tap(1820, 100);
        game.tap(1500, 540);
        assertTrue(view.end);
        assertEquals(Main2Activity.class.getName(), shadowOf(game.controller.get()).getNextStartedActivity().getComponent().getClassName());
        game.join();
    }

    @Test
    public void g6GameOver() throws Exception {
        Game.data().edit().putInt("DataInt", 2).putInt("Datagengo", 1).apply();
        Game game = new Game();
        MyView view = game.view;
        // With no input at level 2, the run is expected to reach game over, seni 1.
        Game.await(() -> view.seni == 1);
        game.awaitShown("GAME OVER");
        // The tip follows the title.
        assertEquals(game.surface.shown.size() - 2, game.surface.shown.indexOf("GAME OVER"));
        game.tap(960, 540);
        game.join();
        // A lost level leaves DataInt at 2.
        assertEquals(2, Game.data().getInt("DataInt", 0));
        assertEquals(Main2Activity.class.getName(), shadowOf(game.controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void g7GameClear() throws Exception {
        Game.data().edit().putInt("DataInt", 20).putInt("Datagengo", 1).apply();
        Game game = new Game();
        MyView view = game.view;
        // The last wave made current before any enemy came: nothing lives, so the level is clear.
        view.enemytiming = 19;
        game.awaitShown("GAME CLEAR");
        assertTrue(game.surface.shown.contains("A yellow building was opened."));
        game.tap(960, 540);
        game.join();
        // Clearing level 20 saves 21 and sets Datareview, which makes the menu show its review
        // dialog once.
        assertEquals(21, Game.data().getInt("DataInt", 0));
        assertTrue(Game.data().getBoolean("Datareview", false));
        assertEquals(Main2Activity.class.getName(), shadowOf(game.controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void g8EndlessScore() throws Exception {
        Game.data().edit().putInt("DataInt", 12).putBoolean("Dataendless", true).putInt("DataScore", 10).putInt("Datagengo", 1).apply();
        Game game = new Game();
        MyView view = game.view;
        Game.await(() -> view.seni == 1);
        // fr is expected not to move after game over, since both the shown score and the saved one
        // are checked against fr / 6.
        game.awaitShown("score:  " + view.fr / 6);
        game.tap(960, 540);
        game.join();
        assertEquals(view.fr / 6, Game.data().getInt("DataScore", 0));
        // An endless run leaves the saved level untouched.
        assertEquals(12, Game.data().getInt("DataInt", 0));
    }

    @Test
    public void g9Leaving() throws Exception {
        // Three ways out: Back, pause while running, and pause while paused. Each must end the run
        // and stop its thread.
        Game back = new Game();
        back.controller.get().onBackPressed();
        assertTrue(back.view.end);
        assertTrue(back.controller.get().isFinishing());
        back.join();
        assertFalse(back.view.thread.isAlive());
        Game paused = new Game();
        paused.controller.pause();
        assertTrue(paused.view.end);
        assertTrue(paused.controller.get().isFinishing());
        paused.join();
        assertFalse(paused.view.thread.isAlive());
        Game stopped = new Game();
        stopped.tap(1820, 100);
        stopped.controller.pause();
        stopped.join();
        assertFalse(stopped.view.thread.isAlive());
    }
}
