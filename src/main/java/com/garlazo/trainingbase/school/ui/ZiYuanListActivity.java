/*
 * Lists the resources of one category, whose id comes from the "ID" extra and whose title comes
 * from "MC", in a vertical list with pull-to-refresh and load-more paging. Two fields drive it:
 * paHyswarege, the page number, and isHyswareshuaxin, the kind of request in flight. Every request
 * is built by initPostModel from the current page and is answered by one observer. That observer
 * replaces the list on page 0 and appends on later pages, then finishes whichever spinner started
 * the request. Refresh and load-more each disable the other until their response arrives. Tapping
 * a row opens a different screen depending on the item's type id.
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonDetailListBean;
import com.garlazo.trainingbase.school.postmodel.PostZySearchModel;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.viewmodel.ZiyuanViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZiYuanListActivity extends SwipeBackActivity {

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.zylistrecyle)
    RecyclerView zylistrecyle;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    /**
     * Passed to the adapter when it is built; the click handler reads items from it by adapter
     * position.
     */
    private List<GsonDetailListBean.DATABean> listHyswarehor = new ArrayList<>();
    private ZiyuanViewModel homeGarlazoViewModel;
    /**
     * 0 for the first load, 1 for pull-to-refresh and 2 for load-more; the observer uses it to
     * decide which spinner to finish and what to re-enable.
     */
    private int isHyswareshuaxin;
    private PostZySearchModel zyGarlazoSearchModel;
    /**
     * Starts at 0, goes up by 1 for each load-more, goes back to 0 on refresh, and goes down by 1
     * when a load-more fails.
     */
    private int paHyswarege =0;
    private JrkcAdapter jrkcHyswareadapter;
    private String ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData(){
        super.LoadData();
        baseSetContentView(R.layout.activity_ziyuanlist);
        ButterKnife.bind(this);
        // Makes the title look bold through the paint's fake-bold flag rather than by changing the
        // typeface.
        titletext.getPaint().setFakeBoldText(true);
        MyApplication.setWhiteBar(this);
        // A single request model is created once and changed in place for every request.
        zyGarlazoSearchModel = new PostZySearchModel();
        NotchScreenUtil.showAction(this,revlayout,titletext,toolback,null,null);
        ID = getIntent().getStringExtra("ID");
        titletext.setText(getIntent().getStringExtra("MC"));
        initViewModel();
        initFresh();
        initRecycler();
    }

    private void initViewModel() {
        cusTomDialog.show();
        homeGarlazoViewModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
        homeGarlazoViewModel.getHomeZySxInfo().observe(this,dataBeanResource -> {
            cusTomDialog.dismiss();
            if(dataBeanResource.CODE== 1){
                if(jrkcHyswareadapter!=null){
                    // Page 0 replaces the rows and later pages are appended; for example, a
                    // refresh sends page 0 and replaces the rows, then the next load-more sends
                    // page 1 and appends them.
                    if(paHyswarege==0){
                        jrkcHyswareadapter.setList(dataBeanResource.DATA);
                    }else{
                        jrkcHyswareadapter.addData(dataBeanResource.DATA);
                    }
                    Log.v("this5", "getHomeNewInfo  initViewModel " + jrkcHyswareadapter.getData().size() + "  page  " + paHyswarege);
                }
                // Stops the refresh spinner and turns load-more back on, since the refresh
                // listener turned it off.
                if(isHyswareshuaxin==1){
                    homeSmart.finishRefresh();
                    jrkcHyswareadapter.getLoadMoreModule().setEnableLoadMore(true);
                }else if(isHyswareshuaxin==2){
                    if(jrkcHyswareadapter!=null){
                        // An empty page stops further paging, while a non-empty page lets the next
                        // load-more run; refresh is turned back on in both cases.
                        if(dataBeanResource.DATA.size()==0){
                            jrkcHyswareadapter.getLoadMoreModule().loadMoreEnd();
                        }else{
                            jrkcHyswareadapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                    homeSmart.setEnableRefresh(true);
                }
            }else{
                customToast.show(dataBeanResource.MESSAGE,1000);
                if(isHyswareshuaxin==1){
                    homeSmart.finishRefresh();
                    jrkcHyswareadapter.getLoadMoreModule().setEnableLoadMore(true);
                }else if(isHyswareshuaxin==2){
                    // The failed page is asked for again by the next load-more.
                    paHyswarege -= 1;
                    if(jrkcHyswareadapter!=null){
                        // The null check means a failed response with no DATA still ends the
                        // load-more state.
                        if(dataBeanResource.DATA==null||dataBeanResource.DATA.size()==0){
                            jrkcHyswareadapter.getLoadMoreModule().loadMoreEnd();
                        }else{
                            jrkcHyswareadapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                    homeSmart.setEnableRefresh(true);
                }
            }
        });
        homeGarlazoViewModel.setHomeZySxInfo(initPostModel(ID));
    }

    /**
     * Copies the current page into the shared model and sets the category id as ResTypeA, with
     * empty search and ResTypeB and a PageRow of 0; the same object is returned each time.
     */
    private PostZySearchModel initPostModel(String ID) {
        zyGarlazoSearchModel.setPageIndex(paHyswarege);
        zyGarlazoSearchModel.setSearch("");
        zyGarlazoSearchModel.setResTypeA(ID);
        zyGarlazoSearchModel.setResTypeB("");
        zyGarlazoSearchModel.setPageRow(0);
        return zyGarlazoSearchModel;
    }

    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart,this);
        isHyswareshuaxin = 0;
        // A refresh resets the page to 0 and turns off load-more, so paging cannot run until this
        // response arrives.
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isHyswareshuaxin =1;
            paHyswarege =0;
            jrkcHyswareadapter.getLoadMoreModule().setEnableLoadMore(false);
            homeGarlazoViewModel.setHomeZySxInfo(initPostModel(ID));
        });
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        zylistrecyle.setLayoutManager(linearLayoutManager);
        jrkcHyswareadapter = new JrkcAdapter(listHyswarehor);
        zylistrecyle.setAdapter(jrkcHyswareadapter);
        jrkcHyswareadapter.setOnItemClickListener((adapter,view,position)->{
            Intent intent;
            // Type 1 and type 3 open SxTzWebActivity, type 2 opens DhZy_MediaActivity and any
            // other type opens XcTp_AlbumActivity; each gets only the item's ID.
            if(listHyswarehor.get(position).getTypeID()==1){
                 intent = new Intent(this,SxTzWebActivity.class);
            }else if(listHyswarehor.get(position).getTypeID()==2){
                 intent = new Intent(this,DhZy_MediaActivity.class);
            }else if(listHyswarehor.get(position).getTypeID()==3){
                intent = new Intent(this,SxTzWebActivity.class);
            }else{
                 intent = new Intent(this,XcTp_AlbumActivity.class);
            }
            intent.putExtra("ID",listHyswarehor.get(position).getID());
            startActivity(intent);
        });
        // Increments the page before building the request and turns off pull-to-refresh until the
        // observer answers; for example, if page 0 is showing, this asks for page 1.
        jrkcHyswareadapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            isHyswareshuaxin = 2;
            paHyswarege += 1;
            homeSmart.setEnableRefresh(false);
            homeGarlazoViewModel.setHomeZySxInfo(initPostModel(ID));
        });
    }

    @OnClick(R.id.toolback)
    public void onClick() {
        onBackPressed();
    }

    /**
     * Implementing LoadMoreModule is what gives this adapter the getLoadMoreModule used for
     * paging.
     */
    private class JrkcAdapter extends BaseQuickAdapter<GsonDetailListBean.DATABean, BaseViewHolder> implements LoadMoreModule {

        List<GsonDetailListBean.DATABean> list;
        public JrkcAdapter(List<GsonDetailListBean.DATABean> list) {
            super(R.layout.adapter_zylistshaixuan, list);
            this.list=list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonDetailListBean.DATABean item) {
            // Shows a fixed placeholder image until Glide finishes loading the item's image, and
            // Glide is tied to the activity's lifecycle.
            Glide.with(ZiYuanListActivity.this).load(item.getImgUrl()).placeholder(R.mipmap.img_1stu_12zypic).into((ImageView)helper.getView(R.id.tpiv));
            helper.setText(R.id.zylistmc,item.getName());

        }
    }
}
