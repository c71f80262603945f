/*
 * Shows a dialog with a title and three buttons, with all texts taken from static fields. Callers
 * set the fields through setDialogTitle and setbutoms before showing it, and onCreateView applies
 * them. Any of the three buttons reports its position, together with the title, to the host
 * activity through ThreeDialogListener and then closes the dialog.
 */
package teldaro.awqati.thing;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldaro.awqati.R;

public class ThreeDialogFragment extends DialogFragment {

    CustomButton btn1, btn2, btn3;
    CustomTextView text_name;

    /**
     * These fields are static, so every instance shares them; a second dialog configured before
     * the first is built would overwrite its texts.
     */
    static String buttonText1, buttonText2, buttonText3;
    static String DialogBoxTitle;

    public interface ThreeDialogListener {
        void onFinishThreeDialog(int x, String DialogBoxTitle);
    }

    public void setDialogTitle(String title) {
        DialogBoxTitle = title;
    }

    public void setbutoms(String b1, String b2, String b3) {
        buttonText1 = b1;
        buttonText2 = b2;
        buttonText3 = b3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it is the first step here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.three_dialogfragment, container);
        view.findViewById(R.id.root0).setLayoutParams(new RelativeLayout.LayoutParams(AndroidHelper.Width * 98 / 100, AndroidHelper.Width * 4 / 10));
        btn1 = view.findViewById(R.id.btn1);
        btn2 = view.findViewById(R.id.btn2);
        btn3 = view.findViewById(R.id.btn3);
        text_name = view.findViewById(R.id.text_name);

        btn1.setOnClickListener(btnListener);
        btn2.setOnClickListener(btnListener);
        btn3.setOnClickListener(btnListener);

        text_name.setText(DialogBoxTitle);
        btn1.setText(buttonText1);
        btn2.setText(buttonText2);
        btn3.setText(buttonText3);

        // For a width of 1080, each button is 86 px tall with 10 px margins. This one params
        // object is shared by all three buttons, so changing it later changes all of them.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 8 / 100, 1);
        buttonParams.setMargins(AndroidHelper.Width / 100, AndroidHelper.Width / 100, AndroidHelper.Width / 100, AndroidHelper.Width / 100);
        btn1.setLayoutParams(buttonParams);
        btn2.setLayoutParams(buttonParams);
        btn3.setLayoutParams(buttonParams);

        return view;
    }

    /**
     * The host activity must implement ThreeDialogListener, or the cast throws ClassCastException.
     * btn1 maps to 1 and btn2 to 2; any other view id, meaning btn3, maps to 3.
     */
    private View.OnClickListener btnListener = v -> {
        ThreeDialogListener activity = (ThreeDialogListener) getActivity();
        activity.onFinishThreeDialog(v.getId() == R.id.btn1 ? 1 :
                (v.getId() == R.id.btn2 ? 2 : 3), DialogBoxTitle);
        dismiss();
    };
}
