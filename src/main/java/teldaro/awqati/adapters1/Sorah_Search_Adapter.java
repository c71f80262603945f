/*
 * Supplies the rows for a list of search results. Both the row count and the row content come from
 * the static lists Quran_Search.data_Sora and data_Aya, paired by position, so those lists must be
 * filled and kept the same length before the list asks for rows. The constructor computes pixel
 * sizes from AndroidHelper.Width and loads a font once. getView then builds each row as a result
 * sentence beside its 1-based position, with conv turning ASCII digits into Arabic-Indic ones.
 */
package teldaro.awqati.adapters1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.activitys1.Quran_Search;
import teldaro.awqati.thing.AndroidHelper;

/**
 * Each row is a fresh horizontal LinearLayout; the view passed in for reuse is never read, so
 * nothing carries over from one row to the next.
 */
public class Sorah_Search_Adapter extends BaseAdapter {

    // Surah names indexed by surah number; index 0 is unused
    String[] sorahNames = {"", "\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
            "\u0627\u0644\u0628\u064e\u0642\u064e\u0631\u064e\u0629\u0650",
            "\u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e",
            "\u0627\u0644\u0646\u0651\u0650\u0633\u064e\u0627\u0621\u0650",
            "\u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650",
            "\u0627\u0644\u0623\u064e\u0646\u0639\u064e\u0627\u0645\u0650",
            "\u0627\u0644\u0623\u064e\u0639\u06e1\u0631\u064e\u0627\u0641\u0650",
            "\u0627\u0644\u0623\u064e\u0646\u0641\u064e\u0627\u0644\u0650",
            "\u0627\u0644\u062a\u0651\u064e\u0648\u06e1\u0628\u064e\u0629\u0650",
            "\u064a\u064f\u0648\u0646\u064f\u0633\u064e ", "\u0647\u064f\u0648\u062f\u064d",
            "\u064a\u064f\u0648\u0633\u064f\u0641\u064e", "\u0627\u0644\u0631\u0651\u064e\u0639\u06e1\u062f\u0650",
            "\u0625\u0650\u0628\u06e1\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e",
            "\u0627\u0644\u062d\u0650\u062c\u06e1\u0631\u0650",
            "\u0627\u0644\u0646\u0651\u064e\u062d\u06e1\u0644\u0650",
            "\u0627\u0644\u0625\u0650\u0633\u06e1\u0631\u064e\u0627\u0621\u0650",
            "\u0627\u0644\u0643\u064e\u0647\u06e1\u0641\u0650", "\u0645\u064e\u0631\u06e1\u064a\u064e\u0645\u064e",
            "\u0637\u0647", "\u0627\u0644\u0623\u064e\u0646\u0628\u064a\u064e\u0627\u0621\u0650",
            "\u0627\u0644\u062d\u064e\u062c\u0651\u0650 ",
            "\u0627\u0644\u0645\u064f\u0624\u06e1\u0645\u0650\u0646\u064f\u0648\u0646\u064e ",
            "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u0650 ",
            "\u0627\u0644\u0641\u064f\u0631\u06e1\u0642\u064e\u0627\u0646\u0650",
            "\u0627\u0644\u0634\u0651\u064f\u0639\u064e\u0631\u064e\u0627\u0621\u0650 ",
            "\u0627\u0644\u0646\u0651\u064e\u0645\u06e1\u0644\u0650 ",
            "\u0627\u0644\u0642\u064e\u0635\u064e\u0635\u0650",
            "\u0627\u0644\u0639\u064e\u0646\u0643\u064e\u0628\u064f\u0648\u062a\u0650",
            "\u0627\u0644\u0631\u0651\u064f\u0648\u0645\u0650",
            "\u0644\u064f\u0642\u06e1\u0645\u064e\u0627\u0646\u064e",
            "\u0627\u0644\u0633\u0651\u064e\u062c\u06e1\u062f\u064e\u0629\u0650 ",
            "\u0627\u0644\u0623\u064e\u062d\u06e1\u0632\u064e\u0627\u0628\u0650 ",
            "\u0633\u064e\u0628\u064e\u0625\u064d", "\u0641\u064e\u0627\u0637\u0650\u0631\u064d", "\u064a\u0633\u0653",
            "\u0627\u0644\u0635\u0651\u064e\u0627\u0641\u0651\u064e\u0627\u062a\u0650 ", "\u0635\u0653 ",
            "\u0627\u0644\u0632\u0651\u064f\u0645\u064e\u0631\u0650", "\u063a\u064e\u0627\u0641\u0650\u0631\u064d",
            "\u0641\u064f\u0635\u0651\u0650\u0644\u064e\u062a\u06e1",
            "\u0627\u0644\u0634\u0651\u064f\u0648\u0631\u064e\u0649\u0670",
            "\u0627\u0644\u0632\u0651\u064f\u062e\u06e1\u0631\u064f\u0641\u0650",
            "\u0627\u0644\u062f\u0651\u064f\u062e\u064e\u0627\u0646\u0650",
            "\u0627\u0644\u062c\u064e\u0627\u062b\u0650\u064a\u0629\u0650 ",
            "\u0627\u0644\u0623\u064e\u062d\u06e1\u0642\u064e\u0627\u0641\u0650",
            "\u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d ",
            "\u0627\u0644\u0641\u064e\u062a\u06e1\u062d\u0650",
            "\u0627\u0644\u062d\u064f\u062c\u064f\u0631\u064e\u0627\u062a\u0650", "\u0642\u0653",
            "\u0627\u0644\u0630\u0651\u064e\u0627\u0631\u0650\u064a\u064e\u0627\u062a\u0650",
            "\u0627\u0644\u0637\u0651\u064f\u0648\u0631\u0650",
            "\u0627\u0644\u0646\u0651\u064e\u062c\u06e1\u0645\u0650 ",
            "\u0627\u0644\u0642\u064e\u0645\u064e\u0631\u0650",
            "\u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646",
            "\u0627\u0644\u0648\u064e\u0627\u0642\u0650\u0639\u064e\u0629\u0650",
            "\u0627\u0644\u062d\u064e\u062f\u0650\u064a\u062f\u0650",
            "\u0627\u0644\u0645\u064f\u062c\u064e\u0627\u062f\u0644\u064e\u0629\u0650",
            "\u0627\u0644\u062d\u064e\u0634\u06e1\u0631\u0650",
            "\u0627\u0644\u0645\u064f\u0645\u06e1\u062a\u064e\u062d\u0646\u064e\u0629\u0650 ",
            "\u0627\u0644\u0635\u0651\u064e\u0641\u0651\u0650",
            "\u0627\u0644\u062c\u064f\u0645\u064f\u0639\u064e\u0629\u0650",
            "\u0627\u0644\u0645\u064f\u0646\u064e\u0627\u0641\u0650\u0642\u064f\u0648\u0646\u064e",
            "\u0627\u0644\u062a\u0651\u064e\u063a\u064e\u0627\u0628\u064f\u0646\u0650 ",
            "\u0627\u0644\u0637\u0651\u064e\u0644\u064e\u0627\u0642\u0650 ",
            "\u0627\u0644\u062a\u0651\u064e\u062d\u06e1\u0631\u0650\u064a\u0645\u0650",
            "\u0627\u0644\u0645\u064f\u0644\u06e1\u0643\u0650", "\u0627\u0644\u0642\u064e\u0644\u064e\u0645\u0650",
            "\u0627\u0644\u062d\u064e\u0627\u0642\u0651\u064e\u0629\u0650",
            "\u0627\u0644\u0645\u064e\u0639\u064e\u0627\u0631\u0650\u062c\u0650", "\u0646\u064f\u0648\u062d\u064d",
            "\u0627\u0644\u062c\u0650\u0646\u0651\u0650",
            "\u0627\u0644\u0645\u064f\u0632\u0651\u064e\u0645\u0651\u0650\u0644\u0650",
            "\u0627\u0644\u0645\u064f\u062f\u0651\u064e\u062b\u0651\u0650\u0631\u0650",
            "\u0627\u0644\u0642\u0650\u064a\u064e\u0627\u0645\u064e\u0629\u0650",
            "\u0627\u0644\u0625\u0650\u0646\u0633\u064e\u0627\u0646\u0650",
            "\u0627\u0644\u0645\u064f\u0631\u06e1\u0633\u064e\u0644\u064e\u0627\u062a\u0650",
            "\u0627\u0644\u0646\u0651\u064e\u0628\u064e\u0625\u0650",
            "\u0627\u0644\u0646\u0651\u064e\u0627\u0632\u0650\u0639\u064e\u0627\u062a\u0650",
            "\u0639\u064e\u0628\u064e\u0633\u064e ",
            "\u0627\u0644\u062a\u0651\u064e\u0643\u06e1\u0648\u0650\u064a\u0631\u0650",
            "\u0627\u0644\u0627\u0646\u0641\u0650\u0637\u064e\u0627\u0631\u0650",
            "\u0627\u0644\u0645\u064f\u0637\u064e\u0641\u0651\u0650\u0641\u0650\u064a\u0646\u064e",
            "\u0627\u0644\u0627\u0646\u0634\u0650\u0642\u064e\u0627\u0642\u0650",
            "\u0627\u0644\u0628\u064f\u0631\u064f\u0648\u062c\u0650",
            "\u0627\u0644\u0637\u0651\u064e\u0627\u0631\u0650\u0642\u0650",
            "\u0627\u0644\u0623\u064e\u0639\u06e1\u0644\u064e\u0649\u0670",
            "\u0627\u0644\u063a\u064e\u0627\u0634\u0650\u064a\u064e\u0629\u0650",
            "\u0627\u0644\u0641\u064e\u062c\u06e1\u0631\u0650", "\u0627\u0644\u0628\u064e\u0644\u064e\u062f\u0650",
            "\u0627\u0644\u0634\u0651\u064e\u0645\u06e1\u0633\u0650",
            "\u0627\u0644\u0644\u0651\u064e\u064a\u06e1\u0644\u0650",
            "\u0627\u0644\u0636\u0651\u064f\u062d\u064e\u0649\u0670",
            "\u0627\u0644\u0634\u0651\u064e\u0631\u06e1\u062d\u0650",
            "\u0627\u0644\u062a\u0651\u0650\u064a\u0646\u0650", "\u0627\u0644\u0639\u064e\u0644\u064e\u0642\u0650",
            "\u0627\u0644\u0642\u064e\u062f\u06e1\u0631\u0650",
            "\u0627\u0644\u0628\u064e\u064a\u0651\u0650\u0646\u064e\u0629\u0650",
            "\u0627\u0644\u0632\u0651\u064e\u0644\u06e1\u0632\u064e\u0644\u064e\u0629\u0650",
            "\u0627\u0644\u0639\u064e\u0627\u062f\u0650\u064a\u064e\u0627\u062a\u0650",
            "\u0627\u0644\u0642\u064e\u0627\u0631\u0650\u0639\u064e\u0629\u0650",
            "\u0627\u0644\u062a\u0651\u064e\u0643\u064e\u0627\u062b\u064f\u0631\u0650",
            "\u0627\u0644\u0639\u064e\u0635\u06e1\u0631\u0650",
            "\u0627\u0644\u0647\u064f\u0645\u064e\u0632\u064e\u0629\u0650",
            "\u0627\u0644\u0641\u0650\u064a\u0644\u0650", "\u0642\u064f\u0631\u064e\u064a\u06e1\u0634\u064d",
            "\u0627\u0644\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u0650",
            "\u0627\u0644\u0643\u064e\u0648\u062b\u064e\u0631\u0650",
            "\u0627\u0644\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e",
            "\u0627\u0644\u0646\u0651\u064e\u0635\u06e1\u0631\u0650",
            "\u0627\u0644\u0645\u064e\u0633\u064e\u062f\u0650",
            "\u0627\u0644\u0625\u0650\u062e\u06e1\u0644\u064e\u0627\u0635\u0650",
            "\u0627\u0644\u0641\u064e\u0644\u064e\u0642\u0650", "\u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650"};
    /**
     * Both values use integer division of AndroidHelper.Width. For a width of 1080, cellWidth is
     * 1080 / 14 = 77 and rowHeight is 1080 / 7 = 154, which makes each row twice as tall as
     * cellWidth.
     */
    int cellWidth, rowHeight;
/**
 * The context passed to the constructor is used for the font asset and for every view that getView
 * creates.
 */
private Context context;
    /**
     * Text size in raw pixels. It is taken from an int division before it becomes a float, so the
     * fraction is lost first: 1080 / 25 gives 43, not 43.2.
     */
    float T_size;
    /**
     * Loaded once and then shared by both TextViews in every row, so no row reads the asset again.
     */
    Typeface typeface;
    /**
     * The context must be non-null, because its assets are read right away to load the font.
     */
    public Sorah_Search_Adapter(  Context context) {
        this.context=context;
        cellWidth = (AndroidHelper.Width / 14);
        rowHeight = (AndroidHelper.Width / 7);

        T_size = AndroidHelper.Width / 25;
        // The font file comes from the app's assets folder. If the asset cannot be loaded,
        // creating the adapter fails, not drawing a row.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");


    }

