package co.jp.melneto.league_of_carpenter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface-backed view whose fields hold the state that gameoverdraw reads when it renders the end
 * screen.
 */
public class MyView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * gameoverdraw draws into whatever this field holds at call time, so it has to point at the
     * target canvas first.
     */
    Canvas canvas =new Canvas();
    /**
     * If either flag is set, the end screen shows the score instead of the game-over title.
     */
    boolean endless1 = false,endless2 = false;
    int width,height;
    int topic;
    int japanese;
    int level;
    /**
     * The displayed score is fr/6 in integer division, so fr=6005 shows 1000.
     */
    int fr;

    /**
     * Draws the game-over screen: the title (or the score in endless mode), then the
     * localized tip text for the current level and topic.
     */
    private void gameoverdraw(){
        Paint paint=new Paint();
        // Sizes and positions are scaled from a 1920x1080 layout. Multiplying before dividing
        // keeps integer precision: a height of 720 gives 720*200/1080 = 133 px.
        paint.setTextSize(height*200/1080);
        paint.setARGB(255, 255, 0, 0);
        if(endless1 || endless2){
            if(japanese==0){
                // Below 1000 the label gets two extra spaces. From 1000 on they are dropped, so
                // the fourth digit takes their room at the same x.
                if(fr/6<1000)canvas.drawText("スコア:  "+String.valueOf(fr/6),width*450/1920,height*640/1080,paint);
                else canvas.drawText("スコア:"+String.valueOf(fr/6),width*450/1920,height*640/1080,paint);
            }
            else if(japanese==1){
                // English path is taken for japanese==1.
                if(fr/6<1000)canvas.drawText("score:  "+String.valueOf(fr/6),width*450/1920,height*640/1080,paint);
                else canvas.drawText("score:"+String.valueOf(fr/6),width*450/1920,height*640/1080,paint);
            }
            else{
                // Any japanese value other than 0 or 1 falls to the Chinese text, which starts
                // further right at 550.
                if(fr/6<1000)canvas.drawText("比分:  "+String.valueOf(fr/6),width*550/1920,height*640/1080,paint);
                else canvas.drawText("比分:"+String.valueOf(fr/6),width*550/1920,height*640/1080,paint);
            }
        }
        else{
            // Each x offset is tuned to the length of its own string, so editing a text means
            // re-tuning its x.
            if(japanese==0)canvas.drawText("ゲームオーバー",width*250/1920,height*640/1080,paint);
            else if(japanese==1)canvas.drawText("GAME OVER",width*400/1920,height*640/1080,paint);
            else canvas.drawText("游戏结束",width*550/1920,height*640/1080,paint);
        }
        // Tip line is smaller, white, and sits lower at y 900 below the title baseline at y 640.
        paint.setTextSize(height*40/1080);
        paint.setARGB(255, 255, 255, 255);
        if(japanese==0){
            // Up to level 15 the tip comes from topic 0–11. Any other topic value, including
            // negatives, shows the last tip.
            if(level<=15){
                if(topic==0)canvas.drawText("建物は10レベル毎に特殊能力を手に入れる。",width*600/1920,height*900/1080,paint);
                else if(topic==1)canvas.drawText("1段階目の建物は特殊能力であなたに火事場の馬鹿力を与える。",width*400/1920,height*900/1080,paint);
                else if(topic==2)canvas.drawText("2段階目の建物は特殊能力であなたに攻撃することを許可する。",width*400/1920,height*900/1080,paint);
                else if(topic==3)canvas.drawText("建物の最終強化は大幅な能力アップを得る。",width*600/1920,height*900/1080,paint);
                else if(topic==4)canvas.drawText("矢倉と砲台はその建物に近い敵を攻撃する。",width*600/1920,height*900/1080,paint);
                else if(topic==5)canvas.drawText("鉄砲はHPが高い敵かもっともあなたに近い敵を攻撃する。",width*500/1920,height*900/1080,paint);
                else if(topic==6)canvas.drawText("あなたは15個の建物を建てることができ、20レベルまで強化できる。",width*350/1920,height*900/1080,paint);
                else if(topic==7)canvas.drawText("矢倉は広い視界と速い攻撃速度を持っている。",width*600/1920,height*900/1080,paint);
                else if(topic==8)canvas.drawText("砲台は範囲攻撃を持っているが、攻撃速度は遅い。",width*550/1920,height*900/1080,paint);
                else if(topic==9)canvas.drawText("鉄砲は広い攻撃範囲と高い攻撃力を持っている。",width*550/1920,height*900/1080,paint);
                else if(topic==10)canvas.drawText("建物の種類は全部で10種類でそれぞれ異なった特性がある。",width*450/1920,height*900/1080,paint);
                else if(topic==11)canvas.drawText("建物にタッチすることで建設の停止と継続を切り替えることができる。",width*350/1920,height*900/1080,paint);
                else canvas.drawText("建物の強化は、建物が変わっても強化値を引き継ぐ。",width*525/1920,height*900/1080,paint);
            }
            else{
                // Above level 15 topics are grouped in threes: 0–2, 3–5 and 6–8 pick the first
                // three tips, and everything else the last. Java division truncates toward zero,
                // so -2..2 all land in the first group.
                if(topic/3==0)canvas.drawText("トーテムは3種類で、建物の上に建てることができる。",width*500/1920,height*900/1080,paint);
                else if(topic/3==1)canvas.drawText("1つ目のトーテムは範囲内の建物にバフを与える。",width*500/1920,height*900/1080,paint);
                else if(topic/3==2)canvas.drawText("2つ目のトーテムは範囲内の敵をスローにする。",width*550/1920,height*900/1080,paint);
                else canvas.drawText("3つ目のトーテムは範囲内の敵にダメージを与える。",width*500/1920,height*900/1080,paint);
            }
        }
        else if(japanese==1){
            if(level<=15){
                // Same topic mapping as the Japanese branch, so the languages must be kept in step
                // when adding tips.
                if(topic==0)canvas.drawText("Gain special abilities for every level 10.",width*600/1920,height*900/1080,paint);
                else if(topic==1)canvas.drawText("Strengthening the first tower and getting fight-or-flight response.",width*350/1920,height*900/1080,paint);
                else if(topic==2)canvas.drawText("Strengthening the second tower will allow players to attack.",width*400/1920,height*900/1080,paint);
                else if(topic==3)canvas.drawText("The final strengthening will greatly improve the ability.",width*450/1920,height*900/1080,paint);
                else if(topic==4)canvas.drawText("Scaffold and cannon attack enemies near the tower.",width*500/1920,height*900/1080,paint);
                else if(topic==5)canvas.drawText("Guns attack high enemies of HP or close to players.",width*500/1920,height*900/1080,paint);
                else if(topic==6)canvas.drawText("You can build up to 15 towers. And you can raise the level to 20.",width*400/1920,height*900/1080,paint);
                else if(topic==7)canvas.drawText("The scaffold has wide field of view and fast attack speed.",width*450/1920,height*900/1080,paint);
                else if(topic==8)canvas.drawText("Canon has range attack and slow attack speed.",width*550/1920,height*900/1080,paint);
                else if(topic==9)canvas.drawText("Guns has a wide attack range and high attack power.",width*500/1920,height*900/1080,paint);
                else if(topic==10)canvas.drawText("There are 10 kinds of buildings in all, and they have different characteristics.",width*250/1920,height*900/1080,paint);
                else if(topic==11)canvas.drawText("You can toggle between stopping and continuing construction by touching the building.",width*200/1920,height*900/1080,paint);
                else canvas.drawText("Strengthening of the tower takes over the enhancement value even if the tower is changed.",width*150/1920,height*900/1080,paint);
            }
            else{
                // Same topic/3 grouping as the Japanese totem tips.
                if(topic/3==0)canvas.drawText("There are three types of totems, which can be built on top of buildings.",width*300/1920,height*900/1080,paint);
                else if(topic/3==1)canvas.drawText("The first totem gives buff a building in range.",width*500/1920,height*900/1080,paint);
                else if(topic/3==2)canvas.drawText("The second totem throws enemies within range.",width*550/1920,height*900/1080,paint);
                else canvas.drawText("The third totem deals damage to enemies within range.",width*500/1920,height*900/1080,paint);
            }
        }
        else{
            if(level<=15){
                // Chinese tips use the same topic numbering as the other two languages.
                if(topic==0)canvas.drawText("该建筑每10个级别获得特殊能力。",width*650/1920,height*900/1080,paint);
                else if(topic==1)canvas.drawText("第一阶段建筑为您提供具有特殊能力的火场技能。",width*550/1920,height*900/1080,paint);
                else if(topic==2)canvas.drawText("第二阶段建筑允许你以特殊能力攻击你。",width*600/1920,height*900/1080,paint);
                else if(topic==3)canvas.drawText("建筑的最终加强大大提高了能力。",width*650/1920,height*900/1080,paint);
                else if(topic==4)canvas.drawText("炮塔和炮塔攻击建筑物附近的敌人。",width*650/1920,height*900/1080,paint);
                else if(topic==5)canvas.drawText("枪支攻击HP与敌人或附近的敌人。",width*650/1920,height*900/1080,paint);
                else if(topic==6)canvas.drawText("你可以建造15栋建筑，你可以加强到20层。",width*600/1920,height*900/1080,paint);
                else if(topic==7)canvas.drawText("桨具有广阔的视野和快速的攻击速度。",width*650/1920,height*900/1080,paint);
                else if(topic==8)canvas.drawText("电池有射程攻击，但攻击速度很慢。",width*650/1920,height*900/1080,paint);
                else if(topic==9)canvas.drawText("枪具有广泛的攻击范围和高攻击力。",width*650/1920,height*900/1080,paint);
                else if(topic==10)canvas.drawText("共有10种建筑，它们具有不同的特征。",width*650/1920,height*900/1080,paint);
                else if(topic==11)canvas.drawText("通过触摸建筑物，可以切换停止和继续施工",width*600/1920,height*900/1080,paint);
                else canvas.drawText("即使建筑物发生变化，加强建筑也将接管增值。",width*555/1920,height*900/1080,paint);
            }
            else{
                // Chinese totem tips follow the same topic/3 grouping.
                if(topic/3==0)canvas.drawText("有三种图腾，它们可以建在建筑物上。",width*600/1920,height*900/1080,paint);
                else if(topic/3==1)canvas.drawText("第一个图腾将对范围内的建筑物产生影响。",width*600/1920,height*900/1080,paint);
                else if(topic/3==2)canvas.drawText("第二个图腾将敌人射入范围内。",width*650/1920,height*900/1080,paint);
                else canvas.drawText("第三个图腾对范围内的敌人造成伤害。",width*600/1920,height*900/1080,paint);
            }
        }
    }
}
