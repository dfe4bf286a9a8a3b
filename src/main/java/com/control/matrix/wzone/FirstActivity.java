/*
 * Entry screen that gates the app on privacy consent. A stored flag from an earlier acceptance
 * sends the user straight to TabActivity. Otherwise a privacy dialog is shown: accepting stores
 * the flag and continues, while declining just closes the screen. Both continuing paths also store
 * isFirst as false through the other preferences helper.
 */
package com.control.matrix.wzone;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.control.matrix.wzone.ks.PrivacyDialogFragment;
import com.control.matrix.wzone.ks.SpUtil;
import com.control.matrix.wzone.mvp.XActivity;
import com.control.matrix.wzone.utils.SPUtils;

public class FirstActivity extends XActivity {
    public static final String KEY_USER_AGREE_PRIVACY = "user_agree_privacy";


    @Override
    public void initData(Bundle savedInstanceState) {
        handlePermission();
    }

    private void handlePermission() {
        // Defaults to false, so the dialog appears until the user has accepted once.
        boolean readState = SpUtil.getBoolean(this, KEY_USER_AGREE_PRIVACY, false);
        if (readState) {
            TabActivity.launch(this);
            finish();
            SPUtils.setSP(FirstActivity.this, "isFirst", false);
            return;
        }
        PrivacyDialogFragment.showPrivacyDialog(this, new PrivacyDialogFragment.PrivacyReadStateListener() {
            @Override
            public void onNotAccept() {
                finish();
            }

            @Override
            public void onAccept() {
                SpUtil.setBoolean(FirstActivity.this, KEY_USER_AGREE_PRIVACY, true);
                TabActivity.launch(FirstActivity.this);
                finish();
                SPUtils.setSP(FirstActivity.this, "isFirst", false);
            }
        });
    }

    private void requestPermissionIfNeed() {
        // Requests phone-state, storage and location permissions together; requestPermission skips
        // the prompt when all are already held.
        requestPermission(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        );
    }

    /**
     * Below API 23 permissions are granted at install time, so it returns true; otherwise a single
     * denied permission makes it false.
     */
    private boolean isPermissionGranted(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    protected void requestPermission(String... permissions) {
        if (!isPermissionGranted(permissions)) {
            // Asks for the whole list again when any one is missing, with request code 800.
            ActivityCompat.requestPermissions(this, permissions, 800);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    public Object newP() {
        return null;
    }
}
