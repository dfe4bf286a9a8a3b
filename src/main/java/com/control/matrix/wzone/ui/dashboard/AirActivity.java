/*
 * Shows an air-conditioner remote whose title is the "data" extra followed by the home_air string.
 * initData loads a click sound and makes this activity the listener of the back button and every
 * control, and onClick branches on the view id. The air_kaiguan button toggles the isKai flag,
 * with a random chance of opening RedWaiActivity instead of switching on. Every other control
 * plays the sound and vibrates when the "shengyin" and "zhendong" preferences allow, and shows the
 * air_switch_no toast while isKai is false. onDestroy frees the SoundPool that initSound created.
 */
package com.control.matrix.wzone.ui.dashboard;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.control.matrix.wzone.R;
import com.control.matrix.wzone.mvp.XActivity;
import com.control.matrix.wzone.router.Router;
import com.control.matrix.wzone.utils.SPUtils;

import java.util.Random;

public class AirActivity extends XActivity<Object> implements View.OnClickListener {

    /**
     * Created in initSound during initData and released in onDestroy; playSound is only valid
     * between the two.
     */
    private SoundPool soundPool;
    /**
     * ID handed back by SoundPool.load and passed to play to choose the clip.
     */
    private int soundID;
    @Override
    public int getLayoutId() {
        return R.layout.activity_air;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loading starts first because SoundPool loads in the background; a press that comes
        // before loading completes may be silent.
        initSound();
        ImageView m_back=findViewById(R.id.m_back);
        RelativeLayout m_rl=findViewById(R.id.m_rl);
        TextView m_title=findViewById(R.id.m_title);
        LinearLayout air_no = findViewById(R.id.air_no);
        TextView air_wen = findViewById(R.id.air_wen);
        TextView air_du = findViewById(R.id.air_du);
        LinearLayout air_ding = findViewById(R.id.air_ding);
        LinearLayout air_feng = findViewById(R.id.air_feng);
        LinearLayout air_ding2 = findViewById(R.id.air_ding2);
        LinearLayout air_feng2 = findViewById(R.id.air_feng2);
        ImageView air_kaiguan = findViewById(R.id.air_kaiguan);
        LinearLayout air_jia = findViewById(R.id.air_jia);
        LinearLayout air_jian = findViewById(R.id.air_jian);
        LinearLayout air_bai = findViewById(R.id.air_bai);
        LinearLayout air_moshi = findViewById(R.id.air_moshi);
        // Every control shares this one listener, so onClick must tell them apart by view id.
        m_back.setOnClickListener(this);
        air_wen.setOnClickListener(this);
        air_du.setOnClickListener(this);
        air_no.setOnClickListener(this);
        air_ding.setOnClickListener(this);
        air_feng.setOnClickListener(this);
        air_ding2.setOnClickListener(this);
        air_feng2.setOnClickListener(this);
        air_kaiguan.setOnClickListener(this);
        air_jia.setOnClickListener(this);
        air_jian.setOnClickListener(this);
        air_bai.setOnClickListener(this);
        air_moshi.setOnClickListener(this);
        // Requires extras holding "data", which launch always puts; if getExtras() were null this
        // line would throw, and a missing key shows as the text "null" before the home_air string.
        m_title.setText(getIntent().getExtras().getString("data")+getResources().getString(R.string.home_air));
        m_rl.setBackgroundResource(R.drawable.title_back2);
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the loaded clip; later calls to playSound on this pool would have no effect.
        soundPool.release();
    }

    private void initSound() {
        soundPool = new SoundPool.Builder().build();//创建soundPool 对象
        soundID = soundPool.load(this, R.raw.yinpin, 1);//指定，具体的音频文件

    }

