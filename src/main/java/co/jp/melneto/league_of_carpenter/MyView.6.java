package co.jp.melneto.league_of_carpenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Draws the game screen onto one Canvas field. Layout is written for a 1920x1080 reference screen
 * and scaled by the real width and height. Values multiply before they divide so integer math
 * keeps precision. At height 720, a reference size of 200 becomes 200*720/1080 = 133.
 */
public class MyView extends SurfaceView implements SurfaceHolder.Callback{


    /**
     * Every draw method below paints onto this field, so it must point at the frame's canvas
     * before mydraw runs.
     */
    Canvas canvas = new Canvas();
int height,width;



    /**
     * Two slots match the "/ 2" totem cap in scoredraw. eriadraw reads totem[0..totemnum-1], so
     * totemnum must stay between 0 and 2.
     */
    Totem[] totem=new Totem[2];



    // ビットマップ
    Bitmap[] ya = new Bitmap[5];
    int yasize;
    float density;


    boolean itijiteisi;
    Player player = new Player();
    /**
     * The draw loops hard-code 50 and read every slot, so all 50 entries of damage and tama must
     * be non-null.
     */
    Damage[] damage = new Damage[50];
    Tama[] tama = new Tama[50];

    int fr;


    int level;


    int totemnum;
    int kensetutyunum;
    /**
     * 0 shows Japanese text, 1 shows English, and any other value shows Chinese.
     */
    int japanese;


    private void gamecleardraw() {
        Paint paint = new Paint();
        paint.setTextSize(height * 200 / 1080);
        paint.setARGB(255, 255, 255, 0);
        if (japanese == 0) {
            canvas.drawText("ゲームクリア", width * 300 / 1920, height * 640 / 1080, paint);
        } else if (japanese == 1) {
            canvas.drawText("GAME CLEAR", width * 350 / 1920, height * 640 / 1080, paint);
        } else {
            canvas.drawText("游戏清晰", width * 550 / 1920, height * 640 / 1080, paint);
        }
        // Unlock notices appear only when clearing levels 5, 10, 15 and 20.
        if (level == 5) {
            paint.setTextSize(height * 100 / 1080);
            if (japanese==0){
            canvas.drawText("三種類の青い建物が開放されました。", width * 150 / 1920, height * 840 / 1080, paint);}
            else if (japanese == 1) {
                // The English sentence is longer, so it uses a smaller size to fit the line.
                paint.setTextSize(height * 80 / 1080);
                canvas.drawText("Three types of blue buildings were opened.", width * 200 / 1920, height * 840 / 1080, paint);
            }else {
                canvas.drawText("开设了三种蓝色建筑。", width * 500 / 1920, height * 840 / 1080, paint);
            }
        } else if (level==10){
            paint.setTextSize(height*100/1080);
            if (japanese==0){
                canvas.drawText("三種類の赤い建物が開放されました。", width*150/1920, height*840/1080,paint);}
            else if (japanese == 1) {
                paint.setTextSize(height*80/1080);
                canvas.drawText("Three kinds of red buildings were opened.", width*200/1920, height*840/1080,paint);
            }else {
                canvas.drawText("开了三种红色建筑物。", width*500/1920, height*840/1080,paint);
            }
        }else if (level==15){
            paint.setTextSize(height*100/1080);
            if (japanese==0){
                canvas.drawText("トーテムが開放されました。", width*150/1920, height*840/1080,paint);}
            else if (japanese == 1) {
                paint.setTextSize(height*80/1080);
                canvas.drawText("Totem poles were opened.", width*200/1920, height*840/1080,paint);
            }else {
                canvas.drawText("图腾被释放了。", width*500/1920, height*840/1080,paint);
            }
        }else if (level==20){
            paint.setTextSize(height*100/1080);
            if (japanese==0){
                canvas.drawText("黄色い建物が開放されました。", width*150/1920, height*840/1080,paint);}
            else if (japanese == 1) {
                paint.setTextSize(height*80/1080);
                canvas.drawText("A yellow building was opened.", width*200/1920, height*840/1080,paint);
            }else {
                canvas.drawText("一座黄色的建筑被打开了。", width*500/1920, height*840/1080,paint);
            }
        }
    }

