/*
 * Drives an admin home screen. It asks the activity-scoped HomeViewModel for home data by the
 * current account ID, and the home observer refills shared lists of workplaces, banner images and
 * today's courses. Three list adapters and the banner hold those same list objects, and the bar
 * and pie charts are rebuilt from series built off the workplace list. Pull-to-refresh sends the
 * same request again and ends through the same observer. Tapping a course's leave count sends a
 * second request whose result opens a bottom dialog. The QR icon goes through a generated
 * camera-permission check before the scanner opens.
 */
package com.garlazo.trainingbase.school.ui.adminfragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Fill;
import com.github.mikephil.charting.utils.Utils;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonHomeAdminBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonTeachModel;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.school.ui.message.MessageActivity;
import com.garlazo.trainingbase.school.utils.CusTomDialog;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.DisplayUtil;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.MyMakerView;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.school.utils.xRender;
import com.garlazo.trainingbase.school.viewmodel.HomeViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

//管理
@RuntimePermissions
public class HomeFragment extends Fragment {
    /**
     * Set in onCreateView and released in onDestroyView, so every bound view field is valid only
     * between those two calls.
     */
    private Unbinder unbinder;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;

    @BindView(R.id.pagerHeader)
    Banner pagerhyswareHeader;
    @BindView(R.id.hometjsjrecyle)
    RecyclerView hometjsjrecyle;
    @BindView(R.id.jrkcrecyle)
    RecyclerView jrkcrecyle;
    @BindView(R.id.chart)
    BarChart bar;
    @BindView(R.id.chartbzt)
    PieChart chartbzt;
    @BindView(R.id.jdsyltext)
    TextView jdsyltext;
    @BindView(R.id.tongjirecyle)
    RecyclerView tongjirecyle;
    @BindView(R.id.ci)
    CircleIndicator hyswareci;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.homessrs)
    TextView homessrs;
    @BindView(R.id.yyrstext)
    TextView yyrstext;
    @BindView(R.id.jrkctext)
    TextView jrkctext;
    @BindView(R.id.messagetishi)
    LinearLayout messagetishi;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.messagetishilayout)
    FrameLayout messagetishilayout;
    /**
     * Assigned in initGarlazoViewModel before any refresh or row click can fire; both the refresh
     * listener and the course rows send their requests through it.
     */
    private HomeViewModel homehyswareViewModel;
    /**
     * Four-column grid of online counts per workplace; it holds the same list object as the other
     * workplace consumers.
     */
    private QuickAdapter hyswareadapter;
    /**
     * Only ASCII letters are pattern letters in SimpleDateFormat, so the Chinese prefix is copied
     * verbatim in front of the formatted date and time shown in the refresh header.
     */
    private SimpleDateFormat forhyswaremat = new SimpleDateFormat("上次更新 yyyy-MM-dd HH:mm", Locale.getDefault());

    //1标识刷新 初始为0
    private int ishyswareshuaxin;
    /** True from a tap on a leave count until its list arrives, so a list kept from before is not opened again. */
    private boolean leaveAsked;
    //柱状图数据
    private List<BarEntry> hyswarelist = new ArrayList<>();
    /**
     * One pie slice per workplace, in workplace-list order, sized by its use total.
     */
    private List<PieEntry> bzthyswarelist = new ArrayList<>();
    /**
     * Parallel to the pie entries by index, so slice i gets the colour of workplace i.
     */
    private List<Integer> bztcolorhyswarelist = new ArrayList<>();
    //人员统计数据
    private final List<GsonHomeAdminBean.DATABean.WorkplaceListBean> workplaceListhyswareBeans = new ArrayList<>();
    /**
     * The adapters and the banner keep these exact list instances, which is why the lists are
     * final and are cleared and refilled rather than replaced on each load.
     */
    private final List<GsonHomeAdminBean.DATABean.RotaionChartListBean> chartListhyswareBeans = new ArrayList<>();
    private final List<GsonHomeAdminBean.DATABean.TodayCourseListBean> todayCourseListhyswareBeans = new ArrayList<>();
    /**
     * Two-column workplace usage grid; created after the observer is registered and null-checked
     * there before notifying.
     */
    private QuickAdaptertjsj quickAdapterhyswaretjsj;
    private JrkcAdapter jrkchyswareAdapter;
    private SpaceItemAllDecoration spacehyswareItemAllDecoration;
    /**
     * Loading dialog shared by the home load and the leave-list load; each result path dismisses
     * it.
     */
    private CusTomDialog cusTomhyswareDialog;
    private CustomToast customhyswareToast;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then fills every annotated field from this view.
        View view = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        // Ties banner playback to the view's lifecycle, so it follows the view and not the
        // fragment.
        pagerhyswareHeader.addBannerLifecycleObserver(getViewLifecycleOwner());
        titletext.getPaint().setFakeBoldText(true);
        homessrs.getPaint().setFakeBoldText(true);
        yyrstext.getPaint().setFakeBoldText(true);
        jdsyltext.getPaint().setFakeBoldText(true);
        jrkctext.getPaint().setFakeBoldText(true);
        // The dialog and toast must exist before initGarlazoViewModel runs, because it shows the
        // dialog at once and the observers use both.
        cusTomhyswareDialog = new CusTomDialog(requireActivity());
        customhyswareToast = new CustomToast(requireActivity());
        NotchScreenUtil.showTitle(requireActivity(), revlayout, messagetishilayout, qrcode, titletext, null);
        // Four dp values converted to pixels, used as the item spacing of the usage grid.
        spacehyswareItemAllDecoration = new SpaceItemAllDecoration(new int[]{(int) Fill.dp2px(6), 0, (int) Fill.dp2px(6), (int) Fill.dp2px(10)});
        initGarlazoViewModel();
        initGarlazoFresh();
        jzHyswarerecyle();
        jzHyswaretxrecyle();
        jzHyswarerecylejrkc();
        jzHyswaretxt();
        jzHyswaretxtbzt();
        return view;
    }

    /**
     * Places the refresh header below the status bar. Example with a 72 px status bar, 30 dp = 90
     * px and 10 dp = 30 px: minh = 162, spinnerStart = 72 + 30 - 81 = 21, header height = 183 px.
     * The inset passes through pxtodip while the height is set in pixels.
     */
    private void initGarlazoFresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(requireActivity());
        classicsHeader.setTimeFormat(forhyswaremat);
        int minh = NotchScreenUtil.getStatusBarHeight(requireActivity()) + DisplayUtil.diptopx(requireActivity(), 30);
        int spinnerStart = NotchScreenUtil.getStatusBarHeight(requireActivity()) + DisplayUtil.diptopx(requireActivity(), 10) - minh / 2;
        homeSmart.setHeaderInsetStart(DisplayUtil.pxtodip(requireActivity(), spinnerStart));
        homeSmart.setRefreshHeader(classicsHeader);
        homeSmart.setHeaderHeightPx(minh + spinnerStart);
        // 0 means no pull is in progress, so the observer does not call finishRefresh for the
        // first load.
        ishyswareshuaxin = 0;
        homeSmart.setOnRefreshListener(refreshLayout -> {
            // Set before the request so the observer, which runs on any result, knows to end the
            // refresh animation.
            ishyswareshuaxin = 1;
            homehyswareViewModel.setHomeInfo(MyApplication.getUser_2().getAccountID());
        });
    }

    private void initGarlazoViewModel() {
        // Shown before the request; both branches of the home observer dismiss it, on success and
        // on failure.
        cusTomhyswareDialog.show();
        // The ViewModel is scoped to the activity, so the data outlives view recreation; both
        // observers are tied to this fragment's view, so they go with it.
        homehyswareViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        homehyswareViewModel.getHomeInfo().observe(getViewLifecycleOwner(), dataBeanResource -> {
            Log.v("this5", "getHomeNewInfo  " + dataBeanResource.CODE);
            // CODE 1 is the success case; any other code only shows MESSAGE for one second and
            // ends a pull in progress.
            if (dataBeanResource.CODE == 1) {
                cusTomhyswareDialog.dismiss();
                // Must run before the adapter notifications and chart rebuilds below, since all of
                // them read the lists it refills.
                initHyswaredata(dataBeanResource);
                // The observer is registered before the adapters are created in onCreateView, but
                // the view's lifecycle starts only after onCreateView, so they exist by the first
                // delivery.
                if (hyswareadapter != null) {
                    hyswareadapter.notifyDataSetChanged();
                }
                titletext.setText(dataBeanResource.DATA.getCaption());
                // 1 shows the new-message dot; any other value hides it while keeping its space.
                // onResume can later override this from the shared flags.
                if (dataBeanResource.DATA.getHaveNewMessage() == 1) {
                    messagetishi.setVisibility(View.VISIBLE);
                } else {
                    messagetishi.setVisibility(View.INVISIBLE);
                }
                // Same 1 versus other rule, here for the whole message entry.
                if (dataBeanResource.DATA.getShowMessageBtn() == 1) {
                    messagetishilayout.setVisibility(View.VISIBLE);
                } else {
                    messagetishilayout.setVisibility(View.INVISIBLE);
                }
                // Rebuilds the banner from the banner list that has just been refilled.
                jzview();
                if (quickAdapterhyswaretjsj != null) {
                    quickAdapterhyswaretjsj.notifyDataSetChanged();
                }
                if (jrkchyswareAdapter != null) {
                    jrkchyswareAdapter.notifyDataSetChanged();
                }
                // The chart is rebuilt only when at least one workplace arrived; with none, the
                // chart keeps what it already showed.
                if (hyswarelist.size() > 0) {
                    // Utils.txtjj is a static field, so the 0.75 value set here persists for the
                    // whole process, like the label rotation, and neither is reset when the list
                    // shrinks to four or fewer.
                    if (hyswarelist.size() > 4) {
                        Utils.txtjj = 0.75f;
                        bar.getXAxis().setLabelRotationAngle(-60f);
                    }
                    // The label stays empty because the legend is disabled during setup.
                    BarDataSet dataSet = new BarDataSet(hyswarelist, "");
                    BarData data = new BarData(dataSet);
                    // Colours cycle by entry index, so bars alternate between the two: bar 0 takes
                    // the first, bar 1 the second, bar 2 the first again.
                    dataSet.setColors(new int[]{0xFF0AC8AC, 0xFFA492FF});
                    // An alpha of 0 draws no highlight overlay on a tapped bar, while the
                    // selection still reaches the marker and the listener.
                    dataSet.setHighLightAlpha(0);
                    dataSet.setDrawValues(false);
                    // Entries sit at x = 0, 1, 2 …, so a width of 0.3 leaves 0.7 of empty space
                    // between neighbouring bars.
                    data.setBarWidth(0.3f);
                    bar.setData(data);
                    int[] nums = dataBeanResource.DATA.getWorkplaceChart_Y();
                    // Sorted in place, so the last element is the largest. Example: [40, 120, 80]
                    // becomes [40, 80, 120] and the axis tops out at 120. An empty array leaves
                    // the maximum as it was.
                    Arrays.sort(nums);
                    YAxis leftAxis = bar.getAxisLeft();
                    leftAxis.setAxisMinimum(0);
                    if (nums.length > 0) {
                        leftAxis.setAxisMaximum(nums[nums.length - 1]);
                    }
                    // A new marker is built on every load and given the same workplace list the
                    // bars came from.
                    bar.setMarker(new MyMakerView(requireActivity(), R.layout.zdy_markview, workplaceListhyswareBeans));
                    bar.invalidate();
                }
                if (bzthyswarelist.size() > 0) {
                    // Slices and colours were filled together in initHyswaredata, so their indexes
                    // line up.
                    PieDataSet pieDataSet = new PieDataSet(bzthyswarelist, "");
                    PieData pieData = new PieData(pieDataSet);
                    pieDataSet.setColors(bztcolorhyswarelist);
                    pieData.setDrawValues(false);
                    // A shift of 0 keeps a selected slice from moving out of the ring.
                    pieDataSet.setSelectionShift(0f);
                    chartbzt.setData(pieData);
                    chartbzt.invalidate();
                    // Two lines in the ring's hole: the total count above, the caption below.
                    chartbzt.setCenterText(dataBeanResource.DATA.getStudentTotalCount() + "\n基地总人数");
                }
                if (ishyswareshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            } else {
                cusTomhyswareDialog.dismiss();
                customhyswareToast.show(dataBeanResource.MESSAGE, 1000);
                if (ishyswareshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            }
        });
        Log.v("this5", "" + MyApplication.getUser_2().getAccountID());
        homehyswareViewModel.setHomeInfo(MyApplication.getUser_2().getAccountID());

        // Fed by the request a course row sends when its leave count is tapped.
        homehyswareViewModel.getHomeLeaveListInfo().observe(getViewLifecycleOwner(), dataBeanResource -> {
            // A new view gets the list kept from an earlier tap; only an asked-for list is shown.
            if (!leaveAsked) return;
            leaveAsked = false;
            // Closes the dialog shown by that tap before the result is shown or reported.
            cusTomhyswareDialog.dismiss();
            if (dataBeanResource.CODE == 1) {
                show(dataBeanResource.DATA);
            } else {
                customhyswareToast.show(dataBeanResource.MESSAGE, 1000);
            }
        });
    }

    /**
     * Rebuilds every derived series from one response. One loop over the workplace list fills
     * three parallel series at the same index. Example: at i = 2, a workplace with useTotal 35,
     * labelColor "FF8800" and 12 subscribers gives PieEntry(35, name), the colour of "#FF8800" and
     * BarEntry(2, 12). Color.parseColor throws IllegalArgumentException unless the label colour is
     * a valid hex string without its own '#'.
     */
    private void initHyswaredata(Resource<GsonHomeAdminBean.DATABean> dataBeanResource) {
        bzthyswarelist.clear();
        bztcolorhyswarelist.clear();
        hyswarelist.clear();
        workplaceListhyswareBeans.clear();
        chartListhyswareBeans.clear();
        todayCourseListhyswareBeans.clear();
        chartListhyswareBeans.addAll(dataBeanResource.DATA.getRotaionChartList());
        workplaceListhyswareBeans.addAll(dataBeanResource.DATA.getWorkplaceList());
        todayCourseListhyswareBeans.addAll(dataBeanResource.DATA.getTodayCourseList());
        // Reset first so a later empty load drops an old count. Three courses give "今日课程（3）".
        jrkctext.setText("今日课程");
        if (todayCourseListhyswareBeans.size() > 0) {
            jrkctext.setText("今日课程" + "（" + todayCourseListhyswareBeans.size() + "）");
        }
        for (int i = 0; i < dataBeanResource.DATA.getWorkplaceList().size(); i++) {
            GsonHomeAdminBean.DATABean.WorkplaceListBean sdm = dataBeanResource.DATA.getWorkplaceList().get(i);
            bzthyswarelist.add(new PieEntry((float) sdm.getUseTotal(), sdm.getName()));
            bztcolorhyswarelist.add(Color.parseColor("#" + sdm.getLabelColor()));
            // The x value is the list index, and the axis formatter uses it to look the name back
            // up.
            hyswarelist.add(new BarEntry((float) i, (float) sdm.getSubscribePepleCount()));
        }
    }

    //饼状图
    private void jzHyswaretxtbzt() {
        // Pie styling only, applied once per view. Slices, colours and centre text come from the
        // home observer.
        chartbzt.getDescription().setEnabled(false);
        chartbzt.getLegend().setEnabled(false);
        chartbzt.setRotationEnabled(false);
        chartbzt.setNoDataText("暂无数据");
        chartbzt.setCenterTextSize(36);
        chartbzt.setCenterTextColor(0xFF080B7A);
        chartbzt.setDrawEntryLabels(false);
        // The hole radius is a percentage of the pie radius, which leaves a thin ring around the
        // centre text.
        chartbzt.setHoleRadius(73.75f);
        chartbzt.setHighlightPerTapEnabled(true);
    }

    private void jzHyswaretxt() {
        // The bar chart draws through xRender instead of its default renderer; it is set here,
        // before any data is attached.
        bar.setRenderer(new xRender(bar, bar.getAnimator(), bar.getViewPortHandler()));
        bar.getDescription().setEnabled(false);
        bar.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        bar.getAxisRight().setEnabled(false);
        bar.getLegend().setEnabled(false);
        bar.getAxisLeft().setDrawAxisLine(false);//去掉左轴
        bar.setScaleEnabled(false);
        bar.setNoDataText("暂无数据");
        // Selection is only logged; the marker set in the observer shows the details.
        bar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.v("this5", "  " + e.toString() + "  Highlight  " + h.toString());
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Axis label colour, read once during setup.
        final int color = getResources().getColor(R.color.home_item_text);
        XAxis xAxis = bar.getXAxis();
        // Evaluated at setup, when the list holds data only from an earlier load; the home
        // observer rotates the labels once a load brings more than four.
        if (hyswarelist.size() > 4) {
            xAxis.setLabelRotationAngle(-60f);
        }
        xAxis.setDrawGridLines(false);//不绘制网格线
        xAxis.setAxisLineColor(getResources().getColor(R.color.fgx));
        xAxis.setTextColor(color);
        xAxis.setTextSize(11f);
        // Steps of 1 keep one label per integer x, which matches the one-bar-per-index layout.
        xAxis.setGranularity(1f);//轴线最小间隔 解决像纵刻度线占多个坐标值的问题
        xAxis.setAxisLineWidth(1);//与绘制网格线无关
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Turns an x value into a workplace name by truncating it to an index. Example: 1.0
        // returns the name at index 1. Before data exists, or past the end of the list, it returns
        // an empty label.
        xAxis.setValueFormatter((v, axisBase) -> {
            if (bar.getData() != null &&
                    bar.getData().getDataSetCount() > 0 && workplaceListhyswareBeans.size() > 0) {
                if (v < workplaceListhyswareBeans.size()) {
                    return workplaceListhyswareBeans.get((int) v).getName();
                }
            }
            return "";
        });
    }

    private void jzHyswarerecyle() {
        // Four columns; nested scrolling is off so the grid scrolls with the page around it.
        tongjirecyle.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        tongjirecyle.setNestedScrollingEnabled(false);
        // Holds the shared workplace list, so the observer only has to notify it after refilling.
        hyswareadapter = new QuickAdapter(workplaceListhyswareBeans);
        tongjirecyle.setAdapter(hyswareadapter);
    }

    /**
     * The QR icon goes through the generated dispatcher, which calls requestXc only once camera
     * permission is granted. The message entry opens MessageActivity with a slide-in transition.
     */
    @OnClick({R.id.messagetishilayout, R.id.qrcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qrcode:
                HomeFragmentPermissionsDispatcher.requestXcWithPermissionCheck(this);
                break;
            case R.id.messagetishilayout:
                startActivity(new Intent(requireActivity(), MessageActivity.class));
                // overridePendingTransition applies to the activity start just made, so it must
                // come right after startActivity.
                startActivityRight();
                break;
        }
    }

    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * 增加图片轮番设置
     */
    private void jzview() {
            // Runs on every successful load. No images hides the banner and keeps its space, one
            // image shows it with no indicator or loop, and two or more turn on auto looping every
            // 3000 ms.
            hyswareci.setVisibility(View.GONE);
            pagerhyswareHeader.setVisibility(View.VISIBLE);
            // A new adapter is attached on every successful load, because this runs from the home
            // observer; the lifecycle observer is added once, in onCreateView.
            pagerhyswareHeader.setAdapter(new ImageAdapter(chartListhyswareBeans));
            pagerhyswareHeader.setIndicator(hyswareci,false);
            pagerhyswareHeader.setBannerGalleryEffect(18, 13);
            pagerhyswareHeader.isAutoLoop(false);
            pagerhyswareHeader.setLoopTime(3000);

            if (chartListhyswareBeans.size() == 1) {
                hyswareci.setVisibility(View.GONE);
            } else if(chartListhyswareBeans.size() ==0) {
                hyswareci.setVisibility(View.GONE);
                pagerhyswareHeader.setVisibility(View.INVISIBLE);
            }else {
                pagerhyswareHeader.isAutoLoop(true);
            }

    }

    //各个基地人数统计
    private void jzHyswaretxrecyle() {
        // A second view over the same workplace list, showing use rate and total per workplace.
        quickAdapterhyswaretjsj = new QuickAdaptertjsj(workplaceListhyswareBeans);
        jztxrecyletoggle();
    }

    /**
     * Adds the spacing decoration. It is called only from jzHyswaretxrecyle, which runs once per
     * onCreateView, so each new view gets one decoration.
     */
    private void jztxrecyletoggle() {
        hometjsjrecyle.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        hometjsjrecyle.addItemDecoration(spacehyswareItemAllDecoration);
        hometjsjrecyle.setAdapter(quickAdapterhyswaretjsj);
    }

    private void jzHyswarerecylejrkc() {
        // Vertical list of today's courses; the adapter holds the shared course list that the
        // observer refills.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        jrkcrecyle.setLayoutManager(linearLayoutManager);
        jrkchyswareAdapter = new JrkcAdapter(todayCourseListhyswareBeans);
        jrkcrecyle.setAdapter(jrkchyswareAdapter);
        jrkchyswareAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    /**
     * A new adapter and layout manager are set up for each dialog, bound to the list that was just
     * received.
     */
    private void jztxrecyleleave(RecyclerView kclistrecyle, List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean> leaveStudentList) {
        QuickAdaptertjsjtableleave quickAdaptertjsjtable = new QuickAdaptertjsjtableleave(leaveStudentList);
        kclistrecyle.setLayoutManager(new LinearLayoutManager(requireActivity()));
        kclistrecyle.setAdapter(quickAdaptertjsjtable);
    }

    /**
     * Builds a fresh bottom dialog for each leave result; nothing is reused between calls.
     */
    public void show(List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean> datahyswarebean) {
        final Dialog dlg = new Dialog(requireActivity(), R.style.ActionSheetDialogStyle);
        //获取布局
        View layout = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_clsl, null);
        TextView dialogtext;
        TextView dialogbutton;
        TextView dialogtitle;
        ImageView back;
        dialogtext = layout.findViewById(R.id.dialogtishi);
        dialogbutton = layout.findViewById(R.id.dialog_sure);
        dialogtitle = layout.findViewById(R.id.dialogtitle);
        RecyclerView kclistrecyle = layout.findViewById(R.id.kclistrecyle);
        back = layout.findViewById(R.id.clslback);
        dialogtitle.getPaint().setFakeBoldText(true);
        dialogtitle.setText("请假名单");
        dialogtext.setVisibility(View.VISIBLE);
        //加载布局
        jztxrecyleleave(kclistrecyle, datahyswarebean);
        // The confirm button is hidden, so in practice the back icon closes the dialog, though the
        // shared listener handles both.
        dialogbutton.setVisibility(View.GONE);
        View.OnClickListener onClickListener = v -> {
            if (dialogbutton == v) {
                dlg.dismiss();
            } else if (back == v) {
                dlg.dismiss();
            }
        };
        back.setOnClickListener(onClickListener);
        dialogbutton.setOnClickListener(onClickListener);
        dlg.setContentView(layout);
        //设置显示位置
        dlg.getWindow().setGravity(Gravity.BOTTOM);
        //设置对话框大小
        WindowManager.LayoutParams layoutParams = dlg.getWindow().getAttributes();
        // Height is a fixed fraction of the screen and width is the full screen. Example: a 2400
        // px screen gives (int) 1953.69 = 1953 px.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.8140394f);
        layoutParams.width = ScreenUtils.getScreenWidth();
        dlg.getWindow().setAttributes(layoutParams);
        dlg.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared flag is acted on once: when it is 1, the dot follows the second flag and the
        // first is reset to 0, so later resumes leave the dot as it is.
        if (DanLiBean.getInstance().getHomeadminsfsx() == 1) {
            if (DanLiBean.getInstance().getHomeadminsx() == 1) {
                messagetishi.setVisibility(View.VISIBLE);
            } else {
                messagetishi.setVisibility(View.INVISIBLE);
            }
            DanLiBean.getInstance().setHomeadminsfsx(0);
        }
    }

    /**
     * Reached only through the generated dispatcher, after the camera permission is held.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void requestXc() {
        Log.v("this5", "requestXc");
        startActivity(new Intent(requireActivity(), QrCodeScanActivity.class));
    }

    /**
     * The dispatcher calls this when a rationale should be shown; the dialog decides whether the
     * request goes on.
     */
    @OnShowRationale({Manifest.permission.CAMERA})
    void showRationaleForXc(final PermissionRequest request) {
        showRationaleDialog(R.string.app_qxcode, request);
    }

    /**
     * Shown when the user denies the camera request this time.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA})
    void showDeniedForXc() {
        customhyswareToast.show("读写权限授权失败", 1000);
    }

    /**
     * Shown when the system will no longer ask, so the user has to change it in settings.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void showNeverAskForXc() {
        customhyswareToast.show("权限被拒绝,请到权限管理进行设置", 2000);
    }

    /**
     * Not cancelable, so the user must press one of the buttons and the request always ends in
     * proceed or cancel.
     */
    private void showRationaleDialog(int messageResId, final PermissionRequest request) {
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
                .setCancelable(false) //点击屏幕不消失
                .setMessage(messageResId)
                .show();
    }

    /**
     * The generated dispatcher maps the result to requestXc or to the denied or never-ask
     * handlers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Inner class, so binding can use the fragment's activity and banner list. Each page shows one
     * image with rounded corners.
     */
    public class ImageAdapter extends BannerAdapter<GsonHomeAdminBean.DATABean.RotaionChartListBean, ImageAdapter.BannerViewHolder> {

        public ImageAdapter(List<GsonHomeAdminBean.DATABean.RotaionChartListBean> mDatas) {
            super(mDatas);
        }

        //创建ViewHolder，可以用layoutInflater.inflate(R.layout.item_banner, parent, false)加载布局
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Built in code instead of inflated, and sized to fill its parent.
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerViewHolder(imageView);
        }

        //绑定数据
        @Override
        public void onBindView(BannerViewHolder holder, GsonHomeAdminBean.DATABean.RotaionChartListBean data, int position, int size) {
            // Looks up the image by position in the shared banner list; the size check skips
            // binding when that list is empty.
            if (chartListhyswareBeans.size() > 0) {
                //通过Glide加载图片
                Glide.with(requireActivity()).asBitmap().load(chartListhyswareBeans.get(position).getImageUrl())
                        .placeholder(R.mipmap.img_1stu_bannerzw)
                        .transform(new RoundedCornersTransformation(DisplayUtil.diptopx(requireActivity(), 12), 0))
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
     * One cell per workplace showing its online count above its name.
     */
    private class QuickAdapter extends BaseQuickAdapter<GsonHomeAdminBean.DATABean.WorkplaceListBean, BaseViewHolder> {
        private final List<GsonHomeAdminBean.DATABean.WorkplaceListBean> list;

        public QuickAdapter(List<GsonHomeAdminBean.DATABean.WorkplaceListBean> data) {
            super(R.layout.adapter_tongjishuju, data);
            list = data;
        }

        //      设置数据
        @Override
        protected void convert(BaseViewHolder helper, GsonHomeAdminBean.DATABean.WorkplaceListBean item) {
            TextView ssrs = helper.getView(R.id.ssrstj);
            TextView ssrsjdmc = helper.getView(R.id.ssrstjjdmc);
            // String.valueOf is needed because the count is numeric and a number passed to setText
            // would be read as a resource ID.
            ssrs.setText(String.valueOf(item.getOnlinePepleCount()));
            ssrsjdmc.setText(String.valueOf(item.getName()));

        }
    }

    /**
     * One row per workplace whose border colour is drawn from the same label colour as its pie
     * slice, so the grid also works as the pie's legend.
     */
    private class QuickAdaptertjsj extends BaseQuickAdapter<GsonHomeAdminBean.DATABean.WorkplaceListBean, BaseViewHolder> {
        private final List<GsonHomeAdminBean.DATABean.WorkplaceListBean> list;

        public QuickAdaptertjsj(List<GsonHomeAdminBean.DATABean.WorkplaceListBean> data) {
            super(R.layout.adapter_tongjishujubzt, data);
            list = data;
        }

        //      设置数据
        @Override
        protected void convert(BaseViewHolder helper, GsonHomeAdminBean.DATABean.WorkplaceListBean item) {
            LinearLayout linearLayout = helper.getView(R.id.tjztbg);
            TextView jdmc = helper.getView(R.id.jdmc);
            TextView jdsyl = helper.getView(R.id.jdsyltext);
            jdsyl.getPaint().setFakeBoldText(true);
            jdmc.setText(item.getName());
            // Example: useRate 45 and useTotal 90 show "45%    90".
            jdsyl.setText(item.getUseRate() + "%    " + item.getUseTotal());
            NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(), linearLayout, Color.parseColor("#" + item.getLabelColor()));
        }
    }

    /**
     * One card per course today, with teacher, time, place, class, remark, attendance counts and
     * the teacher's sign-in icon.
     */
    private class JrkcAdapter extends BaseQuickAdapter<GsonHomeAdminBean.DATABean.TodayCourseListBean, BaseViewHolder> {
        private final List<GsonHomeAdminBean.DATABean.TodayCourseListBean> list;

        public JrkcAdapter(List<GsonHomeAdminBean.DATABean.TodayCourseListBean> data) {
            super(R.layout.adapter_jrkc_adminhomenew, data);
            list = data;
        }

        //      设置数据
        @Override
        protected void convert(BaseViewHolder helper, GsonHomeAdminBean.DATABean.TodayCourseListBean item) {
            TextView couresemc = helper.getView(R.id.couresemc);
            TextView coureselsname = helper.getView(R.id.coureselsname);
            ImageView coureselszt = helper.getView(R.id.coureselszt);
            TextView couresekssj = helper.getView(R.id.couresekssj);
            TextView couresejdmc = helper.getView(R.id.couresejdmc);
            TextView couresebjmc = helper.getView(R.id.couresebjmc);
            TextView coursejdzrs = helper.getView(R.id.coursejdzrs);
            TextView coursesdrs = helper.getView(R.id.coursesdrs);
            TextView courseqjrs = helper.getView(R.id.courseqjrs);
            // The remark line is hidden when the remark is null or empty; otherwise it gets a
            // prefix.
            if (item.getRemark() == null || item.getRemark().isEmpty()) {
                helper.getView(R.id.coureseremark).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.coureseremark).setVisibility(View.VISIBLE);
                helper.setText(R.id.coureseremark, "课程备注  " + item.getRemark());
            }
            coureselsname.getPaint().setFakeBoldText(true);
            couresemc.getPaint().setFakeBoldText(true);
            coursejdzrs.getPaint().setFakeBoldText(true);
            coursesdrs.getPaint().setFakeBoldText(true);
            courseqjrs.getPaint().setFakeBoldText(true);
            // The dialog shown here is dismissed by the leave-list observer registered in
            // initGarlazoViewModel.
            helper.getView(R.id.qjrslayout).setOnClickListener(v -> {
                // leaveAsked is set before the request goes out, so the leave observer accepts the
                // result even if it comes back straight away.
                cusTomhyswareDialog.show();
                leaveAsked = true;
                homehyswareViewModel.setHomeLeaveListInfo(item.getID());
            });
            // Shown as "signed/total". The signed and leave counts show "-" in the base colour
            // when zero, otherwise the number in a highlight colour. Both text and colour are
            // reset on every bind because rows are recycled.
            coursejdzrs.setText("/" + item.getStudentTotalNumber());
            coursesdrs.setText("-");
            coursesdrs.setTextColor(getResources().getColor(R.color.font_color));
            if (item.getStudentSignedNumber() > 0) {
                coursesdrs.setText(item.getStudentSignedNumber() + "");
                coursesdrs.setTextColor(getResources().getColor(R.color.homeqjrs));
            }
            courseqjrs.setText("-");
            courseqjrs.setTextColor(getResources().getColor(R.color.font_color));
            if (item.getStudentLeaveNumber() > 0) {
                courseqjrs.setText(item.getStudentLeaveNumber() + "");
                courseqjrs.setTextColor(getResources().getColor(R.color.shebeisqbohui));
            }
            couresebjmc.setText(item.getClassName());
            couresejdmc.setText(item.getWorkplaceName());
            couresekssj.setText(item.getBeginDate() + " ~ " + item.getEndDate());
            // Sign-in state 0 and 1 each have their own icon; any other value gets the third.
            if (item.getTeacherSignState() == 0) {
                Glide.with(requireActivity()).load(R.mipmap.ic_gly_lsqd_wks).into(coureselszt);
            } else if (item.getTeacherSignState() == 1) {
                Glide.with(requireActivity()).load(R.mipmap.ic_gly_lsqd_yqd).into(coureselszt);
            } else {
                Glide.with(requireActivity()).load(R.mipmap.ic_gly_lsqd_wqd).into(coureselszt);
            }
            couresemc.setText(item.getName());
            coureselsname.setText(item.getTeacherName());
        }
    }

    /**
     * Leave list drawn as a table. Items with SFBT 1 are header rows: the first position has no
     * top divider, later ones show a divider above. Other items are body rows with a divider
     * below.
     */
    private class QuickAdaptertjsjtableleave extends BaseQuickAdapter<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean, BaseViewHolder> {
        public QuickAdaptertjsjtableleave(List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean> data) {
            super(R.layout.adapter_teachcoursedetail, data);
        }

        //      设置数据
        @Override
        protected void convert(BaseViewHolder helper, GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean item) {
            // Reset on every bind because recycled rows may have shown the divider before.
            helper.getView(R.id.tjtableheadfgx).setVisibility(View.GONE);
            if (item.getSFBT() == 1) {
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
                // Header rows also fill the header cells; the body cells below are filled for
                // every row whether or not they are visible.
                helper.setText(R.id.clheadxh, item.getStudentId());
                helper.setText(R.id.clheadclmc, item.getStudentName());
                helper.setText(R.id.rklshead, item.getLeaveState());
            } else {
                helper.getView(R.id.tjtablehead).setVisibility(View.GONE);
                helper.getView(R.id.tjtablebody).setVisibility(View.VISIBLE);
                helper.getView(R.id.fgx).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.kssj, item.getStudentId());
            helper.setText(R.id.kcmc, item.getStudentName());
            helper.setText(R.id.lsname, item.getLeaveState());
        }
    }

    /**
     * Bound views are released here. The observers were tied to the view's lifecycle, so they are
     * already removed when the view goes.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
