/*
 * Holds one unit's position, base stats, accumulated bonus stats and two tick counters, with most
 * distances scaled by density*height/1080 so that a density*height product of 1080 gives the raw
 * numbers. kensetu is called once per tick and moves time through ten stages, loading that stage's
 * base stats with setPra only on the tick the stage begins. sinka counts time1 into levels 0 to 20
 * in the same way. setPraSinka(int) and setPraSinka20 add per-star increments on top of those base
 * stats, and since they only add, calling either one twice doubles its bonus. set copies another
 * instance's fields, except slow, into this one.
 */
package co.jp.melneto.league_of_carpenter;

public class Tatemono {
    /**
     * Base stats; setPra overwrites atk, atkspeed, sikai, bakuhahani, atkhanni and hassyaspeed
     * together, along with x and y.
     */
    float x,y,atk,atkspeed,sikai,bakuhahani,atkhanni,hassyaspeed;
    /**
     * These and the next line's doubles only grow or shrink through += and -= in the setPraSinka
     * methods, so they keep totals across calls until set overwrites them.
     */
    double atkpp,sikaipp,bakuhahanip,atkhannipp,hassyaspeedp;
    double atkp,bakuhahanipp,hassyaspeedpp,dengekihani;
    int tousyu,hangeki,nihon;
    double touketu,kizetu,hitokyouka;
    boolean slow,lock;
    double dekitatime;
    /**
     * time is the kensetu tick count and time1 the sinka tick count; each method increments its
     * counter before testing it, so the first call sees 1.
     */
    int time,time1,yakedo;

    /**
     * Scale inputs; with height 1080 and density 2, a raw 600 in kensetu becomes 1200.
     */
    float height,density;

    Tatemono(float height,float density){
        this.height=height;
        this.density=density;
    }

    public void set(Tatemono ta){
        atk=ta.atk;
        atkspeed=ta.atkspeed;
        tousyu=ta.tousyu;
        sikai=ta.sikai;
        bakuhahani=ta.bakuhahani;
        atkhanni=ta.atkhanni;
        hassyaspeed=ta.hassyaspeed;
        lock=ta.lock;

        atkpp=ta.atkpp;
        sikaipp=ta.sikaipp;
        bakuhahanip=ta.bakuhahanip;
        atkhannipp=ta.atkhannipp;
        hassyaspeedp=ta.hassyaspeedp;

        atkp=ta.atkp;
        bakuhahanipp=ta.bakuhahanipp;
        hassyaspeedpp=ta.hassyaspeedpp;
        dengekihani=ta.dengekihani;

        yakedo=ta.yakedo;
        touketu=ta.touketu;
        kizetu=ta.kizetu;
        hitokyouka=ta.hitokyouka;

        hangeki=ta.hangeki;
        nihon = ta.nihon;

        x=ta.x;
        y=ta.y;

        time=ta.time;
        time1=ta.time1;
        dekitatime=ta.dekitatime;

        height=ta.height;
        density=ta.density;
    }

    // Advances construction by one tick; the building type changes every 90 ticks after the first 180
    public int kensetu(int fr){
        time++;
        if (time<180){
            return 0;
        }else if (180<=time&&time<270){
            if (time==180){
                setPra(x,y,1f,5f*density*height/1080f,
                        1,600f*density*height/1080f,0f*density*height/1080f,300*density*height/1080f,75f,fr);
            }
            return 1;
        }else if (270<=time&&time<360){
            if (time==270){
                setPra(x,y,1f,3f*density*height/1080f,
                        2,400f*density*height/1080f,200f*density*height/1080f,200*density*height/1080f,120f,fr);
            }
            return 2;
        }else if (360<=time&&time<450){
            if (time==360){
                setPra(x,y,4f,15f*density*height/1080f,
                        3,400f*density*height/1080f,0f*density*height/1080f,350*density*height/1080f,150f,fr);
            }
            return 3;
        }else if (450<=time&&time<540){
            if (time==450){
                setPra(x,y,2f,5f*density*height/1080f,
                        1,700f*density*height/1080f,0f*density*height/1080f,250*density*height/1080f,135f,fr);
            }
            return 4;
        }else if (540<=time&&time<630){
            if (time==540){
                setPra(x,y,1f,3f*density*height/1080f,
                        2,400f*density*height/1080f,300f*density*height/1080f,250*density*height/1080f,210f,fr);
            }
            return 5;
        }else if (630<=time&&time<720){
            if (time==630){
                setPra(x,y,7f,15f*density*height/1080f,
                        3,300f*density*height/1080f,0f*density*height/1080f,450*density*height/1080f,210f,fr);
            }
            return 6;
        }else if (720<=time&&time<810){
            if (time==720){
                setPra(x,y,2f,5f*density*height/1080f,
                        1,500f*density*height/1080f,0f*density*height/1080f,200*density*height/1080f,60f,fr);
            }
            return 7;
        }else if (810<=time&&time<900){
            if (time==810){
                setPra(x,y,2f,3f*density*height/1080f,
                        2,200f*density*height/1080f,250f*density*height/1080f,250*density*height/1080f,285f,fr);
            }
            return 8;
        }else if (900<=time&&time<1080){
            if (time==900){
                setPra(x,y,3f,15f*density*height/1080f,
                        3,200f*density*height/1080f,0f*density*height/1080f,300*density*height/1080f,90f,fr);
            }
            return 9;
        }else {

            if (time==1080){
                setPra(x,y,1f,5f*density*height/1080f,
                        1,300f*density*height/1080f,200f*density*height/1080f,250*density*height/1080f,240f,fr);
            }
            return 10;
        }
    }

