package com.meldavan.guanggaolanjieweishi.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.meldavan.guanggaolanjieweishi.R;

public class GuideFragment extends Fragment {

    public ImageView imgGuide;

    public String pageIndex;


    public static GuideFragment newInstance(String pageIndex) {
        GuideFragment f = new GuideFragment();
        f.pageIndex = pageIndex;
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_guide, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        switch (pageIndex + "") {
            case "0":
                imgGuide.setImageResource(R.mipmap.kaishi_1);
                break;
            case "1":
                imgGuide.setImageResource(R.mipmap.kaishi_2);
                break;
            case "2":
                imgGuide.setImageResource(R.mipmap.kaishi_3);
                break;
        }
    }
}
