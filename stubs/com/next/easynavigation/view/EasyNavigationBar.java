// Stand-in for the EasyNavigationBar library (com.next.easynavigation), which no package registry here
// serves: a small working replacement with only the builder calls the app makes. build() puts the
// fragments in a container above a bar of tabs; a tap on a tab shows its fragment.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        /** Returning true keeps the current tab. */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnTabLoadListener {
        void onTabLoadCompleteEvent();
    }

    private String[] titles;
    private int[] normalIcons, selectIcons;
    private List<Fragment> fragments;
    private FragmentManager manager;
    private float iconSize = 20, textSize = 12, textTop = 2, barHeight = 60;
    private int normalColor = Color.GRAY, selectColor = Color.BLACK, background = Color.WHITE;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private OnTabClickListener clickListener;
    private OnTabLoadListener loadListener;
    private LinearLayout bar;
    private int current;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The defaults are the fields' initial values. */
    public EasyNavigationBar defaultSetting() { return this; }
    public EasyNavigationBar titleItems(String[] v) { titles = v; return this; }
    public EasyNavigationBar normalIconItems(int[] v) { normalIcons = v; return this; }
    public EasyNavigationBar selectIconItems(int[] v) { selectIcons = v; return this; }
    public EasyNavigationBar fragmentList(List<Fragment> v) { fragments = v; return this; }
    public EasyNavigationBar fragmentManager(FragmentManager v) { manager = v; return this; }
    /** dp */
    public EasyNavigationBar iconSize(float v) { iconSize = v; return this; }
    /** sp */
    public EasyNavigationBar tabTextSize(int v) { textSize = v; return this; }
    /** dp between icon and title */
    public EasyNavigationBar tabTextTop(int v) { textTop = v; return this; }
    public EasyNavigationBar normalTextColor(int v) { normalColor = v; return this; }
    public EasyNavigationBar selectTextColor(int v) { selectColor = v; return this; }
    public EasyNavigationBar scaleType(ImageView.ScaleType v) { scaleType = v; return this; }
    public EasyNavigationBar navigationBackground(int v) { background = v; return this; }
    /** dp */
    public EasyNavigationBar navigationHeight(int v) { barHeight = v; return this; }
    public EasyNavigationBar setOnTabClickListener(OnTabClickListener v) { clickListener = v; return this; }
    public EasyNavigationBar setOnTabLoadListener(OnTabLoadListener v) { loadListener = v; return this; }
    // No paging and one layout mode here: these settings change nothing.
    public EasyNavigationBar smoothScroll(boolean v) { return this; }
    public EasyNavigationBar canScroll(boolean v) { return this; }
    public EasyNavigationBar mode(int v) { return this; }
    public EasyNavigationBar hasPadding(boolean v) { return this; }
    public EasyNavigationBar textSizeType(int v) { return this; }

    /**
     * build() adds every fragment to one FrameLayout and hides all but the first, and select()
     * swaps them by hide and show, unlike the library, which pages the fragments in a ViewPager.
     */
    public EasyNavigationBar build() {
        Context c = getContext();
        removeAllViews();
        FrameLayout container = new FrameLayout(c);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bar = new LinearLayout(c);
        bar.setBackgroundColor(background);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(barHeight)));
        FragmentTransaction t = manager.beginTransaction();
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(c);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(c);
            icon.setScaleType(scaleType);
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView text = new TextView(c);
            text.setText(titles[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(textTop);
            tab.addView(text, lp);
            final int position = i;
            tab.setOnClickListener(v -> select(v, position));
            bar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            t.add(container.getId(), fragments.get(i));
            if (i > 0) {
                t.hide(fragments.get(i));
            }
        }
        t.commit();
        current = 0;
        paint();
        if (loadListener != null) {
            loadListener.onTabLoadCompleteEvent();
        }
        return this;
    }

    private void select(View v, int position) {
        if (position == current) {
            if (clickListener != null) {
                clickListener.onTabReSelectEvent(v, position);
            }
            return;
        }
        if (clickListener != null && clickListener.onTabSelectEvent(v, position)) {
            return;
        }
        manager.beginTransaction().hide(fragments.get(current)).show(fragments.get(position)).commit();
        current = position;
        paint();
    }

    private void paint() {
        for (int i = 0; i < bar.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) bar.getChildAt(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(i == current ? selectIcons[i] : normalIcons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(i == current ? selectColor : normalColor);
        }
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
