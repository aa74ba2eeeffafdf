/*
 * Shows one message's course details from the serialized "bean" intent extra, reports it as read,
 * and lets the user approve it or open a bottom sheet listing related materials. MessageViewModel
 * answers the read and approve requests, and ShiXunViewModel answers the material query. Their
 * observers change dataBean in place, set resultFlag, and open dialogs. Every exit (the toolbar
 * icon, a finished swipe, or the result dialog's confirm button) goes through onBackPressed. That
 * method hands the changed bean back to the caller with result code 1, but only when resultFlag is
 * 1.
 */
package com.garlazo.trainingbase.school.ui.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.school.gsonmodel.GsonClBean;
import com.garlazo.trainingbase.school.postmodel.PostMessageOkBean;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.utils.SwipeBackLayout;
import com.garlazo.trainingbase.school.viewmodel.MessageViewModel;
import com.garlazo.trainingbase.school.viewmodel.ShiXunViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageMaterialDetailActivity extends SwipeBackActivity implements SwipeBackLayout.OnFinshListener {

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.msgkcmc)
    TextView msgkcmc;
    @BindView(R.id.msglsname)
    TextView msglsname;
    @BindView(R.id.msgjdname)
    TextView msgjdname;
    @BindView(R.id.msgbanji)
    TextView msgbanji;
    @BindView(R.id.msgkssj)
    TextView msgkssj;
    @BindView(R.id.bohuibtn)
    TextView bohuibtn;
    @BindView(R.id.tongyibtn)
    TextView tongyibtn;
    @BindView(R.id.btnlayout)
    LinearLayout btnlayout;
    @BindView(R.id.kctime)
    TextView kctime;
    @BindView(R.id.messagemc)
    TextView messagemc;
    /**
     * Comes from the intent's "bean" extra. The observers and the result dialog change it in
     * place, and onBackPressed returns this same object to the caller.
     */
    private GsonAdminMessage.DATABean dataBean;
    private MessageViewModel messageViewModel;
    private ShiXunViewModel shiXunViewModel;
    /**
     * Stays 0 until a read or approve response comes back with CODE 1. Once it is 1, onBackPressed
     * attaches dataBean as the activity result.
     */
    private int resultFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The content must be set before ButterKnife.bind, because the binding looks up every
        // required view in the window and throws if one is absent.
        baseSetContentView(R.layout.activity_message_materialdetail);
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        titletext.getPaint().setFakeBoldText(true);

        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);

        dataBean = (GsonAdminMessage.DATABean) getIntent().getSerializableExtra("bean");
        // initData fills the header from dataBean. initViewModel then registers the observers and
        // may send the read request.
        initData();
        initViewModel();

        // A completed swipe calls onFinshed, which routes through onBackPressed so the result is
        // still delivered.
        layout.setOnFinshListener(this);
    }

    private void initViewModel() {
        shiXunViewModel = new ViewModelProvider(this).get(ShiXunViewModel.class);
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Approval response. It closes the loading dialog opened by the approve click, and then
        // opens the result dialog whatever the code was.
        messageViewModel.getOkInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            // Only CODE 1 sets the flag and the caption.
            if (resource.CODE == 1) {
                resultFlag = 1;
                dataBean.setCaption(resource.DATA);
            }
            show(resource.CODE, resource.MESSAGE);
        });
        // Read response. On CODE 1 the local read state becomes 1, so the calling list sees the
        // change after return. Any other code leaves the state as it was and shows nothing.
        messageViewModel.getReadInfo().observe(this, resource -> {
            if (resource.CODE == 1) {
                dataBean.setReadTeachState(1);
                resultFlag = 1;
            }
        });
        // The request goes out only for a message that is still unread (state 0), so reopening an
        // already-read message sends nothing.
        if (dataBean != null && dataBean.getReadTeachState() == 0) {
            //已读接口
            messageViewModel.setReadinfo(dataBean.getID(), MyApplication.getUser_2().getRoleID(), 2);
        }

        // Material response. On CODE 1 the shared clList is replaced, and the sheet opens only
        // when DATA is non-null. CODE 1 with null DATA just empties the list. Any other code shows
        // a toast for 1000 ms.
        shiXunViewModel.getMaterialInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                clList.clear();
                if (resource.DATA != null) {
                    clList.addAll(resource.DATA);
                    show();
                }
            } else {
                customToast.show(resource.MESSAGE, 1000);
            }
        });
    }

    /**
     * Assumes getCource() returns a course whenever dataBean exists, since its fields are read
     * without a check.
     */
    private void initData() {
        if (dataBean != null) {
            GsonAdminMessage.DATABean.CourceBean courceBean = dataBean.getCource();
            msgkcmc.setText(courceBean.getName());
            msglsname.setText(dataBean.getName());

            msgjdname.setText(courceBean.getWorkplaceName());
            msgbanji.setText(courceBean.getClassName());
            msgkssj.setText(courceBean.getBeginDate());

            kctime.setText(dataBean.getRecDate());
            messagemc.setText(dataBean.getCaption());
            messagemc.getPaint().setFakeBoldText(true);

            // The approve button is shown by default and hidden for audit states 1 and 3. For
            // example, state 2 keeps it visible, and approving then sends MsgBs 3.
            tongyibtn.setVisibility(View.VISIBLE);
            if (dataBean.getAuditState() == 1 || dataBean.getAuditState() == 3) {
                tongyibtn.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds a centered result dialog with a fixed image and the server's message. The code
     * chooses only the title and what the confirm button does to dataBean.
     */
    public void show(int code, String mess) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        TextView dialog_sure = inflate.findViewById(R.id.dialog_sure);
        TextView dialogtitle = inflate.findViewById(R.id.dialogtitle);
        TextView dialognr = inflate.findViewById(R.id.dialognr);
        ImageView qiandaoiv = inflate.findViewById(R.id.qiandaoiv);
        Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(qiandaoiv);
        dialognr.setText(mess);

        if (code == 1) {
            dialogtitle.setText("申请通过");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialogtitle.setText("申请失败");
        }
        dialog_sure.setText("确认");

        dialogtitle.getPaint().setFakeBoldText(true);
        dialog_sure.getPaint().setFakeBoldText(true);

        dialog_sure.setOnClickListener(view -> {
            dialog.dismiss();
            // On success the audit state moves like MsgBs in onClick. A state above 1 (for example
            // 2) becomes 3, and 0 or 1 becomes 1. After either outcome the activity closes, and
            // only success carries resultFlag 1.
            if (code == 1) {
                if (dataBean.getAuditState() > 1) {
                    dataBean.setAuditState(3);
                } else {
                    dataBean.setAuditState(1);
                }
            }
            onBackPressed();
        });
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        // These settings apply to both outcomes, so the confirm button is the only way to close
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        Display d = getWindowManager().getDefaultDisplay();  //获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值

        // The width is about three quarters of the display. For example, 1080 px wide gives (int)
        // 806.4 = 806 px.
        p.width = (int) (d.getWidth() * 0.74666667f);
        dialogWindow.setAttributes(p);     //设置生效
        //显示对话框
        dialog.show();
    }


    @Override
    public void onBackPressed() {
        // When no request ever succeeded, no result is set, so the caller receives the default
        // cancelled result and no bean.
        if (resultFlag == 1) {
            Intent intent = new Intent();
            intent.putExtra("bean", dataBean);
            setResult(1, intent);
        }

        super.onBackPressed();
    }

    @Override
    public void onFinshed() {
        super.onFinshed();
        onBackPressed();
    }

    @OnClick({R.id.toolback, R.id.tongyibtn, R.id.bohuibtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.tongyibtn:
                // The loading dialog shown here is closed by the approval observer when the
                // response arrives.
                if (messageViewModel != null) {
                    cusTomDialog.show();
                    PostMessageOkBean okBean = new PostMessageOkBean();
                    okBean.setAccountID(MyApplication.getUser_2().getAccountID());
                    okBean.setAccountName(MyApplication.getUser_2().getCnName());
                    okBean.setID(dataBean.getID());
                    okBean.setCourseID(dataBean.getCource().getID());
                    okBean.setStudentID(dataBean.getStudentID());
                    // The flag sent depends on the current audit state: 3 when the state is above
                    // 1, otherwise 2.
                    if (dataBean.getAuditState() > 1) {
                        okBean.setMsgBs(3);

                    } else {
                        okBean.setMsgBs(2);
                    }
                    messageViewModel.setMessageOk(okBean);
                }
                break;
            case R.id.bohuibtn:
                // The loading dialog is closed by the material observer, which also opens the list
                // sheet when data arrives.
                cusTomDialog.show();
                shiXunViewModel.setMaterialInfo(dataBean.getStudentID(), dataBean.getCource().getID(), null, 0);

                break;
            default:
                break;
        }
    }


    //============相关资料
    private List<GsonClBean.DATABean> clList = new ArrayList<>();



    /**
     * Bottom sheet at full screen width and about 81% of screen height. For example, 2340 px gives
     * (int) 1904.85 = 1904 px. It lists clList, so the list must be filled before the call.
     */
    public void show() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_clsl, null);
        TextView dialog_sure = inflate.findViewById(R.id.dialog_sure);
        dialog_sure.setVisibility(View.GONE);
        TextView dialogtitle = inflate.findViewById(R.id.dialogtitle);

        RecyclerView kclistrecyle = inflate.findViewById(R.id.kclistrecyle);

        ImageView clslback = inflate.findViewById(R.id.clslback);
        dialogtitle.getPaint().setFakeBoldText(true);

        initRecyclerView(kclistrecyle);

        // Only the back image dismisses the sheet. The confirm view is hidden, and clicking it
        // does nothing.
        View.OnClickListener onClickListener = view -> {
            if (clslback == view) {
                dialog.dismiss();
            }
        };
        clslback.setOnClickListener(onClickListener);

        dialog_sure.setOnClickListener(onClickListener);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.height = (int) (ScreenUtils.getScreenHeight() * 0.8140394f);
        p.width = ScreenUtils.getScreenWidth();    //宽度

        dialogWindow.setAttributes(p);     //设置生效
        //显示对话框
        dialog.show();

    }

    private void initRecyclerView(RecyclerView kclistrecyle) {

        // A new adapter is created each time the sheet opens. It is backed by clList itself, not
        // by a copy made here.
        ClTableAdapter kcTableAdapter = new ClTableAdapter(clList);
        kclistrecyle.setLayoutManager(new LinearLayoutManager(this));
        kclistrecyle.setAdapter(kcTableAdapter);

    }


    /**
     * Rows with SFBT equal to 1 are drawn as header blocks, and all other rows as body rows.
     */
    private class ClTableAdapter extends BaseQuickAdapter<GsonClBean.DATABean, BaseViewHolder> {
        private List<GsonClBean.DATABean> list;

        public ClTableAdapter(List<GsonClBean.DATABean> list) {
            super(R.layout.adapter_teachcoursedetail, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonClBean.DATABean item) {


            // The header divider is reset on every bind because rows are recycled. Only a header
            // row below position 0 turns it back on.
            helper.getView(R.id.tjtableheadfgx).setVisibility(View.GONE);
            if (item.getSFBT() == 1) {
                if (helper.getAdapterPosition() == 0) {
                    helper.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tjtablebody).setVisibility(View.GONE);
                    helper.getView(R.id.fgx).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tjtableheadfgx).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tjtablebody).setVisibility(View.GONE);
                    helper.getView(R.id.fgx).setVisibility(View.GONE);
                }

                // Header rows also get the body texts set below, but their body block is hidden.
                helper.setText(R.id.clheadxh, item.getID());
                helper.setText(R.id.clheadclmc, item.getMC());
                helper.setText(R.id.rklshead, item.getSL());

            } else {
                helper.getView(R.id.tjtablehead).setVisibility(View.GONE);
                helper.getView(R.id.tjtablebody).setVisibility(View.VISIBLE);
                helper.getView(R.id.fgx).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.kssj, item.getID());
            helper.setText(R.id.kcmc, item.getMC());
            helper.setText(R.id.lsname, item.getSL());


        }


    }
}
