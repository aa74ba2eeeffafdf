/*
 * Resource detail screen that shows one item in a WebView. LoadData builds the WebView in code,
 * configures it and hands an empty header map to initViewModel, which observes ZiyuanViewModel's
 * detail data and then requests it with the ID intent extra. A successful reply sets the title and
 * loads the item's address, sending addresses that end in pdf through the bundled index.html page.
 * An empty or non-web address opens a dialog that closes the screen. Links followed inside the
 * page go through the same scheme check and pdf routing.
 */
package com.garlazo.trainingbase.school.ui;

import android.annotation.SuppressLint;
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

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.viewmodel.ZiyuanViewModel;

import java.util.HashMap;
import java.util.Map;

public class SxTzWebActivity extends BaseActivity {
    /**
     * Created in LoadData with the application context and added to weblayout rather than bound
     * from the layout; onDestroy tears it down.
     */
    WebView web;
    @BindView(R.id.web_xq_back)
    ImageView webXqBack;
    @BindView(R.id.web_xq_title)
    TextView webXqTitle;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    private ZiyuanViewModel viewGarlazoModel;
    /**
     * Resource id taken from the ID intent extra and passed to the view model request.
     */
    private String ID;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @BindView(R.id.weblayout)
    FrameLayout weblayout;
    @BindView(R.id.photo_scbox)
    CheckBox photoScbox;
    @BindView(R.id.xsgl_fs)
    FrameLayout xsglFs;
    private WebView.HitTestResult hitTestResult;

    /**
     * Slides this screen in from the right while the previous one stays in place.
     */
    @Override
    public void startActivityRight() {
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Dismisses the base class progress dialog here; initViewModel shows it again for the
        // request.
        cusTomDialog.dismiss();
        MyApplication.setWhiteBar(this);
        webXqTitle.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showActionKfdb(this, revlayout, webXqTitle, webXqBack, xsglFs, null);
        // The WebView has to exist before initViewModel runs, since the observer loads into it.
        web = new WebView(getApplicationContext());
        weblayout.addView(web);
        WebSettings settings = web.getSettings();
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        ID = getIntent().getStringExtra("ID");
        viewGarlazoModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);//设置可以支持缩放
        // 排版适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 隐藏缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);//启用内置缩放
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        // Empty map passed as the extra request headers for every load on this screen.
        HashMap<String, String> map = new HashMap<>();

        web.setWebChromeClient(new WebChromeClient());

        initViewModel(map);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!isWebUrl(url)) {
                    return true;
                }
                // Matches any address whose last three characters are pdf, with no dot or case
                // check.
                if (url.endsWith("pdf")) {
                    web.loadUrl("file:///android_asset/index.html?" + url, map);
                } else {
                    web.loadUrl(url, map);
                }
                return true;
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any other value, such as 45, shows the bar at that
                // position.
                if (newProgress == 100) {
                    webProgress.setVisibility(View.GONE);
                } else {
                    webProgress.setVisibility(View.VISIBLE);
                    webProgress.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * The observer is registered before setZyDetailInfo so that the reply for this ID is delivered
     * to it; the dialog shown here is dismissed on both success and failure.
     */
    public void initViewModel(Map<String, String> map) {
        cusTomDialog.show();
        viewGarlazoModel.getZyDetailInfo().observe(this, resource -> {
            // CODE 1 counts as success; any other code passes MESSAGE to the toast with 1000 as
            // its duration and loads no page.
            if (resource.CODE == 1) {
                webXqTitle.setText(resource.DATA.getName());
                // Null, empty and non-web addresses all fall through to the no-resource dialog.
                if (resource.DATA.getURL() != null && !resource.DATA.getURL().isEmpty() && isWebUrl(resource.DATA.getURL())) {
                    if (resource.DATA.getURL().endsWith("pdf")) {
                        web.loadUrl("file:///android_asset/index.html?" + resource.DATA.getURL(), map);
                    } else {
                        web.loadUrl(resource.DATA.getURL(), map);
                    }
                } else {
                    showtcdl("暂无资源！");
                }
                cusTomDialog.dismiss();
            } else {
                cusTomDialog.dismiss();
                customToast.show(resource.MESSAGE, 1000);
            }
        });
        viewGarlazoModel.setZyDetailInfo(ID);
    }

    /**
     * Accepts only the http and https schemes, ignoring case; an address with no scheme yields
     * null, which matches neither, so tel:123 and /page both return false.
     */
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Shows a centred message dialog, 80% of the display width, that ignores touches outside it;
     * its confirm button dismisses the dialog and finishes the activity.
     */
    public void showtcdl(String st) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_qrcode, null);//加载布局
        TextView title = inflate.findViewById(R.id.dialog_ddpx_title);
        title.setText(st);
        TextView sure = inflate.findViewById(R.id.dialog_ddpx_sure);//确定
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sure == view) {
                    dialog.dismiss();
                    finish();
                }
            }
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);//触屏是否关闭弹框
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView was built in code rather than inflated, so it is emptied and destroyed here
        // explicitly.
        web.removeAllViews();
        web.destroy();
    }


    @OnClick({R.id.web_xq_back})
    public void onViewClicked(View view) {
        // Only the back icon is wired to this handler.
        switch (view.getId()) {
            case R.id.web_xq_back:
                onBackPressed();
                break;
        }
    }
}