    private void scoredraw() {
        // Level 1 shows no HUD at all.
        if (level != 1) {
        Paint paint=new Paint();
        paint.setTextSize(height*50/1080);
        paint.setARGB(255,255,255,0);
        if (japanese==0){
        // The elapsed-time line turns red while player.hangeki is 0.
        if (player.hangeki==0){
            paint.setARGB(255,255,0,0);
        }
        // fr counts frames, so fr/60 shows whole 60-frame units.
        canvas.drawText("経過時間:" + String.valueOf(fr / 60), width * 100 / 1920, height * 100 / 1080, paint);
        // Counters turn red once they reach their cap.
        if (kensetutyunum == 15) {
            paint.setARGB(255, 255, 0, 0);
        } else {
            paint.setARGB(255, 255, 255, 0);
        }
        canvas.drawText("建設数:" + String.valueOf(kensetutyunum) + " / 15", width * 100 / 1920, height * 150 / 1080, paint);
        // The totem count shows only after level 15, the level whose clear unlocks totems.
        if (level > 15) {
            if (totemnum == 2) {
                paint.setARGB(255, 255, 0, 0);
            } else {
                paint.setARGB(255, 255, 255, 0);
            }
            canvas.drawText("ﾄｰﾃﾑ数:" + String.valueOf(totemnum) + " / 2", width * 100 / 1920, height * 200 / 1080, paint);
        }} else if (japanese==1){
            if (player.hangeki==0){
                paint.setARGB(255,255,0,0);
            }
            canvas.drawText("time:" +String.valueOf(fr/60),width*100/1920,height*100/1080,paint);
            if (kensetutyunum==15){
                paint.setARGB(255,255,0,0);
            }else{
                paint.setARGB(255,255,255,0);
            }
            canvas.drawText("constructions:" + String.valueOf(kensetutyunum) + " / 15", width * 100 / 1920, height * 150 / 1080, paint);
            if (level>15){
                if (totemnum==2){
                    paint.setARGB(255,255,0,0);
                }else{
                    paint.setARGB(255,255,255,0);
                }
                canvas.drawText("totem poles:" + String.valueOf(totemnum) + " / 2", width * 100 / 1920, height * 200 / 1080, paint);
            }
        }else {
            if (player.hangeki==0){
                paint.setARGB(255,255,0,0);
            }
            canvas.drawText("经过的时间:" +String.valueOf(fr/60),width*100/1920,height*100/1080,paint);
            if (kensetutyunum==15){
                paint.setARGB(255,255,0,0);
            }else{
                paint.setARGB(255,255,255,0);
            }
            canvas.drawText("结构数量:" + String.valueOf(kensetutyunum) + " / 15", width * 100 / 1920, height * 150 / 1080, paint);
            if (level>15){
                if (totemnum==2){
                    paint.setARGB(255,255,0,0);
                }else{
                    paint.setARGB(255,255,255,0);
                }
                canvas.drawText("图腾号码:" + String.valueOf(totemnum) + " / 2", width * 100 / 1920, height * 200 / 1080, paint);
            }
        }}
    }

    /**
     * Later calls paint over earlier ones, so the stop button and score stay on top.
     */
    private void mydraw(){


        haikeidraw();
        eriadraw();
        buttondraw();
        enemydraw();
        buttaidraw();
        damagedraw();
        tamadraw();
        bakuhadraw();

                syuryodraw();
        scoredraw();
        Paint point = new Paint();
        point.setTextSize(40);
        point.setARGB(255, 255, 255, 255);


    }

    private void eriadraw() {
        int i;
        Paint point = new Paint();
        point.setStyle(Paint.Style.FILL);
        for (i=0;i<totemnum;i++) {
            if (totemnum != 0) {
                if (totem[i].tousyu == 0) {
                    point.setARGB(80, 255, 105, 0);
                    // The radius grows with totem level, using integer division. Level 4 gives
                    // 4*15/4+150 = 165 reference pixels.
                    canvas.drawCircle((float) totem[i].x / density, (float) totem[i].y / density, (totem[i].level * 15 / 4 + 150) * height / 1080, point);
                } else if (totem[i].tousyu == 1) {
                    point.setARGB(80, 0, 0, 255);
                    canvas.drawCircle((float) totem[i].x / density, (float) totem[i].y / density, (totem[i].level * 5 + 150) * height / 1080, point);
                } else {
                    point.setARGB(80, 255, 0, 0);
                    canvas.drawCircle((float) totem[i].x / density, (float) totem[i].y / density, (totem[i].level * 5 / 2 + 150) * height / 1080, point);
                }
            }
        }
    }



