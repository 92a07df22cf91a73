/*
 * Shows the database screen: a banner ad, then one of three database images chosen by the language
 * code saved in the "Data" preferences. Codes 0 and 1 pick their own images, and any other value
 * picks the third. The back handler returns to the menu.
 */
package co.jp.melneto.league_of_carpenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Main3Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        AdView adView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        SharedPreferences dataLoad = getSharedPreferences("Data", Context.MODE_PRIVATE);
        int japanese = dataLoad.getInt("Datagengo",0);
        // Only the image changes with language; no text is set on this screen.
        if (japanese == 0) {
            ((ImageView)findViewById(R.id.imageView)).setImageResource(R.drawable.database2);
        } else if (japanese == 1) {
            ((ImageView)findViewById(R.id.imageView)).setImageResource(R.drawable.database);
        } else {
            ((ImageView)findViewById(R.id.imageView)).setImageResource(R.drawable.database3);
        }
    }

    /**
     * Main2Activity finished itself when it opened this screen, so a new one is started here
     * instead of just finishing.
     */
    public void onclick4(View v) {
        final Intent intent = new Intent(Main3Activity.this, Main2Activity.class);
        startActivity(intent);
        finish();
    }
}
