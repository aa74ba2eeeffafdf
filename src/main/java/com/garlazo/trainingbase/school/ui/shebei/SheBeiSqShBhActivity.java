/*
 * Shows the detail of one record passed in the launching Intent under the "bean" extra. The screen
 * has three parts: the signed-in user's name and role, a remark, and a list of items with their
 * counts. LoadData inflates and binds the layout, then fills the user section from the local user
 * store. It then registers a LiveData observer and asks the view model for details by the bean's
 * ID. The observer fills the list that the adapter reads, dismisses the progress dialog and
 * refreshes the rows.
 */
package com.garlazo.trainingbase.school.ui.shebei;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.db.model.UserInfo;
import com.garlazo.trainingbase.school.gsonmodel.GsonSheBeiSyBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSheBeiUseBean;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.viewmodel.SheBeiViewModel;

import java.util.ArrayList;
import java.util.List;

public class SheBeiSqShBhActivity extends SwipeBackActivity {

    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.sqjs)
    TextView sqjs;
    @BindView(R.id.sqjyr)
    TextView sqjyr;
    @BindView(R.id.sqbanji)
    TextView sqbanji;
    @BindView(R.id.sqxh)
    TextView sqxh;
    @BindView(R.id.sqjysm)
    TextView sqjysm;
    @BindView(R.id.bhly)
    TextView bhly;
    @BindView(R.id.sbsqrecyle)
    RecyclerView sbsqrecyle;
    @BindView(R.id.sqbanjilayout)
    LinearLayout sqbanjilayout;
    @BindView(R.id.sqxuehaolayout)
    LinearLayout sqxuehaolayout;
    @BindView(R.id.sbsqbhlayout)
    CardView cardView;
    @BindView(R.id.nestscroll)
    NestedScrollView nestscroll;
    @BindView(R.id.yhxxtext)
    TextView yhxxtext;
    @BindView(R.id.jyxxtext)
    TextView jyxxtext;
    @BindView(R.id.bhlytext)
    TextView bhlytext;
    @BindView(R.id.toolback)
    ImageView toolback;
    private SheBeiViewModel sheBeiGarlaZoViewModel;
    private JianKongAdapter jrkcGarlaZoAdapter;
    /**
     * JianKongAdapter holds this same list instance, so the observer changes it in place with
     * clear and addAll rather than replacing it, and notifyDataSetChanged then shows the new rows.
     */
    private List<GsonSheBeiUseBean.DATABean.DeviceListBean> lisHySwaret = new ArrayList<>();
    /**
     * Read from the Intent extra "bean". Its ID drives the detail request and its state decides
     * whether the card section is shown.
     */
    private GsonSheBeiSyBean.DATABean sheBeiGarlaZoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The content view must be set before ButterKnife.bind, because the binding looks views up
        // in the window's decor view and fails on a missing ID.
        baseSetContentView(R.layout.activity_shebeisqshbh);
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        titletext.getPaint().setFakeBoldText(true);
        yhxxtext.getPaint().setFakeBoldText(true);
        jyxxtext.getPaint().setFakeBoldText(true);
        bhlytext.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        sheBeiGarlaZoBean = (GsonSheBeiSyBean.DATABean) getIntent().getSerializableExtra("bean");
        UserInfo user = DbManager.getInstance(this).getUserDao().getUser();

        // The class and number rows start hidden and become visible only in the non-teacher
        // branch. With no stored user, both stay hidden and the name and role fields keep their
        // layout defaults.
        sqxuehaolayout.setVisibility(View.GONE);
        sqbanjilayout.setVisibility(View.GONE);
        if (user != null) {
            sqjyr.setText(user.getCnName());
            // Only role ID 1 takes the teacher label; any other value, including 0, takes the
            // student branch, which fills the class row and puts getEnName into the number row.
            if (user.getRoleID() == 1) {
                sqjs.setText("教师");
            } else {
                sqjs.setText("学生");
                sqxuehaolayout.setVisibility(View.VISIBLE);
                sqbanjilayout.setVisibility(View.VISIBLE);
                sqbanji.setText(user.getClassName());
                sqxh.setText(user.getEnName());
            }
        }
        // The observer is registered before initrecyle creates the adapter, which is why the
        // observer null-checks the adapter before notifying it.
        initViewModel();
        initrecyle();

    }

    private void initrecyle() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        sbsqrecyle.setLayoutManager(manager);
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        sbsqrecyle.setNestedScrollingEnabled(false);
        jrkcGarlaZoAdapter = new JianKongAdapter(lisHySwaret);
        sbsqrecyle.setAdapter(jrkcGarlaZoAdapter);
    }

    private void initViewModel() {
        // The dialog is dismissed only inside the observer, so it stays on screen until a detail
        // value arrives.
        cusTomDialog.show();
        sheBeiGarlaZoViewModel = new ViewModelProvider(this).get(SheBeiViewModel.class);
        sheBeiGarlaZoViewModel.getDeviceDetail().observe(this, resource -> {
            cusTomDialog.dismiss();
            lisHySwaret.clear();
            lisHySwaret.addAll(resource.DATA.getDeviceList());
            sqjysm.setText(resource.DATA.getRemark());

            // The card is hidden again on every delivery, so it is visible only while the bean's
            // state is 2. In that case it shows getCheckRemark, and the title text is replaced.
            cardView.setVisibility(View.GONE);
            if (sheBeiGarlaZoBean.getState() == 2) {
                cardView.setVisibility(View.VISIBLE);
                bhly.setText(resource.DATA.getCheckRemark());
                titletext.setText("申请详情-已驳回");
            }

            if (jrkcGarlaZoAdapter != null) {
                jrkcGarlaZoAdapter.notifyDataSetChanged();
            }
        });

        // Without a bean in the Intent, no detail request is sent.
        if (sheBeiGarlaZoBean != null) {
            sheBeiGarlaZoViewModel.setSheBeiDetailInfo(sheBeiGarlaZoBean.getID());
        }
    }

    /**
     * Each row shows the item name and its total prefixed with "x"; for example, a total of 3
     * displays "x3".
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonSheBeiUseBean.DATABean.DeviceListBean, BaseViewHolder> {
        private List<GsonSheBeiUseBean.DATABean.DeviceListBean> list;

        public JianKongAdapter(List<GsonSheBeiUseBean.DATABean.DeviceListBean> list) {
            super(R.layout.adapter_shebeisqshbh, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonSheBeiUseBean.DATABean.DeviceListBean s) {
            baseViewHolder.setText(R.id.sbdetailmc, s.getName());
            baseViewHolder.setText(R.id.sbdetailsx, "x" + s.getTotal());
            // The divider is hidden only on the last row. With 4 items, position 3 equals size
            // minus 1, so that row drops its divider while rows 0 to 2 keep it.
            if (baseViewHolder.getAdapterPosition() == list.size() - 1) {
                baseViewHolder.getView(R.id.sbsqfgx).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.sbsqfgx).setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Only the toolback view is routed here, and it closes the screen through onBackPressed.
     */
    @OnClick({R.id.toolback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
        }
    }
}