    private void syuryodraw() {
        Paint paint=new Paint();
        paint.setARGB(255,0,0,255);
        paint.setStyle(Paint.Style.STROKE);
        // The centre and radius scale only by height, so the button stays round and sits the same
        // distance from the top-right corner on any aspect ratio.
        canvas.drawCircle((float) (width-height*100/1080.0), (float) (height*100/1080.0),(float)(height*60/1080.0),paint);
        paint.setTextSize(height*40/1080);
        paint.setStyle(Paint.Style.FILL);
        if (japanese==0){
            canvas.drawText("停止", (width-height*135/1080), height*110/1080, paint);}
        else if (japanese == 1) {
            canvas.drawText("stop", (width-height*135/1080), height*110/1080, paint);
        }else {
            canvas.drawText("停工", (width-height*135/1080), height*110/1080, paint);
        }
        // While paused, the screen splits at width/2. The left half is labelled restart and the
        // right half give up.
        if (itijiteisi==true) {
            paint.setARGB(255, 255, 0, 0);
            paint.setStrokeWidth(5);
            canvas.drawLine(width/2,0,width/2,height,paint);
            paint.setTextSize(height*200/1080);
            if (japanese==0){
                canvas.drawText("再開", width*250/1920, height*640/1080, paint);
                canvas.drawText("降参", (width /2+ width * 250 / 1920), height * 640 / 1080, paint);
            }else if (japanese == 1) {
                canvas.drawText("Restart", width * 150 / 1920, height * 640 / 1080, paint);
                canvas.drawText("Give up", (width / 2 + width * 150 / 1920), height * 640 / 1080, paint);
            }else {
                canvas.drawText("复牌", width * 250 / 1920, height * 640 / 1080, paint);
                canvas.drawText("放弃", (width / 2 + width * 250 / 1920), height * 640 / 1080, paint);
            }
        }
    }

    private void damagedraw() {
        Paint point = new Paint();
        point.setTextSize(height*30/1080);
        int i;
        for (i = 0; i < 50; i++) {
            if (damage[i].heal == true) {
                point.setARGB(255, 0, 0, 255);
            } else {
                    point.setARGB(255, 255, 0, 0);

            }
            // dtimer is the frame at which the number stops showing.
            if (damage[i].dtimer > fr) {
                    canvas.drawText(String.valueOf(damage[i].damage), (float)damage[i].x/density, (float)damage[i].y/density, point);

            }
        }
    }

    private void bakuhadraw() {

        int Array;
        Paint paint = new Paint();
        paint.setARGB(255, 255, 255, 0);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);


            for (Array = 0; Array < 50; Array++) {
                // en is the frame at which the ring ends. The radius shrinks linearly to 0 at fr
                // == en. With bakuhahani 300 and 30 frames left, the radius is 300*30/60 = 150
                // before dividing by density. Dividing by 60.0 keeps the fraction from truncating.
                if (tama[Array].en > fr) {
                    canvas.drawCircle((float)tama[Array].x/density, (float)tama[Array].y/density, (int) ((tama[Array].bakuhahani * ((tama[Array].en - (fr)) / 60.0))/density), paint);
                }
            }
        }



    private void tamadraw() {
        int i;
        Paint paint = new Paint();
        for (i = 0; i < 50; i++) {
                if (tama[i].exist == true) {
                Matrix matrix = new Matrix();
                // kakudo is in radians and converted to degrees. The bitmap rotates about its own
                // centre before the translate, so the centre lands on (x, y)/density.
                matrix.setRotate((float) (tama[i].kakudo * 180.0f / 3.14159265), yasize / 2, yasize / 2);
                matrix.postTranslate((float)tama[i].x/density - yasize / 2, (float)tama[i].y/density - yasize / 2);
                // syurui is 1-based, so it must be 1 to 5 for the five-slot ya array.
                canvas.drawBitmap(ya[tama[i].syurui - 1], matrix, paint);
                    }
                }
            }

}
