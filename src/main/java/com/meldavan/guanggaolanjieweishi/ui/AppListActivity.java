/*
 * Lists the installed apps reported by the accessibility service and lets the user narrow the list
 * by name with the keyboard's search key. Tapping an app opens AppGuizeInfoActivity for its
 * package. allAppList holds the full list and filteredList is the list handed to the adapter; each
 * search rebuilds filteredList from allAppList and refreshes the adapter. The item click listener
 * is registered only when adapter already exists, so it relies on initData having run before
 * initListeners.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;
import com.meldavan.guanggaolanjieweishi.model.AppListInfoBean;
import com.meldavan.guanggaolanjieweishi.services.MyAccessibilityService;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AppListActivity extends BaseActivity {

    @BindView(R.id.img_finish)
    public ImageView imgFinish;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.edit)
    public EditText edit;
    @BindView(R.id.icon_search)
    public ImageView iconSearch;
    @BindView(R.id.rl_login)
    public RelativeLayout rlLogin;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    /**
     * Full list from the service; searches read it but never change it.
     */
    public ArrayList<AppListInfoBean>allAppList;
    /**
     * Current search result and the adapter's data; click positions index into it.
     */
    public ArrayList<AppListInfoBean>filteredList;
    public AppListAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_list;
    }

    @Override
    public void initListeners() {
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //软键盘搜索按钮
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returns true only for the search action, so the editor consumes that action and
                // lets other actions through with false.
                boolean flag = false;
                //按了搜索按钮
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    //判断是否有内容，没有就不执行搜索

                    if(TextUtils.isEmpty(edit.getText().toString())){
                        // The emptiness check runs on the untrimmed text, so input of only spaces
                        // passes it, trims to "" and, since every name contains "", brings back
                        // the full list.
                        Toast.makeText(context,"",Toast.LENGTH_SHORT).show();
                    }else {
                        //去除搜索内容的前后空格
                        String key =edit.getText().toString().trim();
                        //更新recyclerview的list实现搜索效果
                        //搜索结果为应用名包含key的应用
                        filteredList.clear();
                        // Case-sensitive substring match: key "Map" matches "Maps" but not "maps".
                        // Clearing first means each search starts from the full list and does not
                        // narrow the previous result.
                        for(int ai=0;ai<allAppList.size();ai++){
                            AppListInfoBean model=allAppList.get(ai);
                            if(model.getAppName().contains(key)){
                                filteredList.add(model);
                            }
                        }

                        // Must come after the rebuild so the RecyclerView redraws from the new
                        // contents.
                        adapter.notifyDataSetChanged();
                        //隐藏软键盘
                        if(edit!=null){
                            //输入法管理类
                            InputMethodManager imm=(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            // The field's window token tells the input method which window's
                            // keyboard to hide.
                            imm.hideSoftInputFromWindow(edit.getWindowToken(),0);
                        }
                    }
                    flag=true;
                }
                return flag;
            }
        });
        if(adapter!=null){
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                    // pos is read against filteredList, so after a search it maps to the filtered
                    // entry and not to the same index in allAppList.
                    AppGuizeInfoActivity.start(AppListActivity.this.context,""+filteredList.get(pos).getPackname(),false);
                }

            });
        }
    }

    @Override
    public void initData() {
       // Without the service there is no app list to show, so the screen redirects and returns
       // before building the adapter.
       if(MyAccessibilityService.adSkipService==null){
           startActivity(new Intent(context,OpenQuanxianActivity.class));
           showToast(getString(R.string.open_quanxian_toast));
           finish();
           return;
       }
        allAppList = MyAccessibilityService.adSkipService.getAppList();
        // A separate list, so clear() during a search never empties allAppList.
        filteredList =new ArrayList<>();
        filteredList.addAll(allAppList);
        adapter=new AppListAdapter(filteredList);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);

    }
    /**
     * Raw BaseQuickAdapter, so convert receives Object and casts each item to AppListInfoBean.
     */
    public class AppListAdapter extends BaseQuickAdapter {

        public AppListAdapter(List<AppListInfoBean> data) {
            super(R.layout.item_applist,data);
        }

        @Override
        public void convert(BaseViewHolder helper, Object object) {
            AppListInfoBean item=(AppListInfoBean) object;
            helper.setText(R.id.tv_appname,""+item.getAppName());
            helper.setImageDrawable(R.id.img_app_icon,item.getDrawable());
            // The skip-count badge shows only for counts above zero: a count of 3 shows "3", and 0
            // hides the view.
            if(item.getSkipNum()>0){
                helper.setText(R.id.img_skip_num,item.getSkipNum()+"");
                helper.setVisible(R.id.img_skip_num,true);
            }else{
                helper.setVisible(R.id.img_skip_num,false);
            }
        }
    }
}
