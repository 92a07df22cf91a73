package co.jp.melneto.league_of_carpenter;

import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

public class MyView extends SurfaceView implements SurfaceHolder.Callback {
    private SoundPool gunoto;
    private SoundPool bakuha2;
    private SoundPool yaoto;
    private int ibakuha2;
    private int igunoto;
    private int iyaoto;
    
    Tatemono [] tatemono = new Tatemono[15];
    /**
     * Type id of each built slot, read only for the first kensetutyunum entries.
     */
    int[]  tatemononum = new int [15];
    Random ran = new Random();
    Player player = new Player();
    Enemy [] enemy = new Enemy[100];
    Tama [] tama = new Tama [50];
    Totem [] totem =  new Totem [2];
    Damage [] damage = new Damage[50];
    int enemy1;
    int enemy2;
    int enemy3;
    float tatemonosize;
    int kensetutyunum;
    int totemnum;
    int seni;
    float density;
    int topic;
    int height;
    int fr;
    
    int tamacount;
    int damagecount;
    
    boolean oto;

    // 1, or 2 for building type 10 (doubles its range bonuses)
    int tou10;

    /**
     * Rebuilds each live enemy's visibility flag from scratch. Only enemies with sikai set can be
     * targeted by buildings or the player.
     */
    private void enemydraw(){
        for(int i = 0;i<100;i++){
            if(enemy[i].flag){
                enemy[i].sikai=false;
                for(int k = 0;k<kensetutyunum;k++){
                    if(tatemononum[k]==10){
                        tou10=2;
                    }else{
                        tou10=1;
                    }
                    // Each building's sight check sets tou10 first, since the field is shared with
                    // toumove. The sqrt of a square only yields the radius's size, so the test is
                    // distance <= (sikai + sikaipp*tou10)/2.
                    if(Math.sqrt((tatemono[k].x-enemy[i].x)*(tatemono[k].x-enemy[i].x)+(tatemono[k].y-enemy[i].y)*(tatemono[k].y-enemy[i].y))<=Math.sqrt((tatemono[k].sikai+(float)tatemono[k].sikaipp*tou10)/2.0F*(tatemono[k].sikai+(float)tatemono[k].sikaipp*tou10)/2.0F)){
                        enemy[i].sikai=true;
                        break;
                    }
                }
                if(Math.sqrt((player.x-enemy[i].x)*(player.x-enemy[i].x)+(player.y-enemy[i].y)*(player.y-enemy[i].y))<=Math.sqrt(player.sikai/2.0F*player.sikai/2.0F)){
                    enemy[i].sikai=true;
                    
                }
                // A burning enemy stays targetable even outside all sight ranges.
                if(enemy[i].yakedo!=0){
                    enemy[i].sikai=true;
                }
                for(int k = 0;k<totemnum;k++){
                    if(totem[k].tousyu==2 && totemnum!=0){
                        // Sight totems (tousyu 2) reach (level*5/2 + 150) scaled px plus half the
                        // enemy's hit size. Example: level 3 gives 7 + 150 = 157 at density 1 and
                        // height 1080.
                        if(Math.sqrt((totem[k].x-enemy[i].x)*(totem[k].x-enemy[i].x)+(totem[k].y-enemy[i].y)*(totem[k].y-enemy[i].y))<=Math.sqrt(((totem[k].level*5/2+150)*density*height/1080.0F+enemy[i].atari/2.0F)*((totem[k].level*5/2+150)*density*height/1080.0F+enemy[i].atari/2.0F))){
                            enemy[i].sikai=true;
                        }
                        
                    }
                }
            }
            
        }
    }
    
