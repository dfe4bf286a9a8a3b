/*
 * Binds two switches to stored booleans under the keys given to bind and writes back each change
 * as soon as it is made.
 */
package com.control.matrix.wzone.ui.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.control.matrix.wzone.R;
import com.control.matrix.wzone.utils.SPUtils;

/**
 * 我的：按键声音 (shengyin) 和震动 (zhendong) 开关，遥控器页面读取，默认打开。
 */
public class NotificationsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        bind(root.findViewById(R.id.me_sound), "shengyin");
        bind(root.findViewById(R.id.me_vibrate), "zhendong");
        return root;
    }

    private void bind(Switch s, String key) {
        // The saved state is applied before the listener is attached, so restoring it does not
        // write the same value back.
        s.setChecked((Boolean) SPUtils.getSP(s.getContext(), key, true));
        s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean on) {
                // Writes on every toggle; apply updates memory at once, so the next read sees the
                // new value.
                SPUtils.setSP(button.getContext(), key, on);
            }
        });
    }
}
