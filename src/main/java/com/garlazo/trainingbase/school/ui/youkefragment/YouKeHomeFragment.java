/*
 * Builds a home screen that fills a banner carousel and a four-column grid from HomeViewModel
 * data, and opens a QR scan screen only after a camera permission check. onCreateView binds the
 * views, creates the toast and dialog, subscribes to the LiveData and starts the first load, then
 * sets up pull-to-refresh, the banner and the grid in that order. The observer refills the two
 * shared lists that both adapters hold by reference, rebuilds the banner and notifies the grid.
 * The isHyswareshuaxin flag tells the observer whether a pull-to-refresh must be finished. Camera
 * requests go through YouKeHomeFragmentPermissionsDispatcher, which calls back into the annotated
 * methods here.
 */
package com.garlazo.trainingbase.school.ui.youkefragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.utils.Fill;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonYouKeBean;
import com.garlazo.trainingbase.school.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.school.ui.ZiYuanListActivity;
import com.garlazo.trainingbase.school.utils.CusTomDialog;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.DisplayUtil;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.school.viewmodel.HomeViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * YouKeHomeFragmentPermissionsDispatcher calls requestXc, showRationaleForXc, showDeniedForXc and
 * showNeverAskForXc by name, so renaming any of them means changing the dispatcher too.
 */
@RuntimePermissions
public class YouKeHomeFragment extends Fragment {
    private Unbinder unbinder;

