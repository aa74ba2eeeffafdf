/*
 * Runs a camera QR scanner (ZXingView) and sends each decoded string to a server in a mode chosen
 * by the intent's int extra flag. With flag 1, the string is posted through SheBeiViewModel as a
 * device ID together with the string extra ID, and a successful reply goes back to the caller.
 * With flag 0, the default, the string goes through ZiyuanViewModel along with the user's role ID,
 * and a successful reply opens a screen picked by the reply's type ID. A failure in either mode
 * shows a dialog whose button closes this screen. The camera runs from onStart to onStop, and
 * onStop also resets the torch state.
 */
package com.garlazo.trainingbase.school.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonQrCodeBean;
import com.garlazo.trainingbase.school.postmodel.PostScanBind;
import com.garlazo.trainingbase.school.postmodel.postQrcodeModel;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.viewmodel.SheBeiViewModel;
import com.garlazo.trainingbase.school.viewmodel.ZiyuanViewModel;

public class QrCodeScanActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG = QrCodeScanActivity.class.getSimpleName();
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    private ZXingView mZXingView;
    /**
     * Counts torch button taps; an even count means the torch is off, so the next tap turns it on,
     * and onStop sets it back to 0.
     */
    int flashlightToggleCount = 0;
    @BindView(R.id.tool_qingdan_title)
    TextView toolQingdanTitle;
    @BindView(R.id.qrcode_back)
    ImageView qrcodeBack;
    @BindView(R.id.erwtsxx)
    TextView erwtsxx;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.open_flashlight)
    ImageView openFlashlight;
    private SheBeiViewModel sheBeiViewGarlazoModel;
    private ZiyuanViewModel homeViewGarlazoModel;
    /**
     * Caller-supplied ID, used only when binding a scanned device, as the bind request's ID.
     */
    private String ID;
    private int flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_scan);
        ButterKnife.bind(this);

        cusTomDialog.dismiss();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NotchScreenUtil.showActionQrcode(this, revlayout, toolQingdanTitle, qrcodeBack, null, null);

        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);

        // A missing flag extra reads as 0, which selects the resource-lookup mode.
        flag = getIntent().getIntExtra("flag", 0);
        ID = getIntent().getStringExtra("ID");

        erwtsxx.setVisibility(View.GONE);

        if (flag == 1) {
            erwtsxx.setVisibility(View.VISIBLE);
            initViewModel_shebei();
        } else {
            initViewModel();
        }
    }

    private void initViewModel_shebei() {
        sheBeiViewGarlazoModel = new ViewModelProvider(this).get(SheBeiViewModel.class);
        sheBeiViewGarlazoModel.addPostScanBind().observe(this, (resource) -> {
            Log.v("this5", "getHomeNewInfo  " + resource.CODE);
            // Both branches dismiss the dialog shown in onScanQRCodeSuccess; on failure,
            // showtcdl's button finishes the screen without setting a result, so the caller
            // receives RESULT_CANCELED.
            if (resource.CODE == 1) {
                cusTomDialog.dismiss();

                Intent intent = new Intent();
                // Result code 11 hands the bound data back to the caller.
                intent.putExtra("bean", resource.DATA);
                setResult(11, intent);
                finish();
            } else {
                cusTomDialog.dismiss();
                showtcdl(resource.MESSAGE);
            }
        });
    }

    private void initViewModel() {
        homeViewGarlazoModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
        homeViewGarlazoModel.getQrcodeInfo().observe(this, (resource) -> {
            Log.v("this5", "getHomeNewInfo  " + resource.CODE);
            if (resource.CODE == 1) {
                cusTomDialog.dismiss();
                GsonQrCodeBean.DATABean bean = resource.DATA;


                Intent intent;
                // Type IDs 1 and 3 both open SxTzWebActivity, 2 opens DhZy_MediaActivity, and any
                // other value, including 0, opens XcTp_AlbumActivity; each one receives the
                // reply's ID under "ID".
                if (bean.getTypeID() == 1) {
                    intent = new Intent(this, SxTzWebActivity.class);
                } else if (bean.getTypeID() == 2) {
                    intent = new Intent(this, DhZy_MediaActivity.class);
                } else if (bean.getTypeID() == 3) {
                    intent = new Intent(this, SxTzWebActivity.class);
                } else {
                    intent = new Intent(this, XcTp_AlbumActivity.class);
                }
                intent.putExtra("ID", bean.getID());
                startActivity(intent);
                startActivityRight();
                // The scanner finishes after launching, so backing out of the opened screen does
                // not return here.
                finish();
            } else {
                cusTomDialog.dismiss();
                showtcdl(resource.MESSAGE);
            }
        });
    }

    public void showtcdl(String message) {
        Dialog dialogdpx = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View dpxview = LayoutInflater.from(this).inflate(R.layout.dialog_qrcode, null);
        //初始化控件
        TextView dialog_ddpx_title = dpxview.findViewById(R.id.dialog_ddpx_title);
        dialog_ddpx_title.setText(message);
        TextView dialog_ddpx_sure = dpxview.findViewById(R.id.dialog_ddpx_sure);
        // Tapping the confirm button finishes the whole activity rather than only closing the
        // dialog, so a failed scan ends this screen.
        dialog_ddpx_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_ddpx_sure == v) {
                    finish();
                }
            }
        });
        //将布局设置给Dialog
        dialogdpx.setContentView(dpxview);
        //获取对话框所在的窗体
        Window dialogWindowdpx = dialogdpx.getWindow();
        // Touches outside the dialog do not close it, but the back key still can, since
        // setCancelable is left at its default of true.
        dialogdpx.setCanceledOnTouchOutside(false);
        //设置Dialog居中显示
        dialogWindowdpx.setGravity(Gravity.CENTER);
        //获得窗体的屏幕
        Display dspdpx = getWindowManager().getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams pdpx = dialogWindowdpx.getAttributes();
        // The dialog is 80% of the display width, e.g. 1080 px becomes 864; the int cast drops any
        // fraction.
        pdpx.width = (int) (dspdpx.getWidth() * 0.8);
        dialogWindowdpx.setAttributes(pdpx);
        //显示对话框
        dialogdpx.show();
    }

    @Override
    protected void onStart() {
        // Starting the camera here and stopping it in onStop means it is held only while the
        // screen is visible.
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别

        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        // The camera is released before super.onStop runs, and the torch goes off with it.
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        // The counter and icon return to the off state, so the first tap after coming back opens
        // the torch again.
        flashlightToggleCount = 0;
        openFlashlight.setImageResource(R.mipmap.home_sdt_gb);

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * 震动一下
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms buzz marks a successful decode.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.v("this5", "result:" + result);
        vibrate();
        // The dialog stays up until one of the observers answers and dismisses it.
        cusTomDialog.show();

        // Flag 0 sends the text with the user's role ID for lookup. Any other value sends it as a
        // device ID through sheBeiViewGarlazoModel, which onCreate creates only for flag 1.
        if (flag == 0) {
            postQrcodeModel qrcodeModel = new postQrcodeModel();
            qrcodeModel.setRoleID(MyApplication.getUser_2().getRoleID());
            qrcodeModel.setQrCode(result);
            homeViewGarlazoModel.setQrcodeInfo(qrcodeModel);
        } else {
            PostScanBind postScanBind = new PostScanBind();
            postScanBind.setRequestID(ID);
            postScanBind.setDeviceID(result);
            sheBeiViewGarlazoModel.setPostScanBind(postScanBind);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZXingView.getScanBoxView().getTipText();
        // The leading newline puts the tip on its own line below the existing tip text.
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The contains check stops the tip from being appended again on repeated dark
            // callbacks.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts everything from the first occurrence of the tip onward, e.g. "Scan" plus
                // the tip becomes "Scan"; any text after the tip is dropped as well.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // The error is only logged; nothing is shown to the user.
        Log.e(TAG, "打开相机出错");
    }



    @OnClick({R.id.qrcode_back,R.id.open_flashlight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_flashlight:
                // The parity of the tap count picks the action: count 0 opens the torch, 1 closes
                // it, 2 opens it again.
                if (flashlightToggleCount % 2 == 0) {
                    mZXingView.openFlashlight(); // 打开闪光灯
                    openFlashlight.setImageResource(R.mipmap.home_sdt_kq);
                } else {
                    mZXingView.closeFlashlight(); // 关闭闪光灯
                    openFlashlight.setImageResource(R.mipmap.home_sdt_gb);
                }
                flashlightToggleCount++;
                break;
            case R.id.qrcode_back:
                onBackPressed();
                break;
        }
    }
}
