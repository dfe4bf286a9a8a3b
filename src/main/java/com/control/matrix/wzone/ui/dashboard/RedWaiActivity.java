/*
 * A screen with a title and a back button. XActivity's onCreate sets the layout, calls newP and
 * then initData, which fills the title from resources and wires the back button. Back is the only
 * click handled, and it finishes the screen.
 */
package com.control.matrix.wzone.ui.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.control.matrix.wzone.R;
import com.control.matrix.wzone.mvp.XActivity;
import com.control.matrix.wzone.router.Router;

/**
 * 红外页：电源键开机失败时打开，提示把手机红外对准设备再试。
 */
public class RedWaiActivity extends XActivity<Object> implements View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_red_wai;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImageView m_back = findViewById(R.id.m_back);
        TextView m_title = findViewById(R.id.m_title);
        m_title.setText(getResources().getString(R.string.red_wai_title));
        m_back.setOnClickListener(this);
    }

    @Override
    public Object newP() {
        // No presenter, since the screen has no logic beyond its views.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_back) {
            finish();
        }
    }

    public static void launch(final Activity activity) {
        Router.newIntent(activity)
                .to(RedWaiActivity.class)
                .data(new Bundle())
                .launch();
    }
}
