/*
 * Student home screen that loads one summary for the account ID from MyApplication.getUser_2() and
 * shows it as an image banner, a list of today's courses and a 4-column grid of resource types.
 * initGarlazoViewModel subscribes to the activity-scoped HomeViewModel and sends the first
 * request. Each result refills three shared lists in place, and the three adapters read those
 * lists directly. The result also updates the title, the sign message, the message badge and the
 * course counts stored in the local database. Pull-to-refresh, onResume and onHiddenChanged
 * request the data again, the last two only when a flag in the DanLiBean singleton is set. Clicks
 * open the course, resource, sign-in and message screens, and the QR scanner opens only after a
 * camera permission check through StudentHomeFragmentPermissionsDispatcher.
 */
package com.garlazo.trainingbase.school.ui.studentfragment;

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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.db.dao.UserDao;
import com.garlazo.trainingbase.school.gsonmodel.GsonStudentHomeBean;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.ui.QianDaoListActivity;
import com.garlazo.trainingbase.school.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.school.ui.ZiYuanListActivity;
import com.garlazo.trainingbase.school.ui.message.MessageStudentActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.StudentCourseActivity;
import com.garlazo.trainingbase.school.utils.CusTomDialog;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.DisplayUtil;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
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
 * The generated StudentHomeFragmentPermissionsDispatcher calls the camera methods annotated below,
 * so they must not be private.
 */
@RuntimePermissions
public class StudentHomeFragment extends Fragment {
    private Unbinder unbinder;

