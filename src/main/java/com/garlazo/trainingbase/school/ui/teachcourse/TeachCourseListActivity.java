/*
 * Shows a table of course entries for the signed-in user, picking one of two data sources and row
 * adapters by whether the user's role ID is 1. LoadData inflates the layout, binds the views, then
 * calls initViewModel and initRecycle in that order. The view model's LiveData callbacks refill
 * the activity's own lists in place and notify whichever adapter exists. Both adapters draw the
 * same row layout and show the table header only on the first row.
 */
package com.garlazo.trainingbase.school.ui.teachcourse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonCourseStuListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonCouseListBean;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.viewmodel.CourseListViewModel;

import java.util.ArrayList;
import java.util.List;

//任课课程表
public class TeachCourseListActivity extends SwipeBackActivity {

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.kclistrecyle)
    RecyclerView kclistrecyle;

    private CourseListViewModel courseListViewModel;
    private TableAdapter tableAdapter;
    /**
     * Handed to TableAdapter when it is built, so each callback clears and refills this same list
     * instead of assigning a new one, which would leave the adapter showing stale rows.
     */
    private List<GsonCouseListBean.DATABean> tableList = new ArrayList<>();
    private StuTableAdapter stuTableAdapter;
    private List<GsonCourseStuListBean.DATABean> tableStuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup lives in LoadData, which runs once here after the superclass has been created.
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The content view has to be set before ButterKnife.bind, or the required views cannot be
        // found and binding fails.
        baseSetContentView(R.layout.activity_teach_course_list);
        ButterKnife.bind(this);

        titletext.getPaint().setFakeBoldText(true);
        MyApplication.setWhiteBar(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        // Observers are registered before initRecycle creates the adapters, so each callback
        // checks its adapter for null before notifying it.
        initViewModel();
        initRecycle();
    }

    private void initViewModel() {
        // The loading dialog is dismissed inside both observers, on success and on failure alike,
        // so a request that never answers leaves it on screen.
        cusTomDialog.show();
        courseListViewModel = new ViewModelProvider(this).get(CourseListViewModel.class);

        // Role ID 1 loads the list of GsonCouseListBean items; any other role loads the
        // GsonCourseStuListBean list, and initRecycle repeats the same test so the adapter always
        // matches the list being filled.
        if (MyApplication.getUser_2().getRoleID() == 1) {
            courseListViewModel.getCourseList().observe(this, gsonCouseListBeanResource -> {
                cusTomDialog.dismiss();
                // Only CODE 1 replaces the rows; any other code keeps the current rows and shows
                // the server's MESSAGE in a toast.
                if (gsonCouseListBeanResource.CODE == 1) {
                    tableList.clear();
                    tableList.addAll(gsonCouseListBeanResource.DATA);

                    if (tableAdapter != null) {
                        tableAdapter.notifyDataSetChanged();
                    }
                } else {
                    customToast.show(gsonCouseListBeanResource.MESSAGE, 1000);
                }
            });
            //执行查询
            courseListViewModel.setCourseListInfo(MyApplication.getUser_2().getAccountID());

        } else {

            courseListViewModel.getCourseStuLisInfo().observe(this, gsonCourseStuListBeanResource -> {
                cusTomDialog.dismiss();
                if (gsonCourseStuListBeanResource.CODE == 1) {
                    tableStuList.clear();
                    tableStuList.addAll(gsonCourseStuListBeanResource.DATA);

                    if (stuTableAdapter != null) {
                        stuTableAdapter.notifyDataSetChanged();
                    }
                } else {
                    customToast.show(gsonCourseStuListBeanResource.MESSAGE, 1000);
                }
            });
            //执行查询
            courseListViewModel.setCourseStuListInfo(MyApplication.getUser_2().getAccountID());

        }

    }

    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Rows stack vertically, one per course entry.
        kclistrecyle.setLayoutManager(manager);

        if (MyApplication.getUser_2().getRoleID() == 1) {
            tableAdapter = new TableAdapter(tableList);
            kclistrecyle.setAdapter(tableAdapter);
        } else {
            stuTableAdapter = new StuTableAdapter(tableStuList);
            kclistrecyle.setAdapter(stuTableAdapter);
        }
    }

    //返回
    @OnClick(R.id.toolback)
    public void onClick() {
        onBackPressed();
    }

    //当前课表一览展示
    private class TableAdapter extends BaseQuickAdapter<GsonCouseListBean.DATABean, BaseViewHolder> {
        private List<GsonCouseListBean.DATABean> list;

        public TableAdapter(List<GsonCouseListBean.DATABean> data) {
            super(R.layout.adapter_teachcoursetable, data);
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonCouseListBean.DATABean item) {

            // Fills the row's text cells; this variant puts the class name in the lsname cell.
            helper.setText(R.id.kcmc, item.getName());
            helper.setText(R.id.kssj, item.getBeginDate());
            helper.setText(R.id.skdd, item.getWorkplaceName());
            helper.setText(R.id.lsname, item.getClassName());
            helper.setText(R.id.kcbz, item.getRemark());

            // Views are recycled, so every visibility is set on each bind rather than only where
            // it differs from the layout default.
            helper.getView(R.id.tjtablebody).setVisibility(View.VISIBLE);
            helper.getView(R.id.fgx).setVisibility(View.VISIBLE);
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tjtablehead).setVisibility(View.GONE);
            }

            helper.getView(R.id.tjtableheadfgx).setVisibility(View.GONE);
            helper.getView(R.id.tjtablebottomfgx).setVisibility(View.GONE);
            // With 3 rows, row 0 shows the head divider, row 1 shows neither divider and row 2
            // shows the bottom divider; with a single row, position 0 matches the first branch, so
            // the bottom divider stays hidden.
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.tjtableheadfgx).setVisibility(View.VISIBLE);
            } else if (helper.getAdapterPosition() == (list.size() - 1)) {
                helper.getView(R.id.tjtablebottomfgx).setVisibility(View.VISIBLE);
            }

        }
    }

    private class StuTableAdapter extends BaseQuickAdapter<GsonCourseStuListBean.DATABean, BaseViewHolder> {
        private List<GsonCourseStuListBean.DATABean> list;

        public StuTableAdapter(List<GsonCourseStuListBean.DATABean> data) {
            super(R.layout.adapter_teachcoursetable, data);
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonCourseStuListBean.DATABean item) {
            helper.setText(R.id.kcmc, item.getName());
            helper.setText(R.id.kcbz, item.getRemark());
            helper.setText(R.id.kssj, item.getBeginDate());
            helper.setText(R.id.skdd, item.getWorkplaceName());
            // This variant puts the teacher's name in lsname and relabels that column's header on
            // each bind.
            helper.setText(R.id.lsname, item.getTeacherName());
            helper.setText(R.id.rklshead, "任课\n老师");

            helper.getView(R.id.tjtablebody).setVisibility(View.VISIBLE);
            helper.getView(R.id.fgx).setVisibility(View.VISIBLE);
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tjtablehead).setVisibility(View.GONE);
            }

            helper.getView(R.id.tjtableheadfgx).setVisibility(View.GONE);
            helper.getView(R.id.tjtablebottomfgx).setVisibility(View.GONE);
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.tjtableheadfgx).setVisibility(View.VISIBLE);
            } else if (helper.getAdapterPosition() == (list.size() - 1)) {
                helper.getView(R.id.tjtablebottomfgx).setVisibility(View.VISIBLE);
            }

        }
    }
}
