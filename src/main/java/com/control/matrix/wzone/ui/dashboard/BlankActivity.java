/*
 * Shows a placeholder screen titled with the app_name string, whose only control is the back
 * button. launch opens it with an empty Bundle, and onClick closes it when the back button is
 * pressed.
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

public class BlankActivity extends XActivity<Object> implements View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }
    @Override
    public void initData(Bundle savedInstanceState) {

        ImageView m_back=findViewById(R.id.m_back);
        TextView m_title=findViewById(R.id.m_title);
        // The title comes from resources, not extras, so this screen does not depend on what
        // launch puts in the Bundle.
        m_title.setText(getResources().getString(R.string.app_name));
        m_back.setOnClickListener(this);
    }
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered, so no other id reaches this switch.
        switch (v.getId()){
            case R.id.m_back:
                finish();
                break;
        }
    }
    /**
     * Passes a new empty Bundle because initData reads no extras.
     */
    public static void launch(final Activity activity) {
        Router.newIntent(activity)
                .to(BlankActivity.class)
                .data(new Bundle())
                .launch();
    }
}
