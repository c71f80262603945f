/*
 * Lists the chapters of the chosen collection, read as lines from asset hadeth/<num>/data, and
 * opens Hadeth3 for a tapped chapter. The caller sets name and num as static fields before this
 * screen starts. babs is public static and is filled before Hadeth_Babs_Adapter is constructed,
 * and the click handler reads from it. The list gets an adapter only if reading the asset
 * succeeds; otherwise the exception is swallowed and the list stays empty.
 */
package teldaro.awqati.activitys1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import teldaro.awqati.R;
import teldaro.awqati.adapters1.Hadeth_Babs_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class Hadeth2 extends AppCompatActivity {
    /**
     * Empty defaults: without a caller, the title is blank and babs has no lines.
     */
    public static String name="",babs[]={};
    /**
     * Stays 0 until a caller sets it, and then the load looks for hadeth/0/data.
     */
    public static int num;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hadeth2);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        CustomTextView text_name = findViewById(R.id.text_name);
        RelativeLayout.LayoutParams Param_text_name = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        Param_text_name.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
        text_name.setLayoutParams(Param_text_name);
        text_name.setText(name);
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////

        ListView hadeth_List = findViewById(R.id.hadeth_List);
        RelativeLayout.LayoutParams Param_hadeth_List = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        Param_hadeth_List.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 123 / 1000, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 97 / 1000);
        hadeth_List.setLayoutParams(Param_hadeth_List);
        ////////////////////////////////////////////////////////////////////////////////////////////////
        hadeth_List.setOnItemClickListener((parent, view, position, id) -> {
            // The same hand-off one level down: Hadeth3's statics get the chapter line and its
            // 1-based number before it starts.
            Hadeth3.name = babs[position];
            Hadeth3.num = position + 1;
            startActivity(new Intent(Hadeth2.this, Hadeth3.class));
        });
        try {
            // Lines are split on \n, and split drops trailing empty strings, so a final newline
            // adds no row. babs is assigned before the adapter is built.
            babs = convertStreamToString(getResources().getAssets().open("hadeth/" + num + "/data")).split("\n");
            hadeth_List.setAdapter(new Hadeth_Babs_Adapter(this));
        }
        catch (Exception ignored)
        {

        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public static String convertStreamToString(InputStream is) throws IOException{

        Writer writer = new StringWriter();

        // Copies through a 2048-char buffer as UTF-8 until read returns -1. The stream is closed
        // in finally even if decoding fails.
        char[] buffer = new char[2048];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            is.close();
        }
        return writer.toString();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back just closes the screen, returning to the collection list.
            finish();
        }

        return false;
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Only a hint to the VM to collect after the screen is destroyed.
        Runtime.getRuntime().gc();
    }


}
