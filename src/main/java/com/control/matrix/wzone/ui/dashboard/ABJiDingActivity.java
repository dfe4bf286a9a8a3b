/*
 * Shows a remote-control pad whose title joins the "data" and "type" extras passed by launch.
 * initData makes this activity the click listener of every button, and onClick routes each click
 * by view id. Pressing jd_kaiguan toggles the isKai flag but may open RedWaiActivity instead. Each
 * other pad button only gives feedback: sound and vibration as the "shengyin" and "zhendong"
 * preferences allow, plus the air_switch_no toast while isKai is false. The SoundPool built from
 * initData is released in onDestroy.
 */
package com.control.matrix.wzone.ui.dashboard;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.control.matrix.wzone.R;
import com.control.matrix.wzone.mvp.XActivity;
import com.control.matrix.wzone.router.Router;
import com.control.matrix.wzone.utils.SPUtils;

import java.util.Random;

public class ABJiDingActivity extends XActivity<Object> implements View.OnClickListener {

    /**
     * Built in initSound, used by playSound, and released in onDestroy, so it must not be used
     * after the activity is destroyed.
     */
    private SoundPool soundPool;
    /**
     * ID returned by SoundPool.load, passed to play to pick the loaded clip.
     */
    private int soundID;
    @Override
    public int getLayoutId() {
        return R.layout.activity_a_b_ji_ding;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Started before the listeners are wired, because SoundPool loads asynchronously and a
        // click that arrives before loading finishes may play nothing.
        initSound();
        ImageView m_back=findViewById(R.id.m_back);
        RelativeLayout m_rl=findViewById(R.id.m_rl);
        TextView m_title=findViewById(R.id.m_title);
        RelativeLayout jd_back = findViewById(R.id.jd_back);
        RelativeLayout jd_caidan = findViewById(R.id.jd_caidan);
        RelativeLayout jd_kaiguan = findViewById(R.id.jd_kaiguan);
        ImageView jd_yin_jia = findViewById(R.id.jd_yin_jia);
        ImageView jd_yin_jia2 = findViewById(R.id.jd_yin_jia2);
        ImageView jd_yin_jian = findViewById(R.id.jd_yin_jian);
        ImageView jd_yin_jian2 = findViewById(R.id.jd_yin_jian2);
        ImageView jd_jie_jia = findViewById(R.id.jd_jie_jia);
        ImageView jd_jie_jia2 = findViewById(R.id.jd_jie_jia2);
        ImageView jd_jie_jian = findViewById(R.id.jd_jie_jian);
        ImageView jd_jie_jian2 = findViewById(R.id.jd_jie_jian2);
        ImageView jd_shang = findViewById(R.id.jd_shang);
        ImageView jd_xia = findViewById(R.id.jd_xia);
        ImageView jd_zuo = findViewById(R.id.jd_zuo);
        ImageView jd_you = findViewById(R.id.jd_you);
        TextView jd_ok = findViewById(R.id.jd_ok);
        jd_back.setOnClickListener(this);
        jd_caidan.setOnClickListener(this);
        jd_kaiguan.setOnClickListener(this);
        jd_yin_jia.setOnClickListener(this);
        jd_yin_jia2.setOnClickListener(this);
        jd_yin_jian.setOnClickListener(this);
        jd_yin_jian2.setOnClickListener(this);
        jd_jie_jia.setOnClickListener(this);
        jd_jie_jia2.setOnClickListener(this);
        jd_jie_jian.setOnClickListener(this);
        jd_jie_jian2.setOnClickListener(this);
        jd_shang.setOnClickListener(this);
        jd_xia.setOnClickListener(this);
        jd_zuo.setOnClickListener(this);
        jd_you.setOnClickListener(this);
        jd_ok.setOnClickListener(this);
        // Needs extras holding both strings, as launch supplies; if getExtras() returned null the
        // call would throw, and a missing key yields null, which concatenation prints as the text
        // "null".
        m_title.setText(getIntent().getExtras().getString("data")+getIntent().getExtras().getString("type"));
        m_rl.setBackgroundResource(R.drawable.title_back2);
        m_back.setOnClickListener(this);
    }

    @Override
    public Object newP() {
        return null;
    }
    /**
     * Starts this screen with "data" and "type" extras that initData concatenates into the title;
     * for example, data "A" with type "B" gives the title "AB".
     */
    public static void launch(final Activity activity,String data,String type) {
        Router.newIntent(activity)
                .to(ABJiDingActivity.class)
                .data(new Bundle())
                .putString("data",data)
                .putString("type",type).launch();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    private void initSound() {
        soundPool = new SoundPool.Builder().build();//创建soundPool 对象
        soundID = soundPool.load(this, R.raw.yinpin, 1);//指定，具体的音频文件
    }

    private void playSound() {
        // Plays the clip once (loop 0) at normal rate 1 and priority 0, with left volume 0.1 and
        // right volume 0.5.
        soundPool.play(soundID, 0.1f, 0.5f, 0, 0, 1);
    }
    /**
     * Power flag; it starts false for each new instance and this class never writes it to
     * savedInstanceState, so recreation turns it off.
     */
    boolean isKai=false;
    @Override
    public void onClick(View view) {
        Vibrator vibratorService = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Both preferences are read on every click with true passed as the default, so a change
        // takes effect on the next press.
        boolean sound = (Boolean) SPUtils.getSP(ABJiDingActivity.this,"shengyin",true);
        boolean vibrate = (Boolean) SPUtils.getSP(ABJiDingActivity.this,"zhendong",true);
        switch (view.getId()){
            case R.id.m_back:
                finish();
                break;
            case R.id.jd_back:
                break;
            case R.id.jd_caidan:
                break;
            case R.id.jd_kaiguan:
                if(sound){
                    playSound();
                }
                if(vibrate){
                    vibratorService.vibrate(60);
                }
                if(isKai){
                    isKai=false;
                }else{
                    // 随机决定开机成功或跳转到红外页
                    if(new Random().nextInt(2)==0){
                        isKai=true;
                    }else{
                        RedWaiActivity.launch(ABJiDingActivity.this);
                    }
                }
                // Returns rather than breaks, so the shared feedback below does not repeat the
                // sound and vibration and no off-toast follows.
                return;
            case R.id.jd_yin_jia:
                break;
            case R.id.jd_yin_jia2:
                break;
            case R.id.jd_yin_jian:
                break;
            case R.id.jd_yin_jian2:
                break;
            case R.id.jd_jie_jia:
                break;
            case R.id.jd_jie_jia2:
                break;
            case R.id.jd_jie_jian:
                break;
            case R.id.jd_jie_jian2:
                break;
            case R.id.jd_shang:
                break;
            case R.id.jd_xia:
                break;
            case R.id.jd_zuo:
                break;
            case R.id.jd_you:
                break;
            case R.id.jd_ok:
                break;
            // Any view id not listed above gets no feedback at all.
            default:
                return;
        }
        // Shared tail for every case that breaks: the sound, then a 60 ms vibration, then the
        // toast while isKai is false.
        if(sound){
            playSound();
        }
        if(vibrate){
            vibratorService.vibrate(60);
        }
        if(!isKai){
            Toast.makeText(ABJiDingActivity.this,getResources().getString(R.string.air_switch_no),Toast.LENGTH_SHORT).show();
        }
    }
}
