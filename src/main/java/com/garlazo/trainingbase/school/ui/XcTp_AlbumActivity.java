/*
 * Shows the images of one resource, fetched by ID through ZiyuanViewModel, as a swipeable
 * ViewPager of zoomable PhotoViews with a horizontal thumbnail strip below. Each image URL becomes
 * a DATABean with a rotation angle XZJD preset to 90. Both adapters read the shared list, and the
 * pager reuses one prebuilt PhotoView per entry. Tapping or scrolling the strip moves the pager. A
 * page change scrolls the strip and reloads the plain image if that page was rotated or zoomed.
 * The rotate button redraws the current image at its stored angle and then adds 90. isfirst keeps
 * either widget from driving the other until the first scroll event.
 */
package com.garlazo.trainingbase.school.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonXcTpDetailBean;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.utils.DisplayUtil;
import com.garlazo.trainingbase.school.utils.FullImage;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.school.utils.ZdyAnimation;
import com.garlazo.trainingbase.school.viewmodel.ZiyuanViewModel;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class XcTp_AlbumActivity extends BaseActivity {

    /**
     * Shared data for both adapters; QuickAdapter is handed this same list object.
     */
    List<GsonXcTpDetailBean.DATABean> list = new ArrayList<>();
    /**
     * One PhotoView per list entry, matched by index, so page position n is always
     * photoViewlist.get(n).
     */
    List<PhotoView> photoViewlist = new ArrayList<>();
    @BindView(R.id.mine_yijian_back)
    ImageView mineYijianBack;
    @BindView(R.id.photo_recyle)
    RecyclerView photoRecyle;
    @BindView(R.id.xqtitle)
    TextView xqtitle;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.photo_vp)
    ViewPager photoVp;
    @BindView(R.id.photo_roate)
    ImageView photoRoate;
    @BindView(R.id.photo_scbox)
    CheckBox photoScbox;
    private String ID;
    private ZiyuanViewModel viewModel;

    /**
     * The loading dialog shown here is dismissed in both branches of the observer.
     */
    public void initViewModel() {
        cusTomDialog.show();
        viewModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
        viewModel.getZyDetailInfo().observe(this, result -> {
            // CODE 1 is success; any other code shows MESSAGE as a toast for 1000 ms.
            if (result.CODE == 1) {
                xqtitle.setText(result.DATA.getName());
                list.clear();
                for (String s : result.DATA.getImgUrls()) {
                    GsonXcTpDetailBean.DATABean data = new GsonXcTpDetailBean.DATABean();
                    // 90 is the angle the first rotate click applies; each click then stores 90
                    // more.
                    data.setXZJD(90);
                    data.setImageUrl(s);
                    list.add(data);
                }

                initData();
                cusTomDialog.dismiss();
            } else {
                cusTomDialog.dismiss();
                customToast.show(result.MESSAGE, 1000);
            }

        });

        // Starts the request whose result arrives in the observer registered above.
        viewModel.setZyDetailInfo(ID);
    }

    private void initData() {
        // Builds the page views up front so instantiateItem and the rotate button can reach them
        // by position.
        for (int i = 0; i < list.size(); i++) {
            PhotoView layout =new PhotoView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(layoutParams);
            photoViewlist.add(layout);
        }

        photoVp.setAdapter(new HeaderAdapter());
        // Keeps up to three pages on each side of the current one attached.
        photoVp.setOffscreenPageLimit(3);
        LinearLayoutManager headerLayoutManager = new LinearLayoutManager(this);
        headerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Passes 10 dp in the first slot of the spacing array and zero in the other three.
        photoRecyle.addItemDecoration(new SpaceItemAllDecoration(new int[]{DisplayUtil.diptopx(this, 10), 0, 0, 0}));
        photoRecyle.setLayoutManager(headerLayoutManager);
        QuickAdapter headerQuickAdapter = new QuickAdapter();
        headerQuickAdapter.setAdapterAnimation(new ZdyAnimation());
        headerQuickAdapter.setAnimationFirstOnly(false);

        headerQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A thumbnail tap selects the matching page with a smooth scroll.
                photoVp.setCurrentItem(position, true);
            }
        });
        photoRecyle.setAdapter(headerQuickAdapter);
        // The tag holds the current page index; it starts at 0 and is updated in onPageSelected.
        photoVp.setTag(0);


        photoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Direction comes from comparing pixel offsets. For example, going from 100 to 150
                // sets isLeft true, and going from 150 to 120 sets it false; a zero offset leaves
                // it unchanged.
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;

                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;
                    }
                }

                lastValue = positionOffsetPixels;


                // These flags record which widget moved last and are read here only by the log
                // call.
                vpbool = true;
                recylebool = false;

            }

            @Override
            public void onPageSelected(int position) {
                Log.v("this5", " onPageSelected      " + isfirst);
                // Selections before any scroll-state change are ignored, so the setup-time
                // selection does not move the strip.
                if (!isfirst) {
                    photoVp.setTag(position);
                    // 已旋转或已放大的图片切换回来时重新加载原图
                    if (photoViewlist.size() > 0) {
                        // XZJD above 90 means the page was rotated at least once. For example, two
                        // clicks leave it at 270. The image is reloaded without a transform and
                        // the angle is reset.
                        if (list.get(position).getXZJD() > 90 || photoViewlist.get(position).getScale() > 1) {
                            PhotoView photoView = photoViewlist.get(position);
                            Glide.with(XcTp_AlbumActivity.this)
                                    .load(list.get(position).getImageUrl())
                                    .placeholder(R.mipmap.u708)
                                    .into(photoView);
                            list.get(position).setXZJD(90);
                        }
                    }

                    ((LinearLayoutManager) photoRecyle.getLayoutManager())
                            .scrollToPositionWithOffset(position, 0);

                    Log.v("this5", " onPageScrolled   isLeft   " + vpbool + "   " + recylebool);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any pager scroll-state change turns syncing on.
                isfirst = false;
            }
        });
        photoRecyle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recylebool = true;
                vpbool = false;

                // A strip scroll-state change also turns syncing on.
                isfirst = false;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.v("this5", " onScrolled      " + isfirst);

                if (!isfirst) {
                    // The first visible thumbnail becomes the page. The page change then calls
                    // onPageSelected, which aligns the strip to that same position.
                    int currentItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    photoVp.setCurrentItem(currentItemPosition, true);

                }
            }
        });
    }

    private class QuickAdapter extends BaseQuickAdapter<GsonXcTpDetailBean.DATABean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.adapter_album_item_product_hor_test, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonXcTpDetailBean.DATABean item) {
            RequestManager requestManager = Glide.with(XcTp_AlbumActivity.this);
            RequestBuilder<Drawable> placeholder = requestManager
                    .load(item.getImageUrl())
                    .placeholder(R.mipmap.u710);
            placeholder.into((FullImage) helper.getView(R.id.tool_iv));


            TextView head = helper.getView(R.id.head);
            // The head label appears only on the last thumbnail.
            if (helper.getAdapterPosition() == list.size() - 1) {
                head.setVisibility(View.VISIBLE);
            } else {
                head.setVisibility(View.GONE);
            }
        }
    }

    private class HeaderAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(XcTp_AlbumActivity.this).inflate(R.layout.adapter_album2, null);
            // The page shown is the prebuilt PhotoView, so later scale checks and rotations act on
            // the object on screen.
            PhotoView imageView = photoViewlist.get(position);

            RequestManager requestManager = Glide.with(XcTp_AlbumActivity.this);
            RequestBuilder<Drawable> placeholder = requestManager
                    .load(list.get(position).getImageUrl())
                    .placeholder(R.mipmap.u708);
            placeholder.into(imageView);


            // destroyItem must detach the view before it can be added again, because a view can
            // have only one parent.
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching the page when it leaves the pager's window lets instantiateItem re-add the
            // same PhotoView later.
            container.removeView((View) object);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xc_tp_album2);
        // Binding must follow setContentView so the annotated views exist.
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        xqtitle.getPaint().setFakeBoldText(true);
        // ID has to be read before initViewModel, which sends it with the request.
        ID = getIntent().getStringExtra("ID");
        NotchScreenUtil.showAction(this, revlayout, xqtitle, mineYijianBack, null, null);
        initViewModel();
    }

    /**
     * lastValue starts at -1, so the first non-zero offset counts as moving left.
     */
    private int lastValue = -1;
    private boolean isLeft = true;
    private int bottomcs = -1;
    private boolean recylebool, vpbool;

    @OnClick({R.id.mine_yijian_back, R.id.photo_roate, R.id.photo_scbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_yijian_back:
                onBackPressed();
                break;
            case R.id.photo_roate:
                if (photoViewlist.size() > 0) {
                    // The current page index selects both the PhotoView and its data entry.
                    PhotoView photoView = photoViewlist.get(photoVp.getCurrentItem());
                    RequestManager requestManager = Glide.with(this);
                    RequestBuilder<Drawable> placeholder = requestManager
                            .load(list.get(photoVp.getCurrentItem()).getImageUrl())
                            .placeholder(R.mipmap.u708);
                    // The transform uses the angle before the increment, so clicks rotate the
                    // original image by 90, then 180, then 270, and so on.
                    placeholder = placeholder
                            .transform(new RotateTransformation(this, list.get(photoVp.getCurrentItem()).getXZJD()));
                    placeholder.into(photoView);
                    int xzjd = list.get(photoVp.getCurrentItem()).getXZJD();
                    // Stores the next angle for the following click and for the reload check in
                    // onPageSelected.
                    list.get(photoVp.getCurrentItem()).setXZJD(xzjd += 90);

                }
                break;
            case R.id.photo_scbox:
                break;
        }

    }

    /**
     * Stays true until the first scroll-state change in either widget.
     */
    private boolean isfirst = true;


    /**
     * Glide transformation that rotates the decoded bitmap by a fixed angle. It ignores the
     * requested output size and keeps the source pixels, so a 400x300 bitmap turned 90 degrees
     * comes out 300x400, drawn with filtering.
     */
    public class RotateTransformation extends BitmapTransformation {


        private float rotateRotationAngle;

        public RotateTransformation(Context context, float rotateRotationAngle) {
            this.rotateRotationAngle = rotateRotationAngle;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Matrix matrix = new Matrix();

            matrix.postRotate(rotateRotationAngle);
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
        }
    }

}
