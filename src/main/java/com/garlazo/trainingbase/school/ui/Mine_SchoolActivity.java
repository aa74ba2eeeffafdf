/*
 * Lets the user pick a school and returns it to the calling screen. LoadData builds the screen and
 * asks HomeViewModel for the school list. The list fills a vertical RecyclerView when the reply's
 * CODE is 1; otherwise its MESSAGE is shown. Tapping a row returns that DATABean under "bean" with
 * result code 1. A search instead opens Mine_SchoolSearchActivity with request 1, and the bean
 * chosen there is passed back the same way.
 */
package com.garlazo.trainingbase.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.garlazo.trainingbase.school.gsonmodel.GsonSchoolBean;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.LineWrapLayout;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SearchEditText;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.viewmodel.HomeViewModel;

import java.util.List;

public class Mine_SchoolActivity extends SwipeBackActivity {


    @BindView(R.id.zcfg_back)
    ImageView zcfgBack;
    @BindView(R.id.zcfg_shoucang)
    ImageView zcfgShoucang;
    @BindView(R.id.zcfg_search_gjc)
    SearchEditText zcfgSearchGjc;
    @BindView(R.id.revlayout)
    FrameLayout revlayout;
    @BindView(R.id.zcfg_grid)
    RecyclerView zcfgGrid;


    private HomeViewModel mainGarlazoViewModel;
    @BindView(R.id.search_clear)
    ImageView searchClear;
    @BindView(R.id.revlayoutroot)
    RelativeLayout revlayoutroot;
    @BindView(R.id.qd_search_list)
    ListView qdSearchList;
    @BindView(R.id.product_search_layout)
    FrameLayout productSearchLayout;
    @BindView(R.id.product_search_layout_root)
    FrameLayout productSearchLayoutRoot;
    @BindView(R.id.qingdan_search_lishitext)
    TextView qingdanSearchLishitext;
    @BindView(R.id.zcfg_search)
    FrameLayout zcfgSearch;
    @BindView(R.id.qingdan_search_lishi)
    LineWrapLayout qingdanSearchLishi;
    @BindView(R.id.qingdan_search_hottext)
    TextView qingdanSearchHottext;
    @BindView(R.id.qingdan_search_hotlayout)
    LineWrapLayout qingdanSearchHotlayout;
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup is done in LoadData, which sets the layout itself through baseSetContentView.
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();

        baseSetContentView(R.layout.activity_mine_school);
        // Binding follows the layout call, since NotchScreenUtil and attch below use the bound
        // views.
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);

        NotchScreenUtil.showTitleFrame(Mine_SchoolActivity.this, revlayout, zcfgSearch, zcfgBack, null, zcfgShoucang);
        zcfgSearchGjc.attch(this, productSearchLayoutRoot, qdSearchList, qingdanSearchLishi, productSearchLayout, zcfgSearch, "schoollist", searchClear, 26);
        zcfgSearchGjc.setOnSearchClickListener(new SearchEditText.OnSearchClickListener() {
            @Override
            public void onbackclick(String flag) {
                Intent intent = new Intent(Mine_SchoolActivity.this, Mine_SchoolSearchActivity.class);
                intent.putExtra("search", flag);
                // Request code 1 is the one onActivityResult checks before relaying the chosen
                // bean.
                startActivityForResult(intent, 1);
                startActivityRight();
            }
        });
        DanLiBean.getInstance().setBaseurl("https://api.training.example/");
        // 创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        zcfgGrid.setLayoutManager(mLayoutManager);
        // Scoped to this activity, so the same HomeViewModel survives configuration changes, and
        // its LiveData passes the last reply to a newly registered observer.
        mainGarlazoViewModel = new ViewModelProvider(Mine_SchoolActivity.this).get(HomeViewModel.class);
        flag = getIntent().getIntExtra("flag", 0);
        // Dismissed in both branches of the observer below.
        cusTomDialog.show();
        // Registered before setSchoolInfo starts the request. Each reply replaces the adapter with
        // a new one built on its DATA list.
        mainGarlazoViewModel.getSchoolInfo().observe(Mine_SchoolActivity.this, garlazoResource -> {
            Log.v("this5", "CODE   " + garlazoResource.CODE);
            if (garlazoResource.CODE == 1) {
                cusTomDialog.dismiss();
                List<GsonSchoolBean.DATABean> lists = garlazoResource.DATA;
                QuickAdapter quickAdapter = new QuickAdapter(lists);
                zcfgGrid.setAdapter(quickAdapter);
                quickAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent = new Intent();
                    // DATABean must be Serializable. onBackPressed then closes with the result
                    // already set.
                    intent.putExtra("bean", lists.get(position));
                    setResult(1, intent);
                    onBackPressed();
                });

            } else {
                cusTomDialog.dismiss();
                customToast.show(garlazoResource.MESSAGE, 1000);
            }

        });
        // Starts the load whose reply reaches the observer above.
        mainGarlazoViewModel.setSchoolInfo();


    }

    /**
     * Keeps its own reference to the list so convert can tell which row is the last.
     */
    private class QuickAdapter extends BaseQuickAdapter<GsonSchoolBean.DATABean, BaseViewHolder> {
        private List<GsonSchoolBean.DATABean> lists;

        public QuickAdapter(List<GsonSchoolBean.DATABean> list) {
            super(R.layout.adapter_school, list);
            this.lists = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonSchoolBean.DATABean item) {
            ((TextView) helper.getView(R.id.school_mc)).setText(item.getName());
            // With 5 schools, position 4 hides the school_fgx divider. Both branches set
            // visibility because holders are reused, and a reused last-row holder must get its
            // divider back.
            if (helper.getAdapterPosition()==lists.size()-1){
                helper.getView(R.id.school_fgx).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.school_fgx).setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 is expected to come with an Intent that holds the chosen bean under
        // "bean".
        if (requestCode == 1 && resultCode == 1) {
            GsonSchoolBean.DATABean bean = (GsonSchoolBean.DATABean) data.getSerializableExtra("bean");
            if (bean != null) {
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(1, intent);
                finish();
                // Closes without an exit animation, so the return to the caller looks like a
                // single step from the search screen.
                overridePendingTransition(0, 0);
            }

        }
    }

    @OnClick({R.id.zcfg_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zcfg_back:
                // While the search field has focus, back is handed to the field's showjp and the
                // screen stays open.
                if (zcfgSearchGjc.hasFocus()) {
                    zcfgSearchGjc.showjp();
                } else {
                    onBackPressed();
                }
                break;

        }
    }
}
