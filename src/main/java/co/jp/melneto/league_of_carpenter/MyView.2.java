package co.jp.melneto.league_of_carpenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

/**
 * Game surface view. The constructor reads saved progress and settings, scales every size from a
 * 1920x1080 reference layout to the real screen, cuts the sprite sheets into frames and loads the
 * sound effects. Surface lifecycle events come back to this object through the
 * SurfaceHolder.Callback methods.
 */
public class MyView extends SurfaceView implements SurfaceHolder.Callback {
    //変数
    //まずメンバ変数
    Thread thread;   //新しく作るスレッド
    int a;

    Context context;

    /**
     * Walking frames for the enemy types. Type t uses slots 4t to 4t+3 and is sized by esize[t].
     * The 13 types fill slots 0 to 51, and the remaining slots stay null.
     */
    Bitmap[] enemyim = new Bitmap[100];
    /**
     * Attack frames. Slots 0-3 are sized with esize[8] and slots 4-7 with esize[1], so each set is
     * drawn at the same size as the matching walking frames in enemyim.
     */
    Bitmap[] enemyatk = new Bitmap[8];
    Position[] position = new Position[118];
    float[] x = new float[4];
    float[] y = new float[4];

    Tatemono[] tatemono = new Tatemono[15];
    Totem[] totem = new Totem[2];
    /**
     * Building frames. Index k is column k of the building sheet.
     */
    Bitmap[] kensetubutu = new Bitmap[11];
    /**
     * Totem frames. Index k is column k of the totem sheet.
     */
    Bitmap[] totemb = new Bitmap[3];
    /**
     * After the constructor these float sizes hold pixels times density, not plain pixels.
     */
    float tatemonosize;
    float totemsize;
    float tatemonolock;
    float tatemonoina;
    float totemina;
    /**
     * Arrow frames, each square with yasize on a side.
     */
    Bitmap[] ya = new Bitmap[5];
    /**
     * Plain pixels, with no density factor, unlike the float sizes above.
     */
    int yasize;
    float yaatari;

    Player player = new Player();
    int totemnum;
    Damage[] damage = new Damage[50];
    Tama[] tama = new Tama[50];
    Enemy[] enemy = new Enemy[100];
    EnemySet[] enemyset = new EnemySet[100];
    /**
     * Reference sizes for a 1080-pixel-high screen. The constructor rescales them in place to the
     * real height, so they must only be read after that step.
     */
    int[] esize = new int[13]; //敵の大きさ
    int kensetu;   //現在選択している建設物
    int kensetutyunum; //建設中番号

    /**
     * Status-effect frames, kept at the sheet's own resolution.
     */
    Bitmap[] joutaiijou = new Bitmap[3];
    /**
     * Status frame f at six fixed sizes, stored in slots 6f to 6f+5.
     */
    Bitmap[] joutaiijouenemy = new Bitmap[18];

    int level;
    boolean oto;
    boolean endless1;
    boolean endless2;

    int score;
    int score2;
    int japanese;

    int width;
    int height;
    float density;

    Bitmap lock;

    Bitmap tatemonoslowb;

    boolean setumei;

    /**
     * Each effect has its own pool, and each pool is limited to one stream.
     */
    private SoundPool gunoto;
    private SoundPool bakuha;
    private SoundPool yaoto;
    private SoundPool bakuha2;
    private SoundPool kentikuoto;

    /**
     * Sound ids returned by load(). An id belongs to the pool of the matching name and cannot be
     * used with another pool.
     */
    private int igunoto;
    private int ibakuha;
    private int iyaoto;
    private int ibakuha2;
    private int ikentikuoto;