    /**
     * Overlapping live enemies merge. The survivor moves to the midpoint and takes the summed hp,
     * and the other is turned off. A survivor can absorb further enemies later in the same pass.
     */
    private void enemygattai(){
        int yy;
        for(int y =0;y<100;y=yy){
            yy=y+1;
            for(int x =y+1;x<100;x++){
                if((enemy[y].flag&&enemy[x].flag)&&y!=x){
                    if(Math.sqrt((enemy[x].x-enemy[y].x)*(enemy[x].x-enemy[y].x)+(enemy[x].y-enemy[y].y)*(enemy[x].y-enemy[y].y))<=Math.sqrt((enemy[y].gattai/2.0F+enemy[x].gattai/2.0F)*(enemy[y].gattai/2.0F+enemy[x].gattai/2.0F))){
                        // An enemy of syurui 0 is always the one absorbed. Otherwise the lower-hp
                        // one is, and on equal hp the lower index survives.
                        if(enemy[y].syurui==0){
                            enemy[x].x = enemy[y].x/2.0F+enemy[x].x/2.0F;
                            enemy[x].y = enemy[y].y/2.0F+enemy[x].y/2.0F;
                            enemy[x].hp=enemy[x].hp+enemy[y].hp;
                            enemy[y].hp=0;
                            enemy[y].flag = false;
                        
                        }else if(enemy[x].syurui==0){
                            enemy[y].x = enemy[x].x/2.0F+enemy[y].x/2.0F;
                            enemy[y].y = enemy[x].y/2.0F+enemy[y].y/2.0F;
                            enemy[y].hp=enemy[y].hp+enemy[x].hp;
                            enemy[x].hp=0;
                            enemy[x].flag = false;
                            
                        }else{
                            if(enemy[y].hp>=enemy[x].hp){
                                enemy[y].x = enemy[x].x/2.0F+enemy[y].x/2.0F;
                                enemy[y].y = enemy[x].y/2.0F+enemy[y].y/2.0F;
                                enemy[y].hp=enemy[y].hp+enemy[x].hp;
                                enemy[x].hp=0;
                                enemy[x].flag = false;
                                
                            }else{
                                enemy[x].x = enemy[y].x/2.0F+enemy[x].x/2.0F;
                                enemy[x].y = enemy[y].y/2.0F+enemy[x].y/2.0F;
                                enemy[x].hp=enemy[x].hp+enemy[y].hp;
                                enemy[y].hp=0;
                                enemy[y].flag = false;
                            }
                        
                        }
                    }
                }
            }
        }
    }
    
    private void gameover(){
        for(int i = 0;i<100;i++){
            // Contact means the player's centre is within half the enemy's hit size.
            if(enemy[i].flag&&Math.sqrt((player.x-enemy[i].x)*(player.x-enemy[i].x)+(player.y-enemy[i].y)*(player.y-enemy[i].y))<=Math.sqrt(enemy[i].atari/2.0F*(enemy[i].atari/2.0F))){
                // Each counter charge blocks one touching non-boss enemy with a fixed 7777 hit.
                // Several touching enemies in one frame each use a charge.
                if(player.hangeki!=0&&enemy[i].boss1==false){
                    player.hangeki--;
                    enemy[i].hp-=7777.0F;
                    if(enemy[i].hp<=0.0F){
                        enemy[i].flag=false;
                    }
                    // The offset uses integer division: height 1000 gives 20000/1080 = 18 before
                    // density.
                    damage[damagecount].setDamage(enemy[i].x-(height*20/1080)*density,enemy[i].y-(height*20/1080)*density,7777,fr,false);
                    damagecount++;
                    // damage is a ring of 50 popups; the oldest is overwritten.
                    if(damagecount>=50){
                        damagecount=0;
                    }
                    
                    
                }else{
                    // 1 marks game over; gameclear sets 2.
                    seni =1;
                    // Picks one of 12 topics, 0 to 11, for the game-over screen.
                    topic=ran.nextInt(12);
                    
                }
                
            
            }
        }
        
    }
    
    private void gameclear(){
        seni =2;
    }

