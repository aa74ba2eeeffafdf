/*
 * Shows the page named by the intent's "url" extra in a WebView that is built in code and placed
 * in a frame layout, inside a fullscreen, sensor-landscape window that keeps the screen on.
 * LoadData does all setup: it prepares the window, binds the views, configures the WebView, and
 * installs clients that keep every navigation inside the WebView and drive the progress bar. It
 * then loads the address. An address ending in "pdf" goes through a bundled asset page, and
 * file-URL access is widened only for that case. A missing or empty address shows a dialog whose
 * button closes the activity, and onDestroy tears the WebView down.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.utils.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

public class Web_ModelActivity extends BaseActivity {

    @BindView(R.id.shipin_video_xq_back)
    ImageView webXqBack;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @BindView(R.id.weblayout)
    FrameLayout weblayout;
    WebView web;
    @BindView(R.id.web_xq_mc)
    TextView webXqMc;
    @BindView(R.id.web_xq_back_full_layout)
    LinearLayout webXqBackFullLayout;
    @BindView(R.id.shipin_video_xq_spmc)
    TextView shipinVideoXqSpmc;
    @BindView(R.id.shipin_video_xq_back_layout)
    LinearLayout shipinVideoXqBackLayout;
    /**
     * Real screen width in pixels, read once in LoadData; showFullSurface uses it as the WebView's
     * height.
     */
    private int screenwidth;

    @Override
    public void startActivityRight() {
        // Enters with the right-slide animation while the outgoing screen uses base_slide_remain.
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All screen setup lives in LoadData, so onCreate only delegates to it after the base
        // class runs.
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置全屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); //设置横屏;
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it.
        baseSetContentView(R.layout.activity_jkweb);
        ButterKnife.bind(this);
        screenwidth = DisplayUtil.getRealScreenRelatedInformation(this).widthPixels;
        //常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Closes the dialog inherited from BaseActivity before the page starts loading.
        cusTomDialog.dismiss();

        // The WebView is created here rather than bound, so it is not cleared by the binding's
        // unbind; onDestroy has to destroy it itself.
        web = new WebView(getApplicationContext());
        weblayout.addView(web);
        WebSettings webSettings = web.getSettings();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setUseWideViewPort(true);//关键点
        webSettings.setJavaScriptEnabled(true);//加载JS
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowFileAccess(true);
        // Both cross-file-URL permissions start off and are switched on only in the pdf branch
        // below.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Empty extra-headers map, shared by every loadUrl call in this activity.
        final Map<String, String> map = new HashMap<>();

        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                // Each link is reloaded in this same WebView with the same map. Returning true
                // marks the navigation as handled, so no outside browser opens.
                web.loadUrl(url, map);
                return true;
            }
        });


        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any other value shows it and sets the current progress.
                if (newProgress == 100) {
                    webProgress.setVisibility(View.GONE);
                } else {
                    webProgress.setVisibility(View.VISIBLE);
                    webProgress.setProgress(newProgress);
                }
            }
        });

        // Null and empty both end in the "no resource" dialog rather than a blank page.
        String url = getIntent().getStringExtra("url");


        if (url != null && !url.isEmpty()) {
            // PDF 通过本地页面打开
            if (url.endsWith("pdf")) {
                // These are set just before the asset load, so the file-based page is not held to
                // the restrictions set above.
                webSettings.setAllowFileAccessFromFileURLs(true);
                webSettings.setAllowUniversalAccessFromFileURLs(true);
                web.loadUrl( "file:///android_asset/index.html?"+url, map);
            } else {
                web.loadUrl(url, map);
            }

        } else {
            showtcdl("暂无资源！");
        }

    }

    /**
     * 监听屏幕变化
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.v("this5", "当前屏幕为横屏" + newConfig.orientation);
        // Only a switch to portrait reacts: fullScreen asks for landscape again, so the screen
        // snaps back.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            fullScreen();
        }
        super.onConfigurationChanged(newConfig);
    }

    private void fullScreen() {
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置全屏
        //设置全屏横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        //隐藏底部导航栏(模拟器底部menu)
        if (DisplayUtil.checkDeviceHasNavigationBar(this)) {
            // The navigation bar is hidden only when DisplayUtil reports that the device has one.
            DisplayUtil.hideBottomUIMenu(this);

        }
        showFullSurface();
    }

    private void showFullSurface() {
        // Width fills the parent and height is the stored screen width. For example, a width of
        // 2400 px gives a 2400 px tall WebView.
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.screenwidth);
        web.setLayoutParams(viewParams);


    }

    @OnClick({R.id.shipin_video_xq_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shipin_video_xq_back:
                // The back icon leaves through the normal back handling.
                onBackPressed();

                break;
        }

    }

    /**
     * @param msg 错误提示
     */
    public void showtcdl(String msg) {
        // Message dialog that cannot be dismissed by touching outside it; its only exit is the
        // confirm button.
        final Dialog dlg = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_qrcode, null);
        //初始化布局
        TextView title = view.findViewById(R.id.dialog_ddpx_title);
        title.setText(msg);
        final TextView sure = view.findViewById(R.id.dialog_ddpx_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (sure == view) {
                    dlg.dismiss();
                    // Closing the activity after the dialog means the missing-resource case never
                    // leaves an empty page open.
                    finish();

                }
            }
        });

        //将布局设置给Dialog
        dlg.setContentView(view);
        //获取当前Activity所在的窗体
        Window dialogWindow = dlg.getWindow();
        //设置Dialog居中显示
        dlg.setCanceledOnTouchOutside(false);
        dialogWindow.setGravity(Gravity.CENTER);

        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The dialog is 80% of the display width. For example, 2000 px gives 1600.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        //显示
        dlg.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁WebView
        web.removeAllViews();

        // Releases the code-built WebView, which the binding does not manage.
        web.destroy();
    }


}
