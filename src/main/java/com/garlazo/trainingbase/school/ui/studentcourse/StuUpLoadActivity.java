/*
 * Shows one course step to a student, lets them take a photo or video through StuCameraActivity,
 * uploads the chosen file and records it against the course. onCreate runs LoadData. LoadData
 * reads the step bean, course ID and index from the Intent, then builds the reference grid from
 * the step's SCLB entries. When the step already has a URL, it also builds the student's own
 * preview. A camera result in onActivityResult starts the upload through UpLoadFileTask with an
 * animated status text; on success the returned URL goes to ShiXunViewModel, whose observer marks
 * the step uploaded and sets isUpload. Leaving through back() then returns the updated bean and
 * index with result code 1.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonFileUploadBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSxStepModel;
import com.garlazo.trainingbase.school.gsonmodel.GsonXcTpDetailBean;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.postmodel.postSubmitFile;
import com.garlazo.trainingbase.school.task.UpLoadFileTask;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.DisplayUtil;
import com.garlazo.trainingbase.school.utils.FileUtils;
import com.garlazo.trainingbase.school.utils.MediaFile;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.utils.SwipeBackLayout;
import com.garlazo.trainingbase.school.viewmodel.ShiXunViewModel;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Back swipes arrive through onFinshed and take the same onBackPressed path as the back key and
 * toolbar arrow, so all three are ignored while the upload progress layout is visible.
 */