    private void toumove() {
        for (int i = 0; i < kensetutyunum; i++) {
            if (tatemononum[i] == 10) {
                tou10 = 2;
            } else {
                tou10 = 1;
            }
            if (tatemono[i].slow) {
                // A slowed building loses a third of a frame of progress each frame, pushing its
                // next shot back.
                tatemono[i].dekitatime += (double) (1) / 3;
            }
            
            // Reset every frame so the bonus lasts only while a speed totem is in range. If
            // several cover the building, the last one in the list wins.
            tatemono[i].hassyaspeedpp = 0;
            for (int k = 0; k < totemnum; k++) {
                if (totem[k].tousyu == 0 && totemnum != 0) {
                    // Totem reach scales with screen height from a 1080 base. Example: level 4 is
                    // 4*15/4 = 15, so 165 px at density 1 and height 1080. The integer division
                    // drops fractions.
                    if (Math.sqrt((totem[k].x - tatemono[i].x) * (totem[k].x - tatemono[i].x) + (totem[k].y - tatemono[i].y) * (totem[k].y - tatemono[i].y)) <= Math.sqrt((totem[k].level * 15 / 4 + 150) * density * height / 1080.0F * ((totem[k].level * 15 / 4 + 150) * density * height / 1080.0F))) {
                        tatemono[i].hassyaspeedpp = 3 + (totem[k].level / 2);
                    }
                }
            }
            // A building is ready once the cooldown since its last shot has passed. Totem bonus
            // shortens the base delay, and hassyaspeedp (doubled for type 10) divides it. Example:
            // hassyaspeed 60, pp 5, hassyaspeedp 1, tou10 1 gives 55/2 = 27.5 frames after
            // dekitatime.
            if (tatemono[i].dekitatime+(tatemono[i].hassyaspeed-tatemono[i].hassyaspeedpp)/(tatemono[i].hassyaspeedp*tou10+1.0)<=fr){
                // Type 10 advances its shot kind 1→2→3→1 on every ready frame, including frames
                // where nothing is in range and no shot follows.
                if(tatemononum[i] == 10){
                    tatemono[i].tousyu++;
                    if(tatemono[i].tousyu == 4){
                        tatemono[i].tousyu=1;
                    }
                    if(tatemono[i].tousyu==1){
                        tatemono[i].bakuhahani=0;
                        tatemono[i].atkspeed=density*5*height/1080;
                    }else if(tatemono[i].tousyu==2){
                        tatemono[i].bakuhahani=density*200*height/1080;
                        tatemono[i].atkspeed=density*3*height/1080;
                    }else{
                        tatemono[i].bakuhahani=0;
                        tatemono[i].atkspeed=density*15*height/1080;
                    }
                }
                enemy1 = -1;
                enemy2 = -1;
                enemy3 = -1;
                // Kinds 1 and 2 aim at the nearest visible enemy in range. With nihon 1 or 2 the
                // last two or three accepted enemies are kept, and the range only tightens once
                // the oldest slot is filled, so earlier picks can be pushed out by later, nearer
                // ones.
                if(tatemono[i].tousyu==1||tatemono[i].tousyu==2){
                    double Hits = tatemono[i].atkhanni+tatemono[i].atkhannipp*tou10;
                    for(int j = 0;j<100;j++){
                        if(enemy[j].sikai&&enemy[j].flag){
                            double Hit =Math.sqrt((tatemono[i].x-enemy[j].x)*(tatemono[i].x-enemy[j].x)+(tatemono[i].y-enemy[j].y)*(tatemono[i].y-enemy[j].y));
                            if(Hit<=Hits){
                                if(tatemono[i].nihon==1){
                                    enemy1=enemy2;
                                    enemy2=j;
                                    if(enemy1!=-1){
                                        Hits=Hit;
                                    }
                                }else if(tatemono[i].nihon==2){
                                    enemy1=enemy2;
                                    enemy2=enemy3;
                                    enemy3=j;
                                    if(enemy1!=-1){
                                        Hits=Hit;
                                    }
                                }else{
                                    enemy1 = j;
                                    Hits=Hit;
                                }
                            }
                        }
                    }
                    if(enemy1!=-1){
                        // Damage is atk scaled by (atkp + 1) plus a flat atkpp. Blast radius is
                        // (bakuhahanipp + bakuhahani) grown by bakuhahanip percent. Example: 200 +
                        // 0 with 25% and tou10 2 gives 200 * 1.5 = 300.
                        tama[tamacount].setPra(tatemono[i].x,tatemono[i].y-tatemonosize/2,enemy1,(float)(tatemono[i].atk*(tatemono[i].atkp+1.0)+tatemono[i].atkpp*tou10),tatemono[i].atkspeed,tatemono[i].tousyu,((float)tatemono[i].bakuhahanipp+tatemono[i].bakuhahani)*((float)(tatemono[i].bakuhahanip*tou10/100.0)+1.0F));
                        tama[tamacount].yakedo=tatemono[i].yakedo;
                        tama[tamacount].kizetu=tatemono[i].kizetu;
                        tama[tamacount].touketu=tatemono[i].touketu;
                        tama[tamacount].dengekihani=tatemono[i].dengekihani;
                        tamacount++;
                        // tama is a ring of 50 bullets, so a new shot overwrites the oldest slot
                        // once all are in use.
                        if(tamacount>=50){
                            tamacount = 0;
                        }
                    }
                    if(enemy2!=-1){
                        tama[tamacount].setPra(tatemono[i].x,tatemono[i].y-tatemonosize/2,enemy2,(float)(tatemono[i].atk*(tatemono[i].atkp+1.0)+tatemono[i].atkpp*tou10),tatemono[i].atkspeed,tatemono[i].tousyu,((float)tatemono[i].bakuhahanipp+tatemono[i].bakuhahani)*((float)(tatemono[i].bakuhahanip*tou10/100.0)+1.0F));
                        tama[tamacount].yakedo=tatemono[i].yakedo;
                        tama[tamacount].kizetu=tatemono[i].kizetu;
                        tama[tamacount].touketu=tatemono[i].touketu;
                        tama[tamacount].dengekihani=tatemono[i].dengekihani;
                        tamacount++;
                        if(tamacount>=50){
                            tamacount = 0;
                        }
                    }
                    if(enemy3!=-1){
                        tama[tamacount].setPra(tatemono[i].x,tatemono[i].y-tatemonosize/2,enemy3,(float)(tatemono[i].atk*(tatemono[i].atkp+1.0)+tatemono[i].atkpp*tou10),tatemono[i].atkspeed,tatemono[i].tousyu,((float)tatemono[i].bakuhahanipp+tatemono[i].bakuhahani)*((float)(tatemono[i].bakuhahanip*tou10/100.0)+1.0F));
                        tama[tamacount].yakedo=tatemono[i].yakedo;
                        tama[tamacount].kizetu=tatemono[i].kizetu;
                        tama[tamacount].touketu=tatemono[i].touketu;
                        tama[tamacount].dengekihani=tatemono[i].dengekihani;
                        tamacount++;
                        if(tamacount>=50){
                            tamacount = 0;
                        }
                    }
                    // One sound per volley, however many bullets it had.
                    if((enemy1!=-1||enemy2!=-1||enemy3!=-1)&&oto){
                        if(tatemono[i].tousyu==1){
                            yaoto.play(iyaoto, 1, 1, 0, 0, 1);
                        }else{
                            bakuha2.play(ibakuha2, 1, 1, 0, 0, 1);
                        }
                    }
                }else if (tatemono[i].tousyu == 3) {
                    double atkHost = 100000;
                    double toguno = 0;
                    for (int j = 0; j < 100; j++) {
                        if (enemy[j].sikai && enemy[j].flag) {
                            double atkHit = Math.sqrt((tatemono[i].x - enemy[j].x) * (tatemono[i].x - enemy[j].x) + (tatemono[i].y - enemy[j].y) * (tatemono[i].y - enemy[j].y));
                            if (atkHit <= tatemono[i].atkhanni + tatemono[i].atkhannipp * tou10) {
                                if (enemy[j].hp > toguno) {
                                    toguno = enemy[j].hp;
                                    if (tatemono[i].nihon == 1) {
                                        enemy1 = enemy2;
                                        enemy2 = j;
                                        if (enemy1 != -1) {
                                            toguno = enemy[j].hp;
                                        }
                                    } else if (tatemono[i].nihon == 2) {
                                        enemy1 = enemy2;
                                        enemy2 = enemy3;
                                        enemy3 = j;
                                        if (enemy1 != -1) {
                                            toguno = enemy[j].hp;
                                        }
                                    } else {
                                        enemy1 = j;
                                        toguno = enemy[j].hp;
                                    }
                                } else if (enemy[j].hp == toguno) {
                                    // equal hp: prefer the enemy closer to the player
                                    double tohoku = Math.sqrt((player.x - enemy[j].x) * (player.x - enemy[j].x) + (player.y - enemy[j].y) * (player.y - enemy[j].y));
                                    if (tohoku <= atkHost) {
                                        if (tatemono[i].nihon == 1) {
                                            enemy1 = enemy2;
                                            enemy2 = j;
                                            if (enemy1 != -1) {
                                                atkHost = tohoku;
                                            }
                                        } else if (tatemono[i].nihon == 2) {
                                            enemy1 = enemy2;
                                            enemy2 = enemy3;
                                            enemy3 = j;
                                            if (enemy1 != -1) {
                                                atkHost = tohoku;
                                            }
                                        } else {
                                            enemy1 = j;
                                            atkHost = tohoku;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (enemy1 != -1) {
                        tama[tamacount].setPra(tatemono[i].x, tatemono[i].y - tatemonosize / 2, enemy1, (float) (tatemono[i].atk * (tatemono[i].atkp + 1.0) + tatemono[i].atkpp * tou10), tatemono[i].atkspeed, tatemono[i].tousyu, ((float) tatemono[i].bakuhahanipp + tatemono[i].bakuhahani) * ((float) (tatemono[i].bakuhahanip * tou10 / 100.0) + 1.0F));
                        tama[tamacount].yakedo = tatemono[i].yakedo;
                        tama[tamacount].kizetu = tatemono[i].kizetu;
                        tama[tamacount].touketu = tatemono[i].touketu;
                        tama[tamacount].dengekihani = tatemono[i].dengekihani;
                        tamacount++;
                        if (tamacount >= 50) {
                            tamacount = 0;
                        }
                    }
                    if (enemy2 != -1) {
                        tama[tamacount].setPra(tatemono[i].x, tatemono[i].y - tatemonosize / 2, enemy2, (float) (tatemono[i].atk * (tatemono[i].atkp + 1.0) + tatemono[i].atkpp * tou10), tatemono[i].atkspeed, tatemono[i].tousyu, ((float) tatemono[i].bakuhahanipp + tatemono[i].bakuhahani) * ((float) (tatemono[i].bakuhahanip * tou10 / 100.0) + 1.0F));
                        tama[tamacount].yakedo = tatemono[i].yakedo;
                        tama[tamacount].kizetu = tatemono[i].kizetu;
                        tama[tamacount].touketu = tatemono[i].touketu;
                        tama[tamacount].dengekihani = tatemono[i].dengekihani;
                        tamacount++;
                        if (tamacount >= 50) {
                            tamacount = 0;
                        }
                    }
                    if (enemy3 != -1) {
                        tama[tamacount].setPra(tatemono[i].x, tatemono[i].y - tatemonosize / 2, enemy3, (float) (tatemono[i].atk * (tatemono[i].atkp + 1.0) + tatemono[i].atkpp * tou10), tatemono[i].atkspeed, tatemono[i].tousyu, ((float) tatemono[i].bakuhahanipp + tatemono[i].bakuhahani) * ((float) (tatemono[i].bakuhahanip * tou10 / 100.0) + 1.0F));
                        tama[tamacount].yakedo = tatemono[i].yakedo;
                        tama[tamacount].kizetu = tatemono[i].kizetu;
                        tama[tamacount].touketu = tatemono[i].touketu;
                        tama[tamacount].dengekihani = tatemono[i].dengekihani;
                        tamacount++;
                        if (tamacount >= 50) {
                            tamacount = 0;
                        }
                    }
                    if ((enemy1 != -1 || enemy2 != -1 || enemy3 != -1) && oto) {

                        gunoto.play(igunoto, (float) 0.5, (float) 0.5, 0, 0, 1);
                    }
                }
                // dekitatime moves to the current frame only when a shot left, so a ready building
                // with nothing in range fires the moment a target appears.
                if(enemy1!=-1||enemy2!=-1||enemy3!=-1){
                    tatemono[i].dekitatime = fr;
                }
            }
        }
    }
    
    /**
     * Moves pending attack and counter bonuses from buildings to the player, zeroing them so each
     * is granted once.
     */
    private void hitokyouka(){
        for(int i =0;i<kensetutyunum;i++){
            player.attack += tatemono[i].hitokyouka;
            tatemono[i].hitokyouka=0;
            player.hangeki +=tatemono[i].hangeki;
            tatemono[i].hangeki=0;
            
        }
        if(player.attack!=0){
            // player.fr starts at the first frame the player can attack, delaying the first shot
            // by one cooldown.
            if(player.fr ==0){
                player.fr = fr;
            }
            player.tuikasokudo = 0;
            for(int k = 0;k<totemnum;k++){
                if(totem[k].tousyu==0&&totemnum!=0){
                    if(Math.sqrt((totem[k].x-player.x)*(totem[k].x-player.x)+(totem[k].y-player.y)*(totem[k].y-player.y))<=Math.sqrt((totem[k].level*15/4+150)*density*height/1080.0F*((totem[k].level*15/4+150)*density*height/1080.0F))){
                        // Unlike buildings, this uses floating division, so level 3 gives 4.5, not
                        // 4.
                        player.tuikasokudo = totem[k].level/2.0+3.0;
                    }
                }
            }
            // Strict comparison: the shot comes one frame after the cooldown exactly elapses.
            if(player.fr+player.attacksokudo-player.tuikasokudo<fr){
                enemy1=-1;
                double min = player.attackhani;
                
                for(int j = 0;j<100;j++){
                    if(enemy[j].sikai&&enemy[j].flag){
                        double kyori =Math.sqrt((player.x-enemy[j].x)*(player.x-enemy[j].x)+(player.y-enemy[j].y)*(player.y-enemy[j].y));
                        // Nearest visible enemy within attackhani. On equal distance the later
                        // index wins.
                        if(kyori<=min){
                            min=kyori;
                            enemy1=j;
                        }
                    }
                }
                if(enemy1!=-1){
                    // Player bullets are kind 4 with no blast radius.
                    tama[tamacount].setPra(player.x,player.y-player.size/2,enemy1,(float)player.attack,density*4*height/1080,4,0);
                    tamacount++;
                    if(tamacount>=50){
                        tamacount = 0;
                    }
                    player.fr=fr;
                }
            }
        }
    }

}
