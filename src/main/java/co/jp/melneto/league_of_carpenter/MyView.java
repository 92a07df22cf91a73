/*
 * Runs a tower-defence game: the player walks with an on-screen pad and builds and upgrades
 * shooting buildings on touched sites, while scheduled enemy waves enter from the screen edges and
 * chase the player. The constructor loads settings, scales sizes and slices sprite sheets;
 * surfaceCreated fills the wave table through init and starts DrawThread, which each frame draws
 * the scene, runs the update steps in a fixed order and posts the canvas. Positions are world
 * units, screen pixels times density, and are divided by density when drawn. Touch handling on the
 * UI thread only changes shared fields that the next frame reads, and end stops the loop, which
 * then saves progress.
 */
package co.jp.melneto.league_of_carpenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.Random;

public class MyView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Shared by every draw method: DrawThread replaces it with the result of lockCanvas at the
	 * start of each frame, and the draw methods paint into whatever it holds, so they must only
	 * run between a lockCanvas and its matching unlockCanvasAndPost. It starts as a plain Canvas
	 * so the null check in the frame loop passes on the first pass.
	 */
	Canvas canvas = new Canvas();

	/**
	 * Each effect gets its own SoundPool limited to one stream, so a new play of an effect can
	 * stop its own earlier play without touching the other effects; the matching int fields hold
	 * the sample ids that load returned and that play needs.
	 */
	private SoundPool gunoto;
	private SoundPool bakuha;
	private SoundPool yaoto;
	private SoundPool bakuha2;
	private SoundPool kentikuoto;
	private int igunoto;
	private int ibakuha;
	private int iyaoto;
	private int ibakuha2;
	private int ikentikuoto;
	
	/**
	 * Shared sprite frame index from 0 to 3, advanced by animation every 15 frames; enemies, the
	 * player and the construction pose all pick their frame with it, so every sprite animates in
	 * step.
	 */
	int b;
	/**
	 * Loop flag for tamamove: it keeps calling tamamovehojo while the previous pass reported that
	 * an explosion hit something.
	 */
	boolean bakuhakurikaesi;
	/**
	 * Number of pointers handled in the current touch event, capped at 4 because x and y hold only
	 * four entries; further fingers are ignored.
	 */
	int count;
	/**
	 * Next write slot in the damage ring of 50; every writer wraps it back to 0, so the 51st
	 * number overwrites the oldest even if it is still on screen.
	 */
	int damagecount;
	/**
	 * Preferences handle used only when the frame loop ends, to store the stage or the best score.
	 */
	SharedPreferences data;
	/**
	 * Set by a touch on the give-up half of the pause screen or by any touch-down on the game-over
	 * or clear screen; the frame loop and each tutorial loop stop as soon as they see it.
	 */
	boolean end;
	/**
	 * enemy1 to enemy3 are scratch target slots shared by toumove, hitokyouka and dengeki; -1
	 * means no target, and each method resets the ones it reads before its search.
	 */
	int enemy1;
	int enemy2;
	int enemy3;
	/**
	 * Alternation flag for enemy sets whose syurui is -1: each spawn flips it, so such a set
	 * alternates between the syurui of the set before it and of the set after it.
	 */
	boolean enemykougo;
	/**
	 * Rotation counter for mixed enemy sets with syurui -2 to -5. It is never reset between sets,
	 * so a new mixed set carries on from where the last one stopped; for example a -3 set that
	 * follows a -2 set left at 2 starts with type 8.
	 */
	int enemykougo2;
	/**
	 * Depth of the current lightning chain: tamamove sets it to 0 before calling dengeki, and each
	 * jump increments it and then stores its target at tama.e[enemynum].
	 */
	int enemynum;
	/**
	 * Edge picked for the enemy being spawned: 0 left, 1 right, 2 top, 3 bottom.
	 */
	int enemypoint;
	/**
	 * Frame at which the current enemy set last spawned a batch; enemy() adds the set's enemytime
	 * to it after each batch, so the next batch is due at this value plus the set's interval.
	 */
	int enemytime;
	/**
	 * Index of the enemyset entry now being spawned; it only ever moves forward, by at most one
	 * entry per batch.
	 */
	int enemytiming;
	/**
	 * Index of the pointer that is steering with the movement pad; when that same pointer is seen
	 * outside the pad, walking stops.
	 */
	int fl;
	/**
	 * The displayed score is fr/6 in integer division, so fr=6005 shows 1000.
	 */
	//フレーム数を数える
	int fr;
	/**
	 * Set while checking a new site when the touch lands too close to an existing building; the
	 * placement branch clears it again, so it never carries over to the next touch.
	 */
	boolean ina;
	/**
	 * Pause flag, set by the stop button and cleared by any touch-down while paused; while true
	 * the frame loop only redraws the pause screen and skips every update step.
	 */
	boolean itijiteisi;
	/**
	 * Mode toggled by the lower right button: false means standing near a building advances its
	 * type, true means it raises its upgrade level. kensetu reads it every frame.
	 */
	boolean kyouka;
	/**
	 * True while a finger is on the movement pad; move does nothing while it is false, and lifting
	 * any finger clears it.
	 */
	boolean pflag;
	/**
	 * Next slot in the tama pool of 50; it wraps at 50, so a new shot reuses the oldest slot even
	 * when that projectile is still flying.
	 */
	int tamacount;
	float test;
	float test2;
	/**
	 * Random value from 0 to 11 chosen at game over; gameoverdraw shows one tip for it, and above
	 * stage 15 one of four totem tips chosen by topic/3.
	 */
	int topic;
	/**
	 * Totem placement mode, armed by the totem button. Every later touch-down clears it after the
	 * building check has read it, so the mode lasts for exactly one more touch.
	 */
	boolean tort;
	// 1, or 2 for building type 10 (doubles its range bonuses)
	int tou10;
	/**
	 * With x1, the last pad touch in screen pixels; move turns it into a walking angle measured
	 * from the pad centre.
	 */
	float y1;
	/**
	 * Enemy walk frames: enemy type t uses entries 4t to 4t+3, and buttaidraw picks entry
	 * syurui*4+b, so the 13 types fill entries 0 to 51.
	 */
	Bitmap[] enemyim = new Bitmap[100];
	/**
	 * Attack frames; buttaidraw draws entries 0 to 3 according to how far an attacking enemy is
	 * through its 210-frame attack.
	 */
	Bitmap[] enemyatk = new Bitmap[8];
	/**
	 * Padlock icon drawn on locked buildings, 30 reference pixels square.
	 */
	Bitmap lock;
	Bitmap tatemonoslowb;
	/**
	 * Scratch list for buttaidraw's depth sort: at most 100 visible enemies, 15 buildings and the
	 * player, so 116 entries are ever used; the constructor creates exactly those 116.
	 */
	Position[] position = new Position[118];
	/**
	 * Touch points of the current event in screen pixels; the touch code multiplies them by
	 * density before comparing with game positions.
	 */
	float[] x = new float[4];
	float[] y = new float[4];
	/**
	 * Only the first kensetutyunum entries are in play; when a building is destroyed, enemymove
	 * copies the last live entry into the freed index so the live ones stay packed at the front.
	 */
	Tatemono[] tatemono = new Tatemono[15];//建物マス
	/**
	 * Only the first totemnum entries are live; totem.tatemono is the index of the building it
	 * stands on, and it is moved along whenever that building is moved in the pool.
	 */
	Totem[] totem = new Totem[2];//トーテム
	/**
	 * Building sprites indexed by tatemononum, 0 being an unbuilt site and 10 the highest type.
	 */
	Bitmap[] kensetubutu =  new Bitmap[11];//建設された建物
	/**
	 * Totem sprites indexed by totem.tousyu.
	 */
	Bitmap[] totemb = new Bitmap[3];
	/**
	 * Arrow frames, each square with yasize on a side.
	 */
	// ビットマップ
	Bitmap[] ya = new Bitmap[5];
	Player player = new Player();
	/**
	 * Type of the building in each slot, 0 for an unbuilt site; kensetu stores what
	 * tatemono[i].kensetu(fr) returns here, and the draw, totem and enemy code all read it.
	 */
	int[] tatemononum=new int[15];
	/**
	 * Upgrade level of each slot, from 0 up to 20; kensetu stores what sinka returns, and reaching
	 * 10 or 20 triggers the extra setPraSinka20 call.
	 */
	int[] kyoukanum =new int[15];
	Random random = new Random();
	/**
	 * Ring of floating damage and heal numbers written through damagecount.
	 */
	Damage[] damage=new Damage[50];
	Tama[] tama = new Tama[50];
	/**
	 * Fixed pool of enemies; a slot is live while its flag is true, and spawning, splitting and
	 * merging all reuse free slots instead of allocating.
	 */
	Enemy[] enemy = new Enemy[100];
	/**
	 * Wave schedule read by enemy() strictly in index order, filled by init for the chosen stage
	 * or endless mode.
	 */
	EnemySet[] enemyset = new EnemySet[100];
	/**
	 * Base sprite width of each enemy type in reference pixels; sprites are drawn 1.25 times as
	 * tall.
	 */
	int[] esize=new int[13]; //敵の大きさ
	/**
	 * The three status frames, unscaled, cut from one sheet.
	 */
	Bitmap[] joutaiijou = new Bitmap[3];
	/**
	 * Status overlays in six fixed pixel sizes per effect: entries 0 to 5 from the first frame, 6
	 * to 11 from the second, 12 to 17 from the third, each group 40, 50, 60, 70, 80 and 100 pixels
	 * wide.
	 */
	Bitmap[] joutaiijouenemy = new Bitmap[18];
	/**
	 * Tutorial progress flags; click[0] to click[4] are the steps, set either by touches or by
	 * first().
	 */
	boolean[] click = new boolean[20];
	/**
	 * Second generator, used only to pick the game-over tip.
	 */
	Random ran = new Random();
	Context context;
	//変数
	//まずメンバ変数
	Thread thread;   //新しく作るスレッド
	int a;
	/**
	 * tatemonosize through totemina are game distances in world units once the constructor has
	 * scaled them.
	 */
	float tatemonosize;
	float totemsize;
	float tatemonolock,tatemonoina,totemina;
	/**
	 * Arrow sprite side in pixels; unlike yaatari it is not multiplied by density because it sizes
	 * a bitmap.
	 */
	int yasize;
	float yaatari;
	/**
	 * Totems placed so far, at most 2.
	 */
	int totemnum;
	/**
	 * Index of the building the player worked on in the last kensetu call, or -1; kensetu resets
	 * it each frame and buttaidraw uses it to pick the construction pose.
	 */
	int  kensetu;   //現在選択している建設物
	/**
	 * Number of buildings and sites in play, 0 to 15; also the index where the next site goes.
	 */
	int kensetutyunum; //建設中番号
	/**
	 * Cleared stages as read from storage; it selects the wave table, the type cap in kensetu
	 * (type 3 for stages 1 to 5, 6 for 6 to 10, 9 for 11 to 20, 10 above 20) and shows the totem
	 * button above 15.
	 */
	int level;
	/**
	 * Sound switch; every play call is guarded by it.
	 */
	boolean oto;
	final public static double PI = 3.14159265;
	/**
	 * Endless modes: init builds a generated schedule instead of a stage table, and the run is
	 * scored by time.
	 */
	boolean endless1,endless2;
	/**
	 * Stored best scores for the two endless modes, compared with fr/6 when a run ends.
	 */
	int score,score2;
	/**
	 * Language selector for all drawn text: 0, 1, or any other value for the third set of strings.
	 */
	int japanese;
	float x1;
	/**
	 * Screen state: 0 playing, 1 game over, 2 cleared; any value other than 0 makes the next
	 * touch-down end the run.
	 */
	int seni;
	/**
	 * Screen size in pixels from the default display.
	 */
	int width;
	int height;
	/**
	 * Display density; world coordinates are pixels times this value.
	 */
	float density;

	/**
	 * True while the stage 1 tutorial is running; onTouchEvent routes touches to the tutorial
	 * steps while it is set.
	 */
	boolean setumei;

    /**
     * Game surface view. The constructor reads saved progress and settings, scales every size from a
     * 1920x1080 reference layout to the real screen, cuts the sprite sheets into frames and loads the
     * sound effects. Surface lifecycle events come back to this object through the
     * SurfaceHolder.Callback methods.
     */
    //以下メソッド
    //コンストラクタ
    public MyView(Context context) {
        super(context);
        int i;
        this.context = context;
        // Screen size comes from the default display at construction time, so width and height
        // never change afterwards.
        Display display = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();  //画面サイズ
        this.thread = null;  //スレッドを空にしておく
        a = 100;
        // These base sizes are in units of a 1080-pixel-high screen and are rescaled further down;
        // on a 2160-pixel-high screen with density 3, tatemonosize 70 becomes 70*2160/1080*3 = 420
        // world units.
        tatemonosize = 70; //%
        totemsize = 40; //%
        tatemonolock=160; //%
        tatemonoina=240;
        totemina=100;
        yasize = 40;
        yaatari = 20; //%
        // When a key is missing, as on first run, the default given here is used: 0 stages
        // cleared, sound on, both endless options off, scores 0, language 0.
        SharedPreferences data = this.context.getSharedPreferences("Data", Context.MODE_PRIVATE);

        // The stored count of cleared stages is used directly as the stage to play, so a stored 1
        // runs stage 1 with its tutorial.
        level = data.getInt("DataInt", 0); //クリアしたステージ数
        oto = data.getBoolean("Dataoto", true); //音設定
        endless1 = data.getBoolean("Dataendless", false); //エンドレスモード設定
        endless2 = data.getBoolean("Dataendless2", false); //エンドレスモード、ボスなし設定
        score = data.getInt("DataScore", 0); //スコア
        score2 = data.getInt("DataScore2", 0); //スコア
        japanese = data.getInt("Datagengo", 0); //言語設定
        // A run starts with no totems, no building being worked on and no sites.
        totemnum=0;
        kensetu=-1;
        kensetutyunum=0;

        Point point = new Point();
        display.getSize(point);
        // width and height are drawable pixels; density scales them into the world units used for
        // every game position.
        width = point.x;
        height = point.y;
        density  = this.getResources().getDisplayMetrics().density; //画像サイズを適正なものに
        // All 15 building slots are filled up front so any slot up to 14 can be read before a site
        // is placed there.
        for(i=0;i<15;i++) {
            tatemono[i] = new Tatemono(height, density);
        }
        for(i=0;i<2;i++) {
            totem[i] = new Totem();
        }
    
        
        // Enemy sprite widths per type, in 1080-high reference pixels; the loop below rescales
        // them.
        esize[0]=50;
        esize[1]=60;
        esize[2]=100;
        esize[3]=50;
        esize[4]=50;
        esize[5]=70;
        esize[6]=60;
        esize[7]=40;
        esize[8]=80;
        esize[9]=60;
        esize[10]=50;
        esize[11]=60;
        esize[12]=70;

        // The integer product width*960/1920 is divided before density is applied, so on a
        // 2340-pixel-wide screen the player starts at 1170 pixels, the centre, times density.
        player.x = width*960/1920*density;
        player.y = height*540/1080*density;
        // player.size is only a bitmap size, so it is scaled by height alone; sikai, atari,
        // kensetu, attackhani and speed are distances and are also multiplied by density.
        player.size = player.size*height/1080;
        player.sikai = player.sikai*height/1080*density;
        player.atari = player.atari*height/1080*density;
        player.kensetu = player.kensetu*height/1080*density;
        player.attackhani = (int)(player.attackhani*height/1080*density);
        tatemonosize = tatemonosize*height/1080*density;
        totemsize = totemsize*height/1080*density;
        tatemonoina = tatemonoina*height/1080*density;
        totemina = totemina*height/1080*density;
        tatemonolock=tatemonolock*height/1080*density;

        // Speed is a per-frame step in world units.
        player.speed =player.speed*height/1080*density;

        for(i=0;i<13;i++){
            // Integer rescale, so on a 720-high screen type 0's width of 50 becomes 33.
            esize[i] = esize[i]*height/1080;
        }
        yasize = yasize*height/1080;
        yaatari = yaatari*height/1080*density;

        // Pools for enemies, wave entries, projectiles, damage numbers and draw-order entries are
        // created once here and reused for the whole run.
        for(i=0;i<100;i++) {
            enemy[i] = new Enemy(density, height);
        }


        for(i=0;i<100;i++) {
            enemyset[i] = new EnemySet();
        }

        for(i=0;i<50;i++) {
            tama[i] = new Tama();
        }
        for(i=0;i<50;i++) {
            damage[i] = new Damage();
        }

        for(i=0;i<116;i++) {
            position[i] = new Position();
        }

        //人画像の読み込み
        player.player[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.player1);
        // Each sheet is decoded into the group's last slot, the other frames are cut from it
        // first, and the last slot is overwritten with its own rightmost quarter at the end;
        // cutting in another order would slice an already cropped frame. Every frame is scaled to
        // size wide and size plus a quarter tall.
        player.player[0] = Bitmap.createBitmap(player.player[3], player.player[3].getWidth()*0/4, 0,
                player.player[3].getWidth()*1/4, player.player[3].getHeight(), null, true); //読み込み
        player.player[0]  = Bitmap.createScaledBitmap(player.player[0], player.size, player.size+player.size/4, true); //ビットマップイメージのリサイズ
        player.player[1] = Bitmap.createBitmap(player.player[3], player.player[3].getWidth()*1/4, 0,
                player.player[3].getWidth()*1/4, player.player[3].getHeight(), null, true); //読み込み
        player.player[1]  = Bitmap.createScaledBitmap(player.player[1], player.size, player.size+player.size/4, true); //ビットマップイメージのリサイズ
        player.player[2] = Bitmap.createBitmap(player.player[3], player.player[3].getWidth()*2/4, 0,
                player.player[3].getWidth()*1/4, player.player[3].getHeight(), null, true); //読み込み
        player.player[2]  = Bitmap.createScaledBitmap(player.player[2], player.size, player.size+player.size/4, true); //ビットマップイメージのリサイズ
        player.player[3] = Bitmap.createBitmap(player.player[3], player.player[3].getWidth()*3/4, 0,
                player.player[3].getWidth()*1/4, player.player[3].getHeight(), null, true); //読み込み
        player.player[3]  = Bitmap.createScaledBitmap(player.player[3], player.size, player.size+player.size/4, true); //ビットマップイメージのリサイズ
        //建設している様子画像の読み込み
        player.kensetup[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.player2);
        // Same four-frame slicing for the construction pose, shown while kensetu is not -1.
        player.kensetup[0] = Bitmap.createBitmap(player.kensetup[3], player.kensetup[3].getWidth()*0/4, 0,
                player.kensetup[3].getWidth()*1/4, player.kensetup[3].getHeight(), null, true); //読み込み
        player.kensetup[0]  = Bitmap.createScaledBitmap(player.kensetup[0], player.size, player.size+player.size/4, true); //ビットマップイメージのリサイズ
        player.kensetup[1] = Bitmap.createBitmap(player.kensetup[3], player.kensetup[3].getWidth()*1/4, 0,
                player.kensetup[3].getWidth()*1/4, player.kensetup[3].getHeight(), null, true); //読み込み
        player.kensetup[1]  = Bitmap.createScaledBitmap(player.kensetup[1], player.size, player.size+player.size/4, true); //ビットマップイメージのリサイズ
        player.kensetup[2] = Bitmap.createBitmap(player.kensetup[3], player.kensetup[3].getWidth()*2/4, 0,
                player.kensetup[3].getWidth()*1/4, player.kensetup[3].getHeight(), null, true); //読み込み
        player.kensetup[2]  = Bitmap.createScaledBitmap(player.kensetup[2], player.size, player.size+player.size/4, true); //ビットマップイメージのリサイズ
        player.kensetup[3] = Bitmap.createBitmap(player.kensetup[3], player.kensetup[3].getWidth()*3/4, 0,
                player.kensetup[3].getWidth()*1/4, player.kensetup[3].getHeight(), null, true); //読み込み
        player.kensetup[3]  = Bitmap.createScaledBitmap(player.kensetup[3], player.size, player.size+player.size/4, true); //ビットマップイメージのリサイズ

        // 敵画像の読み込み
        enemyim[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu1);
        // Enemy type t's sheet is decoded into enemyim[4t+3] and sliced the same way, scaled with
        // esize[t], for all 13 types.
        enemyim[0] = Bitmap.createBitmap(enemyim[3], enemyim[3].getWidth() * 0 / 4, 0,
                enemyim[3].getWidth() * 1 / 4, enemyim[3].getHeight(), null, true); //読み込み
        enemyim[0] = Bitmap.createScaledBitmap(enemyim[0], esize[0], esize[0]+esize[0]/4, true); //ビットマップイメージのリサイズ
        enemyim[1] = Bitmap.createBitmap(enemyim[3], enemyim[3].getWidth() * 1 / 4, 0,
                enemyim[3].getWidth() * 1 / 4, enemyim[3].getHeight(), null, true); //読み込み
        enemyim[1] = Bitmap.createScaledBitmap(enemyim[1], esize[0], esize[0]+esize[0]/4, true); //ビットマップイメージのリサイズ
        enemyim[2] = Bitmap.createBitmap(enemyim[3], enemyim[3].getWidth() * 2 / 4, 0,
                enemyim[3].getWidth() * 1 / 4, enemyim[3].getHeight(), null, true); //読み込み
        enemyim[2] = Bitmap.createScaledBitmap(enemyim[2], esize[0], esize[0]+esize[0]/4, true); //ビットマップイメージのリサイズ
        enemyim[3] = Bitmap.createBitmap(enemyim[3], enemyim[3].getWidth() * 3 / 4, 0,
                enemyim[3].getWidth() * 1 / 4, enemyim[3].getHeight(), null, true); //読み込み
        enemyim[3] = Bitmap.createScaledBitmap(enemyim[3], esize[0], esize[0]+esize[0]/4, true); //ビットマップイメージのリサイズ

        enemyim[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu2);
        enemyim[4] = Bitmap.createBitmap(enemyim[7], enemyim[7].getWidth() * 0 / 4, 0,
                enemyim[7].getWidth() * 1 / 4, enemyim[7].getHeight(), null, true); //読み込み
        enemyim[4] = Bitmap.createScaledBitmap(enemyim[4], esize[1], esize[1]+esize[1]/4, true); //ビットマップイメージのリサイズ
        enemyim[5] = Bitmap.createBitmap(enemyim[7], enemyim[7].getWidth() * 1 / 4, 0,
                enemyim[7].getWidth() * 1 / 4, enemyim[7].getHeight(), null, true); //読み込み
        enemyim[5] = Bitmap.createScaledBitmap(enemyim[5], esize[1], esize[1]+esize[1]/4, true); //ビットマップイメージのリサイズ
        enemyim[6] = Bitmap.createBitmap(enemyim[7], enemyim[7].getWidth() * 2 / 4, 0,
                enemyim[7].getWidth() * 1 / 4, enemyim[7].getHeight(), null, true); //読み込み
        enemyim[6] = Bitmap.createScaledBitmap(enemyim[6], esize[1], esize[1]+esize[1]/4, true); //ビットマップイメージのリサイズ
        enemyim[7] = Bitmap.createBitmap(enemyim[7], enemyim[7].getWidth() * 3 / 4, 0,
                enemyim[7].getWidth() * 1 / 4, enemyim[7].getHeight(), null, true); //読み込み
        enemyim[7] = Bitmap.createScaledBitmap(enemyim[7], esize[1], esize[1]+esize[1]/4, true); //ビットマップイメージのリサイズ

        enemyim[11] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu3);
        enemyim[8] = Bitmap.createBitmap(enemyim[11], enemyim[11].getWidth() * 0 / 4, 0,
                enemyim[11].getWidth() * 1 / 4, enemyim[11].getHeight(), null, true); //読み込み
        enemyim[8] = Bitmap.createScaledBitmap(enemyim[8], esize[2], esize[2]+esize[2]/4, true); //ビットマップイメージのリサイズ
        enemyim[9] = Bitmap.createBitmap(enemyim[11], enemyim[11].getWidth() * 1 / 4, 0,
                enemyim[11].getWidth() * 1 / 4, enemyim[11].getHeight(), null, true); //読み込み
        enemyim[9] = Bitmap.createScaledBitmap(enemyim[9], esize[2], esize[2]+esize[2]/4, true); //ビットマップイメージのリサイズ
        enemyim[10] = Bitmap.createBitmap(enemyim[11], enemyim[11].getWidth() * 2 / 4, 0,
                enemyim[11].getWidth() * 1 / 4, enemyim[11].getHeight(), null, true); //読み込み
        enemyim[10] = Bitmap.createScaledBitmap(enemyim[10], esize[2], esize[2]+esize[2]/4, true); //ビットマップイメージのリサイズ
        enemyim[11] = Bitmap.createBitmap(enemyim[11], enemyim[11].getWidth() * 3 / 4, 0,
                enemyim[11].getWidth() * 1 / 4, enemyim[11].getHeight(), null, true); //読み込み
        enemyim[11] = Bitmap.createScaledBitmap(enemyim[11], esize[2], esize[2]+esize[2]/4, true); //ビットマップイメージのリサイズ

        enemyim[15] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu4);
        enemyim[12] = Bitmap.createBitmap(enemyim[15], enemyim[15].getWidth() * 0 / 4, 0,
                enemyim[15].getWidth() * 1 / 4, enemyim[15].getHeight(), null, true); //読み込み
        enemyim[12] = Bitmap.createScaledBitmap(enemyim[12], esize[3], esize[3]+esize[3]/4, true); //ビットマップイメージのリサイズ
        enemyim[13] = Bitmap.createBitmap(enemyim[15], enemyim[15].getWidth() * 1 / 4, 0,
                enemyim[15].getWidth() * 1 / 4, enemyim[15].getHeight(), null, true); //読み込み
        enemyim[13] = Bitmap.createScaledBitmap(enemyim[13], esize[3], esize[3]+esize[3]/4, true); //ビットマップイメージのリサイズ
        enemyim[14] = Bitmap.createBitmap(enemyim[15], enemyim[15].getWidth() * 2 / 4, 0,
                enemyim[15].getWidth() * 1 / 4, enemyim[15].getHeight(), null, true); //読み込み
        enemyim[14] = Bitmap.createScaledBitmap(enemyim[14], esize[3], esize[3]+esize[3]/4, true); //ビットマップイメージのリサイズ
        enemyim[15] = Bitmap.createBitmap(enemyim[15], enemyim[15].getWidth() * 3 / 4, 0,
                enemyim[15].getWidth() * 1 / 4, enemyim[15].getHeight(), null, true); //読み込み
        enemyim[15] = Bitmap.createScaledBitmap(enemyim[15], esize[3], esize[3]+esize[3]/4, true); //ビットマップイメージのリサイズ

        enemyim[19] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu5);
        enemyim[16] = Bitmap.createBitmap(enemyim[19], enemyim[19].getWidth() * 0 / 4, 0,
                enemyim[19].getWidth() * 1 / 4, enemyim[19].getHeight(), null, true); //読み込み
        enemyim[16] = Bitmap.createScaledBitmap(enemyim[16], esize[4], esize[4]+esize[4]/4, true); //ビットマップイメージのリサイズ
        enemyim[17] = Bitmap.createBitmap(enemyim[19], enemyim[19].getWidth() * 1 / 4, 0,
                enemyim[19].getWidth() * 1 / 4, enemyim[19].getHeight(), null, true); //読み込み
        enemyim[17] = Bitmap.createScaledBitmap(enemyim[17], esize[4], esize[4]+esize[4]/4, true); //ビットマップイメージのリサイズ
        enemyim[18] = Bitmap.createBitmap(enemyim[19], enemyim[19].getWidth() * 2 / 4, 0,
                enemyim[19].getWidth() * 1 / 4, enemyim[19].getHeight(), null, true); //読み込み
        enemyim[18] = Bitmap.createScaledBitmap(enemyim[18], esize[4], esize[4]+esize[4]/4, true); //ビットマップイメージのリサイズ
        enemyim[19] = Bitmap.createBitmap(enemyim[19], enemyim[19].getWidth() * 3 / 4, 0,
                enemyim[19].getWidth() * 1 / 4, enemyim[19].getHeight(), null, true); //読み込み
        enemyim[19] = Bitmap.createScaledBitmap(enemyim[19], esize[4], esize[4]+esize[4]/4, true); //ビットマップイメージのリサイズ

        enemyim[23] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu6);
        enemyim[20] = Bitmap.createBitmap(enemyim[23], enemyim[23].getWidth() * 0 / 4, 0,
                enemyim[23].getWidth() * 1 / 4, enemyim[23].getHeight(), null, true); //読み込み
        enemyim[20] = Bitmap.createScaledBitmap(enemyim[20], esize[5], esize[5]+esize[5]/4, true); //ビットマップイメージのリサイズ
        enemyim[21] = Bitmap.createBitmap(enemyim[23], enemyim[23].getWidth() * 1 / 4, 0,
                enemyim[23].getWidth() * 1 / 4, enemyim[23].getHeight(), null, true); //読み込み
        enemyim[21] = Bitmap.createScaledBitmap(enemyim[21], esize[5], esize[5]+esize[5]/4, true); //ビットマップイメージのリサイズ
        enemyim[22] = Bitmap.createBitmap(enemyim[23], enemyim[23].getWidth() * 2 / 4, 0,
                enemyim[23].getWidth() * 1 / 4, enemyim[23].getHeight(), null, true); //読み込み
        enemyim[22] = Bitmap.createScaledBitmap(enemyim[22], esize[5], esize[5]+esize[5]/4, true); //ビットマップイメージのリサイズ
        enemyim[23] = Bitmap.createBitmap(enemyim[23], enemyim[23].getWidth() * 3 / 4, 0,
                enemyim[23].getWidth() * 1 / 4, enemyim[23].getHeight(), null, true); //読み込み
        enemyim[23] = Bitmap.createScaledBitmap(enemyim[23], esize[5], esize[5]+esize[5]/4, true); //ビットマップイメージのリサイズ

        enemyim[27] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu7);
        enemyim[24] = Bitmap.createBitmap(enemyim[27], enemyim[27].getWidth() * 0 / 4, 0,
                enemyim[27].getWidth() * 1 / 4, enemyim[27].getHeight(), null, true); //読み込み
        enemyim[24] = Bitmap.createScaledBitmap(enemyim[24], esize[6], esize[6]+esize[6]/4, true); //ビットマップイメージのリサイズ
        enemyim[25] = Bitmap.createBitmap(enemyim[27], enemyim[27].getWidth() * 1 / 4, 0,
                enemyim[27].getWidth() * 1 / 4, enemyim[27].getHeight(), null, true); //読み込み
        enemyim[25] = Bitmap.createScaledBitmap(enemyim[25], esize[6], esize[6]+esize[6]/4, true); //ビットマップイメージのリサイズ
        enemyim[26] = Bitmap.createBitmap(enemyim[27], enemyim[27].getWidth() * 2 / 4, 0,
                enemyim[27].getWidth() * 1 / 4, enemyim[27].getHeight(), null, true); //読み込み
        enemyim[26] = Bitmap.createScaledBitmap(enemyim[26], esize[6], esize[6]+esize[6]/4, true); //ビットマップイメージのリサイズ
        enemyim[27] = Bitmap.createBitmap(enemyim[27], enemyim[27].getWidth() * 3 / 4, 0,
                enemyim[27].getWidth() * 1 / 4, enemyim[27].getHeight(), null, true); //読み込み
        enemyim[27] = Bitmap.createScaledBitmap(enemyim[27], esize[6], esize[6]+esize[6]/4, true); //ビットマップイメージのリサイズ

        enemyim[31] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu8);
        enemyim[28] = Bitmap.createBitmap(enemyim[31], enemyim[19].getWidth() * 0 / 4, 0,
                enemyim[31].getWidth() * 1 / 4, enemyim[31].getHeight(), null, true); //読み込み
        enemyim[28] = Bitmap.createScaledBitmap(enemyim[28], esize[7], esize[7]+esize[7]/4, true); //ビットマップイメージのリサイズ
        enemyim[29] = Bitmap.createBitmap(enemyim[31], enemyim[31].getWidth() * 1 / 4, 0,
                enemyim[31].getWidth() * 1 / 4, enemyim[31].getHeight(), null, true); //読み込み
        enemyim[29] = Bitmap.createScaledBitmap(enemyim[29], esize[7], esize[7]+esize[7]/4, true); //ビットマップイメージのリサイズ
        enemyim[30] = Bitmap.createBitmap(enemyim[31], enemyim[31].getWidth() * 2 / 4, 0,
                enemyim[31].getWidth() * 1 / 4, enemyim[31].getHeight(), null, true); //読み込み
        enemyim[30] = Bitmap.createScaledBitmap(enemyim[30], esize[7], esize[7]+esize[7]/4, true); //ビットマップイメージのリサイズ
        enemyim[31] = Bitmap.createBitmap(enemyim[31], enemyim[31].getWidth() * 3 / 4, 0,
                enemyim[31].getWidth() * 1 / 4, enemyim[31].getHeight(), null, true); //読み込み
        enemyim[31] = Bitmap.createScaledBitmap(enemyim[31], esize[7], esize[7]+esize[7]/4, true); //ビットマップイメージのリサイズ

        enemyim[35] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu9);
        enemyim[32] = Bitmap.createBitmap(enemyim[35], enemyim[19].getWidth() * 0 / 4, 0,
                enemyim[35].getWidth() * 1 / 4, enemyim[35].getHeight(), null, true); //読み込み
        enemyim[32] = Bitmap.createScaledBitmap(enemyim[32], esize[8], esize[8]+esize[8]/4, true); //ビットマップイメージのリサイズ
        enemyim[33] = Bitmap.createBitmap(enemyim[35], enemyim[35].getWidth() * 1 / 4, 0,
                enemyim[35].getWidth() * 1 / 4, enemyim[35].getHeight(), null, true); //読み込み
        enemyim[33] = Bitmap.createScaledBitmap(enemyim[33], esize[8], esize[8]+esize[8]/4, true); //ビットマップイメージのリサイズ
        enemyim[34] = Bitmap.createBitmap(enemyim[35], enemyim[35].getWidth() * 2 / 4, 0,
                enemyim[35].getWidth() * 1 / 4, enemyim[35].getHeight(), null, true); //読み込み
        enemyim[34] = Bitmap.createScaledBitmap(enemyim[34], esize[8], esize[8]+esize[8]/4, true); //ビットマップイメージのリサイズ
        enemyim[35] = Bitmap.createBitmap(enemyim[35], enemyim[35].getWidth() * 3 / 4, 0,
                enemyim[35].getWidth() * 1 / 4, enemyim[35].getHeight(), null, true); //読み込み
        enemyim[35] = Bitmap.createScaledBitmap(enemyim[35], esize[8], esize[8]+esize[8]/4, true); //ビットマップイメージのリサイズ

        enemyim[39] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu10);
        enemyim[36] = Bitmap.createBitmap(enemyim[39], enemyim[19].getWidth() * 0 / 4, 0,
                enemyim[39].getWidth() * 1 / 4, enemyim[39].getHeight(), null, true); //読み込み
        enemyim[36] = Bitmap.createScaledBitmap(enemyim[36], esize[9], esize[9]+esize[9]/4, true); //ビットマップイメージのリサイズ
        enemyim[37] = Bitmap.createBitmap(enemyim[39], enemyim[39].getWidth() * 1 / 4, 0,
                enemyim[39].getWidth() * 1 / 4, enemyim[39].getHeight(), null, true); //読み込み
        enemyim[37] = Bitmap.createScaledBitmap(enemyim[37], esize[9], esize[9]+esize[9]/4, true); //ビットマップイメージのリサイズ
        enemyim[38] = Bitmap.createBitmap(enemyim[39], enemyim[39].getWidth() * 2 / 4, 0,
                enemyim[39].getWidth() * 1 / 4, enemyim[39].getHeight(), null, true); //読み込み
        enemyim[38] = Bitmap.createScaledBitmap(enemyim[38], esize[9], esize[9]+esize[9]/4, true); //ビットマップイメージのリサイズ
        enemyim[39] = Bitmap.createBitmap(enemyim[39], enemyim[39].getWidth() * 3 / 4, 0,
                enemyim[39].getWidth() * 1 / 4, enemyim[39].getHeight(), null, true); //読み込み
        enemyim[39] = Bitmap.createScaledBitmap(enemyim[39], esize[9], esize[9]+esize[9]/4, true); //ビットマップイメージのリサイズ

        enemyim[43] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu11);
        enemyim[40] = Bitmap.createBitmap(enemyim[43], enemyim[19].getWidth() * 0 / 4, 0,
                enemyim[43].getWidth() * 1 / 4, enemyim[43].getHeight(), null, true); //読み込み
        enemyim[40] = Bitmap.createScaledBitmap(enemyim[40], esize[10], esize[10]+esize[10]/4, true); //ビットマップイメージのリサイズ
        enemyim[41] = Bitmap.createBitmap(enemyim[43], enemyim[43].getWidth() * 1 / 4, 0,
                enemyim[43].getWidth() * 1 / 4, enemyim[43].getHeight(), null, true); //読み込み
        enemyim[41] = Bitmap.createScaledBitmap(enemyim[41], esize[10], esize[10]+esize[10]/4, true); //ビットマップイメージのリサイズ
        enemyim[42] = Bitmap.createBitmap(enemyim[43], enemyim[43].getWidth() * 2 / 4, 0,
                enemyim[43].getWidth() * 1 / 4, enemyim[43].getHeight(), null, true); //読み込み
        enemyim[42] = Bitmap.createScaledBitmap(enemyim[42], esize[10], esize[10]+esize[10]/4, true); //ビットマップイメージのリサイズ
        enemyim[43] = Bitmap.createBitmap(enemyim[43], enemyim[43].getWidth() * 3 / 4, 0,
                enemyim[43].getWidth() * 1 / 4, enemyim[43].getHeight(), null, true); //読み込み
        enemyim[43] = Bitmap.createScaledBitmap(enemyim[43], esize[10], esize[10]+esize[10]/4, true); //ビットマップイメージのリサイズ

        enemyim[47] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu12);
        enemyim[44] = Bitmap.createBitmap(enemyim[47], enemyim[19].getWidth() * 0 / 4, 0,
                enemyim[47].getWidth() * 1 / 4, enemyim[47].getHeight(), null, true); //読み込み
        enemyim[44] = Bitmap.createScaledBitmap(enemyim[44], esize[11], esize[11]+esize[11]/4, true); //ビットマップイメージのリサイズ
        enemyim[45] = Bitmap.createBitmap(enemyim[47], enemyim[47].getWidth() * 1 / 4, 0,
                enemyim[47].getWidth() * 1 / 4, enemyim[47].getHeight(), null, true); //読み込み
        enemyim[45] = Bitmap.createScaledBitmap(enemyim[45], esize[11], esize[11]+esize[11]/4, true); //ビットマップイメージのリサイズ
        enemyim[46] = Bitmap.createBitmap(enemyim[47], enemyim[47].getWidth() * 2 / 4, 0,
                enemyim[47].getWidth() * 1 / 4, enemyim[47].getHeight(), null, true); //読み込み
        enemyim[46] = Bitmap.createScaledBitmap(enemyim[46], esize[11], esize[11]+esize[11]/4, true); //ビットマップイメージのリサイズ
        enemyim[47] = Bitmap.createBitmap(enemyim[47], enemyim[47].getWidth() * 3 / 4, 0,
                enemyim[47].getWidth() * 1 / 4, enemyim[47].getHeight(), null, true); //読み込み
        enemyim[47] = Bitmap.createScaledBitmap(enemyim[47], esize[11], esize[11]+esize[11]/4, true); //ビットマップイメージのリサイズ

        enemyim[51] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu13);
        enemyim[48] = Bitmap.createBitmap(enemyim[51], enemyim[19].getWidth() * 0 / 4, 0,
                enemyim[51].getWidth() * 1 / 4, enemyim[51].getHeight(), null, true); //読み込み
        enemyim[48] = Bitmap.createScaledBitmap(enemyim[48], esize[12], esize[12]+esize[12]/4, true); //ビットマップイメージのリサイズ
        enemyim[49] = Bitmap.createBitmap(enemyim[51], enemyim[51].getWidth() * 1 / 4, 0,
                enemyim[51].getWidth() * 1 / 4, enemyim[51].getHeight(), null, true); //読み込み
        enemyim[49] = Bitmap.createScaledBitmap(enemyim[49], esize[12], esize[12]+esize[12]/4, true); //ビットマップイメージのリサイズ
        enemyim[50] = Bitmap.createBitmap(enemyim[51], enemyim[51].getWidth() * 2 / 4, 0,
                enemyim[51].getWidth() * 1 / 4, enemyim[51].getHeight(), null, true); //読み込み
        enemyim[50] = Bitmap.createScaledBitmap(enemyim[50], esize[12], esize[12]+esize[12]/4, true); //ビットマップイメージのリサイズ
        enemyim[51] = Bitmap.createBitmap(enemyim[51], enemyim[51].getWidth() * 3 / 4, 0,
                enemyim[51].getWidth() * 1 / 4, enemyim[51].getHeight(), null, true); //読み込み
        enemyim[51] = Bitmap.createScaledBitmap(enemyim[51], esize[12], esize[12]+esize[12]/4, true); //ビットマップイメージのリサイズ

        enemyatk[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu9a);
        // Attack frames are sized with esize[8], the size of type 8, the only type that enemymove
        // lets latch onto buildings.
        enemyatk[0] = Bitmap.createBitmap(enemyatk[3], enemyatk[3].getWidth() * 0 / 4, 0,
                enemyatk[3].getWidth() * 1 / 4, enemyatk[3].getHeight(), null, true); //読み込み
        enemyatk[0] = Bitmap.createScaledBitmap(enemyatk[0], esize[8], esize[8]+esize[8]/4, true); //ビットマップイメージのリサイズ
        enemyatk[1] = Bitmap.createBitmap(enemyatk[3], enemyatk[3].getWidth() * 1 / 4, 0,
                enemyatk[3].getWidth() * 1 / 4, enemyatk[3].getHeight(), null, true); //読み込み
        enemyatk[1] = Bitmap.createScaledBitmap(enemyatk[1], esize[8], esize[8]+esize[8]/4, true); //ビットマップイメージのリサイズ
        enemyatk[2] = Bitmap.createBitmap(enemyatk[3], enemyatk[3].getWidth() * 2 / 4, 0,
                enemyatk[3].getWidth() * 1 / 4, enemyatk[3].getHeight(), null, true); //読み込み
        enemyatk[2] = Bitmap.createScaledBitmap(enemyatk[2], esize[8], esize[8]+esize[8]/4, true); //ビットマップイメージのリサイズ
        enemyatk[3] = Bitmap.createBitmap(enemyatk[3], enemyatk[3].getWidth() * 3 / 4, 0,
                enemyatk[3].getWidth() * 1 / 4, enemyatk[3].getHeight(), null, true); //読み込み
        enemyatk[3] = Bitmap.createScaledBitmap(enemyatk[3], esize[8], esize[8]+esize[8]/4, true); //ビットマップイメージのリサイズ

        enemyatk[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu2);
        enemyatk[4] = Bitmap.createBitmap(enemyatk[7], enemyatk[7].getWidth() * 0 / 4, 0,
                enemyatk[7].getWidth() * 1 / 4, enemyatk[7].getHeight(), null, true); //読み込み
        enemyatk[4] = Bitmap.createScaledBitmap(enemyatk[4], esize[1], esize[1]+esize[1]/4, true); //ビットマップイメージのリサイズ
        enemyatk[5] = Bitmap.createBitmap(enemyatk[7], enemyatk[7].getWidth() * 1 / 4, 0,
                enemyatk[7].getWidth() * 1 / 4, enemyatk[7].getHeight(), null, true); //読み込み
        enemyatk[5] = Bitmap.createScaledBitmap(enemyatk[5], esize[1], esize[1]+esize[1]/4, true); //ビットマップイメージのリサイズ
        enemyatk[6] = Bitmap.createBitmap(enemyatk[7], enemyatk[7].getWidth() * 2 / 4, 0,
                enemyatk[7].getWidth() * 1 / 4, enemyatk[7].getHeight(), null, true); //読み込み
        enemyatk[6] = Bitmap.createScaledBitmap(enemyatk[6], esize[1], esize[1]+esize[1]/4, true); //ビットマップイメージのリサイズ
        enemyatk[7] = Bitmap.createBitmap(enemyatk[7], enemyatk[7].getWidth() * 3 / 4, 0,
                enemyatk[7].getWidth() * 1 / 4, enemyatk[7].getHeight(), null, true); //読み込み
        enemyatk[7] = Bitmap.createScaledBitmap(enemyatk[7], esize[1], esize[1]+esize[1]/4, true); //ビットマップイメージのリサイズ

        //建設物画像の読み込み
        kensetubutu[10] = BitmapFactory.decodeResource(this.getResources(), R.drawable.ken);
        // Building sprites come from an 11-column sheet; tatemonosize is in world units, so it is
        // divided by density to get pixels. With tatemonosize 420 and density 3 each frame is 140
        // by 175 pixels.
        kensetubutu[0] = Bitmap.createBitmap(kensetubutu[10], kensetubutu[10].getWidth()*0/11, 0,
                kensetubutu[10].getWidth()*1/11, kensetubutu[10].getHeight(), null, true); //読み込み
        kensetubutu[0]  = Bitmap.createScaledBitmap(kensetubutu[0], (int)(tatemonosize/density), (int)((tatemonosize+tatemonosize/4)/density), true); //ビットマップイメージのリサイズ
        kensetubutu[1] = Bitmap.createBitmap(kensetubutu[10], kensetubutu[10].getWidth()*1/11, 0,
                kensetubutu[10].getWidth()*1/11, kensetubutu[10].getHeight(), null, true); //読み込み
        kensetubutu[1]  = Bitmap.createScaledBitmap(kensetubutu[1], (int)(tatemonosize/density), (int)((tatemonosize+tatemonosize/4)/density), true); //ビットマップイメージのリサイズ
        kensetubutu[2] = Bitmap.createBitmap(kensetubutu[10], kensetubutu[10].getWidth()*2/11, 0,
                kensetubutu[10].getWidth()*1/11, kensetubutu[10].getHeight(), null, true); //読み込み
        kensetubutu[2]  = Bitmap.createScaledBitmap(kensetubutu[2], (int)(tatemonosize/density), (int)((tatemonosize+tatemonosize/4)/density), true); //ビットマップイメージのリサイズ
        kensetubutu[3] = Bitmap.createBitmap(kensetubutu[10], kensetubutu[10].getWidth()*3/11, 0,
                kensetubutu[10].getWidth()*1/11, kensetubutu[10].getHeight(), null, true); //読み込み
        kensetubutu[3]  = Bitmap.createScaledBitmap(kensetubutu[3], (int)(tatemonosize/density), (int)((tatemonosize+tatemonosize/4)/density), true); //ビットマップイメージのリサイズ
        kensetubutu[4] = Bitmap.createBitmap(kensetubutu[10], kensetubutu[10].getWidth()*4/11, 0,
                kensetubutu[10].getWidth()*1/11, kensetubutu[10].getHeight(), null, true); //読み込み
        kensetubutu[4]  = Bitmap.createScaledBitmap(kensetubutu[4], (int)(tatemonosize/density), (int)((tatemonosize+tatemonosize/4)/density), true); //ビットマップイメージのリサイズ
        kensetubutu[5] = Bitmap.createBitmap(kensetubutu[10], kensetubutu[10].getWidth()*5/11, 0,
                kensetubutu[10].getWidth()*1/11, kensetubutu[10].getHeight(), null, true); //読み込み
        kensetubutu[5]  = Bitmap.createScaledBitmap(kensetubutu[5], (int)(tatemonosize/density), (int)((tatemonosize+tatemonosize/4)/density), true); //ビットマップイメージのリサイズ
        kensetubutu[6] = Bitmap.createBitmap(kensetubutu[10], kensetubutu[10].getWidth()*6/11, 0,
                kensetubutu[10].getWidth()*1/11, kensetubutu[10].getHeight(), null, true); //読み込み
        kensetubutu[6]  = Bitmap.createScaledBitmap(kensetubutu[6], (int)(tatemonosize/density), (int)((tatemonosize+tatemonosize/4)/density), true); //ビットマップイメージのリサイズ
        kensetubutu[7] = Bitmap.createBitmap(kensetubutu[10], kensetubutu[10].getWidth()*7/11, 0,
                kensetubutu[10].getWidth()*1/11, kensetubutu[10].getHeight(), null, true); //読み込み
        kensetubutu[7]  = Bitmap.createScaledBitmap(kensetubutu[7], (int)(tatemonosize/density), (int)((tatemonosize+tatemonosize/4)/density), true); //ビットマップイメージのリサイズ
        kensetubutu[8] = Bitmap.createBitmap(kensetubutu[10], kensetubutu[10].getWidth()*8/11, 0,
                kensetubutu[10].getWidth()*1/11, kensetubutu[10].getHeight(), null, true); //読み込み
        kensetubutu[8]  = Bitmap.createScaledBitmap(kensetubutu[8], (int)(tatemonosize/density), (int)((tatemonosize+tatemonosize/4)/density), true); //ビットマップイメージのリサイズ
        kensetubutu[9] = Bitmap.createBitmap(kensetubutu[10], kensetubutu[10].getWidth()*9/11, 0,
                kensetubutu[10].getWidth()*1/11, kensetubutu[10].getHeight(), null, true); //読み込み
        kensetubutu[9]  = Bitmap.createScaledBitmap(kensetubutu[9], (int)(tatemonosize/density), (int)((tatemonosize+tatemonosize/4)/density), true); //ビットマップイメージのリサイズ
        kensetubutu[10] = Bitmap.createBitmap(kensetubutu[10], kensetubutu[10].getWidth()*10/11, 0,
                kensetubutu[10].getWidth()*1/11, kensetubutu[10].getHeight(), null, true); //読み込み
        kensetubutu[10]  = Bitmap.createScaledBitmap(kensetubutu[10], (int)(tatemonosize/density), (int)((tatemonosize+tatemonosize/4)/density), true); //ビットマップイメージのリサイズ

        //トーテム画像読み込み
        totemb[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.totem);
        // Three totem frames, sized from totemsize in the same way.
        totemb[0] = Bitmap.createBitmap(totemb[2], totemb[2].getWidth()*0/3, 0,
                totemb[2].getWidth()*1/3, totemb[2].getHeight(), null, true); //読み込み
        totemb[0]  = Bitmap.createScaledBitmap(totemb[0], (int)(totemsize/density), (int)((totemsize+totemsize/4)/density), true); //ビットマップイメージのリサイズ
        totemb[1] = Bitmap.createBitmap(totemb[2], totemb[2].getWidth()*1/3, 0,
                totemb[2].getWidth()*1/3, totemb[2].getHeight(), null, true); //読み込み
        totemb[1]  = Bitmap.createScaledBitmap(totemb[1], (int)(totemsize/density), (int)((totemsize+totemsize/4)/density), true); //ビットマップイメージのリサイズ
        totemb[2] = Bitmap.createBitmap(totemb[2], totemb[2].getWidth()*2/3, 0,
                totemb[2].getWidth()*1/3, totemb[2].getHeight(), null, true); //読み込み
        totemb[2]  = Bitmap.createScaledBitmap(totemb[2], (int)(totemsize/density), (int)((totemsize+totemsize/4)/density), true); //ビットマップイメージのリサイズ
        //矢画像読み込み
        ya[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.ya);
        // Five square arrow frames, yasize pixels on a side.
        ya[0] = Bitmap.createBitmap(ya[4], ya[4].getWidth()*0/5, 0,
                ya[4].getWidth()*1/5, ya[4].getHeight(), null, true); //読み込み
        ya[0]  = Bitmap.createScaledBitmap(ya[0], yasize, yasize, true); //ビットマップイメージのリサイズ
        ya[1] = Bitmap.createBitmap(ya[4], ya[4].getWidth()*1/5, 0,
                ya[4].getWidth()*1/5, ya[4].getHeight(), null, true); //読み込み
        ya[1]  = Bitmap.createScaledBitmap(ya[1], yasize, yasize, true); //ビットマップイメージのリサイズ
        ya[2] = Bitmap.createBitmap(ya[4], ya[4].getWidth()*2/5, 0,
                ya[4].getWidth()*1/5, ya[4].getHeight(), null, true); //読み込み
        ya[2]  = Bitmap.createScaledBitmap(ya[2], yasize, yasize, true); //ビットマップイメージのリサイズ
        ya[3] = Bitmap.createBitmap(ya[4], ya[4].getWidth()*3/5, 0,
                ya[4].getWidth()*1/5, ya[4].getHeight(), null, true); //読み込み
        ya[3]  = Bitmap.createScaledBitmap(ya[3], yasize, yasize, true); //ビットマップイメージのリサイズ
        ya[4] = Bitmap.createBitmap(ya[4], ya[4].getWidth()*4/5, 0,
                ya[4].getWidth()*1/5, ya[4].getHeight(), null, true); //読み込み
        ya[4]  = Bitmap.createScaledBitmap(ya[4], yasize, yasize, true); //ビットマップイメージのリサイズ

        //鍵読み込み
        lock = BitmapFactory.decodeResource(this.getResources(), R.drawable.key);
        // Padlock scaled to 30 reference pixels; on a 1080-high screen it stays 30 by 30.
        lock = Bitmap.createScaledBitmap(lock, height*30/1080, height*30/1080, true);

        //状態異常読み込み
        joutaiijou[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.joutai);
        // The three status frames are kept unscaled here; the second also becomes the slow marker
        // for buildings, sized like a building sprite.
        joutaiijou[0] = Bitmap.createBitmap(joutaiijou[2], joutaiijou[2].getWidth() * 0 / 3, 0,
                joutaiijou[2].getWidth() * 1/ 3, joutaiijou[2].getHeight(), null, true); //読み込み
        joutaiijou[1] = Bitmap.createBitmap(joutaiijou[2], joutaiijou[2].getWidth() * 1 / 3, 0,
                joutaiijou[2].getWidth() * 1 / 3, joutaiijou[2].getHeight(), null, true); //読み込み
        joutaiijou[2] = Bitmap.createBitmap(joutaiijou[2], joutaiijou[2].getWidth() * 2 / 3, 0,
                joutaiijou[2].getWidth() * 1 / 3, joutaiijou[2].getHeight(), null, true); //読み込み
        tatemonoslowb = Bitmap.createScaledBitmap(joutaiijou[1], (int)(tatemonosize/density), (int)((tatemonosize+tatemonosize/4)/density), true);

        // Fixed pixel sizes matching enemy sprite widths of 40, 50, 60, 70, 80 and 100; buttaidraw
        // picks one only when enemy.size equals one of these exactly.
        joutaiijouenemy[0]  = Bitmap.createScaledBitmap(joutaiijou[0], 40, 50, true);
        joutaiijouenemy[1]  = Bitmap.createScaledBitmap(joutaiijou[0], 50, 62, true);
        joutaiijouenemy[2]  = Bitmap.createScaledBitmap(joutaiijou[0], 60, 75, true);
        joutaiijouenemy[3]  = Bitmap.createScaledBitmap(joutaiijou[0], 70, 87, true);
        joutaiijouenemy[4]  = Bitmap.createScaledBitmap(joutaiijou[0], 80, 100, true);
        joutaiijouenemy[5]  = Bitmap.createScaledBitmap(joutaiijou[0], 100, 125, true);
        joutaiijouenemy[6]  = Bitmap.createScaledBitmap(joutaiijou[1], 40, 50, true);
        joutaiijouenemy[7]  = Bitmap.createScaledBitmap(joutaiijou[1], 50, 62, true);
        joutaiijouenemy[8]  = Bitmap.createScaledBitmap(joutaiijou[1], 60, 75, true);
        joutaiijouenemy[9]  = Bitmap.createScaledBitmap(joutaiijou[1], 70, 87, true);
        joutaiijouenemy[10]  = Bitmap.createScaledBitmap(joutaiijou[1], 80, 100, true);
        joutaiijouenemy[11]  = Bitmap.createScaledBitmap(joutaiijou[1], 100, 125, true);
        joutaiijouenemy[12]  = Bitmap.createScaledBitmap(joutaiijou[2], 40, 50, true);
        joutaiijouenemy[13]  = Bitmap.createScaledBitmap(joutaiijou[2], 50, 62, true);
        joutaiijouenemy[14]  = Bitmap.createScaledBitmap(joutaiijou[2], 60, 75, true);
        joutaiijouenemy[15]  = Bitmap.createScaledBitmap(joutaiijou[2], 70, 87, true);
        joutaiijouenemy[16]  = Bitmap.createScaledBitmap(joutaiijou[2], 80, 100, true);
        joutaiijouenemy[17]  = Bitmap.createScaledBitmap(joutaiijou[2], 100, 125, true);

        // Stage 1 starts in tutorial mode.
        if(level==1){
            setumei=true;
        }

        //サウンド読み込み
        if (Build.VERSION.SDK_INT < 21) {
            // 21未満
            gunoto = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            // Before API 21 the SoundPool constructor is the only way to build a pool; each pool
            // gets one stream.
            bakuha = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            yaoto = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            bakuha2 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            kentikuoto = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        } else {
            // 21以上
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            // From API 21 the builder form with game audio attributes is used, again one stream
            // per pool.
            gunoto = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(1)
                    .build();
            bakuha = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(1)
                    .build();
            yaoto = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(1)
                    .build();
            bakuha2 = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(1)
                    .build();
            kentikuoto = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(1)
                    .build();
        }
        // load returns the sample id at once and decodes in the background, so a play call made
        // before decoding finishes produces no sound.
        igunoto = gunoto.load(context, R.raw.gun1, 0);
        ibakuha = bakuha.load(context, R.raw.small_explosion1, 0);
        iyaoto = yaoto.load(context, R.raw.ya1, 0);
        ibakuha2 = bakuha2.load(context, R.raw.cannon1, 0);
        ikentikuoto = kentikuoto.load(context, R.raw.putting2, 0);


        // Registers this view for surface events; surfaceCreated then starts the frame loop.
        getHolder().addCallback(this);     //サーフェイスのコールバックを登録する
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // init fills the wave table before the thread starts so the first enemy() call already
        // sees it.
        init();
        // A new DrawThread is started on every surface creation.
        thread = new DrawThread();
        thread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        thread=null;
        // All five pools built in the constructor are released here.
        gunoto.release();
        bakuha.release();
        yaoto.release();
        bakuha2.release();
        kentikuoto.release();

    }

    @Override
    public boolean onTouchEvent(MotionEvent e){
        // Touches only steer the game while seni is 0; on the game-over or clear screen any
        // touch-down sets end, which lets the frame loop exit and save.
        if(seni==0) {
        count=e.getPointerCount();
        // Pointers beyond the fourth are ignored because x and y hold four points.
        if(count>4)count=4;
        // Every pointer is processed on every event, including move events; the actions that must
        // fire once are additionally gated on a down action.
        for(int i=0;i<count;i++) {
            x[i] = e.getX(i);
            y[i] = e.getY(i);
            if (setumei) {
                // tutorial: each step waits for its own button
                if (!click[0]) {
                    // Hit test for the first tutorial circle, centred at 500,500 reference pixels
                    // with radius 100, done on squared distances; on a 1080-high screen a touch at
                    // 560,580 gives 3600+6400 = 10000, exactly on the edge, and counts.
                    if (((x[i] - height * 500 / 1080) * (x[i] - height * 500 / 1080) + (y[i] - height * 500 / 1080) * (y[i] - height * 500 / 1080)) <= height * 100 / 1080 * 100 * height / 1080) {
                        // The first site is placed at the touch point in world units;
                        // kensetutyunum then points at the next free slot.
                        tatemono[kensetutyunum].setPra(x[i]*density, y[i]*density, 0, 0,0, tatemonosize+10*density, 0, 0, 0,0);
                        kensetutyunum++;
                        click[0] = true;
                    }
                } else {
                    if (!click[1]) {
                        // Pad circle: centre 250 reference pixels from the left and bottom edges,
                        // radius 200. A pointer inside it steers; if the steering pointer fl
                        // slides out, walking stops.
                        if (((x[i] - height * 250 / 1080) * (x[i] - height * 250 / 1080) + (y[i] - height + height * 250 / 1080) * (y[i] - height + height * 250 / 1080)) <= height * 200 / 1080 * 200 * height / 1080) {
                            x1 = x[i];
                            y1 = y[i];
                            pflag = true;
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
                        // Upgrade button, centre 180 reference pixels from the right and bottom
                        // edges, radius 100; in the tutorial it only switches kyouka on and moves
                        // to the next step.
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
                        // Records the steering point; move reads it on the next frame.
                        x1 = x[i];
                        y1 = y[i];
                        pflag = true;
                        fl = i;
                    } else if (fl == i) {
                        pflag = false;
                    }
                    if (e.getAction() == MotionEvent.ACTION_DOWN || e.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                        // A down touch within tatemonolock/2 of a built building (type not 0)
                        // either puts a totem on it in totem mode or toggles its lock. While
                        // locked, kensetu upgrades it instead of advancing its type, even in build
                        // mode.
                        for (int j = 0; j < kensetutyunum; j++) {
                            if (Math.sqrt((tatemono[j].x - x[i] * density) * (tatemono[j].x - x[i] * density) + (tatemono[j].y - y[i] * density) * (tatemono[j].y - y[i] * density)) <= Math.sqrt(tatemonolock / 2.0F * tatemonolock / 2.0F)) {
                                if ((tatemononum[j] != 0)) {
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
                            // The site is refused if its centre would be within tatemonoina/2 +
                            // tatemonosize/2 of any existing building; with the reference values
                            // that is 120 + 35 = 155 units before scaling.
                            for (int j = 0; j < kensetutyunum; j++) {
                                if (kensetutyunum != 0) {
                                    if (Math.sqrt((tatemono[j].x - x[i] * density) * (tatemono[j].x - x[i] * density) + (tatemono[j].y - y[i] * density) * (tatemono[j].y - y[i] * density)) <= Math.sqrt((tatemonoina / 2.0F + tatemonosize / 2.0F) * (tatemonoina / 2.0F + tatemonosize / 2.0F))) {
                                        ina = true;
                                    }
                                }
                            }
                            if (!ina) {
                                // New site at the touch point in world units; its type in
                                // tatemononum starts at 0.
                                tatemono[kensetutyunum].setPra(x[i] * density, y[i] * density, 0, 0,0, tatemonosize + 10 * height / 1080 * density, 0, 0, 0,0);
                                double s = Math.sqrt((tatemono[kensetutyunum].x - player.x) * (tatemono[kensetutyunum].x - player.x) + (tatemono[kensetutyunum].y - player.y) * (tatemono[kensetutyunum].y - player.y));
                                double r = Math.sqrt((player.atari / 2.0F + (tatemonosize / 2.0F)) * (player.atari / 2.0F + tatemonosize / 2.0F));

                                // push the player out of the new building
                                if (s <= r) {

                                    // atan2 gives the direction from player to the new building,
                                    // so subtracting moves the player away by the overlap; with r
                                    // 100 and s 60 the player is pushed 40 units straight back.
                                    final double rad = Math.atan2(tatemono[kensetutyunum].y - player.y, tatemono[kensetutyunum].x - player.x);

                                    player.x -= ((float) (Math.cos(rad) * (r - s)));
                                    player.y -= ((float) (Math.sin(rad) * (r - s)));
                                }
                                kensetutyunum++;

                            } else {
                                // Clears the refusal flag so the next touch is judged fresh.
                                ina = false;

                            }
                        }
                        // Build/upgrade toggle. Its circle was excluded from placement above, so
                        // tapping it never also places a site.
                        if (((x[i] - width + height * 180 / 1080) * (x[i] - width + height * 180 / 1080) + (y[i] - height + height * 180 / 1080) * (y[i] - height + height * 180 / 1080)) <= height * 100 / 1080 * 100 * height / 1080) {
                            if (!kyouka) {
                                kyouka = true;
                            } else {
                                kyouka = false;
                            }
                        }
                        // Totem mode is dropped on every down touch after the building check has
                        // used it, then armed again only if this touch hit the totem button.
                        tort = false;
                        if (level > 15) {
                            if (((x[i] - width + height * 180 / 1080) * (x[i] - width + height * 180 / 1080) + (y[i] - height + height * 480 / 1080) * (y[i] - height + height * 480 / 1080)) <= height * 100 / 1080 * 100 * height / 1080) {
                                tort = true;
                            }
                        }
                        // pause button in the upper right corner
                        if (((x[i] - width + height * 100 / 1080) * (x[i] - width + height * 100 / 1080) + (y[i] - height * 100 / 1080) * (y[i] - height * 100 / 1080)) <= height * 60 / 1080 * 60 * height / 1080) {
                            // The pause hit test uses radius 60, while placement above keeps a
                            // radius of 100 around the same centre free.
                            itijiteisi();
                        }
                    }
                } else {
                    // While paused, any down touch resumes; a touch on the right half also gives
                    // up. Giving up leaves seni at 0, so the frame loop's exit code saves nothing
                    // and only this launch of Main2Activity follows.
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

            // Lifting any finger stops walking, even one that was not on the pad.
            if((e.getAction()==MotionEvent.ACTION_UP)||(e.getActionMasked()==MotionEvent.ACTION_POINTER_UP)){
                pflag=false;
            }
        }
        }else {
            // On the end screens the touch position does not matter.
            if (e.getAction() == MotionEvent.ACTION_DOWN || e.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                end=true;
            }
        }
        // The event is always consumed.
        return true;
    }

    /**
     * Draws the hint for the first unfinished tutorial step, on stage 1 only, after mydraw so the
     * text lies over the scene. Nothing in this class sets click[5], so after the tutorial the
     * closing text stays on screen for the rest of stage 1.
     */
    private void firstdraw(){
        if (level == 1){
            if (!click[0]) {
                Paint paint = new Paint();
                paint.setARGB(255, 255, 255, 255);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5);
                canvas.drawCircle((int) (500 * height / 1080), (int) (500 * height / 1080), (int) (100 * height / 1080), paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize((int) (40 * height / 1080));
                if (japanese == 0) {
                    canvas.drawText("チュートリアルを始めます。まず、サークル内をタッチしてください。", (int)(200 * width/ 1920), (int)(150 * height/ 1080), paint);
                    canvas.drawText("タッチすると建設予定地が作られます。最大で15個の予定地を作ることができます。", (int)(200 * width/ 1920), (int)(200 * height/ 1080), paint);
                } else if (japanese == 1) {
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
                // Steps 1, 2 and 4 circle the first site, tatemono[0], using the player's reach as
                // radius.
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
                // Step 3 also pins the player to the screen centre every frame, so the player
                // cannot walk until the upgrade button is pressed.
                player.x = (960 * width / 1920) * density;
                player.y = (540 * height / 1080) * density;
                Paint paint = new Paint();
                paint.setARGB(255, 255, 255, 255);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5);
                canvas.drawCircle((int) (width - (180 * height / 1080)), (int) (height- (180 * height/ 1080)), (int) (150 * height/ 1080), paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize((int) (40 * height/ 1080));
                if (japanese == 0){
                    canvas.drawText("よくできました。次は右ボタンをタッチしてみましょう。",(int)(200 * width/ 1920), (int)(150 * height/ 1080), paint);

                    canvas.drawText("タッチするごとに建設と強化が切り替わります。強化は建物によって伸びる値が違います。",(int)(200 * width/ 1920), (int)(200 * height/ 1080), paint);
                    canvas.drawText("また、建物を変化させても前の建物で強化した値を引き継ぎます。",(int)(200 * width/ 1920), (int)(250 * height/ 1080), paint);
                } else if(japanese == 1){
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
     * Advances the tutorial steps that depend on game state rather than touches: reaching site 0,
     * its type reaching 3 and its upgrade level reaching 3. The last one also resets fr and leaves
     * tutorial mode, so the stage's wave schedule starts from frame 0; the tutorial loops never
     * call enemy(), so no enemies appear before that.
     */
    private void first(){
        if (!click[1]) {
            // Same reach test as kensetu, so the step completes on the frame construction starts;
            // the square root of a square is just the sum of the half sizes.
            if (Math.sqrt((tatemono[0].x - player.x) * (tatemono[0].x - player.x) + (tatemono[0].y - player.y) * (tatemono[0].y - player.y)) <= Math.sqrt((player.kensetu / 2.0f + tatemonosize / 2.0f) * (player.kensetu / 2.0f + tatemonosize / 2.0f))) {
                click[1] = true;
            }
        } else if(!click[2]){
            if(tatemononum[0] == 3){
                click[2] = true;
            }
        } else if (!click[4]){
            if (kyoukanum[0] == 3){
                click[4] = true;
                fr = 0;
                setumei = false;
            }
        }

    }

    /**
     * Draws the game-over screen: the title (or the score in endless mode), then the
     * localized tip text for the current level and topic.
     */
    private void gameoverdraw(){
        // Title text is 200 reference pixels high, in red.
        Paint paint=new Paint();
        paint.setTextSize(height*200/1080);
        paint.setARGB(255, 255, 0, 0);
        // Endless runs show the score fr/6; below 1000 two spaces pad the label so the shorter
        // number sits further right.
        if(endless1 || endless2){
            if(japanese==0){
                if(fr/6<1000)canvas.drawText("スコア:  "+String.valueOf(fr/6),width*450/1920,height*640/1080,paint);
                else canvas.drawText("スコア:"+String.valueOf(fr/6),width*450/1920,height*640/1080,paint);
            }
            else if(japanese==1){
                if(fr/6<1000)canvas.drawText("score:  "+String.valueOf(fr/6),width*450/1920,height*640/1080,paint);
                else canvas.drawText("score:"+String.valueOf(fr/6),width*450/1920,height*640/1080,paint);
            }
            else{
                if(fr/6<1000)canvas.drawText("比分:  "+String.valueOf(fr/6),width*550/1920,height*640/1080,paint);
                else canvas.drawText("比分:"+String.valueOf(fr/6),width*550/1920,height*640/1080,paint);
            }
        }
        else{
            if(japanese==0)canvas.drawText("ゲームオーバー",width*250/1920,height*640/1080,paint);
            else if(japanese==1)canvas.drawText("GAME OVER",width*400/1920,height*640/1080,paint);
            else canvas.drawText("游戏结束",width*550/1920,height*640/1080,paint);
        }
        paint.setTextSize(height*40/1080);
        paint.setARGB(255, 255, 255, 255);
        if(japanese==0){
            // Stages up to 15 show one of the building tips chosen by topic.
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
                // Above stage 15, topic/3 maps the 12 topic values evenly onto four totem tips;
                // topic 7 gives 2, the third of the four lines.
                if(topic/3==0)canvas.drawText("トーテムは3種類で、建物の上に建てることができる。",width*500/1920,height*900/1080,paint);
                else if(topic/3==1)canvas.drawText("1つ目のトーテムは範囲内の建物にバフを与える。",width*500/1920,height*900/1080,paint);
                else if(topic/3==2)canvas.drawText("2つ目のトーテムは範囲内の敵をスローにする。",width*550/1920,height*900/1080,paint);
                else canvas.drawText("3つ目のトーテムは範囲内の敵にダメージを与える。",width*500/1920,height*900/1080,paint);
            }
        }
        else if(japanese==1){
            if(level<=15){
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
                if(topic/3==0)canvas.drawText("There are three types of totems, which can be built on top of buildings.",width*300/1920,height*900/1080,paint);
                else if(topic/3==1)canvas.drawText("The first totem gives buff a building in range.",width*500/1920,height*900/1080,paint);
                else if(topic/3==2)canvas.drawText("The second totem throws enemies within range.",width*550/1920,height*900/1080,paint);
                else canvas.drawText("The third totem deals damage to enemies within range.",width*500/1920,height*900/1080,paint);
            }
        }
        else{
            if(level<=15){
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
                if(topic/3==0)canvas.drawText("有三种图腾，它们可以建在建筑物上。",width*600/1920,height*900/1080,paint);
                else if(topic/3==1)canvas.drawText("第一个图腾将对范围内的建筑物产生影响。",width*600/1920,height*900/1080,paint);
                else if(topic/3==2)canvas.drawText("第二个图腾将敌人射入范围内。",width*650/1920,height*900/1080,paint);
                else canvas.drawText("第三个图腾对范围内的敌人造成伤害。",width*600/1920,height*900/1080,paint);
            }
        }
    }

    /**
     * Draws the clear banner and, after stages 5, 10, 15 and 20, an unlock notice. level still
     * holds the stage just cleared here, because the frame loop only increments it after the loop
     * ends; kensetu and buttondraw see the new value from the next stage on.
     */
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
        if (level == 5) {
            paint.setTextSize(height * 100 / 1080);
            if (japanese==0){
            canvas.drawText("三種類の青い建物が開放されました。", width * 150 / 1920, height * 840 / 1080, paint);}
            else if (japanese == 1) {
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

    /**
     * Heads-up text, hidden on stage 1: elapsed time as fr/60, the site count out of 15 and, above
     * stage 15, the totem count out of 2. A count turns red at its limit, and the time turns red
     * while the player has no hangeki charges left.
     */
    private void scoredraw() {
        if (level != 1) {
        Paint paint=new Paint();
        paint.setTextSize(height*50/1080);
        paint.setARGB(255,255,255,0);
        if (japanese==0){
        if (player.hangeki==0){
            paint.setARGB(255,255,0,0);
        }
        canvas.drawText("経過時間:" + String.valueOf(fr / 60), width * 100 / 1920, height * 100 / 1080, paint);
        if (kensetutyunum == 15) {
            paint.setARGB(255, 255, 0, 0);
        } else {
            paint.setARGB(255, 255, 255, 0);
        }
        canvas.drawText("建設数:" + String.valueOf(kensetutyunum) + " / 15", width * 100 / 1920, height * 150 / 1080, paint);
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
     * Draw order is back to front: background and sight discs, totem areas, buttons, then the
     * sorted sprites. enemydraw draws nothing but sets enemy.sikai, so it must run before
     * buttaidraw, which draws only enemies marked visible; the frame loop calls this before the
     * update steps, so each frame shows the state from before its own update.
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


    }

    /**
     * Totem area discs, semi-transparent, radius in reference pixels: level*15/4+150 for tousyu 0,
     * level*5+150 for 1 and level*5/2+150 for 2, so a level 4 tousyu 0 totem gets 15+150 = 165.
     * toumove, hitokyouka, enemyijou, enemydraw and buttaidraw use the same area formulas, times
     * density, for their game checks.
     */
    private void eriadraw() {
        int i;
        Paint point = new Paint();
        point.setStyle(Paint.Style.FILL);
        for (i=0;i<totemnum;i++) {
            if (totemnum != 0) {
                if (totem[i].tousyu == 0) {
                    point.setARGB(80, 255, 105, 0);
                    canvas.drawCircle(totem[i].x / density, totem[i].y / density, (totem[i].level * 15 / 4 + 150) * height / 1080, point);
                } else if (totem[i].tousyu == 1) {
                    point.setARGB(80, 0, 0, 255);
                    canvas.drawCircle(totem[i].x / density, totem[i].y / density, (totem[i].level * 5 + 150) * height / 1080, point);
                } else {
                    point.setARGB(80, 255, 0, 0);
                    canvas.drawCircle(totem[i].x / density, totem[i].y / density, (totem[i].level * 5 / 2 + 150) * height / 1080, point);
                }
            }
        }
    }

    /**
     * Stop button in the upper right, radius 60 reference pixels, matching the pause hit test.
     * While paused it also splits the screen with a red line, resume on the left and give up on
     * the right, the same halves onTouchEvent tells apart with x > width/2.
     */
    private void syuryodraw() {
        Paint paint=new Paint();
        paint.setARGB(255,0,0,255);
        paint.setStyle(Paint.Style.STROKE);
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

    /**
     * Shows each damage entry while its dtimer is later than fr; heal entries are blue, damage
     * red. Positions are world units, so they are divided by density.
     */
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
            if (damage[i].dtimer > fr) {
                    canvas.drawText(String.valueOf(damage[i].damage), damage[i].x/density, damage[i].y/density, point);

            }
        }
    }

    /**
     * Explosion rings: each ring is drawn while tama.en is later than fr, with radius
     * bakuhahani*(en - fr)/60, so it shrinks to nothing at en; with 30 frames left a 300-unit
     * blast shows a 150-unit ring, divided by density.
     */
    private void bakuhadraw() {

        int i;
        Paint paint = new Paint();
        paint.setARGB(255, 255, 255, 0);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);


            for (i = 0; i < 50; i++) {
                if (tama[i].en > fr) {
                    canvas.drawCircle(tama[i].x/density, tama[i].y/density, (int) ((tama[i].bakuhahani * ((tama[i].en - (fr)) / 60.0))/density), paint);
                }
            }
        }

    /**
     * Rotates each live projectile's arrow about the bitmap centre by kakudo converted to degrees,
     * then moves that centre onto the projectile's position.
     */
    private void tamadraw() {
        int i;
        Paint paint = new Paint();
        for (i = 0; i < 50; i++) {
                if (tama[i].exist == true) {
                Matrix matrix = new Matrix();
                matrix.setRotate((float) (tama[i].kakudo * 180.0f / PI), yasize / 2, yasize / 2);
                matrix.postTranslate(tama[i].x/density - yasize / 2, tama[i].y/density - yasize / 2);
                canvas.drawBitmap(ya[tama[i].syurui - 1], matrix, paint);
                    }
                }
            }

    // Drawing code for the battlefield: enemies, buildings, totems, the player and the background.
    // Draw entries: num 0-99 are enemies, 100-114 buildings, 115 the player.
    private void buttaidraw(){

        // Only enemies that are live and visible this frame join the list, so hidden ones are
        // never drawn.
        int positionnum = 0;
        for(int i = 0; i < 100; i++){
            if(enemy[i].sikai && enemy[i].flag){
                position[positionnum].y = (int)(enemy[i].y/density);
                position[positionnum].num = i;
                positionnum++;
            }
        }
        // Every placed building and site joins, visible or not, as 100 plus its index.
        for(int i = 0;i < kensetutyunum;i++){
            position[positionnum].y = (int)(tatemono[i].y/density);
            position[positionnum].num = i + 100;
            positionnum++;
        }
        // The player always takes the last entry, num 115.
        position[positionnum].y = (int)(player.y/density);
        position[positionnum].num = 100 + 15;
        positionnum ++;

        // Sort by y so that objects further down are drawn over those above them
        for( int i = 0; i < positionnum - 1; i++ ) {

            // Bubble sort by y that swaps only when strictly smaller, so entries with equal y keep
            // their collection order: enemies, then buildings, then the player.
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
                // kakudo outside -π/2 to π/2 means moving left, so the sprite is mirrored;
                // preScale(-1, 1) flips about x = 0, which is why the translation uses x + size/2
                // instead of x - size/2. The sprite top sits three quarters of size above y, so
                // its 1.25*size height ends half a size below y.
                if(enemy[position[i].num].kakudo <= -1.570796325 || enemy[position[i].num].kakudo > 1.570796325){
                    matrix.preScale(-1 ,1);
                    matrix.postTranslate(enemy[position[i].num].x/density + enemy[position[i].num].size/2, enemy[position[i].num].y/density-(enemy[position[i].num].size+enemy[position[i].num].size/2)/2);
                }else{
                    matrix.postTranslate(enemy[position[i].num].x/density - enemy[position[i].num].size/2, enemy[position[i].num].y/density-(enemy[position[i].num].size+enemy[position[i].num].size/2)/2);
                }

                // Walking enemies use the shared frame b; attacking ones step through the attack
                // frames by their own time, each frame covering a quarter of the 210-frame attack.
                if(!enemy[position[i].num].atk){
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

                // Overlays pick the size variant matching enemy.size; any other size gets no
                // overlay.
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
                // Inside a tousyu 2 totem's area an enemy gets the first overlay group, as for
                // yakedo, using the same radius enemyijou damages with.
                for(int j = 0; j < totemnum && totemnum != 0; j++){
                    if(totem[j].tousyu == 2){
                        if(Math.sqrt((totem[j].x - enemy[position[i].num].x)*(totem[j].x - enemy[position[i].num].x)+ (totem[j].y - enemy[position[i].num].y)*(totem[j].y - enemy[position[i].num].y))<= Math.sqrt((((totem[j].level*5/2+150)*density*height/1080f+(enemy[position[i].num].atari)/2.0F)*((totem[j].level*5/2+150)*density*height/1080f+(enemy[position[i].num].atari)/2.0F))) ){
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
                // Bosses get a red label above the sprite.
                if(enemy[position[i].num].boss1){
                    paint.setARGB(255,255,0,0);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextSize(height*20/1080);
                    canvas.drawText("boss", enemy[position[i].num].x/density-height*23/1080, enemy[position[i].num].y/density-(enemy[position[i].num].size+enemy[position[i].num].size/2)/2, paint);
                }

            }else if(position[i].num == 100 + 15){
                Matrix matrix = new Matrix();

                // kensetu holds the building worked on in the previous update, since drawing comes
                // before this frame's kensetu call; the player faces that building.
                if(kensetu >= 0){
                    if(player.x >= tatemono[kensetu].x){
                        matrix.preScale(-1, 1);
                        matrix.postTranslate(player.x/density + player.size/2, player.y/density-(player.size+player.size/2)/2);
                    }else{
                        matrix.postTranslate(player.x/density - player.size/2, player.y/density-(player.size+player.size/2)/2);
                    }
                    // The construction sound is played on every drawn frame while b is 0, which is
                    // 15 frames in each 60.
                    if(b == 0){
                        if(oto){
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
                // Building sprite for its type; tatemonosize is in world units, so the offsets are
                // divided by density. Any totem standing on this building is drawn above it.
                canvas.drawBitmap(kensetubutu[tatemononum[position[i].num-100]], (tatemono[position[i].num-100].x-tatemonosize/2)/density, (tatemono[position[i].num-100].y-(tatemonosize+tatemonosize/2)/2)/density, paint);
                for(int j = 0; j < totemnum && totemnum != 0; j++){
                    if(position[i].num-100 == totem[j].tatemono)
                        canvas.drawBitmap(totemb[totem[j].tousyu], (totem[j].x-totemsize/2)/density, (totem[j].y - (totemsize+totemsize/2)/2)/density-(tatemonosize+tatemonosize/2)/2/density, paint);
                }
                // Outside endless modes each building shows a ring at its base range plus
                // atkhannipp.
                if(!endless1 && !endless2){
                    paint.setARGB(255, 255, 255, 255);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(tatemono[position[i].num-100].x/density, tatemono[position[i].num-100].y/density, (tatemono[position[i].num-100].atkhanni+(float)tatemono[position[i].num-100].atkhannipp)/density, paint);
                }

                paint.setARGB(255, 0, 0, 0);
                paint.setStyle(Paint.Style.FILL);
                // Sites show a site label; built ones show their upgrade level, or a maximum label
                // at 20.
                if(tatemononum[position[i].num-100] == 0){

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
                        // Levels below 10 get two leading spaces so one and two digits line up.
                        if(kyoukanum[position[i].num-100] < 10){
                            canvas.drawText("  " +String.valueOf(kyoukanum[position[i].num-100]), tatemono[position[i].num-100].x/density, (tatemono[position[i].num-100].y+tatemonosize/2)/density, paint);
                        }else{
                            canvas.drawText(" " +String.valueOf(kyoukanum[position[i].num-100]), tatemono[position[i].num-100].x/density, (tatemono[position[i].num-100].y+tatemonosize/2)/density, paint);
                        }
                    }
                    // Padlock and slow markers follow the lock and slow flags.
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
     * num is an enemy index. The overlay uses the unmirrored sprite offsets, so it is never
     * flipped with the enemy.
     */
    private void ijouhyouji(Bitmap bitmap, int num){
        Paint paint = new Paint();

        canvas.drawBitmap(bitmap, enemy[num].x/density-enemy[num].size/2, enemy[num].y/density-(enemy[num].size+enemy[num].size/2)/2, paint);

    }

    /**
     * Clears to black and then paints green sight discs, which form the visible ground. Each
     * radius is (sikai + sikaipp*tou10)/2, the same value enemydraw uses to decide visibility; for
     * a type 10 building with sikai 300 and sikaipp 50 that is (300+100)/2 = 200 world units.
     */
    private void haikeidraw(){

        Paint paint = new Paint();

        paint.setARGB(255, 0, 0, 0);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, paint);
        for(int i = 0; i < kensetutyunum && kensetutyunum != 0; i++){
            if(tatemononum[i] == 10){
                tou10 = 2;
            }else{
                tou10 = 1;
            }
            paint.setARGB(255, 0, 255, 0);
            canvas.drawCircle(tatemono[i].x /density, tatemono[i].y /density, (tatemono[i].sikai+(float)tatemono[i].sikaipp*tou10)/2/density, paint);

        }
        paint.setARGB(255, 0, 255, 0);
        canvas.drawCircle(player.x/density ,player.y/density ,player.sikai/2.0F/density ,paint);

    }

    /**
     * Control outlines whose centres and radii match the hit tests in onTouchEvent: pad at lower
     * left, build/upgrade button at lower right (blue for build, magenta for upgrade) and, above
     * stage 15, the totem button above it, magenta while totem mode is armed.
     */
    private void buttondraw() {
        Paint paint=new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setARGB(255,0,0,255);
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

    /**
     * Advances the frame clock and, every 15 frames, the sprite frame b, wrapping 3 to 0; frames
     * 15, 30, 45 and 60 take b to 1, 2, 3 and 0.
     */
    private void animation() {
        fr++;
        if(fr%15==0){
            b++;
            if(b>3)b=0;
        }
    }

    /**
     * Moves the player one step per frame while the pad is held, at a constant speed however far
     * the finger is from the pad centre.
     */
    private void move() {
        if(pflag==true){
            int i;
            double kyori,speed=1;

            // touching an enemy of type 10 slows the player down
            for(i=0;i<100;i++){
                // Touching several such enemies still divides by 1.5 only once, since speed is
                // assigned, not multiplied.
                if(enemy[i].flag==true){
                    if(enemy[i].syurui==10){
                        if(Math.sqrt((enemy[i].x-player.x)*(enemy[i].x-player.x)+(enemy[i].y-player.y)*(enemy[i].y-player.y))<=Math.sqrt((player.atari/2.0f+enemy[i].atari/2.0f)*(player.atari/2.0f+enemy[i].atari/2.0f))){
                            speed=1.5;
                        }
                    }
                }
            }

            // Angle from the pad centre, 250 reference pixels from the left and bottom edges, to
            // the finger; only the direction is used, so screen pixels need no density here.
            player.kakudo=(float)Math.atan2(y1-height+height*250/1080,x1-height*250/1080);
            player.x=player.x+(float)(player.speed/speed*Math.cos(player.kakudo));
            player.y=player.y+(float)(player.speed/speed*Math.sin(player.kakudo));

            // push the player back out of any building it overlaps
            for(i=0;i<kensetutyunum;i++){
                // Each overlap is resolved by pushing the player straight away from that
                // building's centre by the overlap depth, buildings taken in pool order.
                kyori=Math.sqrt((tatemono[i].x-player.x)*(tatemono[i].x-player.x)+(tatemono[i].y-player.y)*(tatemono[i].y-player.y));
                if(kyori<=Math.sqrt((player.atari/2.0f+tatemonosize/2)*(player.atari/2.0f+tatemonosize/2))){
                    double theta=Math.atan2(tatemono[i].y-player.y,tatemono[i].x-player.x);
                    player.x=player.x-(float)((Math.sqrt((player.atari/2.0f+tatemonosize/2)*(player.atari/2.0f+tatemonosize/2))-kyori)*Math.cos(theta));
                    player.y=player.y-(float)((Math.sqrt((player.atari/2.0f+tatemonosize/2)*(player.atari/2.0f+tatemonosize/2))-kyori)*Math.sin(theta));
                }
            }

            // Clamps the player to the world rectangle, width and height times density.
            if(player.x<0) player.x=0;
            if(player.x>width*density) player.x=width*density;
            if(player.y<0) player.y=0;
            if(player.y>height*density) player.y=height*density;
        }
    }

    /**
     * Finds the first building within reach (player.kensetu/2 + tatemonosize/2) and works on it
     * for this frame; only one building per frame. Build mode advances its type through
     * tatemono[i].kensetu(fr) while the type is under the stage cap and the building is unlocked,
     * otherwise upgrades it; upgrade mode upgrades built ones and builds sites. Finally each totem
     * is updated from its host.
     */
    private void kensetu() {
        int i;
        kensetu=-1;
        for(i=0;i<kensetutyunum;i++){
            double kyori=Math.sqrt((tatemono[i].x-player.x)*(tatemono[i].x-player.x)+(tatemono[i].y-player.y)*(tatemono[i].y-player.y));
            if(kyori<=Math.sqrt((player.kensetu/2.0f+tatemonosize/2)*(player.kensetu/2.0f+tatemonosize/2))){
                if(kyouka==false){
                    // && binds tighter than ||, so this reads as four cap rules: type under 10
                    // above stage 20, under 9 above 10, under 6 above 5, under 3 above 0. On stage
                    // 7 a type 5 building can still advance, while a type 6 one cannot and is
                    // upgraded instead.
                    if(tatemononum[i]<10&&tatemono[i].lock==false&&level>20||tatemononum[i]<9&&tatemono[i].lock==false&&level>10||tatemononum[i]<6&&tatemono[i].lock==false&&level>5||tatemononum[i]<3&&tatemono[i].lock==false&&level>0){
                        kensetu=i;
                        tatemononum[i]=tatemono[i].kensetu(fr);
                        break;
                    }else{
                        // sinka is called on every frame in reach; the bonus calls run only on the
                        // frame the level changes. Reaching 20 applies six setPraSinka steps plus
                        // setPraSinka20, reaching 10 one step plus setPraSinka20, any other level
                        // one step.
                        int t=kyoukanum[i];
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
                        // At level 20 the player is not shown in the working pose, though the
                        // building still takes the frame.
                        if(kyoukanum[i]!=20)kensetu=i;
                        break;
                    }
                }else{
                    // In upgrade mode an unbuilt site is built instead, so upgrade mode still
                    // starts new buildings.
                    if(tatemononum[i]!=0){
                        int t=kyoukanum[i];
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
        // Totems follow their host building's type and upgrade level every frame through sinka.
        for(i=0;i<totemnum;i++){
            totem[i].sinka(tatemononum[totem[i].tatemono],kyoukanum[totem[i].tatemono]);
        }
    }

	/**
	 * Fills enemyset for the stage or endless mode and clears the lightning chains; no other state
	 * is reset here.
	 */
	private void init(){
		// Stages outside 1 to 20 with both endless flags off set no entries, leaving enemyset as
		// constructed.
		if(endless1 == false && endless2 == false){
			//Set up the enemy sets for the current level
			if(level == 1){
				// Stage 1's waves only start counting after the tutorial, because enemy() is not
				// called in the tutorial loops and first() resets fr to 0.
				enemyset[0].enemysetset(1, 600, 2, 0, 600);
				enemyset[1].enemysetset(1, 300, 2, 0, 1200);
				enemyset[2].enemysetset(1, 150, 3, 0, 1800);
				enemyset[3].enemysetset(3, 1, 3, 0, 1801);
				enemyset[4].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 2){
				// Every stage table uses consecutive indices from 0 and ends with a call whose
				// second and last arguments are 2000000, far beyond any earlier entry, because
				// enemy() only ever steps to the next index.
				enemyset[0].enemysetset(1, 600, 2, 0, 600);
				enemyset[1].enemysetset(1, 300, 3, 0, 1200);
				enemyset[2].enemysetset(1, 150, 3, 0, 1800);
				enemyset[3].enemysetset(4, 100, 1, 0, 2700);
				enemyset[4].enemysetset(4, 1, 4, 0, 2701);
				enemyset[5].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 3){
				enemyset[0].enemysetset(3, 600, 1, 0, 600);
				enemyset[1].enemysetset(1, 300, 3, 0, 1200);
				enemyset[2].enemysetset(2, 150, 2, 0, 1800);
				enemyset[3].enemysetset(1, 100, 4, 0, 2700);
				enemyset[4].enemysetset(1, 100, 5, 1, 3600);
				enemyset[5].enemysetset(7, 1, 3, 1, 3601);
				enemyset[6].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 4){
				enemyset[0].enemysetset(3, 600, 1, 0, 600);
				enemyset[1].enemysetset(2, 300, 2, 0, 1200);
				enemyset[2].enemysetset(4, 150, 1, -1, 1800);
				enemyset[3].enemysetset(5, 100, 1, 1, 2700);
				enemyset[4].enemysetset(1, 100, 6, 1, 3600);
				enemyset[5].enemysetset(4, 100, 2, 1, 4500);
				enemyset[6].enemysetset(8, 1, 3, 1, 4501);
				enemyset[7].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 5){
				enemyset[0].enemysetset(1, 600, 4, 0, 600);
				enemyset[1].enemysetset(2, 300, 2, 1, 1200);
				enemyset[2].enemysetset(1, 150, 5, 1, 1800);
				enemyset[3].enemysetset(6, 100, 1, 1, 2700);
				enemyset[4].enemysetset(2, 100, 3, 1, 3600);
				enemyset[5].enemysetset(7, 100, 1, 1, 4500);
				enemyset[6].enemysetset(2, 100, 4, 1, 5400);
				enemyset[7].enemysetset(5, 1, 6, 1, 5401);
				enemyset[8].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 6){
				enemyset[0].enemysetset(1, 600, 4, 0, 600);
				enemyset[1].enemysetset(1, 300, 5, 0, 1200);
				enemyset[2].enemysetset(2, 150, 3, 0, 1800);
				enemyset[3].enemysetset(3, 100, 2, 0, 2700);
				enemyset[4].enemysetset(1, 100, 7, -1, 3600);
				enemyset[5].enemysetset(3, 100, 3, 1, 4500);
				enemyset[6].enemysetset(5, 100, 2, 1, 5400);
				enemyset[7].enemysetset(11, 100, 1, 1, 6300);
				enemyset[8].enemysetset(13, 1, 3, 2, 6301);
				enemyset[9].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 7){
				enemyset[0].enemysetset(1, 600, 5, 0, 600);
				enemyset[1].enemysetset(2, 300, 3, -1, 1200);
				enemyset[2].enemysetset(7, 150, 1, 1, 1800);
				enemyset[3].enemysetset(7, 100, 1, 1, 2700);
				enemyset[4].enemysetset(4, 100, 2, 1, 3600);
				enemyset[5].enemysetset(3, 100, 3, -1, 4500);
				enemyset[6].enemysetset(2, 100, 5, 2, 5400);
				enemyset[7].enemysetset(3, 100, 4, 2, 6300);
				enemyset[8].enemysetset(1, 100, 13, 2, 7200);
				enemyset[9].enemysetset(9, 1, 5, 2, 7201);
				enemyset[10].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 8){
				enemyset[0].enemysetset(5, 600, 1, 0, 600);
				enemyset[1].enemysetset(2, 300, 3, -1, 1200);
				enemyset[2].enemysetset(1, 150, 7, 1, 1800);
				enemyset[3].enemysetset(4, 100, 2, 1, 2700);
				enemyset[4].enemysetset(2, 100, 4, -1, 3600);
				enemyset[5].enemysetset(3, 100, 3, 2, 4500);
				enemyset[6].enemysetset(11, 100, 1, 2, 5400);
				enemyset[7].enemysetset(4, 100, 3, 2, 6300);
				enemyset[8].enemysetset(13, 100, 1, 2, 7200);
				enemyset[9].enemysetset(2, 100, 7, 2, 8400);
				enemyset[10].enemysetset(11, 1, 5, 3, 8401);
				enemyset[11].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 9){
				enemyset[0].enemysetset(3, 600, 2, 0, 600);
				enemyset[1].enemysetset(3, 300, 2, -1, 1200);
				enemyset[2].enemysetset(7, 150, 1, 1, 1800);
				enemyset[3].enemysetset(4, 100, 2, 1, 2700);
				enemyset[4].enemysetset(3, 100, 3, -1, 3600);
				enemyset[5].enemysetset(2, 100, 5, 2, 4500);
				enemyset[6].enemysetset(2, 100, 6, 2, 5400);
				enemyset[7].enemysetset(1, 100, 13, 2, 6300);
				enemyset[8].enemysetset(2, 100, 7, -1, 7200);
				enemyset[9].enemysetset(5, 100, 3, 3, 8400);
				enemyset[10].enemysetset(4, 100, 4, 3, 9600);
				enemyset[11].enemysetset(33, 1, 2, 3, 9601);
				enemyset[12].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 10){
				enemyset[0].enemysetset(6, 600, 1, 0, 600);
				enemyset[1].enemysetset(1, 300, 7, -1, 1200);
				enemyset[2].enemysetset(7, 150, 1, 1, 1800);
				enemyset[3].enemysetset(2, 100, 4, -1, 2700);
				enemyset[4].enemysetset(4, 100, 2, 2, 3600);
				enemyset[5].enemysetset(8, 100, 1, -1, 4500);
				enemyset[6].enemysetset(1, 100, 9, 3, 5400);
				enemyset[7].enemysetset(3, 100, 3, 3, 6300);
				enemyset[8].enemysetset(10, 100, 1, 3, 7200);
				enemyset[9].enemysetset(1, 100, 11, 3, 8400);
				enemyset[10].enemysetset(7, 100, 2, 3, 9600);
				enemyset[11].enemysetset(6, 100, 3, 3, 10800);
				enemyset[12].enemysetset(23, 1, 3, 4, 10801);
				enemyset[13].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 11){
				enemyset[0].enemysetset(6, 600, 1, 0, 600);
				enemyset[1].enemysetset(7, 300, 1, -1, 1200);
				enemyset[2].enemysetset(2, 150, 4, 1, 1800);
				enemyset[3].enemysetset(4, 100, 2, -1, 2700);
				enemyset[4].enemysetset(4, 100, 2, 2, 3600);
				enemyset[5].enemysetset(3, 150, 3, 2, 4500);
				enemyset[6].enemysetset(3, 100, 3, -1, 5400);
				enemyset[7].enemysetset(5, 100, 2, 3, 6300);
				enemyset[8].enemysetset(11, 100, 1, 3, 7200);
				enemyset[9].enemysetset(7, 100, 2, 3, 8400);
				enemyset[10].enemysetset(4, 100, 4, -1, 9600);
				enemyset[11].enemysetset(3, 100, 6, 4, 10800);
				enemyset[12].enemysetset(5, 100, 4, 4, 12000);
				enemyset[13].enemysetset(16, 1, 5, 4, 12001);
				enemyset[14].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 12){
				enemyset[0].enemysetset(1, 600, 6, 0, 600);
				enemyset[1].enemysetset(1, 300, 7, -1, 1200);
				enemyset[2].enemysetset(2, 150, 4, 1, 1800);
				enemyset[3].enemysetset(2, 100, 4, 1, 2700);
				enemyset[4].enemysetset(3, 100, 3, -1, 3600);
				enemyset[5].enemysetset(1, 100, 10, 2, 4500);
				enemyset[6].enemysetset(11, 100, 1, 2, 5400);
				enemyset[7].enemysetset(1, 100, 12, 3, 6300);
				enemyset[8].enemysetset(7, 100, 2, 3, 7200);
				enemyset[9].enemysetset(3, 100, 5, -1, 8400);
				enemyset[10].enemysetset(2, 100, 8, 4, 9600);
				enemyset[11].enemysetset(6, 100, 3, 4, 10800);
				enemyset[12].enemysetset(4, 100, 5, 4, 12000);
				enemyset[13].enemysetset(11, 100, 2, 4, 13200);
				enemyset[14].enemysetset(15, 1, 6, 4, 13201);
				enemyset[15].enemysetset(2, 2000000, -1, 1, 2000000);
			}
			else if(level == 13){
				enemyset[0].enemysetset(3, 600, 2, 0, 600);
				enemyset[1].enemysetset(2, 300, 3, -1, 1200);
				enemyset[2].enemysetset(7, 150, 1, 1, 1800);
				enemyset[3].enemysetset(2, 100, 4, -1, 2700);
				enemyset[4].enemysetset(2, 100, 5, 2, 3600);
				enemyset[5].enemysetset(1, 100, 11, 2, 4500);
				enemyset[6].enemysetset(12, 100, 1, -1, 5400);
				enemyset[7].enemysetset(2, 100, 7, 3, 6300);
				enemyset[8].enemysetset(3, 100, 5, 3, 7200);
				enemyset[9].enemysetset(1, 100, 17, -1, 8400);
				enemyset[10].enemysetset(3, 100, 6, 4, 9600);
				enemyset[11].enemysetset(19, 100, 1, 4, 10800);
				enemyset[12].enemysetset(7, 100, 3, 4, 12000);
				enemyset[13].enemysetset(4, 100, 6, 4, 13200);
				enemyset[14].enemysetset(3, 100, 9, 4, 14400);
				enemyset[15].enemysetset(26, 1, 4, 5, 14401);
				enemyset[16].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 14){
				enemyset[0].enemysetset(7, 600, 1, 1, 600);
				enemyset[1].enemysetset(2, 300, 4, 1, 1200);
				enemyset[2].enemysetset(4, 150, 2, -1, 1800);
				enemyset[3].enemysetset(3, 100, 3, 2, 2700);
				enemyset[4].enemysetset(2, 100, 5, 3, 3600);
				enemyset[5].enemysetset(11, 100, 1, 3, 4500);
				enemyset[6].enemysetset(2, 100, 6, 3, 5400);
				enemyset[7].enemysetset(5, 100, 3, 4, 6300);
				enemyset[8].enemysetset(4, 100, 4, 4, 7200);
				enemyset[9].enemysetset(4, 100, 4, 4, 8400);
				enemyset[10].enemysetset(6, 100, 3, -1, 9600);
				enemyset[11].enemysetset(3, 100, 7, 5, 10800);
				enemyset[12].enemysetset(8, 100, 3, 5, 12000);
				enemyset[13].enemysetset(2, 100, 14, 5, 13200);
				enemyset[14].enemysetset(15, 100, 2, 5, 14400);
				enemyset[15].enemysetset(5, 100, 7, 5, 15600);
				enemyset[16].enemysetset(33, 1, 3, 6, 15601);
				enemyset[17].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 15){
				enemyset[0].enemysetset(4, 600, 2, 1, 600);
				enemyset[1].enemysetset(5, 300, 4, 1, 1200);
				enemyset[2].enemysetset(3, 150, 3, 2, 1800);
				enemyset[3].enemysetset(3, 100, 3, 3, 2700);
				enemyset[4].enemysetset(2, 100, 5, 3, 3600);
				enemyset[5].enemysetset(4, 100, 3, 4, 4500);
				enemyset[6].enemysetset(2, 100, 7, 4, 5400);
				enemyset[7].enemysetset(3, 100, 5, -1, 6300);
				enemyset[8].enemysetset(4, 100, 4, 5, 7200);
				enemyset[9].enemysetset(2, 100, 9, 5, 8400);
				enemyset[10].enemysetset(19, 100, 1, 5, 9600);
				enemyset[11].enemysetset(12, 100, 2, -1, 10800);
				enemyset[12].enemysetset(2, 100, 13, 6, 12000);
				enemyset[13].enemysetset(7, 100, 4, 6, 13200);
				enemyset[14].enemysetset(3, 100, 11, 6, 14400);
				enemyset[15].enemysetset(7, 100, 6, 6, 15600);
				enemyset[16].enemysetset(21, 100, 2, 6, 16800);
				enemyset[17].enemysetset(35, 1, 3, 7, 16801);
				enemyset[18].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 16){
				enemyset[0].enemysetset(1, 600, 9, 0, 600);
				enemyset[1].enemysetset(5, 300, 2, 0, 1200);
				enemyset[2].enemysetset(5, 150, 2, 0, 1800);
				enemyset[3].enemysetset(2, 100, 5, 1, 2700);
				enemyset[4].enemysetset(6, 100, 2, 2, 3600);
				enemyset[5].enemysetset(4, 100, 3, 3, 4500);
				enemyset[6].enemysetset(7, 100, 2, 4, 5400);
				enemyset[7].enemysetset(3, 100, 5, 4, 6300);
				enemyset[8].enemysetset(4, 100, 4, 5, 7200);
				enemyset[9].enemysetset(9, 100, 2, 5, 8400);
				enemyset[10].enemysetset(19, 100, 1, 6, 9600);
				enemyset[11].enemysetset(12, 100, 2, 6, 10800);
				enemyset[12].enemysetset(9, 100, 3, 6, 12000);
				enemyset[13].enemysetset(7, 100, 4, -1, 13200);
				enemyset[14].enemysetset(11, 100, 3, 7, 14400);
				enemyset[15].enemysetset(8, 100, 5, 7, 15600);
				enemyset[16].enemysetset(15, 100, 3, 8, 16800);
				enemyset[17].enemysetset(38, 1, 3, 8, 16801);
				enemyset[18].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 17){
				enemyset[0].enemysetset(3, 600, 3, 0, 600);
				enemyset[1].enemysetset(5, 300, 2, 0, 1200);
				enemyset[2].enemysetset(10, 150, 1, 0, 1800);
				enemyset[3].enemysetset(6, 100, 2, 0, 2700);
				enemyset[4].enemysetset(5, 100, 2, -4, 3600);
				enemyset[5].enemysetset(4, 100, 3, -4, 4500);
				enemyset[6].enemysetset(2, 100, 7, 5, 5400);
				enemyset[7].enemysetset(3, 100, 5, -1, 6300);
				enemyset[8].enemysetset(4, 100, 4, 6, 7200);
				enemyset[9].enemysetset(2, 100, 9, -1, 8400);
				enemyset[10].enemysetset(2, 100, 10, 7, 9600);
				enemyset[11].enemysetset(5, 100, 5, 7, 10800);
				enemyset[12].enemysetset(3, 100, 9, -1, 12000);
				enemyset[13].enemysetset(7, 100, 4, 8, 13200);
				enemyset[14].enemysetset(3, 100, 11, 8, 14400);
				enemyset[15].enemysetset(3, 100, 14, 8, 15600);
				enemyset[16].enemysetset(22, 100, 2, 9, 16800);
				enemyset[17].enemysetset(41, 1, 3, 9, 16801);
				enemyset[18].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 18){
				enemyset[0].enemysetset(3, 600, 3, 0, 600);
				enemyset[1].enemysetset(5, 300, 2, 0, 1200);
				enemyset[2].enemysetset(5, 150, 2, 0, 1800);
				enemyset[3].enemysetset(2, 100, 6, 0, 2700);
				enemyset[4].enemysetset(6, 100, 2, 0, 3600);
				enemyset[5].enemysetset(3, 100, 4, -4, 4500);
				enemyset[6].enemysetset(2, 100, 7, -4, 5400);
				enemyset[7].enemysetset(3, 100, 5, 6, 6300);
				enemyset[8].enemysetset(4, 100, 4, 5, 7200);
				enemyset[9].enemysetset(18, 100, 1, 9, 8400);
				enemyset[10].enemysetset(10, 100, 2, 8, 9600);
				enemyset[11].enemysetset(12, 100, 2, 7, 10800);
				enemyset[12].enemysetset(4, 100, 7, -3, 12000);
				enemyset[13].enemysetset(7, 100, 4, -3, 13200);
				enemyset[14].enemysetset(11, 100, 3, 9, 14400);
				enemyset[15].enemysetset(14, 100, 3, 8, 15600);
				enemyset[16].enemysetset(24, 100, 2, -2, 16800);
				enemyset[17].enemysetset(45, 1, 3, -2, 16801);
				enemyset[18].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 19){
				enemyset[0].enemysetset(5, 600, 2, 0, 600);
				enemyset[1].enemysetset(5, 300, 2, 0, 1200);
				enemyset[2].enemysetset(2, 150, 5, 0, 1800);
				enemyset[3].enemysetset(2, 100, 6, 0, 2700);
				enemyset[4].enemysetset(2, 100, 6, 0, 3600);
				enemyset[5].enemysetset(4, 100, 3, 0, 4500);
				enemyset[6].enemysetset(14, 100, 1, -4, 5400);
				enemyset[7].enemysetset(3, 100, 5, -4, 6300);
				enemyset[8].enemysetset(17, 100, 1, 8, 7200);
				enemyset[9].enemysetset(2, 100, 9, -3, 8400);
				enemyset[10].enemysetset(19, 100, 1, -3, 9600);
				enemyset[11].enemysetset(12, 100, 2, -3, 10800);
				enemyset[12].enemysetset(2, 100, 13, -3, 12000);
				enemyset[13].enemysetset(7, 100, 4, 9, 13200);
				enemyset[14].enemysetset(3, 100, 11, -2, 14400);
				enemyset[15].enemysetset(9, 100, 5, -2, 15600);
				enemyset[16].enemysetset(6, 100, 9, 11, 16800);
				enemyset[17].enemysetset(50, 1, 3, 11, 16801);
				enemyset[18].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 20){
				enemyset[0].enemysetset(3, 600, 3, 0, 600);
				enemyset[1].enemysetset(5, 300, 2, 0, 1200);
				enemyset[2].enemysetset(2, 150, 5, 0, 1800);
				enemyset[3].enemysetset(2, 100, 6, 0, 2700);
				enemyset[4].enemysetset(2, 100, 6, 0, 3600);
				enemyset[5].enemysetset(4, 100, 3, 0, 4500);
				enemyset[6].enemysetset(2, 100, 7, 0, 5400);
				enemyset[7].enemysetset(15, 100, 1, -4, 6300);
				enemyset[8].enemysetset(4, 100, 4, -4, 7200);
				enemyset[9].enemysetset(2, 100, 9, -4, 8400);
				enemyset[10].enemysetset(10, 100, 2, -3, 9600);
				enemyset[11].enemysetset(8, 100, 3, -3, 10800);
				enemyset[12].enemysetset(3, 100, 9, -3, 12000);
				enemyset[13].enemysetset(7, 100, 4, -2, 13200);
				enemyset[14].enemysetset(3, 100, 11, -2, 14400);
				enemyset[15].enemysetset(8, 100, 5, -2, 15600);
				enemyset[16].enemysetset(16, 100, 3, -2, 16800);
				enemyset[17].enemysetset(5, 100, 11, 12, 16800);
				enemyset[18].enemysetset(50, 1, 4, 12, 16801);
				enemyset[19].enemysetset(1, 2000000, -1, 1, 2000000);
			}
		}

		else if(endless1 == true){
			// Endless tables are filled from i with integer arithmetic; i = 5 gives enemysetset(3,
			// 200, 4, 0, 5000) and i = 6 gives enemysetset(3, 200, 5, 0, 6000). Entry 0 is left as
			// constructed in both endless branches.
			for(int i = 1; i < 100; i++){
				enemyset[i].enemysetset((i + 1)/2, 200, i/2 + 2, 0, i*1000);
			}
		}
		else{
			// The second endless mode builds the same table with -5 as the fourth argument.
			for(int i = 1; i < 100; i++){
				enemyset[i].enemysetset((i + 1)/2, 200, i/2 + 2, -5, i*1000);
			}
		}
		//Reset every entry of each Tama's e array to -1
		for(int i = 0; i < 50; i++){
			// -1 is the empty marker: dengeki skips the ids held in e and dengekidraw stops at the
			// first -1, so a 0 here would be read as enemy 0.
			for(int j = 0; j < 10; j++){
				tama[i].e[j] = -1;
			}
		}
	}

    /**
     * Enemies, buildings and totems live in fixed pools. Loops scan all 100 enemy slots and use flag
     * to pick out the live ones.
     */
    //敵の出現処理
    private void enemy() {
        //敵セットの出現タイミング
        boolean bossboolean = false;
        // plus keeps the free-slot search moving forward within one batch, so each spawn takes the
        // next free slot after the previous one.
        int plus = 0;
        // At most one batch per frame. enemytime grows by the set's interval after each batch, and
        // the set hands over once its timing has passed: with enemytime at 600, a set with
        // interval 300 and timing 1200 spawns at fr 900, stays, spawns at 1200 and then moves on.
        if (enemytime + enemyset[enemytiming].enemytime <= fr) {
            //ボス編成でないかのチェック
            if (enemyset[enemytiming].enemytime == 1) bossboolean = true;
            // If the pool has no free slot, the rest of the batch is dropped without retry.
            for (int i = 0; i < enemyset[enemytiming].enemynum; i++) {
                for (int j = plus; j < 100; j++) {
                    if (!enemy[j].flag) {
                        // Spawn point is random along the chosen edge, in world units.
                        enemypoint = random.nextInt(4);
                        if (enemypoint == 0) {
                            enemy[j].x = 0;
                            enemy[j].y = random.nextInt((int) (height * density));
                        } else if (enemypoint == 1) {
                            enemy[j].x = width * density;
                            enemy[j].y = random.nextInt((int) (height * density));
                        } else if (enemypoint == 2) {
                            enemy[j].y = 0;
                            enemy[j].x = random.nextInt((int) (width * density));
                        } else if (enemypoint == 3) {
                            enemy[j].y = height * density;
                            enemy[j].x = random.nextInt((int) (width * density));
                        }


                        // syurui -1 takes its type alternately from the sets at enemytiming-1 and
                        // enemytiming+1 and never spawns a boss, so such a set needs a set on each
                        // side.
                        if (enemyset[enemytiming].syurui == -1) {


                            if (!enemykougo) {
                                enemy[j].setenemy(enemyset[enemytiming - 1].syurui, enemyset[enemytiming].level, false);
                                enemykougo = true;
                            } else {
                                enemy[j].setenemy(enemyset[enemytiming + 1].syurui, enemyset[enemytiming].level, false);
                                enemykougo = false;
                            }
                        } else if (enemyset[enemytiming].syurui == -2) {


                            // -2 cycles types 9, 10, 11; -3 cycles 6 to 9; -4 cycles 1 to 5; -5
                            // cycles all of 0 to 12 without bosses. A counter value a cycle does
                            // not list falls to its last branch, so a -2 set reached with the
                            // counter at 3 spawns type 11 first.
                            if (enemykougo2 == 0) {
                                enemy[j].setenemy(9, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 1;

                            } else if (enemykougo2 == 1) {
                                enemy[j].setenemy(10, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 2;

                            } else {
                                enemy[j].setenemy(11, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 0;

                            }
                        } else if (enemyset[enemytiming].syurui == -3) {


                            if (enemykougo2 == 0) {
                                enemy[j].setenemy(6, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 1;

                            } else if (enemykougo2 == 1) {
                                enemy[j].setenemy(7, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 2;

                            } else if (enemykougo2 == 2) {
                                enemy[j].setenemy(8, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 3;

                            } else {
                                enemy[j].setenemy(9, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 0;

                            }
                        } else if (enemyset[enemytiming].syurui == -4) {


                            if (enemykougo2 == 0) {
                                enemy[j].setenemy(1, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 1;

                            } else if (enemykougo2 == 1) {
                                enemy[j].setenemy(2, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 2;

                            } else if (enemykougo2 == 2) {
                                enemy[j].setenemy(3, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 3;

                            } else if (enemykougo2 == 3) {
                                enemy[j].setenemy(4, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 4;

                            } else {
                                enemy[j].setenemy(5, enemyset[enemytiming].level, bossboolean);
                                enemykougo2 = 0;

                            }
                        } else if (enemyset[enemytiming].syurui == -5) {


                            if (enemykougo2 == 0) {
                                enemy[j].setenemy(0, enemyset[enemytiming].level, false);
                                enemykougo2 = 1;

                            } else if (enemykougo2 == 1) {
                                enemy[j].setenemy(1, enemyset[enemytiming].level, false);
                                enemykougo2 = 2;

                            } else if (enemykougo2 == 2) {
                                enemy[j].setenemy(2, enemyset[enemytiming].level, false);
                                enemykougo2 = 3;

                            } else if (enemykougo2 == 3) {
                                enemy[j].setenemy(3, enemyset[enemytiming].level, false);
                                enemykougo2 = 4;

                            } else if (enemykougo2 == 4) {
                                enemy[j].setenemy(4, enemyset[enemytiming].level, false);
                                enemykougo2 = 5;

                            } else if (enemykougo2 == 5) {
                                enemy[j].setenemy(5, enemyset[enemytiming].level, false);
                                enemykougo2 = 6;

                            } else if (enemykougo2 == 6) {
                                enemy[j].setenemy(6, enemyset[enemytiming].level, false);
                                enemykougo2 = 7;

                            } else if (enemykougo2 == 7) {
                                enemy[j].setenemy(7, enemyset[enemytiming].level, false);
                                enemykougo2 = 8;

                            } else if (enemykougo2 == 8) {
                                enemy[j].setenemy(8, enemyset[enemytiming].level, false);
                                enemykougo2 = 9;

                            } else if (enemykougo2 == 9) {
                                enemy[j].setenemy(9, enemyset[enemytiming].level, false);
                                enemykougo2 = 10;

                            } else if (enemykougo2 == 10) {
                                enemy[j].setenemy(10, enemyset[enemytiming].level, false);
                                enemykougo2 = 11;

                            } else if (enemykougo2 == 11) {
                                enemy[j].setenemy(11, enemyset[enemytiming].level, false);
                                enemykougo2 = 12;

                            } else {
                                enemy[j].setenemy(12, enemyset[enemytiming].level, false);
                                enemykougo2 = 0;

                            }
                        } else {
                            // Plain sets spawn their own type, as bosses when the set's interval
                            // is 1.
                            enemy[j].setenemy(enemyset[enemytiming].syurui, enemyset[enemytiming].level, bossboolean);

                        }


                        plus = j + 1;
                        break;
                    }
                }
            }
            // enemytime advances by the interval rather than jumping to fr, so the batches of a
            // set stay evenly spaced.
            enemytime += enemyset[enemytiming].enemytime;
            if (enemyset[enemytiming].timing <= fr) {
                enemytiming++;
            }
        }


        //生きている敵が一体もいなければ1のまま
        int zenmetu = 1;
        // Any live enemy keeps the stage running.
        for (int i = 0; i < 100; i++) {
            if (enemy[i].flag) {
                test = enemy[i].x;
                test2 = enemy[i].hp;
                zenmetu = 0;
                break;
            }
        }
        // The stage is cleared only when no enemy is alive and the current set has enemynum -1;
        // enemies spawned this frame already count as alive.
        if (zenmetu == 1 && enemyset[enemytiming].enemynum == -1) {
            gameclear();
        }
    }

    /**
     * Splits a type 7 enemy that is still alive after a hit: the parent slot is freed and up to
     * two type 7 children are set up in the first free slots, so a pool with one free slot yields
     * one child. Callers run it after the kill check, so a lethal hit does not split.
     */
    private void bunretu(int i) {
        //分裂した子の数を数える変数
        int kosuu = 0;

        if (enemy[i].syurui == 7 && enemy[i].flag) {
            enemy[i].flag = false;
            for (int j = 0; j < 100; j++) {
                if (!enemy[j].flag && j != i) {
                    // Children get the parent's hp times 0.75, truncated, as their level argument
                    // and keep its boss flag; being type 7 they split again on later hits.
                    enemy[j].setenemy(7, (int) (enemy[i].hp * 0.75), enemy[i].boss1);
                    // Angle from the player to the parent, so children appear two atari further
                    // from the player and two atari to either side.
                    double angle = Math.atan2((enemy[i].y - player.y), (enemy[i].x - player.x));
                    // Worked case with the parent straight right of the player (angle 0) and child
                    // atari a: the first child goes to x+2a, y-2a and the second to x+2a, y+2a,
                    // then the loop stops.
                    if (kosuu == 1) {
                        enemy[j].x = (float) (enemy[i].x + enemy[j].atari * 2 * Math.cos(angle) + enemy[j].atari * 2 * Math.cos(angle + 1.570796325));
                        enemy[j].y = (float) (enemy[i].y + enemy[j].atari * 2 * Math.sin(angle) + enemy[j].atari * 2 * Math.sin(angle + 1.570796325));

                        break;
                    }
                    enemy[j].x = (float) (enemy[i].x + enemy[j].atari * 2 * Math.cos(angle) - enemy[j].atari * 2 * Math.cos(angle + 1.570796325));
                    enemy[j].y = (float) (enemy[i].y + enemy[j].atari * 2 * Math.sin(angle) - enemy[j].atari * 2 * Math.sin(angle + 1.570796325));
                    kosuu = 1;
                }
            }
        }

    }

    /**
     * Two aura effects recomputed each frame. Each building's slow flag is cleared and set again
     * if any live type 10 enemy is within tatemonosize/2 plus 200 scaled reference pixels. Each
     * live type 11 enemy heals other live enemies within their atari/2 plus the same 200 by 1 hp
     * on frames where fr%90 is 89; two healers in range give 2.
     */
    private void sloworheal() {
        for (int i = 0; i < kensetutyunum; i++) {
            tatemono[i].slow = false;
            for (int j = 0; j < 100; j++) {
                if (enemy[j].flag && enemy[j].syurui == 10) {
                    if (Math.sqrt((tatemono[i].x - enemy[j].x) * (tatemono[i].x - enemy[j].x) + (tatemono[i].y - enemy[j].y) * (tatemono[i].y - enemy[j].y)) <= Math.sqrt((tatemonosize / 2 + density * 200 * height / 1080) * (tatemonosize / 2 + density * 200 * height / 1080))) {
                        tatemono[i].slow = true;
                        break;
                    }
                }
            }
        }
        for (int i = 0; i < 100; i++) {
            if (enemy[i].flag && enemy[i].syurui == 11) {
                for (int j = 0; j < 100; j++) {
                    if (enemy[j].flag && j != i) {
                        if (Math.sqrt((enemy[j].x - enemy[i].x) * (enemy[j].x - enemy[i].x) + (enemy[j].y - enemy[i].y) * (enemy[j].y - enemy[i].y)) <= Math.sqrt((enemy[j].atari / 2 + density * 200 * height / 1080) * (enemy[j].atari / 2 + density * 200 * height / 1080))) {
                            if (fr % 90 == 89) {
                                enemy[j].hp++;
                                if (enemy[j].sikai) {
                                    // Heal numbers are only written for visible enemies, so hidden
                                    // healing uses no ring slots.
                                    damage[damagecount].setDamage(enemy[j].x - height * 20 / 1080 * density, enemy[j].y - height * 20 / 1080 * density, 1, fr, true);
                                    damagecount++;
                                    if (damagecount >= 50) damagecount = 0;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called right after an enemy dies: a type 12 enemy is set up again as type 0 in the same
     * slot, passing its level1 and boss flag.
     */
    private void zonbi(Enemy enemy) {
        if (enemy.syurui == 12) {
            enemy.setenemy(0, enemy.level1, enemy.boss1);
        }
    }

    private void enemymove() {
        double touketu;
        for (int i = 0; i < 100; i++) {
            if (enemy[i].flag) {
                touketu = 1;
                if (enemy[i].touketu != 0) touketu = 1.5;
                // Speed is recomputed each frame from hp: (spkotei + hp*spkahen) scaled to the
                // screen, divided by 1.5 while touketu is set, never below 0.1, and 0 while kizetu
                // is set.
                if (enemy[i].kizetu != 0) enemy[i].speed = 0;
                else if (0.1 > (enemy[i].spkotei + enemy[i].hp * enemy[i].spkahen) * density * height / 1080.0 / touketu) {
                    enemy[i].speed = 0.1;
                } else {
                    enemy[i].speed = (enemy[i].spkotei + enemy[i].hp * enemy[i].spkahen) * density * height / 1080.0 / touketu;
                }
                // Enemies that are not attacking walk straight at the player's current position.
                if (!enemy[i].atk) {
                    enemy[i].kakudo = (float) Math.atan2((player.y - enemy[i].y), (player.x - enemy[i].x));
                    enemy[i].x = enemy[i].x + (float) (enemy[i].speed * Math.cos(enemy[i].kakudo));
                    enemy[i].y = enemy[i].y + (float) (enemy[i].speed * Math.sin(enemy[i].kakudo));
                    // Type 6 passes through buildings; every other type is pushed out of any
                    // building it overlaps.
                    if (enemy[i].syurui != 6) {
                        for (int j = 0; j < kensetutyunum && kensetutyunum != 0; j++) {
                            double tsqrt, sqsqrt;
                            tsqrt = Math.sqrt((tatemono[j].x - enemy[i].x) * (tatemono[j].x - enemy[i].x) + (tatemono[j].y - enemy[i].y) * (tatemono[j].y - enemy[i].y));
                            sqsqrt = Math.sqrt((enemy[i].atari / 2 + tatemonosize / 2) * (enemy[i].atari / 2 + tatemonosize / 2));
                            if (tsqrt <= sqsqrt) {
                                // A type 8 enemy touching a building latches onto it and starts
                                // attacking; while that building is still a site it is not pushed
                                // out, so it stays on the site.
                                if (enemy[i].syurui == 8) {
                                    enemy[i].tatemono = j;
                                    enemy[i].atk = true;
                                }
                                if (enemy[i].syurui != 8 || tatemononum[enemy[i].tatemono] != 0) {
                                    double angle = Math.atan2((tatemono[j].y - enemy[i].y), (tatemono[j].x - enemy[i].x));
                                    enemy[i].x = enemy[i].x - (float) (Math.cos(angle) * (sqsqrt - tsqrt));
                                    enemy[i].y = enemy[i].y - (float) ((sqsqrt - tsqrt) * Math.sin(angle));

                                }
                            }

                        }
                    }
                }
            }
        }

        // Attack handling for latched enemies.
        for (int i = 0; i < 100; i++) {
            if (enemy[i].flag && enemy[i].atk) {
                // A site under attack is removed on the attack's first frame; other enemies
                // attacking the same slot are released first.
                if (tatemononum[enemy[i].tatemono] == 0 && enemy[i].time == 0) {
                    for (int j = 0; j < 100; j++) {
                        if (j != i && enemy[j].flag && enemy[j].atk && enemy[i].tatemono == enemy[j].tatemono) {
                            enemy[j].atk = false;
                            enemy[j].time = 0;
                        }
                    }
                    // The decrement comes first so kensetutyunum indexes the last entry. Totems
                    // and attackers that point at that last entry are moved to the freed index
                    // before it is copied down.
                    kensetutyunum--;
                    // References to the last slot must be moved to the freed index before the
                    // copy, or they would follow a slot that is about to be emptied.
                    for (int j = 0; j < totemnum && totemnum != 0; j++) {
                        if (kensetutyunum == totem[j].tatemono) {
                            totem[j].tatemono = enemy[i].tatemono;
                        }
                    }
                    for (int j = 0; j < 100; j++) {
                        if (enemy[j].flag && enemy[j].atk && kensetutyunum == enemy[j].tatemono) {
                            enemy[j].tatemono = enemy[i].tatemono;
                        }
                    }
                    // Swap-removal: with 5 buildings and index 1 lost, kensetutyunum drops to 4,
                    // entry 4 is copied into 1, and slot 4 gets a fresh Tatemono with type and
                    // level 0.
                    tatemono[enemy[i].tatemono].set(tatemono[kensetutyunum]);
                    tatemono[kensetutyunum] = new Tatemono(height, density);
                    kyoukanum[enemy[i].tatemono] = kyoukanum[kensetutyunum];
                    kyoukanum[kensetutyunum] = 0;
                    tatemononum[enemy[i].tatemono] = tatemononum[kensetutyunum];
                    tatemononum[kensetutyunum] = 0;
                    enemy[i].atk = false;
                    enemy[i].time = 0;
                }
                // The attack timer does not advance while kizetu is set.
                if (enemy[i].kizetu == 0) {
                    enemy[i].time++;

                    // At 165 frames the building is destroyed: other attackers are released, any
                    // totem on it is removed, with totem[1] moved down when the first one goes,
                    // and the pool is compacted as for sites.
                    if (enemy[i].time == 165) {
                        for (int j = 0; j < 100; j++) {
                            if (j != i && enemy[j].flag && enemy[j].atk && enemy[i].tatemono == enemy[j].tatemono) {
                                enemy[j].atk = false;
                                enemy[j].time = 0;
                            }
                        }
                        //  時間経過で自動的に壊れるためのもの
                        for (int j = 0; j < totemnum && totemnum != 0; j++) {
                            // totemnum drops first, so totem[totemnum] is the slot that became
                            // free.
                            if (enemy[i].tatemono == totem[j].tatemono) {
                                totemnum--;
                                if (j == 0) {
                                    totem[0].set(totem[1]);
                                }
                                totem[totemnum].tatemono = -1;
                            }
                        }
                        kensetutyunum--;
                        for (int j = 0; j < totemnum && totemnum != 0; j++) {
                            if (kensetutyunum == totem[j].tatemono) {

                                totem[j].tatemono = enemy[i].tatemono;
                            }
                        }
                        for (int j = 0; j < 100; j++) {
                            if (enemy[j].flag && enemy[j].atk && kensetutyunum == enemy[j].tatemono) {
                                enemy[j].tatemono = enemy[i].tatemono;
                            }
                        }
                        tatemono[enemy[i].tatemono].set(tatemono[kensetutyunum]);
                        tatemono[kensetutyunum] = new Tatemono(height, density);
                        kyoukanum[enemy[i].tatemono] = kyoukanum[kensetutyunum];
                        kyoukanum[kensetutyunum] = 0;
                        tatemononum[enemy[i].tatemono] = tatemononum[kensetutyunum];
                        tatemononum[kensetutyunum] = 0;

                    } else if (enemy[i].time == 210) {
                        // The attack ends at 210 frames, 45 frames after the building went down,
                        // and the enemy walks again.
                        enemy[i].time = 0;
                        enemy[i].atk = false;
                    }

                }
            }
        }
    }

    /**
     * Per-frame status effects and totem auras for every live enemy.
     */
    private void enemyijou() {
        for (int i = 0; i < 100; i++) {
            if (enemy[i].flag) {
                // touketu and kizetu count down by one per frame, stopping at 0.
                if (enemy[i].touketu != 0) {
                    enemy[i].touketu--;
                    if (enemy[i].touketu <= 0) {
                        enemy[i].touketu = 0;

                    }
                }
                if (enemy[i].kizetu != 0) {
                    enemy[i].kizetu--;
                    if (enemy[i].kizetu <= 0) {
                        enemy[i].kizetu = 0;
                    }
                }

                if (enemy[i].yakedo != 0) {
                    // Burn ticks for 1 hp whenever yakedo + 50 frames have passed since count, and
                    // count advances by that step, so with yakedo 10 a tick lands every 60 frames;
                    // tamamove resets count to fr on each hit, which restarts the wait.
                    if (enemy[i].count + enemy[i].yakedo + 50.0 <= fr) {
                        enemy[i].count += enemy[i].yakedo + 50.0;
                        enemy[i].hp -= 1;
                        if (enemy[i].hp <= 0) {
                            enemy[i].flag = false;
                            zonbi(enemy[i]);
                        }

                        damage[damagecount].setDamage(enemy[i].x - height * 20 / 1080 * density, enemy[i].y - height * 20 / 1080 * density, 1, fr, false);
                        damagecount++;
                        if (damagecount >= 50) damagecount = 0;

                    }
                }
                // tousyu 1 totems set touketu to 1 every frame the enemy is in range; the
                // countdown above clears it on the next pass after the enemy leaves.
                for (int j = 0; j < totemnum && totemnum != 0; j++) {
                    if (totem[j].tousyu == 1) {
                        if (Math.sqrt((totem[j].x - enemy[i].x) * (totem[j].x - enemy[i].x) + (totem[j].y - enemy[i].y) * (totem[j].y - enemy[i].y)) <= Math.sqrt((enemy[i].atari / 2 + (totem[j].level * 5 + 150) * density * height / 1080) * (enemy[i].atari / 2 + (totem[j].level * 5 + 150) * density * height / 1080))) {
                            enemy[i].touketu = 1;
                        }
                    }
                    else if (totem[j].tousyu == 2 && fr % (50 - totem[j].level * 1) == 0) {
                        // tousyu 2 totems hit for 1 on frames where fr is a multiple of 50 -
                        // level; a level 10 totem hits every 40 frames.
                        if (Math.sqrt((totem[j].x - enemy[i].x) * (totem[j].x - enemy[i].x) + (totem[j].y - enemy[i].y) * (totem[j].y - enemy[i].y)) <= Math.sqrt((enemy[i].atari / 2 + (totem[j].level * 5 / 2 + 150) * density * height / 1080) * (enemy[i].atari / 2 + (totem[j].level * 5 / 2 + 150) * density * height / 1080))) {
                            enemy[i].hp -= 1;
                            if (enemy[i].hp <= 0) {
                                enemy[i].flag = false;
                                zonbi(enemy[i]);
                            }
                            damage[damagecount].setDamage(enemy[i].x - height * 20 / 1080 * density, enemy[i].y - height * 20 / 1080 * density, 1, fr, false);
                            damagecount++;
                            if (damagecount >= 50) damagecount = 0;
                        }
                    }
                }
            }
        }

    }

    /**
     * Draws nothing; it decides enemy.sikai for this frame. An enemy is visible when inside any
     * building's or the player's sight disc (the same radii haikeidraw paints), when burning, or
     * inside a tousyu 2 totem's area. Buildings and the player only target visible enemies.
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
                    if(Math.sqrt((tatemono[k].x-enemy[i].x)*(tatemono[k].x-enemy[i].x)+(tatemono[k].y-enemy[i].y)*(tatemono[k].y-enemy[i].y))<=Math.sqrt((tatemono[k].sikai+(float)tatemono[k].sikaipp*tou10)/2.0F*(tatemono[k].sikai+(float)tatemono[k].sikaipp*tou10)/2.0F)){
                        enemy[i].sikai=true;
                        break;
                    }
                }
                if(Math.sqrt((player.x-enemy[i].x)*(player.x-enemy[i].x)+(player.y-enemy[i].y)*(player.y-enemy[i].y))<=Math.sqrt(player.sikai/2.0F*player.sikai/2.0F)){
                    enemy[i].sikai=true;
                    
                }
                if(enemy[i].yakedo!=0){
                    enemy[i].sikai=true;
                }
                for(int k = 0;k<totemnum;k++){
                    if(totem[k].tousyu==2 && totemnum!=0){
                        if(Math.sqrt((totem[k].x-enemy[i].x)*(totem[k].x-enemy[i].x)+(totem[k].y-enemy[i].y)*(totem[k].y-enemy[i].y))<=Math.sqrt(((totem[k].level*5/2+150)*density*height/1080.0F+enemy[i].atari/2.0F)*((totem[k].level*5/2+150)*density*height/1080.0F+enemy[i].atari/2.0F))){
                            enemy[i].sikai=true;
                        }
                        
                    }
                }
            }
            
        }
    }

    private void enemygattai(){
        for(int i =0;i<100;i++){
            for(int j =i+1;j<100;j++){
                if((enemy[i].flag&&enemy[j].flag)&&i!=j){
                    // Merges live enemies whose gattai circles touch: the survivor moves to the
                    // midpoint and takes the sum of both hp, and the other slot is freed without
                    // zonbi.
                    if(Math.sqrt((enemy[j].x-enemy[i].x)*(enemy[j].x-enemy[i].x)+(enemy[j].y-enemy[i].y)*(enemy[j].y-enemy[i].y))<=Math.sqrt((enemy[i].gattai/2.0F+enemy[j].gattai/2.0F)*(enemy[i].gattai/2.0F+enemy[j].gattai/2.0F))){
                        // A type 0 enemy is always the one absorbed; if both are type 0, i is
                        // absorbed into j.
                        if(enemy[i].syurui==0){
                            enemy[j].x = enemy[i].x/2.0F+enemy[j].x/2.0F;
                            enemy[j].y = enemy[i].y/2.0F+enemy[j].y/2.0F;
                            enemy[j].hp=enemy[j].hp+enemy[i].hp;
                            enemy[i].hp=0;
                            enemy[i].flag = false;
                        
                        }else if(enemy[j].syurui==0){
                            enemy[i].x = enemy[j].x/2.0F+enemy[i].x/2.0F;
                            enemy[i].y = enemy[j].y/2.0F+enemy[i].y/2.0F;
                            enemy[i].hp=enemy[i].hp+enemy[j].hp;
                            enemy[j].hp=0;
                            enemy[j].flag = false;
                            
                        }else{
                            // Otherwise the one with more hp survives and i wins ties; 30 hp and
                            // 20 hp merge into one 50 hp enemy.
                            if(enemy[i].hp>=enemy[j].hp){
                                enemy[i].x = enemy[j].x/2.0F+enemy[i].x/2.0F;
                                enemy[i].y = enemy[j].y/2.0F+enemy[i].y/2.0F;
                                enemy[i].hp=enemy[i].hp+enemy[j].hp;
                                enemy[j].hp=0;
                                enemy[j].flag = false;
                                
                            }else{
                                enemy[j].x = enemy[i].x/2.0F+enemy[j].x/2.0F;
                                enemy[j].y = enemy[i].y/2.0F+enemy[j].y/2.0F;
                                enemy[j].hp=enemy[j].hp+enemy[i].hp;
                                enemy[i].hp=0;
                                enemy[i].flag = false;
                            }
                        
                        }
                    }
                }
            }
        }
    }

    private void gameover(){
        for(int i = 0;i<100;i++){
            // Contact uses only the enemy's atari/2, not the player's size.
            if(enemy[i].flag&&Math.sqrt((player.x-enemy[i].x)*(player.x-enemy[i].x)+(player.y-enemy[i].y)*(player.y-enemy[i].y))<=Math.sqrt(enemy[i].atari/2.0F*(enemy[i].atari/2.0F))){
                // Each hangeki charge lets the player survive one frame of contact with a
                // non-boss, dealing 7777 to it; an enemy that survives that stays in contact and
                // takes another charge on the next frame. An enemy killed here skips zonbi.
                if(player.hangeki!=0&&enemy[i].boss1==false){
                    player.hangeki--;
                    enemy[i].hp-=7777.0F;
                    if(enemy[i].hp<=0.0F){
                        enemy[i].flag=false;
                    }
                    damage[damagecount].setDamage(enemy[i].x-(height*20/1080)*density,enemy[i].y-(height*20/1080)*density,7777,fr,false);
                    damagecount++;
                    if(damagecount>=50){
                        damagecount=0;
                    }
                    
                    
                }else{
                    // Boss contact, or contact with no charges left, ends the run and picks the
                    // tip shown on the game-over screen.
                    seni =1;
                    topic=ran.nextInt(12);
                    
                }
                
            
            }
        }
        
    }

    /**
     * Switches to the clear screen; the next touch-down sets end, and the frame loop then raises
     * level and saves.
     */
    private void gameclear(){
        seni =2;
    }

    /**
     * Fire control for every building, run each frame.
     */
    private void toumove() {
        for (int i = 0; i < kensetutyunum; i++) {
            if (tatemononum[i] == 10) {
                tou10 = 2;
            } else {
                tou10 = 1;
            }
            // A slowed building's last-fire time creeps forward by a third per frame, so its wait
            // t satisfies t = interval + t/3 and becomes 1.5 times the interval.
            if (tatemono[i].slow) {
                tatemono[i].dekitatime += 1.0 / 3;
            }
            
            // Buff from tousyu 0 totems in range, recomputed every frame; when several cover the
            // building the last one in the loop sets the value, they do not add up.
            tatemono[i].hassyaspeedpp = 0;
            for (int k = 0; k < totemnum; k++) {
                if (totem[k].tousyu == 0 && totemnum != 0) {
                    if (Math.sqrt((totem[k].x - tatemono[i].x) * (totem[k].x - tatemono[i].x) + (totem[k].y - tatemono[i].y) * (totem[k].y - tatemono[i].y)) <= Math.sqrt((totem[k].level * 15 / 4 + 150) * density * height / 1080.0F * ((totem[k].level * 15 / 4 + 150) * density * height / 1080.0F))) {
                        tatemono[i].hassyaspeedpp = 3 + (totem[k].level / 2);
                    }
                }
            }
            // The interval is (hassyaspeed - hassyaspeedpp)/(hassyaspeedp*tou10 + 1) frames;
            // hassyaspeed 60, no buff and hassyaspeedp 0.5 give 40.
            if (tatemono[i].dekitatime+(tatemono[i].hassyaspeed-tatemono[i].hassyaspeedpp)/(tatemono[i].hassyaspeedp*tou10+1.0)<=fr){
                // Type 10 switches its shot kind 1, 2, 3 each time its timer is due, before
                // looking for a target; since the timer only restarts after a shot, with no target
                // in range it switches every frame.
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
                // Targets reset to none before each search.
                enemy1 = -1;
                enemy2 = -1;
                enemy3 = -1;
                // Kinds 1 and 2 aim at near enemies. With nihon 1 the last two accepted are kept
                // and the range shrinks to the newest distance once two are held; scanning
                // distances 50, 80, 30 within range 100 keeps 80 and then 30, so the shots go to
                // those two enemies. nihon 2 keeps three the same way; otherwise the single
                // nearest is taken.
                if(tatemono[i].tousyu==1||tatemono[i].tousyu==2){
                    double min = tatemono[i].atkhanni+tatemono[i].atkhannipp*tou10;
                    for(int j = 0;j<100;j++){
                        if(enemy[j].sikai&&enemy[j].flag){
                            double kyori =Math.sqrt((tatemono[i].x-enemy[j].x)*(tatemono[i].x-enemy[j].x)+(tatemono[i].y-enemy[j].y)*(tatemono[i].y-enemy[j].y));
                            if(kyori<=min){
                                if(tatemono[i].nihon==1){
                                    enemy1=enemy2;
                                    enemy2=j;
                                    if(enemy1!=-1){
                                        min=kyori;
                                    }
                                }else if(tatemono[i].nihon==2){
                                    enemy1=enemy2;
                                    enemy2=enemy3;
                                    enemy3=j;
                                    if(enemy1!=-1){
                                        min=kyori;
                                    }
                                }else{
                                    enemy1 = j;
                                    min=kyori;
                                }
                            }
                        }
                    }
                    if(enemy1!=-1){
                        // Shot damage is atk*(atkp+1) + atkpp*tou10 and blast size (bakuhahanipp +
                        // bakuhahani)*(bakuhahanip*tou10/100 + 1); bakuhahani 200 with bakuhahanip
                        // 50 gives 300. The building's status values are copied onto the shot.
                        tama[tamacount].setPra(tatemono[i].x,tatemono[i].y-tatemonosize/2,enemy1,(float)(tatemono[i].atk*(tatemono[i].atkp+1.0)+tatemono[i].atkpp*tou10),tatemono[i].atkspeed,tatemono[i].tousyu,((float)tatemono[i].bakuhahanipp+tatemono[i].bakuhahani)*((float)(tatemono[i].bakuhahanip*tou10/100.0)+1.0F));
                        tama[tamacount].yakedo=tatemono[i].yakedo;
                        tama[tamacount].kizetu=tatemono[i].kizetu;
                        tama[tamacount].touketu=tatemono[i].touketu;
                        tama[tamacount].dengekihani=tatemono[i].dengekihani;
                        tamacount++;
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
                    // One sound per volley: arrow for kind 1, cannon otherwise.
                    if((enemy1!=-1||enemy2!=-1||enemy3!=-1)&&oto){
                        if(tatemono[i].tousyu==1){
                            yaoto.play(iyaoto, 1, 1, 0, 0, 1);
                        }else{
                            bakuha2.play(ibakuha2, 1, 1, 0, 0, 1);
                        }
                    }
                }else if (tatemono[i].tousyu == 3) {
                    // Kind 3 aims at the enemy with the highest hp in range; among equal hp the
                    // one nearest the player wins, using the same keep-the-last-two-or-three
                    // window as kinds 1 and 2.
                    double playermin = 100000;
                    double maxhp = 0;
                    for (int j = 0; j < 100; j++) {
                        if (enemy[j].sikai && enemy[j].flag) {
                            double atkHit = Math.sqrt((tatemono[i].x - enemy[j].x) * (tatemono[i].x - enemy[j].x) + (tatemono[i].y - enemy[j].y) * (tatemono[i].y - enemy[j].y));
                            if (atkHit <= tatemono[i].atkhanni + tatemono[i].atkhannipp * tou10) {
                                if (enemy[j].hp > maxhp) {
                                    maxhp = enemy[j].hp;
                                    playermin = Math.sqrt((player.x - enemy[j].x) * (player.x - enemy[j].x) + (player.y - enemy[j].y) * (player.y - enemy[j].y));
                                    if (tatemono[i].nihon == 1) {
                                        enemy1 = enemy2;
                                        enemy2 = j;
                                        if (enemy1 != -1) {
                                            maxhp = enemy[j].hp;
                                        }
                                    } else if (tatemono[i].nihon == 2) {
                                        enemy1 = enemy2;
                                        enemy2 = enemy3;
                                        enemy3 = j;
                                        if (enemy1 != -1) {
                                            maxhp = enemy[j].hp;
                                        }
                                    } else {
                                        enemy1 = j;
                                        maxhp = enemy[j].hp;
                                    }
                                } else if (enemy[j].hp == maxhp) {
                                    // equal hp: prefer the enemy closer to the player
                                    double playerkyori = Math.sqrt((player.x - enemy[j].x) * (player.x - enemy[j].x) + (player.y - enemy[j].y) * (player.y - enemy[j].y));
                                    if (playerkyori <= playermin) {
                                        if (tatemono[i].nihon == 1) {
                                            enemy1 = enemy2;
                                            enemy2 = j;
                                            if (enemy1 != -1) {
                                                playermin = playerkyori;
                                            }
                                        } else if (tatemono[i].nihon == 2) {
                                            enemy1 = enemy2;
                                            enemy2 = enemy3;
                                            enemy3 = j;
                                            if (enemy1 != -1) {
                                                playermin = playerkyori;
                                            }
                                        } else {
                                            enemy1 = j;
                                            playermin = playerkyori;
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

                        gunoto.play(igunoto, 0.5f, 0.5f, 0, 0, 1);
                    }
                }
                // The fire timer only restarts after a shot, so an idle building fires on the
                // first frame a target appears.
                if(enemy1!=-1||enemy2!=-1||enemy3!=-1){
                    tatemono[i].dekitatime = fr;
                }
            }
        }
    }

    /**
     * Collects the player bonuses buildings have stored in hitokyouka and hangeki: they are added
     * to player.attack and player.hangeki and zeroed, so each deposit counts once.
     */
    private void hitokyouka(){
        for(int i =0;i<kensetutyunum;i++){
            player.attack += tatemono[i].hitokyouka;
            tatemono[i].hitokyouka=0;
            player.hangeki +=tatemono[i].hangeki;
            tatemono[i].hangeki=0;
            
        }
        // Once attack is nonzero the player also fires; player.fr is the time of the last shot,
        // seeded the first time.
        if(player.attack!=0){
            if(player.fr ==0){
                player.fr = fr;
            }
            player.tuikasokudo = 0;
            // A tousyu 0 totem covering the player shortens the interval by level/2 + 3 frames;
            // the last covering totem sets it.
            for(int k = 0;k<totemnum;k++){
                if(totem[k].tousyu==0&&totemnum!=0){
                    if(Math.sqrt((totem[k].x-player.x)*(totem[k].x-player.x)+(totem[k].y-player.y)*(totem[k].y-player.y))<=Math.sqrt((totem[k].level*15/4+150)*density*height/1080.0F*((totem[k].level*15/4+150)*density*height/1080.0F))){
                        player.tuikasokudo = totem[k].level/2.0+3.0;
                    }
                }
            }
            // Fires at the nearest visible enemy within attackhani once more than attacksokudo -
            // tuikasokudo frames have passed.
            if(player.fr+player.attacksokudo-player.tuikasokudo<fr){
                enemy1=-1;
                double min = player.attackhani;
                
                for(int j = 0;j<100;j++){
                    if(enemy[j].sikai&&enemy[j].flag){
                        double kyori =Math.sqrt((player.x-enemy[j].x)*(player.x-enemy[j].x)+(player.y-enemy[j].y)*(player.y-enemy[j].y));
                        if(kyori<=min){
                            min=kyori;
                            enemy1=j;
                        }
                    }
                }
                if(enemy1!=-1){
                    // Player shots pass kind 4 and a blast size of 0, and the timer restarts only
                    // when a shot was made.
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

	/**
	 * Moves every live projectile, resolves hits, then settles projectiles whose target has died.
	 */
	private void tamamove(){
		for(int i=0; i<50; i++){
			if(tama[i].exist == false){continue;}
			// Projectiles whose target is no longer live are left for tamamovehojo.
			if(enemy[tama[i].enemy].flag == false){continue;}
			// Homing: the angle is recomputed toward the target's current position every frame
			// before moving atkspeed.
			tama[i].kakudo = (float) Math.atan2(-tama[i].y + enemy[tama[i].enemy].y,-tama[i].x + enemy[tama[i].enemy].x);
			tama[i].x += tama[i].atkspeed*Math.cos(tama[i].kakudo);
			tama[i].y += tama[i].atkspeed*Math.sin(tama[i].kakudo);
			// A hit is within the target's atari/2 plus yaatari/2.
			if(Math.sqrt((tama[i].x -enemy[tama[i].enemy].x)*(tama[i].x -enemy[tama[i].enemy].x)+(tama[i].y -enemy[tama[i].enemy].y)*(tama[i].y -enemy[tama[i].enemy].y)) 
					<=Math.sqrt((enemy[tama[i].enemy]. atari/2+yaatari/2)*(enemy[tama[i].enemy]. atari/2+yaatari/2))){
				tama[i].exist = false;
				// Type 9 enemies lose exactly 1 hp per hit whatever the shot's atk.
				if(enemy[tama[i].enemy].syurui == 9){
					enemy[tama[i].enemy].hp -= 1;
					damage[damagecount].setDamage(enemy[tama[i].enemy].x - 20*height/1080*density, enemy[tama[i].enemy].y - 20*height/1080*density, 1, fr, false);
					damagecount++;
					if(damagecount >= 50){damagecount = 0;}
				}else{
					enemy[tama[i].enemy].hp -= tama[i].atk;
					damage[damagecount].setDamage(enemy[tama[i].enemy].x - 20*height/1080*density, enemy[tama[i].enemy].y - 20*height/1080*density, (int)tama[i].atk, fr, false);
					damagecount++;
					if(damagecount >= 50){damagecount = 0;}
				}
				// The kill check runs before bunretu, so only survivors of a hit split.
				if(enemy[tama[i].enemy].hp <= 0){
					enemy[tama[i].enemy].flag = false;
					zonbi(enemy[tama[i].enemy]);
				}
				// Status merge: yakedo keeps the smaller value, kizetu and touketu the larger.
				if(enemy[tama[i].enemy].yakedo > tama[i].yakedo){
					enemy[tama[i].enemy].yakedo = tama[i].yakedo;
				}
				if(enemy[tama[i].enemy].kizetu < tama[i].kizetu){
					enemy[tama[i].enemy].kizetu = tama[i].kizetu;
				}
				if(enemy[tama[i].enemy].touketu < tama[i].touketu){
					enemy[tama[i].enemy].touketu = tama[i].touketu;
				}
				// count restarts the burn tick clock from this hit.
				enemy[tama[i].enemy].count = fr;
				// Chain lightning starts from the hit enemy as e[0]; the rest of e is cleared and
				// enemynum reset before the recursion.
				if(tama[i].dengekihani != 0){
					tama[i].e[0] = tama[i].enemy;
					for(int j=1; j<10; j++){
						tama[i].e[j] = -1;
					}
					enemynum = 0;
					dengeki(i);
				}
				bunretu(tama[i].enemy);
				// Explosive shots then damage every live enemy within atari/2 + bakuhahani/2 of
				// the impact, which includes the direct target again if it survived the hit.
				if(tama[i].bakuhahani > 0.0f){
					tama[i].bakuha(fr);
					if(oto){bakuha.play(ibakuha, 1.0f, 1.0f, 0, 0, 1.0f);}
					for(int j=0; j<100; j++){
						if(enemy[j].flag == false){continue;}
						if(Math.sqrt((tama[i].x -enemy[j].x)*(tama[i].x -enemy[j].x)+(tama[i].y -enemy[j].y)*(tama[i].y -enemy[j].y)) <=Math.sqrt((enemy[j].atari/2+tama[i].bakuhahani/2)*(enemy[j].atari/2+tama[i].bakuhahani/2))){
							if(enemy[j].syurui == 9){
								enemy[j].hp -= 1;
								if(enemy[j].sikai){
									damage[damagecount].setDamage(enemy[j].x - 20*height/1080*density, enemy[j].y - 20*height/1080*density, 1, fr, false);
									damagecount++;
									if(damagecount >= 50){damagecount = 0;}
								}
							}else{
								enemy[j].hp -= tama[i].atk;
								if(enemy[j].sikai){
									damage[damagecount].setDamage(enemy[j].x - 20*height/1080*density, enemy[j].y - 20*height/1080*density, (int)tama[i].atk, fr, false);
									damagecount++;
									if(damagecount >= 50){damagecount = 0;}
								}
							}
							if(enemy[j].hp <= 0&&enemy[j].flag){
								enemy[j].flag = false;
								zonbi(enemy[j]);
							}
							bunretu(j);
							if(enemy[j].yakedo > tama[i].yakedo){
								enemy[j].yakedo = tama[i].yakedo;
							}
							if(enemy[j].kizetu < tama[i].kizetu){
								enemy[j].kizetu = tama[i].kizetu;
							}
							if(enemy[j].touketu < tama[i].touketu){
								enemy[j].touketu = tama[i].touketu;
							}
							enemy[j].count = fr;
						}
					}
				}
			}
		}
		// Settling can kill more targets and so leave more explosive shots without a live target,
		// hence the loop until a pass hits nothing; every settled shot stops existing, so the loop
		// ends.
		bakuhakurikaesi = true;
		while(bakuhakurikaesi){
			bakuhakurikaesi = tamamovehojo();
		}
		// Final sweep frees any enemy still live with hp at or below 0.
		for(int i=0; i<100; i++){
			if(enemy[i].hp <= 0&&enemy[i].flag){
				enemy[i].flag = false;
				zonbi(enemy[i]);
			}
		}
	}

	/**
	 * Retires every live projectile whose target has died; explosive ones detonate where they
	 * stand, with the same damage rules as a direct blast. Returns true if any blast hit a live
	 * enemy.
	 */
	private boolean tamamovehojo(){
		boolean hit = false;
		for(int i=0; i<50; i++){
			if(tama[i].exist == false){continue;}
			if(enemy[tama[i].enemy].flag){continue;}
			tama[i].exist = false;
			if(tama[i].bakuhahani > 0.0f){
				tama[i].bakuha(fr);
				if(oto){bakuha.play(ibakuha, 1.0f, 1.0f, 0, 0, 1.0f);}
				for(int j=0; j<100; j++){
					if(enemy[j].flag == false){continue;}
					if(Math.sqrt((tama[i].x -enemy[j].x)*(tama[i].x -enemy[j].x)+(tama[i].y -enemy[j].y)*(tama[i].y -enemy[j].y)) <=Math.sqrt((enemy[j].atari/2+tama[i].bakuhahani/2)*(enemy[j].atari/2+tama[i].bakuhahani/2))){
						if(enemy[j].syurui == 9){
							enemy[j].hp -= 1;
							if(enemy[j].sikai){
								damage[damagecount].setDamage(enemy[j].x - 20*height/1080*density, enemy[j].y - 20*height/1080*density, 1, fr, false);
								damagecount++;
								if(damagecount >= 50){damagecount = 0;}
							}
						}else{
							enemy[j].hp -= tama[i].atk;
							if(enemy[j].sikai){
								damage[damagecount].setDamage(enemy[j].x - 20*height/1080*density, enemy[j].y - 20*height/1080*density, (int)tama[i].atk, fr, false);
								damagecount++;
								if(damagecount >= 50){damagecount = 0;}
							}
						}
						if(enemy[j].hp <= 0&&enemy[j].flag){
							enemy[j].flag = false;
							zonbi(enemy[j]);
						}
						bunretu(j);
						if(enemy[j].yakedo > tama[i].yakedo){
							enemy[j].yakedo = tama[i].yakedo;
						}
						if(enemy[j].kizetu < tama[i].kizetu){
							enemy[j].kizetu = tama[i].kizetu;
						}
						if(enemy[j].touketu < tama[i].touketu){
							enemy[j].touketu = tama[i].touketu;
						}
						enemy[j].count = fr;
						hit = true;
					}
				}
			}
		}
		return hit;
	}

	// Chains lightning from the last hit enemy to the nearest enemy not yet hit, up to 10 enemies.
	private void dengeki(int i){
		// No target yet for this jump.
		enemy1 = -1;
		double dengekihani = tama[i].dengekihani;
		for(int j=0; j<100; j++){
			if(enemy[j].flag == false){continue;}
			boolean syoumetu = false;
			// Enemies already in the chain are skipped.
			if(j == tama[i].e[0]){syoumetu = true;}
			if(j == tama[i].e[1]){syoumetu = true;}
			if(j == tama[i].e[2]){syoumetu = true;}
			if(j == tama[i].e[3]){syoumetu = true;}
			if(j == tama[i].e[4]){syoumetu = true;}
			if(j == tama[i].e[5]){syoumetu = true;}
			if(j == tama[i].e[6]){syoumetu = true;}
			if(j == tama[i].e[7]){syoumetu = true;}
			if(j == tama[i].e[8]){syoumetu = true;}
			if(j == tama[i].e[9]){syoumetu = true;}
			if(syoumetu){continue;}
			// Distance is measured from the last enemy hit, e[enemynum], and the search radius
			// shrinks to each closer find, so the nearest candidate within dengekihani wins; with
			// radius 150 and candidates at 100 and 120, the one at 100 is hit.
			double kyori = Math.sqrt((enemy[tama[i].e[enemynum]].x -enemy[j].x)*(enemy[tama[i].e[enemynum]].x -enemy[j].x)+(enemy[tama[i].e[enemynum]].y -enemy[j].y)*(enemy[tama[i].e[enemynum]].y -enemy[j].y));
			if(kyori <= dengekihani){
				enemy1 = j;
				dengekihani = kyori;
			}
		}
		if(enemy1 != -1){
			if(enemy[enemy1].syurui == 9){
				enemy[enemy1].hp -= 1;
				damage[damagecount].setDamage(enemy[enemy1].x - 20*height/1080*density, enemy[enemy1].y - 20*height/1080*density, 1, fr, false);
				damagecount++;
				if(damagecount >= 50){damagecount = 0;}
			}else{
				enemy[enemy1].hp -= tama[i].atk;
				damage[damagecount].setDamage(enemy[enemy1].x - 20*height/1080*density, enemy[enemy1].y - 20*height/1080*density, (int)tama[i].atk, fr, false);
				damagecount++;
				if(damagecount >= 50){damagecount = 0;}
			}
			if(enemy[enemy1].hp <= 0&&enemy[enemy1].flag){
				enemy[enemy1].flag = false;
				zonbi(enemy[enemy1]);
			}
			// dengekitime is set on the first jump, which makes dengekidraw snapshot the chain on
			// this frame.
			enemynum++;
			if(enemynum == 1){
				tama[i].dengekitime = fr;
			}
			// The chain stops at 10 entries, e[0] to e[9], or when no candidate is left.
			if(enemynum < 10){
				tama[i].e[enemynum] = enemy1;
				dengeki(i);
			}
		}
	}

	/**
	 * Called after tamamove in the same frame, so dengekitime == fr catches a fresh chain.
	 */
	private void dengekidraw(){
		for(int i=0; i<50; i++){
			// On the chain's frame each member's position is copied to x2 and y2, so the lines
			// stay where the hits happened while enemies move on.
			if(tama[i].dengekitime == fr){
				for(int j=0; j<10; j++){
					if(tama[i].e[j] == -1){break;}
					enemy[tama[i].e[j]].x2 = enemy[tama[i].e[j]].x;
					enemy[tama[i].e[j]].y2 = enemy[tama[i].e[j]].y;
				}
			}else if(tama[i].dengekitime + 30 > fr){
				// For the next 29 frames lines join consecutive members; with dengekitime 100 they
				// show from frame 101 to 129.
				Paint paint = new Paint();
				paint.setStrokeWidth(5);
				paint.setARGB(255, 255, 255, 0);
				for(int k=0; k<9; k++){
					if(tama[i].e[k+1] == -1){break;}
					canvas.drawLine(enemy[tama[i].e[k]].x2/density, enemy[tama[i].e[k]].y2/density, enemy[tama[i].e[k+1]].x2/density, enemy[tama[i].e[k+1]].y2/density, paint);
				}
			}else if(tama[i].dengekitime + 30 == fr){
				// At 30 frames the chain is cleared back to -1.
				for(int j=0; j<10; j++){
					tama[i].e[j] = -1;
				}
			}
		}
	}

	/**
	 * Sets the pause flag the frame loop waits on.
	 */
	public void itijiteisi(){
		itijiteisi = true;
	}

	/**
	 * Clears the pause flag, letting the frame loop's pause wait finish.
	 */
	public void saikai(){
		itijiteisi = false;
	}

	/**
	 * Size changes are ignored; width and height stay at the values read in the constructor.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * Frame loop; it runs until end is true and then saves.
	 */
	private class DrawThread extends Thread {

		@Override
		public void run() {
			// SurfaceHolderをMyViewから取得
			SurfaceHolder holder=getHolder();
			// The loop has no sleep, so the frame rate, and with it every timer counted in fr,
			// follows how quickly each pass completes.
			while (end == false) {

					if(canvas!=null) {
						// Stage 1 runs the tutorial loops first: each step loops until its flag is
						// set, the first without movement, and none spawns enemies. On later
						// passes all flags are set, so these loops are skipped.
						if(level == 1){

							while(click[0] == false) {
								if(end){break;}
								canvas=holder.lockCanvas();
								animation();
								mydraw();
								firstdraw();
								first();
								holder.unlockCanvasAndPost(canvas);
							}
							while(click[1] == false) {
								if(end){break;}
								canvas=holder.lockCanvas();
								animation();
								mydraw();
								move();
								kensetu();
								firstdraw();
								first();
								holder.unlockCanvasAndPost(canvas);
							}
							while(click[2] == false) {
								if(end){break;}
								canvas=holder.lockCanvas();
								animation();
								mydraw();
								move();
								kensetu();
								firstdraw();
								first();
								holder.unlockCanvasAndPost(canvas);
							}
							while(click[3] == false) {
								if(end){break;}
								canvas=holder.lockCanvas();
								animation();
								mydraw();
								move();
								kensetu();
								firstdraw();
								first();
								holder.unlockCanvasAndPost(canvas);
							}
							while(click[4] == false) {
								if(end){break;}
								canvas=holder.lockCanvas();
								animation();
								mydraw();
								move();
								kensetu();
								firstdraw();
								first();
								holder.unlockCanvasAndPost(canvas);
							}
						}

					// Normal frame: draw from the current state, then update.
					canvas = holder.lockCanvas();
					if(seni == 0){
						animation();
						mydraw();
						// While paused, only the pause screen is posted, and the game steps below
						// do not run until the pause or the run ends.
						while(itijiteisi && !end){
							syuryodraw();
							holder.unlockCanvasAndPost(canvas);
							canvas = holder.lockCanvas();
						}
						// Update order matters: move before kensetu so reach uses the new
						// position, spawns before enemy movement, gameover before status effects
						// and projectiles, tamamove before dengekidraw so a new chain is caught on
						// its own frame, and firstdraw last so tutorial text lies on top.
						move();
						kensetu();
						enemy();
						enemymove();
						enemygattai();
						sloworheal();
						toumove();
						gameover();
						enemyijou();
						tamamove();
						dengekidraw();
						hitokyouka();
						firstdraw();
					}
					// Game-over and clear screens keep being drawn, without updates, until a touch
					// sets end.
					if(seni == 1){
						gameoverdraw();
					}
					if(seni == 2){
						gamecleardraw();
					}
					holder.unlockCanvasAndPost(canvas);
				}
	    			
				}
			
			// After the loop a cleared stage raises level and then falls into the save below as a
			// normal end; clearing stage 5 stores 6.
			if(seni == 2){
				
				level++;
				// Reaching 19 or 21 also stores a boolean flag in the same preferences.
				if(level==19 || level==21){
					data = context.getSharedPreferences("Data", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = data.edit();
					editor.putBoolean("Datareview", true);
					editor.apply();
				}
				seni = 1;
			}
			if(seni == 1){
				data = context.getSharedPreferences("Data", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = data.edit();
				// Stage runs store level, unchanged after a loss; endless runs store fr/6 only
				// when it beats the stored best, and the first mode also sets that boolean flag
				// when the new best crosses 5000 or 9000 from below.
				if(!endless1 && !endless2){
					editor.putInt("DataInt",level);
				}else if(endless1){
					if(score < fr/6){
						editor.putInt("DataScore",fr/6);
					    if((score<9000 && (fr/6)>=9000) || (score<5000 && (fr/6)>=5000)){editor.putBoolean("Datareview", true);}
					}
				}else{
					if(score2 < fr/6){
						editor.putInt("DataScore2",fr/6);
					}
				}
				editor.apply();
				// Returns to Main2Activity; a give-up has already launched it from the touch
				// handler and skips this save.
				Intent main2 = new Intent(context,Main2Activity.class);
				context.startActivity(main2);
				}
			}
		}
}
