package co.jp.melneto.league_of_carpenter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface view that draws the level 1 tutorial and moves it forward one step at a time, with each
 * step tracked by a flag in click.
 */
public class MyView extends SurfaceView implements SurfaceHolder.Callback{

    int fr;
    Canvas canvas = new Canvas();
    Tatemono[] tatemono = new Tatemono[15];

    Player player = new Player();
    int[] tatemononum = new int[15];
    int[] kyoukanum = new int[15];
    /**
     * Only indices 0 to 5 are used here, one per tutorial step.
     */
    boolean[] click = new boolean[20];
    float tatemonosize;
    int level;
    int japanese;
    int width;
    int height;
    float density;
    boolean setumei;
    
    /**
     * Draws only the first tutorial step whose click flag is still false, so the flags must be set
     * in index order. Nothing is drawn outside level 1 or once click[5] is set.
     */
    private void firstdraw(){
        if (level == 1){
            if (!click[0]) {
                Paint paint = new Paint();
                paint.setARGB(255, 255, 255, 255);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5);
                // Layout is written for a 1080-pixel-high screen and scaled by integer arithmetic
                // before the cast. With height 720, the centre is 500 * 720 / 1080 = 333.
                canvas.drawCircle((int) (500 * height / 1080), (int) (500 * height / 1080), (int) (100 * height / 1080), paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize((int) (40 * height / 1080));
                // japanese 0 selects Japanese, 1 selects English, and any other value falls
                // through to Chinese.
                if (japanese == 0) {
                    canvas.drawText("チュートリアルを始めます。まず、サークル内をタッチしてください。", (int)(200 * width/ 1920), (int)(150 * height/ 1080), paint);
                    canvas.drawText("タッチすると建設予定地が作られます。最大で15個の予定地を作ることができます。", (int)(200 * width/ 1920), (int)(200 * height/ 1080), paint);
                } else if (japanese == 1) {
                    // The English lines start at x = 100 rather than 200 because they are longer.
                    canvas.drawText("Thank you for playing.This is a tutorial. Touch inside the circle.", (int)(100 * width/ 1920), (int)(150 * height/ 1080), paint);
                    canvas.drawText("Construction site will be created. You can create up to 15 planned places.", (int)(100 * width/ 1920), (int)(200 * height/ 1080), paint);
                } else {
                    canvas.drawText("我们将开始教程。 首先，请在圆圈内触摸。", (int)(200 * width/ 1920), (int)(150 * height/ 1080), paint);
                    canvas.drawText("触摸即可制作出有计划的施工现场。您最多可以创建15个计划地点。", (int)(200 * width/ 1920), (int)(200 * height/ 1080), paint);
                }
            } else if (!click[1]) {
                Paint paint = new Paint();
                paint.setARGB(255, 255, 255, 255);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5);
                // From this step on, tatemono[0] must exist. The earlier touch step creates it,
                // and a null entry would throw here.
                canvas.drawCircle(tatemono[0].x / density, tatemono[0].y / density, player.kensetu / density, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize((int) (40 * height/ 1080));
                if (japanese == 0) {
                    canvas.drawText("予定地が作られました。左ボタンにタッチすると移動することができます。", (int)(200 * width/ 1920), (int)(150 * height/ 1080), paint);
                    canvas.drawText("サークル内に移動してみましょう。移動すると敵を攻撃する建物の建設をはじめます。", (int)(200 * width/ 1920), (int)(200 * height/ 1080), paint);
                } else if (japanese == 1) {
                    canvas.drawText("Construction site was created. Touch the left button to move. Let's move inside the circle.", (int)(100 * width/ 1920), (int)(150 * height/ 1080), paint);
                    canvas.drawText("When you move, you begin building a building that attacks the enemy.", (int)(100 * width/ 1920), (int)(200 * height/ 1080), paint);
                } else {
                    canvas.drawText("创建了一个计划好的地方。触摸左键移动。", (int)(200 * width/ 1920), (int)(150 * height/ 1080), paint);
                    canvas.drawText("让我们进入圈内。当你移动时，你开始建造一个攻击敌人的建筑物。", (int)(200 * width/ 1920), (int)(200 * height/ 1080), paint);
                }
            } else if (!click[2]) {
                Paint paint = new Paint();
                paint.setARGB(255, 255, 255, 255);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5);
                canvas.drawCircle(tatemono[0].x / density, tatemono[0].y / density, player.kensetu / density, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize((int) (40 * height / 1080));
                if (japanese == 0) {
                    canvas.drawText("建物を建てています。建設している間、特性の異なる建物に順番に変化します。", (int)(200 * width/ 1920), (int)(150 * height/ 1080), paint);

                    canvas.drawText("はじめに建設できる建物は三種類です。レベルが上がる毎に増えていきます。",(int)(200 * width/ 1920), (int)(200 * height/ 1080), paint);
                    canvas.drawText("それでは3段階まであげてみましょう。",(int)(200 * width/ 1920), (int)(250 * height/ 1080), paint);
                } else if (japanese == 1){
                    canvas.drawText("Be building a tower. While building,towers change in order.", (int)(100 * width/ 1920), (int)(150 * height/ 1080), paint);

                    canvas.drawText("Introduction There are three types of buildings that can be built. ",(int)(100 * width/ 1920), (int)(200 * height/ 1080), paint);
                    canvas.drawText("It increases every time the level rises. Let's build to 3 stages.",(int)(100 * width/ 1920), (int)(250 * height/ 1080), paint);
                } else{
                    canvas.drawText("我正在建造一座建筑物。 在建造时，建筑物依次变化。", (int)(200 * width/ 1920), (int)(150 * height/ 1080), paint);

                    canvas.drawText("引言每次水平上升时，可以建造的建筑物数量增加三个。",(int)(200 * width/ 1920), (int)(200 * height/ 1080), paint);
                    canvas.drawText("简介可以建造三种类型的建筑物。 每次水平上升时它都会增加。",(int)(200 * width/ 1920), (int)(250 * height/ 1080), paint);
                }
            } else if (!click[3]) {
                // Runs on every frame while this step is shown, so the player stays pinned to the
                // screen centre. With width 1280 and density 2, x is 640 * 2 = 1280.
                player.x = (float) (960 * width / 1920) * density;
                player.y = (float) (540 * height / 1080) * density;
                Paint paint = new Paint();
                paint.setARGB(255, 255, 255, 255);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5);
                // The circle marks the right button in the bottom right corner, inset by 180
                // scaled pixels from both edges.
                canvas.drawCircle((int) (width - (180 * height / 1080)), (int) (height- (180 * height/ 1080)), (int) (150 * height/ 1080), paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize((int) (40 * height/ 1080));
                if (japanese == 0){
                    canvas.drawText("よくできました。次は右ボタンをタッチしてみましょう。",(int)(200 * width/ 1920), (int)(150 * height/ 1080), paint);

                    canvas.drawText("タッチするごとに建設と強化が切り替わります。強化は建物によって伸びる値が違います。",(int)(200 * width/ 1920), (int)(200 * height/ 1080), paint);
                    canvas.drawText("また、建物を変化させても前の建物で強化した値を引き継ぎます。",(int)(200 * width/ 1920), (int)(250 * height/ 1080), paint);
                } else if(japanese == 1){
                    // The English text for this step is smaller, at 35 instead of 40, so the
                    // longer lines fit on screen.
                    paint.setTextSize((int) (35 * height/ 1080));
                    canvas.drawText("Good job. Next, press the right button.",(int)(100 * width/ 1920), (int)(150 * height/ 1080), paint);

                    canvas.drawText("Strengthening and building switch every time.Strengthening differs depending on the building.",(int)(100 * width/ 1920), (int)(200 * height/ 1080), paint);
                    canvas.drawText("Also, even if buildings are changed, the value strengthened in the previous building will be inherited.",(int)(100 * width/ 1920), (int)(250 * height/ 1080), paint);
                } else{
                    canvas.drawText("做得好。 接下来让我们触摸右键。",(int)(200 * width/ 1920), (int)(150 * height/ 1080), paint);

                    canvas.drawText("每次触摸它，建筑和加固都会切换。加强因建筑而异。",(int)(200 * width/ 1920), (int)(200 * height/ 1080), paint);
                    canvas.drawText("此外，即使建筑物发生变化，前一栋建筑物的价值也会被继承。",(int)(200 * width/ 1920), (int)(250 * height/ 1080), paint);
                }
            } else if (!click[4]) {
                Paint paint = new Paint();
                paint.setARGB(255, 255, 255, 255);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5);
                canvas.drawCircle(tatemono[0].x / density, tatemono[0].y / density, player.kensetu / density, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize((int) (40 * height/ 1080));
                if (japanese == 0){
                    canvas.drawText("建設のときと同じように近づくと強化を始めます。", (int)(200 * width/ 1920), (int)(150 * height/ 1080), paint);

                    canvas.drawText("10レベルと最大強化時に、その時の建物に応じた特殊能力を得ます。",(int)(200 * width/ 1920), (int)(200 * height/ 1080), paint);
                    canvas.drawText("3レベルまで上げてみましょう。",(int)(200 * width/ 1920), (int)(250 * height/ 1080), paint);
                } else if (japanese == 1) {
                    canvas.drawText("Just like construction, when you approach it will start strengthening.", (int)(100 * width/ 1920), (int)(150 * height/ 1080), paint);

                    canvas.drawText("At the 10th level and maximum strengthening, the building gains special abilities according to it at that time.",(int)(100 * width/ 1920), (int)(200 * height/ 1080), paint);
                    canvas.drawText("Let's strengthen to level 3",(int)(100 * width/ 1920), (int)(250 * height/ 1080), paint);
                } else {
                    canvas.drawText("当您接近施工时，您会在接近时开始加强。", (int)(200 * width/ 1920), (int)(150 * height/ 1080), paint);

                    canvas.drawText("在10级和最大程度的加强，建筑物根据当时的建筑物获得特殊能力。",(int)(200 * width/ 1920), (int)(200 * height/ 1080), paint);
                    canvas.drawText("即使建筑物不能再改变，我们也将开始加强。",(int)(200 * width/ 1920), (int)(250 * height/ 1080), paint);
                }
            } else if(!click[5]){
                Paint paint = new Paint();
                paint.setARGB(255, 255, 255, 255);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize((int) (40 * height/ 1080));
                if (japanese == 0){
                    canvas.drawText("チュートリアルは終わりです。敵を全滅させるとゲームクリアとなります。", (int)(100 * width/ 1920), (int)(150 * height/ 1080), paint);

                    canvas.drawText("あなたが敵に攻撃させるとゲームオーバーとなります。",(int)(100 * width/ 1920), (int)(200 * height/ 1080), paint);
                    canvas.drawText("敵から逃げながらいかに建物を建て、強化するかがポイントとなります。",(int)(100 * width/ 1920), (int)(250 * height/ 1080), paint);
                } else if (japanese == 1){
                    canvas.drawText("The tutorial is over. If you annihilate it, it will be the winner.", (int)(100 * width/ 1920), (int)(150 * height/ 1080), paint);

                    canvas.drawText("Game over when you let enemies attack you.",(int)(100 * width/ 1920), (int)(200 * height/ 1080), paint);
                    canvas.drawText("How to build and strengthen the building while escaping from the enemy is a point.",(int)(100 * width/ 1920), (int)(250 * height/ 1080), paint);
                } else{

                    canvas.drawText("教程结束了。 当敌人被歼灭时，游戏就会被清除。", (int)(100 * width/ 1920), (int)(150 * height/ 1080), paint);

                    canvas.drawText("当你让敌人攻击你时游戏结束。",(int)(100 * width/ 1920), (int)(200 * height/ 1080), paint);
                    canvas.drawText("如何在逃离敌人的同时建造和加强建筑是一个重点。",(int)(100 * width/ 1920), (int)(250 * height/ 1080), paint);
                }
            }
        }
    }
    /**
     * Advances click[1], click[2] and click[4] from game state, one check per call. click[0],
     * click[3] and click[5] are set elsewhere, so until click[3] is true this method never gets
     * past its click[2] check.
     */
    private void first(){
        if (!click[1]) {
            // The player reaches the site when the centre distance is at most half the build
            // radius plus half the building size. The square root of the squared sum is just that
            // sum, because both terms are positive.
            if (Math.sqrt((tatemono[0].x - player.x) * (tatemono[0].x - player.x) + (tatemono[0].y - player.y) * (tatemono[0].y - player.y)) <= Math.sqrt((player.kensetu / 2.0f + tatemonosize / 2.0f) * (player.kensetu / 2.0f + tatemonosize / 2.0f))) {
                click[1] = true;
            }
        } else if(!click[2]){
            // Only a count of exactly 3 advances the step, matching the "3 stages" the tutorial
            // text asks for.
            if(tatemononum[0] == 3){
                click[2] = true;
            }
        } else if (!click[4]){
            if (kyoukanum[0] == 3){
                click[4] = true;
                // Clears the frame counter and the explanation flag so normal play starts fresh
                // after the upgrade step.
                fr = 0;
                setumei = false;
            }
        }

    }

}
