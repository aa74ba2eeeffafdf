/*
 * Shows school search results for the query passed in the "search" intent extra and returns the
 * chosen school to the caller. LoadData sets the layout, binds the views and sets up a vertical
 * spaced list. It then observes HomeViewModel's school search data before submitting the query, so
 * the observer is in place when the result arrives. On success the list goes into a QuickAdapter,
 * and tapping a row returns that bean and finishes the activity; on failure the server message is
 * shown as a toast.
 */
package com.garlazo.trainingbase.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonSchoolBean;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.utils.DisplayUtil;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SpaceItemDecoration_Ver;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.viewmodel.HomeViewModel;

import java.util.List;

public class Mine_SchoolSearchActivity extends SwipeBackActivity {
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.xqtitle)
    TextView xqtitle;
    @BindView(R.id.revlayoutroot)
    RelativeLayout revlayoutroot;
    @BindView(R.id.zcfg_grid)
    RecyclerView zcfgGrid;
    /**
     * Obtained through ViewModelProvider with this activity as owner, so it is scoped to this
     * activity.
     */
    private HomeViewModel mainGarlazoViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup, including setting the content view, happens in LoadData rather than here.
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_mine_search_school);
        // Must come after baseSetContentView, because binding looks the views up in the window.
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        xqtitle.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showAction(this, revlayoutroot, xqtitle, toolback, null, null);
        LinearLayoutManager layout=new LinearLayoutManager(this);
        SpaceItemDecoration_Ver ver = new SpaceItemDecoration_Ver(DisplayUtil.diptopx(this, 10));
        layout.setOrientation(RecyclerView.VERTICAL);
        zcfgGrid.addItemDecoration(ver);
        zcfgGrid.setLayoutManager(layout);
        mainGarlazoViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // With this activity as the lifecycle owner, updates are delivered only while it is
        // active, and the observer is removed when it is destroyed.
        mainGarlazoViewModel.getSchoolSearchInfo().observe(this, new Observer<Resource<List<GsonSchoolBean.DATABean>>>() {
            @Override
            public void onChanged(Resource<List<GsonSchoolBean.DATABean>> resource) {
                Log.v("this5","CODE   "+resource.CODE);
                // Only CODE 1 counts as success; any other value takes the error branch. The
                // progress dialog is dismissed in both branches.
                if(resource.CODE==1){
                    cusTomDialog.dismiss();
                    List<GsonSchoolBean.DATABean> lists = resource.DATA;
                    // A new adapter is built for each emission, replacing whatever list was shown
                    // before.
                    QuickAdapter quickAdapter=new QuickAdapter(lists);
                    zcfgGrid.setAdapter(quickAdapter);
                    quickAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            Intent intent=new Intent();
                            // Sends the chosen bean back under "bean" with result code 1.
                            intent.putExtra("bean",lists.get(position));
                            // The result code is 1, not RESULT_OK, so the caller has to check for
                            // 1.
                            setResult(1,intent);
                            finish();
                        }
                    });

                }else{
                    cusTomDialog.dismiss();
                    // The toast shows the resource's MESSAGE, and 1000 is passed as the display
                    // duration.
                    customToast.show(resource.MESSAGE,1000);
                }
            }
        });
        // The query is read from the "search" extra and submitted only after observe, so the first
        // result reaches the registered observer.
        mainGarlazoViewModel.setSchoolSearchInfo(getIntent().getStringExtra("search"));
    }

    @OnClick({R.id.toolback})
    public void onViewClicked(View view) {
        // Only the back image is handled; clicks from any other id are ignored.
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;

            default:
                break;
        }
    }
    /**
     * Keeps its own reference to the list so that convert can tell which row is last.
     */
    private class QuickAdapter extends BaseQuickAdapter<GsonSchoolBean.DATABean, BaseViewHolder> {
        private List<GsonSchoolBean.DATABean> lists;
        public QuickAdapter(List<GsonSchoolBean.DATABean> lists) {
            // Each row is inflated from adapter_school.
            super(R.layout.adapter_school, lists);
            this.lists=lists;
        }
        @Override
        protected void convert(BaseViewHolder helper, GsonSchoolBean.DATABean item) {
            ((TextView)helper.getView(R.id.school_mc)).setText(item.getName());
            // Hides the school_fgx divider on the last row only. With 3 schools, positions 0 and 1
            // show it and position 2 hides it. The else branch restores visibility because row
            // views are reused.
            if(helper.getAdapterPosition()==lists.size()-1){
                helper.getView(R.id.school_fgx).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.school_fgx).setVisibility(View.VISIBLE);
            }
        }
    }


}
