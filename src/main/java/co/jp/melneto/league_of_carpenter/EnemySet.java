/*
 * Stores one spawn entry; enemysetset overwrites all five fields, taking syurui before timing in
 * its parameters.
 */
package co.jp.melneto.league_of_carpenter;

public class EnemySet {
    int level,enemytime,enemynum,timing,syurui;

    public void enemysetset(int level, int enemytime, int enemynum, int syurui,int timing) {
        this.level = level;
        this.enemytime = enemytime;
        this.enemynum = enemynum;
        this.timing = timing;
        this.syurui = syurui;
    }
}
