package co.jp.melneto.league_of_carpenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

// Drawing code for the battlefield: enemies, buildings, totems, the player and the background.
public class MyView extends SurfaceView implements SurfaceHolder.Callback { 

    int b;
    int tou10;
    float y1;
    float[] y = new float[4];
    float totemsize,tatemonosize;
    int totemnum;
    int kensetu, kensetutyunum;
    boolean oto,endless1,endless2;
    int japanese;
    int width, height;
    float density;
    private SoundPool kentikuoto;
    private int ikentikuoto;

    Canvas canvas = new Canvas();
    Bitmap lock,tatemonoslowb;
    Bitmap[] enemyim = new Bitmap[100];
    Bitmap[] enemyatk = new Bitmap[8];
    /**
     * Sized above the 116 entries buttaidraw can fill: up to 100 enemies, up to 15 buildings and
     * the player.
     */
    Position position[] = new Position[100+18];

    Tatemono tatemono[] = new Tatemono[15];
    Totem totem[] = new Totem[2];
    Bitmap[] kensetubutu = new Bitmap[11];
    Bitmap[] totemb = new Bitmap[3];
    Player player = new Player();
    int tatemononum[] = new int[15];
    int kyoukanum[] = new int[15];
    Enemy enemy[] = new Enemy[100];
    Bitmap[] joutaiijouenemy = new Bitmap[18];

