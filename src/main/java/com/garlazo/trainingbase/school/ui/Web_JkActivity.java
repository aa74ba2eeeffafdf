/*
 * Plays a live monitor stream in full-screen landscape by loading a stream address into a WebView
 * built in code. LoadData forces full-screen landscape, keeps the screen on, records the screen
 * width, builds the WebView and then calls initViewModel. initViewModel observes ZiyuanViewModel's
 * monitor detail and requests it for the device id in the intent's "bean" extra. A result with
 * CODE 1 and DATA loads DATA's pull stream URL; any other result opens showtcdl, whose button
 * finishes the activity. onConfigurationChanged re-applies full-screen landscape whenever the
 * device reports portrait.
 */
package com.garlazo.trainingbase.school.ui;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonMonitBean;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.utils.DisplayUtil;
import com.garlazo.trainingbase.school.viewmodel.ZiyuanViewModel;

import java.util.HashMap;
import java.util.Map;

public class Web_JkActivity extends BaseActivity {

    @BindView(R.id.shipin_video_xq_back)
    ImageView webXqBack;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @BindView(R.id.weblayout)
    FrameLayout weblayout;
    @BindView(R.id.web_xq_mc)
    TextView webXqMc;
    @BindView(R.id.web_xq_back_full_layout)
    LinearLayout webXqBackFullLayout;
    @BindView(R.id.shipin_video_xq_spmc)
    TextView shipinVideoXqSpmc;
    @BindView(R.id.shipin_video_xq_back_layout)
    LinearLayout shipinVideoXqBackLayout;
    /**
     * Created in LoadData with the application context, added to weblayout by hand, and destroyed
     * in onDestroy.
     */
    WebView web;
    private ZiyuanViewModel homeGarlazoViewModel;
    /**
     * Real screen width in pixels, captured once in LoadData and later used by showFullSurface as
     * the WebView height.
     */
    private int screenwidth;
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
        // Full screen and landscape are requested before the layout is set, and fullScreen repeats
        // both after a portrait change.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        baseSetContentView(R.layout.activity_jkweb);
        ButterKnife.bind(this);
        screenwidth=DisplayUtil.getRealScreenRelatedInformation(this).widthPixels;//获取手机宽度
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕长亮
        // The inherited cusTomDialog is dismissed at once, and page progress is shown by
        // webProgress instead.
        cusTomDialog.dismiss();


        web = new WebView(getApplicationContext());
        weblayout.addView(web);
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
        // Pages loaded from file URLs are denied access to other files and to other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        Map<String, String> map = new HashMap<>();
        web.setWebChromeClient(new WebChromeClient());
        // Each navigation is reloaded in this same WebView with the empty header map. Returning
        // true stops the default load, so each URL loads once.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                web.loadUrl(url, map);
                return true;
            }
        });
        // Replaces the plain client set above; the bar hides at 100 and otherwise shows the
        // current value, e.g. 65.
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
        // Must come after the WebView exists, because the observer set up here loads into web.
        initViewModel();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.v("this5", "当前屏幕为横屏" + newConfig.orientation);
        // Only a portrait report triggers fullScreen; other changes go straight to the superclass.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullScreen();
        }
        super.onConfigurationChanged(newConfig);
    }

    private void fullScreen() {
        //设置全屏的Flag
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // The navigation bar is hidden only on devices DisplayUtil reports as having one.
        if (DisplayUtil.checkDeviceHasNavigationBar(this)) {
            //隐藏虚拟按键
            DisplayUtil.hideBottomUIMenu(this);
        }
        showFullSurface();
    }


    private void showFullSurface() {
        // Width fills the parent and height equals screenwidth, so a screenwidth of 1080 makes the
        // WebView 1080 px tall.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,screenwidth);
        web.setLayoutParams(params);
    }

    private void initViewModel() {
        homeGarlazoViewModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
        // Registered before setMonitDetail is called below.
        homeGarlazoViewModel.getMonitDetail().observe(this, resource -> {
            Log.v("this5", "getHomeNewInfo  " + resource.CODE);
            // CODE 1 with DATA loads the stream address without extra headers. CODE 1 without
            // DATA, or any other CODE, shows MESSAGE in the dialog.
            if (resource.CODE == 1) {
                if (resource.DATA != null) {
                    web.loadUrl(resource.DATA.getPullStreamUrl());
                } else {
                    showtcdl(resource.MESSAGE);
                }
            } else {
                showtcdl(resource.MESSAGE);
            }
        });
        GsonMonitBean.DATABean dataBean= (GsonMonitBean.DATABean) getIntent().getSerializableExtra("bean");
        // Without a "bean" extra, neither the stream name is set nor setMonitDetail called.
        if(dataBean!=null){
            shipinVideoXqSpmc.setText(dataBean.getName());
            homeGarlazoViewModel.setMonitDetail(dataBean.getDeviceid());
        }
    }

    /**
     * Modal message dialog that touching outside does not close; its confirm button finishes the
     * activity. Its width is 80% of the display, e.g. 1080 px gives 864 px.
     */
    public void showtcdl(String title) {
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_qrcode, null);
        TextView tv_title = contentView.findViewById(R.id.dialog_ddpx_title);
        tv_title.setText(title);
        TextView bt_tcyj_sure = contentView.findViewById(R.id.dialog_ddpx_sure);
        bt_tcyj_sure.setOnClickListener(v -> {
            if (bt_tcyj_sure == v){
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

    @OnClick({R.id.shipin_video_xq_back})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.shipin_video_xq_back) {
            onBackPressed();
        }
    }
}