public class StuUpLoadActivity extends SwipeBackActivity implements SwipeBackLayout.OnFinshListener {
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.uploadrecylezuyuan)
    RecyclerView uploadrecylezuyuan;
    @BindView(R.id.uploadzhanwei)
    ImageView uploadzhanwei;
    @BindView(R.id.qiandaotp)
    ImageView qiandaotp;
    @BindView(R.id.qiandaotpbg)
    FrameLayout qiandaotpbg;
    @BindView(R.id.uploadsczlayout)
    LinearLayout uploadsczlayout;
    @BindView(R.id.jztext)
    TextView jztext;
    @BindView(R.id.takebtn)
    Button takebtn;
    private ValueAnimator valueAnimator;
    /**
     * Dot suffixes cycled by the upload animation; the animator runs 0..3 and the value is taken
     * modulo 3, so 3 shows the first entry again.
     */
    private String[] scoreText = new String[]{". ", ".. ", "..."};
    private UpLoadFileTask uploadFileTask;

    /**
     * Every reference item of the step, one per SCLB entry, in grid order; it is also the
     * ZyAdapter's backing list, so grid positions index into it.
     */
    List<GsonXcTpDetailBean.DATABean> ylList = new ArrayList<>();
    /**
     * Only the items from ylList whose URL is non-empty; this is the list PreviewActivity
     * receives, so its positions can differ from ylList and getIndex maps between them.
     */
    List<GsonXcTpDetailBean.DATABean> mtList = new ArrayList<>();
    /**
     * Holds at most one item, the student's own upload, rebuilt by getMinePriview; tapping
     * qiandaotpbg opens a preview only when it is non-empty.
     */
    List<GsonXcTpDetailBean.DATABean> mtMineList = new ArrayList<>();

    private ShiXunViewModel viewModel;
    private GsonSxStepModel.DATABean stepBean;
    /**
     * Local path of the last file whose upload succeeded, set before the server record is posted;
     * the observer copies it into stepBean only when non-empty.
     */
    private String uploadUrl;
    private String courseId;
    /**
     * Step position from the Intent, default 1; sent as the record's sort value and handed back to
     * the caller in back().
     */
    private int index;
    /**
     * Stays 0 until the server confirms a record with CODE 1; back() sets a result only when it is
     * 1.
     */
    private int isUpload;
    private ZyAdapter zyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The content view must exist before ButterKnife.bind, since binding looks the views up in
        // the window.
        baseSetContentView(R.layout.activity_stu_up_load);
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        isUpload = 0;
        // May be null when the extra is absent; initUploadRecycler then skips the title, preview
        // and reference items.
        stepBean = (GsonSxStepModel.DATABean) getIntent().getSerializableExtra("bean");
        courseId = getIntent().getStringExtra("ID");
        index = getIntent().getIntExtra("index", 1);
        uploadFileTask = new UpLoadFileTask(this);
        titletext.getPaint().setFakeBoldText(true);

        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        initViewModel();
        // Registers this activity so a completed back swipe calls onFinshed.
        layout.setOnFinshListener(this);
        initUploadRecycler();
        if (valueAnimator == null) {
            // Values 0..3 over one second, repeated without end until an upload callback cancels
            // it.
            valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Example: values 0, 1, 2, 3 select ". ", ".. ", "..." and ". " again, because
                    // 3 % 3 is 0.
                    int progress = (int) animation.getAnimatedValue();
                    int index = progress % scoreText.length;
                    jztext.setText("上传中" + scoreText[index]);
                }
            });
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ShiXunViewModel.class);
        // Observed with this activity as lifecycle owner, so results are delivered only while it
        // is active.
        viewModel.getUploadInfo().observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                // CODE 1 means the server stored the record: DATA becomes the step's ANMC, and the
                // local path plus the WaitUpType from getBody become the step's own preview.
                if (stringResource.CODE == 1) {
                    stepBean.setIsUpload(1);
                    stepBean.setANMC(stringResource.DATA);
                    if (uploadUrl != null && !uploadUrl.isEmpty()) {
                        stepBean.setUrl(uploadUrl);
                        stepBean.setWaitUpType(viewModel.getBody().getWaitUpType());
                        getMinePriview();
                    }
                    isUpload = 1;
                } else {
                    // Any other code shows MESSAGE for 1000 ms and leaves isUpload and the step
                    // unchanged.
                    customToast.show(stringResource.MESSAGE, 1000);
                }
            }
        });
    }

    /**
     * Rebuilds mtMineList as a single item from stepBean's URL and WaitUpType; a type other than 0
     * or 1 leaves VIDEO at the model's default.
     */
    private void getMinePriview() {
        mtMineList.clear();
        GsonXcTpDetailBean.DATABean model = new GsonXcTpDetailBean.DATABean();
        model.setImageUrl(stepBean.getUrl());
        model.setMC("我的拍摄");
        if (stepBean.getWaitUpType() == 0) {
            model.setVIDEO(0);
        } else if (stepBean.getWaitUpType() == 1) {
            model.setVIDEO(1);
        }
        mtMineList.add(model);
    }

    private void initUploadRecycler() {
        // Three-column grid; the decoration gets the array 0, 3 dp, 0, 15 dp, converted to pixels.
        uploadrecylezuyuan.setLayoutManager(new GridLayoutManager(this, 3));
        int margin = DisplayUtil.diptopx(this, 3);
        uploadrecylezuyuan.addItemDecoration(new SpaceItemAllDecoration(new int[]{0, margin, 0, margin * 5}));

        ylList.clear();
        mtList.clear();
        if (stepBean != null) {
            titletext.setText(stepBean.getBT());

            // A URL on the step means it was uploaded before: show that image, switch the button
            // label to the retake text and prepare the own-preview list.
            if (stepBean.getUrl() != null && !stepBean.getUrl().isEmpty()) {
                getMinePriview();
                qiandaotp.setVisibility(View.VISIBLE);
                takebtn.setText("重新拍照");
                Glide.with(this).load(this.stepBean.getUrl())
                        .placeholder(R.mipmap.img_1stu_4uploadzw).into(qiandaotp);
            }
            // Each SCLB entry becomes one grid item; only those with a URL also go into mtList.
            // Example: URLs a, "", b give ylList of 3 and mtList [a, b].
            for (GsonSxStepModel.DATABean.SCLBBean sclb : stepBean.getSCLB()) {
                GsonXcTpDetailBean.DATABean model = new GsonXcTpDetailBean.DATABean();
                model.setImageUrl(sclb.getUrl());
                model.setMC(sclb.getMc());
                if (sclb.getWaitUpType() == 0) {
                    model.setVIDEO(0);
                } else if (sclb.getWaitUpType() == 1) {
                    model.setVIDEO(1);
                }
                ylList.add(model);
                if (sclb.getUrl() != null && !sclb.getUrl().isEmpty()) {
                    mtList.add(model);
                }
            }
        }

        zyAdapter = new ZyAdapter(ylList);
        uploadrecylezuyuan.setAdapter(zyAdapter);
        uploadrecylezuyuan.setNestedScrollingEnabled(false);
        // A preview opens only for items with a URL, and only while the progress layout is hidden,
        // so taps during an upload do nothing; when the layout field is null only the URL check
        // applies.
        zyAdapter.setOnItemClickListener((adapter, view, position) -> {//预览
            String imageUrl = ylList.get(position).getImageUrl();
            if (uploadsczlayout != null) {
                if (uploadsczlayout.getVisibility() == View.GONE) {
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        Intent intent = new Intent(StuUpLoadActivity.this, PreviewActivity.class);
                        intent.putExtra("list", (Serializable) mtList);
                        intent.putExtra("index", getIndex(position));
                        startActivity(intent);
                        startActivityRight();
                    }
                }
            } else {
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    Intent intent = new Intent(StuUpLoadActivity.this, PreviewActivity.class);
                    intent.putExtra("list", (Serializable) mtList);
                    intent.putExtra("index", getIndex(position));
                    startActivity(intent);
                    startActivityRight();
                }
            }
        });
    }

    /**
     * Maps a ylList position to the mtList position with the same image URL; the last match wins
     * and 0 is returned when none matches. Example: ylList [a, "", b] and mtList [a, b]: position
     * 2 (URL b) gives 1. Callers pass only positions whose URL is non-empty.
     */
    private int getIndex(int position) {
        GsonXcTpDetailBean.DATABean model = ylList.get(position);
        int index = 0;
        for (int i = 0; i < mtList.size(); i++) {
            if (model != null
                    && model.getImageUrl().equals(mtList.get(i).getImageUrl())) {
                index = i;
            }
        }
        return index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 with result code 11 is handled; the camera screen must return
        // "path" as a URI string and may set "isxc".
        if (requestCode == 11 && resultCode == 11) {
            String path = data.getStringExtra("path");
            int isxc = data.getIntExtra("isxc", 0);

            Uri uri = Uri.parse(path);
            // FileUtils.getPath turns the URI into a file path; when it returns null no upload
            // starts and the screen stays idle.
            String paths = FileUtils.getPath(this, uri);
            if (paths != null) {
                // During the upload, swipe-back is stopped, the progress layout is shown (which
                // makes onKeyDown and onBackPressed ignore back) and the preview frame stops
                // taking clicks.
                layout.stopMove(true);
                uploadsczlayout.setVisibility(View.VISIBLE);
                valueAnimator.start();
                qiandaotpbg.setClickable(false);
                File file = new File(paths);

                long size = file.length();
                Log.v("this5", "size  " + size);
                int finalType;
                // Videos are sent with the VideoRes tag and recorded as type 1; every other file
                // goes as VideoImg with type 0, and finalType later becomes the record's
                // WaitUpType.
                if (MediaFile.isVideoFileType(file.getAbsolutePath())) {
                    uploadFileTask.reUpLoadFile(file, null, "VideoRes");
                    finalType = 1;
                } else {
                    uploadFileTask.reUpLoadFile(file, null, "VideoImg");
                    finalType = 0;
                }
                uploadFileTask.setUploadListener(new UpLoadFileTask.UploadListener() {
                    @Override
                    public void onUploadSuccess(GsonFileUploadBean fileBean) {
                        // Undoes every step taken when the upload started, then shows the local
                        // file as the student's image before posting the record.
                        uploadsczlayout.setVisibility(View.GONE);
                        qiandaotpbg.setClickable(true);
                        qiandaotp.setVisibility(View.VISIBLE);
                        takebtn.setText("重新拍照");
                        Glide.with(StuUpLoadActivity.this).load(paths).into(qiandaotp);
                        uploadUrl = paths;
                        valueAnimator.cancel();
                        layout.stopMove(false);
                        postSubmitFile postUpLoadFile = new postSubmitFile();
                        postUpLoadFile.setCourseId(courseId);
                        postUpLoadFile.setSort(index);
                        postUpLoadFile.setStudentID(MyApplication.getUser_2().getAccountID());
                        String url = fileBean.getData().getUrl();
                        // A server-relative URL such as "/x.jpg" gets the singleton's base upload
                        // URL prefixed; any other URL is sent unchanged.
                        if (url.startsWith("/")) {
                            url = DanLiBean.getInstance().getBaseuploadurl() + url;
                        }
                        postUpLoadFile.setStepfile(url);
                        postUpLoadFile.setStepName(stepBean.getBT());
                        // The long file length is narrowed to int, so lengths above
                        // Integer.MAX_VALUE bytes wrap.
                        postUpLoadFile.setSize((int) size);
                        postUpLoadFile.setWaitUpType(finalType);
                        viewModel.postUploadInfo(postUpLoadFile);
                    }

                    @Override
                    public void onUploadFail() {
                        qiandaotpbg.setClickable(true);
                        layout.stopMove(false);
                        uploadsczlayout.setVisibility(View.GONE);
                        takebtn.setText("点击拍照");
                        valueAnimator.cancel();
                    }
                });
            }
            // An isxc of 0, which is also the default when the extra is missing, runs
            // getFilePathFromURI on a new thread instead of the UI thread.
            if (isxc == 0) {
                new Thread() {
                    @Override
                    public void run() {
                        FileUtils.getFilePathFromURI(StuUpLoadActivity.this, uri);
                    }
                }.start();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (uploadsczlayout != null) {
            // Returning false for the first back press while the progress layout is visible leaves
            // the key unhandled by this activity; repeats and other keys go to the superclass.
            if (uploadsczlayout.getVisibility() == View.VISIBLE && keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // During an upload a back press does nothing; when the layout field is null, back() runs
        // unconditionally.
        if (uploadsczlayout != null) {
            if (uploadsczlayout.getVisibility() == View.GONE) {
                back();
            }
        } else {
            back();
        }
    }

    private void back() {
        // The updated bean and index are returned with result code 1 only after a confirmed
        // upload; otherwise no result is set and the caller gets the activity default.
        if (isUpload == 1) {
            Intent intent = new Intent();
            intent.putExtra("bean", stepBean);
            intent.putExtra("index", index);
            setResult(1, intent);
        }
        // Calls the superclass method directly, so this override is not re-entered.
        super.onBackPressed();
    }

    @Override
    public void onFinshed() {
        super.onFinshed();
        // Routing the swipe through onBackPressed applies the same upload guard and result as the
        // back key.
        onBackPressed();
    }

    @OnClick({R.id.toolback, R.id.qiandaotpbg, R.id.takebtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.qiandaotpbg://预览
                // Own preview always starts at index 0 because mtMineList holds a single item.
                if (mtMineList.size() > 0) {
                    if (uploadsczlayout != null) {
                        if (uploadsczlayout.getVisibility() == View.GONE) {
                            Intent intent = new Intent(StuUpLoadActivity.this, PreviewMineActivity.class);
                            intent.putExtra("list", (Serializable) mtMineList);
                            intent.putExtra("index", 0);
                            startActivity(intent);
                            startActivityRight();
                        }
                    } else {
                        Intent intent = new Intent(StuUpLoadActivity.this, PreviewMineActivity.class);
                        intent.putExtra("list", (Serializable) mtMineList);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                        startActivityRight();
                    }

                }
                break;
            case R.id.takebtn:
                // Request code 11 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, StuCameraActivity.class), 11);
                startActivityRight();
                break;
        }
    }

    /**
     * Binds String items to the shared row layout, hiding the image and making the delete icon
     * invisible.
     */
    private class UploadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private List<String> list;

        public UploadAdapter(List<String> list) {
            super(R.layout.adapter_upload, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.getView(R.id.qiandaotp).setVisibility(View.GONE);
            helper.getView(R.id.tpdelete).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds each reference item: a placeholder icon, the item's image when its URL is non-empty,
     * and its MC as the label; the delete icon is always made invisible.
     */
    private class ZyAdapter extends BaseQuickAdapter<GsonXcTpDetailBean.DATABean, BaseViewHolder> {

        private List<GsonXcTpDetailBean.DATABean> list;

        public ZyAdapter(List<GsonXcTpDetailBean.DATABean> list) {
            super(R.layout.adapter_upload, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonXcTpDetailBean.DATABean item) {
            LinearLayout luploadsczlayout = helper.getView(R.id.uploadsczlayout);
            ImageView uploadzhanwei = helper.getView(R.id.uploadzhanwei);
            TextView zymc = helper.getView(R.id.zymc);
            ImageView qiandaotp = helper.getView(R.id.qiandaotp);
            Glide.with(StuUpLoadActivity.this).load(R.mipmap.ic_1stu_2pic).into(uploadzhanwei);
            if (item.getImageUrl() != null && !item.getImageUrl().isEmpty()) {
                Glide.with(StuUpLoadActivity.this).load(item.getImageUrl())
                        .placeholder(R.mipmap.img_1stu_4uploadzw).into(qiandaotp);
            }
            zymc.setText(item.getMC());
            // Rows at any adapter position other than 2 hide their progress layout; position 2
            // keeps the layout's own visibility.
            if (helper.getAdapterPosition() != 2) {
                luploadsczlayout.setVisibility(View.GONE);
            }
            helper.getView(R.id.qiandaotp).setVisibility(View.VISIBLE);
            helper.getView(R.id.tpdelete).setVisibility(View.INVISIBLE);
        }
    }
}
