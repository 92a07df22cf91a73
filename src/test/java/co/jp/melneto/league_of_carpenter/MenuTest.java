package co.jp.melneto.league_of_carpenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void m1MenuShows() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE).edit()
                .putInt("DataInt", 12).putInt("DataScore", 345).putInt("Datagengo", 1).apply();
        Main2Activity menu = Robolectric.buildActivity(Main2Activity.class).setup().get();
        assertEquals("LEVEL:12 SCORE:345 SCORE2:0", ((TextView) menu.findViewById(R.id.textView)).getText().toString());
        assertEquals("start", ((Button) menu.findViewById(R.id.button38)).getText().toString());
    }
}