    @BindView(R.id.pagerHeader)
    Banner pagerHeader;
    @BindView(R.id.ci)
    CircleIndicator ci;
    @BindView(R.id.messagetishilayout)
    FrameLayout messagetishilayout;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    private CustomToast customToast;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    private CusTomDialog cusTomDialog;
    private HomeViewModel homeGarlazoViewModel;
    /**
     * Banner items; each ImageAdapter gets this same list instance, so the list is cleared and
     * refilled in place and never replaced.
     */
    private final List<GsonYouKeBean.DATABean.RotaionChartListBean> chartListGarlazoBeans = new ArrayList<>();
    /**
     * Grid items, shared with HomeGjAdapter and read by position in the grid click handler, so
     * their order must match what the grid shows.
     */
    private final List<GsonYouKeBean.DATABean.ResTypeListBean> typeHyswarelist = new ArrayList<>();
    /**
     * Pattern for the refresh header's last-update text, using the device's default locale.
     */
    private SimpleDateFormat forHyswaremat = new SimpleDateFormat("上次更新 yyyy-MM-dd HH:mm", Locale.getDefault());
    @BindView(R.id.ziyuanrecyle)
    RecyclerView ziyuanrecyle;
    private HomeGjAdapter homeGjGarlazoAdapter;
    /**
     * 0 until the user pulls to refresh, then 1; only initGarlazoFresh resets it to 0. While it is
     * 1, every observer result, success or failure, calls finishRefresh, so the first automatic
     * load leaves the refresh header alone.
     */
    private int isHyswareshuaxin;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout attributes are not resolved against
        // container; the fragment manager attaches the returned view.
        View root = inflater.inflate(R.layout.fragment_home_youke, null);
        unbinder = ButterKnife.bind(this, root);
        // Ties the banner to this view's lifecycle rather than the fragment's.
        pagerHeader.addBannerLifecycleObserver(getViewLifecycleOwner());
        titletext.getPaint().setFakeBoldText(true);
        // The toast and dialog must exist before initViewGarlazoModel, which shows the dialog at
        // once and uses both in its observer.
        customToast = new CustomToast(requireActivity());
        cusTomDialog = new CusTomDialog(requireActivity());
        NotchScreenUtil.showTitle(requireActivity(), revlayout, messagetishilayout, qrcode, titletext, null);
        initViewGarlazoModel();
        initGarlazoFresh();
        // First build runs with the still-empty list, so the banner starts INVISIBLE; the observer
        // calls this again after each successful load.
        jzHyswareview();
        jzHyswarerecylegj();
        return root;
    }

    //加载资源
    private void jzHyswarerecylegj() {
        // Four columns, with each item taking one cell.
        ziyuanrecyle.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        //添加分割线,内间距实现
        ziyuanrecyle.addItemDecoration(new SpaceItemAllDecoration(new int[]{0, (int) Fill.dp2px(24f), 0, 0}));
        //新建适配器
        homeGjGarlazoAdapter = new HomeGjAdapter(typeHyswarelist);
        ziyuanrecyle.setAdapter(homeGjGarlazoAdapter);
        //设置item点击接口
        homeGjGarlazoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(requireActivity(), ZiYuanListActivity.class);
            intent.putExtra("ID", typeHyswarelist.get(position).getID());
            intent.putExtra("MC", typeHyswarelist.get(position).getName());
            startActivity(intent);
            // Must follow startActivity directly so the slide animation replaces the default
            // transition for that launch.
            startActivityRight();
        });
    }


    /**
     * SmartRefreshLayout下拉刷新
     */
    private void initGarlazoFresh() {
        ClassicsHeader mClassicsHeader = new ClassicsHeader(requireActivity());
        mClassicsHeader.setTimeFormat(forHyswaremat);
        // Worked example at density 1 with a 24 px status bar: h = 24 + 30 = 54, n = (24 + 10) -
        // 54 / 2 = 34 - 27 = 7, so the header is 61 px tall and its inset start is 7.
        int h = NotchScreenUtil.getStatusBarHeight(requireActivity()) + DisplayUtil.diptopx(requireActivity(), 30);
        int n = (NotchScreenUtil.getStatusBarHeight(requireActivity()) + DisplayUtil.diptopx(requireActivity(), 10)) - (h / 2);
        // The inset setter takes dp while the height setter takes px, so n is converted back from
        // px here.
        homeSmart.setHeaderInsetStart(DisplayUtil.pxtodip(requireActivity(), n));
        homeSmart.setRefreshHeader(mClassicsHeader);
        homeSmart.setHeaderHeightPx(h + n);
        isHyswareshuaxin = 0;
        // A pull sets the flag and asks the ViewModel to reload. The observer registered in
        // initViewGarlazoModel then ends the refresh on either outcome.
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isHyswareshuaxin = 1;
            homeGarlazoViewModel.setYoukeInfo();
        });
    }

    /**
     * Shows the loading dialog, subscribes to getYoukeInfo and requests the first load; the
     * observer dismisses the dialog whether the result succeeds or fails.
     */
    private void initViewGarlazoModel() {
        cusTomDialog.show();
        // The ViewModel is scoped to the activity; the observer is tied to this view and goes with
        // it. A value the shared ViewModel already holds reaches the observer once the view has
        // started, after onCreateView has built the grid adapter.
        homeGarlazoViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        homeGarlazoViewModel.getYoukeInfo().observe(getViewLifecycleOwner(), gsonYouKeBeanResource -> {
            Log.v("this5", "getHomeNewInfo  " + gsonYouKeBeanResource.CODE);
            // Only CODE 1 counts as success. Any other code shows MESSAGE in a 1000 ms toast and
            // leaves the current banner and grid unchanged.
            if (gsonYouKeBeanResource.CODE == 1) {
                cusTomDialog.dismiss();
                // Clearing before refilling makes a repeated result replace the items instead of
                // appending, so a duplicate emission just redraws the same data.
                chartListGarlazoBeans.clear();
                typeHyswarelist.clear();
                titletext.setText(gsonYouKeBeanResource.DATA.getCaption());
                chartListGarlazoBeans.addAll(gsonYouKeBeanResource.DATA.getRotaionChartList());
                typeHyswarelist.addAll(gsonYouKeBeanResource.DATA.getResTypeList());
                // Builds a new ImageAdapter over the refilled list and resets the banner's
                // visibility and looping for the new item count.
                jzHyswareview();
                // Covers a callback that arrives before jzHyswarerecylegj has created the adapter.
                if (homeGjGarlazoAdapter != null) {
                    homeGjGarlazoAdapter.notifyDataSetChanged();
                }
                if (isHyswareshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            } else {
                cusTomDialog.dismiss();
                customToast.show(gsonYouKeBeanResource.MESSAGE, 1000);
                if (isHyswareshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            }
        });
        // The result comes back through the observer above, not as a return value.
        homeGarlazoViewModel.setYoukeInfo();
    }

    /**
     * Rebuilds the banner from chartListGarlazoBeans. With one image there is no looping; with
     * none the banner is INVISIBLE, so its space stays reserved; with two or more it loops every
     * 3000 ms. On every path here ci is set to GONE.
     */
    private void jzHyswareview() {
        ci.setVisibility(View.GONE);
        pagerHeader.setVisibility(View.VISIBLE);
        pagerHeader.setAdapter(new ImageAdapter(chartListGarlazoBeans));
        pagerHeader.setIndicator(ci, false);
        pagerHeader.setBannerGalleryEffect(18, 13);
        // Looping starts off and is switched back on below only when there are two or more items.
        pagerHeader.isAutoLoop(false);
        pagerHeader.setLoopTime(3000L);
        if (chartListGarlazoBeans.size() == 1) {
            ci.setVisibility(View.GONE);
        } else if (chartListGarlazoBeans.size() == 0) {
            ci.setVisibility(View.GONE);
            pagerHeader.setVisibility(View.INVISIBLE);
        } else {
            pagerHeader.isAutoLoop(true);
        }
    }


    /**
     * The binding class routes both views here, but only a qrcode tap acts.
     */
    @OnClick({R.id.messagetishilayout, R.id.qrcode})
    public void onClick(View view) {
        if (view.getId() == R.id.qrcode) {
            // Goes through the dispatcher, so requestXc runs only once CAMERA is held, after a
            // rationale dialog or system prompt when needed.
            YouKeHomeFragmentPermissionsDispatcher.requestXcWithPermissionCheck(this);
        }
    }

    /**
     * Call just after startActivity. It replaces the next transition with the right-side slide-in,
     * with base_slide_remain for the screen being left.
     */
    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /*****************************权限申请*****************************************/
    @NeedsPermission(Manifest.permission.CAMERA)
    public void requestXc() {
        // Reached only from the dispatcher, once CAMERA is held or has just been granted.
        Log.v("this5", "requestXc");
        startActivity(new Intent(requireActivity(), QrCodeScanActivity.class));
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForXc(PermissionRequest request) {
        showRationaleDialog(R.string.app_qxcode, request);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForXc() {
        // Shown on a plain denial, including a press of the rationale dialog's refuse button.
        customToast.show("读写权限授权失败", 1000);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForXc() {
        // Reached when the user has refused and the system no longer offers a rationale. The toast
        // stays 2000 ms, twice as long as the denial toast.
        customToast.show("权限被拒绝,请到权限管理进行设置", 2000);
    }

    /**
     * setCancelable(false) forces a choice between the two buttons, so each dismissal ends in
     * either proceed or cancel on the request.
     */
    private void showRationaleDialog(@StringRes int messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(requireActivity())
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the dispatcher never learns the outcome, so neither requestXc
        // nor any denial message would run after the system prompt.
        YouKeHomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Each banner page is a plain ImageView that fills the page and is stretched with FIT_XY.
     */
    public class ImageAdapter extends BannerAdapter<GsonYouKeBean.DATABean.RotaionChartListBean, ImageAdapter.BannerViewHolder> {
        public ImageAdapter(List<GsonYouKeBean.DATABean.RotaionChartListBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(parent.getContext());
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerViewHolder(iv);
        }

        @Override
        public void onBindView(BannerViewHolder holder, GsonYouKeBean.DATABean.RotaionChartListBean data, int position, int size) {
            // Loads by position from the outer list rather than from the data argument; the size
            // check skips loading when the list is empty.
            if (chartListGarlazoBeans.size() > 0) {
                // Reads from chartListGarlazoBeans, the same list this adapter was built with. The
                // corner radius is 12dp with zero margin.
                Glide.with(requireActivity()).asBitmap().load(chartListGarlazoBeans.get(position).getImageUrl())
                        .placeholder(R.mipmap.img_1stu_bannerzw).transform(new RoundedCornersTransformation(DisplayUtil.diptopx(requireActivity(), 12), 0))
                        .into(holder.imageView);

            }

        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

    /**
     * Each grid cell inflates adapter_home_gj and shows the item's image, with a placeholder while
     * it loads, and the item's name.
     */
    private class HomeGjAdapter extends BaseQuickAdapter<GsonYouKeBean.DATABean.ResTypeListBean, BaseViewHolder> {
        public HomeGjAdapter(List<GsonYouKeBean.DATABean.ResTypeListBean> list) {
            super(R.layout.adapter_home_gj, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonYouKeBean.DATABean.ResTypeListBean item) {
            ImageView img = baseViewHolder.getView(R.id.gjiv);
            TextView tv = baseViewHolder.getView(R.id.gjmc);
            Glide.with(requireActivity())
                    .load(item.getImgUrl())
                    .placeholder(R.mipmap.img_1stu_dhzw)
                    .into(img);
            tv.setText(item.getName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the two click listeners, so nothing may touch
        // those fields until onCreateView binds again.
        unbinder.unbind();
    }
}
