/*
 * Holds the player's position, stats and sprites. The constructor sets starting values and
 * allocates two four-slot Bitmap arrays whose slots are left null here.
 */
package co.jp.melneto.league_of_carpenter;

import android.graphics.Bitmap;

public class Player {
    float x,y;
    float speed;
    int size;
    float atari;
    Bitmap player[];
    Bitmap kensetup[];
    float kakudo;
    float kensetu;
    float sikai;
    int attackhani;
    double attack;
    double tuikasokudo;
    int attacksokudo;
    int hangeki;
    int fr;

    /**
     * Fields not set here keep Java defaults, such as 0 for x, y, attack and fr.
     */
    Player() {
        player = new Bitmap[4];
        kensetup = new Bitmap[4];
        speed = 2.5f;
        size = 50;
        atari = 20f;
        kensetu = 60f;
        sikai = 150f;
        attackhani = 200;
        attacksokudo = 90;

    }
}
