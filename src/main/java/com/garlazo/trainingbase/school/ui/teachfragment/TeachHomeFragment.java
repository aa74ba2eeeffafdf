/*
 * Builds the teacher's home screen: a banner of images, a Monday-to-Sunday tab strip, and the
 * courses for the chosen weekday. The flow starts when initViewGarlazoModel observes the
 * activity-scoped HomeViewModel and sends a request. On success, initdata copies the banner and
 * weekly lists, jzview rebuilds the banner, and initData filters the week into the list that
 * JrkcAdapter shows. Tapping a course's leave count sets leaveAsked and requests that course's
 * leave list; a second observer then opens it in a bottom dialog. Pull-to-refresh sends the
 * request again. The scan button goes through the PermissionsDispatcher companion class, so the
 * scanner opens only with CAMERA granted.
 */
package com.garlazo.trainingbase.school.ui.teachfragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonTeachModel;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.ui.QianDaoListActivity;
import com.garlazo.trainingbase.school.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.school.ui.message.MessageTeachActivity;
import com.garlazo.trainingbase.school.ui.teachcourse.TeachCourseActivity;
import com.garlazo.trainingbase.school.utils.CusTomDialog;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.DisplayUtil;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.viewmodel.HomeViewModel;
import com.lihang.ShadowLayout;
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
 * 教师端 首页
 */
@RuntimePermissions
public class TeachHomeFragment extends Fragment {
    /**
     * Holds the ButterKnife bindings made in onCreateView; they are released in onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.qrcode)
    ImageView qrcode;

    /**
     * Set in initViewGarlazoModel during onCreateView. The refresh listener and the leave-count
     * click both call it, and neither can fire before then.
     */
    private HomeViewModel homeViewGarlazoModel;

    @BindView(R.id.pagerHeader)
    Banner pagerHeader;
    @BindView(R.id.ci)
    CircleIndicator ci;

    @BindView(R.id.jrkcrecyle)
    RecyclerView jrkcrecyle;

    private CusTomDialog cusTomGarlazoDialog;
    private CustomToast customGarlazoToast;

    @BindView(R.id.teachqiandao)
    ImageView teachqiandao;

    @BindView(R.id.teachtiaoke)
    ImageView teachtiaoke;

    @BindView(R.id.kczmrecyle)
    CommonTabLayout kczmrecyle;

    @BindView(R.id.messagetishi)
    LinearLayout messagetishi;