    // Advances evolution by one tick; the level rises every 60 ticks
    public int sinka(){
        time1++;
        if (time1<60){
            return 0;
        }else if (60<=time1&&time1<120){
            return 1;
        }else if (120<=time1&&time1<180){
            return 2;
        }else if (180<=time1&&time1<240){
            return 3;
        }else if (240<=time1&&time1<300){
            return 4;
        }else if (300<=time1&&time1<360){
            return 5;
        }else if (360<=time1&&time1<420){
            return 6;
        }else if (420<=time1&&time1<480){
            return 7;
        }else if (480<=time1&&time1<540){
            return 8;
        }else if (540<=time1&&time1<600){
            return 9;
        }else if (600<=time1&&time1<660){
            return 10;
        }else if (660<=time1&&time1<720){
            return 11;
        }else if (720<=time1&&time1<780){
            return 12;
        }else if (780<=time1&&time1<840){
            return 13;
        }else if (840<=time1&&time1<900){
            return 14;
        }else if (900<=time1&&time1<960){
            return 15;
        }else if (960<=time1&&time1<1020){
            return 16;
        }else if (1020<=time1&&time1<1080){
            return 17;
        }else if (1080<=time1&&time1<1140){
            return 18;
        }else if (1140<=time1&&time1<1440){
            return 19;
        }
        return 20;
    }

    /**
     * Any star outside 1 to 9, including 0 or a negative value, takes the final else branch. Only
     * the middle three increments are scaled by density*height/1080; the first (atkpp) and last
     * (hassyaspeedp) are added as given.
     */
    public void setPraSinka(int star){
        if (star==1){
            setPraSinka(0.1,5.0*density*height/1080,0f*density*height/1080,2.5*density*height/1080,0.05);
        }else if (star==2){
            setPraSinka(0.05,2.5*density*height/1080,1.25*density*height/1080,0*density*height/1080,0.05);
        }else if (star==3){
            setPraSinka(0.15,0*density*height/1080,0*density*height/1080,5.0*density*height/1080,0.025);
        }else if (star==4) {
            setPraSinka(0.05,6.25*density*height/1080,0f*density*height/1080,2.5*density*height/1080,0.05);
        }else if (star==5) {
            setPraSinka(0.0,0*density*height/1080,5.0*density*height/1080,2.5*density*height/1080,0);
        }else if (star==6){
            setPraSinka(0.2,0*density*height/1080,0*density*height/1080,7.5*density*height/1080,0);
        }else if (star==7){
            setPraSinka(0.1,3.75*density*height/1080,0f*density*height/1080,0f*density*height/1080,0.1);
        }else if (star==8) {
            setPraSinka(0.1,0f*density*height/1080,2.5*density*height/1080,2.5*density*height/1080,0);
        }else if (star==9) {
            setPraSinka(0.1,0*density*height/1080,0*density*height/1080,2.5*density*height/1080,0.075);
        } else{
            setPraSinka(0.1,3.75*density*height/1080,1.25*density*height/1080,2.5*density*height/1080,0.05);
        }
    }

    /**
     * One-time bonuses that add to counters rather than set them. With height 1080 and density 1,
     * star 4 adds 75 to dengekihani and star 5 adds 50 to bakuhahanipp, half of the scaled 150 and
     * 100. Star 7 lowers yakedo by 20. A star outside 1 to 9 changes nothing.
     */
    public void setPraSinka20(int star){
        if (star==1){
            hangeki++;
        }else if (star==2){
            hitokyouka+=2.0;
        }else if (star==3){
            nihon++;
        }else if (star==4) {
            dengekihani+=(150.0*density*height/1080)/2;
        }else if (star==5) {
            bakuhahanipp+=(100.0*density*height/1080)/2;
        }else if (star==6){
            atkp+=1.0;
        }else if (star==7){
            yakedo-=20;
        }else if (star==8) {
            kizetu+=22.5;
        }else if (star==9) {
            touketu+=75.0;
        }
    }

    /**
     * Replaces the base stats outright, unlike the setPraSinka overloads, which add; the int
     * dekitatime widens to the double field.
     */
    public void setPra(float x, float y, float atk, float atkspeed, int tousyu, float sikai, float bakuhahani, float atkhanni, float hassyaspeed, int dekitatime) {
        this.x=x;
        this.y=y;
        this.atk=atk;
        this.atkspeed=atkspeed;
        this.tousyu=tousyu;
        this.sikai=sikai;
        this.bakuhahani=bakuhahani;
        this.atkhanni=atkhanni;
        this.hassyaspeed=hassyaspeed;
        this.dekitatime=dekitatime;

    }

    /**
     * Adds each argument to its field, so values below zero can lower a total.
     */
    public void setPraSinka(double atkpp,double sikaipp,double bakuhahanip,double atkhannipp,double hassyaspeedp){
        this.atkpp+=atkpp;
        this.sikaipp+=sikaipp;
        this.bakuhahanip+=bakuhahanip;
        this.atkhannipp+=atkhannipp;
        this.hassyaspeedp+=hassyaspeedp;
    }
}
