/*
 * Shows a full-screen swipeable preview of the images and videos passed in the launching intent,
 * with a horizontal thumbnail strip and a play and seek control bar for videos. onCreate builds
 * one page view per item up front, and HeaderAdapter hands those same views to the pager while
 * QuickAdapter shows the item list as thumbnails. The pager and the strip follow each other
 * through their listeners, and isFirst holds the strip still until the user first scrolls either
 * one. Playback state (current time, total time, playing flag) is kept on the item at the pager's
 * current position, and progressHandler refreshes the control bar once per second while that item
 * is marked playing.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonXcTpDetailBean;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.utils.DisplayUtil;
import com.garlazo.trainingbase.school.utils.FullImage;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.school.utils.ViewPagerFixed;
import com.garlazo.trainingbase.school.utils.ZdyAnimation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Each page is a LinearLayout holding either a VideoView or a PhotoView as child 0, and getVideo,
 * closeVideo and onDestroy rely on that layout.
 */
public class PreviewActivity extends BaseActivity {

    @BindView(R.id.shipin_video_xq_back)
    ImageView shipinVideoXqBack;
    @BindView(R.id.shipin_video_xq_spmc)
    TextView shipinVideoXqSpmc;
    @BindView(R.id.shipin_video_xq_back_layout)
    RelativeLayout shipinVideoXqBackLayout;
    @BindView(R.id.photo_vp)
    ViewPagerFixed photoVp;
    @BindView(R.id.photo_recyle)
    RecyclerView photoRecyle;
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
     * Items from the intent; the pager, the thumbnail adapter and the playback code all index into
     * this one list, and it also stores each item's play position, length and playing flag.
     */
    List<GsonXcTpDetailBean.DATABean> list = new ArrayList<>();

    /**
     * Prebuilt page containers, one per item at the same index as list, so position i in the pager
     * always maps to list.get(i).
     */
    List<LinearLayout> photoViewlist = new ArrayList<>();
    /**
     * Offset in pixels from the previous onPageScrolled call, compared with the new offset to tell
     * the swipe direction; -1 means no call has been seen yet.
     */
    private int lastPageOffsetPixels = -1;
    private boolean isScrollLeft = true;
    /**
     * Record which of the two views, pager or strip, reported scrolling last.
     */
    private boolean recyleScrolling, vpScrolling;
    /**
     * Stays true until the pager's scroll state first changes or the strip first reports a scroll
     * state change; while true, neither view moves the other.
     */
    private boolean isFirst = true;


