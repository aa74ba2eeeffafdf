/*
 * Shows a swipeable full-screen preview of the images and videos passed in the intent, starting at
 * the passed index. onCreate builds one LinearLayout page per item up front, holding a VideoView
 * when the item's VIDEO is 1 and a Glide-loaded PhotoView otherwise; the adapter only attaches and
 * detaches these stored pages. Per-item playback state (playing flag, current and total time)
 * lives on the data beans and is read and written through the pager's current item. While the
 * current video plays, progressHandler reposts itself every second to sync the shared seek bar and
 * time labels. Page changes, pause, resume and destroy stop, restart or release the players.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonXcTpDetailBean;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.ViewPagerFixed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class PreviewMineActivity extends BaseActivity {

    @BindView(R.id.shipin_video_xq_back)
    ImageView shipinVideoXqBack;
    @BindView(R.id.shipin_video_xq_spmc)
    TextView shipinVideoXqSpmc;
    @BindView(R.id.shipin_video_xq_back_layout)
    RelativeLayout shipinVideoXqBackLayout;

    @BindView(R.id.photo_vp)
    ViewPagerFixed photoVp;
    @BindView(R.id.playBtn)
    ImageButton playBtn;
    @BindView(R.id.curr_time)
    TextView currTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.count_time)
    TextView countTime;
    @BindView(R.id.control_layout)
    LinearLayout controlLayout;

    /**
     * Data items from the intent; index i matches page i in photoViewlist, and each bean also
     * stores that page's playback state.
     */
    List<GsonXcTpDetailBean.DATABean> list = new ArrayList<>();
    /**
     * Prebuilt page views, kept for the activity's life so each VideoView survives being detached
     * by the pager.
     */
    List<LinearLayout> photoViewlist = new ArrayList<>();

    /**
     * Pixel offset from the previous onPageScrolled call; -1 before the first call.
     */
    private int lastValue = -1;
    private boolean isGarlaZoLeft = true;
    private boolean isHySwarefirst = true;
    /**
     * True while the control bar is shown; refreshControlLayout flips it.
     */
    private boolean isControl = true;

    /**
     * Slide the control bar in from one own-height below, and out by one own-height downward, each
     * over 400 ms.
     */
    private TranslateAnimation showGarlaZoAnimation,hideGarlaZoAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setContentView(R.layout.activity_preview_mine);
        ButterKnife.bind(this);

        showGarlaZoAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        showGarlaZoAnimation.setDuration(400);

        hideGarlaZoAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        hideGarlaZoAnimation.setDuration(400);



        NotchScreenUtil.showActionRev(this,shipinVideoXqBackLayout,shipinVideoXqSpmc,shipinVideoXqBack,null,null);

        cusTomDialog.dismiss();
        // The local list shadows the field; its items are copied into the field so the adapter and
        // listeners see them.
        List<GsonXcTpDetailBean.DATABean> list = (List<GsonXcTpDetailBean.DATABean>) getIntent().getSerializableExtra("list");
        this.list.clear();
        this.list.addAll(list);

        for (int i = 0; i < list.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(lp1);

            // A video page wraps a full-size VideoView, and an image page a full-size PhotoView
            // with a placeholder until Glide loads it.
            if (list.get(i).getVIDEO() == 1){
                final VideoView videoView = new VideoView(this);
                videoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                initVideo(videoView,list.get(i).getImageUrl());
                linearLayout.addView(videoView);
                photoViewlist.add(linearLayout);

            }else {
                PhotoView photoView = new PhotoView(this);
                photoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(this)
                        .load(list.get(i).getImageUrl())
                        .placeholder(R.mipmap.u708)
                        .into(photoView);
                linearLayout.addView(photoView);
                photoViewlist.add(linearLayout);
            }

        }

        photoVp.setAdapter(new HeaderAdapter());
        // Keeps up to three pages on each side attached, so nearby videos are not detached while
        // swiping.
        photoVp.setOffscreenPageLimit(3);
        photoVp.setTag(0);
        int index = getIntent().getIntExtra("index",0);
        Log.v("this5","index  "+index);
        // The start page must be set before getVideo, which reads the pager's current item.
        photoVp.setCurrentItem(index,true);

        if (getVideo() != null) {
            play1(getVideo());
        }

        // The guard skips the title for an empty list; otherwise index picks the title of the
        // start page.
        if (list.size() > 0) {
            shipinVideoXqSpmc.setText(list.get(index).getMC());
        }

        setSeekBar();

        photoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the pager has settled. It is skipped so the last direction
                // is kept. A rising pixel offset means isGarlaZoLeft is true.
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        isGarlaZoLeft = false;
                    } else if (lastValue < positionOffsetPixels) {
                        isGarlaZoLeft = true;
                    }
                }

                lastValue = positionOffsetPixels;

            }

            @Override
            public void onPageSelected(int position) {
                Log.v("this5"," onPageSelected      " + position+"  getCurrentItem  "+photoVp.getCurrentItem());
                // Pause every other video so only the selected page can play.
                closeVideo(position);

                // Forcing the flag to false makes the following refreshControlLayout show the bar,
                // so a newly selected video starts with its controls visible.
                isControl = false;
                shipinVideoXqSpmc.setText(PreviewMineActivity.this.list.get(position).getMC());

                if (getVideo() != null) {
                    refreshControlLayout();
                    // Drop any tick queued for the previous page before play1 or a later tick
                    // starts a new chain.
                    progressHandler.removeMessages(1);
                    if (!getVideo().isPlaying()){
                        play1(getVideo());
                    }

                }else {
                    // Image pages have no playback, so the bar is taken out of the layout.
                    controlLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                isHySwarefirst = false;
            }
        });

    }

    private void initVideo(VideoView videoView,String url) {
        videoView.setVideoPath(url);
        // On completion the path is set again and stop1 then play1 start it anew, so the video
        // loops.
        videoView.setOnCompletionListener(mp -> {
            Log.v("this5","setOnCompletionListener" + videoView.toString());
            videoView.setVideoPath(url);
            stop1(videoView);
            play1(videoView);
        });

        // The info listener is attached only once the player is prepared; each info event marks
        // the current item initialised and sends a progress tick. Returning false leaves the event
        // unhandled.
        videoView.setOnPreparedListener(mp -> {
            videoView.setOnInfoListener((mp1, what, extra) -> {
                Log.v("this5","setOnPreparedListener");
                mp.setOnSeekCompleteListener(mp2 -> {
                });
                list.get(photoVp.getCurrentItem()).setISINIT(true);
                progressHandler.sendEmptyMessage(1);
                return false;
            });
        });

        // Tapping the video toggles the control bar.
        videoView.setOnClickListener(v -> {
            refreshControlLayout();
        });
    }

    private void refreshControlLayout() {
        if (isControl) {
            // INVISIBLE keeps the bar's space, so the layout does not shift while it is hidden.
            controlLayout.setVisibility(View.INVISIBLE);
            controlLayout.startAnimation(hideGarlaZoAnimation);
            isControl = false;
        } else {
            controlLayout.setVisibility(View.VISIBLE);
            controlLayout.startAnimation(showGarlaZoAnimation);
            isControl = true;
        }
    }

    private void setSeekBar() {
        //进度条监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; setProgress calls from progress() also land here with
                // fromUser false and are ignored. Ticks are stopped so a tick does not move the
                // thumb back mid-drag.
                if (fromUser && getVideo() != null) {
                    progressHandler.removeMessages(1);
                    getVideo().seekTo(progress);
                    progress(getVideo());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.v("this5","onStopTrackingTouch");
                // Releasing at or past the max runs stop1 then play1, which re-sends a tick;
                // anywhere else ticking just resumes.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    if (getVideo() != null) {
                        stop1(getVideo());
                        play1(getVideo());
                    }

                } else {
                    progressHandler.sendEmptyMessage(1);
                }

            }
        });
        seekBar.setOnTouchListener(onTouchListener);

    }

    /**
     * Returning true consumes the touch, so the seek bar cannot be dragged while the item's total
     * time is still 0, that is until progress() has stored one.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return list.get(photoVp.getCurrentItem()).getTotaltime() == 0;
        }
    };

    /**
     * Starts the video, shows the pause icon, marks the current item playing and starts the tick
     * chain.
     */
    private void play1(final VideoView videoView) {
        videoView.start();
        playBtn.setBackgroundResource(R.mipmap.pause);
        list.get(photoVp.getCurrentItem()).setIsplay(true);
        progressHandler.sendEmptyMessage(1);
    }

    /**
     * Queued ticks stay; the next tick sees the cleared flag and stops rescheduling.
     */
    private void stop1(VideoView videoView) {
        videoView.pause();
        playBtn.setBackgroundResource(R.mipmap.play);
        list.get(photoVp.getCurrentItem()).setIsplay(false);

    }

    /**
     * Message 1 is the progress tick.
     */
    Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // Removing pending ticks first keeps a single chain even when several sources send
                // message 1.
                progressHandler.removeMessages(1);
                if (getVideo() != null) {
                    progress(getVideo());
                }

                // Rescheduling depends on the current item's flag, so stop1 ends the chain after
                // at most one more tick.
                if (list.get(photoVp.getCurrentItem()).isIsplay()) {
                    progressHandler.sendEmptyMessageDelayed(1, 1000);
                }

            }
            return false;
        }
    });

    private void progress(VideoView videoView) {
        GsonXcTpDetailBean.DATABean child = list.get(photoVp.getCurrentItem());
        child.setCurtime(videoView.getCurrentPosition());
        // The duration is read once and cached; a value of 0 or less is read again on each tick.
        if (list.get(photoVp.getCurrentItem()).getTotaltime() <= 0) {
            child.setTotaltime(videoView.getDuration());
        }
        // The seek bar is shared by all pages, so it takes this item's length on every tick.
        seekBar.setMax(child.getTotaltime());
        currTime.setText(formatTime(child.getCurtime()));
        countTime.setText(formatTime(child.getTotaltime()));
        // Example: at 30,000 ms of 95,000 ms the labels read 00:30 and 01:35 and the thumb sits
        // about a third along.
        seekBar.setProgress(child.getCurtime());
    }

    /**
     * Formats milliseconds as a time of day, so a duration prints as minutes and seconds; mm
     * covers only 0 to 59, so 3,700,000 ms prints as 01:40.
     */
    private String formatTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // the value is a duration, so no local zone offset may be applied
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(time);
    }


    /**
     * Serves the pages prebuilt in onCreate instead of creating views.
     */
    private class HeaderAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            LinearLayout linearLayout = photoViewlist.get(position);

            container.addView(linearLayout);

            return linearLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches; the layout stays in photoViewlist and instantiateItem adds it back.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Equals photoViewlist's size, since both are filled in the same loop.
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Returns the VideoView of the current page, or null for an image page or an empty wrapper.
     */
    private VideoView getVideo() {
        LinearLayout viewGroup = photoViewlist.get(photoVp.getCurrentItem());
        if (list.get(photoVp.getCurrentItem()).getVIDEO() == 1 && viewGroup.getChildCount() > 0) {
            return (VideoView) viewGroup.getChildAt(0);
        } else {
            return null;
        }

    }

    /**
     * Pauses each video page except the one at position, updating the play icon and flag through
     * stop1.
     */
    private void closeVideo(int position) {
        for (int i = 0; i < photoViewlist.size(); i++) {
            LinearLayout viewGroup = photoViewlist.get(i);
            if (list.get(i).getVIDEO() == 1 && i != position && viewGroup.getChildCount() > 0) {
                stop1((VideoView) viewGroup.getChildAt(0));
            }

        }
    }

    @OnClick({R.id.shipin_video_xq_back, R.id.playBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shipin_video_xq_back:
                onBackPressed();
                break;
            case R.id.playBtn:
                if (getVideo() != null) {
                    // The play button toggles on the current item's stored flag, not on the
                    // player's own state.
                    if (list.get(photoVp.getCurrentItem()).isIsplay()) {
                        stop1(getVideo());
                    } else {
                        play1(getVideo());
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current video and ends the tick chain while the activity is in the
        // background.
        if (getVideo() != null) {
            stop1(getVideo());
        }

        progressHandler.removeMessages(1);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume: the VideoView is resumed and, when a position was stored,
        // sought back to it.
        if (getVideo() != null) {
            progressHandler.removeMessages(1);
            getVideo().resume();
            if (list.get(photoVp.getCurrentItem()).getCurtime() != 0) {
                getVideo().seekTo(list.get(photoVp.getCurrentItem()).getCurtime());
            }
        }
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player of each video page when the activity ends.
        for (int i = 0; i < photoViewlist.size(); i++) {
            LinearLayout viewGroup = photoViewlist.get(i);
            if (list.get(i).getVIDEO() == 1 && viewGroup.getChildCount() > 0) {
                ((VideoView) viewGroup.getChildAt(0)).stopPlayback();
            }
        }
    }

}
