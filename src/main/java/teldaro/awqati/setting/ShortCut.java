/*
 * Lets the user pick an entry from a list and puts a launcher shortcut to it on the home screen.
 * onCreate sizes the title and list from the screen dimensions in AndroidHelper and forwards each
 * tapped row position to createShortcut. The same position is used as the index into a label array
 * and an icon array, and is passed to MainActivity as the "id_go" extra. createShortcut uses the
 * pinned-shortcut API when the device supports it and otherwise falls back to addShortcut, which
 * sends the older install-shortcut broadcast.
 */
package teldaro.awqati.setting;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import teldaro.awqati.MainActivity;
import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;

public class ShortCut extends AppCompatActivity {
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.shotcut);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1,(ImageView)this.findViewById(R.id.back1),AndroidHelper.options_back1,null);
        // The title height is 5% of the screen height: with Height = 1920, 1920 * 50 / 1000 =
        // 96 px. Multiplying before dividing keeps integer truncation to the last step.
        final RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        // The top margin is 5% of the screen height, so with Height = 1920 the title starts 96 px
        // from the top. The rows are then laid out from that point.
        titleParams.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
        this.findViewById(R.id.text_name).setLayoutParams(titleParams);
        final ListView listView = this.findViewById(R.id.shotcut_List);
        final RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The list fills its parent but is inset by 9.3% of the width on each side and by 12.3%
        // and 9.7% of the height at the top and bottom. For a 1080 x 1920 screen this gives
        // margins of 100 px at the sides, 236 px at the top and 186 px at the bottom, since
        // integer division truncates 100.44, 236.16 and 186.24.
        listParams.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 123 / 1000, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 97 / 1000);
        listView.setLayoutParams(listParams);
        // The row position goes straight to createShortcut and is used there as an array index.
        // The adapter's row order must therefore match the order of the label and icon arrays, and
        // a position of 45 or more would throw ArrayIndexOutOfBoundsException.
        listView.setOnItemClickListener((parent, itemView, position, id) -> createShortcut(position));
        listView.setAdapter(new shortcut_Adapter(this));
    }

    // Legacy launcher broadcast for devices without pinned shortcut support
    private void addShortcut(final int n) {
        // The labels are listed in the same order as in createShortcut, and each array has 45
        // entries, so n must be between 0 and 44. Any change to one copy must be made to both, or
        // the broadcast shortcut and the pinned shortcut will show different labels.
        final String[] names = { "\u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645", "\u062a\u0644\u0627\u0648\u0629 \u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645", "\u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645", "\u062a\u0631\u062c\u0645\u0629 \u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645", "\u0627\u0644\u0628\u062d\u062b \u0641\u064a \u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645", "\u0627\u0644\u0623\u062d\u0627\u062f\u064a\u062b \u0627\u0644\u0646\u0628\u0648\u064a\u0629", "\u0623\u062f\u0639\u064a\u0629 \u0648\u0623\u0630\u0643\u0627\u0631", "\u0627\u062a\u062c\u0627\u0647 \u0627\u0644\u0642\u0628\u0644\u0629", "\u0627\u0644\u0645\u0633\u0628\u062d\u0629", "\u0623\u0633\u0645\u0627\u0621 \u0627\u0644\u0644\u0647 \u0627\u0644\u062d\u0633\u0646\u0649", "\u062d\u0627\u0633\u0628\u0629 \u0627\u0644\u0632\u0643\u0627\u0629", "\u0642\u0635\u0635 \u0627\u0644\u0623\u0646\u0628\u0627\u0621", "\u062d\u062f\u062b \u0641\u064a \u0645\u062b\u0644 \u0647\u0630\u0627 \u0627\u0644\u064a\u0648\u0645", "\u0645\u0648\u0633\u0648\u0639\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u062a", "\u0648\u0635\u0641\u0627\u062a \u0623\u0643\u0644\u0627\u062a", "\u0627\u0644\u0642\u0627\u0645\u0648\u0633", "\u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u0623\u062d\u0644\u0627\u0645", "\u0645\u0639\u0627\u0646\u064a \u0627\u0644\u0623\u0633\u0645\u0627\u0621", "\u0635\u0648\u0631 \u0648\u0628\u0637\u0627\u0642\u0627\u062a", "\u0645\u0633\u062c\u0627\u062a \u0648\u0631\u0633\u0627\u0626\u0644", "\u0635\u062d\u0641 \u0648\u0645\u062c\u0644\u0627\u062a", "\u0623\u0645\u062b\u0627\u0644 \u0634\u0639\u0628\u064a\u0629", "\u0647\u0644 \u062a\u0639\u0644\u0645 \u061f", "\u062d\u0643\u0645 \u0648\u0623\u0642\u0648\u0627\u0644", "\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0637\u0628\u064a\u0629", "\u0625\u0633\u0639\u0627\u0641\u0627\u062a \u0623\u0648\u0644\u064a\u0629", "\u0627\u0644\u0644\u064a\u0627\u0642\u0629 \u0627\u0644\u0628\u062f\u0646\u064a\u0629", "\u062d\u0627\u0633\u0628\u0629 \u0627\u0644\u062f\u0648\u0631\u0629 \u0627\u0644\u0634\u0647\u0631\u064a\u0629", "\u062d\u0633\u0627\u0628 \u0643\u062a\u0644\u0629 \u0627\u0644\u062c\u0633\u0645", "\u0627\u0644\u0633\u0639\u0631\u0627\u062a \u0627\u0644\u0623\u0648\u0644\u064a\u0629", "\u0645\u0648\u0633\u0648\u0639\u0629 \u0627\u0644\u0623\u0639\u0634\u0627\u0628", "\u0641\u064a\u062f\u064a\u0648\u0647\u0627\u062a \u0637\u0628\u064a\u0629", "\u0637\u0631\u0641\u0629 \u0627\u0644\u064a\u0648\u0645", "\u0643\u0631\u0629 \u0642\u062f\u0645", "\u0625\u0643\u0633 - \u0623\u0648", "\u0633\u0648\u062f\u0648\u0643\u0648", "4 \u0643\u0644\u0645\u0627\u062a", "\u062a\u0631\u0643\u064a\u0628 \u0627\u0644\u0635\u0648\u0631", "\u062d\u0627\u0644\u0629 \u0627\u0644\u0637\u0642\u0633", "\u0627\u0644\u0645\u0646\u0627\u0633\u0628\u0627\u062a \u0648\u0627\u0644\u0623\u0639\u064a\u0627\u062f", "\u0627\u0644\u062a\u0648\u0642\u064a\u062a \u062d\u0648\u0644 \u0627\u0644\u0639\u0627\u0644\u0645", "\u0623\u062d\u0633\u0628 \u0639\u0645\u0631\u0643", "\u0623\u0637\u0648\u0627\u0631 \u0627\u0644\u0642\u0645\u0631", "\u0641\u064a\u062f\u064a\u0648\u0647\u0627\u062a \u0637\u0628\u062e", "\u0641\u064a\u062f\u064a\u0648\u0647\u0627\u062a \u0625\u0633\u0644\u0627\u0645\u064a\u0629" };
        // The shortcut opens MainActivity with ACTION_MAIN and carries the index as a decimal
        // string. For example, n = 12 is sent as "12" in "id_go".
        final Intent intent = new Intent(this.getApplicationContext(), MainActivity.class);
        intent.putExtra("id_go", n + "");
        intent.setAction(Intent.ACTION_MAIN);
        final Intent addIntent = new Intent();
        // The launch intent is nested inside the broadcast as EXTRA_SHORTCUT_INTENT. The launcher
        // stores that nested intent and fires it when the icon is tapped, which is why the outer
        // intent names no component.
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, names[n]);
        addIntent.putExtra("id_go", n + "");
        // The icon is taken by index from an inline array that must match createShortcut's icons
        // array entry for entry. The resource numbering is not sequential: after butt34 come
        // butt44 to butt47, then butt35 to butt39, then butt42 and butt43. So n = 34 picks butt44
        // and n = 38 picks butt35.
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this.getApplicationContext(), new int[] { R.drawable.butt1, R.drawable.butt2, R.drawable.butt3, R.drawable.butt4, R.drawable.butt5, R.drawable.butt6, R.drawable.butt7, R.drawable.butt8, R.drawable.butt9, R.drawable.butt10, R.drawable.butt11, R.drawable.butt12, R.drawable.butt13, R.drawable.butt14, R.drawable.butt15, R.drawable.butt16, R.drawable.butt17, R.drawable.butt18, R.drawable.butt19, R.drawable.butt20, R.drawable.butt21, R.drawable.butt22, R.drawable.butt23, R.drawable.butt24, R.drawable.butt25, R.drawable.butt26, R.drawable.butt27, R.drawable.butt28, R.drawable.butt29, R.drawable.butt30, R.drawable.butt31, R.drawable.butt32, R.drawable.butt33, R.drawable.butt34, R.drawable.butt44, R.drawable.butt45, R.drawable.butt46, R.drawable.butt47, R.drawable.butt35, R.drawable.butt36, R.drawable.butt37, R.drawable.butt38, R.drawable.butt39, R.drawable.butt42, R.drawable.butt43 }[n]));
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        // Setting "duplicate" to false asks launchers that honour this extra not to add a second
        // icon with the same name.
        addIntent.putExtra("duplicate", false);
        this.getApplicationContext().sendBroadcast(addIntent);
        // The toast appears as soon as the broadcast is sent. The broadcast returns no result, so
        // the message is shown whether or not a launcher actually added the icon.
        Toast.makeText(this.getApplicationContext(), "تم انشاء اختصار لـ" + names[n], Toast.LENGTH_LONG).show();
    }

    private void createShortcut(final int n) {
        final String[] names = { "\u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645", "\u062a\u0644\u0627\u0648\u0629 \u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645", "\u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645", "\u062a\u0631\u062c\u0645\u0629 \u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645", "\u0627\u0644\u0628\u062d\u062b \u0641\u064a \u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645", "\u0627\u0644\u0623\u062d\u0627\u062f\u064a\u062b \u0627\u0644\u0646\u0628\u0648\u064a\u0629", "\u0623\u062f\u0639\u064a\u0629 \u0648\u0623\u0630\u0643\u0627\u0631", "\u0627\u062a\u062c\u0627\u0647 \u0627\u0644\u0642\u0628\u0644\u0629", "\u0627\u0644\u0645\u0633\u0628\u062d\u0629", "\u0623\u0633\u0645\u0627\u0621 \u0627\u0644\u0644\u0647 \u0627\u0644\u062d\u0633\u0646\u0649", "\u062d\u0627\u0633\u0628\u0629 \u0627\u0644\u0632\u0643\u0627\u0629", "\u0642\u0635\u0635 \u0627\u0644\u0623\u0646\u0628\u064a\u0627\u0621", "\u062d\u062f\u062b \u0641\u064a \u0645\u062b\u0644 \u0647\u0630\u0627 \u0627\u0644\u064a\u0648\u0645", "\u0645\u0648\u0633\u0648\u0639\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u062a", "\u0648\u0635\u0641\u0627\u062a \u0623\u0643\u0644\u0627\u062a", "\u0627\u0644\u0642\u0627\u0645\u0648\u0633", "\u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u0623\u062d\u0644\u0627\u0645", "\u0645\u0639\u0627\u0646\u064a \u0627\u0644\u0623\u0633\u0645\u0627\u0621", "\u0635\u0648\u0631 \u0648\u0628\u0637\u0627\u0642\u0627\u062a", "\u0645\u0633\u062c\u0627\u062a \u0648\u0631\u0633\u0627\u0626\u0644", "\u0635\u062d\u0641 \u0648\u0645\u062c\u0644\u0627\u062a", "\u0623\u0645\u062b\u0627\u0644 \u0634\u0639\u0628\u064a\u0629", "\u0647\u0644 \u062a\u0639\u0644\u0645 \u061f", "\u062d\u0643\u0645 \u0648\u0623\u0642\u0648\u0627\u0644", "\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0637\u0628\u064a\u0629", "\u0625\u0633\u0639\u0627\u0641\u0627\u062a \u0623\u0648\u0644\u064a\u0629", "\u0627\u0644\u0644\u064a\u0627\u0642\u0629 \u0627\u0644\u0628\u062f\u0646\u064a\u0629", "\u062d\u0627\u0633\u0628\u0629 \u0627\u0644\u062f\u0648\u0631\u0629 \u0627\u0644\u0634\u0647\u0631\u064a\u0629", "\u062d\u0633\u0627\u0628 \u0643\u062a\u0644\u0629 \u0627\u0644\u062c\u0633\u0645", "\u0627\u0644\u0633\u0639\u0631\u0627\u062a \u0627\u0644\u0623\u0648\u0644\u064a\u0629", "\u0645\u0648\u0633\u0648\u0639\u0629 \u0627\u0644\u0623\u0639\u0634\u0627\u0628", "\u0641\u064a\u062f\u064a\u0648\u0647\u0627\u062a \u0637\u0628\u064a\u0629", "\u0637\u0631\u0641\u0629 \u0627\u0644\u064a\u0648\u0645", "\u0643\u0631\u0629 \u0642\u062f\u0645", "\u0625\u0643\u0633 - \u0623\u0648", "\u0633\u0648\u062f\u0648\u0643\u0648", "4 \u0643\u0644\u0645\u0627\u062a", "\u062a\u0631\u0643\u064a\u0628 \u0627\u0644\u0635\u0648\u0631", "\u062d\u0627\u0644\u0629 \u0627\u0644\u0637\u0642\u0633", "\u0627\u0644\u0645\u0646\u0627\u0633\u0628\u0627\u062a \u0648\u0627\u0644\u0623\u0639\u064a\u0627\u062f", "\u0627\u0644\u062a\u0648\u0642\u064a\u062a \u062d\u0648\u0644 \u0627\u0644\u0639\u0627\u0644\u0645", "\u0623\u062d\u0633\u0628 \u0639\u0645\u0631\u0643", "\u0623\u0637\u0648\u0627\u0631 \u0627\u0644\u0642\u0645\u0631", "\u0641\u064a\u062f\u064a\u0648\u0647\u0627\u062a \u0637\u0628\u062e", "\u0641\u064a\u062f\u064a\u0648\u0647\u0627\u062a \u0625\u0633\u0644\u0627\u0645\u064a\u0629" };
        // The icons array has the same non-sequential order as the one in addShortcut. Index n
        // must refer to the same entry in names, icons and the adapter.
        final int[] icons = { R.drawable.butt1, R.drawable.butt2, R.drawable.butt3, R.drawable.butt4, R.drawable.butt5, R.drawable.butt6, R.drawable.butt7, R.drawable.butt8, R.drawable.butt9, R.drawable.butt10, R.drawable.butt11, R.drawable.butt12, R.drawable.butt13, R.drawable.butt14, R.drawable.butt15, R.drawable.butt16, R.drawable.butt17, R.drawable.butt18, R.drawable.butt19, R.drawable.butt20, R.drawable.butt21, R.drawable.butt22, R.drawable.butt23, R.drawable.butt24, R.drawable.butt25, R.drawable.butt26, R.drawable.butt27, R.drawable.butt28, R.drawable.butt29, R.drawable.butt30, R.drawable.butt31, R.drawable.butt32, R.drawable.butt33, R.drawable.butt34, R.drawable.butt44, R.drawable.butt45, R.drawable.butt46, R.drawable.butt47, R.drawable.butt35, R.drawable.butt36, R.drawable.butt37, R.drawable.butt38, R.drawable.butt39, R.drawable.butt42, R.drawable.butt43 };
        ShortcutManager shortcutManager;
        // ShortcutManager exists only from API 25 (N_MR1), so on older versions the manager stays
        // null. Pinning is only attempted from API 26, so on API 25 the manager is fetched but
        // never used, and control goes to the broadcast path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager = this.getSystemService(ShortcutManager.class);
        }
        else {
            shortcutManager = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above with a null manager, neither branch runs, so no shortcut is
            // created and no toast is shown.
            if (shortcutManager != null) {
                if (shortcutManager.isRequestPinShortcutSupported()) {
                    // The shortcut id is "3333" followed by the index, for example "33337" for n =
                    // 7, so each list entry has its own id. The launch intent is built the same
                    // way as in addShortcut, so both paths open MainActivity with the same "id_go"
                    // value. The callback is null, so this code never learns whether the user
                    // accepted the system pin prompt.
                    shortcutManager.requestPinShortcut(new ShortcutInfo.Builder(this, "3333" + n).setShortLabel(names[n]).setIcon(Icon.createWithResource(this, icons[n])).setIntent(new Intent(this.getApplicationContext(), MainActivity.class).setAction(Intent.ACTION_MAIN).putExtra("id_go", n + "")).build(), null);
                    // The toast appears as soon as the pin request is sent, before the user
                    // answers the pin prompt.
                    Toast.makeText(this.getApplicationContext(), "تم انشاء اختصار لـ" + names[n], Toast.LENGTH_LONG).show();
                }
                else {
                    // If the launcher reports that it cannot pin shortcuts, the code falls back to
                    // the install-shortcut broadcast even on newer API levels.
                    this.addShortcut(n);
                }
            }
        }
        else {
            // Below API 26 the install-shortcut broadcast is the only mechanism used.
            this.addShortcut(n);
        }
    }
}
