/*
 * Shows the detail of one device borrow request passed in the launching Intent and lets the user
 * submit its return. LoadData binds the layout, fills the requester section from the stored user,
 * registers two SheBeiViewModel observers and then sets up the device list. The detail observer
 * refills liHySwarest, the same list the adapter holds, and sets the title, button and time rows
 * from the passed bean's state; the return observer shows a result dialog. A loading dialog is
 * shown before each request and dismissed by the matching observer. A successful return sets
 * result code 11 and closes the screen.
 */
package com.garlazo.trainingbase.school.ui.shebei;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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

public class SheBeiSqJyGhActivity extends SwipeBackActivity {
    @BindView(R.id.nestscroll)
    NestedScrollView nestscroll;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    /**
     * Request passed under the "bean" extra. Its ID drives both the detail load and the return
     * submission, and its state picks the title.
     */
    private GsonSheBeiSyBean.DATABean sheBeiGarlaZoBean;
    @BindView(R.id.sqjs)
    TextView sqjs;

    @BindView(R.id.sbsqrecyle)
    RecyclerView sbsqrecyle;
    @BindView(R.id.sqjyr)
    TextView sqjyr;
    @BindView(R.id.sqbanji)
    TextView sqbanji;
    @BindView(R.id.sqbanjilayout)
    LinearLayout sqbanjilayout;
    @BindView(R.id.sqxh)
    TextView sqxh;
    @BindView(R.id.sqxuehaolayout)
    LinearLayout sqxuehaolayout;
    @BindView(R.id.sqjysm)
    TextView sqjysm;
    @BindView(R.id.ghsjlayout)
    LinearLayout ghsjlayout;
    @BindView(R.id.sqjysj)
    TextView sqjysj;
    @BindView(R.id.sqjyghsj)
    TextView sqjyghsj;

    @BindView(R.id.jyxxtext)
    TextView jyxxtext;
    @BindView(R.id.coursetjbtn)
    Button coursetjbtn;
    @BindView(R.id.yhxxtext)
    TextView yhxxtext;

    private SheBeiViewModel sheBeiGarlaZoViewModel;
    private JianKongAdapter jrkcGarlaZoAdapter;
    /**
     * JianKongAdapter is built on this same list, so the detail observer refreshes the rows by
     * refilling the list in place rather than replacing it.
     */
    private List<GsonSheBeiUseBean.DATABean.DeviceListBean> liHySwarest = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LoadData does the whole setup, including setting the content view.
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The content view has to be set before ButterKnife.bind, because binding looks the views
        // up in the window and throws on any missing id.
        baseSetContentView(R.layout.activity_shebeijygh);
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        titletext.getPaint().setFakeBoldText(true);
        jyxxtext.getPaint().setFakeBoldText(true);
        yhxxtext.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        // May be null if the extra is absent. The detail is then not loaded, and the return button
        // leaves the title and button as they are.
        sheBeiGarlaZoBean = (GsonSheBeiSyBean.DATABean) getIntent().getSerializableExtra("bean");
        UserInfo user = DbManager.getInstance(this).getUserDao().getUser();
        // Both student rows start hidden. They are shown only for a user whose role ID is not 1,
        // and they stay hidden, with the requester texts unset, when no user is stored.
        sqxuehaolayout.setVisibility(View.GONE);
        sqbanjilayout.setVisibility(View.GONE);
        if (user != null) {
            sqjyr.setText(user.getCnName());
            // Role ID 1 sets the first role label and leaves the class and sqxh rows hidden. Any
            // other value, for example 2, sets the second label, shows both rows and fills them
            // from getClassName and getEnName.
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
        // The ViewModel and its observers are set up before the adapter is created, which is why
        // the detail observer checks the adapter for null.
        initGarlaZoViewModel();
        initHySwarerecyle();
    }

