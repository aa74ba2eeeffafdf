/*
 * Runs the sign-in screen for one record passed in the intent as "bean". When its sign state is 1,
 * the screen asks for camera, storage and location permissions, listens for location fixes, lets
 * the user take a photo that is uploaded to get imgUrl, and then posts a sign-in request through
 * CourseListViewModel. An observer then dismisses the progress dialog and shows the result dialog.
 * For any other sign state it only shows the stored sign-in time, place and photo. Submitting
 * needs granted permissions (permissionGranted), a location fix (locationName and the coordinates)
 * and a finished upload (imgUrl). While an upload runs, the back key and onBackPressed do not
 * leave the screen.
 */
package com.garlazo.trainingbase.school.ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.db.model.UserInfo;
import com.garlazo.trainingbase.school.gsonmodel.GsonFileUploadBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonTeachQdList;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.postmodel.PostQdModel;
import com.garlazo.trainingbase.school.task.UpLoadFileTask;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.FileUtils;
import com.garlazo.trainingbase.school.utils.LocationUtils2;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.viewmodel.CourseListViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import permissions.dispatcher.PermissionRequest;

public class QianDaoActivity extends SwipeBackActivity {

    /**
     * Record read from the intent. When it is null, nothing is filled in and both tap handlers
     * return at once. A sign state of 1 enables taking a photo and submitting; any other value
     * only shows the stored data.
     */
    private GsonTeachQdList.DATABean bean;

    @BindView(R.id.toolback)
    ImageView toolback;

    @BindView(R.id.titletext)
    TextView titletext;

    @BindView(R.id.revlayout)
    RelativeLayout revlayout;

    @BindView(R.id.qiandaoztbg)
    ImageView qiandaoztbg;

    @BindView(R.id.qiandaotp)
    ImageView qiandaotp;

    @BindView(R.id.qiandaotime)
    TextView qiandaotime;

    @BindView(R.id.qiandaodidian)
    TextView qiandaodidian;

    @BindView(R.id.qiandaodidianxs)
    TextView qiandaodidianxs;

    @BindView(R.id.qiandaotimexs)
    TextView qiandaotimexs;

    @BindView(R.id.qiandaotishi)
    TextView qiandaotishi;

    @BindView(R.id.qiandaotpbg)
    FrameLayout qiandaotpbg;

    @BindView(R.id.jztext)
    TextView jztext;

