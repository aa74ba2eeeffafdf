/*
 * Shows one web page or PDF in a WebView built in code, with a title bar, a progress bar and a
 * closing dialog when there is nothing to show. onCreate calls LoadData, which sets the layout,
 * binds views, creates the WebView and routes the intent's "url" extra. Addresses ending in pdf go
 * through a bundled asset page, and http or https addresses load directly. Anything else opens
 * showtcdl, whose button closes the activity. Link clicks inside the page follow the same routing,
 * and onDestroy tears down the WebView that LoadData created.
 */
package com.garlazo.trainingbase.school.ui;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity {

    @BindView(R.id.web_xq_back)
    ImageView webXqBack;
    @BindView(R.id.web_xq_title)
    TextView webXqTitle;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @BindView(R.id.weblayout)
    FrameLayout weblayout;
    @BindView(R.id.xsgl_fs)
    FrameLayout xsglFs;
    /**
     * Created in LoadData with the application context rather than bound from the layout, and
     * destroyed in onDestroy.
     */
    WebView web;
    @BindView(R.id.photo_scbox)
    CheckBox photoScbox;

    @Override
    public void startActivityRight() {
        overridePendingTransition(R.anim.base_slide_right_in,
                R.anim.base_slide_remain);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The layout must be set before ButterKnife.bind, which fails if any @BindView id is
        // missing from it.
        baseSetContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        cusTomDialog.dismiss();
        webXqTitle.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showActionKfdb(this,revlayout,webXqTitle,webXqBack, xsglFs, null);
        web = new WebView(getApplicationContext());
        // Added by hand because the WebView is not part of the inflated layout.
        weblayout.addView(web);
        String title=getIntent().getStringExtra("mc");
        if(title==null){
            webXqTitle.setText("图纸信息");
        }else{
            webXqTitle.setText(title);
        }
        WebSettings settings = web.getSettings();
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setUseWideViewPort(true);//启用广泛的视口支持
        settings.setJavaScriptEnabled(true); //让WebView支持JavaScript脚本
        settings.setLoadWithOverviewMode(true); //加载器布局算法
        settings.setSupportZoom(true); //缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //窄列
        settings.setDisplayZoomControls(false);//隐藏缩放控件
        settings.setBuiltInZoomControls(true);//可以缩放
        settings.setAllowFileAccess(true);//允许访问文件数据
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        // Passed as extra headers on every load; it stays empty, so no headers are added.
        Map<String, String> map = new HashMap<>();
        web.setWebChromeClient(new WebChromeClient());
        // Returns true for every navigation, so the WebView never loads a URL on its own: pdf
        // addresses are wrapped, http/https load as they are, and any other scheme is dropped.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.endsWith("pdf")){
                    // The PDF address is appended as the query string of the bundled index.html.
                    // The check is case-sensitive, so an address ending in PDF falls to the
                    // http/https branch.
                    web.loadUrl("file:///android_asset/index.html?"+url,map);
                }else if (isWebUrl(url)) {
                    web.loadUrl(url, map);
                }

                return true;
            }
        });
        // Replaces the plain client set above; the bar hides at 100 and otherwise shows the
        // current value, e.g. 40.
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    webProgress.setVisibility(View.GONE);
                } else {
                    webProgress.setVisibility(View.VISIBLE);
                    webProgress.setProgress(newProgress);
                }
            }
        });
        String url=getIntent().getStringExtra("url");
        // A null or empty url, or a non-pdf address whose scheme is not http or https, ends in the
        // no-resource dialog.
        if(url!=null&&!url.isEmpty()){
            if(url.endsWith("pdf")){
                web.loadUrl("file:///android_asset/index.html?"+url,map);
            }else if (isWebUrl(url)) {
                web.loadUrl(url, map);
            }else {
                showtcdl("暂无资源！");
            }
        }else{
            showtcdl("暂无资源！");
        }
    }

    private static boolean isWebUrl(String url) {
        // Uri.parse yields a null scheme for a string without one, and equalsIgnoreCase(null) is
        // false, so such input returns false; HTTPS in capitals passes.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }


    /**
     * Modal message dialog that touching outside does not close; its confirm button dismisses it
     * and finishes the activity.
     */
    public void showtcdl(String title) {
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_qrcode, null);
        TextView tv_title = contentView.findViewById(R.id.dialog_ddpx_title);
        tv_title.setText(title);
        TextView bt_tcyj_sure = contentView.findViewById(R.id.dialog_ddpx_sure);
        bt_tcyj_sure.setOnClickListener(v -> {
            if (bt_tcyj_sure == v){
                dialog.dismiss();
                finish();
            }

        });
        //为按钮绑定点击事件监听器
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // 80% of the display width, e.g. 1080 px gives 864 px, with the fraction truncated by the
        // cast.
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assumes LoadData ran, because web is created only there.
        web.removeAllViews();
        web.destroy();
    }
    @OnClick({R.id.web_xq_back})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.web_xq_back) {
            onBackPressed();
        }
    }
}
