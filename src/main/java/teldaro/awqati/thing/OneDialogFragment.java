/*
 * Shows a one-button dialog whose title and button label are read from static fields. Callers set
 * them with setDialogTitle and setbutoms and then show the fragment; onCreateView reads the
 * fields. A tap reports back to the host activity through OneDialogListener and closes the dialog.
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

public class OneDialogFragment extends DialogFragment {

    CustomButton btn1;
    CustomTextView text_name;

    /**
     * These fields are static, so every instance of this class shares them, and they must be set
     * before onCreateView reads them.
     */
    static String buttonText1;
    static String DialogBoxTitle;

    public interface OneDialogListener {
        void onFinishOneDialog(String DialogBoxTitle);
    }

    public void setDialogTitle(String title) {
        DialogBoxTitle = title;
    }

    public void setbutoms(String b1) {
        buttonText1 = b1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.one_dialogfragment, container);
        // The size scales with AndroidHelper.Width: for a width of 1080 the root is 1058 by 432
        // pixels.
        view.findViewById(R.id.root0).setLayoutParams(new RelativeLayout.LayoutParams(AndroidHelper.Width * 98 / 100, AndroidHelper.Width * 4 / 10));
        btn1 = view.findViewById(R.id.btn1);
        text_name = view.findViewById(R.id.text_name);

        btn1.setOnClickListener(btnListener);

        text_name.setText(DialogBoxTitle);
        btn1.setText(buttonText1);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 8 / 100, 2);
        buttonParams.setMargins(AndroidHelper.Width / 100, AndroidHelper.Width / 100, AndroidHelper.Width / 100, AndroidHelper.Width / 100);
        btn1.setLayoutParams(buttonParams);

        return view;
    }

    /**
     * The host activity must implement OneDialogListener, or the cast throws ClassCastException.
     * The callback receives the shared title, then the dialog is dismissed.
     */
    private View.OnClickListener btnListener = v -> {
        OneDialogListener activity = (OneDialogListener) getActivity();
        activity.onFinishOneDialog(DialogBoxTitle);
        dismiss();
    };
}
