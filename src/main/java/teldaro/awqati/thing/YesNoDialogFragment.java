/*
 * Shows a two-button yes/no dialog whose title and labels come from static fields. Callers set
 * those fields with setDialogTitle and setbutoms before showing the fragment; onCreateView sizes
 * the views from AndroidHelper.Width and fills them in. A tap on either button tells the host
 * activity, through YesNoDialogListener, whether the yes button was chosen, then dismisses the
 * dialog.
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

public class YesNoDialogFragment extends DialogFragment {
    CustomButton btnYes, btnNo;
    CustomTextView text_name;
    /**
     * These fields are static and shared by all instances. buttonText1 labels btnYes and
     * buttonText2 labels btnNo.
     */
    static String buttonText1, buttonText2;
    static String DialogBoxTitle;

    public interface YesNoDialogListener {
        void onFinishYesNoDialog(boolean isOK, String DialogBoxTitle);
    }

    public void setDialogTitle(String title) {
        DialogBoxTitle = title;
    }

    public void setbutoms(String b1, String b2) {
        buttonText1 = b1;
        buttonText2 = b2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The no-title feature must be requested before the dialog's content exists, so it has to
        // stay ahead of the inflate.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.yes_no_dialogfragment, container);

        view.findViewById(R.id.root0).setLayoutParams(new RelativeLayout.LayoutParams(AndroidHelper.Width * 98 / 100, AndroidHelper.Width * 4 / 10));

        btnYes = view.findViewById(R.id.btnYes);
        btnNo = view.findViewById(R.id.btnNo);
        text_name = view.findViewById(R.id.text_name);

        btnYes.setOnClickListener(btnListener);
        btnNo.setOnClickListener(btnListener);

        // Both buttons get weight 1 and share this one params object. For a width of 1080 they are
        // 86 px tall with 10 px margins.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 8 / 100, 1);
        buttonParams.setMargins(AndroidHelper.Width / 100, AndroidHelper.Width / 100, AndroidHelper.Width / 100, AndroidHelper.Width / 100);

        btnYes.setLayoutParams(buttonParams);
        btnNo.setLayoutParams(buttonParams);

        text_name.setText(DialogBoxTitle);
        btnYes.setText(buttonText1);
        btnNo.setText(buttonText2);

        return view;
    }

    /**
     * isOK is true only when the tapped view is btnYes; every other tap reports false. The host
     * activity must implement YesNoDialogListener, or the cast fails.
     */
    private View.OnClickListener btnListener = v -> {
        YesNoDialogListener activity = (YesNoDialogListener) getActivity();
        activity.onFinishYesNoDialog(v.getId() == R.id.btnYes, DialogBoxTitle);
        dismiss();
    };
}
