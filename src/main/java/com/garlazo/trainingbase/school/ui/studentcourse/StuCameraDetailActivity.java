/*
 * Opens a detail screen that holds photo and video views and a back button. Clicks on the back
 * button are bound by ButterKnife and simply return through onBackPressed.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;

public class StuCameraDetailActivity extends BaseActivity
{
    
    @BindView(R.id.photo)
    PhotoView photo;
    @BindView(R.id.video)
    VideoView video;
    @BindView(R.id.toolback)
    ImageView toolback;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_camera_detail);
        ButterKnife.bind(this);
        int flag = getIntent().getIntExtra("flag", 0);
    }
    
    /**
     * Only toolback is bound to this method, so the switch has a single case.
     */
    @OnClick(R.id.toolback)
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.toolback:
                onBackPressed();
                break;
        }
    }
    
}
