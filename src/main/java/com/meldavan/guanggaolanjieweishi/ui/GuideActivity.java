package com.meldavan.guanggaolanjieweishi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.i.a.f_2;
import b.i.a.l;

import app.module.core.prefs.AppPrefs;

import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    public ViewPager viewpager;
    public TextView tvContent;
    public ImageView imgRight;

    public ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

        tvContent.setText("继续");
        imgRight.setVisibility(View.VISIBLE);

        AppPrefs.getInstance().preferences.edit().putBoolean("GUIDE_SHOW", true).apply();

        fragments.add(GuideFragment.newInstance("0"));
        fragments.add(GuideFragment.newInstance("1"));
        fragments.add(GuideFragment.newInstance("2"));
        GuidePagerAdapter adapter = new GuidePagerAdapter(e());
        viewpager.setAdapter(adapter);

        // viewpager切换监听器
        viewpager.a(new ViewPager.j() {
            @Override
            public void a(int position) {
            }
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 2) {
                    tvContent.setText("立即开始");
                    imgRight.setVisibility(View.GONE);
                } else {
                    tvContent.setText("继续");
                    imgRight.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void b(int state) {
            }
        });

    }

    @Override
    public void initListeners() {

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgRight.getVisibility() == View.VISIBLE) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                } else {
                    startActivity(new Intent(context, MainActivity.class));
                }
            }
        });

    }



    public class GuidePagerAdapter extends l {

        public GuidePagerAdapter(f_2 fm) {
            super(fm);
        }

        // 页面数量
        @Override
        public int a() {
            return fragments.size();
        }
    }


}
