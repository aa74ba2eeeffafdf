/*
 * Shows a student's practical-training course as a list of detail cards and lets the student start
 * or continue that training. The launching intent supplies the title, a status code ("zt") and the
 * course id, and these set the header label and the action button. The view model is observed
 * before its request is sent, and each successful response clears and refills dataList and
 * rebuilds the list's adapter. Returning from the detail screen with result 1 or 2 moves status
 * forward, sets the two DanLiBean refresh flags and re-sends the same request, so the observer
 * redraws the list.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.utils.Fill;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonSxLbBean;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SpaceItemDecoration_Ver;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.viewmodel.ShiXunViewModel;

import java.util.ArrayList;
import java.util.List;

public class StudentCourseActivity extends SwipeBackActivity {

    /**
     * Rows of the latest successful response, cleared and refilled on each one; the adapter gets a
     * new list copied from it, not this object.
     */
    private List<GsonSxLbBean.DATABean> dataList = new ArrayList<>();
    /***
     * 列表适配器
     */
    private ExpandableItemAdapter quickAdapter;

    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.stusxrecyle)
    RecyclerView stusxrecyle;

    /**
     * Created once in LoadData; initRecycle removes it before adding it, so rebuilding the list
     * for each response never stacks a second 10dp gap.
     */
    private SpaceItemDecoration_Ver spaceItemDecoration;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;

    @BindView(R.id.stusxbtn)
    Button stusxbtn;

    /**
     * 0 or 1 means not started, 2 in progress, any other value completed; onActivityResult can
     * move it to 2 or 3, and the type-5 card reads it when bound.
     */
    private int status;
    private String courseId;

    private ShiXunViewModel viewModel;

    /**
     * Last non-null response body; it is passed to the detail screen only if it has arrived before
     * the button is pressed.
     */
    private GsonSxLbBean.PracticalDetailsBean practicalDetailsBean;

    /**
     * All setup is done in LoadData, which runs after the base class's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_student_course);
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        titletext.getPaint().setFakeBoldText(true);
        spaceItemDecoration = new SpaceItemDecoration_Ver((int) Fill.dp2px(10));
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);

        titletext.setText(getIntent().getStringExtra("title"));
        status = getIntent().getIntExtra("zt", 0);
        courseId = getIntent().getStringExtra("id");

        // The button starts hidden and is shown only for status 1 (start) or 2 (continue); any
        // other code, including the completed state, leaves it hidden.
        stusxbtn.setVisibility(View.GONE);

        if (status == 1) {
            stusxbtn.setVisibility(View.VISIBLE);
            stusxbtn.setText("开始实训");
        } else if (status == 2) {
            stusxbtn.setVisibility(View.VISIBLE);
            stusxbtn.setText("继续实训");
        }

        if (status == 0 || status == 1) {
            titletext.setText("未开始");
        } else if (status == 2) {
            titletext.setText("进行中");
        } else {
            titletext.setText("已完成");
        }

        initViewModel();

    }

    /**
     * The loading dialog is shown here and dismissed on the first response of any outcome, success
     * or failure.
     */
    private void initViewModel() {
        cusTomDialog.show();
        viewModel = new ViewModelProvider(this).get(ShiXunViewModel.class);
        viewModel.getSxListInfo().observe(this, new Observer<Resource<GsonSxLbBean.PracticalDetailsBean>>() {
            @Override
            public void onChanged(Resource<GsonSxLbBean.PracticalDetailsBean> resource) {
                cusTomDialog.dismiss();
                // A CODE of 1 means success; any other code shows the server's MESSAGE in a
                // one-second toast and keeps the current list.
                if (resource.CODE == 1) {
                    dataList.clear();
                    // With a null body the list is cleared but no adapter is built, so the screen
                    // keeps whatever it showed before.
                    if (resource.DATA != null) {
                        dataList.addAll(resource.DATA.getPracticalDetails());
                        practicalDetailsBean = resource.DATA;
                        initRecycle();
                    }

                } else {
                    customToast.show(resource.MESSAGE, 1000);
                }
            }
        });
        Log.v("this5", "getAccountID  " + MyApplication.getUser_2().getAccountID() + "  COURSEID    " + courseId);
        // Sent after observe is set up so the response reaches the observer; onActivityResult
        // repeats this same call to reload.
        viewModel.setSxListInfo(MyApplication.getUser_2().getAccountID(), courseId);
    }

    /**
     * Runs on every successful response and replaces the layout manager and adapter each time
     * rather than updating the old adapter.
     */
    private void initRecycle() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        stusxrecyle.setLayoutManager(llm);

        if (spaceItemDecoration != null) {
            stusxrecyle.removeItemDecoration(spaceItemDecoration);
            stusxrecyle.addItemDecoration(spaceItemDecoration);
        }

        quickAdapter=new ExpandableItemAdapter(getExpandListData(dataList));
        stusxrecyle.setAdapter(quickAdapter);

    }

    /**
     * Copies the rows into a new list typed for the multi-item adapter; the rows themselves must
     * be MultiItemEntity for addAll to accept them, and an empty input gives an empty list.
     */
    private List<MultiItemEntity> getExpandListData(List<GsonSxLbBean.DATABean> list) {

        List<MultiItemEntity> res = new ArrayList<>();

        if (list.size() > 0) {
            res.addAll(list);
        }

        return res;
    }

    /**
     * Each row's item type picks one of six card layouts registered in the constructor; a type
     * outside 1 to 6 has no layout registered here.
     */
    public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        public static final int TYPE_LEVEL_1 = 1;
        public static final int TYPE_LEVEL_2 = 2;
        public static final int TYPE_LEVEL_3 = 3;
        public static final int TYPE_LEVEL_4 = 4;
        public static final int TYPE_LEVEL_5 = 5;
        public static final int TYPE_LEVEL_6 = 6;

        List<MultiItemEntity> datas;

        public ExpandableItemAdapter(List<MultiItemEntity> data) {
            super(data);
            datas = data;
            addItemType(TYPE_LEVEL_1, R.layout.adapter_stucourse_lx1);
            addItemType(TYPE_LEVEL_2, R.layout.adapter_stucourse_lx2);
            addItemType(TYPE_LEVEL_3, R.layout.adapter_stucourse_lx3);
            addItemType(TYPE_LEVEL_4, R.layout.adapter_stucourse_lx4);
            addItemType(TYPE_LEVEL_5, R.layout.adapter_stucourse_lx5);
            addItemType(TYPE_LEVEL_6, R.layout.adapter_stucourse_lx6);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {

            // Every row is cast to DATABean, so only that type may be put in this adapter's data.
            final GsonSxLbBean.DATABean data = (GsonSxLbBean.DATABean) item;

            final LinearLayout boxlayout = holder.getView(R.id.stucourseboxlayout);
            final LinearLayout rootlayout = holder.getView(R.id.stucourserootlayout);
            final CheckBox checkBox = holder.getView(R.id.stucoursebox);
            // Holders are recycled, so visibility and checkbox state are reset on every bind
            // before this row's flags are applied.
            rootlayout.setVisibility(View.VISIBLE);
            checkBox.setChecked(false);
            checkBox.setClickable(false);
            // The checkbox cannot be tapped; it only records whether the card body is open, and
            // the header click below flips it.
            checkBox.setEnabled(false);

            // SFZD of 0 hides the header, so the card cannot be collapsed; any other value shows
            // it.
            if (data.getSFZD() == 0) {
                boxlayout.setVisibility(View.GONE);
            } else {
                boxlayout.setVisibility(View.VISIBLE);
            }

            // ZDOFF of 0 starts the card expanded with the box checked; any other value starts it
            // collapsed.
            if (data.getZDOFF() == 0) {
                rootlayout.setVisibility(View.VISIBLE);
                checkBox.setChecked(true);
            } else {
                rootlayout.setVisibility(View.GONE);
                checkBox.setChecked(false);
            }

            // Example: a card opened collapsed (ZDOFF 1) has the box unchecked, so the first tap
            // shows the body and checks the box, and a second tap hides it again.
            boxlayout.setOnClickListener(v -> {
                //根据复选框状态切换内容的展开与收起
                Log.v("this5", "isChecked  " + checkBox.isChecked());
                if (!checkBox.isChecked()) {
                    rootlayout.setVisibility(View.VISIBLE);
                    checkBox.setChecked(true);
                } else {
                    rootlayout.setVisibility(View.GONE);
                    checkBox.setChecked(false);
                }
            });

            final TextView titletext = holder.getView(R.id.kcmc);
            titletext.setText(data.getMC());
            titletext.getPaint().setFakeBoldText(true);

            // The view type matches the item type, so each case fills only the text fields that
            // its layout has.
            switch (holder.getItemViewType()) {
                case TYPE_LEVEL_1:
                    holder.setText(R.id.kcbt1, data.getBT1());
                    holder.setText(R.id.kcbt2, data.getBT2());
                    holder.setText(R.id.kcbt3, data.getBT3());
                    holder.setText(R.id.kcbt4, data.getBT4());
                    holder.setText(R.id.kcbt5, data.getBT5());

                    holder.setText(R.id.kcnr1, data.getNR1());
                    holder.setText(R.id.kcnr2, data.getNR2());
                    holder.setText(R.id.kcnr3, data.getNR3());
                    holder.setText(R.id.kcnr4, data.getNR4());
                    holder.setText(R.id.kcnr5, data.getNR5());
                    break;
                case TYPE_LEVEL_2:
                    holder.setText(R.id.kcnr1, data.getNR1());
                    break;
                case TYPE_LEVEL_3:
                    holder.setText(R.id.kcnr1, data.getNR1());
                    break;
                case TYPE_LEVEL_4:
                    // Each type-4 card holds its own nested member list, which gets a new manager
                    // and adapter on every bind.
                    final RecyclerView recyclerView = holder.getView(R.id.xzcyrecyle);
                    LinearLayoutManager manager = new LinearLayoutManager(StudentCourseActivity.this);

                    // A recycled holder already has its spacing, so it is added only once.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new SpaceItemDecoration_Ver((int) Fill.dp2px(16)));
                    }

                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(new MemberAdapter(data.getCYLB()));

                    break;
                case TYPE_LEVEL_5:

                    // The first title and content pair is shown only once status is 3, which the
                    // intent's "zt" or a result of 2 from the detail screen can set.
                    if (status == 3) {
                        holder.getView(R.id.kcbt1layout).setVisibility(View.VISIBLE);
                        holder.setText(R.id.kcbt1, data.getBT1());
                        holder.setText(R.id.kcnr1, data.getNR1());
                    } else {
                        holder.getView(R.id.kcbt1layout).setVisibility(View.GONE);
                    }
                    holder.setText(R.id.kcbt2, data.getBT2());
                    holder.setText(R.id.kcbt3, data.getBT3());
                    holder.setText(R.id.kcnr2, data.getNR2());
                    holder.setText(R.id.kcnr3, data.getNR3());
                    break;
                case TYPE_LEVEL_6:
                    holder.setText(R.id.kcbt1, data.getBT1());
                    holder.setText(R.id.kcnr1, data.getNR1());
                    holder.setText(R.id.kcbt2, data.getBT2());
                    holder.setText(R.id.kcnr2, data.getNR2());
                    break;
            }

        }
    }


    /**
     * Lists the members of one type-4 card, one row per member.
     */
    private class MemberAdapter extends BaseQuickAdapter<GsonSxLbBean.DATABean.CYLBBean, BaseViewHolder> {

        private List<GsonSxLbBean.DATABean.CYLBBean> list;

        public MemberAdapter(List<GsonSxLbBean.DATABean.CYLBBean> data) {
            super(R.layout.adapter_sxcylist, data);
            list = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonSxLbBean.DATABean.CYLBBean item) {

            // Rows whose isSF is true get one role label and all others the second label; the name
            // comes from getMC.
            if (item.isSF()) {
                helper.setText(R.id.sftext, "组        长");
            } else {
                helper.setText(R.id.sftext, "组        员");
            }

            helper.setText(R.id.sfmc, item.getMC());
        }
    }

    @OnClick({R.id.toolback, R.id.stusxbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            // The detail screen is opened with request code 1, which onActivityResult checks
            // before acting.
            case R.id.stusxbtn:

                //进入实训界面
                Intent intent = new Intent(this, StudentCourseDetailActivity.class);

                if (practicalDetailsBean != null) {
                    intent.putExtra("bean", practicalDetailsBean);
                }
                intent.putExtra("id", courseId);
                intent.putExtra("mc", getIntent().getStringExtra("title"));
                startActivityForResult(intent, 1);
                startActivityRight();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新标题栏的状态
        if (requestCode == 1 && resultCode == 1) {
            if (status != 2) {
                status = 2;
                titletext.setText("进行中");
                stusxbtn.setText("继续实训");
                DanLiBean.getInstance().setKechengsx(1);
                DanLiBean.getInstance().setHomesx(1);
                viewModel.setSxListInfo(MyApplication.getUser_2().getAccountID(), courseId);
            }
        } else if (requestCode == 1 && resultCode == 2) {
            stusxbtn.setVisibility(View.GONE);
            status = 3;
            titletext.setText("已完成");
            DanLiBean.getInstance().setKechengsx(1);
            DanLiBean.getInstance().setHomesx(1);
            viewModel.setSxListInfo(MyApplication.getUser_2().getAccountID(), courseId);
        }
    }


}