    //以下メソッド
    //コンストラクタ
    public MyView(Context context) {
        // Order matters in this constructor. Screen size and density must be known before the
        // scale step. The scale step must run before any bitmap is sized, because the resize calls
        // read the scaled fields.
        super(context);
        int i;
        this.context = context;
        Display display = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();  //画面サイズ
        this.thread = null;  //スレッドを空にしておく
        a = 100;
        tatemonosize = 70; //%
        totemsize = 40; //%
        tatemonolock=160; //%
        tatemonoina=240;
        totemina=100;
        yasize = 40;
        yaatari = 20; //%
        // When a key is missing, as on first run, the default given here is used: 0 stages
        // cleared, sound off, both endless options off, scores 0, language 0.
        SharedPreferences data = this.context.getSharedPreferences("Data", Context.MODE_PRIVATE);

        level = data.getInt("DataInt", 0); //クリアしたステージ数
        oto = data.getBoolean("Dataoto", false); //音設定
        endless1 = data.getBoolean("Dataendless", false); //エンドレスモード設定
        endless2 = data.getBoolean("Dataendless2", false); //エンドレスモード、ボスなし設定
        score = data.getInt("DataScore", 0); //スコア
        score2 = data.getInt("DataScore2", 0); //スコア
        japanese = data.getInt("Datagengo", 0); //言語設定
        totemnum=0;
        // -1 means no building is selected.
        kensetu=-1;
        kensetutyunum=0;

        Point point = new Point();
        display.getSize(point);
        width = point.x;
        height = point.y;
        // Ratio of physical pixels to dp, for example 2.0 on a 320 dpi screen. Every float size
        // below is multiplied by it.
        density  = this.getResources().getDisplayMetrics().density; //画像サイズを適正なものに
        // Buildings receive the raw height and density rather than the scaled sizes below, so they
        // can be created before the scale step.
        for(i=0;i<15;i++) {
            tatemono[i] = new Tatemono(height, density);
        }
        for(i=0;i<2;i++) {
            totem[i] = new Totem();
        }
    
        
        // Enemy sizes in pixels on a 1080-high screen, one per enemy type. Index t matches sprite
        // group 4t..4t+3 in enemyim and the 4:5 frames cut below.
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

        // Positions are authored for 1920x1080. x scales with width and everything else with
        // height. The start point is the screen centre times density: width 1920 with density 2
        // gives x = 960*2 = 1920. The integer division happens before the density multiply, so odd
        // widths round down: 1081*960/1920 = 540.
        player.x = width*960/1920*density;
        player.y = height*540/1080*density;
        // player.size is scaled by height only, with no density factor, because it is passed
        // directly as the bitmap size for the player frames below.
        player.size = player.size*height/1080;
        player.sikai = player.sikai*height/1080*density;
        player.atari = player.atari*height/1080*density;
        player.kensetu = player.kensetu*height/1080*density;
        // Truncated to int after scaling. For example, a value of 100 on a 1080-high screen with
        // density 1.5 becomes 150.
        player.attackhani = (int)(player.attackhani*height/1080*density);
        // These floats end up as pixels times density. For example, tatemonosize 70 on a 1080-high
        // screen with density 2 becomes 140. Bitmap sizing below divides by density again to get
        // back to pixels.
        tatemonosize = tatemonosize*height/1080*density;
        totemsize = totemsize*height/1080*density;
        tatemonoina = tatemonoina*height/1080*density;
        totemina = totemina*height/1080*density;
        tatemonolock=tatemonolock*height/1080*density;

        player.speed =player.speed*height/1080*density;

        // Integer math truncates: on a 720-high screen 50*720/1080 = 33 (from 33.33). There is no
        // density factor, so these are plain pixel sizes used directly for enemy bitmaps.
        for(i=0;i<13;i++){
            esize[i] = esize[i]*height/1080;
        }
        // Truncated like esize, so 40 on a 720-high screen gives 26. yaatari, by contrast, is a
        // float and carries the density factor.
        yasize = yasize*height/1080;
        yaatari = yaatari*height/1080*density;

        // Every enemy slot gets its object now, so all 100 indices of enemy and enemyset are
        // non-null after construction. Enemies are given density and height directly.
        for(i=0;i<100;i++) {
            enemy[i] = new Enemy(density, height);
        }


        for(i=0;i<100;i++) {
            enemyset[i] = new EnemySet();
        }

        // Shots and damage entries are a fixed pool of 50 objects each, all created here.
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
        // Sprite sheets hold their frames side by side in equal columns. The whole sheet is
        // decoded into the last slot and the earlier slots are cut from it. Only after that is the
        // last slot replaced with its own last column. Cutting the last slot first would make the
        // other cuts read from a single frame. Column k starts at width*k/4 with integer division,
        // so a 400-wide sheet gives x = 0, 100, 200, 300, each 100 wide. Each frame is then scaled
        // to size wide by size + size/4 tall, a 4:5 ratio, so size 60 gives 60x75.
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
        // The building-animation frames use the same four-column cut and the same player size, so
        // both animations line up.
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
        // Every enemy type follows this pattern. The sheet goes in slot 4t+3, is cut into four
        // columns, and each frame is scaled to esize[t] by esize[t] + esize[t]/4. For example, 50
        // gives 50x62 because 50/4 truncates to 12.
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

        // These attack frames come from their own sheet but use esize[8], so they match walking
        // frames 32-35 of the same type.
        enemyatk[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.suraimu9a);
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

        // Slots 4-7 cut the same sheet as enemyim 4-7 at the same size, so they hold the same
        // images as those walking frames.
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
        // Eleven columns, where column k starts at width*k/11. A 1100-wide sheet gives 100-wide
        // columns. tatemonosize holds pixels times density, so it is divided by density here. With
        // tatemonosize 140 and density 2 the frame is 70x87, since (140+35)/2 = 87.5 is cast down.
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
        // Three columns, with the same density division as the building frames.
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
        // Five columns, each frame square. yasize is already in plain pixels, so there is no
        // density division.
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
        // The key icon scales with height only: 30 px at 1080 high, 20 px at 720 high.
        lock = Bitmap.createScaledBitmap(lock, height*30/1080, height*30/1080, true);

        //状態異常読み込み
        joutaiijou[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.joutai);
        // Status frames are cut but not resized here. Slot 2 is replaced last, for the same reason
        // as the other sheets.
        joutaiijou[0] = Bitmap.createBitmap(joutaiijou[2], joutaiijou[2].getWidth() * 0 / 3, 0,
                joutaiijou[2].getWidth() * 1/ 3, joutaiijou[2].getHeight(), null, true); //読み込み
        joutaiijou[1] = Bitmap.createBitmap(joutaiijou[2], joutaiijou[2].getWidth() * 1 / 3, 0,
                joutaiijou[2].getWidth() * 1 / 3, joutaiijou[2].getHeight(), null, true); //読み込み
        joutaiijou[2] = Bitmap.createBitmap(joutaiijou[2], joutaiijou[2].getWidth() * 2 / 3, 0,
                joutaiijou[2].getWidth() * 1 / 3, joutaiijou[2].getHeight(), null, true); //読み込み
        // The slowed-building overlay uses status frame 1 at the building frame size, so it covers
        // a kensetubutu frame exactly.
        tatemonoslowb = Bitmap.createScaledBitmap(joutaiijou[1], (int)(tatemonosize/density), (int)((tatemonosize+tatemonosize/4)/density), true);

        // Six fixed pixel sizes per status frame, each in the size by size + size/4 ratio (50 ->
        // 62, 70 -> 87). Unlike esize, these are not rescaled by screen height.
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

        // The explanation flag is set only when exactly one stage has been cleared. In every other
        // case it keeps its default of false.
        if(level==1){
            setumei=true;
        }

        //サウンド読み込み
        if (Build.VERSION.SDK_INT < 21) {
            // 21未満
            gunoto = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            bakuha = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            yaoto = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            bakuha2 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            kentikuoto = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        } else {
            // 21以上
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            // From API 21 the attributes are passed through the builder, while older versions take
            // a stream type in the constructor. In both branches each effect has its own pool
            // capped at one stream. At most one instance of an effect sounds at a time, while
            // different effects can still play together.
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
        // load() returns at once and decodes in the background. The ids are valid immediately, but
        // calling play() before loading finishes gives no sound.
        igunoto = gunoto.load(context, R.raw.gun1, 0);
        ibakuha = bakuha.load(context, R.raw.small_explosion1, 0);
        iyaoto = yaoto.load(context, R.raw.ya1, 0);
        ibakuha2 = bakuha2.load(context, R.raw.cannon1, 0);
        ikentikuoto = kentikuoto.load(context, R.raw.putting2, 0);


        // Registered last, so the surface callbacks only ever see a fully built view with all
        // bitmaps and sounds in place.
        getHolder().addCallback(this);     //サーフェイスのコールバックを登録する
    }
}
