/*
 * Screen for applying to borrow devices: it shows who is applying, lets the user pick devices and
 * quantities in a bottom dialog, and sends the request with a remark. LoadData fills the applicant
 * fields from the locally stored user, decides from the Intent's course bean whether the remark
 * and submit button stay usable, then asks SheBeiViewModel for the device list. That list,
 * shebeiHySwarelist, is edited in place by the selection dialog; confirming or closing the dialog
 * copies every bean with a non-zero getSL value into shebeiHySwarelistxs, which the page list
 * shows and the submit button sends. The view model's submission result opens a result dialog, and
 * on success the activity sets result code 11 and goes back.
 */
package com.garlazo.trainingbase.school.ui.shebei;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.db.model.UserInfo;
import com.garlazo.trainingbase.school.gsonmodel.GsonManyDayListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSheBeiListBean;
import com.garlazo.trainingbase.school.postmodel.PostSheBeiSqModel;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.utils.keyboard.PreventKeyboardBlockUtil;
import com.garlazo.trainingbase.school.viewmodel.SheBeiViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备借用申请界面
 */
public class SheBeiSqActivity extends SwipeBackActivity {
    /**
     * Hidden in LoadData and shown, with sqxh filled, only when the stored user's role ID is not
     * 1.
     */
    @BindView(R.id.sqxuehaolayout)
    LinearLayout sqxuehaolayout;

    /**
     * Follows the same rule as sqxuehaolayout and holds sqbanji, filled from getClassName.
     */
    @BindView(R.id.sqbanjilayout)
    LinearLayout sqbanjilayout;

