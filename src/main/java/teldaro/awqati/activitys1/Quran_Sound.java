/*
 * Shows a list of the 114 surahs and plays a surah's recitation from a file in the app's storage,
 * downloading the file first when it is missing. A tap on a row first releases any playing player.
 * It then either clears the highlight, because the row was already playing, or it sets sora and
 * plays the stored file. If there is no stored file, it starts get_sound behind a loading overlay.
 * get_sound resolves the file address through HttpClass and copies the file to disk. Its
 * onPostExecute marks the surah as stored and plays it, or it retries. The fields sora, current,
 * stored and player are shared by these steps, and show() rebuilds the list after each change so
 * the ticks and the highlight stay in sync.
 */
package teldaro.awqati.activitys1;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters1.Quran_Sound_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.HttpClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Lists the 114 surahs for listening. A tap fetches that surah's recitation into the app's files
 * unless it is already there (the tick), then plays it as the current one (the highlight); a tap
 * on the current one stops it.
 */
public class Quran_Sound extends AppCompatActivity {
    private InterstitialAd interstitial;
    private ListView sora_List;
    private LinearLayout loading;
    private MediaPlayer player;
    /**
     * Slot i is true when file(i) is on disk. It is filled at startup from the file system and set
     * after each successful download, and the adapter gets it to draw the ticks.
     */
    boolean[] stored = new boolean[114];
    /**
     * current is the position playing, -1 for none; sora is the position being fetched or played.
     */
    int current = -1, sora, cout_request = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quran_sound);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        // The interstitial starts loading here so it has a chance to be ready when Back is
        // pressed.
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        loading = findViewById(R.id.loading);
        ///////////////////////////////////////////////////////////////////////////////////////////////
        RelativeLayout.LayoutParams Param_text_name=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        // Heights are fractions of the screen. With Height 2000, the title is 100 px tall (line
        // above) and sits 100 px from the top.
        Param_text_name.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(Param_text_name);
        ////////////////////////////////////////////////////////////////////////////////////////////////
        sora_List = findViewById(R.id.sora_List);
        RelativeLayout.LayoutParams Param_sora_List=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // With Width 1080, each side margin is 1080*93/1000 = 100 px after integer division. With
        // Height 2000, the top margin is 246 px and the bottom margin is 194 px.
        Param_sora_List.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*123/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        sora_List.setLayoutParams(Param_sora_List);
        ////////////////////////////////////////////////////////////////////////////////////////////////
        for (int i = 0; i < stored.length; i++)
            stored[i] = file(i).exists();
        // Stopping first means any tap ends the current playback before the toggle or the new
        // surah starts.
        sora_List.setOnItemClickListener((parent, view, position, id) -> {
            stop();
            // Tapping the playing row only stops it. stop() leaves current alone, so it is reset
            // here and the highlight is redrawn.
            if (position == current) {
                current = -1;
                show();
            } else {
                // sora must be set before play() or get_sound runs, because both read the field
                // rather than taking a position argument.
                sora = position;
                if (stored[position]) {
                    play();
                } else {
                    loading.setVisibility(View.VISIBLE);
                    // The overlay stays up until onPostExecute hides it on success or after the
                    // last retry.
                    new get_sound().execute();
                }
            }
        });
        // The first draw has current at -1, so no row is highlighted.
        show();
    }

    // The recitation of the surah at this position, in the app's own files.
    File file(int position) {
        // Position 0 maps to "sora1" and 113 to "sora114". The startup check, the download and
        // playback all use this same name.
        return new File(getFilesDir(), "sora" + (position + 1));
    }

    // The adapter takes the current position and the ticks in its constructor, so it is rebuilt.
    void show() {
        // Replacing the adapter would reset the list to the top, so the scroll state is saved here
        // and restored after the new adapter is set.
        Parcelable state = sora_List.onSaveInstanceState();// save position of listview
        sora_List.setAdapter(new Quran_Sound_Adapter(current, stored, AndroidHelper.Width / 22, this));
        sora_List.onRestoreInstanceState(state);// restore position of listview
    }

    void play() {
        try {
            // A new player is made for each play. stop() has already released the previous one.
            player = new MediaPlayer();
            player.setDataSource(file(sora).getPath());
            // prepare() is synchronous, which works here because the source is always a local
            // file.
            player.prepare();
            player.start();
            // current changes only after start() succeeds. On any exception the toast is shown and
            // current keeps its old value.
            current = sora;
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
        }
        // show() runs after success or failure, so the highlight always reflects current.
        show();
    }

    void stop() {
        if (player != null) {
            // release() frees the native player. Setting the field to null makes a second stop()
            // do nothing.
            player.release();
            player = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The ad is shown only if it has finished loading. The activity finishes either way.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releasing here keeps the audio from playing on after the activity is destroyed.
        stop();
        Runtime.getRuntime().gc();
    }

    // Asks the server for the address of the surah's recitation, then saves that file.
    class get_sound extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... args0) {
            String url = "";
            try {
                // The server's reply to this request is used as the file's address. The id is
                // 1-based, so position 0 sends id=1.
                url = HttpClass.data("http://app-server.example/api/quran/get_sound.php?id=" + (sora + 1));
                // Try-with-resources closes both streams. The loop copies 8 KB chunks until read()
                // returns -1.
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file(sora))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1)
                        out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // On any failure url is reset to empty, and onPostExecute reads an empty url as
                // failure.
                url = "";
            }
            return url;
        }

        @Override
        protected void onPostExecute(String url) {
            // A non-empty url means the copy finished without an exception.
            if (url.length() > 0) {
                loading.setVisibility(View.GONE);
                cout_request = 0;
                // The surah is marked as stored so the next tap plays it without fetching, and
                // show() inside play() draws its tick.
                stored[sora] = true;
                play();
            } else if (cout_request < 10) {
                cout_request++;
                new get_sound().execute();
            } else {
                loading.setVisibility(View.GONE);
                cout_request = 0;
                Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
            }
        }
    }
}