    @BindView(R.id.uploadsczlayout)
    LinearLayout uploadsczlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system may end this screen while the camera is open; the photo's file comes back here.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        LoadData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path is kept, so onCreate can rebuild photoFile and onActivityResult still
        // knows where the camera wrote the image.
        if (photoFile != null) outState.putString("photoFile", photoFile.getAbsolutePath());
    }


    /**
     * Starts at 0 and is set to 1 only by requestCall, never back. The tap handlers read it to
     * choose between acting and asking for permissions again.
     */
    private int permissionGranted = 0;
    /**
     * Set only when requestCall finds location turned on. Kept so onDestroy can unregister it;
     * stays null if location was off.
     */
    private LocationListener locationListener;

    @Override
    public void LoadData() {
        super.LoadData();
        // Views must be inflated before ButterKnife.bind, or the bound fields would stay null.
        baseSetContentView(R.layout.activity_qian_dao);
        MyApplication.setWhiteBar(this);
        ButterKnife.bind(this);
        uploadTask = new UpLoadFileTask(this);
        // Must exist before the permission check below: when all permissions are already held, the
        // dispatcher calls requestCall at once, and requestCall uses locationUtils.
        locationUtils = new LocationUtils2(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        // The photo stays hidden until stored data is shown or an upload succeeds.
        qiandaotp.setVisibility(View.GONE);
        Intent intent = getIntent();
        bean = (GsonTeachQdList.DATABean) intent.getSerializableExtra("bean");
        if (bean != null) {
            if (bean.getSignState() == 1) {
                // May call requestCall straight away if permissions are held. Otherwise it shows a
                // rationale or the system prompt, and requestCall runs later from the result
                // callback.
                QianDaoActivityPermissionsDispatcher.requestCallWithPermissionCheck(this);
            } else initGarlazoData();
        }

        // Created only once per instance. The animator counts 0 to 3 each second and repeats, and
        // the value is taken modulo the 3 entries of loadingDots: 0 gives ". ", 1 gives ".. ", 2
        // gives "...", and 3 wraps back to ". ". Started when a capture is uploaded and cancelled
        // in both upload callbacks.
        if (dotAnimator == null) {
            dotAnimator = ValueAnimator.ofInt(0, 3)
                    .setDuration(1000);
            dotAnimator.setRepeatCount(ValueAnimator.INFINITE);
            dotAnimator.addUpdateListener(animation -> jztext.setText("上传中" + loadingDots[((int) animation.getAnimatedValue()) % loadingDots.length]));
        }
        // Registers the result observer. A submit can only happen after this, because the click
        // handlers need a user action.
        initGarlazoViewModel();
    }


    /**
     * Shows the stored sign-in when the record is not open for signing. Glide shows the
     * placeholder until the stored image URL loads, and the status image is swapped to the
     * signed-in picture.
     */
    private void initGarlazoData() {
        qiandaotp.setVisibility(View.VISIBLE);
        qiandaotime.setText(bean.getSignDateTime());
        qiandaodidian.setText(bean.getWorkplaceName());
        Glide.with(this).load(bean.getSignImgUrl()).placeholder(R.mipmap.img_1stu_4uploadzw).into(qiandaotp);
        Glide.with(this).load(R.mipmap.img_1stu_2qd2).into(qiandaoztbg);
        qiandaotishi.setText("已签到");
        qiandaodidianxs.setText(bean.getSignLocationName());
    }


    /**
     * Shows the result of a submit. CODE 1 counts as success and makes the dialog impossible to
     * cancel, so the user must press confirm. A failure dialog can also be closed by back or by
     * tapping outside, which leaves the screen open for another try. Confirm sets result code 1
     * and calls onBackPressed, which only closes the screen when no upload overlay is showing.
     */
    public void show(Resource<String> res) {
        final Dialog dlg = new Dialog(this, R.style.ActionSheetDialogStyle);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        TextView sureTextView = layout.findViewById(R.id.dialog_sure);
        TextView titletext = layout.findViewById(R.id.dialogtitle);
        TextView txttishi = layout.findViewById(R.id.dialognr);
        ImageView qiandaoiv = layout.findViewById(R.id.qiandaoiv);
        if (res.CODE == 1) {
            Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(qiandaoiv);
            titletext.setText("签到成功");
            dlg.setCancelable(false);//设置不能被取消
            dlg.setCanceledOnTouchOutside(false);
        } else {
            titletext.setText("签到失败");
            Glide.with(this).load(R.mipmap.img_1stu_tc_error).into(qiandaoiv);
        }
        titletext.getPaint().setFakeBoldText(true);
        sureTextView.getPaint().setFakeBoldText(true);
        txttishi.setText(res.MESSAGE);
        sureTextView.setOnClickListener(v -> {
            dlg.dismiss();
            setResult(1, new Intent());
            onBackPressed();
        });
        dlg.setContentView(layout);
        // 获取对话框的窗体
        Window dialogWindow = dlg.getWindow();
        // 设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // 获得窗体的属性
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The dialog takes about three quarters of the display width; on a 1080-pixel-wide
        // display, 1080 × 0.7466667 = 806.4, truncated to 806.
        params.width = (int) (d.getWidth() * 0.7466667f);
        dialogWindow.setAttributes(params);
        dlg.show();
    }

    @OnClick({R.id.toolback, R.id.qiandaoztbg, R.id.qiandaotpbg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.qiandaotpbg:
                Log.v("this4", "sfsq  " + permissionGranted);
                // Taking a photo is only allowed for an open record. If permissions are missing,
                // they are requested again; a later grant runs requestCall, which starts location
                // but does not open the camera, so the user taps again.
                if (bean == null || bean.getSignState() != 1) return;
                if (permissionGranted == 1) intentCamera();
                else QianDaoActivityPermissionsDispatcher.requestCallWithPermissionCheck(this);
                break;
            case R.id.qiandaoztbg:
                if (bean == null || bean.getSignState() != 1) return;
                if (permissionGranted == 1) {
                    // With location services off, the settings dialog is shown instead of
                    // submitting.
                    if (!locationUtils.isOpen()) showxtsz();
                    else {
                        // imgUrl is set only by a successful upload, and locationName only by a
                        // location fix; both start empty, so these checks block a submit until
                        // both have happened.
                        if (imgUrl == null || imgUrl.isEmpty()) {
                            customToast.show("请先拍照上传！", 1000);
                            return;
                        }
                        if (locationName == null || locationName.isEmpty()) {
                            customToast.show("定位失败，请退出重新定位！", 1000);
                            return;
                        }
                        cusTomDialog.show();
                        UserInfo info = MyApplication.getUser_2();
                        PostQdModel postQdModel = new PostQdModel();
                        postQdModel.setAccountID(info.getAccountID());
                        postQdModel.setCourseID(bean.getCourseID());
                        postQdModel.setCourseName(bean.getCourseName());
                        postQdModel.setAccountName(info.getCnName());
                        postQdModel.setClassID(bean.getClassId());
                        postQdModel.setClassName(bean.getClassName());
                        // A server path starting with "/" gets the upload base prefix. The field
                        // itself is rewritten, so later submits send the rewritten value.
                        if (imgUrl.startsWith("/")) {
                            imgUrl = DanLiBean.getInstance().getBaseuploadurl() + imgUrl;
                        }
                        postQdModel.setImgUrl(imgUrl);
                        // The locationName check above ensures a fix has arrived, and that same
                        // callback set these coordinates, so they are not the 0.0 defaults.
                        postQdModel.setLongitude(String.valueOf(longitude));
                        postQdModel.setLatitude(String.valueOf(latitude));
                        postQdModel.setLocationName(locationName);
                        // Role 1 posts a teacher sign-in (typeID 1), any other role a student
                        // sign-in (typeID 0). This must agree with the observer registered in
                        // initGarlazoViewModel, or the progress dialog is never dismissed.
                        if (MyApplication.getUser_2().getRoleID() == 1) {
                            postQdModel.setTypeID(1);
                            viewModel.setTeachQd(postQdModel);
                        } else {
                            postQdModel.setTypeID(0);
                            viewModel.setStuQd(postQdModel);
                        }
                    }
                } else {
                    // Without permissions the submit tap only asks for them again; the user must
                    // tap submit once more after granting.
                    QianDaoActivityPermissionsDispatcher.requestCallWithPermissionCheck(this);
                }
                break;
        }
    }

    private CourseListViewModel viewModel;

    /**
     * The role is read once here. Each observer dismisses the progress dialog, stamps the current
     * local time as yyyy-MM-dd HH:mm:ss and the current locationName on screen, whatever the
     * result code, then shows the result dialog. Observing with this screen as the lifecycle owner
     * stops delivery once the screen is destroyed.
     */
    private void initGarlazoViewModel() {
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        viewModel = new ViewModelProvider(this).get(CourseListViewModel.class);
        if (MyApplication.getUser_2().getRoleID() == 1) {
            viewModel.getTeachQd().observe(this, postQdResource -> {
                cusTomDialog.dismiss();
                qiandaotime.setText(timeFormat.format(new Date().getTime()));
                qiandaodidian.setText(locationName);
                show(postQdResource);
            });
        } else {
            viewModel.getStuQd().observe(this, postQdResource -> {
                cusTomDialog.dismiss();
                qiandaotime.setText(timeFormat.format(new Date().getTime()));
                qiandaodidian.setText(locationName);
                show(postQdResource);
            });
        }
    }

    private UpLoadFileTask uploadTask;

    /**
     * 拍照
     */
    private static final int CAMERA_REQUEST_CODE = 2;
    /**
     * Target file picked in intentCamera before the camera starts; the camera writes the image
     * there through EXTRA_OUTPUT.
     */
    private File photoFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("this4", "onActivityResult  " + requestCode);
        // Only a confirmed capture is handled. photoFile was chosen in intentCamera before the
        // camera started, and is kept in the saved state if this screen was re-created meanwhile.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            // The media scanner broadcast makes the new photo show up in the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);// 最后通知图库更新
            Uri uri = Uri.fromFile(photoFile);
            intent.setData(uri);
            QianDaoActivity.this.sendBroadcast(intent);
            Log.v("this4", "CAMERA_REQUEST_CODE  " + photoFile.getAbsolutePath());
            // Blocks a second capture while this one uploads; both upload callbacks make it
            // clickable again.
            qiandaotpbg.setClickable(false);
            File file = new File(FileUtils.getPath(QianDaoActivity.this, uri));
            uploadsczlayout.setVisibility(View.VISIBLE);
            dotAnimator.start();
            // Paired with stopMove(false) in both upload callbacks, so the swipe state is restored
            // on success and on failure.
            layout.stopMove(true);
            uploadTask.reUpLoadFile(file, null, "VideoImg");
            // The listener is set again on each capture, replacing the one from the previous
            // capture on the shared task.
            uploadTask.setUploadListener(new UpLoadFileTask.UploadListener() {
                @Override
                public void onUploadSuccess(GsonFileUploadBean upLoadBean) {
                    qiandaotpbg.setClickable(true);
                    uploadsczlayout.setVisibility(View.GONE);
                    qiandaotp.setVisibility(View.VISIBLE);
                    // Storing the server URL is what unlocks the submit path.
                    imgUrl = upLoadBean.getData().getUrl();
                    dotAnimator.cancel();
                    layout.stopMove(false);
                    // The preview loads the local file, not the uploaded URL.
                    Glide.with(QianDaoActivity.this).load(photoFile.getAbsolutePath()).placeholder(R.mipmap.img_1stu_4uploadzw).into(qiandaotp);
                }

                @Override
                public void onUploadFail() {
                    qiandaotpbg.setClickable(true);
                    layout.stopMove(false);
                    uploadsczlayout.setVisibility(View.GONE);
                    dotAnimator.cancel();
                }
            });
        }
    }

    private boolean isSDCardCanUser() {
        // True only for the MEDIA_MOUNTED state; read-only or missing storage returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text, so names look like IMG_ followed by date, underscore and
        // time to the second, then .jpg.
        SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return format.format(date) + ".jpg";
    }

    /**
     * Written only by the location callback, together with locationName.
     */
    private double longitude, latitude;//经度，纬度
    private String locationName = "";// 所在地

    private LocationUtils2 locationUtils;
    /**
     * Asks to open the system location settings. Confirm opens them and closes this screen, so the
     * user returns to a new instance; cancel only closes the dialog, and submit stays blocked
     * while location is off.
     */
    public void showxtsz() {
        final Dialog dlg = new Dialog(this, R.style.ActionSheetDialogStyle);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_tcdl, null);
        TextView cancleTextView = layout.findViewById(R.id.dialog_cancle);
        TextView sureTextView = layout.findViewById(R.id.dialog_sure);
        TextView titletext = layout.findViewById(R.id.dialogtitle);
        TextView txttishi = layout.findViewById(R.id.dialognr);
        titletext.getPaint().setFakeBoldText(true);//设置为加粗
        sureTextView.getPaint().setFakeBoldText(true);
        titletext.setText("系统设置");
        txttishi.setText("确认跳转GPS设置界面");
        View.OnClickListener listener = v -> {
            // One listener serves both buttons and tells them apart by comparing the clicked view.
            if (cancleTextView == v) {
                dlg.dismiss();
            } else if (sureTextView == v) {
                dlg.dismiss();
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                QianDaoActivity.this.finish();
            }
        };
        cancleTextView.setOnClickListener(listener);
        sureTextView.setOnClickListener(listener);
        dlg.setContentView(layout);
        // 获取对话框的窗体
        Window dialogWindow = dlg.getWindow();
        // 设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // 获得窗体的属性
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = (int) (d.getWidth() * 0.7466667f);
        dialogWindow.setAttributes(params);
        dlg.show();
    }


    /**
     * 调用系统相机拍摄照片
     */
    private void intentCamera() {
        // Needs mounted external storage, or only a toast is shown. Both branches choose photoFile
        // before the camera starts; mkdir creates only the last directory of the path.
        if (this.isSDCardCanUser()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 7.0 调用系统相机拍照不再允许使用Uri方式，应该替换为FileProvider
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri photoUri;
                Environment.getExternalStorageDirectory();
                String path = FileUtils.getPath(this);
                File saveDir = new File(path);
                if (!saveDir.exists()) {
                    saveDir.mkdir();
                    photoFile = new File(path, getPhotoFileName());
                } else photoFile = new File(path, getPhotoFileName());
                // The authority must match the FileProvider declared for the app, or getUriForFile
                // throws. The write grant lets the camera app save into that URI.
                photoUri = FileProvider.getUriForFile(this.getApplicationContext(), "com.garlazo.trainingbase.school.fileprovider", photoFile);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                this.startActivityForResult(intent, CAMERA_REQUEST_CODE);
            } else {
                // Older releases get a plain file URI into the shared camera folder.
                String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
                File saveDir = new File(path);
                if (!saveDir.exists()) {
                    saveDir.mkdir();
                    photoFile = new File(path, getPhotoFileName());
                } else photoFile = new File(path, getPhotoFileName());
                intent.putExtra("orientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                this.startActivityForResult(intent, CAMERA_REQUEST_CODE);
            }
        } else customToast.show("请检查SD卡是否插好", 1000);
    }

    private ValueAnimator dotAnimator;
    /**
     * Three frames for the upload label; the animator index is taken modulo this length.
     */
    private String[] loadingDots = {". ", ".. ", "..."};
    /**
     * Empty until an upload succeeds; the submit path refuses an empty value.
     */
    private String imgUrl = "";
    /**
     * 权限已授予，开始定位
     */
    public void requestCall() {
        permissionGranted = 1;
        if (!locationUtils.isOpen()) showxtsz();
        else {
            //初始化定位管理类
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Address and coordinates are updated together on each fix, so the submitted
                    // name always matches the submitted position.
                    String address = locationUtils.getAddress(location.getLatitude(), location.getLongitude());
                    String text = "签到地点：" + address;
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    locationName = address;
                    // Guarded in case a fix arrives when the view is not bound.
                    if (qiandaodidianxs != null) qiandaodidianxs.setText(text);
                }
            };
            //调用定位方法
            locationUtils.getGPSConfi(locationListener);
        }
    }



    /**
     * Called by the dispatcher when a rationale should be shown. Message choice: storage and
     * camera both missing gives app_qxsq; only storage missing gives app_qxread; only camera
     * missing gives app_qxcarmea; when both are held (so a location permission is the missing one)
     * app_tongyong is used.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            showRationaleDialog(R.string.app_qxsq, request);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            showRationaleDialog(R.string.app_qxread, request);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            showRationaleDialog(R.string.app_qxcarmea, request);
        } else {
            showRationaleDialog(R.string.app_tongyong, request);
        }


    }

    /**
     * The dialog cannot be dismissed without a choice. Allow asks the system again through
     * proceed; deny calls cancel, which shows the denied message.
     */
    private void showRationaleDialog(@StringRes int messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.cancel();
                    }
                })
                .setCancelable(false)

                .setMessage(messageResId)
                .show();

    }


    /**
     * Shown when permissions were denied but the system may still ask again.
     */
    void showDeniedForCamera() {
        customToast.show("权限授权失败", 1000);
    }

    /**
     * Shown when the system will no longer prompt, so the user has to change the permissions in
     * the system settings.
     */
    void showNeverAskForCamera() {
        customToast.show("权限被拒绝,请到权限管理进行设置", 2000);
    }

    /**
     * 权限申请回调
     *
     * @param requestCode  请求码
     * @param permissions  请求权限集合
     * @param grantResults 授权结果集合
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, a grant from the system prompt would never reach requestCall.
        QianDaoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Stops location updates for the listener registered by requestCall; nothing to remove if
        // location was off.
        if (locationListener != null) locationUtils.deleteLoction(locationListener);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the upload overlay is visible, the first back key press skips the default key
        // handling.
        if (uploadsczlayout != null && uploadsczlayout.getVisibility() == View.VISIBLE) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen only when the upload overlay is gone or the view was never bound, so
        // the confirm button in the result dialog does not leave the screen during an upload.
        if (uploadsczlayout != null) {
            if (uploadsczlayout.getVisibility() == View.GONE) super.onBackPressed();
        } else super.onBackPressed();
    }

}