    /**
     * Shows the confirmed selection through JianKongAdapter; it is hidden, along with sbsqfgx,
     * while shebeiHySwarelistxs is empty.
     */
    @BindView(R.id.sbsqrecyle)
    RecyclerView sbsqrecyle;

    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.sqjyr)
    TextView sqjyr;
    @BindView(R.id.sqjs)
    TextView sqjs;
    @BindView(R.id.sqbanji)
    TextView sqbanji;
    @BindView(R.id.sqxh)
    TextView sqxh;
    @BindView(R.id.qjlytext)
    TextView qjlytext;
    @BindView(R.id.coursetextsl)
    TextView coursetextsl;

    @BindView(R.id.coursetext)
    EditText coursetext;

    @BindView(R.id.coursetjbtn)
    Button coursetjbtn;

    /**
     * Read from the "bean" Intent extra and may be null, in which case initGarlaZoData leaves the
     * remark field and submit button as the layout sets them.
     */
    private GsonManyDayListBean.DATABean.CourseListBean listGarlaZoBean;
    /**
     * Supplies the device-list and submission-result streams; both are observed in
     * initGarlaZoViewModel, and onClick also uses it to send the request.
     */
    private SheBeiViewModel sheBeiViewGarlaZoModel;


    @BindView(R.id.nestscroll)
    NestedScrollView nestscroll;

    @BindView(R.id.sbqdmrxs)
    TextView sbqdmrxs;

    @BindView(R.id.shebeixuanze)
    TextView shebeixuanze;

    @BindView(R.id.yhxxtext)
    TextView yhxxtext;

    @BindView(R.id.sbsqfgx)
    TextView sbsqfgx;

    /**
     * Every device bean from the last successful list response. The selection dialog writes values
     * into these beans directly, so edits persist when the dialog is closed and reopened, and 重置
     * writes 0 to each one.
     */
    private List<GsonSheBeiListBean.DATABean> shebeiHySwarelist = new ArrayList<>();//设备listbean

    /**
     * Holds the same bean objects as shebeiHySwarelist, limited to those with a non-zero getSL
     * value, in that list's order. JianKongAdapter keeps this exact instance and reads its size,
     * so it is cleared and refilled in place rather than replaced.
     */
    private List<GsonSheBeiListBean.DATABean> shebeiHySwarelistxs = new ArrayList<>();//设备listbean

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All view setup runs in LoadData, so the layout exists before any later lifecycle
        // callback touches the bound views.
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The content view has to be set before ButterKnife.bind, because binding looks up the
        // annotated ids in the inflated layout, and every later step uses those fields.
        baseSetContentView(R.layout.activity_shebeisq);
        ButterKnife.bind(this);
        sbqdmrxs.getPaint().setFakeBoldText(true);//加粗
        MyApplication.setWhiteBar(SheBeiSqActivity.this);
        qjlytext.getPaint().setFakeBoldText(true);//加粗
        titletext.getPaint().setFakeBoldText(true);//加粗
        yhxxtext.getPaint().setFakeBoldText(true);//加粗
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        // Null when the extra is absent; initGarlaZoData checks for this before reading it.
        listGarlaZoBean = (GsonManyDayListBean.DATABean.CourseListBean) getIntent().getSerializableExtra("bean");
        DbManager dbManager = DbManager.getInstance(this);
        // If no user row exists, the applicant name and role stay empty and the two extra rows
        // stay hidden.
        UserInfo user = dbManager.getUserDao().getUser();

        // Both rows start hidden, so a null user or a role ID of 1 never shows them.
        sqxuehaolayout.setVisibility(View.GONE);
        sqbanjilayout.setVisibility(View.GONE);
        if (user != null) {
            sqjyr.setText(user.getCnName());
            // Role ID 1 is labelled 教师; any other value is labelled 学生 and also fills the class
            // and sqxh rows.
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
        // The view model step shows the loading dialog and starts the list request.
        // initHySwarerecyle runs while shebeiHySwarelistxs is still empty, so the page list starts
        // hidden and the chooser reads 选择.
        initGarlaZoEdit();
        initGarlaZoData();
        initGarlaZoViewModel();
        initHySwarerecyle();
    }

    /**
     * The empty/non-empty branch here matches the one in show()'s confirm handler, so the page
     * looks the same on first load as after an empty confirmation.
     */
    private void initHySwarerecyle() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        sbsqrecyle.setLayoutManager(manager);
        // With nested scrolling off, the list scrolls as part of the surrounding NestedScrollView
        // rather than on its own.
        sbsqrecyle.setNestedScrollingEnabled(false);
        if (shebeiHySwarelistxs.size() == 0) {
            sbsqrecyle.setVisibility(View.GONE);
            sbsqfgx.setVisibility(View.GONE);
            shebeixuanze.setText("选择");
        } else {
            sbsqrecyle.setVisibility(View.VISIBLE);
            sbsqfgx.setVisibility(View.VISIBLE);
            shebeixuanze.setText("重选");
        }
        // Because the adapter wraps shebeiHySwarelistxs itself, the dialog only needs
        // notifyDataSetChanged after refilling that list.
        jrkcGarlaZoAdapter = new JianKongAdapter(shebeiHySwarelistxs);
        sbsqrecyle.setAdapter(jrkcGarlaZoAdapter);


    }

    /**
     * The loading dialog shown here is dismissed by the device-list observer, whether the response
     * succeeds or fails.
     */
    private void initGarlaZoViewModel() {
        cusTomDialog.show();
        // Both observers are attached before setSheBeiListInfo triggers the request at the end of
        // this method.
        sheBeiViewGarlaZoModel = new ViewModelProvider(this).get(SheBeiViewModel.class);
        //获取设备对象
        sheBeiViewGarlaZoModel.getSheBeiListInfo().observe(this, gsonSheBeiListBeanResource -> {
            cusTomDialog.dismiss();
            // CODE 1 replaces the whole device list. Any other code shows MESSAGE in a toast and
            // leaves the list as it was. No adapter is notified here, because show() builds a new
            // adapter over this list each time it opens.
            if (gsonSheBeiListBeanResource.CODE == 1) {
                shebeiHySwarelist.clear();
                shebeiHySwarelist.addAll(gsonSheBeiListBeanResource.DATA);
            } else {
                customToast.show(gsonSheBeiListBeanResource.MESSAGE, 1000);
            }
        });
        //                  提交设备申请
        sheBeiViewGarlaZoModel.addSheBeiInfo().observe(this, resource -> {
            // This fires after onClick's setAddSheBeiInfo. It closes the loading dialog shown
            // there, and showGarlaZo treats CODE 1 as success.
            cusTomDialog.dismiss();
            showGarlaZo(resource.MESSAGE, resource.CODE);
        });
        sheBeiViewGarlaZoModel.setSheBeiListInfo();

    }


    /**
     * A getChangeState value above 0 locks the form: the button is grayed and unclickable, and the
     * remark field is disabled and shows getAuditRemark. Otherwise the button gets the themed
     * stroke and both stay usable.
     */
    private void initGarlaZoData() {
        if (listGarlaZoBean != null) {
            coursetjbtn.setClickable(true);
            coursetext.setEnabled(true);
            if (listGarlaZoBean.getChangeState() > 0) {
                NotchScreenUtil.changeCpBtnStokeViewColor(this, coursetjbtn, getResources().getColor(R.color.teachcoursetjsq_gray));
                coursetjbtn.setClickable(false);
                coursetext.setText(listGarlaZoBean.getAuditRemark());
                coursetext.setEnabled(false);
            } else {
                NotchScreenUtil.changeCpBtnStokeViewColor(this, coursetjbtn, getResources().getColor(R.color.home_head_bg));

            }
        }
    }

    @Override
    protected void onResume() {
        // Registering on every resume and unregistering on every pause keeps
        // PreventKeyboardBlockUtil attached only while the screen is in front, with coursetjbtn as
        // the view it keeps clear of the keyboard.
        super.onResume();
        //注册
        PreventKeyboardBlockUtil.getInstance(this)
                .setBtnView(coursetjbtn)
                .register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //注销
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    private void initGarlaZoEdit() {
        coursetext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the current length against 100; for example, 37 characters show as
                // "37/100". No length limit is enforced in this watcher.
                coursetextsl.setText(charSequence.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Created in initHySwarerecyle; the dialog handler checks it for null before notifying.
     */
    private JianKongAdapter jrkcGarlaZoAdapter;

    /**
     * 显示提交结果
     */
    public void showGarlaZo(String message, int code) {
        // Builds a new dialog on each call. It is not reused.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        TextView dialog_sure = inflate.findViewById(R.id.dialog_sure);
        TextView dialog_title = inflate.findViewById(R.id.dialogtitle);
        TextView dialognr = inflate.findViewById(R.id.dialognr);
        ImageView qiandaoiv = inflate.findViewById(R.id.qiandaoiv);
        dialognr.setText(message);
        // A successful result cannot be dismissed by an outside touch or the back key, so 确认 is
        // the only way out, and that button also leaves the screen. A failure stays dismissable
        // and keeps the user on the form so they can resubmit.
        if (code == 1) {
            Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(qiandaoiv);
            dialog_title.setText("提交成功");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

        } else {
            Glide.with(this).load(R.mipmap.img_1stu_tc_error).into(qiandaoiv);
            dialog_title.setText("提交失败");
        }
        dialog_sure.setText("确认");
        dialog_title.getPaint().setFakeBoldText(true);//加粗
        dialog_sure.getPaint().setFakeBoldText(true);//加粗
        dialog_sure.setOnClickListener(view -> {
            dialog.dismiss();
            if (code == 1) {
                // Result code 11 with an empty Intent reports success to the caller before the
                // activity goes back.
                setResult(11, new Intent());
                SheBeiSqActivity.this.onBackPressed();
            }
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // For example, on a 1080-pixel-wide display this gives 1080 × 0.74666667 = 806.4, which
        // the int cast truncates to 806.
        p.width = (int) (d.getWidth() * 0.74666667f);
        dialogWindow.setAttributes(p);
        dialog.show();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked. The event is always passed on to super afterward, so the
        // tap still reaches its target after the keyboard is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = this.getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                KeyboardUtils.hideSoftInput(this);
                coursetext.clearFocus();
            }
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Returns false for a null or non-EditText view. Otherwise it returns true when the raw touch
     * point is outside the field's on-screen rectangle.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside. For
            // example, a field at left 100 and width 300 gives right 400, and a rawX of 400 hides
            // the keyboard.
            return !(event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    /**
     * The quantity field that most recently gained focus in the selection dialog, set by the focus
     * listener in QuickAdaptertjsjtable. It stays null until a field is focused, and every caller
     * of hideShowKeyboard checks it first.
     */
    private EditText editText;

    public void show() {
        // Opens the bottom selection sheet over shebeiHySwarelist. Because the beans are shared,
        // values shown on reopening are the ones last written.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_shebei, null);

        TextView dialog_sure = inflate.findViewById(R.id.dialog_sure);
        TextView dialog_reset = inflate.findViewById(R.id.dialog_reset);
        TextView dialog_title = inflate.findViewById(R.id.dialogtitle);
        RecyclerView kclistrecyle = inflate.findViewById(R.id.kclistrecyle);

        // A new adapter is created on each open, so it always reflects the current content of
        // shebeiHySwarelist.
        QuickAdaptertjsjtable quickAdaptertjsjtable = new QuickAdaptertjsjtable(shebeiHySwarelist);
        kclistrecyle.setLayoutManager(new LinearLayoutManager(this));
        kclistrecyle.setAdapter(quickAdaptertjsjtable);

        // A tap on empty space in the sheet drops the field's focus, which runs its focus-loss
        // handler and commits the typed value, then hides the keyboard.
        inflate.setOnClickListener(view -> {
            if (editText != null) {
                editText.clearFocus();
                hideShowKeyboard(view);
            }
        });
        // Returning false lets the RecyclerView still scroll and pass taps to its rows after focus
        // is dropped.
        kclistrecyle.setOnTouchListener((view, motionEvent) -> {//监听触摸
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (editText != null) {//之前点击过
                    editText.clearFocus();//失去焦点
                    hideShowKeyboard(kclistrecyle);
                }
            }
            return false;
        });

        ImageView clslback = inflate.findViewById(R.id.clslback);
        dialog_title.getPaint().setFakeBoldText(true);//加粗

        // One listener serves 确认, close and 重置, told apart by view identity. 确认 and close
        // rebuild the selection from items whose SL is non-zero, so close keeps the edited counts
        // and the selection shows the counts that are sent.
        View.OnClickListener rightClickListener = view -> {
            if (dialog_sure == view || clslback == view) {
                // Dropping the focus first commits a count still being typed to its bean.
                if (editText != null) {
                    editText.clearFocus();
                }
                dialog.dismiss();
                // Clearing and refilling keeps the selection in the same order as the full list.
                // For example, values 0, 2, 0, 1 give a two-item selection made of the second and
                // fourth beans.
                shebeiHySwarelistxs.clear();
                for (GsonSheBeiListBean.DATABean item :
                        shebeiHySwarelist) {
                    if (item.getSL() != 0) {
                        shebeiHySwarelistxs.add(item);
                    }
                }
                if (shebeiHySwarelistxs.size() == 0) {
                    sbsqrecyle.setVisibility(View.GONE);
                    sbsqfgx.setVisibility(View.GONE);
                    shebeixuanze.setText("选择");
                } else {
                    sbsqrecyle.setVisibility(View.VISIBLE);
                    sbsqfgx.setVisibility(View.VISIBLE);
                    shebeixuanze.setText("重选");
                }
                if (jrkcGarlaZoAdapter != null) {
                    jrkcGarlaZoAdapter.notifyDataSetChanged();
                }
            } else if (dialog_reset == view) {
                // Reset zeroes every bean and refreshes only the sheet. The page's selection is
                // rebuilt only when 确认 or close is pressed.
                for (GsonSheBeiListBean.DATABean item :
                        shebeiHySwarelist) {
                    item.setSL(0);
                }
                quickAdaptertjsjtable.notifyDataSetChanged();
            }
        };
        clslback.setOnClickListener(rightClickListener);
        dialog_sure.setOnClickListener(rightClickListener);
        dialog_reset.setOnClickListener(rightClickListener);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // For example, a 2340-pixel screen height gives 2340 × 0.8140394 ≈ 1904.85, which is
        // truncated to 1904; the width takes the full screen width.
        p.height = (int) (ScreenUtils.getScreenHeight() * 0.8140394f);
        p.width = ScreenUtils.getScreenWidth();
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Works on the editText field, not on the view passed in, so it needs a field to have been
     * focused. It asks the keyboard to show and then hides it using that field's window token,
     * which leaves the keyboard hidden.
     */
    public void hideShowKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        // 强制隐藏键盘
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    @OnClick({R.id.shebeixuanze, R.id.toolback, R.id.coursetjbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shebeixuanze://设备选择
                show();
                break;
            case R.id.toolback://返回
                onBackPressed();
                break;
            case R.id.coursetjbtn://提交申请
                // The request is built from MyApplication.getUser_2(), not from the database user
                // read in LoadData for display.
                UserInfo userInfo = MyApplication.getUser_2();
                PostSheBeiSqModel postSheBeiSqModel = new PostSheBeiSqModel();
                postSheBeiSqModel.setAccountID(userInfo.getAccountID());
                postSheBeiSqModel.setRemark(coursetext.getText().toString());
                postSheBeiSqModel.setRoleID(userInfo.getRoleID());
                List<PostSheBeiSqModel.DeviceTypeListBean> deviceTypeListBeans = new ArrayList<>();
                // Adds one entry per bean in shebeiHySwarelistxs, with setTotal taking the getSL
                // value. An empty selection sends an empty device list, since nothing here blocks
                // the send.
                for (GsonSheBeiListBean.DATABean item :
                        shebeiHySwarelistxs) {
                    PostSheBeiSqModel.DeviceTypeListBean deviceTypeListBean = new PostSheBeiSqModel.DeviceTypeListBean();
                    deviceTypeListBean.setID(item.getID());
                    deviceTypeListBean.setName(item.getName());
                    deviceTypeListBean.setTotal(item.getSL());
                    deviceTypeListBeans.add(deviceTypeListBean);
                }
                postSheBeiSqModel.setDeviceTypeList(deviceTypeListBeans);
                // The addSheBeiInfo observer dismisses this loading dialog when the result
                // arrives.
                cusTomDialog.show();
                sheBeiViewGarlaZoModel.setAddSheBeiInfo(postSheBeiSqModel);

                break;
        }
    }

    /**
     * Shows the confirmed selection as read-only rows, each with the name and "x" followed by the
     * getSL value.
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonSheBeiListBean.DATABean, BaseViewHolder> {
        private List<GsonSheBeiListBean.DATABean> list;

        public JianKongAdapter(List<GsonSheBeiListBean.DATABean> data) {
            super(R.layout.adapter_shebeisq, data);
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, final GsonSheBeiListBean.DATABean bean) {
            helper.setText(R.id.shebeimc, bean.getName());
            helper.setText(R.id.shebeisl, "x" + bean.getSL());
            // Hides the row divider on the last position only; for example, with three items the
            // row at position 2 has no divider.
            if (helper.getAdapterPosition() == list.size() - 1) {
                helper.getView(R.id.sbsqfgx).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.sbsqfgx).setVisibility(View.VISIBLE);
            }


        }

    }

    /**
     * Editable rows for the selection sheet. Each row's minus and plus buttons and text field keep
     * a value between 0 and getMaxNum and write it straight into the bean with setSL.
     */
    class QuickAdaptertjsjtable extends BaseQuickAdapter<GsonSheBeiListBean.DATABean, BaseViewHolder> {
        private List<GsonSheBeiListBean.DATABean> list;

        public QuickAdaptertjsjtable(List<GsonSheBeiListBean.DATABean> data) {
            super(R.layout.adapter_shebei_xz, data);
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, final GsonSheBeiListBean.DATABean bean) {
            helper.setText(R.id.sbmc, bean.getName());
            final EditText tesledit = helper.getView(R.id.sledit);
            LinearLayout leftlayout = helper.getView(R.id.rootlayout);
            final ImageView jian = helper.getView(R.id.jian);
            final ImageView jia = helper.getView(R.id.jia);
            final LinearLayout jianlayout = helper.getView(R.id.jianlayout);
            final LinearLayout jialayout = helper.getView(R.id.jialayout);
            // A maxNum of 0 is handled as "no upper limit" by the plus button and by the
            // focus-loss handler.
            final int maxNum = bean.getMaxNum();

            // The text is reset from the bean on every bind, so a recycled row never shows another
            // bean's value.
            tesledit.setText(bean.getSL() + "");
            // One listener serves plus, minus and the row background, and it tells them apart by
            // view identity.
            View.OnClickListener onClickListener = view -> {
                int i;
                if (jialayout == view) {// 加
                    // The count is read back from the field's text rather than from bean.SL, so a
                    // number typed but not yet committed is the one incremented. A cleared field
                    // counts as 0.
                    i = tesledit.getText().toString().isEmpty() ? 0 : Integer.valueOf(tesledit.getText().toString());
                    i++;
                    tesledit.setText("" + i);
                    // Worked example: with maxNum 3 and a field showing 2, the field becomes 3;
                    // because 3 >= 3, the text is pinned to 3 and plus is grayed and disabled. Any
                    // increment re-enables minus.
                    if (maxNum != 0) {
                        Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce).into(jian);
                        jianlayout.setClickable(true);
                        if (i >= maxNum) {
                            tesledit.setText("" + maxNum);
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plusgray).into(jia);
                            jialayout.setClickable(false);
                        }
                    } else {
                        Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce).into(jian);
                        jianlayout.setClickable(true);
                    }
                    // The bean takes the final text, so the value it stores is the clamped one.
                    bean.setSL(Integer.valueOf(tesledit.getText().toString()));
                } else if (jianlayout == view) {// 减
                    // Worked example: a field showing 1 becomes 0 and minus is disabled; a field
                    // showing 0 would become -1 and is pinned back to 0.
                    i = tesledit.getText().toString().isEmpty() ? 0 : Integer.valueOf(tesledit.getText().toString());
                    i--;
                    tesledit.setText("" + i);
                    if (i <= 0) {
                        tesledit.setText("" + 0);
                        Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce_1).into(jian);
                        jianlayout.setClickable(false);
                    }
                    // Plus is re-enabled after any decrement, since the value has moved below the
                    // limit.
                    Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plus).into(jia);
                    jialayout.setClickable(true);
                    bean.setSL(Integer.valueOf(tesledit.getText().toString()));
                } else if (leftlayout == view) {
                    if (editText != null) {//之前点击过
                        hideShowKeyboard(leftlayout);
                    }
                }
            };
            // When a field loses focus, its text is normalized and clamped to the range 0 to
            // maxNum, both buttons are refreshed, and the bean is updated. When it gains focus,
            // the field is recorded in editText. For example, with maxNum 5 a typed 8 becomes 5
            // and plus is disabled.
            tesledit.setOnFocusChangeListener((view, hasFocus) -> {
                Log.v("this5", "setOnFocusChangeListener  " + hasFocus);

                if (!hasFocus) {//失去焦点
                    // 输入框被清空时按 0 处理
                    if (tesledit.getText().toString().isEmpty()) {
                        tesledit.setText("0");
                    }
                    if (maxNum != 0) {
                        if (0 == maxNum) {
                            tesledit.setText("" + maxNum);
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plusgray).into(jia);
                            jialayout.setClickable(false);
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce_1).into(jian);
                            jianlayout.setClickable(false);
                        } else {
                            if (Integer.parseInt(tesledit.getText().toString()) >= maxNum) {
                                tesledit.setText("" + maxNum);
                                Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plusgray).into(jia);
                                jialayout.setClickable(false);
                                Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce).into(jian);
                                jianlayout.setClickable(true);
                            } else if (Integer.parseInt(tesledit.getText().toString()) <= 0) {
                                tesledit.setText("" + 0);
                                Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce_1).into(jian);
                                jianlayout.setClickable(false);
                                Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plus).into(jia);
                                jialayout.setClickable(true);
                            } else if (Integer.parseInt(tesledit.getText().toString()) < maxNum && Integer.parseInt(tesledit.getText().toString()) > 0) {//中间数
                                Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plus).into(jia);
                                jialayout.setClickable(true);
                                Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce).into(jian);
                                jianlayout.setClickable(true);
                            }
                        }
                    } else {
                        if (Integer.parseInt(tesledit.getText().toString()) > 0) {//无上限
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plus).into(jia);
                            jialayout.setClickable(true);
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce).into(jian);
                            jianlayout.setClickable(true);
                        } else if (Integer.parseInt(tesledit.getText().toString()) <= 0) {//一直减到0 就没法减了
                            tesledit.setText("" + 0);
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce_1).into(jian);
                            jianlayout.setClickable(false);
                        }
                    }
                    // Parsing and rewriting the text strips leading zeros, so a typed "007" is
                    // shown and stored as 7.
                    int i = Integer.parseInt(tesledit.getText().toString());
                    tesledit.setText("" + i);
                    bean.setSL(i);

                } else {//获取焦点
                    editText = tesledit;
                }
            });
            //初始化按钮状态
            // Both buttons are set on every bind, since a recycled row still shows another row's
            // state.
            if (bean.getSL() == 0) {
                Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce_1).into(jian);
                jianlayout.setClickable(false);//不可点
                Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plus).into(jia);
                jialayout.setClickable(true);
            } else {//+号
                // A non-zero value equal to maxNum disables plus; any other non-zero value leaves
                // both buttons enabled.
                if (maxNum == bean.getSL()) {
                    Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plusgray).into(jia);//不可点
                    jialayout.setClickable(false);
                    Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce).into(jian);
                    jianlayout.setClickable(true);
                } else {
                    Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plus).into(jia);
                    jialayout.setClickable(true);
                    Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce).into(jian);
                    jianlayout.setClickable(true);
                }
            }
            // The listeners are set again on every bind so that they capture this row's bean,
            // maxNum and views.
            jianlayout.setOnClickListener(onClickListener);
            jialayout.setOnClickListener(onClickListener);
            leftlayout.setOnClickListener(onClickListener);
        }
    }
}
