package co.jp.melneto.league_of_carpenter;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Game surface: touch input updates shared fields, and a draw thread started on surface creation
 * renders them.
 */
public class MyView extends SurfaceView implements SurfaceHolder.Callback {

    int width ,height;
    Context context;
    float density;
    /**
     * Per-pointer touch coordinates; four slots, so onTouchEvent clamps the pointer count to 4.
     */
    float[] x=new float[4];
    float[] y=new float[4];
    /**
     * Fifteen slots; building stops once kensetutyunum reaches 15.
     */
    Tatemono[] tatemono=new Tatemono[15];
    /**
     * Two slots; totemnum is kept below 2 before each write.
     */
    Totem[] totem= new Totem[2];
    Thread thread;
    Player player=new Player();
    boolean pflag;
    float x1, y1;
    float tatemonolock, tatemonoina,tatemonosize;
    int level;
    int totemnum;
    int[] tatemononum=new int[15];
    int kensetutyunum,fl;
    boolean ina, setumei,end,tort,itijiteisi;
    int seni;
    int count;
    boolean[] click=new boolean[20];
    boolean kyouka;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // State is initialised before the draw thread starts so that the first frame sees it.
        init();
        thread = new DrawThread();
        thread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        thread=null;

    }

    @Override
    public boolean onTouchEvent(MotionEvent e){
        if(seni==0) {
        count=e.getPointerCount();
        // Fingers beyond the fourth are ignored to stay inside x and y.
        if(count>4)count=4;
        for(int i=0;i<count;i++) {
            x[i] = e.getX(i);
            y[i] = e.getY(i);
            if (setumei) {
                // tutorial: each step waits for its own button
                if (!click[0]) {
                    // Button tests compare squared distance with squared radius, scaled by
                    // height/1080; at height 1080 a radius of 100 gives 10000.
                    if (((x[i] - height * 500 / 1080) * (x[i] - height * 500 / 1080) + (y[i] - height * 500 / 1080) * (y[i] - height * 50 / 1080)) <= height * 100 / 1080 * 100 * height / 1080) {
                        tatemono[kensetutyunum].setPra(x[i]*density, y[i]*density, 0, 0,0, tatemonosize+10*density, 0, 0, 0,0);
                        kensetutyunum++;
                        click[0] = true;
                    }
                } else {
                    if (!click[1]) {
                        if (((x[i] - height * 250 / 1080) * (x[i] - height * 250 / 1080) + (y[i] - height + height * 250 / 1080) * (y[i] - height + height * 250 / 1080)) <= height * 200 / 1080 * 200 * height / 1080) {
                            x1 = x[i];
                            y1 = y[i];
                            pflag = true;
                            // fl records which pointer holds the pad, so only that pointer leaving
                            // it releases movement.
                            fl = i;
                        } else if (fl == i) {
                            pflag = false;
                        }
                    } else if (!click[2]) {
                        if (((x[i] - height * 250 / 1080) * (x[i] - height * 250 / 1080) + (y[i] - height + height * 250 / 1080) * (y[i] - height + height * 250 / 1080)) <= height * 200 / 1080 * 200 * height / 1080) {
                            x1 = x[i];
                            y1 = y[i];
                            pflag = true;
                            fl = i;
                        } else if (fl == i) {
                            pflag = false;
                        }

                    } else if (!click[3]) {
                        if (((x[i] - width + height * 180 / 1080) * (x[i] - width + height * 180 / 1080) + (y[i] - height + height * 180 / 1080) * (y[i] - height + height * 180 / 1080)) <= height * 100 / 1080 * 100 * height / 1080) {
                            kyouka = true;
                            click[3] = true;
                        }
                    } else if (!click[4]) {
                        if (((x[i] - height * 250 / 1080) * (x[i] - height * 250 / 1080) + (y[i] - height + height * 250 / 1080) * (y[i] - height + height * 250 / 1080)) <= height * 200 / 1080 * 200 * height / 1080) {
                            x1 = x[i];
                            y1 = y[i];
                            pflag = true;
                            fl = i;
                        } else if (fl == i) {
                            pflag = false;
                        }
                    }
                }
            } else {


                if (!itijiteisi) {
                    // movement pad in the lower left corner
                    if (((x[i] - height * 250 / 1080) * (x[i] - height * 250 / 1080) + (y[i] - height + height * 250 / 1080) * (y[i] - height + height * 250 / 1080)) <= height * 200 / 1080 * 200 * height / 1080) {
                        x1 = x[i];
                        y1 = y[i];
                        pflag = true;
                        fl = i;
                    } else if (fl == i) {
                        pflag = false;
                    }
                    // Down events only, so a held finger does not toggle again on every move.
                    // Every pointer in the event is checked, not just the new one.
                    if (e.getAction() == MotionEvent.ACTION_DOWN || e.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                        for (int j = 0; j < kensetutyunum; j++) {
                            // Building coordinates are in touch units times density; sqrt of a
                            // square is just the half-width tatemonolock/2.
                            if (Math.sqrt((tatemono[j].x - x[i] * density) * (tatemono[j].x - x[i] * density) + (tatemono[j].y - y[i] * density) * (tatemono[j].y - y[i] * density)) <= Math.sqrt(tatemonolock / 2.0F * tatemonolock / 2.0F)) {
                                if ((tatemononum[j] != 0)) {
                                    // Selecting a totem skips the building already held by
                                    // totem[0] and stops at two totems.
                                    if ((tort) && (!(totem[0].tatemono == j)) && (totemnum < 2)) {
                                        totem[totemnum].setPra(tatemono[j].x, tatemono[j].y, j);
                                        totemnum++;
                                    } else {
                                        if (!tatemono[j].lock) {
                                            tatemono[j].lock = true;
                                        } else {
                                            tatemono[j].lock = false;
                                        }
                                    }
                                }
                            }
                        }
                        // build only when the touch hits none of the on-screen buttons
                        if ((((x[i] - height * 250 / 1080) * (x[i] - height * 250 / 1080) + (y[i] - height + height * 250 / 1080) * (y[i] - height + height * 250 / 1080)) > height * 200 / 1080 * 200 * height / 1080) &&
                                (((x[i] - width + height * 180 / 1080) * (x[i] - width + height * 180 / 1080) + (y[i] - height + height * 180 / 1080) * (y[i] - height + height * 180 / 1080)) > height * 100 / 1080 * 100 * height / 1080) &&
                                (((x[i] - width + height * 180 / 1080) * (x[i] - width + height * 180 / 1080) + (y[i] - height + height * 480 / 1080) * (y[i] - height + height * 480 / 1080)) > height * 100 / 1080 * 100 * height / 1080) &&
                                (((x[i] - width + height * 100 / 1080) * (x[i] - width + height * 100 / 1080) + (y[i] - height * 100 / 1080) * (y[i] - height * 100 / 1080)) > height * 100 / 1080 * 100 * height / 1080) &&
                                !tort && (kensetutyunum < 15)) {
                            for (int j = 0; j < kensetutyunum; j++) {
                                if (kensetutyunum != 0) {
                                    // Too close means within half of tatemonoina plus half of
                                    // tatemonosize of any existing building.
                                    if (Math.sqrt((tatemono[j].x - x[i] * density) * (tatemono[j].x - x[i] * density) + (tatemono[j].y - y[i] * density) * (tatemono[j].y - y[i] * density)) <= Math.sqrt((tatemonoina / 2.0F + tatemonosize / 2.0F) * (tatemonoina / 2.0F + tatemonosize / 2.0F))) {
                                        ina = true;
                                    }
                                }
                            }
                            // ina is cleared again in the else branch, so the next touch starts
                            // with no overlap.
                            if (!ina) {
                                // 10*height/1080 is integer division; height 720 gives 6, not
                                // 6.67.
                                tatemono[kensetutyunum].setPra(x[i] * density, y[i] * density, 0, 0,0, tatemonosize + 10 * height / 1080 * density, 0, 0, 0,0);
                                double s = Math.sqrt((tatemono[kensetutyunum].x - player.x) * (tatemono[kensetutyunum].x - player.x) + (tatemono[kensetutyunum].y - player.y) * (tatemono[kensetutyunum].y - player.y));
                                double r = Math.sqrt((player.atari / 2.0F + (tatemonosize / 2.0F)) * (player.atari / 2.0F + tatemonosize / 2.0F));

                                // push the player out of the new building
                                if (s <= r) {

                                    // Angle from player to building; moving back along it by r-s
                                    // leaves the distance exactly r (r 50, s 30 moves the player
                                    // 20).
                                    final double rad = Math.atan2(tatemono[kensetutyunum].y - player.y, tatemono[kensetutyunum].x - player.x);

                                    player.x -= ((float) (Math.cos(rad) * (r - s)));
                                    player.y -= ((float) (Math.sin(rad) * (r - s)));
                                }
                                // Incremented after the push-out so the code above still refers to
                                // the new building.
                                kensetutyunum++;

                            } else {
                                ina = false;

                            }
                        }
                        if (((x[i] - width + height * 180 / 1080) * (x[i] - width + height * 180 / 1080) + (y[i] - height + height * 180 / 1080) * (y[i] - height + height * 180 / 1080)) <= height * 100 / 1080 * 100 * height / 1080) {
                            if (!kyouka) {
                                kyouka = true;
                            } else {
                                kyouka = false;
                            }
                        }
                        // tort lasts for only one further touch: building and totem checks above
                        // read the previous value before it is cleared and possibly set again
                        // below.
                        tort = false;
                        if (level > 15) {
                            if (((x[i] - width + height * 180 / 1080) * (x[i] - width + height * 180 / 1080) + (y[i] - height + height * 480 / 1080) * (y[i] - height + height * 480 / 1080)) <= height * 100 / 1080 * 100 * height / 1080) {
                                tort = true;
                            }
                        }
                        // pause button in the upper right corner
                        if (((x[i] - width + height * 100 / 1080) * (x[i] - width + height * 100 / 1080) + (y[i] - height * 100 / 1080) * (y[i] - height * 100 / 1080)) <= height * 60 / 1080 * 60 * height / 1080) {
                            itijiteisi();
                        }
                    }
                } else {
                    // While paused any touch resumes; a touch on the right half also ends the game
                    // and opens Main2Activity.
                    if ((e.getAction() == MotionEvent.ACTION_DOWN || e.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN)) {
                        saikai();
                        if (x[i] > width / 2) {
                            end=true;
                            Intent intent = new Intent(context, Main2Activity.class);
                            context.startActivity(intent);
                        }
                    }
                }
            }

            // Any finger lifting releases the pad, not only the one in fl.
            if((e.getAction()==MotionEvent.ACTION_UP)||(e.getActionMasked()==MotionEvent.ACTION_POINTER_UP)){
                pflag=false;
            }
        }
        }else {
            // Outside seni 0, any touch only sets end.
            if (e.getAction() == MotionEvent.ACTION_DOWN || e.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                end=true;
            }
        }
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }
}
