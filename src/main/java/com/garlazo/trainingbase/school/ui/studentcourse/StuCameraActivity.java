/*
 * Runs a capture screen that takes a photo on tap or, when the "leave" extra is 0, also records
 * video while the button is held, then shows the capture for confirmation; the user can instead
 * pick one item from the album. Camera setup waits for the permission dispatcher, which calls
 * requestCall to preload the album library and wire the listeners. Each capture goes to a new
 * timestamped file under DCIM/Camera on external storage. showVideo and showCamere swap between
 * the preview and capture layouts, and fields keep the shown file and its kind. Confirming or
 * picking finishes with result code 11 and a "path" extra; an unconfirmed capture is deleted on
 * retake or when the screen is destroyed.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.utils.CircleButtonView;
import com.garlazo.trainingbase.school.utils.GlideEngine;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import permissions.dispatcher.PermissionRequest;

/**
 * customToast, used for the storage and permission messages, is not declared here, so it comes
 * from BaseActivity.
 */
public class StuCameraActivity extends BaseActivity
{
    
    @BindView(R.id.camera)
    CameraView camera;
    @BindView(R.id.takebutton)
    CircleButtonView takebutton;
    @BindView(R.id.cameraback)
    ImageView cameraback;
    @BindView(R.id.cameraxiangce)
    ImageView cameraxiangce;
    @BindView(R.id.takelayout)
    RelativeLayout takelayout;
    @BindView(R.id.photo)
    PhotoView photo;
    @BindView(R.id.video)
    VideoView video;
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.camerawancheng)
    TextView camerawancheng;
    @BindView(R.id.cameraxuanzhuan)
    ImageView cameraxuanzhuan;
    @BindView(R.id.pzmc)
    TextView pzmc;
    /**
     * Set to 1 when the album is opened; it is sent back as the "isxc" extra only with an album
     * pick.
     */
    private int isxc = 0;
    /**
     * Refilled from each album result; only the first element's uri is returned.
     */
    private List<Photo> mSelected = new ArrayList<>();
    /**
     * Set to 1 on confirm so that onDestroy keeps the confirmed file instead of deleting it.
     */
    private int isdelete = 0;
    /**
     * Null until showVideo stores a capture; deletefile clears it only after a successful delete.
     */
    private File filHySwaree;//视频或者照片生成文件
    /**
     * A caller that passes no "leave" extra gets 0, so hold-to-record is enabled by default.
     */
    private int leHySwareave;//1：仅拍照  0：拍照和录像
    /**
     * Set by showVideo; retake stops playback only when it is 1.
     */
    private int flaHySwareg;//拍摄类别 1：视频 0：图片
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_camera);
        ButterKnife.bind(this);
        leHySwareave = getIntent().getIntExtra("leave", 0);
        // initCamera, which attaches every capture handler, runs only after the dispatcher finds
        // camera, storage and audio permissions granted, either at once or after the system
        // dialog.
        StuCameraActivityPermissionsDispatcher.requestCallWithPermissionCheck(this);
        if (leHySwareave == 1)
        {
            pzmc.setText("轻触拍照");
        }
        else
        {
            pzmc.setText("轻触拍照，按住拍摄");
        }
        takebutton.isOpenLongClick(leHySwareave);//判断是否开启拍摄
        takebutton.setMaxtime(17);//设置持续时间
    }
    
    /**
     * Connects button input to CameraView and sends each finished capture to showVideo.
     */
    private void initCamera()
    {
        takebutton.setOnClickListener(new CircleButtonView.OnClickListener()
        {
            @Override
            public void onClick()
            {
                Log.v("this5", "setOnClickListener");
                // Picture mode is set before every shot because a previous long press leaves the
                // camera in video mode.
                camera.setMode(Mode.PICTURE);
                camera.takePicture();
            }
        });
        // The long-press recorder is attached only when leHySwareave is 0; with 1, only taps take
        // pictures.
        if (leHySwareave == 0)
        {
            takebutton.setOnLongClickListener(new CircleButtonView.OnLongClickListener()
            {
                @Override
                public void onLongClick()
                {
                    Log.v("this5", "onLongClick");
                    // Null means external storage is not mounted and the toast has already been
                    // shown, so nothing is recorded.
                    if (intentVideo() != null)
                    {
                        camera.setMode(Mode.VIDEO);
                        camera.takeVideo(Objects.requireNonNull(intentVideo()));
                    }
                }
                
                @Override
                public void onNoMinRecord(int currentTime)
                {
                    Log.v("this5", "onNoMinRecord" + currentTime);
                }
                
                @Override
                public void onRecordFinishedListener()
                {
                    Log.v("this5", "onRecordFinishedListener");
                    // Calls stopVideo only when a hold actually switched the camera into video
                    // mode.
                    if (camera.getMode() == Mode.VIDEO)
                    {
                        camera.stopVideo();
                    }
                }
            });
        }
        
        // Binding to the activity lifecycle lets CameraView open and close with the activity;
        // hideCamere and showCamere also close and reopen it while a capture is shown.
        camera.setLifecycleOwner(this);
        camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM); // Pinch to zoom!
        camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS); // Tap to focus!
        camera.addCameraListener(new CameraListener()
        {
            
            @Override
            public void onPictureTaken(PictureResult result)
            {
                // The picture stays in memory until toFile writes it to a fresh DCIM/Camera path;
                // onFileReady then shows it as an image (flag 0).
                if (intentCamera() != null)
                {
                    result.toFile(Objects.requireNonNull(intentCamera()), new
                            FileCallback()
                            {
                                @Override
                                public void onFileReady(File file)
                                {
                                    if (file != null)
                                    {
                                        showVideo(0, file);
                                    }
                                }
                            });
                }
            }
            
            @Override
            public void onVideoTaken(VideoResult result)
            {
                super.onVideoTaken(result);
                Log.v("this5", "getName" + result.getFile().getName() + "  " + result.getSize().getWidth() + "  " + result.getSize().getHeight());
                // Flag 1 selects VideoView playback in showVideo.
                showVideo(1, result.getFile());
            }
            
            @Override
            public void onCameraError(@NonNull CameraException exception)
            {
                super.onCameraError(exception);
                // Errors are only logged, and the screen stays in capture mode.
                Log.v("this5", "onCameraError" + exception.toString());
            }
        });
    }
    
    //判断文件路径可用不可用
    private boolean isSDCardCanUser()
    {
        // Only MEDIA_MOUNTED counts, so read-only or removed storage both give false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
    
    //照片格式化文件名
    private String getPhotoFileName()
    {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text. Names resolve only to the second, so two shots in the
        // same second get the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }
    //视频格式化文件名
    private String getVideoFileName()
    {
        // Same layout as the photo name, with a literal VIDEO prefix and an .mp4 extension.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'VIDEO'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".mp4";
    }
    
    //照片路径
    private File intentCamera()
    {
        // Returns only a path, and CameraView writes the file later. When storage is not mounted,
        // it shows a toast and returns null.
        if (isSDCardCanUser())
        {
            String dirPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            File file = new File(dirPath);
            File outFile;
            // Both branches build the same path; the branch only decides whether the folder is
            // created first.
            if (!file.exists())
            {
                file.mkdir();
                outFile = new File(dirPath, getPhotoFileName());
            }
            else
            {
                outFile = new File(dirPath, getPhotoFileName());
            }
            return outFile;
        }
        else
        {
            customToast.show("请检查SD卡是否插好", 1000);
        }
        return null;
    }
    
    //视频路径
    private File intentVideo()
    {
        // Mirrors intentCamera but uses the video file name.
        if (isSDCardCanUser())
        {
            String dirPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            File file = new File(dirPath);
            File outFile;
            if (!file.exists())
            {
                file.mkdir();
                outFile = new File(dirPath, getVideoFileName());
            }
            else
            {
                outFile = new File(dirPath, getVideoFileName());
            }
            return outFile;
        }
        else
        {
            customToast.show("请检查SD卡是否插好", 1000);
        }
        return null;
    }
    
    //将文件添加到相册中
    private void setFile(File file)
    {
        // On KitKat and later, the file is scanned directly, and the scan callback also broadcasts
        // a scan intent for the uri it returns.
        if (DeviceUtils.getSDKVersionCode() >= Build.VERSION_CODES.KITKAT)
        {
                /*
                 * 扫描该文件时，多媒体数据库会添加其信息
                 */
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, (s, uri) ->
            {
                Intent i = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                i.setData(uri);
                sendBroadcast(i);
            });
        }
        else
        {
            // Older releases get a media-mounted broadcast for the file's parent folder rather
            // than for the file itself.
            Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.fromFile(new File(file.getAbsolutePath()).getParentFile()));
            sendBroadcast(intent);
        }
    }
    
    /**
     * Entry point the dispatcher calls once all three permissions are held; the album library is
     * preloaded before the camera is wired.
     */
    public void requestCall()
    {
        EasyPhotos.preLoad(this);
        initCamera();
    }
    
    /**
     * Chooses the rationale text by which permissions are still missing: storage and camera,
     * storage only, camera only, or neither. The last gives the generic text and is reached when
     * only audio recording is missing.
     */
    void showRationaleForCamera(final PermissionRequest request)
    {
        if (ContextCompat.checkSelfPermission(this
                , Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this
                , Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            //请求权限
            showRationaleDialog(R.string.app_qxsq, request);
        }
        else
        {
            if (ContextCompat.checkSelfPermission(this
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                showRationaleDialog(R.string.app_qxread, request);
            }
            else
            {
                if (ContextCompat.checkSelfPermission(this
                        , Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                {
                    showRationaleDialog(R.string.app_qxcarmea, request);
                }
                else
                {
                    showRationaleDialog(R.string.app_tongyong, request);
                }
            }
            
        }
    }
    
    /**
     * The dialog cannot be dismissed, so the user must press allow, which proceeds to the system
     * dialog, or deny, which ends in showDeniedForCamera.
     */
    private void showRationaleDialog(final int messageResId, final PermissionRequest request)
    {
        new AlertDialog.Builder(this)
                .setPositiveButton("允许", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }
    
    void showDeniedForCamera()
    {
        customToast.show("权限授权失败", 1000);
        
    }
    
    void showNeverAskForCamera()
    {
        customToast.show("权限被拒绝,请到权限管理进行设置", 2000);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is required; without it, a grant from the system dialog would never
        // reach requestCall.
        StuCameraActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    
    private void initLocalVideo(String localpath)
    {
        video.setVideoURI(Uri.parse(localpath));
        video.start();
        // On completion, playback restarts from the same uri, so the preview loops until
        // deleteVideo stops it.
        video.setOnCompletionListener((MediaPlayer mp) ->//重新播放
        {
            video.setVideoURI(Uri.parse(localpath));
            video.start();
        });
        // The info listener is attached only after the player is prepared; it clears the
        // background and returns false to keep default handling.
        video.setOnPreparedListener((MediaPlayer mp) -> video.setOnInfoListener((mediaPlayer, what, extra) ->
        {
            video.setBackgroundColor(Color.TRANSPARENT);//视频控件背景设置透明
            return false;
        }));
    }
    
    //隐藏拍视频界面
    private void hideVideo()
    {
        video.setVisibility(View.GONE);
        photo.setVisibility(View.GONE);
        camerawancheng.setVisibility(View.GONE);
        toolback.setVisibility(View.GONE);
    }
    
    //隐藏拍照界面
    private void hideCamere()
    {
        // The camera is closed, not just hidden, while a capture is shown; showCamere reopens it.
        camera.close();
        camera.setVisibility(View.GONE);
        takelayout.setVisibility(View.GONE);
        cameraback.setVisibility(View.GONE);
        cameraxuanzhuan.setVisibility(View.GONE);
    }
    
    //显示拍照界面
    private void showCamere()
    {
        // Clears the preview views before the camera is reopened and shown.
        hideVideo();
        camera.open();
        camera.setVisibility(View.VISIBLE);
        cameraback.setVisibility(View.VISIBLE);
        takelayout.setVisibility(View.VISIBLE);
        cameraxuanzhuan.setVisibility(View.VISIBLE);
    }
    
    //显示拍照视频播放界面
    private void showVideo(int flag, File file)
    {
        // Stores the file and its kind so that confirm, retake and onDestroy act on it. Flag 1
        // plays the file as video; any other value loads it as an image with Glide.
        hideCamere();
        flaHySwareg = flag;
        filHySwaree = file;
        if (flag == 1)
        {
            video.setVisibility(View.VISIBLE);
            initLocalVideo(file.getAbsolutePath());
        }
        else
        {
            photo.setVisibility(View.VISIBLE);
            Glide.with(this).load(file).into(photo);
        }
        camerawancheng.setVisibility(View.VISIBLE);
        toolback.setVisibility(View.VISIBLE);
        
    }
    
    //停止视频播放
    private void deleteVideo()
    {
        if (video != null)
        {
            video.stopPlayback();
        }
    }
    
    @OnClick({R.id.cameraback, R.id.camerawancheng, R.id.cameraxiangce, R.id.toolback, R.id.cameraxuanzhuan})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.cameraback:
                onBackPressed();
                break;
            case R.id.camerawancheng:
                // Acts only when a capture is shown. isdelete is set before finish so onDestroy
                // keeps the file. The file is registered with the media store and returned as a
                // file uri; unlike an album pick, no "isxc" extra is added.
                if (filHySwaree != null)
                {
                    isdelete = 1;
                    setFile(filHySwaree);
                    Intent intent = new Intent();
                    intent.putExtra("path", Uri.fromFile(filHySwaree).toString());
                    StuCameraActivity.this.setResult(11, intent);
                    finish();
                }
                break;
            case R.id.cameraxiangce:
                // Marks the result as album-picked before launching the picker; request code 12 is
                // matched in onActivityResult.
                isxc = 1;
                // Videos are offered in the picker only when recording is enabled; both branches
                // allow a single selection.
                if (leHySwareave == 0)
                {
                    EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.garlazo.trainingbase.school.fileprovider")
                            .setVideo(true)
                            .setCount(1)
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(12);
                }
                else
                {
                    EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.garlazo.trainingbase.school.fileprovider")
                            .setVideo(false)
                            .setCount(1)
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(12);
                }
                break;
            // Retake: stops a playing video, deletes the unconfirmed file, then reopens the
            // camera.
            case R.id.toolback:
                if (flaHySwareg == 1)
                {
                    deleteVideo();
                }
                deletefile();
                showCamere();
                break;
            case R.id.cameraxuanzhuan:
                // Toggles between back and front; any facing other than BACK switches to BACK.
                if (camera.getFacing() == Facing.BACK)
                {
                    camera.setFacing(Facing.FRONT);
                }
                else
                {
                    camera.setFacing(Facing.BACK);
                }
                break;
        }
        
    }
    
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 12 is handled; a cancelled picker leaves this
        // screen open.
        if (requestCode == 12 && resultCode == RESULT_OK)
        {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            mSelected.clear();
            mSelected.addAll(photos);
            // An empty selection keeps the screen open. Otherwise the first item's uri is returned
            // with isxc, which is 1 at this point, under result code 11.
            if (mSelected.size() > 0)
            {
                Intent intent = new Intent();
                intent.putExtra("path", mSelected.get(0).uri.toString());
                intent.putExtra("isxc", isxc);
                StuCameraActivity.this.setResult(11, intent);
                finish();
            }
        }
        
    }
    
    //删除文件
    private void deletefile()
    {
        // A failed delete keeps the reference, so a later call tries again.
        if (filHySwaree != null && filHySwaree.exists())
        {
            if (filHySwaree.delete())
            {
                filHySwaree = null;
            }
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The camera is released first; the shown capture is then deleted unless confirm set
        // isdelete to 1.
        camera.destroy();
        if (isdelete == 0)
        {
            deletefile();
        }
    }
}