    /**
     * Non-ASCII characters in the pattern are copied literally, so only yyyy-MM-dd HH:mm is
     * formatted into the refresh header's last-update line.
     */
    private SimpleDateFormat forHyswaremat = new SimpleDateFormat("上次更新 yyyy-MM-dd HH:mm", Locale.getDefault());  //为了应对重置，设置为全局变量
    /**
     * Is 0 until the first pull-to-refresh and then stays 1 until initGarlazoFresh runs again on
     * view recreation, so every later result also calls finishRefresh.
     */
    private int isHyswareshuaxin = 0;
    /**
     * Is null until initGarlazoViewModel runs, which is why onResume and onHiddenChanged check it
     * before requesting data.
     */
    private HomeViewModel homeViewGarlazoModel;

    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.ci)
    CircleIndicator ci;
    @BindView(R.id.pagerHeader)
    Banner pagerHeader;
    @BindView(R.id.jrkcrecyle)
    RecyclerView jrkcrecyle;
    @BindView(R.id.kcrwlayout)
    LinearLayout kcrwlayout;
    @BindView(R.id.ziyuanrecyle)
    RecyclerView ziyuanrecyle;
    @BindView(R.id.messagetishi)
    LinearLayout messagetishi;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.kcjdtext)
    TextView kcjdtext;
    @BindView(R.id.kcrwtext)
    TextView kcrwtext;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    @BindView(R.id.qiandaosign)
    TextView qiandaosign;
    @BindView(R.id.messagetishilayout)
    FrameLayout messagetishilayout;

    private DbManager dbGarlazoManager;
    private CusTomDialog cusTomGarlazoDialog;
    private CustomToast customGarlazoToast;
    /**
     * These three lists are the same instances handed to the banner and the two grid/list
     * adapters, so they must be refilled with clear and addAll rather than replaced, or the
     * adapters would keep showing stale lists.
     */
    private final List<GsonStudentHomeBean.DATABean.RotaionChartListBean> chartListGarlazoBeans=new ArrayList<>();
    private final List<GsonStudentHomeBean.DATABean.MyCourseListBean> todayCourseListGarlazoBeans=new ArrayList<>();
    private final List<GsonStudentHomeBean.DATABean.ResTypeListBean> typeHyswarelist=new ArrayList<>();
    private HomeGjAdapter homeGjGarlazoAdapter;
    private JrkcAdapter jrkcGarlazoAdapter;

    /**
     * Must be called right after startActivity so the transition applies to the activity just
     * launched: it slides in from the right while the current one stays.
     */
    public void startActivityRight(){
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewhomestuHyswaredhf = inflater.inflate(R.layout.fragment_home_student, null);
        // Binding must happen before any @BindView field is touched below; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this,viewhomestuHyswaredhf);
        pagerHeader.addBannerLifecycleObserver(getViewLifecycleOwner());
        dbGarlazoManager = DbManager.getInstance(requireActivity().getApplicationContext());
        customGarlazoToast=new CustomToast(requireActivity());
        cusTomGarlazoDialog=new CusTomDialog(requireActivity());

        titletext.getPaint().setFakeBoldText(true);
        kcrwtext.getPaint().setFakeBoldText(true);
        //修改顶部位置
        NotchScreenUtil.showTitle(requireActivity(), revlayout,messagetishilayout,qrcode,titletext,null);
        // The data request starts before the course and resource adapters exist, which is why the
        // observer null-checks both adapters; jzHyswareview runs here with empty lists and again
        // after every successful result.
        initGarlazoViewModel();
        initGarlazoFresh();
        jzHyswareview();
        jzHyswarerecylejrkc();
        jzrecyleHyswaregj();
        return viewhomestuHyswaredhf;
    }


    private void initGarlazoFresh() {
        ClassicsHeader classicsHeader=new ClassicsHeader(requireActivity());
        classicsHeader.setTimeFormat(forHyswaremat);    //使用全局的时间格式
        // Example with a 72 px status bar at density 3: hTop = 72 + 90 = 162, sTop = 72 + 30 =
        // 102.
        int hTop = NotchScreenUtil.getStatusBarHeight(requireActivity())+ DisplayUtil.diptopx(requireActivity(),30);    //和布局文件里对应，用于调整刷新位置
        int sTop = NotchScreenUtil.getStatusBarHeight(requireActivity())+ DisplayUtil.diptopx(requireActivity(),10);    //和布局文件里对应，用于调整刷新位置
        // hTop/2 is integer division, so with the numbers above the start inset is 102 - 81 = 21
        // px, converted back to dp because this setter takes dp.
        homeSmart.setHeaderInsetStart(DisplayUtil.pxtodip(requireActivity(),sTop-hTop/2));
        homeSmart.setRefreshHeader(classicsHeader);
        // Height in px is hTop + sTop - hTop/2, for example 162 + 102 - 81 = 183.
        homeSmart.setHeaderHeightPx(hTop+sTop-hTop/2);
        isHyswareshuaxin=0;
        // The flag tells the observer to close the refresh animation. The new result arrives
        // through the observer already registered in initGarlazoViewModel, which runs before this
        // method.
        homeSmart.setOnRefreshListener(refreshLayout-> {
            isHyswareshuaxin = 1;
            homeViewGarlazoModel.setStudentInfo(MyApplication.getUser_2().getAccountID());
        });
    }

    /**
     * DATA and its three lists must be non-null, because addAll rejects null; each call fully
     * replaces the previous contents.
     */
    private void initdata(Resource<GsonStudentHomeBean.DATABean> dataBeanResource) {
        chartListGarlazoBeans.clear();
        todayCourseListGarlazoBeans.clear();
        typeHyswarelist.clear();
        chartListGarlazoBeans.addAll(dataBeanResource.DATA.getRotaionChartList());
        todayCourseListGarlazoBeans.addAll(dataBeanResource.DATA.getMyCourseList());
        typeHyswarelist.addAll(dataBeanResource.DATA.getResTypeList());

        // Counts courses in state 2, the state the course adapter shows as in progress. For
        // example, five courses with two in state 2 show "2/5".
        int ksksl=0;
        for (GsonStudentHomeBean.DATABean.MyCourseListBean bean:todayCourseListGarlazoBeans){
            if (bean.getState()==2){
                ksksl=ksksl+1;
            }
        }
        // Both views are made visible first so a non-empty result restores them after an earlier
        // empty one hid them.
        kcjdtext.setVisibility(View.VISIBLE);
        kcrwlayout.setVisibility(View.VISIBLE);
        if (todayCourseListGarlazoBeans.size()>0){
            kcjdtext.setText(ksksl+"/"+todayCourseListGarlazoBeans.size());
        }else {
            kcjdtext.setVisibility(View.GONE);
            kcrwlayout.setVisibility(View.GONE);
        }
    }

    /**
     * The ViewModel is scoped to the activity; the observer is tied to this fragment's view. The
     * loading dialog is dismissed on both the success and the failure branch.
     */
    private void initGarlazoViewModel(){
        cusTomGarlazoDialog.show();
        homeViewGarlazoModel=new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        homeViewGarlazoModel.getStudentInfo().observe(getViewLifecycleOwner(), resource -> {
            Log.v("this5","getHomeNewInfo  "+resource.CODE);
                // Only CODE 1 counts as success; any other code shows the server MESSAGE as a
                // toast and changes no data.
                if (resource.CODE==1){
                    cusTomGarlazoDialog.dismiss();
                    initdata(resource);
                    // Rebuilds the banner so it gets the refilled list and recomputes indicator,
                    // visibility and auto-loop for the new image count.
                    jzHyswareview();
                    titletext.setText(resource.DATA.getCaption());
                    qiandaosign.setText(resource.DATA.getSignMsg());
                    // Stores the counts of readying, running and ended courses for this account,
                    // but only when the DAO exists and MyApplication reports a login.
                    UserDao userDao=dbGarlazoManager.getUserDao();
                    if (userDao!=null) {
                        if (MyApplication.isLogin()) {   //已登录时才更新
                            //更新各状态课程数量
                            userDao.updateUser(MyApplication.getUser_2().getAccountID(), resource.DATA.getCourseState().getReadying(), resource.DATA.getCourseState().getRunning(), resource.DATA.getCourseState().getEnded());

                        }
                    }
                    // A value of 1 shows the badge; any other value hides it with INVISIBLE, which
                    // keeps its space in the layout unlike GONE.
                    if (resource.DATA.getHaveNewMessage()==1){
                        messagetishi.setVisibility(View.VISIBLE);
                    }else {
                        messagetishi.setVisibility(View.INVISIBLE);
                    }
                    if (resource.DATA.getShowMessageBtn()==1){
                        messagetishilayout.setVisibility(View.VISIBLE);
                    }else {
                        messagetishilayout.setVisibility(View.INVISIBLE);
                    }
                    // Sets the singleton's Minesx flag to 1 after every successful load; this
                    // fragment itself never reads it.
                    DanLiBean.getInstance().setMinesx(1);
                    // The adapters hold the same lists that initdata refilled, so a full notify is
                    // enough to redraw them.
                    if (jrkcGarlazoAdapter!=null){
                        jrkcGarlazoAdapter.notifyDataSetChanged();
                    }
                    if (homeGjGarlazoAdapter!=null){
                        homeGjGarlazoAdapter.notifyDataSetChanged();
                    }
                    if (isHyswareshuaxin==1) {  //是否是下拉刷新
                        homeSmart.finishRefresh();         //结束刷新
                    }
                } else {   //请求失败
                    cusTomGarlazoDialog.dismiss();
                    customGarlazoToast.show(resource.MESSAGE,1000);
                    if (isHyswareshuaxin==1) {
                        homeSmart.finishRefresh();         //结束刷新
                    }
                }
        });
        Log.v("this5",""+MyApplication.getUser_2().getAccountID());
        // This is the first request; later calls from the refresh listener, onResume and
        // onHiddenChanged deliver their results through the same observer.
        homeViewGarlazoModel.setStudentInfo(MyApplication.getUser_2().getAccountID());
    }

    private void jzHyswareview() {
        pagerHeader.setVisibility(View.VISIBLE);
        // A new ImageAdapter is attached on every call; the banner follows the view's lifecycle
        // through the observer added in onCreateView.
        Banner banner = pagerHeader.setAdapter(new ImageAdapter(chartListGarlazoBeans));
        banner.setIndicator(ci,false);
        banner.setBannerGalleryEffect(18,13);
        banner.isAutoLoop(false);  //默认不自动轮播
        banner.setLoopTime(3000);
        // Auto-loop is off by default and is switched on only for two or more images. With one
        // image only the indicator is hidden; with none both the indicator and the banner are
        // hidden.
        if (chartListGarlazoBeans.size()==1){    //如果轮播只有一个，隐藏指示器
            ci.setVisibility(View.GONE);
        }else if (chartListGarlazoBeans.size()==0){
            ci.setVisibility(View.GONE);
            pagerHeader.setVisibility(View.GONE);
        }else {     //多张时自动轮播
            banner.isAutoLoop(true);
        }
    }


    /**
     * Each page is a bare ImageView that fills its parent; FIT_XY stretches the image to the page
     * bounds.
     */
    public class ImageAdapter extends BannerAdapter<GsonStudentHomeBean.DATABean.RotaionChartListBean, ImageAdapter.BannerViewHolder> {
        public ImageAdapter(List<GsonStudentHomeBean.DATABean.RotaionChartListBean> mDatas) {
            super(mDatas);
        }
        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            public BannerViewHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerViewHolder(imageView);
        }
        @Override
        public void onBindView(BannerViewHolder holder, GsonStudentHomeBean.DATABean.RotaionChartListBean data, int position, int size) {
            // Reads the URL from the shared list at the given position rather than from the data
            // argument, and loads nothing while that list is empty. The image gets 12 dp rounded
            // corners with no margin, and the placeholder shows until the image loads.
            if (chartListGarlazoBeans.size()>0){
                Glide.with(StudentHomeFragment.this.requireActivity())
                        .asBitmap()
                        .load(chartListGarlazoBeans.get(position).getImageUrl())
                        .placeholder(R.mipmap.img_1stu_bannerzw) //加载成功之前占位图
                        .transform(new RoundedCornersTransformation(DisplayUtil.diptopx(requireActivity(),12),0))
                        .into(holder.imageView);
            }
        }

    }

    private void jzHyswarerecylejrkc() {
        LinearLayoutManager liner=new LinearLayoutManager(requireActivity());
        liner.setOrientation(LinearLayoutManager.VERTICAL);
        jrkcrecyle.setLayoutManager(liner);
        jrkcGarlazoAdapter = new JrkcAdapter(todayCourseListGarlazoBeans);
        jrkcrecyle.setAdapter(jrkcGarlazoAdapter);
        // Only clicks on the row's rootlayout child reach the listener below, because it is
        // registered as a child-click id.
        jrkcGarlazoAdapter.addChildClickViewIds(R.id.rootlayout);

        jrkcGarlazoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intenthomestuHyswarejrkc=new Intent(requireActivity(),StudentCourseActivity.class);
            // The title, state ("zt") and ID come from the shared list at the clicked position, so
            // they match what the row currently shows.
            intenthomestuHyswarejrkc.putExtra("title",todayCourseListGarlazoBeans.get(position).getName());
            intenthomestuHyswarejrkc.putExtra("zt",todayCourseListGarlazoBeans.get(position).getState());
            intenthomestuHyswarejrkc.putExtra("id",todayCourseListGarlazoBeans.get(position).getID());
            startActivity(intenthomestuHyswarejrkc);
            startActivityRight();
        });

    }

    /**
     * Today's courses. It shares todayCourseListGarlazoBeans, so notifyDataSetChanged after
     * initdata is enough.
     */
    private class JrkcAdapter extends BaseQuickAdapter<GsonStudentHomeBean.DATABean.MyCourseListBean, BaseViewHolder> {
        private List<GsonStudentHomeBean.DATABean.MyCourseListBean> list;
        public JrkcAdapter( List<GsonStudentHomeBean.DATABean.MyCourseListBean> data) {
            super(R.layout.adapter_jrkc_stuhome,data);
            this.list=data;
        }
        @Override
        protected void convert(BaseViewHolder helper, GsonStudentHomeBean.DATABean.MyCourseListBean item) {
            TextView coursemcText=helper.getView(R.id.coursemc);
            TextView coursekssjText=helper.getView(R.id.coursekssj);
            TextView coursejdmcText=helper.getView(R.id.coursejdmc);
            TextView lsnameText=helper.getView(R.id.lsname);
            TextView kcztText=helper.getView(R.id.kczt);

            TextView coursejssjText=helper.getView(R.id.coursejssj);
            coursejssjText.setText(item.getEndDate());

            coursemcText.setText(item.getName());
            coursekssjText.setText(item.getBeginDate());
            coursejdmcText.setText(item.getWorkplaceName());
            lsnameText.setText(item.getTeacherName());
            //0、1未开始，2进行中，其余已结束
            kcztText.setBackgroundResource(R.drawable.home_zt_bg_gray);
            if (item.getState()==0||item.getState()==1){
                kcztText.setText("未开始");
            }else if (item.getState()==2){
                kcztText.setText("进行中");
                kcztText.setBackgroundResource(R.drawable.home_zt_bg);
            }else {
                kcztText.setText("已结束");
            }

        }
    }

    private void jzrecyleHyswaregj() {

        // Four columns, so eight resource types fill two rows.
        ziyuanrecyle.setLayoutManager(new GridLayoutManager(requireActivity(),4));

        homeGjGarlazoAdapter = new HomeGjAdapter(typeHyswarelist);
        ziyuanrecyle.setAdapter(homeGjGarlazoAdapter);

        homeGjGarlazoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intenthomeHyswarezy=new Intent(requireActivity(),ZiYuanListActivity.class);
            // Passes the clicked type's ID and name under the keys "ID" and "MC".
            intenthomeHyswarezy.putExtra("ID",typeHyswarelist.get(position).getID());
            intenthomeHyswarezy.putExtra("MC",typeHyswarelist.get(position).getName());
            startActivity(intenthomeHyswarezy);
            startActivityRight();
        });
    }

    private class HomeGjAdapter extends BaseQuickAdapter<GsonStudentHomeBean.DATABean.ResTypeListBean, BaseViewHolder> {
        public HomeGjAdapter( List<GsonStudentHomeBean.DATABean.ResTypeListBean> data) {
            super(R.layout.adapter_home_gj,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonStudentHomeBean.DATABean.ResTypeListBean item) {
            ImageView gjiv=helper.getView(R.id.gjiv);
            TextView gjtext=helper.getView(R.id.gjmc);
            gjtext.getPaint().setFakeBoldText(true);
                    // Each icon loads from the item's image URL, with a placeholder shown until it
                    // arrives.
                    Glide.with(StudentHomeFragment.this.requireActivity()).load(item.getImgUrl()).placeholder(R.mipmap.img_1stu_dhzw).into(gjiv);

            gjtext.setText(item.getName());
        }
    }


    //权限申请
    @NeedsPermission(Manifest.permission.CAMERA)
    public void requestXc() {
        Log.v("this5","requestXc");
        Intent intenthomestuGarlazoSaoma=new Intent(requireActivity(), QrCodeScanActivity.class);
        startActivity(intenthomestuGarlazoSaoma);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForXc() {
        // Called after a denial while the system would still show a rationale, and also when the
        // user refuses in the rationale dialog.
        customGarlazoToast.show("读写权限授权失败",1000);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForXc() {
        // Called when a denial comes back and the system no longer offers a rationale, so asking
        // again would not show a prompt.
        customGarlazoToast.show("权限被拒绝,请到权限管理进行设置",2000);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForXc(final PermissionRequest request) {
        showRationaleDialog(R.string.app_qxcode,request);
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must pick one button.
     * "允许" re-requests the permission through the request object, and "拒绝" ends in
     * showDeniedForXc.
     */
    private void showRationaleDialog(int messageResId, final PermissionRequest request) {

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

    @OnClick({R.id.homestuqiandao,R.id.messagetishilayout,R.id.qrcode})
    public void onClick(View view) {
        // Only the QR button goes through the permission dispatcher; sign-in and messages open
        // their activities directly with the right-slide transition.
        switch (view.getId()){
            case R.id.homestuqiandao: //签到
                startActivity(new Intent(requireActivity(), QianDaoListActivity.class));
                startActivityRight();
                break;
            case R.id.messagetishilayout: //消息
                startActivity(new Intent(requireActivity(), MessageStudentActivity.class));
                startActivityRight();
                break;
            case R.id.qrcode: //扫码
                StudentHomeFragmentPermissionsDispatcher.requestXcWithPermissionCheck(this);
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher ignores request codes other than its own camera request, so results for
        // other requests pass through harmlessly.
        StudentHomeFragmentPermissionsDispatcher.onRequestPermissionsResult(StudentHomeFragment.this, requestCode, grantResults);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so this reload check runs whenever the
        // fragment becomes visible again.
        if (hidden==false) {
            if (DanLiBean.getInstance().getHomesx()==1) {  //标记为1时刷新数据
                if (homeViewGarlazoModel != null) {
                    homeViewGarlazoModel.setStudentInfo(MyApplication.getUser_2().getAccountID());
                }
                // Clearing the flag here and in onResume means one raised flag causes only one
                // reload.
                DanLiBean.getInstance().setHomesx(0);  //还原为0
            }
        }
    }

    //根据单例中的标记刷新数据或更新消息提示
    @Override
    public void onResume() {
        super.onResume();
        // A pending reload takes precedence. When it runs, the message-state flag is left set and
        // handled on a later resume, while the new result sets the badge from HaveNewMessage.
        if (DanLiBean.getInstance().getHomesx()==1) {  //标记为1时刷新数据
            if (homeViewGarlazoModel != null) {
                homeViewGarlazoModel.setStudentInfo(MyApplication.getUser_2().getAccountID());
            }
            DanLiBean.getInstance().setHomesx(0);  //还原为0
        }else {
            if (DanLiBean.getInstance().getHomestudentsfsx()==1) {  //标记为1表示消息状态有改变
                // Updates the badge from the singleton without a network request: 1 shows it,
                // anything else hides it.
                if (DanLiBean.getInstance().getHomestudentsx()==1) {
                    messagetishi.setVisibility(View.VISIBLE);
                }else {
                    messagetishi.setVisibility(View.INVISIBLE);
                }
                DanLiBean.getInstance().setHomestudentsfsx(0);   //还原为0
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view-lifecycle observer is removed once the view lifecycle is destroyed, so it no
        // longer touches the bound views released here.
        unbinder.unbind();
    }
}
