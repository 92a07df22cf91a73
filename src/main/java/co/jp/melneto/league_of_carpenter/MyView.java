package co.jp.melneto.league_of_carpenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

public class MyView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * A Canvas made with no arguments has no backing bitmap until one is set.
	 */
	Canvas canvas = new Canvas();

	/**
	 * Each SoundPool goes with the int field of the same name plus a leading i; a sound ID
	 * returned by load only plays on the pool that loaded it.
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
	
	int b;
	boolean bakuhakurikaesi;
	int count;
	int damagecount;
	SharedPreferences data;
	boolean end;
	int enemy1;
	int enemy2;
	int enemy3;
	boolean enemykougo;
	int enemykougo2;
	int enemynum;
	int enemypoint;
	int enemytime;
	int enemytiming;
	int fl;
	int fr;
	boolean ina;
	boolean itijiteisi;
	boolean kyouka;
	boolean pflag;
	int tamacount;
	float test;
	float test2;
	int topic;
	boolean tort;
	int tou10;
	float y1;
	Bitmap[] enemyim = new Bitmap[100];
	Bitmap[] enemyatk = new Bitmap[8];
	Bitmap lock;
	Bitmap tatemonoslowb;
	/**
	 * Object arrays start with every slot null, so each element must be constructed before it is
	 * read.
	 */
	Position[] position = new Position[118];
	float[] x = new float[4];
	float[] y = new float[4];
	Tatemono[] tatemono = new Tatemono[15];//建物マス
	Totem[] totem = new Totem[2];//トーテム
	Bitmap[] kensetubutu =  new Bitmap[11];//建設された建物
	Bitmap[] totemb = new Bitmap[3];
	Bitmap[] ya = new Bitmap[5];
	Player player = new Player();
	int[] tatemononum=new int[15];
	int[] kyoukanum =new int[15];
	Random random = new Random();
	Damage[] damage=new Damage[50];
	Tama[] tama = new Tama[50];
	Enemy[] enemy = new Enemy[100];
	EnemySet[] enemyset = new EnemySet[100];
	int[] esize=new int[13];
	Bitmap[] joutaiijou = new Bitmap[3];
	Bitmap[] joutaiijouenemy = new Bitmap[18];
	boolean[] click = new boolean[20];
	Random ran = new Random();
	Context context;
	Thread thread;
	int a;
	float tatemonosize;
	float totemsize;
	float tatemonolock,tatemonoina,totemina;
	int yasize;
	float yaatari;
	int totemnum;
	int  kensetu;
	int kensetutyunum;
	int level;
	boolean oto;
	/**
	 * This differs from Math.PI by about 3.6e-9.
	 */
	final public static double PI = 3.14159265;
	boolean endless1,endless2;
	int score,score2;
	int japanese;
	float x1;
	int seni;
	int width;
	int height;
	float density;

	boolean setumei;

}
