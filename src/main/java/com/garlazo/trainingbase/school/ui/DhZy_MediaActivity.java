/*
 * Shows a screen that plays one video resource. onCreate calls LoadData, which sets up the title
 * bar and video view and reads the resource ID from the launching intent; initViewModel then shows
 * a loading dialog, subscribes to the detail result and only after that requests it. On success
 * the title is set and the URL is streamed. An empty URL opens a dialog whose button closes the
 * screen, and a failed result shows the server message as a toast. Playback stops when the
 * activity is destroyed.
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
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.lifecycle.ViewModelProvider;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.viewmodel.ZiyuanViewModel;

/**
 * 视频资源播放
 */
public class DhZy_MediaActivity extends BaseActivity {
    private TextView titletext;
    private VideoView videoview;
    /**
     * Read from the "ID" extra; it is null if the launcher did not set it, and it is sent as is
     * with the detail request.
     */
    private String ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_dhzy_media);
        RelativeLayout revlayout = findViewById(R.id.revlayout);
        ImageView toolback = findViewById(R.id.toolback);
        titletext = findViewById(R.id.titletext);
        videoview = findViewById(R.id.videoview);
        MyApplication.setWhiteBar(this);
        titletext.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        toolback.setOnClickListener(v -> onBackPressed());
        // Attaches the standard play, pause and seek controls, which appear when the video view is
        // touched.
        videoview.setMediaController(new MediaController(this));
        ID = getIntent().getStringExtra("ID");
        initViewModel();
    }

    private void initViewModel() {
        cusTomDialog.show();
        ZiyuanViewModel viewModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
        // Registered before the request is made; the loading dialog shown just before is dismissed
        // here on every outcome.
        viewModel.getZyDetailInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                titletext.setText(resource.DATA.getName());
                // A null URL and an empty URL both count as no resource; only a non-empty string
                // is parsed and played.
                if (resource.DATA.getURL() != null && !resource.DATA.getURL().isEmpty()) {
                    videoview.setVideoURI(Uri.parse(resource.DATA.getURL()));
                    videoview.start();
                } else {
                    showtcdl("暂无资源！");
                }
            } else {
                customToast.show(resource.MESSAGE, 1000);
            }
        });
        viewModel.setZyDetailInfo(ID);
    }

    /**
     * Builds a centred dialog that a touch outside does not close, sized to 80% of the screen
     * width. Its confirm button finishes the whole activity, not just the dialog.
     */
    public void showtcdl(String st) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_qrcode, null);
        TextView title = inflate.findViewById(R.id.dialog_ddpx_title);
        title.setText(st);
        inflate.findViewById(R.id.dialog_ddpx_sure).setOnClickListener(view -> finish());
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The cast truncates: a 1080-pixel display gives 864, and 1081 gives 864 rather than
        // 864.8.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // videoview is always set by this point, because onCreate runs LoadData before anything
        // else.
        videoview.stopPlayback();
    }
}
