/*
 * Shows a two-column grid of resource subcategories for the category id passed in the "zbid"
 * extra, with "zbmc" as the title. LoadData binds the views, reads both extras, then sets up the
 * view model, pull-to-refresh and the grid in that order. The view model request is the only
 * source of data, and a single observer handles the first load and every refresh. On success the
 * observer refills listHyswarehor in place and notifies JianKongAdapter, which was built on that
 * same list. Tapping a cell opens ZiYuanListActivity with that cell's ID and name.
 */
package com.garlazo.trainingbase.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonZiYuanHomeBean;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.DisplayUtil;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.viewmodel.ZiyuanViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZiYuanFlActivity extends SwipeBackActivity {

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.ziyuanrecyle)
    RecyclerView ziyuanrecyle;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    private CustomToast customToast;
    private String zbHyswareid;
    private String zbHyswaremc;
    private ZiyuanViewModel homeGarlazoViewModel;
    /**
     * 0 during the first load and 1 once the user has pulled to refresh; the observer calls
     * finishRefresh only when it is 1, and nothing resets it to 0.
     */
    private int isHyswareshuaxin;
    /**
     * The same list object is handed to the adapter and read by the click handler, so the observer
     * changes it in place instead of replacing it.
     */
    private List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean> listHyswarehor = new ArrayList<>();
    private JianKongAdapter adapHyswareter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup happens in LoadData, which calls the base LoadData first.
        LoadData();
    }

    @Override
    public void LoadData(){
        super.LoadData();
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view by id and fails if one is missing.
        baseSetContentView(R.layout.activity_zi_yuan_fl);
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this,revlayout,titletext,toolback,null,null);
        customToast = new CustomToast(this);
        zbHyswareid = getIntent().getStringExtra("zbid");
        zbHyswaremc = getIntent().getStringExtra("zbmc");
        titletext.setText(zbHyswaremc);
        // Runs before initHyswarerecyle, which is why the observer checks the adapter for null
        // before notifying it.
        initGarlazoViewModel();
        initGarlazoFresh();
        initHyswarerecyle();
    }

    private void initGarlazoFresh() {
        MyApplication.getInstance().initFresh(homeSmart,this);
        isHyswareshuaxin = 0;
        // A refresh repeats the same request with the same category id, and the result arrives
        // through the observer registered in initGarlazoViewModel.
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isHyswareshuaxin =1;
            homeGarlazoViewModel.setZyFlInfo(zbHyswareid);
        });
    }

    private void initHyswarerecyle() {
        // The grid has two columns, which the adapter's divider rule also assumes.
        GridLayoutManager gridLayoutManager =new GridLayoutManager(this,2);
        ziyuanrecyle.setLayoutManager(gridLayoutManager);
        // The 6 dp value is converted to pixels for this screen and used as the spacing on all
        // four sides of each cell.
        int spandian = DisplayUtil.diptopx(this,6);
        ziyuanrecyle.addItemDecoration(new SpaceItemAllDecoration(new int[]{spandian,spandian,spandian,spandian}));
        adapHyswareter = new JianKongAdapter(listHyswarehor);
        ziyuanrecyle.setAdapter(adapHyswareter);
        adapHyswareter.setOnItemClickListener((adapter,view,position)->{
            Intent intent = new Intent(this,ZiYuanListActivity.class);
            // The position indexes listHyswarehor, the same list the adapter shows.
            intent.putExtra("ID",listHyswarehor.get(position).getID());
            intent.putExtra("MC",listHyswarehor.get(position).getName());
            startActivity(intent);
            startActivityRight();
        });
    }

    private void initGarlazoViewModel() {
        // The loading dialog is shown once here and dismissed at the start of every observer call,
        // whether the request succeeded or failed.
        cusTomDialog.show();
        homeGarlazoViewModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
        homeGarlazoViewModel.getZyFlInfo().observe(this,dataBeanResource -> {
            cusTomDialog.dismiss();
            // CODE 1 is treated as success; any other code shows MESSAGE in a toast for 1000 ms
            // and leaves the current grid unchanged.
            if(dataBeanResource.CODE== 1){
                // Clearing before addAll makes each response replace the grid, so a refresh does
                // not duplicate cells.
                listHyswarehor.clear();
                Log.v("this5", "dataBeanResource  " + dataBeanResource.DATA.size());
                listHyswarehor.addAll(dataBeanResource.DATA);
                if(adapHyswareter!=null){
                    adapHyswareter.notifyDataSetChanged();
                }
                if(isHyswareshuaxin==1){
                    homeSmart.finishRefresh();
                }
            }else{
                customToast.show(dataBeanResource.MESSAGE,1000);
                if(isHyswareshuaxin==1){
                    homeSmart.finishRefresh();
                }
            }
        });
        // Sends the first request only after the observer is attached, and uses the id read from
        // the intent.
        homeGarlazoViewModel.setZyFlInfo(zbHyswareid);
    }

    @OnClick(R.id.toolback)
    public void onClick() {
        onBackPressed();
    }

    /**
     * Keeps its own reference to the activity's list so convert can use the current item count to
     * work out which cells are in the top and bottom rows.
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean, BaseViewHolder> {

        List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean> list;
        public JianKongAdapter(List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean> list) {
            super(R.layout.adapter_ziyuan, list);
            this.list=list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean item) {
            // Glide is tied to the activity, so the image load stops when the activity is
            // destroyed.
            Glide.with(ZiYuanFlActivity.this).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.zyiv));
            helper.setText(R.id.zymc,item.getName());
            // Bottom-row cells show the bottom divider and top-row cells the top one (two columns).
            // With one or two items the bottom check wins, e.g. for 3 items position 2 gets the
            // bottom divider and 0 and 1 the top.
            if(helper.getAdapterPosition()>=(list.size()-1)/2*2){
                helper.getView(R.id.ziyuanbottomfgx).setVisibility(View.VISIBLE);
                helper.getView(R.id.ziyuanheadfgx).setVisibility(View.GONE);
            }else if(helper.getAdapterPosition()==0||helper.getAdapterPosition()==1){
                helper.getView(R.id.ziyuanheadfgx).setVisibility(View.VISIBLE);
                helper.getView(R.id.ziyuanbottomfgx).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.ziyuanheadfgx).setVisibility(View.GONE);
                helper.getView(R.id.ziyuanbottomfgx).setVisibility(View.GONE);
            }
        }
    }
}
