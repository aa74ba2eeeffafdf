/*
 * Shows the device binding screen for one record passed in the launching intent. It lists that
 * record's devices and the current user's details, and lets the user submit the binding. onCreate
 * runs LoadData, which binds the views, fills in user info from the local database, then connects
 * the SheBeiViewModel observers before it builds the list. Tapping an unbound row stores that
 * row's position and asks for camera permission. Once access is granted it opens the QR scanner,
 * and onActivityResult copies the scanned device into that row. The submit button asks the view
 * model for the final bind, and its reply appears in a result dialog.
 */
package com.garlazo.trainingbase.school.ui.shebei;

import android.app.Dialog;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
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
import com.garlazo.trainingbase.school.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.viewmodel.SheBeiViewModel;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class SheBeiSqPassActivity extends SwipeBackActivity {
    /**
     * Position of the row whose select button was tapped last. The adapter click handler sets it,
     * and onActivityResult reads it to know which entry the scan result updates.
     */
    private int selectedIndex;

    @BindView(R.id.sqbanji)
    TextView sqbanji;
    @BindView(R.id.sqxh)
    TextView sqxh;
    @BindView(R.id.sqjs)
    TextView sqjs;
    @BindView(R.id.sqjyr)
    TextView sqjyr;
    @BindView(R.id.sbsqrecyle)
    RecyclerView sbsqrecyle;
    @BindView(R.id.coursetjbtn)
    Button coursetjbtn;
    @BindView(R.id.sqbanjilayout)
    LinearLayout sqbanjilayout;
    @BindView(R.id.sqxuehaolayout)
    LinearLayout sqxuehaolayout;
    @BindView(R.id.sqsm)
    TextView sqsm;
    @BindView(R.id.yhxxtext)
    TextView yhxxtext;
    @BindView(R.id.bdsbtext)
    TextView bdsbtext;
    @BindView(R.id.sqsmlayout)
    LinearLayout sqsmlayout;
    @BindView(R.id.nestscroll)
    NestedScrollView nestscroll;
    /**
     * List shared with the adapter. It is cleared and refilled, never replaced, so the adapter
     * keeps seeing the same object.
     */
    private List<GsonSheBeiUseBean.DATABean.DeviceListBean> deviceList = new ArrayList<>();

    private JianKongAdapter adapter;
    /**
     * Record received under the "bean" extra, or null when that extra is absent. Its ID drives the
     * detail request, the scanner launch and the final bind.
     */
    private GsonSheBeiSyBean.DATABean sheBeiBean;
    private SheBeiViewModel viewModel;

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All screen setup happens in LoadData, after the base class onCreate has run.
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The layout must be set before ButterKnife.bind, or the required views are not found and
        // binding throws.
        baseSetContentView(R.layout.activity_shebeisqpass);
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        bdsbtext.getPaint().setFakeBoldText(true);
        yhxxtext.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        sheBeiBean = (GsonSheBeiSyBean.DATABean) getIntent().getSerializableExtra("bean");
        DbManager dbManager = DbManager.getInstance(this);
        UserInfo user = dbManager.getUserDao().getUser();
        // The class and student number rows start hidden. A null user leaves them hidden and
        // leaves the name and role fields empty.
        sqxuehaolayout.setVisibility(View.GONE);
        sqbanjilayout.setVisibility(View.GONE);
        if (user != null) {
            sqjyr.setText(user.getCnName());
            // Role ID 1 gets the teacher label. Any other value gets the student label, with the
            // class name and EnName shown in the two rows made visible here.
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
        // The view model is set up before the list exists, so the detail observer could run while
        // adapter is still null. That is why the observer checks adapter before notifying.
        initViewModel();
        initRecyclerView();
    }

    /**
     * 初始化控件
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        sbsqrecyle.setLayoutManager(manager);
        // Turning nested scrolling off lets the outer NestedScrollView scroll the whole page, list
        // included.
        sbsqrecyle.setNestedScrollingEnabled(false);
        adapter = new JianKongAdapter(deviceList);
        sbsqrecyle.setAdapter(adapter);
    }

    private void initViewModel() {
        // The loading dialog stays up until one of the observers below runs. When there is no
        // record to load it is closed at once.
        cusTomDialog.show();
        viewModel = new ViewModelProvider(SheBeiSqPassActivity.this).get(SheBeiViewModel.class);
        viewModel.getDeviceDetail().observe(this, resource -> {
            cusTomDialog.dismiss();
            // Empties the shared list and refills it with the server's devices, and puts the
            // server remark in the description field.
            deviceList.clear();
            deviceList.addAll(resource.DATA.getDeviceList());
            sqsm.setText(resource.DATA.getRemark());
            if (adapter != null) adapter.notifyDataSetChanged();
        });
        // Reply to a final bind request. Its MESSAGE and CODE go to the result dialog, where CODE
        // 1 counts as success.
        viewModel.addFinalBind().observe(this, resource -> {
            cusTomDialog.dismiss();
            showGarlaZo(resource.MESSAGE, resource.CODE);
        });
        if (sheBeiBean != null) viewModel.setSheBeiDetailInfo(sheBeiBean.getID());
        else cusTomDialog.dismiss();
    }

    /**
     * Shows a centred result dialog. For status 1 it shows the success image and title and cannot
     * be closed by back or an outside touch, so confirm is the only way out. Confirm then sets
     * result code 11 and leaves the screen. Any other status shows the error image and title, and
     * confirm only closes the dialog.
     */
    public void showGarlaZo(String resultDes, int status) {
        Dialog dialog = new Dialog(SheBeiSqPassActivity.this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(SheBeiSqPassActivity.this).inflate(R.layout.dialog_qiandao, null);
        //初始化控件
        TextView qdtv = inflate.findViewById(R.id.dialog_sure);
        TextView dialogtitle = inflate.findViewById(R.id.dialogtitle);
        TextView dialognr = inflate.findViewById(R.id.dialognr);
        ImageView qiandaoiv = inflate.findViewById(R.id.qiandaoiv);
        dialognr.setText(resultDes);
        if (status == 1) {
            Glide.with(SheBeiSqPassActivity.this).load(R.mipmap.img_1stu_tc_correct).into(qiandaoiv);
            dialogtitle.setText("提交成功");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            Glide.with(SheBeiSqPassActivity.this).load(R.mipmap.img_1stu_tc_error).into(qiandaoiv);
            dialogtitle.setText("提交失败");
        }
        qdtv.setText("确认");
        dialogtitle.getPaint().setFakeBoldText(true);
        qdtv.getPaint().setFakeBoldText(true);
        qdtv.setOnClickListener(v -> {
            dialog.dismiss();
            if (status == 1) {
                setResult(11, new Intent());
                onBackPressed();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog在窗体中间显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Dialog width is a fixed fraction of the display width, so on a 1080 px wide screen it is
        // (int)(1080 * 0.74666667) = 806 px.
        lp.width = (int) (d.getWidth() * 0.74666667f);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only when the request code is 11, the one requestXc uses, and the result code is
        // also 11. Every other result is ignored.
        if (requestCode == 11 && resultCode == 11) {
            GsonSheBeiUseBean.DATABean.DeviceListBean bean = (GsonSheBeiUseBean.DATABean.DeviceListBean) data.getSerializableExtra("bean");
            // The update is skipped when selectedIndex is past the end of the current list.
            if (selectedIndex < deviceList.size()) {
                // Copies ID, name, model, tag and total into the existing row object instead of
                // swapping in a new one, then redraws. A copied total above zero makes the row
                // show as bound.
                deviceList.get(selectedIndex).setID(bean.getID());
                deviceList.get(selectedIndex).setName(bean.getName());
                deviceList.get(selectedIndex).setModel(bean.getModel());
                deviceList.get(selectedIndex).setTag(bean.getTag());
                deviceList.get(selectedIndex).setTotal(bean.getTotal());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adapter for the device rows. It holds the same list object as deviceList, so list.size()
     * below follows the activity's data.
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonSheBeiUseBean.DATABean.DeviceListBean, BaseViewHolder> {
        private List<GsonSheBeiUseBean.DATABean.DeviceListBean> list;

        public JianKongAdapter(List<GsonSheBeiUseBean.DATABean.DeviceListBean> data) {
            super(R.layout.adapter_shebeisqpass, data);
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, final GsonSheBeiUseBean.DATABean.DeviceListBean item) {
            helper.setText(R.id.shebeimc, item.getName());
            TextView shebeixuanze = helper.getView(R.id.shebeixuanze);
            shebeixuanze.setOnClickListener(view -> {
                // The position is stored before the permission check because requestXc and
                // onActivityResult run later and read it from the field.
                selectedIndex = helper.getAdapterPosition();
                SheBeiSqPassActivityPermissionsDispatcher.requestXcWithPermissionCheck(SheBeiSqPassActivity.this);
            });
            // Recycled views keep old state, so clickability is reset on every bind. A total above
            // zero marks the device bound and makes the button unclickable. A total of zero or
            // less shows it as unbound and tappable.
            shebeixuanze.setClickable(true);
            if (item.getTotal() > 0) {
                shebeixuanze.setClickable(false);
                shebeixuanze.setText("已绑定");
                shebeixuanze.setBackgroundResource(R.drawable.shebei_bg_pass);
            } else {
                shebeixuanze.setText("未绑定");
                shebeixuanze.setBackgroundResource(R.drawable.message_anbgstudetail);
            }
            // The divider is hidden only on the last row. It is shown again on other rows, since a
            // recycled view may have had it hidden.
            if (helper.getAdapterPosition() == list.size() - 1) {
                helper.getView(R.id.sbsqfgx).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.sbsqfgx).setVisibility(View.VISIBLE);
            }

        }
    }

    @OnClick({R.id.toolback, R.id.coursetjbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.coursetjbtn:
                // Sends the final bind for the record, and the reply arrives through the
                // addFinalBind observer. Nothing happens when no record was passed in.
                if (sheBeiBean != null) viewModel.setFinalBind(sheBeiBean.getID());
                break;
        }
    }

    /**
     * Opens the QR scanner with flag 1 and the record ID, expecting a result for code 11, then
     * runs the base class transition. It is reached through the permission dispatcher once camera
     * access is granted.
     */
    public void requestXc() {
        Intent intent = new Intent(SheBeiSqPassActivity.this, QrCodeScanActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("ID", sheBeiBean.getID());
        startActivityForResult(intent, 11);
        startActivityRight();
    }

    /**
     * Called when the system suggests explaining the camera request. It shows the app_qxcode
     * message with allow and refuse buttons.
     */
    void showRationaleForXc(final PermissionRequest request) {
        showRationaleDialog(R.string.app_qxcode, request);
    }

    void showDeniedForXc() {
        customToast.show("读写权限授权失败", 1000);
    }

    void showNeverAskForXc() {
        customToast.show("权限被拒绝,请到权限管理进行设置", 2000);
    }

    /**
     * The dialog cannot be cancelled, so the request always ends in proceed or cancel. Allow asks
     * the system for the permission, and refuse reports denial through showDeniedForXc.
     */
    private void showRationaleDialog(int messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(SheBeiSqPassActivity.this)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        })
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result on, so the dispatcher can either open the scanner or show a
        // denial message.
        SheBeiSqPassActivityPermissionsDispatcher.onRequestPermissionsResult(SheBeiSqPassActivity.this, requestCode, grantResults);
    }
}
