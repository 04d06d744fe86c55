package com.meldavan.guanggaolanjieweishi.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;
import com.meldavan.guanggaolanjieweishi.model.WidgetButtonDescribe;
import com.meldavan.guanggaolanjieweishi.services.MyAccessibilityService;

import app.dialog.ButtonTextDialog;
import app.dialog.DelayTimeDialog;
import app.dialog.GuizeNameDialog;
import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class AppGuizeUpdateActivity extends BaseActivity {
    @BindView(2131165398)
    public RelativeLayout rlTitle;
    @BindView(2131165314)
    public ImageView imgFinish;
    @BindView(2131165511)
    public TextView tvTitle;

    @BindView(2131165484) public TextView tvGuizeName;
    @BindView(2131165320) public ImageView imgNameBianji;
    @BindView(2131165440) public Switch switchGuize;
    @BindView(2131165470) public TextView tvAppname;
    @BindView(2131165475) public TextView tvCreatetime;
    @BindView(2131165466) public TextView tvActivityId;
    @BindView(2131165464) public TextView tv1;
    @BindView(2131165477) public TextView tvDelayTime;
    @BindView(2131165323) public ImageView imgTimeBianji;
    @BindView(2131165476) public TextView tvDel;
    @BindView(2131165505) public TextView tvSave;
    @BindView(2131165471) public TextView tvBtnText;
    @BindView(2131165311) public ImageView imgBtnTextBianji;
    @BindView(2131165442) public Switch switchTwoMin;
    public long selectedGid;
    public String packageKey;
    public String appName;
    public WidgetButtonDescribe currentDescribe;
    public Map<String,ArrayList<WidgetButtonDescribe>>describeMap;
    public ArrayList<WidgetButtonDescribe> describeList;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_guize_update;
    }

    @Override
    public void initListeners() {
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(describeList.size()>1){
                    for (int i = 0; i <describeList.size(); i++) {
                        WidgetButtonDescribe describe=describeList.get(i);
                        if(describe.gid==selectedGid){
                            describeList.remove(describe);
                            break;
                        }
                    }
                }else{
                    //只剩一条规则时移除该应用的全部规则
                    describeMap.remove(packageKey);
                }
                MyAccessibilityService.adSkipService.saveWidgetRules();
                setResult(RESULT_OK);
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i <describeList.size(); i++) {
                    WidgetButtonDescribe describe=describeList.get(i);
                    if(describe.gid==selectedGid){
                        describeList.set(i,currentDescribe);
                        break;
                    }
                }
                Log.e(tag,""+describeMap.toString());
                MyAccessibilityService.adSkipService.saveWidgetRules();
                showToast("");
                setResult(RESULT_OK);
                finish();
            }
        });
        switchGuize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                currentDescribe.isOpen=b;
            }
        });
        switchTwoMin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                currentDescribe.twoMinOpen=b;
            }
        });
        imgNameBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new GuizeNameDialog(context,currentDescribe);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        tvGuizeName.setText(""+currentDescribe.guizeName);
                    }
                });
            }
        });
        imgTimeBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new DelayTimeDialog(context,currentDescribe);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        tvDelayTime.setText(""+currentDescribe.delayTime);
                    }
                });
            }
        });
        imgBtnTextBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new ButtonTextDialog(context,currentDescribe);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        tvBtnText.setText(""+currentDescribe.text);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("");
        if(MyAccessibilityService.adSkipService ==null){
            startActivity(new Intent(context,OpenQuanxianActivity.class));
            showToast(getString(R.string.open_quanxian_toast));
            finish();
            return;
        }
        this.selectedGid =getIntent().getLongExtra("GID",0);
        this.packageKey =getIntent().getStringExtra("PACKAGE_NAME");
        this.appName =getIntent().getStringExtra("APP_NAME");
        describeMap= MyAccessibilityService.adSkipService.widgetRulesByPackage;
        describeList = describeMap.get(packageKey);
        for(int i=0;i<describeList.size();i++){
           if(describeList.get(i).gid== selectedGid){
               currentDescribe=describeList.get(i);
               break;
           }
        }
Log.e(tag,""+currentDescribe.toString());
        tvGuizeName.setText(""+currentDescribe.guizeName);
        switchGuize.setChecked(currentDescribe.isOpen);
        switchTwoMin.setChecked(currentDescribe.twoMinOpen);
        tvAppname.setText(""+ appName);
        //gid即规则的创建时间戳
        tvCreatetime.setText(""+new SimpleDateFormat("").format(new Date(selectedGid)));
        tvActivityId.setText(""+ currentDescribe.activityName);
        tvDelayTime.setText(""+ currentDescribe.delayTime);
        tvBtnText.setText(""+ currentDescribe.text);

    }
}
