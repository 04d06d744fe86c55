package com.meldavan.guanggaolanjieweishi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;
import com.meldavan.guanggaolanjieweishi.model.AppGuizeInfoBean;
import com.meldavan.guanggaolanjieweishi.model.WidgetButtonDescribe;
import com.meldavan.guanggaolanjieweishi.services.MyAccessibilityService;

import app.dialog.VipUpgradeDialog;
import app.prefs.AppPrefs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomizeActivity extends BaseActivity {

    public ImageView imgFinish;
    public TextView tvTitle;
    public RelativeLayout rlTitle;
    public TextView tvZdy;
    public TextView tvJiaocheng;
    public RecyclerView recyclerview;

    public AppRuleAdapter adapter;
    public Gson gson = new Gson();
    public Map<String, ArrayList<WidgetButtonDescribe>> ruleMap;    //key: 包名,  value:规则


    public boolean addingRule = false;    //新规则生成状态,默认 false
    public ArrayList<AppGuizeInfoBean> appList = new ArrayList<>();
    public boolean showOpenVip;
    public boolean isVip;


    @Override
    public int getLayoutId() {
        return R.layout.activity_customize;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        tvTitle.setText("自定义");


        // 是否打开vip付费弹窗
        showOpenVip = getIntent().getBooleanExtra("SHOW_OPEN_VIP", false);
        // 是否是vip
        isVip = AppPrefs.getInstance().preferences.getBoolean("IS_VIP", false);
        isVip = true;
        if (showOpenVip) {
            if (MyAccessibilityService.adSkipService != null) {
                MyAccessibilityService.adSkipService.uiHandler.sendEmptyMessage(2);
                AppPrefs.getInstance().preferences.edit().putBoolean("ADD_GUANGGAO_GUIZE", false).apply();
            }
            VipUpgradeDialog dialog = new VipUpgradeDialog(context, ruleDialogListener);
            dialog.show();
        }

        if (MyAccessibilityService.adSkipService == null) {
            startActivity(new Intent(context, OpenQuanxianActivity.class));
            showToast(getString(R.string.toast_accessibility_not_working));
            finish();
            return;
        }

        addingRule = AppPrefs.getInstance().preferences.getBoolean("ADD_GUANGGAO_GUIZE", false);

        adapter = new AppRuleAdapter(appList);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);

        tvZdy.setText(addingRule ? "停止创建" : "创建新的自定义");
        tvZdy.setTextColor(getResources().getColor(addingRule ? R.color.color_F76E6E : R.color.color_3D6DF2));

    }

    @Override
    public void initListeners() {
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvJiaocheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, GuizeIntroduceActivity.class));
            }
        });

        tvZdy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否正在生成规则
                if (addingRule) { //如果正在添加规则，点击停止生成新规则

                    if (MyAccessibilityService.adSkipService != null) {
                        MyAccessibilityService.adSkipService.uiHandler.sendEmptyMessage(2);
                        addingRule = !addingRule;
                        tvZdy.setText("创建新的自定义");
                        tvZdy.setTextColor(getResources().getColor(addingRule ? R.color.color_F76E6E : R.color.color_3D6DF2));
                    }

                } else if (isVip) {
                    if (MyAccessibilityService.adSkipService != null) {
                        MyAccessibilityService.adSkipService.uiHandler.sendEmptyMessage(0);
                        addingRule = !addingRule;
                        tvZdy.setTextColor(getResources().getColor(addingRule ? R.color.color_F76E6E : R.color.color_3D6DF2));
                        tvZdy.setText("停止创建");
                    }
                } else {
                    if (MyAccessibilityService.adSkipService != null) {
                        int totalRuleNum = 0;
                        for (ArrayList<WidgetButtonDescribe> list : MyAccessibilityService.adSkipService.widgetRulesByPackage.values()) {
                            totalRuleNum += list.size();
                        }
                        if (totalRuleNum >= 2) {
                            VipUpgradeDialog dialog = new VipUpgradeDialog(context, ruleDialogListener);
                            dialog.show();
                        } else {
                            if (MyAccessibilityService.adSkipService != null) {
                                MyAccessibilityService.adSkipService.uiHandler.sendEmptyMessage(0);
                                addingRule = !addingRule;
                                tvZdy.setTextColor(getResources().getColor(addingRule ? R.color.color_F76E6E : R.color.color_3D6DF2));
                                tvZdy.setText("停止创建");
                            }
                        }
                    }
                }

                AppPrefs.getInstance().preferences.edit().putBoolean("ADD_GUANGGAO_GUIZE", addingRule).apply();

            }
        });


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转规则详情
                AppGuizeInfoActivity.start(context, "" + appList.get(position).getPackname(), true);
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 103) {
            isVip = AppPrefs.getInstance().preferences.getBoolean("IS_VIP", false);
            isVip = true;
        }
    }



    // key: 包名, list<规则，可能多条>,  填充appList
    @Override
    public void onResume() {
        super.onResume();

        ruleMap = MyAccessibilityService.adSkipService == null ? null : MyAccessibilityService.adSkipService.widgetRulesByPackage;
        Log.e(tag, "initData: " + gson.toJson(ruleMap));

        appList.clear();
        AppGuizeInfoBean infoBean;
        if (ruleMap != null) {
            for (String packageName : ruleMap.keySet()) {
                infoBean = new AppGuizeInfoBean(packageName,
                    MyAccessibilityService.adSkipService.getAppLabel(packageName),
                    ruleMap.get(packageName).size());
                appList.add(infoBean);

            }
        }

        // 刷新列表
        adapter.notifyDataSetChanged();
    }




    public VipUpgradeDialog.VipCallback ruleDialogListener = new VipUpgradeDialog.VipCallback() {

        @Override
        public void onOpen() {
        }

        @Override
        public void onClose() {
            if (!showOpenVip) {
                if (MyAccessibilityService.adSkipService != null) {
                    MyAccessibilityService.adSkipService.uiHandler.sendEmptyMessage(0);
                    addingRule = !addingRule;
                    tvZdy.setTextColor(getResources().getColor(addingRule ? R.color.color_F76E6E : R.color.color_3D6DF2));
                    tvZdy.setText("停止创建");
                    AppPrefs.getInstance().preferences.edit().putBoolean("ADD_GUANGGAO_GUIZE", true).apply();
                }
            }
        }

    };


    public class AppRuleAdapter extends BaseQuickAdapter {

        public AppRuleAdapter(List<AppGuizeInfoBean> data) {
            super(R.layout.item_appguize, data);
        }

        // 填充列表项: 应用名、图标、规则数量
        @Override
        public void convert(BaseViewHolder helper, Object item) {
            AppGuizeInfoBean bean = (AppGuizeInfoBean) item;
            helper.setText(R.id.tv_appname, bean.getAppname());
            helper.setImageDrawable(R.id.img_app, MyAccessibilityService.adSkipService.getAppIcon(bean.getPackname()));
            helper.setText(R.id.tv_num, bean.num + "个规则");
        }
    }




}
