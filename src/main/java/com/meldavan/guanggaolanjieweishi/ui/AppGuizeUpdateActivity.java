/*
 * Edits one stored click rule for one app, picked by the GID and PACKAGE_NAME intent extras from
 * the per-package rule lists held by the running accessibility service. initData finds the
 * matching WidgetButtonDescribe in that package's list and fills the views from it. The two
 * switches and the three edit dialogs then change that same object in place. Save puts it back in
 * its list slot and delete removes it; both then call saveWidgetRules on the service, set
 * RESULT_OK and close. If the service is not running, the screen sends the user to
 * OpenQuanxianActivity instead.
 */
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
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.img_finish)
    public ImageView imgFinish;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_guize_name) public TextView tvGuizeName;
    @BindView(R.id.img_name_bianji) public ImageView imgNameBianji;
    @BindView(R.id.switch_guize) public Switch switchGuize;
    @BindView(R.id.tv_appname) public TextView tvAppname;
    @BindView(R.id.tv_createtime) public TextView tvCreatetime;
    @BindView(R.id.tv_activity_id) public TextView tvActivityId;
    @BindView(R.id.tv1) public TextView tv1;
    @BindView(R.id.tv_delay_time) public TextView tvDelayTime;
    @BindView(R.id.img_time_bianji) public ImageView imgTimeBianji;
    @BindView(R.id.tv_del) public TextView tvDel;
    @BindView(R.id.tv_save) public TextView tvSave;
    @BindView(R.id.tv_btn_text) public TextView tvBtnText;
    @BindView(R.id.img_btn_text_bianji) public ImageView imgBtnTextBianji;
    @BindView(R.id.switch_two_min) public Switch switchTwoMin;
    /**
     * Rule id taken from the GID extra, which is 0 when the extra is absent; it also feeds the
     * creation time label.
     */
    public long selectedGid;
    /**
     * Key into describeMap for the app whose rules are shown, from the PACKAGE_NAME extra.
     */
    public String packageKey;
    public String appName;
    /**
     * The rule being edited, the same object that describeList holds, so switch and dialog changes
     * reach the service's map at once but are only persisted when saveWidgetRules runs; leaving
     * through imgFinish keeps them in memory unsaved.
     */
    public WidgetButtonDescribe currentDescribe;
    /**
     * The service's own map reference, so removing a package key here changes what the service
     * holds.
     */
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
                // With more than one rule, only the entry whose gid matches is removed; if none
                // matches, nothing is removed but the save and RESULT_OK still follow. Breaking
                // right after remove stops the loop before it walks the shifted list.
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
                // Persist after the in-memory change so the stored rules match the map; the caller
                // learns of the change through RESULT_OK.
                MyAccessibilityService.adSkipService.saveWidgetRules();
                setResult(RESULT_OK);
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // currentDescribe was taken from this slot, so set normally writes the same
                // reference back; the field edits were already made in place by the listeners and
                // dialogs.
                for (int i = 0; i <describeList.size(); i++) {
                    WidgetButtonDescribe describe=describeList.get(i);
                    if(describe.gid==selectedGid){
                        describeList.set(i,currentDescribe);
                        break;
                    }
                }
                // Logs the whole rule map at error level under the activity's tag.
                Log.e(tag,""+describeMap.toString());
                MyAccessibilityService.adSkipService.saveWidgetRules();
                showToast("");
                setResult(RESULT_OK);
                finish();
            }
        });
        switchGuize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Flipping the switch writes straight into the shared rule object, with no copy to
                // fall back to.
                currentDescribe.isOpen=isChecked;
            }
        });
        switchTwoMin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                currentDescribe.twoMinOpen=isChecked;
            }
        });
        imgNameBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the rule object itself; the dismiss listener re-reads guizeName
                // so the label shows whatever value the object holds once the dialog closes.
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
                // Same pattern for the delay: the label is refreshed from delayTime on dismiss.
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
                // Same pattern for the button text, refreshed from the text field on dismiss.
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
        // Without a running service there is no rule map to read, so the screen redirects and
        // returns before touching the extras or the views below.
        if(MyAccessibilityService.adSkipService ==null){
            startActivity(new Intent(context,OpenQuanxianActivity.class));
            showToast(getString(R.string.open_quanxian_toast));
            finish();
            return;
        }
        // Precondition: the package key must be in the map and its list must contain this gid;
        // otherwise describeList or currentDescribe stays null and the lines below throw.
        this.selectedGid =getIntent().getLongExtra("GID",0);
        this.packageKey =getIntent().getStringExtra("PACKAGE_NAME");
        this.appName =getIntent().getStringExtra("APP_NAME");
        describeMap= MyAccessibilityService.adSkipService.widgetRulesByPackage;
        describeList = describeMap.get(packageKey);
        // Linear search by gid; if gids repeat, the first match wins.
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
