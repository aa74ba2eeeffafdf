/*
 * Lists the current student's courses grouped by day so one can be picked for a leave request.
 * LoadData sets up the recycler, and initViewModel then shows a loading dialog and requests the
 * day list for the logged-in account. Each successful result refills dayList, rebuilds one tab per
 * day in initTab, and shows day 0's courses. Choosing a tab copies that day's courses into
 * courseBeans, the list the adapter draws from. Tapping a row opens
 * StudentLeaveCourseDetailActivity for a result, and a returned code of 1 merges the new leave
 * state back into the matching row.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonStudentLeaveBean;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SimpleCardFragment;
import com.garlazo.trainingbase.school.viewmodel.CourseListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生请假：按天列出课程
 */
public class StudentLeaveCourseActivity extends BaseActivity {
    private SlidingTabLayout teachcourseTab;
    private ViewPager productVp;
    private SmartRefreshLayout homeSmart;

    /**
     * Cleared on each successful result before initTab refills it with one page per entry in
     * dayList.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<GsonStudentLeaveBean.DATABean> dayList = new ArrayList<>();
    /**
     * LeaveAdapter holds this same list object: initData clears and refills it and then notifies
     * the adapter, so replacing the object would cut the adapter off from new data.
     */
    private List<GsonStudentLeaveBean.DATABean.CourseListBean> courseBeans = new ArrayList<>();
    private CourseListViewModel courseListViewModel;
    private MyPagerAdapter myPagerAdapter;
    private LeaveAdapter adapter;
    /**
     * Set to 1 on a pull-to-refresh so the observer ends the refresh animation. Nothing sets it
     * back to 0, so every later result also calls finishRefresh.
     */
    private int isRefreshing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_teach_course);
        RelativeLayout revlayout = findViewById(R.id.revlayout);
        ImageView toolback = findViewById(R.id.toolback);
        TextView titletext = findViewById(R.id.titletext);
        teachcourseTab = findViewById(R.id.teachcourse_tab);
        productVp = findViewById(R.id.product_vp);
        homeSmart = findViewById(R.id.home_smart);
        titletext.setText("请假申请");
        titletext.getPaint().setFakeBoldText(true);
        MyApplication.setWhiteBar(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        toolback.setOnClickListener(v -> onBackPressed());
        // Must run before initViewModel, because the observer calls initData, which uses adapter.
        initRecycler();
        initViewModel();
        MyApplication.getInstance().initFresh(homeSmart, this);
        isRefreshing = 0;
        homeSmart.setOnRefreshListener(refreshlayout -> {
            isRefreshing = 1;
            // Refresh sends the same request again, so its result goes through the observer
            // registered in initViewModel.
            courseListViewModel.setStuManDayListInfo(MyApplication.getUser_2().getAccountID());
        });
    }

    private void initViewModel() {
        cusTomDialog.show();
        courseListViewModel = new ViewModelProvider(this).get(CourseListViewModel.class);
        courseListViewModel.getStuManDayLisInfo().observe(this, resource -> {
            // Dismissed on every result, including refreshes, where it was not shown.
            cusTomDialog.dismiss();
            if (isRefreshing == 1) {
                homeSmart.finishRefresh();
            }
            if (resource.CODE == 1) {
                // Both lists are cleared first, so tabs and pages are rebuilt from scratch rather
                // than added to the old ones.
                dayList.clear();
                fragments.clear();
                dayList.addAll(resource.DATA);
                initTab();
                // Always shows day 0 after a load, even if another tab was selected before a
                // refresh.
                initData(0);
            } else {
                // On failure the old days and courses stay on screen unchanged.
                customToast.show(resource.MESSAGE, 1000);
            }
        });
        courseListViewModel.setStuManDayListInfo(MyApplication.getUser_2().getAccountID());
        // Set up after the request is sent. Only onTabSelect changes the list, so tapping the
        // current tab again does nothing.
        teachcourseTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                initData(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    //初始化Tab
    private void initTab() {
        // Each title is the week-day name, a newline, then the month-day; a name W and a day M
        // give "W\nM", shown on two lines.
        String[] ss = new String[dayList.size()];
        for (int i = 0; i < dayList.size(); i++) {
            String s = dayList.get(i).getWeekDayName() + "\n" + dayList.get(i).getMonthDay();
            fragments.add(new SimpleCardFragment(this).getInstance(s));
            ss[i] = s;
        }
        // The adapter is created once; later loads only notify it, and the new titles reach the
        // tab strip through setViewPager below.
        if (myPagerAdapter != null) {
            myPagerAdapter.notifyDataSetChanged();
        } else {
            myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, ss);
        }
        productVp.setAdapter(myPagerAdapter);
        teachcourseTab.setViewPager(productVp, ss);
    }

    private void initData(int index) {
        courseBeans.clear();
        // Guards against an index past the end: an empty day list with index 0 leaves courseBeans
        // empty, but the adapter is still notified so the old rows disappear.
        if (index < dayList.size()) {
            courseBeans.addAll(dayList.get(index).getCourseList());
        }
        adapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        RecyclerView courserecyle = findViewById(R.id.courserecyle);
        courserecyle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeaveAdapter(courseBeans);
        courserecyle.setAdapter(adapter);
        // Clicks are registered on each row's rootlayout child, so the item-child listener below
        // handles them and position is that row's index in courseBeans.
        adapter.addChildClickViewIds(R.id.rootlayout);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(StudentLeaveCourseActivity.this, StudentLeaveCourseDetailActivity.class);
            intent.putExtra("bean", courseBeans.get(position));
            // Request code 1 is matched in onActivityResult.
            startActivityForResult(intent, 1);
            startActivityRight();
        });
    }

    private class LeaveAdapter extends BaseQuickAdapter<GsonStudentLeaveBean.DATABean.CourseListBean, BaseViewHolder> {

        public LeaveAdapter(List<GsonStudentLeaveBean.DATABean.CourseListBean> list) {
            super(R.layout.adapter_teachcourse, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonStudentLeaveBean.DATABean.CourseListBean s) {
            baseViewHolder.setText(R.id.kcmc, s.getName());
            baseViewHolder.setText(R.id.kcsj, s.getBeginDate());
            baseViewHolder.setText(R.id.kcjdmc, s.getWorkplaceName());
            baseViewHolder.setText(R.id.kcbanjihead, "任课老师");
            baseViewHolder.setText(R.id.kcbanji, s.getTeacherName());
            baseViewHolder.setText(R.id.kcbz, s.getRemark());
            // The header divider shows only above the first row.
            baseViewHolder.getView(R.id.headfgx).setVisibility(baseViewHolder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
            //请假状态
            TextView leaveZt = baseViewHolder.getView(R.id.teachcorsezt);
            // Hidden first because row views are reused; without this, a reused row could keep
            // another course's badge.
            leaveZt.setVisibility(View.GONE);
            // ChangeState 1 shows 请假中 and 2 shows 已请假; any other value, such as 0, leaves the
            // badge hidden.
            if (s.getChangeState() == 1) {
                leaveZt.setVisibility(View.VISIBLE);
                leaveZt.setBackgroundResource(R.drawable.leave_zt_bg);
                leaveZt.setText("请假中");
            } else if (s.getChangeState() == 2) {
                leaveZt.setVisibility(View.VISIBLE);
                leaveZt.setBackgroundResource(R.drawable.leave_zt_bg2);
                leaveZt.setText("已请假");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1: the request code sent when opening the detail screen and the
        // result code that screen sets.
        if (requestCode == 1 && resultCode == 1) {
            GsonStudentLeaveBean.DATABean.CourseListBean bean = (GsonStudentLeaveBean.DATABean.CourseListBean) data.getSerializableExtra("bean");
            // Matches rows by ID string and copies only the audit remark, the image and the change
            // state. Every row with that ID is updated, and bean.getID() must be non-null.
            for (GsonStudentLeaveBean.DATABean.CourseListBean temp : courseBeans) {
                if (bean.getID().equals(temp.getID())) {
                    temp.setAuditRemark(bean.getAuditRemark());
                    temp.setLeaveImage(bean.getLeaveImage());
                    temp.setChangeState(bean.getChangeState());
                }
            }
            // Redraws all rows so the changed badge shows.
            adapter.notifyDataSetChanged();
        }
    }
}