    /**
     * Tracks the control bar's visibility so refreshControlLayout can toggle it.
     */
    private boolean isControlVisible = true;
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;
    /**
     * Consumes every touch on the seek bar while the current item's total time is still 0, so the
     * bar cannot be dragged before the video length is known; it also gets the touch for photo
     * items left at 0.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return list.get(photoVp.getCurrentItem()).getTotaltime() == 0;
        }
    };

    /**
     * 刷新控制台
     */
    private void refreshControlLayout() {
        // Visibility is set before the animation starts, so the bar hides or shows at once and the
        // slide plays on top of that state.
        if (isControlVisible) {
            controlLayout.setVisibility(View.INVISIBLE);
            controlLayout.startAnimation(hideAnimation);
            isControlVisible = false;
        } else {
            controlLayout.setVisibility(View.VISIBLE);
            controlLayout.startAnimation(showAnimation);
            isControlVisible = true;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, either way up depending on the sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setContentView(R.layout.activity_xc_tp__album);
        ButterKnife.bind(this);
        //显示方式
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        showAnimation.setDuration(400);
        //隐藏方式
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        hideAnimation.setDuration(400);

        NotchScreenUtil.showActionRev(this, shipinVideoXqBackLayout, shipinVideoXqSpmc, shipinVideoXqBack,
                null, null);

        cusTomDialog.dismiss();

        // This local list shadows the field; its items are copied into the field, and the later
        // title lookup in this method reads the local one, which holds the same items.
        List<GsonXcTpDetailBean.DATABean> list = (List<GsonXcTpDetailBean.DATABean>) getIntent().getSerializableExtra("list");
        this.list.clear();
        this.list.addAll(list);

        // Builds every page at once, so all players are created here; a video page gets its path
        // set now and only starts playing when play1 is called.
        for (int i = 0; i < this.list.size(); i++) {
            LinearLayout layout = new LinearLayout(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(params);

            // VIDEO equal to 1 marks a video item; any other value is shown as a zoomable image.
            if (this.list.get(i).getVIDEO() == 1) {
                VideoView video = new VideoView(this);
                video.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                initVideo(video, this.list.get(i).getImageUrl());
                layout.addView(video);
                photoViewlist.add(layout);
            } else {
                PhotoView photoView = new PhotoView(this);
                photoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Loads the picture with Glide, showing a placeholder until the image arrives.
                Glide.with(this).load(this.list.get(i).getImageUrl()).placeholder(R.mipmap.u708).into(photoView);
                layout.addView(photoView);
                photoViewlist.add(layout);
            }


        }

        photoVp.setAdapter(new HeaderAdapter());
        // Keeps up to three pages on each side of the current one attached, so nearby videos stay
        // in the pager instead of being removed by destroyItem.
        photoVp.setOffscreenPageLimit(3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Spacing for the strip, with only the first entry set, to 10 dp converted to pixels.
        photoRecyle.addItemDecoration(new SpaceItemAllDecoration(new int[]{DisplayUtil.diptopx(this, 10), 0, 0, 0}));
        photoRecyle.setLayoutManager(linearLayoutManager);
        QuickAdapter quickAdapter = new QuickAdapter();
        quickAdapter.setAdapterAnimation(new ZdyAnimation());
        // Plays the item animation every time a thumbnail appears, not only the first time.
        quickAdapter.setAnimationFirstOnly(false);
        quickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a thumbnail moves the pager to that item with a smooth scroll, which
                // then fires onPageSelected.
                photoVp.setCurrentItem(position, true);
            }
        });
        photoRecyle.setAdapter(quickAdapter);
        // The pager tag holds the last selected position, starting at 0.
        photoVp.setTag(0);

        // Start position from the intent, defaulting to the first item when none is given.
        int index = getIntent().getIntExtra("index", 0);
        Log.v("this5", "index  " + index);
        // This runs before the page-change listener is attached below, so onPageSelected does not
        // fire for the start page. Playback and the title are therefore set up by hand below.
        photoVp.setCurrentItem(index, true);

        // getVideo reads the pager's current item, which is now index, so a video start page
        // begins playing at once.
        if (getVideo() != null) play1(getVideo());
        if (list.size() > 0) {
            shipinVideoXqSpmc.setText(list.get(index).getMC());
        }

        // Puts the start thumbnail at the left edge of the strip, for example the fourth thumbnail
        // when index is 3.
        linearLayoutManager.scrollToPositionWithOffset(index, 0);
        setSeekBar();

        photoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A zero offset means the page is settled, so the last known direction is kept.
                if (0 != positionOffset) {
                    // A rising offset means the next page is coming in: for example 120 after 80
                    // sets isScrollLeft to true, and 80 after 120 sets it to false.
                    if (lastPageOffsetPixels >= positionOffsetPixels) { //递减，向右侧滑动
                        isScrollLeft = false;
                    } else if (lastPageOffsetPixels < positionOffsetPixels) { //递加，向左侧滑动
                        isScrollLeft = true;
                    }
                }

                lastPageOffsetPixels = positionOffsetPixels;

                vpScrolling = true;
                recyleScrolling = false;


            }

