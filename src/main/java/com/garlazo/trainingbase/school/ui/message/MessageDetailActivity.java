/*
 * Shows one message's course-change request and lets the viewer approve or reject it, then hands
 * the edited message back to the list screen. The message arrives as the Serializable extra "bean"
 * and is changed in place as replies come in. Marking it read, approving it and rejecting it each
 * set flag to 1 on success. Leaving by the back icon, the system back key, the swipe gesture or a
 * dialog always goes through onBackPressed. That method returns the bean with result code 1 only
 * when flag is 1.
 */
package com.garlazo.trainingbase.school.ui.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.school.postmodel.PostMessageOkBean;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.utils.SwipeBackLayout;
import com.garlazo.trainingbase.school.viewmodel.MessageViewModel;

/**
 * 消息详情页
 */
public class MessageDetailActivity extends SwipeBackActivity implements SwipeBackLayout.OnFinshListener {
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.messagemc)
    TextView messagemc;
    @BindView(R.id.kctime)
    TextView kctime;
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
    @BindView(R.id.msgjssj)
    TextView msgjssj;
    @BindView(R.id.msgxgkssj)
    TextView msgxgkssj;
    @BindView(R.id.msgxgjssj)
    TextView msgxgjssj;
    @BindView(R.id.msgxggkly)
    TextView msgxggkly;
    @BindView(R.id.messageshbz)
    TextView messageshbz;
    @BindView(R.id.bohuibtn)
    TextView bohuibtn;
    @BindView(R.id.tongyibtn)
    TextView tongyibtn;
    @BindView(R.id.btnlayout)
    RelativeLayout btnlayout;
    /**
     * The message passed in by the list screen. Every field edit made on this screen is applied to
     * this object, and it is the object sent back.
     */
    private GsonAdminMessage.DATABean dataBean;
    private MessageViewModel messageViewModel;
    /**
     * Stays 0 until a server call succeeds, then stays 1 for as long as the screen is open.
     * onBackPressed reads it to decide whether to return a result.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        titletext.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        // Read before initData and initViewModel, which both depend on it.
        dataBean = (GsonAdminMessage.DATABean) getIntent().getSerializableExtra("bean");
        initData();
        initViewModel();

        // 控制侧滑
        layout.setOnFinshListener(this);
    }

    private void initViewModel() {
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Only CODE 1 sets flag and the caption. The dialog title depends on CODE.
        messageViewModel.getOkInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                flag = 1;
                dataBean.setCaption(resource.DATA);
            }
            showResultDialog(resource.CODE, resource.MESSAGE);
        });
        // A successful rejection records AuditState 2, the new caption and the remark on the bean,
        // then leaves at once with no result dialog. A failed rejection keeps the screen open and
        // shows a toast.
        messageViewModel.getFailInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                flag = 1;
                dataBean.setAuditState(2);
                dataBean.setCaption(resource.DATA);
                dataBean.setAuditRemark(messageViewModel.getText());
                onBackPressed();
            } else {
                customToast.show(resource.MESSAGE, 1000);
            }
        });
        // Marking a message read is silent: there is no progress dialog and nothing is shown on
        // failure. Success only updates the bean and the flag.
        messageViewModel.getReadInfo().observe(this, sr -> {
            if (sr.CODE == 1) {
                dataBean.setReadState(1);
                flag = 1;
            }
        });
        // Only an unread message (ReadState 0) triggers the read call, so reopening a message that
        // is already read sends nothing.
        if (dataBean != null && dataBean.getReadState() == 0) {
            messageViewModel.setReadinfo(dataBean.getID(), MyApplication.getUser_2().getRoleID(), 0);
        }
    }

    private void initData() {
        if (dataBean != null) {
            GsonAdminMessage.DATABean.CourceBean cource = dataBean.getCource();
            msgkcmc.setText(cource.getName());
            msglsname.setText(cource.getTeacherName());
            msgjdname.setText(cource.getWorkplaceName());
            msgbanji.setText(cource.getClassName());
            msgkssj.setText(cource.getBeginDate());
            msgjssj.setText(cource.getEndDate());
            msgxgkssj.setText(cource.getChangeBeginDate());
            msgxgjssj.setText(cource.getChangeEndDate());
            msgxggkly.setText(cource.getChangeRemark());
            kctime.setText(dataBean.getRecDate());
            messagemc.setText(dataBean.getCaption());
            messagemc.getPaint().setFakeBoldText(true);
            // Both optional parts are hidden first and shown only when their condition holds: the
            // buttons for AuditState 0, and the remark when it has text. A message with AuditState
            // 1 and an empty remark shows neither.
            btnlayout.setVisibility(View.GONE);
            messageshbz.setVisibility(View.GONE);
            if (dataBean.getAuditState() == 0) {
                btnlayout.setVisibility(View.VISIBLE);
            }
            if (dataBean.getAuditRemark() != null && !dataBean.getAuditRemark().isEmpty()) {
                messageshbz.setVisibility(View.VISIBLE);
                messageshbz.setText(dataBean.getAuditRemark());
            }
        }
    }

    /**
     * The flag parameter is the reply's CODE and shadows the field. The click lambda below reads
     * this parameter, not the field.
     */
    public void showResultDialog(int flag, String nr) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        TextView dialogSure = inflate.findViewById(R.id.dialog_sure);
        TextView textView = inflate.findViewById(R.id.dialogtitle);
        TextView textView2 = inflate.findViewById(R.id.dialognr);
        ImageView qiandaoiv = inflate.findViewById(R.id.qiandaoiv);
        // Both outcomes load the same image; only the title text differs.
        Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(qiandaoiv);
        textView2.setText(nr);
        if (flag == 1) {
            textView.setText("申请通过");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            textView.setText("申请失败");
        }

        dialogSure.setText("确认");
        textView.getPaint().setFakeBoldText(true);
        dialogSure.getPaint().setFakeBoldText(true);
        // Confirm is the only way out, since the dialog is never cancelable. It sets AuditState 1
        // when the approval passed, then leaves through onBackPressed.
        dialogSure.setOnClickListener(v -> {
            dialog.dismiss();
            if (flag == 1) {
                dataBean.setAuditState(1);
            }
            onBackPressed();
        });

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog width is 0.74666667 of the display width, truncated to an int. A display 1080
        // px wide gives 806 px.
        lp.width = (int) ((display.getWidth()) * 0.74666667f);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    public void showRejectDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_bohui, null);
        TextView dialogSure = inflate.findViewById(R.id.dialog_sure);
        TextView textView = inflate.findViewById(R.id.dialogtitle);
        EditText bohuitext = inflate.findViewById(R.id.bohuitext);
        TextView bohuitextsl = inflate.findViewById(R.id.bohuitextsl);
        textView.getPaint().setFakeBoldText(true);
        dialogSure.getPaint().setFakeBoldText(true);
        // The dialog is dismissed before the remark is checked. With an empty remark, the toast
        // appears after the dialog is already gone, and the reject button must be tapped again.
        View.OnClickListener listener = v -> {
            dialog.dismiss();
            if (messageViewModel != null) {
                if (!bohuitext.getText().toString().isEmpty()) {
                    cusTomDialog.show();

                    PostMessageOkBean bean = new PostMessageOkBean();
                    bean.setAccountID(MyApplication.getUser_2().getAccountID());
                    bean.setID(dataBean.getID());
                    bean.setAuditRemark(bohuitext.getText().toString());
                    // The remark is sent twice: inside the post bean and as a separate argument.
                    messageViewModel.setMessageFail(bean, bohuitext.getText().toString());
                } else {
                    customToast.show("请填写驳回理由", 1000);
                }
            }
        };
        bohuitext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Shows the current length against 100 after every edit; 12 characters read
                // "12/100".
                bohuitextsl.setText(cs.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dialogSure.setOnClickListener(listener);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) ((display.getWidth()) * 0.74666667f);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before the activity closes, so it comes ahead of the call to
        // super. Result code 1 is the one the list screen checks for.
        if (flag == 1) {
            Intent intent = new Intent();
            intent.putExtra("bean", dataBean);
            setResult(1, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onFinshed() {
        super.onFinshed();
        // The finished swipe gesture goes through onBackPressed, so an edited bean is returned the
        // same way as from the back icon.
        onBackPressed();
    }

    @OnClick({R.id.bohuibtn, R.id.tongyibtn, R.id.toolback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.bohuibtn:
                showRejectDialog();
                break;
            case R.id.tongyibtn:
                // Approving sends only the account ID and the message ID. The reply reaches the
                // getOkInfo observer, which opens the result dialog.
                if (messageViewModel != null) {
                    cusTomDialog.show();

                    PostMessageOkBean bean = new PostMessageOkBean();
                    bean.setAccountID(MyApplication.getUser_2().getAccountID());
                    bean.setID(dataBean.getID());
                    messageViewModel.setMessageOk(bean);
                }
                break;
        }
    }
}
