package com.meldavan.guanggaolanjieweishi.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;
import com.meldavan.guanggaolanjieweishi.model.AdAppInfoBean;
import com.meldavan.guanggaolanjieweishi.model.WidgetButtonDescribe;
import com.meldavan.guanggaolanjieweishi.services.MyAccessibilityService;

import java.util.ArrayList;
import java.util.List;

/**
 * One app's rules; opened from the app list it also sets the app's skip mode.
 */
public class AppGuizeInfoActivity extends BaseActivity {

    public ImageView imgFinish;
    public TextView tvTitle;
    public RelativeLayout rlTitle;
    public RadioGroup rgMode;
    public RecyclerView recyclerview;

    public String packageName;
    public String appName;
    public AdAppInfoBean appInfo;
    public ArrayList<WidgetButtonDescribe> rules = new ArrayList<>();
    public RuleAdapter adapter;

    public static void start(Context context, String packageName, boolean fromCustomize) {
        Intent intent = new Intent(context, AppGuizeInfoActivity.class);
        intent.putExtra("PACKAGE_NAME", packageName);
        intent.putExtra("FROM_CUSTOMIZE", fromCustomize);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_guize_info;
    }

    @Override
    public void initData() {
        if (MyAccessibilityService.adSkipService == null) {
            startActivity(new Intent(context, OpenQuanxianActivity.class));
            showToast(getString(R.string.open_quanxian_toast));
            finish();
            return;
        }
        packageName = getIntent().getStringExtra("PACKAGE_NAME");
        appName = MyAccessibilityService.adSkipService.getAppLabel(packageName);
        tvTitle.setText(appName);
        appInfo = MyAccessibilityService.adSkipService.appSkipStats.get(packageName);
        if (getIntent().getBooleanExtra("FROM_CUSTOMIZE", false) || appInfo == null) {
            rgMode.setVisibility(View.GONE);
        } else {
            rgMode.check(appInfo.isOpen == 1 ? R.id.rb_auto : appInfo.isOpen == -1 ? R.id.rb_off : R.id.rb_ask);
        }
        adapter = new RuleAdapter(rules);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        loadRules();
    }

    public void loadRules() {
        rules.clear();
        List<WidgetButtonDescribe> saved = MyAccessibilityService.adSkipService.widgetRulesByPackage.get(packageName);
        if (saved != null) {
            rules.addAll(saved);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListeners() {
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                appInfo.isOpen = checkedId == R.id.rb_auto ? 1 : checkedId == R.id.rb_off ? -1 : 0;
                MyAccessibilityService.adSkipService.saveSkipStats();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, AppGuizeUpdateActivity.class);
                intent.putExtra("GID", rules.get(position).gid);
                intent.putExtra("PACKAGE_NAME", packageName);
                intent.putExtra("APP_NAME", appName);
                startActivityForResult(intent, 101);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            loadRules();
        }
    }

    public class RuleAdapter extends BaseQuickAdapter {

        public RuleAdapter(List<WidgetButtonDescribe> data) {
            super(R.layout.item_guize, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            WidgetButtonDescribe rule = (WidgetButtonDescribe) item;
            helper.setText(R.id.tv_guize_name, rule.guizeName);
            helper.setText(R.id.tv_btn_text, rule.text);
        }
    }
}
