/*
 * Shows one group of dream entries: it reads a list of titles and a matching list of texts from
 * two asset files chosen by the static char_id, fills a grid with the titles, and opens an overlay
 * (Relative) with the tapped entry's title, text and position. The overlay's arrows step through
 * the entries with wraparound, a share button sends the title and text as plain text, and the
 * close button or Back hides the overlay. Every view is sized and placed as a fraction of
 * AndroidHelper's Width and Height. All of these sizes are recomputed against a shorter height
 * once the banner ad loads. The shared state is pos plus the parallel names and data arrays, where
 * index i of one matches index i of the other.
 */
package teldaro.awqati.activitys2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import teldaro.awqati.R;
import teldaro.awqati.adapters2.Dream2_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class Dream2 extends AppCompatActivity {
    /**
     * Index of the entry shown in the overlay, starting at 0; the grid listener and both arrow
     * listeners read and change it.
     */
    private  int pos;
    /**
     * Titles parsed from the list asset. Being static, it keeps the last loaded group's titles
     * across instances; its length is the total shown in the position text and used for
     * wraparound.
     */
    public static String [] names = new String[0];
    /**
     * onCreate reads char_id to pick the asset files and name for the heading text, so both need
     * values before this activity is created.
     */
    public static int char_id;
    public static String name;
    /**
     * Overlay holding the entry details; onKeyDown checks its visibility to tell whether it is
     * open.
     */
    RelativeLayout Relative;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream2);


        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back_dream, (ImageView) findViewById(R.id.back1),
                AndroidHelper.options_back1, null);
        CustomTextView text_name=findViewById(R.id.text_name);
        // Heights and margins are integer fractions of the screen, e.g. Height 2000 makes the
        // heading 2000*50/1000 = 100 px tall with a 100 px top margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        params.setMargins(0,AndroidHelper.Height*5/100,0,0);
        text_name.setLayoutParams(params);
        text_name.setText(name);


        Relative =findViewById(R.id.Relative);
        // An empty listener still makes the overlay clickable, so taps on it are consumed instead
        // of reaching the grid beneath.
        Relative.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {


            }
        });

        final CustomTextView text_main=findViewById(R.id.text_main);
        // The size is 70% of the width by 27% of the height, centered, and it is applied to
        // Scroll1 rather than to text_main itself.
        RelativeLayout.LayoutParams params_text_main = new RelativeLayout.LayoutParams(AndroidHelper.Width*7/10,AndroidHelper.Height*27/100);
        params_text_main.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        findViewById(R.id.Scroll1).setLayoutParams(params_text_main);

        final CustomTextView text_tital=findViewById(R.id.text_tital);
         params = new RelativeLayout.LayoutParams(AndroidHelper.Width*42/100,AndroidHelper.Height*61/1000);
        params.setMargins(AndroidHelper.Width*29/100,AndroidHelper.Height*256/1000,0,0);
        text_tital.setLayoutParams(params);


        final CustomTextView text_number=findViewById(R.id.text_number);
       params = new RelativeLayout.LayoutParams(AndroidHelper.Width*36/100,AndroidHelper.Height*6/100);
        params.setMargins(AndroidHelper.Width*32/100, AndroidHelper.Height * 684/1000, 0, 0);
        text_number.setLayoutParams(params);

        GridView names_List=findViewById(R.id.names_List);
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(AndroidHelper.Width*85/1000, AndroidHelper.Height*119/1000, AndroidHelper.Width* 85/1000, AndroidHelper.Height*92/1000);
        names_List.setLayoutParams(params);
        names_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                try {


                    // pos is stored before anything is read, so the arrows step from the tapped
                    // entry. If data is shorter than names, data[pos] throws, the exception is
                    // swallowed and the overlay stays hidden while pos has already changed.
                    pos=position;
                    text_main.setText(data[pos]);
                    text_tital.setText(names[pos]);
                    // The position is 1-based and shown in Arabic-Indic digits, e.g. index 2 of 12
                    // entries gives "٣ / ١٢".
                    text_number.setText(conv((pos+1)+" / "+names.length));
                    Relative.setVisibility(View.VISIBLE);
                }catch (Exception e){}
            }
        });



        // right
        ImageView right=findViewById(R.id.right);
         params = new RelativeLayout.LayoutParams(AndroidHelper.Width*128/1000,AndroidHelper.Height*6/100);
        params.setMargins(AndroidHelper.Width*13/100, AndroidHelper.Height * 684/1000, 0, 0);
        right.setLayoutParams(params);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Steps backward with wraparound: with 5 entries, pos 0 becomes 4, and any
                    // other pos drops by one. With no entries pos becomes -1, and the array read
                    // throws, which is caught.
                    if(pos>0){pos=pos-1;}else{pos=names.length-1;}
                    text_main.setText(data[pos]);
                    text_tital.setText(names[pos]);
                    text_number.setText(conv((pos + 1) + " / " + names.length));
                    Relative.setVisibility(View.VISIBLE);
                }catch (Exception e){}

            }
        });
        // left
        ImageView left=findViewById(R.id.left);
         params = new RelativeLayout.LayoutParams(AndroidHelper.Width*128/1000,AndroidHelper.Height*6/100);
        params.setMargins(AndroidHelper.Width*74/100, AndroidHelper.Height * 684/1000, 0, 0);
        left.setLayoutParams(params);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Steps forward with wraparound: with 5 entries, pos 4 becomes 0.
                    if(pos<names.length-1){pos=pos+1;}else{pos=0;}
                    text_main.setText(data[pos]);
                    text_tital.setText(names[pos]);
                    text_number.setText(conv((pos+1)+" / "+names.length));
                    Relative.setVisibility(View.VISIBLE);}catch (Exception e){}

            }
        });

        final ImageView shaer=findViewById(R.id.share);
         params = new RelativeLayout.LayoutParams(AndroidHelper.Width*12/100,AndroidHelper.Height*62/1000);
        params.setMargins(AndroidHelper.Width*81/100, AndroidHelper.Height * 256/1000, 0, 0);
        shaer.setLayoutParams(params);

        shaer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try {
                    // Shares a fixed Arabic heading, then the title and the text, each on its own
                    // line. It reads them from the views, so it sends whichever entry was last
                    // displayed.
                    share("تفسير الأحلام للنابلسي "+"\n"+ text_tital.getText().toString() + "\n" + text_main.getText().toString());
                }catch (Exception e){}

            }
        });
        // close
        ImageView close=findViewById(R.id.close);
         params = new RelativeLayout.LayoutParams(AndroidHelper.Width*12/100,AndroidHelper.Height*62/1000);
        params.setMargins(AndroidHelper.Width*75/1000, AndroidHelper.Height*256/1000, 0, 0);
        close.setLayoutParams(params);
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Hides only the overlay; pos is kept, so the arrows resume from the same entry
                // next time.
                Relative.setVisibility(View.GONE);
            }
        });
        try {

            // Each CRLF-separated line of the asset becomes one entry, so line i of the list file
            // and line i of the data file must describe the same dream. On any failure names keeps
            // its earlier value and the grid gets no adapter.
            InputStream is = getResources().getAssets().open("dream/list/" + char_id);
            String text = convertStreamToString(is);
            names=text.split("\r\n");
            names_List.setAdapter(new Dream2_Adapter(Dream2.this));

        }catch (Exception e){}



        try {

            InputStream is = getResources().getAssets().open("dream/data/" + char_id);
            String text = convertStreamToString(is);
            data=text.split("\r\n");

        }catch (Exception e){}


        //ads

        final AdView adView = findViewById(R.id.adView1);
        // The request names one test device. The ad loads asynchronously, and the listener set
        // below handles the result.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("768868EE8DCD864F8FD7B0C99AB22646").build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                // This is the height left above a smart banner, e.g. Height 2000 with a 150 px
                // banner gives 1850, so the title becomes 1850*61/1000 = 112 px tall after integer
                // division. Each block below repeats an onCreate layout with HeightNew in place of
                // Height, so a change to one must be mirrored in the other.
                int HeightNew=AndroidHelper.Height-AdSize.SMART_BANNER.getHeightInPixels(Dream2.this);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,HeightNew *50/1000);
                params.setMargins(0,HeightNew *5/100,0,0);
                findViewById(R.id.text_name).setLayoutParams(params);

                params = new RelativeLayout.LayoutParams(AndroidHelper.Width*7/10,HeightNew*27/100);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                findViewById(R.id.Scroll1).setLayoutParams(params);

                 params = new RelativeLayout.LayoutParams(AndroidHelper.Width*42/100,HeightNew*61/1000);
                params.setMargins(AndroidHelper.Width*29/100, HeightNew * 256/1000, 0, 0);
                text_tital.setLayoutParams(params);

                 params = new RelativeLayout.LayoutParams(AndroidHelper.Width*36/100,HeightNew*6/100);
                params.setMargins(AndroidHelper.Width*32/100, HeightNew * 684/1000, 0, 0);
                text_number.setLayoutParams(params);

                 params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(AndroidHelper.Width*85/1000, HeightNew*119/1000, AndroidHelper.Width* 85/1000, HeightNew*92/1000);
                names_List.setLayoutParams(params);

                params = new RelativeLayout.LayoutParams(AndroidHelper.Width*128/1000,HeightNew*6/100);
                params.setMargins(AndroidHelper.Width*13/100, HeightNew * 684/1000, 0, 0);
                right.setLayoutParams(params);

                 params = new RelativeLayout.LayoutParams(AndroidHelper.Width*128/1000,HeightNew*6/100);
                params.setMargins(AndroidHelper.Width*74/100, HeightNew * 684/1000, 0, 0);
                left.setLayoutParams(params);

                 params = new RelativeLayout.LayoutParams(AndroidHelper.Width*12/100,HeightNew*62/1000);
                params.setMargins(AndroidHelper.Width*81/100, HeightNew * 256/1000, 0, 0);
                shaer.setLayoutParams(params);

                params = new RelativeLayout.LayoutParams(AndroidHelper.Width*12/100,HeightNew*62/1000);
                params.setMargins(AndroidHelper.Width*75/1000, HeightNew*256/1000, 0, 0);
                close.setLayoutParams(params);
            }

            @Override
            public void onAdClosed() {
            }
        });

    }
    /**
     * Reads the whole stream as UTF-8 in 2048-char chunks into a StringWriter and returns the
     * text. The stream is closed in finally even when reading throws, and the IOException is
     * passed to the caller.
     */
    public static String convertStreamToString(InputStream is)
            throws IOException {
        Writer writer = new StringWriter();

        char[] buffer = new char[2048];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            is.close();
        }
        return writer.toString();
    }   String [] data =new String[0];
    /**
     * Replaces each ASCII digit with its Arabic-Indic form and leaves other characters unchanged.
     * The order of the replacements doesn't matter, because no replacement produces an ASCII
     * digit. The parameter shadows the instance data array.
     */
    String conv(String data)
    {
        String x=data;
        x=x.replace("0","٠");
        x=x.replace("1","١");
        x=x.replace("2","٢");
        x=x.replace("3","٣");
        x=x.replace("4","٤");
        x=x.replace("5","٥");
        x=x.replace("6","٦");
        x=x.replace("7","٧");
        x=x.replace("8","٨");
        x=x.replace("9","٩");
        return x;
    }
    /**
     * Sends plain text with an empty subject through the system chooser, so the user picks the
     * receiving app.
     */
    public void share(String data) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, data);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open overlay without leaving the screen. Only when the overlay is
        // already hidden does Back finish the activity, and other keys return false without being
        // handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Relative.getVisibility() == View.VISIBLE) {
                Relative.setVisibility(View.GONE);
                return false;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Requests a garbage collection after teardown; the runtime is free to ignore it.
        Runtime.getRuntime().gc();
    }


}