    @Override
    public int getCount() {
            // The count follows data_Sora only. getView also reads data_Aya at the same index, so
            // data_Aya needs at least as many entries or a row will throw
            // IndexOutOfBoundsException.
            return Quran_Search.data_Sora.size();
    }

    @Override
    public Object getItem(int i) {
        // Every position yields the same empty string. Code that reads the selected result has to
        // go to Quran_Search.data_Sora and data_Aya with the position instead.
        return "";
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id. Ids stay unique only as long as the lists don't
        // change while the list is shown.
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The row gets one of two background colors below, picked by whether the position is even
        // or odd. It holds the result sentence first and the position number second.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView resultText = new TextView(context);
        // With width MATCH_PARENT and weight 1.0, the result text takes all the horizontal space
        // the number doesn't need. Its height is fixed at rowHeight pixels, and that fixed height
        // sets the height of the whole row.
        resultText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1.0f));
        // The surah number indexes sorahNames directly and must be 1..114. Index 0 yields an empty
        // name, and anything outside 0..114 throws ArrayIndexOutOfBoundsException. conv runs on the
        // whole sentence, but only the aya number holds ASCII digits. For example, 255 becomes the
        // Arabic-Indic form of 255.
        resultText.setText(conv("\u0633\u064f\u0648\u0631\u064e\u0629\u064f " + sorahNames[Quran_Search.data_Sora.get(i).intValue()]
                + " \u0627\u0644\u0622\u064a\u0629 \u0631\u0642\u0645 " + String.valueOf(Quran_Search.data_Aya.get(i))));
        // The sentence is centred both ways inside its fixed-height box.
        resultText.setGravity(Gravity.CENTER);
        // T_size is applied as raw pixels and is not scaled by the user's font setting.
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        resultText.setTypeface(typeface);
        // Both TextViews get the same text color, size and typeface, so the two columns look
        // alike.
        resultText.setTextColor(Color.parseColor("#2c1205"));
        // Alternate row background colors
        if (i % 2 == 0) {
            // Even positions (0, 2, 4, ...) get this color, so the first row shown always uses it.
            row.setBackgroundColor(Color.parseColor("#88dedede"));
        } else {
            // Odd positions get the other color, so neighbouring rows always differ.
            row.setBackgroundColor(Color.parseColor("#88ffffff"));
        }
        TextView numberText = new TextView(context);
        // The text appearance is applied before the color, size and typeface. The three calls that
        // follow replace what the appearance sets, so moving this line after them would undo those
        // settings.
        numberText.setTextAppearance(context, android.R.style.TextAppearance_Small_Inverse);
        numberText.setGravity(Gravity.CENTER);
        numberText.setTextColor(Color.parseColor("#2c1205"));
        // Java evaluates left to right, so i + 1 is added as ints before the spaces are appended.
        // Position 0 gives "1  ", and conv turns it into the Arabic-Indic one followed by two
        // spaces. Writing "  " + i + 1 would join the digits instead and give "01" for position 0.
        numberText.setText(conv(i + 1 + "  "));
        numberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        numberText.setTypeface(typeface);
        // The result text is added before the number, so in a left-to-right layout the number ends
        // up at the right edge of the row.
        row.addView(resultText);
        row.addView(numberText);
        return row;
    }

    // Replaces Western digits with Arabic-Indic digits
    String conv(String s) {
        // Each replace swaps one ASCII digit for its Arabic-Indic form. The replacement characters
        // are not ASCII digits, so a later replace can never match them again, and the order of
        // the calls does not matter. For example, "2  " becomes the Arabic-Indic two followed by
        // two spaces, and all other characters pass through unchanged. A null argument throws
        // NullPointerException on the first replace.
        return s.replace("0", "\u0660").replace("1", "\u0661").replace("2", "\u0662").replace("3", "\u0663")
                .replace("4", "\u0664").replace("5", "\u0665").replace("6", "\u0666").replace("7", "\u0667")
                .replace("8", "\u0668").replace("9", "\u0669");
    }
}
