/*
 * Builds a two-list picker. Tapping a kind stores its position and fills the brand list. Tapping a
 * brand opens a screen chosen by the stored position, passing the brand name and, for the middle
 * range of kinds, the kind's name.
 */
package com.control.matrix.wzone.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.control.matrix.wzone.R;
import com.control.matrix.wzone.adapter.ContactComparator;
import com.control.matrix.wzone.ui.dashboard.ABJiDingActivity;
import com.control.matrix.wzone.ui.dashboard.AirActivity;
import com.control.matrix.wzone.ui.dashboard.BlankActivity;

import java.util.Arrays;

/**
 * 首页：左列设备类型，选中后右列列出品牌（按 ContactComparator 排序），点品牌打开该类型的遥控器。
 * The kinds array lists the air conditioner first, then the TV-type kinds, then kinds with no remote.
 */
public class HomeFragment extends Fragment {
    /** Kinds at positions 1..TV_KINDS open the TV remote. */
    private static final int TV_KINDS = 2;
    /**
     * Position of the last tapped kind; the brand list gets an adapter only on a kind tap, so this
     * is set before any brand tap reads it.
     */
    private int kind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        ListView kinds = root.findViewById(R.id.home_kinds);
        ListView brands = root.findViewById(R.id.home_brands);
        String[] kindNames = getResources().getStringArray(R.array.home_kinds);
        String[] brandNames = getResources().getStringArray(R.array.home_brands);
        // Sorting in place before any adapter exists keeps the shown order and
        // brandNames[position] in step.
        Arrays.sort(brandNames, new ContactComparator());
        kinds.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_activated_1, kindNames));
        kinds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                kind = position;
                // Every kind shows the same brand list, with a fresh adapter on each tap.
                brands.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, brandNames));
            }
        });
        brands.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String brand = brandNames[position];
                // With TV_KINDS at 2, position 0 opens AirActivity, positions 1 and 2 open
                // ABJiDingActivity with that kind's name, and 3 or more open BlankActivity.
                if (kind == 0) {
                    AirActivity.launch(getActivity(), brand);
                } else if (kind <= TV_KINDS) {
                    ABJiDingActivity.launch(getActivity(), brand, kindNames[kind]);
                } else {
                    BlankActivity.launch(getActivity());
                }
            }
        });
        return root;
    }
}