    private void playSound() {
        // Plays the clip once (loop 0) at rate 1 and priority 0, with the left channel at 0.1
        // volume and the right at 0.5.
        soundPool.play(soundID, 0.1f, 0.5f, 0, 0, 1);
    }
    /**
     * Power flag; it starts false for each new instance and is not saved by this class, so
     * recreating the activity turns it off.
     */
    boolean isKai=false;
    @Override
    public void onClick(View v) {
        // Fetched on every click, with the sound and vibration preferences read fresh using true
        // as the default, so a settings change applies to the next press.
        Vibrator vibratorService = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        boolean sound = (Boolean) SPUtils.getSP(AirActivity.this,"shengyin",true);
        boolean vibrate = (Boolean) SPUtils.getSP(AirActivity.this,"zhendong",true);
        switch (v.getId()){
            case R.id.m_back:
                finish();
                break;
            // Each control case follows one pattern: optional sound, optional 60 ms vibration,
            // then the off-toast only while isKai is false; while on, a press gives feedback and
            // changes nothing.
            case R.id.air_wen:
                if(sound){
                    playSound();
                }
                if(vibrate){
                    vibratorService.vibrate(60);
                }
                if(!isKai){
                    Toast.makeText(AirActivity.this,getResources().getString(R.string.air_switch_no),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.air_du:
                if(sound){
                    playSound();
                }
                if(vibrate){
                    vibratorService.vibrate(60);
                }
                if(!isKai){
                    Toast.makeText(AirActivity.this,getResources().getString(R.string.air_switch_no),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.air_no:
                if(sound){
                    playSound();
                }
                if(vibrate){
                    vibratorService.vibrate(60);
                }
                if(!isKai){
                    Toast.makeText(AirActivity.this,getResources().getString(R.string.air_switch_no),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.air_ding:
                if(sound){
                    playSound();
                }
                if(vibrate){
                    vibratorService.vibrate(60);
                }
                if(!isKai){
                    Toast.makeText(AirActivity.this,getResources().getString(R.string.air_switch_no),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.air_feng:
                if(sound){
                    playSound();
                }
                if(vibrate){
                    vibratorService.vibrate(60);
                }
                if(!isKai){
                    Toast.makeText(AirActivity.this,getResources().getString(R.string.air_switch_no),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.air_ding2:
                if(sound){
                    playSound();
                }
                if(vibrate){
                    vibratorService.vibrate(60);
                }
                if(!isKai){
                    Toast.makeText(AirActivity.this,getResources().getString(R.string.air_switch_no),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.air_feng2:
                if(sound){
                    playSound();
                }
                if(vibrate){
                    vibratorService.vibrate(60);
                }
                if(!isKai){
                    Toast.makeText(AirActivity.this,getResources().getString(R.string.air_switch_no),Toast.LENGTH_SHORT).show();
                }
                break;
            // Unlike the other controls, the power button shows no toast, because its press is
            // what changes isKai.
            case R.id.air_kaiguan:
                if(sound){
                    playSound();
                }
                if(vibrate){
                    vibratorService.vibrate(60);
                }
                // A press while on always switches off, with no random step.
                if(isKai){
                    isKai=false;
                }else{
                    // Two equal outcomes: nextInt(2) returns 0 or 1, and 0 sets isKai true.
                    int coin=new Random().nextInt(2);
                    if(coin==0){
                        isKai=true;
                    }else{
                        // On 1 the flag stays false, so returning here and pressing again is a
                        // fresh coin toss.
                        RedWaiActivity.launch(AirActivity.this);
                    }
                }
                break;
            case R.id.air_jia:
                if(sound){
                    playSound();
                }
                if(vibrate){
                    vibratorService.vibrate(60);
                }
                if(!isKai){
                    Toast.makeText(AirActivity.this,getResources().getString(R.string.air_switch_no),Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.air_jian:
                if(sound){
                    playSound();
                }
                if(vibrate){
                    vibratorService.vibrate(60);
                }
                if(!isKai){
                    Toast.makeText(AirActivity.this,getResources().getString(R.string.air_switch_no),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.air_bai:
                if(sound){
                    playSound();
                }
                if(vibrate){
                    vibratorService.vibrate(60);
                }
                if(!isKai){
                    Toast.makeText(AirActivity.this,getResources().getString(R.string.air_switch_no),Toast.LENGTH_SHORT).show();
                }
                break;
            // No default case follows, so an id not listed, such as a view wired elsewhere,
            // produces no sound, vibration or toast.
            case R.id.air_moshi:
                if(sound){
                    playSound();
                }
                if(vibrate){
                    vibratorService.vibrate(60);
                }
                if(!isKai){
                    Toast.makeText(AirActivity.this,getResources().getString(R.string.air_switch_no),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    /**
     * Starts this screen with only the "data" extra, which initData puts in front of the home_air
     * string to form the title.
     */
    public static void launch(final Activity activity,String data) {
        Router.newIntent(activity)
                .to(AirActivity.class)
                .data(new Bundle())
                .putString("data",data).launch();
    }
}