            @Override
            public void onPageSelected(int position) {
                Log.v("this5", " onPageSelected      " + position + "  getCurrentItem  " + photoVp.getCurrentItem());
                // Until the first scroll-state change or strip scroll, the strip is not moved, so
                // the initial positioning from onCreate is kept.
                if (!isFirst) {
                    // Once isFirst is false, both swipe directions record the position and scroll
                    // the strip so the selected thumbnail sits at its left edge.
                    if (isScrollLeft) {
                        photoVp.setTag(position);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) photoRecyle.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    } else {
                        photoVp.setTag(position);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) photoRecyle.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
                // Pauses every other video so only the selected page can be playing.
                closeVideo(position);
                // Forcing the flag to false makes refreshControlLayout below always show the bar
                // for a video page.
                isControlVisible = false;
                shipinVideoXqSpmc.setText(list.get(position).getMC());
                if (getVideo() != null) {
                    refreshControlLayout();
                    // Stops the previous page's tick chain; play1 starts a new one for this page.
                    progressHandler.removeMessages(1);
                    if (!getVideo().isPlaying()) {
                        play1(getVideo());
                    }

                } else {
                    // Photo pages have no controls, so the bar is removed from the layout.
                    controlLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // The user has started swiping the pager, so from now on page changes move the
                // strip.
                isFirst = false;
            }
        });


        photoRecyle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyleScrolling = true;
                vpScrolling = false;
                // Any strip scroll state change also ends the start phase, so strip scrolls now
                // drive the pager.
                isFirst = false;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.v("this5", " onScrolled      " + isFirst);
                // dx 0 is the strip's own relayout after onPageSelected moved it, not a scroll,
                // so it leaves the pager on the selected page.
                if (!isFirst && dx != 0) {
                    // The thumbnail at the strip's left edge becomes the pager page.
                    int findFirstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    photoVp.setCurrentItem(findFirstVisibleItemPosition, true);


                }
            }


        });


    }

    private void initVideo(VideoView videoView, final String videoUrl) {
        videoView.setVideoPath(videoUrl);
        // When a video ends, its path is set again and it is paused and started, so it plays again
        // from the start.
        videoView.setOnCompletionListener(mp -> {
            Log.v("this5", "setOnCompletionListener" + videoView.toString());
            videoView.setVideoPath(videoUrl);
            stop1(videoView);
            play1(videoView);
        });

        // The info listener is only set once the player is prepared; the first info event then
        // starts the progress ticker.
        videoView.setOnPreparedListener(mp -> videoView.setOnInfoListener((mp1, what, extra) -> {
            Log.v("this5", "setOnPreparedListener");
            mp.setOnSeekCompleteListener(mediaPlayer -> {

            });

            // Marks the item at the pager's current position as set up, which is not always the
            // item this player belongs to.
            list.get(photoVp.getCurrentItem()).setISINIT(true);
            progressHandler.sendEmptyMessage(1);
            // Returning false leaves the info event unhandled, so default handling still runs.
            return false;
        }));


        // Tapping a video shows or hides the control bar.
        videoView.setOnClickListener(view -> {
            refreshControlLayout();
        });


    }

    private void setSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; progress changes made by progress() come with fromUser
                // false and are ignored here.
                if (fromUser && getVideo() != null) {
                    // Stops the ticker while dragging, so it does not move the thumb back to the
                    // playback position.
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
                Log.v("this5", "onStopTrackingTouch");
                // A drag to the end starts the video over through stop1 and play1; any other
                // release restarts the once-per-second ticker.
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
     * Message 1 is the progress tick for the current page.
     */
    Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // Clears queued ticks first, so only one tick chain runs even if several senders
                // post message 1.
                progressHandler.removeMessages(1);
                if (getVideo() != null)
                    progress(getVideo());

                // Schedules the next tick one second later only while the current item is marked
                // playing; stop1 clearing the flag ends the chain.
                if (list.get(photoVp.getCurrentItem()).isIsplay()) {
                    progressHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            return false;
        }
    });


    /**
     * Starts the given player and shows the pause icon; the playing flag goes to the item at the
     * pager's current position, whichever view is passed in.
     */
    private void play1(VideoView videoView) {
        videoView.start();
        playBtn.setBackgroundResource(R.mipmap.pause);
        list.get(photoVp.getCurrentItem()).setIsplay(true);
        // Sends an immediate tick so the time labels and seek bar update at once.
        progressHandler.sendEmptyMessage(1);

    }


    /**
     * Pauses the given player and shows the play icon; it sends no tick, so the handler chain ends
     * at its next run.
     */
    private void stop1(VideoView videoView) {
        videoView.pause();
        playBtn.setBackgroundResource(R.mipmap.play);
        list.get(photoVp.getCurrentItem()).setIsplay(false);

    }

    /**
     * Total time is read from the player only while it is 0 or less, because the duration is
     * unknown before preparation. The seek bar max is set in milliseconds on every tick.
     */
    private void progress(VideoView videoView) {
        GsonXcTpDetailBean.DATABean item = list.get(photoVp.getCurrentItem());
        // Times are in milliseconds as reported by the player.
        item.setCurtime(videoView.getCurrentPosition());
        if (list.get(photoVp.getCurrentItem()).getTotaltime() <= 0) {
            item.setTotaltime(videoView.getDuration());
        }
        // The seek bar is shared by all pages, so it takes this item's length on every tick.
        seekBar.setMax(item.getTotaltime());
        currTime.setText(formatTime(item.getCurtime()));
        countTime.setText(formatTime(item.getTotaltime()));
        seekBar.setProgress(item.getCurtime());

    }

    /**
     * Formats milliseconds as minutes and seconds; for example 83,000 ms gives 01:23, and minutes
     * roll over each hour, so 3,723,000 ms shows 02:03.
     */
    private String formatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        // the value is a duration, so no local zone offset may be applied
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time);
    }

    /**
     * Returns the current page's player, or null for a photo item or an empty page.
     */
    private VideoView getVideo() {

        LinearLayout linearLayout = photoViewlist.get(photoVp.getCurrentItem());

        if (list.get(photoVp.getCurrentItem()).getVIDEO() == 1 && linearLayout.getChildCount() > 0) {
            return (VideoView) linearLayout.getChildAt(0);
        }
        return null;

    }

    /**
     * Pauses every video except the one at index; each stop1 call clears the playing flag of the
     * item at the pager's current position.
     */
    private void closeVideo(int index) {
        for (int i = 0; i < photoViewlist.size(); i++) {
            LinearLayout linearLayout = photoViewlist.get(i);
            if (list.get(i).getVIDEO() == 1 && i != index && linearLayout.getChildCount() > 0) {
                stop1((VideoView) linearLayout.getChildAt(0));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video player when the screen is destroyed.
        for (int i = 0; i < photoViewlist.size(); i++) {
            LinearLayout linearLayout = photoViewlist.get(i);
            if (list.get(i).getVIDEO() == 1 && linearLayout.getChildCount() > 0) {
                ((VideoView) linearLayout.getChildAt(0)).stopPlayback();
            }

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the visible video and ends the ticker, so no ticks run while the screen is in the
        // background.
        if (getVideo() != null) {
            stop1(getVideo());
        }
        progressHandler.removeMessages(1);
    }

    @Override
    protected void onResume() {
        // Resumes the current player and seeks to the saved play position, when one is stored,
        // before the base class resume runs.
        if (getVideo() != null) {
            progressHandler.removeMessages(1);

            getVideo().resume();
            if (list.get(photoVp.getCurrentItem()).getCurtime() != 0) {
                getVideo().seekTo(list.get(photoVp.getCurrentItem()).getCurtime());
            }

        }
        super.onResume();
    }

    @OnClick({R.id.shipin_video_xq_back, R.id.playBtn})
    public void onViewClicked(View view) {
        // The back icon leaves the screen, and the play button toggles playback of the current
        // video based on the item's playing flag.
        switch (view.getId()) {
            case R.id.shipin_video_xq_back:
                onBackPressed();
                break;
            case R.id.playBtn:
                if (getVideo() != null) {
                    if (list.get(photoVp.getCurrentItem()).isIsplay()) {
                        stop1(getVideo());
                    } else {
                        play1(getVideo());
                    }
                }
                break;
        }
    }

    /**
     * Pager adapter that reuses the page views built in onCreate instead of creating new ones.
     */
    private class HeaderAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LinearLayout pv = photoViewlist.get(position);
            // Adds the prebuilt page to the pager; destroyItem must remove it first or adding it
            // again would fail because the view would still have a parent.
            container.addView(pv);

            return pv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so a plain identity check matches a
            // view to its page.
            return view == object;
        }
    }


    /**
     * Thumbnail adapter working on the same item list as the pager, so a thumbnail's position
     * equals its page position.
     */
    private class QuickAdapter extends BaseQuickAdapter<GsonXcTpDetailBean.DATABean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.adapter_album_item_product_hor_test, list);
        }


        @Override
        protected void convert(BaseViewHolder helper, GsonXcTpDetailBean.DATABean item) {
            FullImage iv = helper.getView(R.id.tool_iv);
            Glide.with(PreviewActivity.this).load(item.getImageUrl()).placeholder(R.mipmap.u710).into(iv);

            TextView head = helper.getView(R.id.head);
            // The head text is shown only on the last thumbnail; for a list of 5 it appears at
            // adapter position 4.
            if (helper.getAdapterPosition() == (list.size() - 1)) {
                head.setVisibility(View.VISIBLE);
            } else {
                head.setVisibility(View.GONE);
            }

        }
    }


}
