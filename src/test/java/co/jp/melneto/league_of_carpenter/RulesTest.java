/*
 * Checks the game's rules by calling model classes and MyView's private steps directly, with no
 * draw thread running. Each test builds a fresh view through Game.view, places enemies with put,
 * sets fields such as fr, level or positions, calls one step by name and compares the fields with
 * worked numbers. The steps read and write the view's shared arrays (enemy, tama, tatemono, totem,
 * damage), so tests choose slots and positions that keep their cases apart. Sizes assume a
 * 1920x1080 screen at density 1, the same one the enemy edges and pad coordinates use.
 */
package co.jp.melneto.league_of_carpenter;

import static co.jp.melneto.league_of_carpenter.Game.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on, on a 1920x1080 screen of density 1. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Passes false as setenemy's last argument, which enemyTypeTable shows to control boss1.
     * Position is set afterwards, so whatever setenemy left in x and y is replaced.
     */
    static Enemy put(MyView view, int slot, int type, int level, float x, float y) {
        Enemy enemy = view.enemy[slot];
        enemy.setenemy(type, level, false);
        enemy.x = x;
        enemy.y = y;
        return enemy;
    }

    /**
     * Calls onTouchEvent directly, without dispatch, and does not recycle the events.
     */
    static void tap(MyView view, float x, float y) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void enemyTypeTable() {
        Enemy enemy = new Enemy(2f, 540f);
        // A type 0 boss at level 3 gets hp equal to its level, 3, with atari 40 and gattai 20.
        enemy.setenemy(0, 3, true);
        assertEquals(0.05, enemy.spkahen, 1e-9);
        assertEquals(3, enemy.hp, 0);
        assertEquals(40, enemy.atari, 1e-4);
        assertEquals(20, enemy.gattai, 1e-4);
        assertTrue(enemy.boss1);
        // Type 8 at level 3 has hp 7.5, that is 2.5 per level.
        enemy.setenemy(8, 3, false);
        assertEquals(0.025, enemy.spkahen, 1e-9);
        assertEquals(7.5, enemy.hp, 0);
        assertEquals(8, enemy.syurui);
        enemy.setenemy(4, 2, false);
        assertEquals(-0.05, enemy.spkahen, 1e-9);
        // Type 13 becomes syurui 4 with hp 4, while level1 still records the requested level 9.
        enemy.setenemy(13, 9, false);
        assertEquals(9, enemy.level1);
        assertEquals(4, enemy.syurui);
        assertEquals(4, enemy.hp, 0);
    }

    @Test
    public void buildingStagesAndStrengthTiming() {
        // kensetu returns 0 for the first 179 calls. The 180th returns stage 1, sets sikai to 600
        // × 2 = 1200 and records the passed frame, 7, as dekitatime.
        Tatemono building = new Tatemono(1080, 2);
        for (int call = 1; call < 180; call++) {
            assertEquals(0, building.kensetu(0));
        }
        assertEquals(1, building.kensetu(7));
        assertEquals(600 * 2, building.sikai, 1e-3);
        assertEquals(7, building.dekitatime, 0);
        // Each stage lasts 90 time units; stage 9 appears twice before 10, and at stage 10
        // hassyaspeed becomes 240.
        int[] stages = {1, 2, 3, 4, 5, 6, 7, 8, 9, 9, 10};
        for (int stage = 1; stage < stages.length; stage++) {
            // For stage 1 this means calls return 1 while time is below 180 + 90 − 1 = 269.
            while (building.time < 180 + stage * 90 - 1) {
                assertEquals(stages[stage - 1], building.kensetu(0));
            }
        }
        assertEquals(10, building.kensetu(0));
        assertEquals(240, building.hassyaspeed, 0);
        // sinka returns 0 for 59 calls and 1 on the 60th. From time1 1138 it returns 18 and then
        // 19; from 1439 it returns 20 and stays at 20.
        for (int call = 1; call < 60; call++) {
            assertEquals(0, building.sinka());
        }
        assertEquals(1, building.sinka());
        building.time1 = 1138;
        assertEquals(18, building.sinka());
        assertEquals(19, building.sinka());
        building.time1 = 1439;
        assertEquals(20, building.sinka());
        assertEquals(20, building.sinka());
    }

    @Test
    public void strengthBonusesStack() {
        Tatemono building = new Tatemono(1080, 1);
        // Two rounds of bonus 1 sum to atkpp 0.2, sikaipp 10, atkhannipp 5 and hassyaspeedp 0.1,
        // so each round adds half of these. Bonus 0 adds another 0.1 to atkpp and sets bakuhahanip
        // to 1.25.
        building.setPraSinka(1);
        building.setPraSinka(1);
        assertEquals(0.2, building.atkpp, 1e-9);
        assertEquals(10, building.sikaipp, 1e-9);
        assertEquals(5, building.atkhannipp, 1e-9);
        assertEquals(0.1, building.hassyaspeedp, 1e-9);
        building.setPraSinka(0);
        assertEquals(0.3, building.atkpp, 1e-9);
        assertEquals(1.25, building.bakuhahanip, 1e-9);
        // After these five level-20 bonuses, hangeki has counted 2 while nihon and hitokyouka
        // remain 0.
        building.setPraSinka20(1);
        building.setPraSinka20(1);
        building.setPraSinka20(4);
        building.setPraSinka20(7);
        building.setPraSinka20(0);
        assertEquals(2, building.hangeki);
        assertEquals(75, building.dengekihani, 1e-9);
        assertEquals(-20, building.yakedo);
        assertEquals(0, building.nihon);
        assertEquals(0, building.hitokyouka, 0);
    }

    @Test
    public void totemBands() {
        Totem totem = new Totem();
        // tousyu is 0 for stages 0 to 3, 1 for 4 to 6 and 2 from 7 on; the second argument is
        // stored as level.
        int[] kinds = {0, 0, 1, 1, 2};
        int[] stages = {0, 3, 4, 6, 7};
        for (int i = 0; i < stages.length; i++) {
            totem.sinka(stages[i], 12);
            assertEquals(kinds[i], totem.tousyu);
        }
        assertEquals(12, totem.level);
    }

    @Test
    public void waveTables() throws Exception {
        MyView view = Game.view();
        view.level = 20;
        // Level 20 fills 19 entries and ends with -1 at index 19. Entry 18 spawns every frame,
        // enemytime 1.
        call(view, "init");
        assertEquals(-1, view.enemyset[19].enemynum);
        assertEquals(1, view.enemyset[18].enemytime);
        view.level = 1;
        call(view, "init");
        assertEquals(-1, view.enemyset[4].enemynum);
        assertEquals(3, view.enemyset[3].level);
        // A shorter level keeps the longer one's later entries.
        assertEquals(-1, view.enemyset[19].enemynum);
        // With both endless flags, the table runs to index 99, whose fields in order are level 50,
        // enemytime 200, enemynum 51, syurui 0 and timing 99000.
        view.endless1 = true;
        view.endless2 = true;
        call(view, "init");
        EnemySet last = view.enemyset[99];
        assertArrayEquals(new int[] {50, 200, 51, 0, 99000}, new int[] {last.level, last.enemytime, last.enemynum, last.syurui, last.timing});
        view.endless1 = false;
        // With only endless2, entry 1 is a mixed wave of kind -5 starting at timing 1000.
        call(view, "init");
        assertEquals(-5, view.enemyset[1].syurui);
        assertEquals(1000, view.enemyset[1].timing);
        // init also resets every bullet's e list to ten -1 entries.
        for (Tama tama : view.tama) {
            assertArrayEquals(new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1}, tama.e);
        }
    }

    @Test
    public void buildCapsByLevelAndStrengthBonuses() throws Exception {
        MyView view = Game.view();
        Tatemono building = view.tatemono[0];
        // Building 0 is put under the player, so kensetu acts on it.
        building.x = view.player.x;
        building.y = view.player.y;
        view.kensetutyunum = 1;
        // Pairs of level and cap. Below the cap a kensetu call advances time, meaning it builds;
        // at the cap it advances time1, meaning it strengthens, and leaves kensetu at 0. Level 1
        // allows 3, level 6 allows 6, level 11 allows 9 and level 21 allows 10.
        int[][] caps = {{1, 3}, {6, 6}, {11, 9}, {21, 10}};
        for (int[] cap : caps) {
            view.level = cap[0];
            view.tatemononum[0] = cap[1] - 1;
            int time = building.time;
            call(view, "kensetu");
            assertEquals(time + 1, building.time);
            view.tatemononum[0] = cap[1];
            int time1 = building.time1;
            call(view, "kensetu");
            assertEquals(time1 + 1, building.time1);
            assertEquals(0, view.kensetu);
        }
        view.tatemononum[0] = 0;
        // A locked building is not built on. time1 still advances: the four loop rounds brought it
        // to 4, so this call makes it 5.
        building.lock = true;
        call(view, "kensetu");
        assertEquals(0, view.tatemononum[0]);
        assertEquals(5, building.time1);
        // In strength mode the locked building is built on again, and time advances.
        view.kyouka = true;
        int time = building.time;
        call(view, "kensetu");
        assertEquals(time + 1, building.time);

        // At the cap, crossing time1 600 raises kyoukanum to 10 with atkpp 0.15 and nihon 1.
        // Reaching 1440 raises it to 20 with atkpp 1.05 and nihon 2, and sets kensetu to -1.
        view.tatemononum[0] = 3;
        building.time1 = 599;
        call(view, "kensetu");
        assertEquals(10, view.kyoukanum[0]);
        assertEquals(0.15, building.atkpp, 1e-9);
        assertEquals(1, building.nihon);
        building.time1 = 1439;
        call(view, "kensetu");
        assertEquals(20, view.kyoukanum[0]);
        assertEquals(1.05, building.atkpp, 1e-9);
        assertEquals(2, building.nihon);
        assertEquals(-1, view.kensetu);
    }

    @Test
    public void mixedWaveKinds() throws Exception {
        MyView view = Game.view();
        // Each row starts with a mixed-wave code, followed by the types it spawns, in order, into
        // slots 0 upwards. Only -5 spawns non-bosses.
        int[][] kinds = {{-2, 9, 10, 11}, {-3, 6, 7, 8, 9}, {-4, 1, 2, 3, 4, 5}, {-5, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}};
        for (int[] kind : kinds) {
            for (Enemy enemy : view.enemy) {
                enemy.flag = false;
            }
            view.enemykougo2 = 0;
            view.fr = 10;
            view.enemytime = 0;
            // Spawned every frame (enemytime 1): a boss wave.
            view.enemyset[0].enemysetset(3, 1, kind.length - 1, kind[0], 1000);
            call(view, "enemy");
            for (int i = 1; i < kind.length; i++) {
                Enemy enemy = view.enemy[i - 1];
                assertEquals(kind[i], enemy.syurui);
                assertEquals(kind[0] != -5, enemy.boss1);
                // Each spawn is placed on one edge of the 1920x1080 screen.
                assertTrue(enemy.x == 0 || enemy.x == 1920 || enemy.y == 0 || enemy.y == 1080);
            }
            // The slot after the last one stays free, so exactly enemynum enemies were spawned.
            assertFalse(view.enemy[kind.length - 1].flag);
        }
        // With enemytiming 1, the current entry has kind -1 and spawns three non-boss enemies of
        // the kinds 4, 5, 4. Slots 0 to 12 still hold the -5 wave, so they land in 13 to 15.
        view.enemyset[0].enemysetset(3, 100, 1, 4, 0);
        view.enemyset[1].enemysetset(3, 1, 3, -1, 1000);
        view.enemyset[2].enemysetset(3, 100, 1, 5, 2000);
        view.enemytiming = 1;
        call(view, "enemy");
        assertEquals(4, view.enemy[13].syurui);
        assertEquals(5, view.enemy[14].syurui);
        assertEquals(4, view.enemy[15].syurui);
        assertFalse(view.enemy[13].boss1);
    }

    @Test
    public void hitsBlastsAndStatus() throws Exception {
        MyView view = Game.view();
        view.fr = 100;
        // Type 1 at level 10 starts with hp 20. A hit of 3 leaves 17, shows damage 3 for 160
        // frames and copies the bullet's yakedo, kizetu and touketu onto the enemy.
        put(view, 0, 1, 10, 500, 500);
        view.tama[0].setPra(500, 500, 0, 3f, 1f, 1, 0);
        view.tama[0].yakedo = -20;
        view.tama[0].kizetu = 30;
        view.tama[0].touketu = 40;
        put(view, 1, 9, 8, 1500, 500);
        view.tama[1].setPra(1500, 500, 1, 3f, 1f, 1, 0);
        put(view, 2, 1, 10, 500, 900);
        put(view, 3, 1, 10, 540, 900);
        put(view, 4, 1, 10, 700, 900);
        // A blast bullet (syurui 2, radius 100) hits at (500, 900). The enemy at the centre drops
        // 20 → 14, the one 40 px away drops 20 → 17, and the one 200 px away keeps 20. The
        // bullet's en becomes 160.
        view.tama[2].setPra(500, 900, 2, 3f, 1f, 2, 100f);
        call(view, "tamamove");
        assertEquals(17, view.enemy[0].hp, 0);
        assertEquals(3, view.damage[0].damage);
        assertEquals(160, view.damage[0].dtimer);
        assertEquals(-20, view.enemy[0].yakedo, 0);
        assertEquals(30, view.enemy[0].kizetu, 0);
        assertEquals(40, view.enemy[0].touketu, 0);
        assertEquals(9, view.enemy[1].hp, 0);
        assertEquals(14, view.enemy[2].hp, 0);
        assertEquals(17, view.enemy[3].hp, 0);
        assertEquals(20, view.enemy[4].hp, 0);
        assertEquals(160, view.tama[2].en);
        assertFalse(view.tama[0].exist || view.tama[1].exist || view.tama[2].exist);

        // Stunned, the enemy stands; frozen, it walks at two thirds; burning, it loses 1 every
        // yakedo + 50 frames.
        put(view, 5, 0, 1, 100, 100).touketu = 10;
        // Enemy 0 carries kizetu 30 and stands still; enemy 5 carries touketu 10 and walks at 0.7
        // / 1.5.
        call(view, "enemymove");
        assertEquals(0, view.enemy[0].speed, 0);
        assertEquals(0.7 / 1.5, view.enemy[5].speed, 1e-6);
        // The hit was at fr 100 and yakedo is -20, so the period is 30 frames: at fr 130 the enemy
        // burns 17 → 16. A second call at the same fr burns nothing, while kizetu falls by 1 on
        // each call.
        view.fr = 130;
        call(view, "enemyijou");
        assertEquals(16, view.enemy[0].hp, 0);
        assertEquals(29, view.enemy[0].kizetu, 0);
        call(view, "enemyijou");
        assertEquals(16, view.enemy[0].hp, 0);
    }

    @Test
    public void lightningChains() throws Exception {
        MyView view = Game.view();
        view.fr = 100;
        for (int i = 0; i < 4; i++) {
            // Enemies stand at x 1000, 1100, 1200 and 1400. With a chain range of 150, the hit on
            // slot 5 jumps 100 px to 6 and again to 7, but not the 200 px to 8. Each reached enemy
            // loses 3, and dengekitime records fr 100.
            put(view, 5 + i, 1, 10, 1000 + 100 * i + (i == 3 ? 100 : 0), 200);
        }
        view.tama[0].setPra(1000, 200, 5, 3f, 1f, 1, 0);
        view.tama[0].dengekihani = 150;
        call(view, "tamamove");
        assertArrayEquals(new int[] {5, 6, 7, -1, -1, -1, -1, -1, -1, -1}, view.tama[0].e);
        assertEquals(17, view.enemy[6].hp, 0);
        assertEquals(17, view.enemy[7].hp, 0);
        assertEquals(20, view.enemy[8].hp, 0);
        assertEquals(100, view.tama[0].dengekitime);
    }

    @Test
    public void counterChargeInGameOver() throws Exception {
        MyView view = Game.view();
        // An enemy on the player uses up the single counter charge: it dies with the marker damage
        // 7777 and the run goes on.
        put(view, 0, 0, 5, view.player.x, view.player.y);
        view.player.hangeki = 1;
        call(view, "gameover");
        assertEquals(0, view.player.hangeki);
        assertFalse(view.enemy[0].flag);
        assertEquals(7777, view.damage[0].damage);
        assertEquals(0, view.seni);
        // A boss is not countered: the charge is kept and seni becomes 1, game over. Without a
        // charge, an enemy 5 px away still ends the run.
        put(view, 1, 0, 5, view.player.x, view.player.y).boss1 = true;
        view.player.hangeki = 1;
        call(view, "gameover");
        assertEquals(1, view.seni);
        assertEquals(1, view.player.hangeki);
        view.seni = 0;
        view.enemy[1].flag = false;
        view.player.hangeki = 0;
        put(view, 2, 0, 5, view.player.x + 5, view.player.y);
        call(view, "gameover");
        assertEquals(1, view.seni);
    }

    @Test
    public void merging() throws Exception {
        MyView view = Game.view();
        // Type 1 at level 5 (hp 10) and type 2 at level 1, 10 px apart, merge into slot 0 with hp
        // 13 at the midpoint x 105. In the second pair the later slot 3 survives with hp 52. The
        // far enemy 4 is untouched.
        put(view, 0, 1, 5, 100, 100);
        put(view, 1, 2, 1, 110, 100);
        put(view, 2, 0, 50, 500, 500);
        put(view, 3, 1, 1, 510, 500);
        put(view, 4, 1, 1, 900, 900);
        call(view, "enemygattai");
        assertEquals(13, view.enemy[0].hp, 0);
        assertEquals(105, view.enemy[0].x, 0);
        assertFalse(view.enemy[1].flag);
        assertEquals(52, view.enemy[3].hp, 0);
        assertFalse(view.enemy[2].flag);
        assertTrue(view.enemy[4].flag);
    }

    @Test
    public void enemyTypesBehave() throws Exception {
        MyView view = Game.view();
        view.kensetutyunum = 1;
        view.tatemono[0].x = 500;
        view.tatemono[0].y = 500;
        view.tatemononum[0] = 1;
        view.player.x = 500;
        view.player.y = 100;
        Enemy ghost = put(view, 0, 6, 1, 500, 540);
        Enemy slime = put(view, 1, 1, 1, 500, 540);
        Enemy breaker = put(view, 2, 8, 1, 500, 540);
        // One step moves the ghost (type 6) up 1.5 px and the slime (type 1) 20 px down, and sets
        // the breaker (type 8) to attacking.
        call(view, "enemymove");
        assertEquals(538.5, ghost.y, 1e-3);
        assertEquals(560, slime.y, 1e-3);
        assertTrue(breaker.atk);
        ghost.flag = slime.flag = false;
        // Left alone for 164 more steps, the breaker destroys the only building, leaving no sites.
        for (int frame = 1; frame < 165; frame++) {
            call(view, "enemymove");
        }
        assertEquals(0, view.kensetutyunum);
        assertEquals(0, view.tatemononum[0]);
        // The last building moves into the freed slot, and its breaker goes with it: the one that
        // nobody attacks is left.
        breaker.flag = false;
        view.kensetutyunum = 3;
        view.tatemononum[0] = 1;
        view.tatemononum[1] = 2;
        view.tatemononum[2] = 3;
        Enemy first = put(view, 3, 8, 1, 1800, 900);
        first.atk = true;
        first.tatemono = 0;
        first.time = 100;
        Enemy last = put(view, 4, 8, 1, 1800, 100);
        last.atk = true;
        last.tatemono = 2;
        last.time = 50;
        // After 115 steps, one site remains and slot 0 holds count 2, which was building 2's count
        // before the move.
        for (int frame = 0; frame < 115; frame++) {
            call(view, "enemymove");
        }
        assertEquals(1, view.kensetutyunum);
        assertEquals(2, view.tatemononum[0]);

        Enemy splitter = put(view, 10, 7, 4, 800, 800);
        // A type 7 splitter at level 4 disappears and leaves type 7 enemies in slots 0 and 1, each
        // with hp 3.
        call(view, "bunretu", 10);
        assertFalse(splitter.flag);
        assertEquals(7, view.enemy[0].syurui);
        assertEquals(3, view.enemy[0].hp, 0);
        assertEquals(7, view.enemy[1].syurui);

        view.kensetutyunum = 1;
        view.tatemono[0].x = 500;
        view.tatemono[0].y = 150;
        put(view, 20, 10, 1, view.player.x, view.player.y);
        put(view, 21, 11, 1, 1500, 900);
        Enemy healed = put(view, 22, 1, 10, 1550, 900);
        // At fr 89, type 10 on the player slows building 0, and type 11 heals the level 10 slime
        // next to it from 20 to 21.
        view.fr = 89;
        call(view, "sloworheal");
        assertTrue(view.tatemono[0].slow);
        assertEquals(21, healed.hp, 0);
        view.pflag = true;
        // The pad point is 100 px right of the pad centre (250, 830); the player's step of 2.5 px
        // is divided by 1.5.
        view.x1 = 350;
        view.y1 = 830;
        float x = view.player.x;
        call(view, "move");
        assertEquals(x + 2.5f / 1.5f, view.player.x, 1e-3);

        // A type 12 enemy at level 2, killed by a hit of 10, comes back as type 0 with hp 2.
        Enemy zombie = put(view, 30, 12, 2, 1800, 200);
        view.tama[5].setPra(1800, 200, 30, 10f, 1f, 3, 0);
        call(view, "tamamove");
        assertTrue(zombie.flag);
        assertEquals(0, zombie.syurui);
        assertEquals(2, zombie.hp, 0);
    }

    @Test
    public void totemsSpeedSlowAndHurt() throws Exception {
        MyView view = Game.view();
        view.totemnum = 2;
        view.totem[0].setPra(500, 500, 0);
        // Totem 0 at stage 3 stands 20 px from building 0 and gives it hassyaspeedpp 5.
        view.totem[0].sinka(3, 4);
        view.totem[1].setPra(1000, 500, 1);
        view.totem[1].sinka(5, 0);
        view.kensetutyunum = 1;
        view.tatemono[0].x = 520;
        view.tatemono[0].y = 500;
        call(view, "toumove");
        assertEquals(5, view.tatemono[0].hassyaspeedpp, 0);
        // Totem 1 at stage 5 freezes an enemy 10 px away to touketu 1 at fr 50. At stage 7 its
        // band changes, and the same call takes 1 hp instead, 20 → 19.
        Enemy enemy = put(view, 0, 1, 10, 1010, 500);
        view.fr = 50;
        call(view, "enemyijou");
        assertEquals(1, enemy.touketu, 0);
        view.totem[1].sinka(7, 0);
        call(view, "enemyijou");
        assertEquals(19, enemy.hp, 0);
    }

    @Test
    public void buildingsAimAndThePlayerAttacks() throws Exception {
        MyView view = Game.view();
        view.fr = 1000;
        view.kensetutyunum = 2;
        view.tatemono[0].setPra(500, 500, 2f, 5f, 1, 600f, 0f, 300f, 60f, 0);
        view.tatemononum[0] = 1;
        view.tatemono[1].setPra(1500, 500, 4f, 15f, 3, 400f, 0f, 350f, 150f, 0);
        view.tatemononum[1] = 3;
        // Building 0 fires at slot 1, the nearer of the marked enemies; slot 2 at 550 has no sikai
        // and is skipped. Building 1 picks slot 4 at level 9 (hp 18) over slot 3 at level 5 (hp
        // 10). dekitatime becomes fr 1000.
        put(view, 0, 1, 10, 700, 500).sikai = true;
        put(view, 1, 1, 10, 600, 500).sikai = true;
        put(view, 2, 1, 10, 550, 500);
        put(view, 3, 1, 5, 1400, 500).sikai = true;
        put(view, 4, 1, 9, 1700, 500).sikai = true;
        call(view, "toumove");
        assertEquals(1, view.tama[0].enemy);
        assertEquals(1, view.tama[0].syurui);
        assertEquals(2, view.tama[0].atk, 0);
        assertEquals(4, view.tama[1].enemy);
        assertEquals(1000, view.tatemono[0].dekitatime, 0);

        // hitokyouka 2 makes player.attack 2, and the building's counter charge passes to the
        // player.
        view.tatemono[0].hitokyouka = 2;
        view.tatemono[0].hangeki = 1;
        view.fr = 1;
        call(view, "hitokyouka");
        assertEquals(2, view.player.attack, 0);
        assertEquals(1, view.player.hangeki);
        put(view, 5, 1, 10, view.player.x + 50, view.player.y).sikai = true;
        // At fr 92 the player fires at the marked enemy 50 px away with a syurui 4 bullet and
        // records fr 92.
        view.fr = 92;
        call(view, "hitokyouka");
        assertEquals(5, view.tama[2].enemy);
        assertEquals(4, view.tama[2].syurui);
        assertEquals(92, view.player.fr);
        // Equal hp: the gun takes the enemy nearer to the player, though it comes first.
        view.enemy[3].hp = view.enemy[4].hp;
        view.fr = 2000;
        call(view, "toumove");
        assertEquals(3, view.tama[4].enemy);
    }

    @Test
    public void buildSitesFifteenAtMost() {
        Game.data().edit().putInt("DataInt", 2).apply();
        MyView view = Game.view();
        // Eighteen taps 200 px apart, on rows at y 150, 400 and 650, make only 15 sites.
        for (int y = 150; y <= 650; y += 250) {
            for (int x = 500; x <= 1500; x += 200) {
                tap(view, x, y);
            }
        }
        assertEquals(15, view.kensetutyunum);
    }

    @Test
    public void tutorialSiteOnlyInsideTheCircle() {
        Game.data().edit().putInt("DataInt", 1).apply();
        MyView view = Game.view();
        // In the tutorial, (500, 300) lies outside the circle and makes no site; (560, 500) lies
        // inside it.
        tap(view, 500, 300);
        assertEquals(0, view.kensetutyunum);
        tap(view, 560, 500);
        assertEquals(1, view.kensetutyunum);
        assertTrue(view.click[0]);
    }

    @Test
    public void soundIsOnByDefaultAsTheMenuShows() {
        // Sound is on by default, which matches the menu's yellow sound button.
        assertTrue(Game.view().oto);
    }

    @Test
    public void savedAtTheEndOfARun() throws Exception {
        MyView view = Game.view();
        // end is set, so closeRun runs only the closing save. Losing at level 7 (seni 1) keeps 7.
        view.end = true;
        view.level = 7;
        view.seni = 1;
        Game.closeRun(view);
        assertEquals(7, Game.data().getInt("DataInt", 0));
        // Clearing level 18 saves 19 and sets Datareview; clearing 16 saves 17 without a review
        // request.
        view.level = 18;
        view.seni = 2;
        Game.closeRun(view);
        assertEquals(19, Game.data().getInt("DataInt", 0));
        assertTrue(Game.data().getBoolean("Datareview", false));
        Game.data().edit().putBoolean("Datareview", false).apply();
        view.level = 16;
        view.seni = 2;
        Game.closeRun(view);
        assertEquals(17, Game.data().getInt("DataInt", 0));
        assertFalse(Game.data().getBoolean("Datareview", false));

        // In endless1, fr / 6 = 30000 / 6 = 5000 is saved because it beats score 4990, and the
        // review flag is set. With score 6000 nothing is saved. The level is never changed.
        view.endless1 = true;
        view.score = 4990;
        view.fr = 30000;
        view.seni = 1;
        Game.closeRun(view);
        assertEquals(5000, Game.data().getInt("DataScore", 0));
        assertTrue(Game.data().getBoolean("Datareview", false));
        assertEquals(17, Game.data().getInt("DataInt", 0));
        Game.data().edit().putBoolean("Datareview", false).apply();
        view.score = 6000;
        Game.closeRun(view);
        assertEquals(5000, Game.data().getInt("DataScore", 0));
        assertFalse(Game.data().getBoolean("Datareview", false));

        view.endless1 = false;
        // In endless2 the same 5000 goes to DataScore2, with no review request.
        view.endless2 = true;
        view.score2 = 100;
        Game.closeRun(view);
        assertEquals(5000, Game.data().getInt("DataScore2", 0));
        assertFalse(Game.data().getBoolean("Datareview", false));
    }
}