    // Draw entries: num 0-99 are enemies, 100-114 buildings, 115 the player.
    private void buttaidraw(){

        // Only enemies with both sikai and flag set are drawn. Every building below kensetutyunum
        // is drawn, and the player is always added last.
        int positionnum = 0;
        for(int i = 0; i < 100; i++){
            if(enemy[i].sikai && enemy[i].flag){
                position[positionnum].y = (int)(enemy[i].y/density);
                position[positionnum].num = i;
                positionnum++;
            }
        }
        for(int i = 0;i < kensetutyunum;i++){
            position[positionnum].y = (int)(tatemono[i].y/density);
            position[positionnum].num = i + 100;
            positionnum++;
        }
        position[positionnum].y = (int)(player.y/density);
        position[positionnum].num = 100 + 15;
        positionnum ++;

        // Sort by y so that objects further down are drawn over those above them
        for( int i = 0; i < positionnum - 1; i++ ) {

            for( int j = positionnum - 1; j > i; j-- ) {
                if( position[j].y < position[j-1].y) {
                    int y = position[j].y;
                    int z = position[j].num;
                    position[j].y = position[j-1].y;
                    position[j].num = position[j-1].num;
                    position[j-1].y = y;
                    position[j-1].num = z;
                }
            }

        }

        for( int i = 0; i < positionnum; i++ ) {
            Paint paint = new Paint();

            if(position[i].num < 100){
                Matrix matrix = new Matrix();
                // Angles beyond plus or minus 1.570796325 point left, so the sprite is mirrored.
                // preScale(-1,1) flips around x=0, so the translation adds size/2 instead of
                // subtracting it to keep the sprite centred on x.
                if(enemy[position[i].num].kakudo <= -1.570796325 || enemy[position[i].num].kakudo > 1.570796325){
                    matrix.preScale(-1 ,1);
                    // The top edge sits (size+size/2)/2 above y, so y is near the sprite's feet.
                    // For size 40 that is 30 units up.
                    matrix.postTranslate(enemy[position[i].num].x/density + enemy[position[i].num].size/2, enemy[position[i].num].y/density-(enemy[position[i].num].size+enemy[position[i].num].size/2)/2);
                }else{
                    matrix.postTranslate(enemy[position[i].num].x/density - enemy[position[i].num].size/2, enemy[position[i].num].y/density-(enemy[position[i].num].size+enemy[position[i].num].size/2)/2);
                }

                if(!enemy[position[i].num].atk){
                    // b picks one of four animation frames per kind (syurui*4+b). Any value of b
                    // outside 0-3 draws nothing.
                    if(b == 0){
                        canvas.drawBitmap(enemyim[enemy[position[i].num].syurui*4+0], matrix, paint);
                    }
                    if(b == 1){
                        canvas.drawBitmap(enemyim[enemy[position[i].num].syurui*4+1], matrix, paint);

                    }
                    if(b == 2){
                        canvas.drawBitmap(enemyim[enemy[position[i].num].syurui*4+2], matrix, paint);

                    }
                    if(b == 3){
                        canvas.drawBitmap(enemyim[enemy[position[i].num].syurui*4+3], matrix, paint);
                    }
                }else{
                    // A time of 0-210 is split into four steps of about 52; past 210 no attack
                    // frame is drawn for this enemy.
                    if(enemy[position[i].num].time <= 52){
                        canvas.drawBitmap(enemyatk[0], matrix, paint);
                    }else if(enemy[position[i].num].time <= 105){
                        canvas.drawBitmap(enemyatk[1], matrix, paint);
                    }else if(enemy[position[i].num].time <= 157){
                        canvas.drawBitmap(enemyatk[2], matrix, paint);
                    }else if(enemy[position[i].num].time <= 210){
                        canvas.drawBitmap(enemyatk[3], matrix, paint);
                    }
                }

                // Overlays are picked by exact size. Sizes other than 40, 50, 60, 70, 80 and 100
                // get none. Indices 0-5 are yakedo, 6-11 touketu and 12-17 kizetu.
                if(enemy[position[i].num].touketu != 0){
                    if(enemy[position[i].num].size == 40){
                        ijouhyouji(joutaiijouenemy[6],position[i].num);
                    }else if(enemy[position[i].num].size == 50){
                        ijouhyouji(joutaiijouenemy[7],position[i].num);
                    }else if(enemy[position[i].num].size == 60){
                        ijouhyouji(joutaiijouenemy[8],position[i].num);
                    }else if(enemy[position[i].num].size == 70){
                        ijouhyouji(joutaiijouenemy[9],position[i].num);
                    }else if(enemy[position[i].num].size == 80){
                        ijouhyouji(joutaiijouenemy[10],position[i].num);
                    }else if(enemy[position[i].num].size == 100){
                        ijouhyouji(joutaiijouenemy[11],position[i].num);
                    }
                }
                if(enemy[position[i].num].kizetu != 0){
                    if(enemy[position[i].num].size == 40){
                        ijouhyouji(joutaiijouenemy[12],position[i].num);
                    }else if(enemy[position[i].num].size == 50){
                        ijouhyouji(joutaiijouenemy[13],position[i].num);
                    }else if(enemy[position[i].num].size == 60){
                        ijouhyouji(joutaiijouenemy[14],position[i].num);
                    }else if(enemy[position[i].num].size == 70){
                        ijouhyouji(joutaiijouenemy[15],position[i].num);
                    }else if(enemy[position[i].num].size == 80){
                        ijouhyouji(joutaiijouenemy[16],position[i].num);
                    }else if(enemy[position[i].num].size == 100){
                        ijouhyouji(joutaiijouenemy[17],position[i].num);
                    }
                }

                if(enemy[position[i].num].yakedo != 0){
                    if(enemy[position[i].num].size == 40){
                        ijouhyouji(joutaiijouenemy[0],position[i].num);
                    }else if(enemy[position[i].num].size == 50){
                        ijouhyouji(joutaiijouenemy[1],position[i].num);
                    }else if(enemy[position[i].num].size == 60){
                        ijouhyouji(joutaiijouenemy[2],position[i].num);
                    }else if(enemy[position[i].num].size == 70){
                        ijouhyouji(joutaiijouenemy[3],position[i].num);
                    }else if(enemy[position[i].num].size == 80){
                        ijouhyouji(joutaiijouenemy[4],position[i].num);
                    }else if(enemy[position[i].num].size == 100){
                        ijouhyouji(joutaiijouenemy[5],position[i].num);
                    }
                }
                for(int j = 0; j < totemnum && totemnum != 0; j++){
                    if(totem[j].tousyu == 2){
                        // Compares the distance to the totem with a radius of (level*5/2+150)
                        // scaled by density*height/1080, plus half of atari. For example, level 4
                        // at density 1 and height 1080 gives 160 + atari/2. Enemies inside it get
                        // the same overlay as yakedo.
                        if(Math.sqrt((totem[j].x - enemy[position[i].num].x)*(totem[j].x - enemy[position[i].num].x)+ (totem[j].y - enemy[position[i].num].y)*(totem[j].y - enemy[position[i].num].y))<= Math.sqrt((((totem[j].level*5/2+150)*density*height/(float)1080+(enemy[position[i].num].atari)/2.0F)*((totem[j].level*5/2+150)*density*height/(float)1080+(enemy[position[i].num].atari)/2.0F))) ){
                            if(enemy[position[i].num].size == 40){
                                ijouhyouji(joutaiijouenemy[0],position[i].num);
                            }else if(enemy[position[i].num].size == 50){
                                ijouhyouji(joutaiijouenemy[1],position[i].num);
                            }else if(enemy[position[i].num].size == 60){
                                ijouhyouji(joutaiijouenemy[2],position[i].num);
                            }else if(enemy[position[i].num].size == 70){
                                ijouhyouji(joutaiijouenemy[3],position[i].num);
                            }else if(enemy[position[i].num].size == 80){
                                ijouhyouji(joutaiijouenemy[4],position[i].num);
                            }else if(enemy[position[i].num].size == 100){
                                ijouhyouji(joutaiijouenemy[5],position[i].num);
                            }
                        }
                    }
                }
                if(enemy[position[i].num].boss1){
                    paint.setARGB(255,255,0,0);
                    paint.setStyle(Paint.Style.FILL);
                    // height is an int, so sizes and offsets like this truncate. For example,
                    // height 720 gives a text size of 13.
                    paint.setTextSize(height*20/1080);
                    canvas.drawText("boss", enemy[position[i].num].x/density-height*23/1080, enemy[position[i].num].y/density-(enemy[position[i].num].size+enemy[position[i].num].size/2)/2, paint);
                }

            }else if(position[i].num == 100 + 15){
                Matrix matrix = new Matrix();

                if(kensetu >= 0){
                    // While building, the player faces the building at index kensetu. At equal x
                    // the sprite is mirrored.
                    if(player.x >= tatemono[kensetu].x){
                        matrix.preScale(-1, 1);
                        matrix.postTranslate(player.x/density + player.size/2, player.y/density-(player.size+player.size/2)/2);
                    }else{
                        matrix.postTranslate(player.x/density - player.size/2, player.y/density-(player.size+player.size/2)/2);
                    }
                    if(b == 0){
                        if(oto){
                            // This plays on every pass that draws frame 0, not once per building
                            // action.
                            kentikuoto.play(ikentikuoto, 1, 1, 0, 0, 1);
                        }
                        canvas.drawBitmap(player.kensetup[0], matrix, paint);
                    }
                    if(b == 1){
                        canvas.drawBitmap(player.kensetup[1], matrix, paint);
                    }
                    if(b == 2){
                        canvas.drawBitmap(player.kensetup[2], matrix, paint);
                    }
                    if(b == 3){
                        canvas.drawBitmap(player.kensetup[3], matrix, paint);
                    }
                }else{
                    if(player.kakudo <= -1.570796325 || player.kakudo > 1.570796325){
                        matrix.preScale(-1, 1);
                        matrix.postTranslate(player.x/density + player.size/2, player.y/density-(player.size+player.size/2)/2);
                    }else{
                        matrix.postTranslate(player.x/density - player.size/2, player.y/density-(player.size+player.size/2)/2);
                    }
                    if(b == 0){
                        canvas.drawBitmap(player.player[0], matrix, paint);
                    }
                    if(b == 1){
                        canvas.drawBitmap(player.player[1], matrix, paint);
                    }
                    if(b == 2){
                        canvas.drawBitmap(player.player[2], matrix, paint);
                    }
                    if(b == 3){
                        canvas.drawBitmap(player.player[3], matrix, paint);
                    }
                }
            }else if(position[i].num < 100 + 15){
                // kensetubutu is indexed by the building's type number, and type 0 is an empty
                // site.
                canvas.drawBitmap(kensetubutu[tatemononum[position[i].num-100]], (tatemono[position[i].num-100].x-tatemonosize/2)/density, (tatemono[position[i].num-100].y-(tatemonosize+tatemonosize/2)/2)/density, paint);
                for(int j = 0; j < totemnum && totemnum != 0; j++){
                    // A totem is drawn only over the building whose index it stores. It is lifted
                    // a further (tatemonosize+tatemonosize/2)/2 so it sits on the roof.
                    if(position[i].num-100 == totem[j].tatemono)
                        canvas.drawBitmap(totemb[totem[j].tousyu], (totem[j].x-totemsize/2)/density, (totem[j].y - (totemsize+totemsize/2)/2)/density-(tatemonosize+tatemonosize/2)/2/density, paint);
                }
                // The range circle is shown only outside both endless modes.
                if(!endless1 && !endless2){
                    paint.setARGB(255, 255, 255, 255);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(tatemono[position[i].num-100].x/density, tatemono[position[i].num-100].y/density, (tatemono[position[i].num-100].atkhanni+(float)tatemono[position[i].num-100].atkhannipp)/density, paint);
                }

                // The same Paint was left white and stroked by the range circle, so it must be
                // reset to black fill before any text.
                paint.setARGB(255, 0, 0, 0);
                paint.setStyle(Paint.Style.FILL);
                if(tatemononum[position[i].num-100] == 0){

                    // 0 selects Japanese text, 1 English and any other value Chinese.
                    if(japanese == 0){
                        paint.setTextSize(height*20/1080);
                        canvas.drawText("予定地", (tatemono[position[i].num-100].x-tatemonosize/2)/density, tatemono[position[i].num-100].y/density, paint);
                    }else if(japanese == 1){
                        paint.setTextSize(height*30/1080);
                        canvas.drawText(" site", (tatemono[position[i].num-100].x-tatemonosize/2)/density, tatemono[position[i].num-100].y/density, paint);
                    }else{
                        paint.setTextSize(height*25/1080);
                        canvas.drawText(" 现场", (tatemono[position[i].num-100].x-tatemonosize/2)/density, tatemono[position[i].num-100].y/density, paint);
                    }

                }else{

                    // 20 upgrades shows the max label in place of a number.
                    if(kyoukanum[position[i].num-100] == 20){

                        if(japanese == 0){
                            paint.setTextSize(height*18/1080);
                            canvas.drawText("最大強化", tatemono[position[i].num-100].x/density, (tatemono[position[i].num-100].y+tatemonosize/2)/density, paint);
                        }else if(japanese == 1){
                            paint.setTextSize(height*25/1080);
                            canvas.drawText("maxLv", tatemono[position[i].num-100].x/density, (tatemono[position[i].num-100].y+tatemonosize/2)/density, paint);
                        }else{
                            paint.setTextSize(height*18/1080);
                            canvas.drawText("最高等级", tatemono[position[i].num-100].x/density, (tatemono[position[i].num-100].y+tatemonosize/2)/density, paint);
                        }

                    }else{
                        paint.setTextSize(height*30/1080);
                        // Single digits get one more leading space than two-digit numbers so the
                        // text starts further right.
                        if(kyoukanum[position[i].num-100] < 10){
                            canvas.drawText("  " +String.valueOf(kyoukanum[position[i].num-100]), tatemono[position[i].num-100].x/density, (tatemono[position[i].num-100].y+tatemonosize/2)/density, paint);
                        }else{
                            canvas.drawText(" " +String.valueOf(kyoukanum[position[i].num-100]), tatemono[position[i].num-100].x/density, (tatemono[position[i].num-100].y+tatemonosize/2)/density, paint);
                        }
                    }
                    if(tatemono[position[i].num-100].lock){
                        canvas.drawBitmap(lock, tatemono[position[i].num-100].x/density-(tatemonosize/2)/density, tatemono[position[i].num-100].y/density, new Paint());
                    }
                    if(tatemono[position[i].num-100].slow){
                        canvas.drawBitmap(tatemonoslowb, tatemono[position[i].num-100].x/density-(tatemonosize/density)/2, tatemono[position[i].num-100].y/density-(tatemonosize+tatemonosize/2)/2/density, paint);
                    }
                }
            }
        }
    }

