/*
 * Shows one of two bundled HTML agreement pages in a WebView, chosen by the WEB_TYPE extra that
 * start puts on the intent. onCreate binds the views itself, then sets the title and asset URL,
 * the back button and the WebView settings, and loads the page. When loading finishes, the WebView
 * gets side margins and the page's setAppName function receives the app name.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meldavan.guanggaolanjieweishi.R;
import com.meldavan.guanggaolanjieweishi.BaseActivity;

import app.util.AppUtils;

public class WebXieyiActivity extends BaseActivity {

    public ImageView imgFinish;
    public TextView tvTitle;
    public WebView webview;


    public String url;
    public String webType;


    public static void start(Context context, String webType) {
        Intent intent = new Intent(context, WebXieyiActivity.class);
        intent.putExtra("WEB_TYPE", webType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_xieyi;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webType = getIntent().getStringExtra("WEB_TYPE");
        // Binding must come before the first use of tvTitle, imgFinish and webview below, which
        // are null until then.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Example: start(context, "1") gives the 用户协议 title and network.html. "2", or a missing
        // extra that reads as null, falls through to the privacy page.
        if ("1".equals(webType)) {
            tvTitle.setText("用户协议");
            url = "file:///android_asset/network.html";
        } else {
            tvTitle.setText("隐私协议");
            url = "file:///android_asset/privacy.html";
        }

        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings webSettings = webview.getSettings();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webview.requestLayout();
                // The cast requires the WebView's parent to be a LinearLayout; any other parent
                // throws ClassCastException here.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webview.getLayoutParams();
                layoutParams.leftMargin = AppUtils.dpToPx(12, context);
                layoutParams.rightMargin = AppUtils.dpToPx(12, context);
                webview.setLayoutParams(layoutParams);

                // Runs after the page finishes, so the page's setAppName function is defined
                // before it is called.
                injectAppName(webview);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webview.loadUrl(url);
                return true;
            }
        });

        //设置运行加载JS脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);//不显示webView缩放按钮
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // All settings above are applied before this load, so they hold for the first page.
        webview.loadUrl(url);//加载url
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }



    public final void injectAppName(WebView view) {
        // Builds a javascript: URL of the form setAppName('<app_name text>'), which the WebView
        // runs in the current page.
        view.loadUrl("javascript:setAppName('"
                + getString(R.string.app_name) + "')");
    }

}
