package co.jp.melneto.league_of_carpenter;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * init() rewrites the enemy-set table from level and the endless flags, then resets every tama
 * slot's e entries.
 */
public class MyView extends SurfaceView implements SurfaceHolder.Callback {
	int level;
	/**
	 * The reset loop in init() walks exactly indices 0 to 49, so a new size here needs that bound
	 * changed too.
	 */
	Tama[] tama = new Tama[50];
	/**
	 * Array creation leaves all 100 slots null, and init() calls a method on every slot it
	 * touches. So each of those must hold an EnemySet before init() runs. The levels write at most
	 * indices 0 to 19, and the endless loops write 1 to 99.
	 */
	EnemySet[] enemyset = new EnemySet[100];
	/**
	 * When both flags are true, init() takes the endless1 path, because that flag is tested first.
	 */
	boolean endless1 = false;
	boolean endless2 = false;

	/**
	 * Entries are only overwritten, never cleared. A shorter level after a longer one leaves the
	 * higher entries from the earlier call in place. For example, level 1 after level 20 writes 0
	 * to 4 and keeps 5 to 19. With both flags false and a level outside 1 to 20, no entry is
	 * written at all.
	 */
	private void init(){
		// Only this branch reads level, so its value has no effect in either endless mode.
		if(endless1 == false && endless2 == false){
			//Set up the enemy sets for the current level
			if(level == 1){
				// Within each level the fifth argument never decreases from one entry to the next.
				// The entry count grows from 5 at level 1 to 20 at level 20.
				enemyset[0].enemysetset(1, 600, 2, 0, 600);
				enemyset[1].enemysetset(1, 300, 2, 0, 1200);
				enemyset[2].enemysetset(1, 150, 3, 0, 1800);
				// In every level, the entry before the last has 1 as its second argument. Its
				// fifth argument is one above the previous entry's, here 1800 then 1801.
				enemyset[3].enemysetset(3, 1, 3, 0, 1801);
				// Each level ends with an entry whose second and fifth arguments are 2000000 and
				// whose third is -1. That fifth argument is far above every other fifth argument
				// in the table.
				enemyset[4].enemysetset(1, 2000000, -1, 1, 2000000);
			}
			else if(level == 2){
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
			// Starts at 1, so enemyset[0] is not written in endless mode and keeps whatever value
			// it held before this call.
			for(int i = 1; i < 100; i++){
				// Integer division raises the first argument every two steps and the third every
				// two steps offset by one. i=1 gives (1, 200, 2, 0, 1000), i=2 gives (1, 200, 3,
				// 0, 2000), i=3 gives (2, 200, 3, 0, 3000) and i=99 gives (50, 200, 51, 0, 99000).
				enemyset[i].enemysetset((i + 1)/2, 200, i/2 + 2, 0, i*1000);
			}
		}
		else{
			// Reached only when endless2 is true and endless1 is false.
			for(int i = 1; i < 100; i++){
				// The fourth argument is -5 here instead of 0; the other four match the endless1
				// loop for the same i.
				enemyset[i].enemysetset((i + 1)/2, 200, i/2 + 2, -5, i*1000);
			}
		}
		//Reset every entry of each Tama's e array to -1
		for(int i = 0; i < 50; i++){
			// Every tama element must be non-null and its e array must have at least 10 entries,
			// or this throws. The reset runs in every mode, after the enemy sets are written.
			for(int j = 0; j < 10; j++){
				tama[i].e[j] = -1;
			}
		}
	}
}
