package co.jp.melneto.league_of_carpenter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MyView extends SurfaceView implements SurfaceHolder.Callback {

    Canvas canvas=new Canvas();
    float[] x={0,0,0,0};
    Tatemono[] tatemono=new Tatemono[15];
    Totem[] totem=new Totem[2];
    Player player=new Player();
    int[] tatemononum=new int[15];
    float tatemonosize,y1,x1;
    int totemnum,fr,b,kensetu,kensetutyunum,level,japanese,width,height;
    int[] kyoukanum=new int[15];
    Enemy[] enemy=new Enemy[100];
    float density;
    boolean pflag,kyouka,tort;

    private void buttondraw() {
        Paint paint=new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setARGB(255,0,0,255);
        // Sizes are integer-scaled against a 1080 px reference height. At height 720, the radius
        // is 200*720/1080 = 133 after truncation.
        canvas.drawCircle(height*250/1080,height-height*250/1080,height*200/1080,paint);

        if(kyouka==false) {
            canvas.drawCircle(width-height*180/1080, height-height*180/1080, height*100/1080, paint);
            paint.setStyle(Paint.Style.FILL);
            if(japanese==0) {
                paint.setTextSize(height*50/1080);
                canvas.drawText("建設",width-height*230/1080,height-height*170/1080,paint);
            }else if(japanese==1){
                paint.setTextSize(height*40/1080);
                canvas.drawText("Build",width-height*224/1080,height-height*170/1080,paint);
            }else{
                paint.setTextSize(height*50/1080);
                canvas.drawText("施工",width-height*230/1080,height-height*170/1080,paint);
            }
        }else{
            paint.setARGB(255,255,0,255);
            canvas.drawCircle(width-height*180/1080, height-height*180/1080, height*100/1080, paint);
            paint.setStyle(Paint.Style.FILL);
            if(japanese==0) {
                paint.setTextSize(height*50/1080);
                canvas.drawText("強化",width-height*230/1080,height-height*170/1080,paint);
            }else if(japanese==1){
                paint.setTextSize(height*36/1080);
                canvas.drawText("Strengthen",width-height*265/1080,height-height*170/1080,paint);
            }else{
                paint.setTextSize(height*50/1080);
                canvas.drawText("加强",width-height*230/1080,height-height*170/1080,paint);
            }
        }
        // The totem button appears only above level 15.
        if(level>15){
            paint.setStyle(Paint.Style.STROKE);
            paint.setARGB(255,0,0,255);
            if(tort==true)paint.setARGB(255,255,0,255);
            canvas.drawCircle(width-height*180/1080, height-height*480/1080, height*100/1080, paint);
            paint.setStyle(Paint.Style.FILL);
            if(japanese==0) {
                paint.setTextSize(height*50/1080);
                canvas.drawText("ﾄｰﾃﾑ",width-height*230/1080,height-height*470/1080,paint);
            }else if(japanese==1){
                paint.setTextSize(height*36/1080);
                canvas.drawText("Totem",width-height*224/1080,height-height*470/1080,paint);
            }else{
                paint.setTextSize(height*50/1080);
                canvas.drawText("图腾",width-height*230/1080,height-height*470/1080,paint);
            }
        }
    }

    private void animation() {
        fr++;
        // b cycles 0 to 3, advancing every 15 frames, so a full cycle takes 60 frames.
        if(fr%15==0){
            b++;
            if(b>3)b=0;
        }
    }

    private void move() {
        if(pflag==true){
            int i;
            double a,speed=1;

            // touching an enemy of type 10 slows the player down
            for(i=0;i<100;i++){
                if(enemy[i].flag==true){
                    if(enemy[i].syurui==10){
                        // Both sides are distances: the right side is just the sum of the two
                        // collision radii. Overlap with a type 10 enemy sets speed to 1.5, so the
                        // player moves at two thirds of player.speed (speed 6 gives a step of 4).
                        // Every one of the 100 enemy slots must be non-null here.
                        if(Math.sqrt((enemy[i].x-player.x)*(enemy[i].x-player.x)+(enemy[i].y-player.y)*(enemy[i].y-player.y))<=Math.sqrt((player.atari/2.0f+enemy[i].atari/2.0f)*(player.atari/2.0f+enemy[i].atari/2.0f))){
                            speed=1.5;
                        }
                    }
                }
            }

            // Angle from the joystick centre drawn in buttondraw() to the touch point (x1, y1).
            player.kakudo=(float)Math.atan2(y1-height+height*250/1080,x1-height*250/1080);
            player.x=player.x+(float)(player.speed/speed*Math.cos(player.kakudo));
            player.y=player.y+(float)(player.speed/speed*Math.sin(player.kakudo));

            // push the player back out of any building it overlaps
            for(i=0;i<kensetutyunum;i++){
                a=Math.sqrt((tatemono[i].x-player.x)*(tatemono[i].x-player.x)+(tatemono[i].y-player.y)*(tatemono[i].y-player.y));
                if(a<=Math.sqrt((player.atari/2.0f+tatemonosize/2)*(player.atari/2.0f+tatemonosize/2))){
                    double theta=Math.atan2(tatemono[i].y-player.y,tatemono[i].x-player.x);
                    // Moves the player straight away from the building centre by the overlap
                    // depth, so the circles end up just touching.
                    player.x=player.x-(float)((Math.sqrt((player.atari/2.0f+tatemonosize/2)*(player.atari/2.0f+tatemonosize/2))-a)*Math.cos(theta));
                    player.y=player.y-(float)((Math.sqrt((player.atari/2.0f+tatemonosize/2)*(player.atari/2.0f+tatemonosize/2))-a)*Math.sin(theta));
                }
            }

            if(player.x<0) player.x=0;
            if(player.x>width*density) player.x=width*density;
            if(player.y<0) player.y=0;
            if(player.y>height*density) player.y=height*density;
        }
    }

    private void kensetu() {
        int i;
        // -1 means no building was in reach.
        kensetu=-1;
        for(i=0;i<kensetutyunum;i++){
            double a=Math.sqrt((tatemono[i].x-player.x)*(tatemono[i].x-player.x)+(tatemono[i].y-player.y)*(tatemono[i].y-player.y));
            if(a<=Math.sqrt((player.kensetu/2.0f+tatemonosize/2)*(player.kensetu/2.0f+tatemonosize/2))){
                if(kyouka==false){
                    // && binds tighter than ||, so each level band sets its own build cap on
                    // unlocked buildings: level above 0 builds while tatemononum is below 3, above
                    // 5 below 6, above 10 below 9, above 20 below 10. Past the cap, or when
                    // locked, the building is strengthened instead.
                    if(tatemononum[i]<10&&tatemono[i].lock==false&&level>20||tatemononum[i]<9&&tatemono[i].lock==false&&level>10||tatemononum[i]<6&&tatemono[i].lock==false&&level>5||tatemononum[i]<3&&tatemono[i].lock==false&&level>0){
                        kensetu=i;
                        tatemononum[i]=tatemono[i].kensetu(fr);
                        break;
                    }else{
                        int t=0;
                        t=kyoukanum[i];
                        kyoukanum[i]=tatemono[i].sinka();
                        // Bonuses are applied only when sinka() actually changed the level.
                        // Reaching 20 applies six setPraSinka calls plus setPraSinka20, and
                        // reaching 10 applies one of each.
                        if(t!=kyoukanum[i]){
                            if(kyoukanum[i]==20){
                                tatemono[i].setPraSinka(tatemononum[i]);
                                tatemono[i].setPraSinka(tatemononum[i]);
                                tatemono[i].setPraSinka(tatemononum[i]);
                                tatemono[i].setPraSinka(tatemononum[i]);
                                tatemono[i].setPraSinka(tatemononum[i]);
                                tatemono[i].setPraSinka(tatemononum[i]);
                                tatemono[i].setPraSinka20(tatemononum[i]);
                            }else if(kyoukanum[i]==10){
                                tatemono[i].setPraSinka(tatemononum[i]);
                                tatemono[i].setPraSinka20(tatemononum[i]);
                            }else{
                                tatemono[i].setPraSinka(tatemononum[i]);
                            }
                        }
                        // At level 20 kensetu stays -1, so a maxed building reports that nothing
                        // was acted on.
                        if(kyoukanum[i]!=20)kensetu=i;
                        // Only the first building within reach is handled per call, even if
                        // several overlap.
                        break;
                    }
                }else{
                    // In strengthen mode, an unbuilt building (tatemononum 0) is built rather than
                    // strengthened.
                    if(tatemononum[i]!=0){
                        int t=0;
                        t=kyoukanum[i];
                        kyoukanum[i]=tatemono[i].sinka();
                        if(t!=kyoukanum[i]){
                            if(kyoukanum[i]==20){
                                tatemono[i].setPraSinka(tatemononum[i]);
                                tatemono[i].setPraSinka(tatemononum[i]);
                                tatemono[i].setPraSinka(tatemononum[i]);
                                tatemono[i].setPraSinka(tatemononum[i]);
                                tatemono[i].setPraSinka(tatemononum[i]);
                                tatemono[i].setPraSinka(tatemononum[i]);
                                tatemono[i].setPraSinka20(tatemononum[i]);
                            }else if(kyoukanum[i]==10){
                                tatemono[i].setPraSinka(tatemononum[i]);
                                tatemono[i].setPraSinka20(tatemononum[i]);
                            }else{
                                tatemono[i].setPraSinka(tatemononum[i]);
                            }
                        }
                        if(kyoukanum[i]!=20)kensetu=i;
                    }else{
                        kensetu=i;
                        tatemononum[i]=tatemono[i].kensetu(fr);
                    }
                    break;
                }
            }
        }
        // Totems are resynced after every call from the building they point at. Their tatemono
        // index must stay below 15.
        for(i=0;i<totemnum;i++){
            totem[i].sinka(tatemononum[totem[i].tatemono],kyoukanum[totem[i].tatemono]);
        }
    }

}
