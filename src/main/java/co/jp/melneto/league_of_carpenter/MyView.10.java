package co.jp.melneto.league_of_carpenter;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

/**
 * Enemies, buildings and totems live in fixed pools. Loops scan all 100 enemy slots and use flag
 * to pick out the live ones.
 */
public class MyView extends SurfaceView implements SurfaceHolder.Callback {

    int height, width;
    float density;

    int enemy1;

    //フレーム数を数える
    int fr;

    float[] x = new float[4];
    /**
     * Only the first kensetutyunum entries of tatemono, tatemononum and kyoukanum are in use. A
     * removal moves the last entry into the gap, so live entries stay packed at the front.
     */
    Tatemono[] tatemono = new Tatemono[15];
    Totem[] totem = new Totem[2];
    Player player = new Player();


    int[] tatemononum = new int[15];
    int[] kyoukanum = new int[15];

    Random random = new Random();


    /**
     * Ring buffer of popups: damagecount wraps to 0 at 50, so the 51st popup reuses the first
     * slot.
     */
    Damage[] damage = new Damage[50];

    int damagecount;
    Enemy[] enemy = new Enemy[100];
    EnemySet[] enemyset = new EnemySet[100];

    /**
     * enemykougo2 is shared by every cyclic set, so a new set resumes the cycle from wherever the
     * previous set left it.
     */
    int enemytime, enemytiming, enemykougo2, enemypoint;
    boolean enemykougo;

    float test, test2, tatemonosize;

    int kensetutyunum, totemnum;

