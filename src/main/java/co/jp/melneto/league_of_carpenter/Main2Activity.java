/*
 * Runs the title menu. onCreate reads the saved level, two scores, sound flag, language and review
 * flag from the private "Data" preferences. It then labels each button in the chosen language and
 * reveals extra mode buttons as the level rises. The click handlers work from the loaded fields
 * and write flags back to the same preferences. They then start MainActivity, toggle sound or
 * language in place, open Main3Activity, or close the screen. Each handler that opens another
 * screen also finishes this one.
 */
package co.jp.melneto.league_of_carpenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Main2Activity extends AppCompatActivity{
    /**
     * dataInt is the level that gates the menu buttons; it defaults to 1 and both scores to 0 when
     * nothing has been saved yet.
     */
    int dataInt,dataScore,dataScore2;
    /**
     * Defaults to on when no value is saved; onclick2 flips it and saves it at once.
     */
    boolean dataoto;
    /**
     * Language code 0, 1 or 2; any other stored value falls through to the last else branch
     * wherever it is tested, the same as 2.
     */
    int japanese;
    boolean review;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads are initialized before the layout is inflated and before the banner below requests
        // its first ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        setContentView(R.layout.activity_main2);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Every key read here is written back by the click handlers under the same name in this
        // one "Data" file.
        SharedPreferences dataLoad = getSharedPreferences("Data", Context.MODE_PRIVATE);
        dataInt = dataLoad.getInt("DataInt",1);
        dataScore = dataLoad.getInt("DataScore",0);
        dataScore2 = dataLoad.getInt("DataScore2",0);
        dataoto = dataLoad.getBoolean("Dataoto",true);
        japanese = dataLoad.getInt("Datagengo",0);//0なら日本語、1なら英語、2なら中国語
        review = dataLoad.getBoolean("Datareview",false);

        // The dialog appears once for each time the flag is set, because the flag is cleared right
        // after showing it. The next onCreate skips it unless something sets the flag again.
        if (review) {
            CustomDialogFlagment dialog = new CustomDialogFlagment();
            dialog.show(getFragmentManager(),"sample");

            SharedPreferences.Editor editor = dataLoad.edit();
            editor.putBoolean("Datareview", false);
            editor.apply();
        }

        //これはボタン
        Button buttonbgm = findViewById(R.id.button37);


        // The label follows the language, while the text colour shows the sound state: yellow for
        // on, black for off. onclick2 keeps the colour in step when sound is toggled.
        if (japanese == 0) {
            buttonbgm.setText("音");
        } else if (japanese == 1) {
            buttonbgm.setText("SOUND");
        } else {
            buttonbgm.setText("声音");
        }
        if (dataoto) {
            buttonbgm.setTextColor(Color.YELLOW);
        } else {
            buttonbgm.setTextColor(Color.BLACK);
        }


        // The first extra mode button appears only above level 11, e.g. dataInt 12 shows it and 11
        // does not. onclick5 repeats the same check before starting a game.
        if (dataInt > 11) {
            Button buttonendless = findViewById(R.id.button2);
            if (japanese == 0) {
                buttonendless.setText("無限スライム");
            } else if (japanese == 1) {
                buttonendless.setText("Infinite slime");
            } else {
                buttonendless.setText("无限粘液");
            }
            buttonendless.setVisibility(View.VISIBLE);
        }

        // The second extra mode button unlocks above 18, the same threshold onclick7 checks.
        if (dataInt > 18) {
            Button buttonendless2 = findViewById(R.id.button3);
            if (japanese == 0) {
                buttonendless2.setText("スライム連合");
            } else if (japanese == 1) {
                buttonendless2.setText("Slime Association");
            } else {
                buttonendless2.setText("史莱姆协会");
            }
            buttonendless2.setVisibility(View.VISIBLE);
        }

        // Above level 20 the start button gets a different label and onclick no longer starts a
        // game. At 20 or below it reads as start.
        Button buttonstart = findViewById(R.id.button38);
        if (dataInt > 20) {
            if (japanese == 0) {
                buttonstart.setText("開拓中");
            } else if (japanese == 1) {
                buttonstart.setText("in development");
            } else {
                buttonstart.setText("先驱");
            }
        } else {
            if (japanese == 0) {
                buttonstart.setText("スタート");
            } else if (japanese == 1) {
                buttonstart.setText("start");
            } else {
                buttonstart.setText("启动");
            }
        }

        // The end button's label follows the language; onclick3 is its action.
        Button buttonshutdown = findViewById(R.id.button39);
        if (japanese == 0) {
            buttonshutdown.setText("終了");
        } else if (japanese == 1) {
            buttonshutdown.setText("end");
        } else {
            buttonshutdown.setText("结束");
        }

        // The database button's label follows the language; onclick4 opens that screen.
        Button buttondata = findViewById(R.id.button4);
        if (japanese == 0) {
            buttondata.setText("ﾃﾞｰﾀﾍﾞｰｽ");
        } else if (japanese == 1) {
            buttondata.setText("database");
        } else {
            buttondata.setText("数据库");
        }

        // The status line shows the level and both scores. For example, level 5 with scores 300
        // and 0 in English reads "LEVEL:5 SCORE:300 SCORE2:0".
        TextView textlevel = findViewById(R.id.textView);
        if (japanese == 0) {
            textlevel.setText("レベル:"+ String.valueOf(dataInt)+" スコア:"+ String.valueOf(dataScore)+" スコア2:"+ String.valueOf(dataScore2));
        } else if (japanese == 1) {
            textlevel.setText("LEVEL:"+ String.valueOf(dataInt)+" SCORE:"+ String.valueOf(dataScore)+" SCORE2:"+ String.valueOf(dataScore2));
        } else {
            textlevel.setText("水平:"+ String.valueOf(dataInt)+" 比分:"+ String.valueOf(dataScore)+" 比分2:"+ String.valueOf(dataScore2));
        }


        // The button names the language the next press picks, as onclick6 labels it. For example,
        // from Japanese (0) the first press moves it to 1 (English), matching the "English" label.
        Button buttongengo = findViewById(R.id.button);
        if (japanese == 0) {
            buttongengo.setText("English");
        } else if (japanese == 1) {
            buttongengo.setText("中国");
        } else {
            buttongengo.setText("日本語");
        }


    }

    //ボタンを押した時の結果

    public void onclick(View v) {
        // Starts normal mode by writing both endless flags as false and storing dataInt back under
        // DataInt. On a first run this also creates the key with its default of 1.
        SharedPreferences dataLoad = getSharedPreferences("Data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dataLoad.edit();
        editor.putInt("DataInt", dataInt);
        editor.putBoolean("Dataendless", false);
        editor.putBoolean("Dataendless2", false);
        editor.apply();//データをセーブ
        // The flags are saved even above level 20, where no game starts and the menu stays open.
        // apply() updates the in-memory preferences at once, so the next activity reads the new
        // values even before the disk write finishes.
        if (dataInt <= 20) {
            final Intent intent = new Intent(Main2Activity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public void onclick2(View v) {


        // Only the colour changes here; the text stays as set for the current language.
        Button buttonbgm = findViewById(R.id.button37);
        if (dataoto) {
            dataoto = false;
            buttonbgm.setTextColor(Color.BLACK);

        } else {
            dataoto = true;
            buttonbgm.setTextColor(Color.YELLOW);
        }

        // The new sound state is saved right away, so nothing has to be written when the screen
        // closes.
        SharedPreferences dataLoad = getSharedPreferences("Data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dataLoad.edit();
        editor.putBoolean("Dataoto", dataoto);
        editor.apply();//データをセーブ

    }

    /**
     * This menu finishes here, so Main3Activity's back handler must start a new Main2Activity,
     * whose onCreate reloads every saved value.
     */
    public void onclick4(View v) {//データベースを見る
        final Intent intent = new Intent(Main2Activity.this, Main3Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Sets Dataendless and clears Dataendless2, so at most one mode flag is true. Both are saved
     * even when the level is too low. The game starts only above level 11, the same threshold that
     * shows this button.
     */
    public void onclick5(View v) {//無限モードでゲーム開始
        SharedPreferences dataLoad = getSharedPreferences("Data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dataLoad.edit();
        editor.putBoolean("Dataendless", true);
        editor.putBoolean("Dataendless2", false);
        editor.apply();//データをセーブして、ゲームを開始する

        if (dataInt > 11) {
            final Intent intent = new Intent(Main2Activity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Mirrors onclick5 with the two flags swapped and the threshold raised to 18.
     */
    public void onclick7(View v) {//無限モードでゲーム開始
        SharedPreferences dataLoad = getSharedPreferences("Data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dataLoad.edit();
        editor.putBoolean("Dataendless", false);
        editor.putBoolean("Dataendless2", true);
        editor.apply();//データをセーブして、ゲームを開始する

        if (dataInt > 18) {
            final Intent intent = new Intent(Main2Activity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Closes the menu without saving, since each setting was already saved when it changed.
     */
    public void onclick3(View v) {

        finish();

    }

    /**
     * Cycles the language 0, 1, 2, then back to 0, with any other value restarting at 0. The new
     * code is saved, and then every label is rebuilt with the same branches as onCreate. Text
     * changes must therefore be made in both places to stay in step.
     */
    public void onclick6(View v) {//言語の切り替え
        Button buttongengo = findViewById(R.id.button);
        if (japanese == 0) {
            japanese = 1;
            buttongengo.setText("中国");
        } else if (japanese == 1) {
            japanese = 2;
            buttongengo.setText("日本語");
        } else {
            japanese = 0;
            buttongengo.setText("English");
        }

        SharedPreferences dataLoad = getSharedPreferences("Data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dataLoad.edit();
        editor.putInt("Datagengo", japanese);
        editor.apply();

        // The sound colour is reapplied along with the text, though dataoto has not changed.
        Button buttonbgm = findViewById(R.id.button37);


        if (japanese == 0) {
            buttonbgm.setText("音");
        } else if (japanese == 1) {
            buttonbgm.setText("SOUND");
        } else {
            buttonbgm.setText("声音");
        }
        if (dataoto) {
            buttonbgm.setTextColor(Color.YELLOW);
        } else {
            buttonbgm.setTextColor(Color.BLACK);
        }


        // These unlock checks only set text and visibility; they never hide a button, and dataInt
        // does not change while this screen is open.
        if (dataInt > 11) {
            Button buttonendless = findViewById(R.id.button2);
            if (japanese == 0) {
                buttonendless.setText("無限スライム");
            } else if (japanese == 1) {
                buttonendless.setText("Infinite slime");
            } else {
                buttonendless.setText("无限粘液");
            }
            buttonendless.setVisibility(View.VISIBLE);
        }

        if (dataInt > 18) {
            Button buttonendless2 = findViewById(R.id.button3);
            if (japanese == 0) {
                buttonendless2.setText("スライム連合");
            } else if (japanese == 1) {
                buttonendless2.setText("Slime Association");
            } else {
                buttonendless2.setText("史莱姆协会");
            }
            buttonendless2.setVisibility(View.VISIBLE);
        }

        Button buttonstart = findViewById(R.id.button38);
        if (dataInt > 20) {
            if (japanese == 0) {
                buttonstart.setText("開拓中");
            } else if (japanese == 1) {
                buttonstart.setText("in development");
            } else {
                buttonstart.setText("先驱");
            }
        } else {
            if (japanese == 0) {
                buttonstart.setText("スタート");
            } else if (japanese == 1) {
                buttonstart.setText("start");
            } else {
                buttonstart.setText("启动");
            }
        }

        Button buttonshutdown = findViewById(R.id.button39);
        if (japanese == 0) {
            buttonshutdown.setText("終了");
        } else if (japanese == 1) {
            buttonshutdown.setText("end");
        } else {
            buttonshutdown.setText("结束");
        }

        Button buttondata = findViewById(R.id.button4);
        if (japanese == 0) {
            buttondata.setText("ﾃﾞｰﾀﾍﾞｰｽ");
        } else if (japanese == 1) {
            buttondata.setText("database");
        } else {
            buttondata.setText("数据库");
        }

        TextView textlevel = findViewById(R.id.textView);
        if (japanese == 0) {
            textlevel.setText("レベル:"+ String.valueOf(dataInt)+" スコア:"+ String.valueOf(dataScore)+" スコア2:"+ String.valueOf(dataScore2));
        } else if (japanese == 1) {
            textlevel.setText("LEVEL:"+ String.valueOf(dataInt)+" SCORE:"+ String.valueOf(dataScore)+" SCORE2:"+ String.valueOf(dataScore2));
        } else {
            textlevel.setText("水平:"+ String.valueOf(dataInt)+" 比分:"+ String.valueOf(dataScore)+" 比分2:"+ String.valueOf(dataScore2));
        }


    }

}
