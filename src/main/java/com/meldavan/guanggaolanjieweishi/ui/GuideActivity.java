package com.meldavan.guanggaolanjieweishi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.prefs.AppPrefs;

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
        GuidePagerAdapter adapter = new GuidePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);

        // viewpager切换监听器
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 2) {
                    tvContent.setText("立即开始");
                    imgRight.setVisibility(View.GONE);
                } else {
                    tvContent.setText("继续");
                    imgRight.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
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



    public class GuidePagerAdapter extends FragmentPagerAdapter {

        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // 页面数量
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


}
