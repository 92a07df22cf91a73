/*
 * Holds one enemy's position, stats and status values. The three-argument setenemy maps a type
 * number from 0 to 12 to a fixed stat set with hp scaled by level, then calls the eight-argument
 * setenemy. That method stores the stats, scales atari and gattai to the screen, and resets the
 * status and timer fields so one instance can be reused. density and height come only from the
 * constructor, so they must be right before either setenemy runs.
 */
package co.jp.melneto.league_of_carpenter;

public class Enemy {
    float x;
    float y;
    double speed;
    float hp;
    int syurui;
    float size;
    float atari;
    float gattai;
    double spkahen;
    double spkotei;

    double yakedo;
    double touketu;
    double kizetu;
    float kakudo;
    boolean sikai;
    int time;
    boolean boss1;
    boolean atk;

    float x2;
    float y2;
    boolean flag;

    int count;
    int tatemono;
    int level1;

    float density;
    float height;

    Enemy(float density, float height) {
        this.density = density;
        this.height = height;
    }

    /**
     * A boss keeps spkotei as given but gets half of spkahen, e.g. type 0's 0.1 becomes 0.05.
     */
    public void setenemy(double spkotei, double spkahen, float hp, float atari, float gattai, float size, int Syurui,boolean isBoss1) {
        this.hp = hp;
        this.spkotei = spkotei;
        if (isBoss1) {
            this.spkahen = spkahen / 2;
        } else {
            this.spkahen = spkahen;
        }
        // 当たり判定と合体距離は画面の高さ(1080基準)に合わせて拡大縮小する
        this.atari = atari * density * height / 1080;
        // For example atari 40 with density 2 on a 1080-high screen gives 80, and at height 540 it
        // gives 40.
        this.gattai = gattai * density * height / 1080;
        flag = true;
        syurui = Syurui;
        this.size = size;
        // Status values, sikai, time and atk are reset here, but x, y, speed, kakudo, x2, y2,
        // count and tatemono keep whatever an earlier use left in them.
        yakedo = 0;
        touketu = 0;
        kizetu = 0;
        sikai = false;
        boss1 = isBoss1;
        time = 0;
        atk = false;
    }

    /**
     * A type outside 0 to 12 matches no branch, so only level1 changes and every other field keeps
     * its earlier value. hp is level times a per-type factor, e.g. type 8 at level 3 gives 7.5,
     * with the float cast keeping the fraction.
     */
    public void setenemy(int type,int level,boolean Boss1) {
        this.level1 = level;
        if (type==0) {
            setenemy(0.6,0.1,level*1,40f,20f,50f,0,Boss1);
        } else if (type==1) {
            setenemy(1.2,0,level*2,50f,25f,60f,1,Boss1);
        } else if (type==2) {
            setenemy(0.6,0.025,level*3,70f,40f,100f,2,Boss1);
        } else if (type==3) {
            setenemy(0.8,0.2,level*1,40f,20f,50f,3,Boss1);
        } else if (type==4) {
            setenemy(2.5,-0.05,level*2,40f,20f,50f,4,Boss1);
        } else if (type==5) {
            setenemy(0.8,0.075,level*2,55f,30f,70f,5,Boss1);
        } else if (type==6) {
            setenemy(1.4,0.05,level*2,50f,25f,60f,6,Boss1);
        } else if (type==7) {
            setenemy(1.0,0.1,level*1,40f,20f,50f,7,Boss1);
        } else if (type==8) {
            setenemy(0.8,0.025,(float)(level*2.5),60f,35f,80f,8,Boss1);
        } else if (type==9) {
            setenemy(0.8,0.025,(float)(level*1.25),50f,25f,60f,9,Boss1);
        } else if (type==10) {
            setenemy(1.3,0.025,(float)(level*1.25),40f,20f,50f,10,Boss1);
        } else if (type==11) {
            setenemy(0.8,0.025,level*1,50f,25f,60f,11,Boss1);
        } else if (type==12) {
            setenemy(1.4,0.025,level*3,55f,30f,70f,12, Boss1);
        }
    }

};