    /**
     * Set to 1 by the refresh listener and back to 0 only in initGarlazoFresh. After one pull,
     * every later response therefore calls finishRefresh.
     */
    private int isHyswareshuaxin;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;

    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.titletext)
    TextView titletext;

    @BindView(R.id.bzkctext)
    TextView bzkctext;

    @BindView(R.id.messagetishilayout)
    FrameLayout messagetishilayout;

    @BindView(R.id.kechengzanwu)
    ShadowLayout kechengzanwu;

    @BindView(R.id.ksdhtext)
    TextView ksdhtext;


    /**
     * Supplies the last-update time text that the refresh header shows.
     */
    private SimpleDateFormat forHyswaremat = new SimpleDateFormat("上次更新 yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * Banner data, refilled in place by initdata on each successful response. ImageAdapter reads
     * this field directly.
     */
    private final List<GsonTeachModel.DATABean.RotaionChartListBean> chartListGarlazoBeans = new ArrayList<>();
    /**
     * The whole week's courses from the last successful response, before any filtering by weekday.
     */
    private final List<GsonTeachModel.DATABean.WeeklyCourseListBean> todayCourseLisHyswaretBeans = new ArrayList<>();
    /**
     * Courses for the selected weekday. JrkcAdapter holds this same list object, so initData must
     * change it in place; reassigning the field would leave the adapter showing the old list.
     */
    private final List<GsonTeachModel.DATABean.WeeklyCourseListBean> todayCourseListGarlazoBeanslinshi = new ArrayList<>();
    /**
     * Filled once with seven entries. The cast to ArrayList at setTabData works only because the
     * list is created as an ArrayList.
     */
    private List<CustomTabEntity> listHyswaretab = new ArrayList<>();

    /**
     * Created in jzrecyleHyswarejrkc. initData calls notifyDataSetChanged on it after each refill.
     */
    private JrkcAdapter jrkcGarlazoAdapter;

    /**
     * The selected weekday, 1 for Monday through 7 for Sunday, matching getWeekDay. It comes from
     * the server's current day or from a tab tap as position + 1.
     */
    private int index = 0;
    /** True from a tap on a leave count until its list arrives, so a list kept from before is not opened again. */
    private boolean leaveAsked;

    /**
     * Each target except the scan button opens its page and then applies the slide-in transition.
     * The teachshtz button and the message area lead to the same message page.
     */
    @OnClick({R.id.teachqiandao, R.id.teachshtz,
            R.id.teachtiaoke, R.id.messagetishilayout, R.id.qrcode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teachqiandao:
                startActivity(new Intent(requireActivity(), QianDaoListActivity.class));
                startActivityRight();
                break;
            //扫一扫
            case R.id.qrcode:
                // The dispatcher checks CAMERA first. requestXc runs only once the permission is
                // granted; otherwise one of the rationale, denied or never-ask callbacks below
                // runs.
                TeachHomeFragmentPermissionsDispatcher
                        .requestXcWithPermissionCheck(this);
                break;
            //消息通知
            case R.id.teachshtz:
            case R.id.messagetishilayout:
                startActivity(new Intent(requireActivity(), MessageTeachActivity.class));
                startActivityRight();

                break;
            //调课
            case R.id.teachtiaoke:
                startActivity(new Intent(requireActivity(), TeachCourseActivity.class));
                startActivityRight();
                break;
        }
    }

    /**
     * Must run right after startActivity so the override applies to the activity just started. The
     * new page slides in from the right while this one stays in place.
     */
    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * 扫一扫 -> 进入扫一扫页面
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @NeedsPermission({Manifest.permission.CAMERA})
    public void requestXc() {
        Log.v("this5", "requestXc");
        // Reached through the dispatcher after CAMERA is granted; a direct call would skip the
        // check.
        startActivity(new Intent(requireActivity(), QrCodeScanActivity.class));
    }

    /**
     * Called when the system says a reason should be shown before asking again. The dialog's
     * buttons decide whether the request goes on.
     */
    @OnShowRationale({Manifest.permission.CAMERA})
    void showRationaleForXc(final PermissionRequest request) {
        showRationaleDialog(R.string.app_qxcode, request);
    }


    @OnPermissionDenied({Manifest.permission.CAMERA})
    void showDeniedForXc() {
        // Shown when the user refuses the camera prompt but still allows being asked again.
        customGarlazoToast.show("读写权限授权失败", 1000);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void showNeverAskForXc() {
        // Shown after a refusal with "don't ask again". The system prompt will not appear again,
        // so the user must change the setting by hand.
        customGarlazoToast.show("权限被拒绝,请到权限管理进行设置", 2000);
    }


    /**
     * Not cancelable, so the user must press a button. proceed() goes on to the system prompt, and
     * cancel() stops the request.
     */
    private void showRationaleDialog(@StringRes int messageResId, final PermissionRequest request) {
        new androidx.appcompat.app.AlertDialog.Builder(requireActivity())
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_teach, null);
        // Must come before any use of the @BindView fields below, which stay null until binding.
        unbinder = ButterKnife.bind(this, view);
        pagerHeader.addBannerLifecycleObserver(getViewLifecycleOwner());//添加生命周期观察者
        // The toast and dialog are created here because initViewGarlazoModel shows the dialog at
        // once and its observers use both.
        customGarlazoToast = new CustomToast(requireActivity());
        cusTomGarlazoDialog = new CusTomDialog(requireActivity());
        titletext.getPaint().setFakeBoldText(true);
        bzkctext.getPaint().setFakeBoldText(true);
        ksdhtext.getPaint().setFakeBoldText(true);

        NotchScreenUtil.showTitle(requireActivity(), revlayout, messagetishilayout, qrcode, titletext, null);
        // Tabs are built before the first response is read, because the observer compares the
        // weekday with getTabCount().
        jzweekHyswareview();
        initViewGarlazoModel();
        initGarlazoFresh();
        jzrecyleHyswarejrkc();

        return view;
    }

    /**
     * Sizes the refresh header in pixels from the status bar height. For example, with a status
     * bar of 72 and diptopx returning 90 and 30, headerHeight is 162 and headerInsetStart is 102.
     * The inset becomes 102 − 81 = 21 before pxtodip, and the header height is 162 + 21 = 183.
     */
    private void initGarlazoFresh() {
        ClassicsHeader classicsHeaderHyswarer = new ClassicsHeader(requireActivity());
        classicsHeaderHyswarer.setTimeFormat(forHyswaremat);
        int headerHeight = NotchScreenUtil.getStatusBarHeight(requireActivity()) + DisplayUtil.diptopx(requireActivity(), 30);
        int headerInsetStart = NotchScreenUtil.getStatusBarHeight(requireActivity()) + DisplayUtil.diptopx(requireActivity(), 10);
        homeSmart.setHeaderInsetStart(DisplayUtil.pxtodip(requireActivity(), headerInsetStart - headerHeight / 2));
        homeSmart.setRefreshHeader(classicsHeaderHyswarer);
        homeSmart.setHeaderHeightPx(headerHeight + (headerInsetStart - headerHeight / 2));
        isHyswareshuaxin = 0;
        homeSmart.setOnRefreshListener(refreshLayout -> {
            // Marks the pull so the observer ends the refresh animation on either outcome. The
            // request reuses the current user's account id.
            isHyswareshuaxin = 1;
            homeViewGarlazoModel.setTeachInfo(MyApplication.getUser_2().getAccountID());
        });
    }

    /**
     * Refills both lists in place, since the banner adapter and initData read these fields. The
     * response must carry both lists, because addAll throws on null.
     */
    private void initdata(Resource<GsonTeachModel.DATABean> responseData) {
        chartListGarlazoBeans.clear();
        todayCourseLisHyswaretBeans.clear();
        chartListGarlazoBeans.addAll(responseData.DATA.getRotaionChartList());
        todayCourseLisHyswaretBeans.addAll(responseData.DATA.getWeeklyCourseList());

    }

    /**
     * 监听数据
     */
    private void initViewGarlazoModel() {
        // The loading dialog is dismissed by the observer on both success and failure.
        cusTomGarlazoDialog.show();
        // Scoped to the activity, so the last response stays in the ViewModel across view
        // recreation and is shared with any other user of HomeViewModel in the same activity. The
        // observers below are tied to this fragment's view, so they go with it.
        homeViewGarlazoModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // CODE 1 takes the success path; any other code only shows MESSAGE in a toast.
        homeViewGarlazoModel.getTeachInfo().observe(getViewLifecycleOwner(), it -> {
            Log.v("this5", "getHomeNewInfo  " + it.CODE);
            if (it.CODE == 1) {
                cusTomGarlazoDialog.dismiss();
                initdata(it);
                // Runs after initdata because it reads the banner list that initdata has just
                // refilled.
                jzview();
                titletext.setText(it.DATA.getCaption());
                // A value of 1 shows the new-message dot. Any other value hides it with INVISIBLE,
                // which keeps its space in the layout.
                if (it.DATA.getHaveNewMessage() == 1) {
                    messagetishi.setVisibility(View.VISIBLE);
                } else {
                    messagetishi.setVisibility(View.INVISIBLE);
                }

                if (it.DATA.getShowMessageBtn() == 1) {
                    messagetishilayout.setVisibility(View.VISIBLE);
                } else {
                    messagetishilayout.setVisibility(View.INVISIBLE);
                }

                // 当前星期从1开始，对应第 index - 1 个标签
                index = it.DATA.getCurtDayOfWeek();
                // For example, a curtDayOfWeek of 3 with seven tabs selects tab 2, 周三. Any value
                // above the tab count leaves the tab strip as it was.
                if (index <= kczmrecyle.getTabCount()) {
                    kczmrecyle.setCurrentTab(index - 1);
                }
                // The observer is registered before jzrecyleHyswarejrkc() creates the adapter. The
                // view's lifecycle starts only after onCreateView, so by the first delivery the
                // adapter exists; initData() dereferences it.
                if (jrkcGarlazoAdapter != null)
                    initData(index);

                // Ends the animation only if a pull has started at some point.
                if (isHyswareshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            } else {
                cusTomGarlazoDialog.dismiss();
                customGarlazoToast.show(it.MESSAGE, 1000);
                if (isHyswareshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            }

        });
        Log.v("this5", "" + MyApplication.getUser_2().getAccountID());
        // Sent after the observer is attached. A response kept in the ViewModel from an earlier
        // view is also delivered when this view starts.
        homeViewGarlazoModel.setTeachInfo(MyApplication.getUser_2().getAccountID());
        homeViewGarlazoModel.getHomeLeaveListInfo().observe(getViewLifecycleOwner(), it -> {
            // A new view gets the list kept from an earlier tap; only an asked-for list is shown.
            if (!leaveAsked) return;
            // Cleared before handling, so another delivery of the same list is ignored until the
            // next tap.
            leaveAsked = false;
            cusTomGarlazoDialog.dismiss();
            if (it.CODE == 1) {
                // On CODE 1 the list opens in the bottom dialog; otherwise MESSAGE is shown in a
                // toast.
                show(it.DATA);
            } else {
                customGarlazoToast.show(it.MESSAGE, 1000);
            }
        });
    }

    /**
     * Builds seven title-only tabs, Monday first. Tab position p stands for weekday p + 1.
     */
    private void jzweekHyswareview() {
        List<String> list = new ArrayList<>();
        list.add("周一");
        list.add("周二");
        list.add("周三");
        list.add("周四");
        list.add("周五");
        list.add("周六");
        list.add("周日");
        for (int i = 0; i < list.size(); i++) {
            // Copied into a local variable because the anonymous class can only capture an
            // effectively final value.
            int finalI = i;
            listHyswaretab.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return list.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        kczmrecyle.setTabData((ArrayList<CustomTabEntity>) listHyswaretab);
        kczmrecyle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For example, tapping 周日 at position 6 sets index to 7 and shows Sunday's
                // courses.
                index = position + 1;
                initData(index);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * Keeps only the courses whose getWeekDay equals index. For example, with five courses of
     * which two have weekDay 3, index 3 leaves two rows. When nothing matches, the list is hidden
     * and the kechengzanwu placeholder is shown instead.
     */
    private void initData(int index) {
        todayCourseListGarlazoBeanslinshi.clear();
        for (int i = 0; i < todayCourseLisHyswaretBeans.size(); i++) {
            if (index == todayCourseLisHyswaretBeans.get(i).getWeekDay()) {
                todayCourseListGarlazoBeanslinshi.add(todayCourseLisHyswaretBeans.get(i));
            }
        }
        // Needed because the adapter holds this same list, which was just cleared and refilled.
        jrkcGarlazoAdapter.notifyDataSetChanged();
        if (todayCourseListGarlazoBeanslinshi.size() == 0) {
            jrkcrecyle.setVisibility(View.GONE);
            kechengzanwu.setVisibility(View.VISIBLE);
        } else {
            jrkcrecyle.setVisibility(View.VISIBLE);
            kechengzanwu.setVisibility(View.GONE);
        }
    }

    /**
     * 焦点图
     */
    private void jzview() {
        // Made visible first because an earlier empty response may have hidden the banner.
        pagerHeader.setVisibility(View.VISIBLE);
        // A new adapter is built on each success, over the shared banner list.
        pagerHeader.setAdapter(new ImageAdapter(chartListGarlazoBeans));
        pagerHeader.setIndicator(ci, false);
        pagerHeader.setBannerGalleryEffect(18, 13);
        // Looping starts off and is turned on below only when there are two or more images.
        pagerHeader.isAutoLoop(false);
        pagerHeader.setLoopTime(3000);
        //判断大小
        if (chartListGarlazoBeans.size() == 1) {
            ci.setVisibility(View.GONE);
        } else if (chartListGarlazoBeans.size() == 0) {
            ci.setVisibility(View.GONE);
            pagerHeader.setVisibility(View.GONE);
        } else {
            pagerHeader.isAutoLoop(true);
        }
    }


    /**
     * 课程表
     */
    private void jzrecyleHyswarejrkc() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        jrkcrecyle.setLayoutManager(manager);
        // The adapter wraps the filtered weekday list that initData refills.
        jrkcGarlazoAdapter = new JrkcAdapter(todayCourseListGarlazoBeanslinshi);
        jrkcrecyle.setAdapter(jrkcGarlazoAdapter);
        jrkcGarlazoAdapter.setOnItemClickListener((adapter, view, position) -> {
        });

    }


    /**
     * Shows the leave list inside the dialog's RecyclerView, using a vertical layout.
     */
    private void jztxrecyle(RecyclerView mMyRecylceV, List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean> myCoursesBeans) {
        QuickAdaptertjsjtable adaptertjsjtable = new QuickAdaptertjsjtable(myCoursesBeans);
        mMyRecylceV.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mMyRecylceV.setAdapter(adaptertjsjtable);
    }

    /**
     * Rows with SFBT equal to 1 are drawn as table headers. A header at position 0 has no divider
     * above it; a header further down shows one.
     */
    private class QuickAdaptertjsjtable extends BaseQuickAdapter<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean, BaseViewHolder> {
        public QuickAdaptertjsjtable(List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean> myCoursesBeans) {
            super(R.layout.adapter_teachcoursedetail, myCoursesBeans);
        }


        @Override
        protected void convert(BaseViewHolder helper, GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean item) {
            // Hidden by default on every bind because holders are recycled; only a header below
            // position 0 turns it back on.
            helper.getView(R.id.tjtableheadfgx).setVisibility(View.GONE);
            if (item.getSFBT() == 1) {
                //表头
                if (helper.getAdapterPosition() == 0) {
                    helper.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tjtablebody).setVisibility(View.GONE);
                    helper.getView(R.id.fgx).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tjtableheadfgx).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tjtablebody).setVisibility(View.GONE);
                    helper.getView(R.id.fgx).setVisibility(View.GONE);
                }
                helper.setText(R.id.clheadxh, item.getStudentId());
                helper.setText(R.id.clheadclmc, item.getStudentName());
                helper.setText(R.id.rklshead, item.getLeaveState());
            } else {
                //非表头
                helper.getView(R.id.tjtablehead).setVisibility(View.GONE);
                helper.getView(R.id.tjtablebody).setVisibility(View.VISIBLE);
                helper.getView(R.id.fgx).setVisibility(View.VISIBLE);
            }
            // The body texts are filled for every row, header rows included, where the body is
            // hidden.
            helper.setText(R.id.kssj, item.getStudentId());
            helper.setText(R.id.kcmc, item.getStudentName());
            helper.setText(R.id.lsname, item.getLeaveState());

        }
    }

    /**
     * Opens the leave list as a bottom dialog that spans the full screen width and a fixed
     * fraction of the screen height. The confirm button is hidden, so the back image is the only
     * visible button that closes it.
     */
    public void show(List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean> bean) {
        final Dialog dialog = new Dialog(requireActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_clsl, null);
        TextView dialogtishi = inflate.findViewById(R.id.dialogtishi);
        TextView dialog_sure = inflate.findViewById(R.id.dialog_sure);
        TextView dialog_dialogtitle = inflate.findViewById(R.id.dialogtitle);
        RecyclerView kclistrecyle = inflate.findViewById(R.id.kclistrecyle);
        ImageView clslback = inflate.findViewById(R.id.clslback);
        dialog_dialogtitle.getPaint().setFakeBoldText(true);
        dialog_dialogtitle.setText("请假名单");
        dialogtishi.setVisibility(View.VISIBLE);
        jztxrecyle(kclistrecyle, bean);
        dialog_sure.setVisibility(View.GONE);
        View.OnClickListener myOnclick = it -> {
            if (dialog_sure == it) {
                dialog.dismiss();
            } else if (clslback == it) {
                dialog.dismiss();
            }
        };
        clslback.setOnClickListener(myOnclick);
        dialog_sure.setOnClickListener(myOnclick);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // The window is sized after setContentView and before show, so the size is in place when
        // the dialog appears.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.8140394f);
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    //课程表
    private class JrkcAdapter extends BaseQuickAdapter<GsonTeachModel.DATABean.WeeklyCourseListBean, BaseViewHolder> {
        private List<GsonTeachModel.DATABean.WeeklyCourseListBean> list;

        public JrkcAdapter(List<GsonTeachModel.DATABean.WeeklyCourseListBean> list) {
            super(R.layout.adapter_jrkc_teachhomenew, list);
            this.list = list;
        }


        @Override
        protected void convert(BaseViewHolder helper, GsonTeachModel.DATABean.WeeklyCourseListBean item) {
            TextView coursemc = helper.getView(R.id.coursemc);
            TextView kssj = helper.getView(R.id.coursekssj);
            TextView jdmc = helper.getView(R.id.coursejdmc);
            TextView coursejdzrs = helper.getView(R.id.coursejdzrs);
            TextView coursesdrs = helper.getView(R.id.coursesdrs);
            TextView courseqjrs = helper.getView(R.id.courseqjrs);
            // The remark line is shown only for a non-null, non-empty remark; otherwise it is
            // hidden.
            if (item.getRemark() != null && !item.getRemark().isEmpty()) {
                helper.getView(R.id.courseteachkcbz).setVisibility(View.VISIBLE);
                helper.setText(R.id.courseteachkcbz, "课程备注  " + item.getRemark());
            } else {
                helper.getView(R.id.courseteachkcbz).setVisibility(View.GONE);
            }
            coursemc.setText(item.getName());
            coursemc.getPaint().setFakeBoldText(true);
            jdmc.getPaint().setFakeBoldText(true);
            coursejdzrs.getPaint().setFakeBoldText(true);
            coursesdrs.getPaint().setFakeBoldText(true);
            courseqjrs.getPaint().setFakeBoldText(true);
            kssj.setText(item.getBeginDate() + " ~ " + item.getEndDate());
            jdmc.setText(item.getWorkplaceName());
            // The total is shown as "/" followed by the number, to follow the signed-in count.
            coursejdzrs.setText("/" + item.getStudentTotalNumber());
            // The signed-in count shows "-" in the plain font color unless it is above 0. For
            // example, 0 shows "-", while 4 shows "4" in the highlight color.
            coursesdrs.setText("-");
            coursesdrs.setTextColor(getResources().getColor(R.color.font_color));
            if (item.getStudentSignedNumber() > 0) {
                coursesdrs.setText("" + item.getStudentSignedNumber());
                coursesdrs.setTextColor(getResources().getColor(R.color.homeqjrs));
            }
            // The leave count follows the same rule: "-" unless it is above 0, then the number in
            // its own color.
            courseqjrs.setText("-");
            courseqjrs.setTextColor(getResources().getColor(R.color.font_color));
            if (item.getStudentLeaveNumber() > 0) {
                courseqjrs.setText("" + item.getStudentLeaveNumber());
                courseqjrs.setTextColor(getResources().getColor(R.color.shebeisqbohui));
            }
            // Shows the loading dialog and sets leaveAsked before the request, so a reply
            // delivered at once is still accepted by the leave-list observer.
            helper.getView(R.id.qjrslayout).setOnClickListener(v -> {
                cusTomGarlazoDialog.show();
                leaveAsked = true;
                homeViewGarlazoModel.setHomeLeaveListInfo(item.getID());
            });

        }
    }

    /**
     * Feeds the banner one ImageView per banner entry and loads each image with rounded corners.
     */
    public class ImageAdapter extends BannerAdapter<GsonTeachModel.DATABean.RotaionChartListBean, ImageAdapter.BannerViewHolder> {

        public ImageAdapter(List<GsonTeachModel.DATABean.RotaionChartListBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerViewHolder(imageView);
        }


        @Override
        public void onBindView(BannerViewHolder holder, GsonTeachModel.DATABean.RotaionChartListBean data, int position, int size) {
            // Reads the fragment's list by position rather than the data argument. jzview passes
            // this same list to the adapter. The size check skips loading when the list is empty.
            if (chartListGarlazoBeans.size() > 0) {
                Glide.with(requireActivity())
                        .asBitmap()
                        .load(chartListGarlazoBeans.get(position).getImageUrl())
                        .placeholder(R.mipmap.img_1stu_bannerzw)
                        .transform(new RoundedCornersTransformation(DisplayUtil.diptopx(requireActivity(), 12), 0,
                                RoundedCornersTransformation.CornerType.ALL))
                        .into(holder.imageView);
            }

        }

        /**
         * Holds the ImageView created in onCreateHolder so onBindView can load into it.
         */
        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }


    /**
     * Reads shared flags from the DanLiBean singleton. When getHometeachsfsx is 1, the message dot
     * follows getHometeachsx. The flag is then set back to 0, so the update applies once per
     * setting.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (DanLiBean.getInstance().getHometeachsfsx() == 1) {
            if (DanLiBean.getInstance().getHometeachsx() == 1) {
                messagetishi.setVisibility(View.VISIBLE);
            } else {
                messagetishi.setVisibility(View.INVISIBLE);
            }
            DanLiBean.getInstance().setHometeachsfsx(0);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which then calls requestXc or the denied or
        // never-ask callback.
        TeachHomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the @BindView fields must not be used after this point.
        unbinder.unbind();
    }
}
