/*
 * Hosts the game as a single MyView that fills the window.
 */
package co.jp.melneto.league_of_carpenter;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity{
    private MyView myview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myview = new MyView(this);

        setContentView(myview);
    }
    @Override
    public void onBackPressed() {
        myview.end = true;
        finish();
    }
    @Override
    public void onPause()
    {
        super.onPause();
        myview.end = true;
        finish();
    }

};
