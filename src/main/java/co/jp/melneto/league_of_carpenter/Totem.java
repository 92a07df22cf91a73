/*
 * Stores a position, an index in tatemono that defaults to -1, and tousyu and level fields.
 */
package co.jp.melneto.league_of_carpenter;

public class Totem {
    float x,y;
    int tatemono=-1;    //-1はないみたい
    int tousyu,time,level;

    Totem(){

    }

    /**
     * Copies only x, y and tatemono; tousyu, time and level keep their own values.
     */
    public void set(Totem t){
        x=t.x;
        y=t.y;
        tatemono=t.tatemono;
    }

    /**
     * sinka_time up to 3 gives tousyu 0, 4 to 6 gives 1, and anything above 6 gives 2.
     */
    public void sinka(int sinka_time,int level){
        if (sinka_time<=3){
            tousyu=0;
        }else if (sinka_time<=6){
            tousyu=1;
        }else{
            tousyu=2;
        }
        this.level=level;
    }

    public void setPra(float x, float y,int tatemono){
        this.x=x;
        this.y=y;
        this.tatemono=tatemono;

    }
}
