/*
 * Shows a letter grid whose cells are a quarter of the screen width by an eleventh of its height.
 * A tap hands the chosen position back through set_location and then closes the screen.
 */
package teldaro.awqati.setting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;

public class Lerrers extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letters);
        GridView LettersGrid = findViewById(R.id.letters_Grid);
        LettersAdapter letAdapt = new LettersAdapter(this,
                AndroidHelper.Width / 4, AndroidHelper.Height / 11);
        LettersGrid.setAdapter(letAdapt);
        LettersGrid.setOnItemClickListener((parent, v, position, id) -> {
                    // The position is stored before performClick, so anything that listener reads
                    // from pos_letters sees the new choice.
                    set_location.pos_letters = position;
                    set_location.but.performClick();
                    finish();
                }

        );
    }

}