    /**
     * zure is an enemy index. The overlay uses the unmirrored sprite offsets, so it is never
     * flipped with the enemy.
     */
    private void ijouhyouji(Bitmap bitmap, int zure){
        Paint paint = new Paint();

        canvas.drawBitmap(bitmap, enemy[zure].x/density-enemy[zure].size/2, enemy[zure].y/density-(enemy[zure].size+enemy[zure].size/2)/2, paint);

    }

    /**
     * Paints the black backdrop, then filled green sight areas. Anything drawn on canvas before
     * this call is covered.
     */
    private void haikeidraw(){

        Paint paint = new Paint();

        paint.setARGB(255, 0, 0, 0);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, paint);
        for(int i = 0; i < kensetutyunum && kensetutyunum != 0; i++){
            // Building type 10 counts its sikaipp bonus twice.
            if(tatemononum[i] == 10){
                tou10 = 2;
            }else{
                tou10 = 1;
            }
            paint.setARGB(255, 0, 255, 0);
            // sikai is halved to get the radius, so it holds a diameter. For example, sikai 300
            // with sikaipp 20 on type 10 gives (300+40)/2 = 170 before dividing by density.
            canvas.drawCircle(tatemono[i].x /density, tatemono[i].y /density, (tatemono[i].sikai+(float)tatemono[i].sikaipp*tou10)/2/density, paint);

        }
        paint.setARGB(255, 0, 255, 0);
        canvas.drawCircle(player.x/density ,player.y/density ,player.sikai/2.0F/density ,paint);

    }

}
