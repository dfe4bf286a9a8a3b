/*
 * Shows a consent dialog that cannot be cancelled and reports the user's choice to a listener
 * passed to showPrivacyDialog. The listener lives only in a field, so a dialog that the system
 * rebuilds arrives without one and closes itself in onCreate. Each button dismisses the dialog
 * first and then calls its listener method, so the callback runs with the dialog already closing.
 */
package com.control.matrix.wzone.ks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.control.matrix.wzone.R;

/**
 * The privacy terms with Agree and Disagree; only those two buttons close it.
 */
public class PrivacyDialogFragment extends DialogFragment {

    public interface PrivacyReadStateListener {
        void onAccept();

        void onNotAccept();
    }

    private PrivacyReadStateListener listener;

    public static void showPrivacyDialog(FragmentActivity activity, PrivacyReadStateListener listener) {
        PrivacyDialogFragment dialog = new PrivacyDialogFragment();
        dialog.listener = listener;
        // Back presses and touches outside do nothing, so one of the two buttons must be chosen.
        dialog.setCancelable(false);
        // The tag "privacy" is the one the tests use to find this dialog.
        dialog.show(activity.getSupportFragmentManager(), "privacy");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after recreation without its listener: the recreated screen shows a new one.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_privacy, container, false);
        view.findViewById(R.id.privacy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onAccept();
            }
        });
        view.findViewById(R.id.privacy_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onNotAccept();
            }
        });
        return view;
    }
}
