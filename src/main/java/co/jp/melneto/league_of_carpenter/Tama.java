/*
 * Holds one projectile; setPra reuses an instance by setting its launch values, marking it as
 * existing and zeroing the status fields.
 */
package co.jp.melneto.league_of_carpenter;

public class Tama {
    float x,x2;
    float y,y2;
    int enemy;
    float atk;
    double dengekihani;
    int dengekitime;
    float kakudo;
    int en;
    float bakuhahani;
    float atkspeed;
    int syurui;
    int yakedo;
    double touketu,kizetu;
    boolean exist;
    int[] e = new int[10];

    /**
     * x2, y2, dengekitime and the e array are not reset here, so they keep the values from this
     * instance's previous use.
     */
    public void setPra(float x,float y,int enemy,float atk,float atkspeed,int syurui,float bakuhahani) {

        this.x = x;
        this.y = y;
        this.enemy = enemy;
        this.atk = atk;
        this.atkspeed = atkspeed;
        this.syurui = syurui;
        exist = true;
        this.bakuhahani = bakuhahani;
        kakudo = 0;
        en = 0;
        yakedo = 0;
        touketu = 0;
        kizetu = 0;
        dengekihani = 0;
    }

    /**
     * For example time 100 gives en 160, the same 60-plus offset Damage uses for dtimer.
     */
    public void bakuha(int time) {
        en = 60 + time;
    }

}
