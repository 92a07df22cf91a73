package co.jp.melneto.league_of_carpenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MyView extends SurfaceView implements SurfaceHolder.Callback {

	Context context;
	int level;
	SharedPreferences data;
	boolean end,itijiteisi,bakuhakurikaesi;
	boolean oto,endless1,endless2;
	float density;
	float yaatari;
	int seni,kensetu;
	int score,score2;
	int height;
	int damagecount;
	int fr;
	Canvas canvas = new Canvas();
	Damage[] damage = new Damage[50];
	Tama[] tama = new Tama[50];
	Enemy[] enemy = new Enemy[100];
	boolean[] click = new boolean[20];
	private SoundPool bakuha;
	private int ibakuha;
	private void tamamove(){
		for(int i=0; i<50; i++){
			if(tama[i].exist == false){continue;}
			if(enemy[tama[i].enemy].flag == false){continue;}
			tama[i].kakudo = (float) Math.atan2(-tama[i].y + enemy[tama[i].enemy].y,-tama[i].x + enemy[tama[i].enemy].x);
			tama[i].x += tama[i].atkspeed*Math.cos(tama[i].kakudo);
			tama[i].y += tama[i].atkspeed*Math.sin(tama[i].kakudo);
			// Hit test on centre distance against half the summed sizes. The square root of a
			// square is just that sum, so it compares plain distance with the sum.
			if(Math.sqrt((tama[i].x -enemy[tama[i].enemy].x)*(tama[i].x -enemy[tama[i].enemy].x)+(tama[i].y -enemy[tama[i].enemy].y)*(tama[i].y -enemy[tama[i].enemy].y)) 
					<=Math.sqrt((enemy[tama[i].enemy]. atari/2+yaatari/2)*(enemy[tama[i].enemy]. atari/2+yaatari/2))){
				tama[i].exist = false;
				// syurui 9 always loses exactly 1 hp, whatever the bullet's atk.
				if(enemy[tama[i].enemy].syurui == 9){
					enemy[tama[i].enemy].hp -= 1;
					// The popup offset is scaled from 1080 in integer maths before density: height
					// 1080 gives 20, height 720 gives 13 (14400/1080).
					damage[damagecount].setDamage(enemy[tama[i].enemy].x - 20*height/1080*density, enemy[tama[i].enemy].y - 20*height/1080*density, 1, fr, false);
					damagecount++;
					// Damage popups are a ring of 50, so the oldest is overwritten once 50 are
					// alive.
					if(damagecount >= 50){damagecount = 0;}
				}else{
					enemy[tama[i].enemy].hp -= tama[i].atk;
					damage[damagecount].setDamage(enemy[tama[i].enemy].x - 20*height/1080*density, enemy[tama[i].enemy].y - 20*height/1080*density, (int)tama[i].atk, fr, false);
					damagecount++;
					if(damagecount >= 50){damagecount = 0;}
				}
				if(enemy[tama[i].enemy].hp <= 0){
					enemy[tama[i].enemy].flag = false;
					zonbi(enemy[tama[i].enemy]);
				}
				// yakedo keeps the lower of the two values, while kizetu and touketu keep the
				// higher.
				if(enemy[tama[i].enemy].yakedo > tama[i].yakedo){
					enemy[tama[i].enemy].yakedo = tama[i].yakedo;
				}
				if(enemy[tama[i].enemy].kizetu < tama[i].kizetu){
					enemy[tama[i].enemy].kizetu = tama[i].kizetu;
				}
				if(enemy[tama[i].enemy].touketu < tama[i].touketu){
					enemy[tama[i].enemy].touketu = tama[i].touketu;
				}
				enemy[tama[i].enemy].count = fr;
				// Seed the chain with the struck enemy and clear the rest, because dengeki reads
				// e[enemynum] as its starting point.
				if(tama[i].dengekihani != 0){
					tama[i].e[0] = tama[i].enemy;
					for(int j=1; j<10; j++){
						tama[i].e[j] = -1;
					}
					enemynum = 0;
					dengeki(i);
				}
				bunretu(tama[i].enemy);
				if(tama[i].bakuhahani > 0.0f){
					tama[i].bakuha(fr);
					if(oto){bakuha.play(ibakuha, 1.0f, 1.0f, 0, 0, 1.0f);}
					for(int j=0; j<100; j++){
						if(enemy[j].flag == false){continue;}
						if(Math.sqrt((tama[i].x -enemy[j].x)*(tama[i].x -enemy[j].x)+(tama[i].y -enemy[j].y)*(tama[i].y -enemy[j].y)) <=Math.sqrt((enemy[j].atari/2+tama[i].bakuhahani/2)*(enemy[j].atari/2+tama[i].bakuhahani/2))){
							if(enemy[j].syurui == 9){
								enemy[j].hp -= 1;
								// Blast victims get a popup only when sikai is set. Direct hits
								// always get one.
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
		// Bullets whose target has died explode here. Their blasts can kill the targets of other
		// bullets, so passes repeat until one hits no enemy.
		bakuhakurikaesi = true;
		while(bakuhakurikaesi){
			bakuhakurikaesi = tamamovehojo();
		}
		// Final sweep so any enemy left at hp <= 0 with flag still set is removed once.
		for(int i=0; i<100; i++){
			if(enemy[i].hp <= 0&&enemy[i].flag){
				enemy[i].flag = false;
				zonbi(enemy[i]);
			}
		}
	}
	/**
	 * Bullets whose target is gone are dropped. Only those with bakuhahani > 0 blast, and only
	 * blast hits make the caller run another pass.
	 */
	private boolean tamamovehojo(){
		boolean bakuha_byou = false;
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
						bakuha_byou =  true;
					}
				}
			}
		}
		return bakuha_byou;
	}
	int enemynum;
	int enemy1;
	// Chains lightning from the last hit enemy to the nearest enemy not yet hit, up to 10 enemies.
	private void dengeki(int i){
		enemy1 = -1;
		double dengekihani = tama[i].dengekihani;
		for(int j=0; j<100; j++){
			if(enemy[j].flag == false){continue;}
			boolean syoumetu = false;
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
			// Distance is measured from the last enemy in the chain, not from the bullet.
			double waru = Math.sqrt((enemy[tama[i].e[enemynum]].x -enemy[j].x)*(enemy[tama[i].e[enemynum]].x -enemy[j].x)+(enemy[tama[i].e[enemynum]].y -enemy[j].y)*(enemy[tama[i].e[enemynum]].y -enemy[j].y));
			// The range shrinks to each find, so the nearest enemy wins. On a tie the higher index
			// wins because of <=.
			if(waru <= dengekihani){
				enemy1 = j;
				dengekihani = waru;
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
			// At most 10 enemies are chained, e[0] to e[9], which also bounds the recursion depth.
			enemynum++;
			if(enemynum == 1){
				tama[i].dengekitime = fr;
			}
			if(enemynum < 10){
				tama[i].e[enemynum] = enemy1;
				dengeki(i);
			}
		}
	}
	private void dengekidraw(){
		for(int i=0; i<50; i++){
			// On the hit frame, positions are copied into x2/y2 so the bolt stays where the
			// enemies were. This relies on tamamove running before this in the same frame.
			if(tama[i].dengekitime == fr){
				for(int j=0; j<10; j++){
					if(tama[i].e[j] == -1){break;}
					enemy[tama[i].e[j]].x2 = enemy[tama[i].e[j]].x;
					enemy[tama[i].e[j]].y2 = enemy[tama[i].e[j]].y;
				}
			}else if(tama[i].dengekitime + 30 > fr){
				Paint paint = new Paint();
				paint.setStrokeWidth(5);
				paint.setARGB(255, 255, 255, 0);
				for(int k=0; k<9; k++){
					if(tama[i].e[k+1] == -1){break;}
					canvas.drawLine(enemy[tama[i].e[k]].x2/density, enemy[tama[i].e[k]].y2/density, enemy[tama[i].e[k+1]].x2/density, enemy[tama[i].e[k+1]].y2/density, paint);
				}
			}else if(tama[i].dengekitime + 30 == fr){
				for(int j=0; j<10; j++){
					tama[i].e[j] = -1;
				}
			}
		}
	}
	public void itijiteisi(){
		itijiteisi = true;
	}
	public void saikai(){
		itijiteisi = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	private class DrawThread extends Thread {

		@Override
		public void run() {
			// SurfaceHolderをMyViewから取得
			SurfaceHolder holder=getHolder();
			while (end == false) {

					if(canvas!=null) {
						if(level == 1){

							// Level 1 steps through five prompts, each held until its click flag
							// is set. Only the first step skips move() and kensetu().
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

					canvas = holder.lockCanvas();
					if(seni == 0){
						animation();
						mydraw();
						// While paused, only the pause screen is posted, and the game steps below
						// do not run.
						while(itijiteisi){
							syuryodraw();
							holder.unlockCanvasAndPost(canvas);
							canvas = holder.lockCanvas();
						}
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
					if(seni == 1){
						gameoverdraw();
					}
					if(seni == 2){
						gamecleardraw();
					}
					holder.unlockCanvasAndPost(canvas);
				}
	    			
				}
			
			// A clear raises the level, then falls through to the seni 1 path so the new level is
			// saved.
			if(seni == 2){
				
				level++;
				if(level==19 || level==21){
					data = context.getSharedPreferences("Data", Context.MODE_PRIVATE);
					SharedPreferences.Editor e2 = data.edit();
					e2.putBoolean("Datareview", true);
					e2.apply();
				}
				seni = 1;
			}
			if(seni == 1){
				data = context.getSharedPreferences("Data", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = data.edit();
				if(!endless1 && !endless2){
					editor.putInt("DataInt",level);
				}else if(endless1){
					// The endless score is fr/6, for example fr 54000 gives 9000. It is saved only
					// when it beats the stored best.
					if(score < fr/6){
						editor.putInt("DataScore",fr/6);
					    // Datareview is set only on the run that first crosses 5000 or 9000.
					    if((score<9000 && (fr/6)>=9000) || (score<5000 && (fr/6)>=5000)){editor.putBoolean("Datareview", true);}
					}
				}else{
					if(score2 < fr/6){
						editor.putInt("DataScore2",fr/6);
					}
				}
				editor.apply();
				Intent main2 = new Intent(context,Main2Activity.class);
				context.startActivity(main2);
				}
			}
		}

}