    //敵の出現処理
    private void enemy() {
        //敵セットの出現タイミング
        boolean bossboolean = false;
        int plus = 0;
        // A batch spawns once the current set's enemytime frames have passed since the last batch.
        // The same set keeps spawning batches until fr reaches its timing.
        if (enemytime + enemyset[enemytiming].enemytime <= fr) {
            //ボス編成でないかのチェック
            if (enemyset[enemytiming].enemytime == 1) bossboolean = true;
            for (int i = 0; i < enemyset[enemytiming].enemynum; i++) {
                // Starting at plus gives each enemy of a batch a later free slot. If no free slot
                // remains, the rest of the batch is dropped.
                for (int j = plus; j < 100; j++) {
                    if (!enemy[j].flag) {
                        enemypoint = random.nextInt(4);
                        if (enemypoint == 0) {
                            enemy[j].x = 0;
                            // nextInt throws when its bound is not positive, so height*density and
                            // width*density must be at least 1.
                            enemy[j].y = random.nextInt((int) (height * density));
                        } else if (enemypoint == 1) {
                            enemy[j].x = width * density;
                            enemy[j].y = random.nextInt((int) (height * density));
                        } else if (enemypoint == 2) {
                            enemy[j].y = 0;
                            enemy[j].x = random.nextInt((int) (width * density));
                        } else if (enemypoint == 3) {
                            enemy[j].y = height * density;
                            enemy[j].x = random.nextInt((int) (width * density));
                        }


                        if (enemyset[enemytiming].syurui == -1) {


                            if (!enemykougo) {
                                // Alternates between the syurui of the previous and the next set,
                                // so a -1 set needs an entry on both sides of it.
                                enemy[j].setenemy(enemyset[enemytiming - 1].syurui, enemyset[enemytiming].level, false);
                                enemykougo = true;
                            } else {
                                enemy[j].setenemy(enemyset[enemytiming + 1].syurui, enemyset[enemytiming].level, false);
                                enemykougo = false;
                            }
                        } else if (enemyset[enemytiming].syurui == -2) {


                            // Any value above 1, including one left by another set, lands in the
                            // else branch. A -2 set after a -4 set that stopped at 3 spawns type
                            // 11 first.
                            if (enemykougo2 == 0) {
                                enemy[j].setenemy(9, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 1;

                            } else if (enemykougo2 == 1) {
                                enemy[j].setenemy(10, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 2;

                            } else {
                                enemy[j].setenemy(11, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 0;

                            }
                        } else if (enemyset[enemytiming].syurui == -3) {


                            if (enemykougo2 == 0) {
                                enemy[j].setenemy(6, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 1;

                            } else if (enemykougo2 == 1) {
                                enemy[j].setenemy(7, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 2;

                            } else if (enemykougo2 == 2) {
                                enemy[j].setenemy(8, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 3;

                            } else {
                                enemy[j].setenemy(9, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 0;

                            }
                        } else if (enemyset[enemytiming].syurui == -4) {


                            if (enemykougo2 == 0) {
                                enemy[j].setenemy(1, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 1;

                            } else if (enemykougo2 == 1) {
                                enemy[j].setenemy(2, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 2;

                            } else if (enemykougo2 == 2) {
                                enemy[j].setenemy(3, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 3;

                            } else if (enemykougo2 == 3) {
                                enemy[j].setenemy(4, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 4;

                            } else {
                                enemy[j].setenemy(5, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 0;

                            }
                        } else if (enemyset[enemytiming].syurui == -5) {


                            // Walks types 0 to 12 in order and never passes a boss flag, whatever
                            // bossboolean holds.
                            if (enemykougo2 == 0) {
                                enemy[j].setenemy(0, enemyset[enemytiming].level, false);
                                enemykougo2 = 1;

                            } else if (enemykougo2 == 1) {
                                enemy[j].setenemy(1, enemyset[enemytiming].level, false);
                                enemykougo2 = 2;

                            } else if (enemykougo2 == 2) {
                                enemy[j].setenemy(2, enemyset[enemytiming].level, false);
                                enemykougo2 = 3;

                            } else if (enemykougo2 == 3) {
                                enemy[j].setenemy(3, enemyset[enemytiming].level, false);
                                enemykougo2 = 4;

                            } else if (enemykougo2 == 4) {
                                enemy[j].setenemy(4, enemyset[enemytiming].level, false);
                                enemykougo2 = 5;

                            } else if (enemykougo2 == 5) {
                                enemy[j].setenemy(5, enemyset[enemytiming].level, false);
                                enemykougo2 = 6;

                            } else if (enemykougo2 == 6) {
                                enemy[j].setenemy(6, enemyset[enemytiming].level, false);
                                enemykougo2 = 7;

                            } else if (enemykougo2 == 7) {
                                enemy[j].setenemy(7, enemyset[enemytiming].level, false);
                                enemykougo2 = 8;

                            } else if (enemykougo2 == 8) {
                                enemy[j].setenemy(8, enemyset[enemytiming].level, false);
                                enemykougo2 = 9;

                            } else if (enemykougo2 == 9) {
                                enemy[j].setenemy(9, enemyset[enemytiming].level, false);
                                enemykougo2 = 10;

                            } else if (enemykougo2 == 10) {
                                enemy[j].setenemy(10, enemyset[enemytiming].level, false);
                                enemykougo2 = 11;

                            } else if (enemykougo2 == 11) {
                                enemy[j].setenemy(11, enemyset[enemytiming].level, false);
                                enemykougo2 = 12;

                            } else {
                                enemy[j].setenemy(12, enemyset[enemytiming].level, false);
                                enemykougo2 = 0;

                            }
                        } else {
                            enemy[j].setenemy(enemyset[enemytiming].syurui, enemyset[enemytiming].level, bossboolean);

                        }


                        plus = j + 1;
                        break;
                    }
                }
            }
            // Spawn times add up from the previous due time, not from fr, so a late call does not
            // shift later batches.
            enemytime += enemyset[enemytiming].enemytime;
            if (enemyset[enemytiming].timing <= fr) {
                enemytiming++;
            }
        }


        //生きている敵が一体もいなければ1のまま
        int tag1 = 1;
        for (int i = 0; i < 100; i++) {
            if (enemy[i].flag) {
                test = enemy[i].x;
                test2 = enemy[i].hp;
                tag1 = 0;
                break;
            }
        }
        // An enemynum of -1 marks the last set. The stage clears only once that set is current and
        // no live enemy remains.
        if (tag1 == 1 && enemyset[enemytiming].enemynum == -1) {
            gameclear();
        }
    }

    /**
     * A live type 7 enemy dies and splits into up to two type 7 children.
     */
    private void bunretu(int i) {
        //分裂した子の数を数える変数
        int tag7 = 0;

        if (enemy[i].syurui == 7 && enemy[i].flag) {
            enemy[i].flag = false;
            for (int j = 0; j < 100; j++) {
                // j != i keeps the parent's freed slot from holding a child. With only one free
                // slot, only the first child appears.
                if (!enemy[j].flag && j != i) {
                    // The cast truncates: hp 3 gives 2 and hp 1 gives 0.
                    enemy[j].setenemy(7, (int) (enemy[i].hp * 0.75), enemy[i].boss1);
                    // angle points from the player to the parent. Children land two atari further
                    // along it and two atari to each side (1.570796325 is a quarter turn).
                    // setenemy runs first because the offset uses the child's own atari.
                    double angle = Math.atan2((enemy[i].y - player.y), (enemy[i].x - player.x));
                    if (tag7 == 1) {
                        enemy[j].x = (float) (enemy[i].x + enemy[j].atari * 2 * Math.cos(angle) + enemy[j].atari * 2 * Math.cos(angle + 1.570796325));
                        enemy[j].y = (float) (enemy[i].y + enemy[j].atari * 2 * Math.sin(angle) + enemy[j].atari * 2 * Math.sin(angle + 1.570796325));

                        break;
                    }
                    enemy[j].x = (float) (enemy[i].x + enemy[j].atari * 2 * Math.cos(angle) - enemy[j].atari * 2 * Math.cos(angle + 1.570796325));
                    enemy[j].y = (float) (enemy[i].y + enemy[j].atari * 2 * Math.sin(angle) - enemy[j].atari * 2 * Math.sin(angle + 1.570796325));
                    tag7 = 1;
                }
            }
        }

    }

    /**
     * slow is cleared every frame and set again only while a type 10 enemy is in range.
     */
    private void sloworheal() {
        for (int i = 0; i < kensetutyunum; i++) {
            tatemono[i].slow = false;
            for (int j = 0; j < 100; j++) {
                if (enemy[j].flag && enemy[j].syurui == 10) {
                    // Range is tatemonosize/2 plus 200 scaled to a 1080-high screen: with height
                    // 1080 and density 2 that adds 400.
                    if (Math.sqrt((tatemono[i].x - enemy[j].x) * (tatemono[i].x - enemy[j].x) + (tatemono[i].y - enemy[j].y) * (tatemono[i].y - enemy[j].y)) <= Math.sqrt((tatemonosize / 2 + density * 200 * height / 1080) * (tatemonosize / 2 + density * 200 * height / 1080))) {
                        tatemono[i].slow = true;
                        break;
                    }
                }
            }
        }
        for (int i = 0; i < 100; i++) {
            if (enemy[i].flag && enemy[i].syurui == 11) {
                for (int j = 0; j < 100; j++) {
                    if (enemy[j].flag && j != i) {
                        if (Math.sqrt((enemy[j].x - enemy[i].x) * (enemy[j].x - enemy[i].x) + (enemy[j].y - enemy[i].y) * (enemy[j].y - enemy[i].y)) <= Math.sqrt((enemy[j].atari / 2 + density * 200 * height / 1080) * (enemy[j].atari / 2 + density * 200 * height / 1080))) {
                            // Each type 11 enemy gives every other live enemy in range 1 hp once
                            // every 90 frames, so several healers stack.
                            if (fr % 90 == 89) {
                                enemy[j].hp++;
                                if (enemy[j].sikai) {
                                    // height*20/1080 is integer division before density applies:
                                    // height 720 gives 13, not 13.33.
                                    damage[damagecount].setDamage(enemy[j].x - height * 20 / 1080 * density, enemy[j].y - height * 20 / 1080 * density, 1, fr, true);
                                    damagecount++;
                                    if (damagecount >= 50) damagecount = 0;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 12 comes back as type 0 in the same slot, keeping level1 and boss1.
     */
    private void zonbi(Enemy enemy) {
        if (enemy.syurui == 12) {
            enemy.setenemy(0, enemy.level1, enemy.boss1);
        }
    }

    private void enemymove() {
        double touketu;
        for (int i = 0; i < 100; i++) {
            if (enemy[i].flag) {
                touketu = 1;
                if (enemy[i].touketu != 0) touketu = 1.5;
                if (enemy[i].kizetu != 0) enemy[i].speed = 0;
                else if (0.1 > (enemy[i].spkotei + enemy[i].hp * enemy[i].spkahen) * density * height / 1080.0 / touketu) {
                    enemy[i].speed = 0.1;
                } else {
                    enemy[i].speed = (enemy[i].spkotei + enemy[i].hp * enemy[i].spkahen) * density * height / 1080.0 / touketu;
                }
                if (!enemy[i].atk) {
                    enemy[i].kakudo = (float) Math.atan2((player.y - enemy[i].y), (player.x - enemy[i].x));
                    enemy[i].x = enemy[i].x + (float) (enemy[i].speed * Math.cos(enemy[i].kakudo));
                    enemy[i].y = enemy[i].y + (float) (enemy[i].speed * Math.sin(enemy[i].kakudo));
                    // Type 6 walks through buildings.
                    if (enemy[i].syurui != 6) {
                        for (int j = 0; j < kensetutyunum && kensetutyunum != 0; j++) {
                            double tsqrt, sqsqrt;
                            tsqrt = Math.sqrt((tatemono[j].x - enemy[i].x) * (tatemono[j].x - enemy[i].x) + (tatemono[j].y - enemy[i].y) * (tatemono[j].y - enemy[i].y));
                            sqsqrt = Math.sqrt((enemy[i].atari / 2 + tatemonosize / 2) * (enemy[i].atari / 2 + tatemonosize / 2));
                            if (tsqrt <= sqsqrt) {
                                // Type 8 locks onto the building it touches and stops moving to
                                // attack it.
                                if (enemy[i].syurui == 8) {
                                    enemy[i].tatemono = j;
                                    enemy[i].atk = true;
                                }
                                // For other types the first test short-circuits, so their tatemono
                                // value is not read here. Others are pushed back along the line to
                                // the building centre by exactly the overlap.
                                if (enemy[i].syurui != 8 || tatemononum[enemy[i].tatemono] != 0) {
                                    double angle = Math.atan2((tatemono[j].y - enemy[i].y), (tatemono[j].x - enemy[i].x));
                                    enemy[i].x = enemy[i].x - (float) (Math.cos(angle) * (sqsqrt - tsqrt));
                                    enemy[i].y = enemy[i].y - (float) ((sqsqrt - tsqrt) * Math.sin(angle));

                                }
                            }

                        }
                    }
                }
            }
        }

        for (int i = 0; i < 100; i++) {
            if (enemy[i].flag && enemy[i].atk) {
                // The target already has no tatemononum and the attack has not started: the
                // building is dropped at once.
                if (tatemononum[enemy[i].tatemono] == 0 && enemy[i].time == 0) {
                    for (int j = 0; j < 100; j++) {
                        if (j != i && enemy[j].flag && enemy[j].atk && enemy[i].tatemono == enemy[j].tatemono) {
                            enemy[j].atk = false;
                            enemy[j].time = 0;
                        }
                    }
                    // The decrement comes first so kensetutyunum indexes the last entry. Totems
                    // that point at that last entry are moved to the freed index before it is
                    // copied down.
                    kensetutyunum--;
                    for (int j = 0; j < totemnum && totemnum != 0; j++) {
                        if (kensetutyunum == totem[j].tatemono) {
                            totem[j].tatemono = enemy[i].tatemono;
                        }
                    }
                    tatemono[enemy[i].tatemono].set(tatemono[kensetutyunum]);
                    tatemono[kensetutyunum] = new Tatemono(height, density);
                    kyoukanum[enemy[i].tatemono] = kyoukanum[kensetutyunum];
                    kyoukanum[kensetutyunum] = 0;
                    tatemononum[enemy[i].tatemono] = tatemononum[kensetutyunum];
                    tatemononum[kensetutyunum] = 0;
                    enemy[i].atk = false;
                    enemy[i].time = 0;
                }
                if (enemy[i].kizetu == 0) {
                    enemy[i].time++;

                    // After 165 frames of attack the building is destroyed and every other
                    // attacker on it is released.
                    if (enemy[i].time == 165) {
                        for (int j = 0; j < 100; j++) {
                            if (j != i && enemy[j].flag && enemy[j].atk && enemy[i].tatemono == enemy[j].tatemono) {
                                enemy[j].atk = false;
                                enemy[j].time = 0;
                            }
                        }
                        //  時間経過で自動的に壊れるためのもの
                        for (int j = 0; j < totemnum && totemnum != 0; j++) {
                            if (enemy[i].tatemono == totem[j].tatemono) {
                                // There are only two totem slots: removing slot 0 moves slot 1
                                // down, then the freed end slot is marked -1.
                                totemnum--;
                                if (j == 0) {
                                    totem[0].set(totem[1]);
                                }
                                totem[totemnum].tatemono = -1;
                            }
                        }
                        kensetutyunum--;
                        for (int j = 0; j < totemnum && totemnum != 0; j++) {
                            if (kensetutyunum == totem[j].tatemono) {

                                totem[j].tatemono = enemy[i].tatemono;
                            }
                        }
                        tatemono[enemy[i].tatemono].set(tatemono[kensetutyunum]);
                        tatemono[kensetutyunum] = new Tatemono(height, density);
                        kyoukanum[enemy[i].tatemono] = kyoukanum[kensetutyunum];
                        kyoukanum[kensetutyunum] = 0;
                        tatemononum[enemy[i].tatemono] = tatemononum[kensetutyunum];
                        tatemononum[kensetutyunum] = 0;

                    } else if (enemy[i].time == 210) {
                        enemy[i].time = 0;
                        enemy[i].atk = false;
                    }

                }
            }
        }
    }

    private void enemyijou() {
        for (int i = 0; i < 100; i++) {
            if (enemy[i].flag) {
                if (enemy[i].touketu != 0) {
                    enemy[i].touketu--;
                    if (enemy[i].touketu <= 0) {
                        enemy[i].touketu = 0;

                    }
                }
                if (enemy[i].kizetu != 0) {
                    enemy[i].kizetu--;
                    if (enemy[i].kizetu <= 0) {
                        enemy[i].kizetu = 0;
                    }
                }

                if (enemy[i].yakedo != 0) {
                    // Burn ticks every yakedo+50 frames after count: yakedo 10 costs 1 hp every 60
                    // frames.
                    if (enemy[i].count + enemy[i].yakedo + 50.0 <= fr) {
                        enemy[i].count += enemy[i].yakedo + 50.0;
                        enemy[i].hp -= 1;
                        if (enemy[i].hp <= 0) {
                            enemy[i].flag = false;
                            zonbi(enemy[i]);
                        }

                        // The popup appears on the killing tick too.
                        damage[damagecount].setDamage(enemy[i].x - height * 20 / 1080 * density, enemy[i].y - height * 20 / 1080 * density, 1, fr, false);
                        damagecount++;
                        if (damagecount >= 50) damagecount = 0;

                    }
                }
                for (int j = 0; j < totemnum && totemnum != 0; j++) {
                    if (totem[j].tousyu == 1) {
                        if (Math.sqrt((totem[j].x - enemy[i].x) * (totem[j].x - enemy[i].x) + (totem[j].y - enemy[i].y) * (totem[j].y - enemy[i].y)) <= Math.sqrt((enemy[i].atari / 2 + (totem[j].level * 5 + 150) * density * height / 1080) * (enemy[i].atari / 2 + (totem[j].level * 5 + 150) * density * height / 1080))) {
                            // Set to 1 rather than added to, so the effect lapses soon after the
                            // enemy leaves range.
                            enemy[i].touketu = 1;
                        }
                    }
                    else if (totem[j].tousyu == 2 && fr % (50 - totem[j].level * 1) == 0) {
                        if (Math.sqrt((totem[j].x - enemy[i].x) * (totem[j].x - enemy[i].x) + (totem[j].y - enemy[i].y) * (totem[j].y - enemy[i].y)) <= Math.sqrt((enemy[i].atari / 2 + (totem[j].level * 5 / 2 + 150) * density * height / 1080) * (enemy[i].atari / 2 + (totem[j].level * 5 / 2 + 150) * density * height / 1080))) {
                            enemy[i].hp -= 1;
                            if (enemy[i].hp <= 0) {
                                enemy[i].flag = false;
                                zonbi(enemy[i]);
                            }
                            damage[damagecount].setDamage(enemy[i].x - height * 20 / 1080 * density, enemy[i].y - height * 20 / 1080 * density, 1, fr, false);
                            damagecount++;
                            if (damagecount >= 50) damagecount = 0;
                        }
                    }
                }
            }
        }

    }
}
