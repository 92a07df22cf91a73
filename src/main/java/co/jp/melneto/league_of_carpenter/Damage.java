/*
 * Holds one damage or heal number shown at x, y; setDamage sets dtimer to 60 plus Time.
 */
package co.jp.melneto.league_of_carpenter;

public class Damage {
    float x,y;
    int damage,dtimer;
    boolean heal;

    public void setDamage(float x,float y,int damage,int Time,boolean heal) {
        this.x = x;
        this.y = y;
        this.damage = damage;
        this.dtimer = 60+Time;
        this.heal = heal;
    }
}