    private void initHySwarerecyle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sbsqrecyle.setLayoutManager(layoutManager);
        // Turns off the list's own nested scrolling, so scrolling is left to the container that
        // holds it.
        sbsqrecyle.setNestedScrollingEnabled(false);
        jrkcGarlaZoAdapter = new JianKongAdapter(liHySwarest);
        sbsqrecyle.setAdapter(jrkcGarlaZoAdapter);
    }

    private void initGarlaZoViewModel() {
        cusTomDialog.show();
        sheBeiGarlaZoViewModel = new ViewModelProvider(this).get(SheBeiViewModel.class);
        // Detail observer. It refills the shared list and sets the remark and both times; only
        // when the bean is present does it choose the title and visibility from the bean's state.
        sheBeiGarlaZoViewModel.getDeviceDetail().observe(SheBeiSqJyGhActivity.this, gsonSheBeiUseBeanResource -> {
            cusTomDialog.dismiss();
            liHySwarest.clear();
            liHySwarest.addAll(gsonSheBeiUseBeanResource.DATA.getDeviceList());
            sqjysm.setText(gsonSheBeiUseBeanResource.DATA.getRemark());
            if (sheBeiGarlaZoBean != null) {
                // The button and the return-time row are hidden first, then shown again by state.
                // State 3 shows the button with the first title. State 4 keeps both hidden under
                // the second title. State 5 takes the last title and shows ghsjlayout. Any other
                // state gets the last title with both hidden.
                coursetjbtn.setVisibility(View.GONE);
                ghsjlayout.setVisibility(View.GONE);
                if (sheBeiGarlaZoBean.getState() == 3) {
                    coursetjbtn.setVisibility(View.VISIBLE);
                    titletext.setText("借用详情-借用中");
                } else if (sheBeiGarlaZoBean.getState() == 4) {
                    titletext.setText("借用详情-待审核");
                } else {
                    titletext.setText("归还详情");
                }
                if (sheBeiGarlaZoBean.getState() == 5) {
                    ghsjlayout.setVisibility(View.VISIBLE);
                }
            }
            sqjyghsj.setText(gsonSheBeiUseBeanResource.DATA.getReturnDateTime());
            sqjysj.setText(gsonSheBeiUseBeanResource.DATA.getRequestDateTime());
            if (jrkcGarlaZoAdapter != null) {
                jrkcGarlaZoAdapter.notifyDataSetChanged();
            }
        });
        // Without a request there is nothing to load, so the loading dialog is closed at once.
        if (sheBeiGarlaZoBean != null) {
            sheBeiGarlaZoViewModel.setSheBeiDetailInfo(sheBeiGarlaZoBean.getID());
        } else {
            cusTomDialog.dismiss();
        }
        // Return-result observer. It closes the loading dialog opened by the click handler and
        // shows the server message, with CODE choosing the success or failure version in show.
        sheBeiGarlaZoViewModel.addSheBeiGuiHuanInfo().observe(SheBeiSqJyGhActivity.this, resource -> {
            cusTomDialog.dismiss();
            show(resource.MESSAGE, resource.CODE);
        });
    }

    /**
     * Binds each DeviceListBean's tag, name and model into the three text views of an
     * adapter_sqjyghlist row.
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonSheBeiUseBean.DATABean.DeviceListBean, BaseViewHolder> {
        private List<GsonSheBeiUseBean.DATABean.DeviceListBean> list;

        public JianKongAdapter(List<GsonSheBeiUseBean.DATABean.DeviceListBean> list) {
            super(R.layout.adapter_sqjyghlist, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonSheBeiUseBean.DATABean.DeviceListBean item) {
            helper.setText(R.id.sqsbbs, item.getTag());
            helper.setText(R.id.sqsbmc, item.getName());
            helper.setText(R.id.sqsbxh, item.getModel());
        }
    }

    @OnClick({R.id.toolback, R.id.coursetjbtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.coursetjbtn:
                // Submitting needs the bean's ID; without a bean the click does nothing and no
                // loading dialog appears. The result arrives through the observer registered in
                // initGarlaZoViewModel.
                if (sheBeiGarlaZoBean != null) {
                    cusTomDialog.show();
                    sheBeiGarlaZoViewModel.setAddSheBeiGuiHuanInfo(sheBeiGarlaZoBean.getID());
                }
                break;
        }
    }

    /**
     * Builds a one-off result dialog. Code 1 shows the success image and title and cannot be
     * dismissed by back or an outside touch, so the confirm button is the only way out. Any other
     * code shows the failure version, which can be dismissed freely.
     */
    public void show(String message, int code) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        TextView tvSure = view.findViewById(R.id.dialog_sure);
        TextView tvTitle = view.findViewById(R.id.dialogtitle);
        TextView dialognr = view.findViewById(R.id.dialognr);
        ImageView qiandao = view.findViewById(R.id.qiandaoiv);
        dialognr.setText(message);
        if (code == 1) {
            Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(qiandao);
            tvTitle.setText("提交成功");
            dialog.setCanceledOnTouchOutside(false); //点击外部区域不关闭
            dialog.setCancelable(false);//点击回退不关闭
        } else {
            Glide.with(this).load(R.mipmap.img_1stu_tc_error).into(qiandao);
            tvTitle.setText("提交失败");
        }
        tvSure.setText("确认");
        tvTitle.getPaint().setFakeBoldText(true);
        tvSure.getPaint().setFakeBoldText(true);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Only a success returns result code 11 to the caller and leaves the screen. After
                // a failure the user stays here and may submit again.
                if (code == 1) {
                    setResult(11, new Intent());
                    onBackPressed();
                }
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is a fixed fraction of the display width. On a 1080-pixel display, 1080 ×
        // 0.7466667 ≈ 806.4, which the int cast truncates to 806.
        lp.width = (int) (display.getWidth() * 0.7466667f);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
