/*
 * Plain holder pairing an int y with an int num.
 */
package co.jp.melneto.league_of_carpenter;

public class Position {
    int y,num;
}
