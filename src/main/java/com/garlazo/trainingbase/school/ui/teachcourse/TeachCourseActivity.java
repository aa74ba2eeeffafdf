/*
 * Shows a teacher's course timetable grouped by day. A view model fetches the days for the
 * signed-in user's account, each day becomes a tab, and the courses of the selected tab fill a
 * vertical list. The loaded days live in dayList, while courseBeans is the one list given to the
 * list adapter, so it is refilled in place. Pull-to-refresh repeats the fetch, and the same
 * observer rebuilds the tabs and returns to the first day. Tapping a course opens a detail screen,
 * and its result updates that course's reschedule fields in place.
 */
package com.garlazo.trainingbase.school.ui.teachcourse;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonManyDayListBean;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SimpleCardFragment;
import com.garlazo.trainingbase.school.viewmodel.CourseListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师课程表
 */
public class TeachCourseActivity extends BaseActivity {

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.teachcourse_tab)
    SlidingTabLayout teachcourseTab;
    @BindView(R.id.courserecyle)
    RecyclerView courserecyle;
    @BindView(R.id.product_vp)
    ViewPager productVp;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;


    /**
     * One fragment per day tab, cleared and refilled in place before the pager adapter it was
     * handed to is notified.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Days from the last successful response in tab order, so index i matches tab i.
     */
    private List<GsonManyDayListBean.DATABean> dayList = new ArrayList<>();

    private CourseListViewModel courseListViewModel;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Set to 1 once the user pulls to refresh and not reset afterwards, so every later response
     * also calls finishRefresh; 0 covers only the first load.
     */
    private int isRefreshing;
    private JrkcAdapter adapter;
    /**
     * The same list object is passed to JrkcAdapter, so it must be changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<GsonManyDayListBean.DATABean.CourseListBean> courseBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The content view must exist before ButterKnife.bind, because the binding looks up each
        // field's view by id and fails if one is missing.
        baseSetContentView(R.layout.activity_teach_course);
        ButterKnife.bind(this);
        titletext.getPaint().setFakeBoldText(true);
        MyApplication.setWhiteBar(this);
        NotchScreenUtil.showAction(this,revlayout,titletext,toolback,null,null);
        // The fetch starts before initRecycler creates the adapter, which is why initData checks
        // the adapter for null.
        initViewModel();
        setupRefresh();
        initRecycler();
    }

    private void setupRefresh() {
        MyApplication.getInstance().initFresh(homeSmart, this);
        isRefreshing = 0;
        homeSmart.setOnRefreshListener(refreshlayout -> {
            isRefreshing = 1;
            courseListViewModel.setManDayListInfo(MyApplication.getUser_2().getAccountID());
        });
    }

    private void initViewModel() {
        // The dialog is dismissed in the observer on both success and failure.
        cusTomDialog.show();
        courseListViewModel = new ViewModelProvider(this).get(CourseListViewModel.class);
        courseListViewModel.getManDayLisInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            // CODE 1 marks success; any other code shows MESSAGE as a toast instead.
            if (resource.CODE == 1) {
                dayList.clear();
                fragments.clear();
                dayList.addAll(resource.DATA);
                initTab();
                // After a reload the list always shows the first day's courses, whichever tab was
                // selected before.
                initData(0);
                if (isRefreshing == 1){
                    homeSmart.finishRefresh();
                }
            } else {
                if (isRefreshing == 1){
                    homeSmart.finishRefresh();
                }
                customToast.show(resource.MESSAGE, 1000);
            }
        });
        // The observer is registered first, so the response from this call is delivered to it.
        courseListViewModel.setManDayListInfo(MyApplication.getUser_2().getAccountID());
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
        // Each tab label is the weekday name and the month day on two lines, and the same string
        // names that day's fragment.
        String[] ss = new String[dayList.size()];
        for (int i = 0; i < dayList.size(); i++) {
            String s = dayList.get(i).getWeekDayName() + "\n" + dayList.get(i).getMonthDay();
            fragments.add(new SimpleCardFragment(this).getInstance(s));
            ss[i] = s;
        }
        // The first response creates the pager adapter; later ones reuse it with the refilled
        // fragment list.
        if (myPagerAdapter != null) {
            myPagerAdapter.notifyDataSetChanged();
        } else {
            myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, ss);
            productVp.setAdapter(myPagerAdapter);
        }
        productVp.setAdapter(myPagerAdapter);
        teachcourseTab.setViewPager(productVp, ss);
    }

    /**
     * Copies only the courses of day index: with five days and index 2, only dayList.get(2)'s
     * courses end up in courseBeans. An index outside the list leaves courseBeans empty.
     */
    private void initData(int index) {
        courseBeans.clear();
        for (int i = 0; i < dayList.size(); i++) {
            if (index == i) {
                courseBeans.addAll(dayList.get(i).getCourseList());
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        courserecyle.setLayoutManager(linearLayoutManager);
        adapter = new JrkcAdapter(courseBeans);
        courserecyle.setAdapter(adapter);
        // Only taps on the rootlayout child of a row open the detail screen.
        adapter.addChildClickViewIds(R.id.rootlayout);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(TeachCourseActivity.this,TeachCourseDetailActivity.class);
            intent.putExtra("bean",courseBeans.get(position));
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(intent,1);
        });
    }


    /**
     * Fills one row from a course bean; rows are recycled, so every view state is set on each
     * bind.
     */
    private class JrkcAdapter extends BaseQuickAdapter<GsonManyDayListBean.DATABean.CourseListBean, BaseViewHolder> {
        private List<GsonManyDayListBean.DATABean.CourseListBean> list;

        public JrkcAdapter(List<GsonManyDayListBean.DATABean.CourseListBean> list) {
            super(R.layout.adapter_teachcourse, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonManyDayListBean.DATABean.CourseListBean s) {
            baseViewHolder.setText(R.id.kcmc, s.getName());
            baseViewHolder.setText(R.id.kcsj, s.getBeginDate());
            baseViewHolder.setText(R.id.kcjdmc, s.getWorkplaceName());
            baseViewHolder.setText(R.id.kcbanji, s.getClassName());
            // Both dividers are hidden first, then the bottom one is always shown and the top one
            // only on the first row, so a recycled row never keeps a stale top divider.
            baseViewHolder.getView(R.id.bottomfgx).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.headfgx).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.kcbz, s.getRemark());
            baseViewHolder.getView(R.id.bottomfgx).setVisibility(View.VISIBLE);
            if (baseViewHolder.getAdapterPosition() == 0) {
                baseViewHolder.getView(R.id.headfgx).setVisibility(View.VISIBLE);
            }
            //调课状态
            TextView teachCorseZt = baseViewHolder.getView(R.id.teachcorsezt);
            // Reset for recycled rows: change state 1 shows an in-progress badge, 2 a completed
            // badge, and any other value shows none.
            teachCorseZt.setVisibility(View.GONE);
            if (s.getChangeState() == 1){
                teachCorseZt.setVisibility(View.VISIBLE);
                teachCorseZt.setBackgroundResource(R.drawable.leave_zt_bg);
                teachCorseZt.setText("调课中");
            }else if (s.getChangeState() == 2){
                teachCorseZt.setVisibility(View.VISIBLE);
                teachCorseZt.setBackgroundResource(R.drawable.leave_zt_bg2);
                teachCorseZt.setText("已调课");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail request with result code 1 are applied. The returned course
        // is matched by ID, and its four change fields are copied into the matching entry of
        // courseBeans.
        if (requestCode == 1 && resultCode == 1){
            GsonManyDayListBean.DATABean.CourseListBean bean = (GsonManyDayListBean.DATABean.CourseListBean)data.getSerializableExtra("bean");
         for (GsonManyDayListBean.DATABean.CourseListBean temp:courseBeans){
                  if (bean.getID().equals(temp.getID())){
                      temp.setChangeBeginDate(bean.getChangeBeginDate());
                      temp.setChangeEndDate(bean.getChangeEndDate());
                      temp.setAuditRemark(bean.getAuditRemark());
                      temp.setChangeState(bean.getChangeState());
                  }
         }
         adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.toolback)
    public void onClick() {
        onBackPressed();
    }
}
