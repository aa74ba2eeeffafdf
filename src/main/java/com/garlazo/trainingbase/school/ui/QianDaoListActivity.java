/*
 * Loads a list of entries for the current account and shows each one's course name, begin date and
 * a sign-state label in a RecyclerView. LoadData builds the screen and registers one LiveData
 * observer: it uses the setTeachQdListInfo pair when the role ID is 1, and the setStuQdListInfo
 * pair otherwise. The observer refills the list the adapter renders and ends a running
 * pull-to-refresh. The same request is sent again on pull-to-refresh, and when QianDaoActivity,
 * opened from an item tap, returns result code 1 for request code 1.
 */
package com.garlazo.trainingbase.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.garlazo.trainingbase.school.gsonmodel.GsonTeachQdList;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.viewmodel.CourseListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class QianDaoListActivity extends SwipeBackActivity {


    @BindView(R.id.recyle)
    RecyclerView recyle;
    private JianKongAdapter jrkcGarlazoAdapter;
    /**
     * This same list object is handed to the adapter, so the observers change it in place with
     * clear and addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private List<GsonTeachQdList.DATABean> listHyswarehor = new ArrayList<>();

    private CourseListViewModel homeGarlazoViewModel;
    /**
     * Starts at 0 and becomes 1 on the first pull-to-refresh; the observers call finishRefresh
     * only while it is 1, so the initial load never touches the refresh header.
     */
    private int isHyswareshuaxin;

    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All view setup happens in LoadData, which sets the content view before ButterKnife.bind
        // so the bound views exist.
        LoadData();
    }


    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_qian_dao_list);

        MyApplication.setWhiteBar(this);
        ButterKnife.bind(this);

        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);

        // The observer is registered before the adapter is created, which is why the observers
        // null-check jrkcGarlazoAdapter.
        initGarlazoViewModel();

        initHyswarerecyle();

        initGarlazoFresh();
    }

    private void initGarlazoViewModel() {
        // The loading dialog shown here is dismissed at the top of whichever observer fires, on
        // success or failure alike.
        cusTomDialog.show();
        homeGarlazoViewModel = new ViewModelProvider(this).get(CourseListViewModel.class);
        // The role is checked again at each refresh and in onActivityResult. Those later requests
        // reach this observer only while the role ID keeps the same answer to this test.
        if (MyApplication.getUser_2().getRoleID() == 1) {
            homeGarlazoViewModel.getTeachQdListInfo().observe(this, (resource) -> {
                cusTomDialog.dismiss();
                // CODE 1 replaces the whole list, so an empty DATA leaves an empty list; any other
                // code shows MESSAGE for 1000 and keeps the previous entries.
                if (resource.CODE == 1) {
                    listHyswarehor.clear();
                    Log.v("this5", "dataBeanResource  " + resource.DATA.size());
                    listHyswarehor.addAll(resource.DATA);
                    if (jrkcGarlazoAdapter != null) {
                        jrkcGarlazoAdapter.notifyDataSetChanged();
                    }
                    if (isHyswareshuaxin == 1) {
                        homeSmart.finishRefresh();
                    }
                } else {
                    customToast.show(resource.MESSAGE, 1000);
                    if (isHyswareshuaxin == 1) {
                        homeSmart.finishRefresh();
                    }
                }
            });
            // Setting the account ID starts the first load, whose result arrives in the observer
            // registered just above.
            homeGarlazoViewModel.setTeachQdListInfo(MyApplication.getUser_2().getAccountID());
        } else {
            homeGarlazoViewModel.getStuQdListInfo().observe(this, (resource) -> {
                cusTomDialog.dismiss();
                if (resource.CODE == 1) {
                    listHyswarehor.clear();
                    Log.v("this5", "dataBeanResource  " + resource.DATA.size());
                    listHyswarehor.addAll(resource.DATA);
                    if (jrkcGarlazoAdapter != null) {
                        jrkcGarlazoAdapter.notifyDataSetChanged();
                    }
                    if (isHyswareshuaxin == 1) {
                        homeSmart.finishRefresh();
                    }
                } else {
                    customToast.show(resource.MESSAGE, 1000);
                    if (isHyswareshuaxin == 1) {
                        homeSmart.finishRefresh();
                    }
                }
            });
            homeGarlazoViewModel.setStuQdListInfo(MyApplication.getUser_2().getAccountID());
        }
    }

    private void initGarlazoFresh() {
        MyApplication.getInstance().initFresh(homeSmart, this);
        isHyswareshuaxin = 0;
        // Each pull sets the flag to 1 before sending the request, so the observer closes the
        // refresh header when the answer comes back.
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isHyswareshuaxin = 1;
            if (MyApplication.getUser_2().getRoleID() == 1) {
                homeGarlazoViewModel.setTeachQdListInfo(MyApplication.getUser_2().getAccountID());
            } else {
                homeGarlazoViewModel.setStuQdListInfo(MyApplication.getUser_2().getAccountID());
            }
        });
    }


    private void initHyswarerecyle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyle.setLayoutManager(linearLayoutManager);
        jrkcGarlazoAdapter = new JianKongAdapter(listHyswarehor);
        recyle.setAdapter(jrkcGarlazoAdapter);
        // 设置单个条目点击监听事件
        jrkcGarlazoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only sign states 1 and 2 open QianDaoActivity; tapping an entry in state 0 or any
            // other state does nothing.
            if (listHyswarehor.get(position).getSignState() == 1 || listHyswarehor.get(position).getSignState() == 2 ) {
                Intent intent = new Intent(this, QianDaoActivity.class);
                intent.putExtra("bean", listHyswarehor.get(position));
                // Request code 1 pairs with the check in onActivityResult.
                startActivityForResult(intent, 1);
                startActivityRight();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 reloads the list; any other result, such as
        // RESULT_CANCELED from a plain back press, leaves the list as it is.
        if (requestCode == 1 && resultCode == 1) {
            if (MyApplication.getUser_2().getRoleID() == 1) {
                homeGarlazoViewModel.setTeachQdListInfo(MyApplication.getUser_2().getAccountID());
            } else {
                homeGarlazoViewModel.setStuQdListInfo(MyApplication.getUser_2().getAccountID());
            }
        }

    }


    @OnClick(R.id.toolback)
    public void onClick() {
        onBackPressed();
    }


    private class JianKongAdapter extends BaseQuickAdapter<GsonTeachQdList.DATABean, BaseViewHolder> {
        private List<GsonTeachQdList.DATABean> list;

        public JianKongAdapter(List<GsonTeachQdList.DATABean> list) {
            super(R.layout.adapter_qiandaokecheng, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonTeachQdList.DATABean s) {
            TextView qiandaozt = baseViewHolder.getView(R.id.qiandaozt);
            baseViewHolder.setText(R.id.kcmc, s.getCourseName());
            baseViewHolder.setText(R.id.kssj, s.getBeginDate());
            //加粗
            qiandaozt.getPaint().setFakeBoldText(true);
            // This default background is set first on every bind because rows are recycled;
            // without it, a row reused from state 1 or 2 would keep that state's background.
            qiandaozt.setBackground(getResources().getDrawable(R.drawable.qdztbtn_bg0));
            // Example: state 3 falls through to the last branch and keeps the qdztbtn_bg0
            // background set above.
            if (s.getSignState() == 0) {    //未开始
                qiandaozt.setText("未开始");
            } else if(s.getSignState() == 1){   //未签到
                qiandaozt.setBackground(getResources().getDrawable(R.drawable.qdztbtn_bg));
                qiandaozt.setText("未签到");
            } else if(s.getSignState() == 2){   //已签到
                qiandaozt.setBackground(getResources().getDrawable(R.drawable.yqdbtn_bg));
                qiandaozt.setText("已签到");
            } else {   //已过期
                qiandaozt.setText("已过期");
            }
        }
    }
}
