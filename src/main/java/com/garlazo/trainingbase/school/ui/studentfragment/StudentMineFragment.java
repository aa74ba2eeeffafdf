/*
 * Shows the stored student's profile page and entries that open other screens. The header shows a
 * name, two further lines and three course numbers, all read from the local user database.
 * onCreateView binds the views through ButterKnife, fills the header from the stored UserInfo and
 * subscribes to the activity-scoped LoginViewModel. A tap on the logout row opens a confirmation
 * dialog, and confirming hands the stored account id to the view model. The observer from
 * initViewModelBase then either clears the user and opens the login screen or shows the returned
 * message. onHiddenChanged refreshes the numbers once when a shared flag asks for it, and
 * onDestroyView releases the bindings.
 */
package com.garlazo.trainingbase.school.ui.studentfragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.db.model.UserInfo;
import com.garlazo.trainingbase.school.ui.StudentGrzlActivity;
import com.garlazo.trainingbase.school.ui.WebActivity;
import com.garlazo.trainingbase.school.ui.login.LoginActivity;
import com.garlazo.trainingbase.school.ui.message.MessageStudentActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.StudentLeaveCourseActivity;
import com.garlazo.trainingbase.school.ui.teachcourse.TeachCourseListActivity;
import com.garlazo.trainingbase.school.utils.CusTomDialog;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.viewmodel.LoginViewModel;

/**
 * 功能：学生中用户界面
 */
public class StudentMineFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. Unbinding twice
     * throws, so unbind must be called exactly once per created view.
     */
    private Unbinder unbinder;

    @BindView(R.id.titletext)
    TextView titletext;

    @BindView(R.id.mineheadiv)
    ImageView mineheadiv;
    @BindView(R.id.mineheadmc)
    TextView mineheadmc;
    @BindView(R.id.mineheadxuehao)
    TextView mineheadxuehao;
    @BindView(R.id.mineheadbanji)
    TextView mineheadbanji;

    @BindView(R.id.stukcb)
    LinearLayout stukcb;

    @BindView(R.id.stugrzl)
    LinearLayout stugrzl;
    @BindView(R.id.tcdllayout)
    LinearLayout tcdllayout;

    @BindView(R.id.wkssl)
    TextView wkssl;
    @BindView(R.id.jxzsl)
    TextView jxzsl;
    @BindView(R.id.ywcsl)
    TextView ywcsl;

    @BindView(R.id.kcbtext)
    TextView kcbtext;
    @BindView(R.id.qjsqtext)
    TextView qjsqtext;
    @BindView(R.id.xxlbtext)
    TextView xxlbtext;
    @BindView(R.id.grzltext)
    TextView grzltext;
    @BindView(R.id.qtgntext)
    TextView qtgntext;
    @BindView(R.id.yszctext)
    TextView yszctext;
    @BindView(R.id.zcsytext)
    TextView zcsytext;
    @BindView(R.id.tcdltext)
    TextView tcdltext;
    private CusTomDialog cusTomDialog;
    /**
     * Account id of the stored user, set in onCreateView and sent with the logout request from
     * show(). It stays null if no user DAO was available when the view was created.
     */
    private String userHyswareid;
    /**
     * Assigned in initViewModelBase, so it is null until onCreateView has run, and show() relies
     * on it being set.
     */
    public LoginViewModel mainViewModelHyswareheart;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes are not resolved against a
        // container. The fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_stumine, null);
        // The @BindView fields stay null until this call, so no field may be touched before it.
        unbinder = ButterKnife.bind(this, view);
        titletext.getPaint().setFakeBoldText(true);
        mineheadmc.getPaint().setFakeBoldText(true);
        kcbtext.getPaint().setFakeBoldText(true);
        qjsqtext.getPaint().setFakeBoldText(true);
        xxlbtext.getPaint().setFakeBoldText(true);
        grzltext.getPaint().setFakeBoldText(true);
        qtgntext.getPaint().setFakeBoldText(true);
        yszctext.getPaint().setFakeBoldText(true);
        zcsytext.getPaint().setFakeBoldText(true);
        tcdltext.getPaint().setFakeBoldText(true);
        cusTomDialog = new CusTomDialog(requireActivity());
        // When no user DAO is returned, the header keeps whatever text the layout declares.
        if (DbManager.getInstance(requireActivity()).getUserDao() != null) {
            @SuppressLint("RestrictedApi") UserInfo studata = DbManager.getInstance(requireActivity()).getUserDao().getUser();
            userHyswareid = studata.getAccountID();
            mineheadmc.setText(studata.getCnName());
            mineheadxuehao.setText(studata.getEnName());
            mineheadbanji.setText(studata.getClassName());
            // onHiddenChanged reloads the same three numbers. If a number is added here, it must
            // be added there too.
            wkssl.setText(String.valueOf(studata.getReadying()));
            jxzsl.setText(String.valueOf(studata.getRunning()));
            ywcsl.setText(String.valueOf(studata.getEnded()));
        }
        // The observer uses the view's lifecycle, so it is removed when the view is destroyed and
        // registered again on each onCreateView. This keeps one subscription per view.
        initViewModelBase();
        return view;
    }

    private void initViewModelBase() {
        // Scoped to the activity, so this fragment shares one LoginViewModel with the activity and
        // its other fragments. The observer below is tied to this fragment's view.
        mainViewModelHyswareheart = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        //监听退出连接的结果
        mainViewModelHyswareheart.getReturnConnection().observe(getViewLifecycleOwner(), data -> {
            // CODE 1 clears the stored user and opens the login screen with the slide-in
            // animation. Any other code leaves the user in place and shows the returned MESSAGE
            // for 1000 ms.
            if (data.CODE == 1) {
                MyApplication.deleteUser();
                startActivity(new Intent(requireActivity(), LoginActivity.class));
                startActivityRight();
            } else {
                new CustomToast(requireActivity()).show(data.MESSAGE, 1000);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again through hide/show rather than recreated, so
        // onCreateView is not called again. The numbers are reloaded only if the shared DanLiBean
        // flag is 1.
        if (!hidden && DanLiBean.getInstance().getMinesx()==1) {
            Log.v("this5", "onHiddenChanged  " + hidden);
            if (DbManager.getInstance(requireActivity()).getUserDao() != null) {
                @SuppressLint("RestrictedApi") UserInfo studata = DbManager.getInstance(requireActivity()).getUserDao().getUser();
                wkssl.setText(String.valueOf(studata.getReadying()));
                jxzsl.setText(String.valueOf(studata.getRunning()));
                ywcsl.setText(String.valueOf(studata.getEnded()));
            }
            // Resetting the flag to 0 makes the refresh one-shot: later shows reload nothing until
            // the flag is set to 1 again.
            DanLiBean.getInstance().setMinesx(0);
        }
    }

    /**
     * Builds the logout confirmation dialog. Cancel only dismisses it. Confirm dismisses it and
     * passes userHyswareid to setReturnConnection, whose result arrives in the observer registered
     * in initViewModelBase.
     */
    public void show() {
        final Dialog dialog = new Dialog(requireActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_tcdl, null);
        final TextView cancleButton = inflate.findViewById(R.id.dialog_cancle);
        final TextView sureButton = inflate.findViewById(R.id.dialog_sure);
        TextView dialogtitle = inflate.findViewById(R.id.dialogtitle);
        dialogtitle.getPaint().setFakeBoldText(true);
        sureButton.getPaint().setFakeBoldText(true);
        View.OnClickListener listener = view -> {
            if (cancleButton == view) {
                dialog.dismiss();
            } else if (sureButton == view) {
                dialog.dismiss();
                mainViewModelHyswareheart.setReturnConnection(userHyswareid);
            }
        };
        cancleButton.setOnClickListener(listener);
        sureButton.setOnClickListener(listener);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = requireActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog width is a fixed fraction of the display width. On a 1080 px display, 1080 ×
        // 0.7466667 ≈ 806.4, and the int cast truncates it to 806 px.
        p.width = (int) (d.getWidth() * 0.7466667f);
        dialogWindow.setAttributes(p);
        dialog.show();
    }


    /**
     * StudentMineFragment_ViewBinding wires these seven ids to this method. An id added here also
     * needs a matching case below to do anything.
     */
    @OnClick({R.id.stumessage,R.id.stuleave,R.id.stukcb,R.id.stugrzl, R.id.tcdllayout,R.id.yhxylayout,R.id.yszclayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stumessage:
                startActivity(new Intent(requireActivity(), MessageStudentActivity.class));
                startActivityRight();
                break;
            //点击了课程表
            case R.id.stukcb:
                startActivity(new Intent(requireActivity(), TeachCourseListActivity.class));
                startActivityRight();
                break;
            //点击了个人资料
            case R.id.stugrzl:
                startActivity(new Intent(requireActivity(), StudentGrzlActivity.class));
                startActivityRight();
                break;
            //请假申请
            case R.id.stuleave:
                startActivity(new Intent(requireActivity(), StudentLeaveCourseActivity.class));
                startActivityRight();
                break;
            //点击了退出登录
            case R.id.tcdllayout:
                show();
                break;
            //用户协议
            case R.id.yhxylayout:
                // WebActivity gets DanLiBean's URL under "url" and a fixed label under "mc". The
                // two agreement entries differ only in these two values.
                Intent intent_yh = new Intent(requireActivity(), WebActivity.class);
                intent_yh.putExtra("url", DanLiBean.getInstance().getZcxyurl());
                intent_yh.putExtra("mc", "用户协议");
                startActivity(intent_yh);
                startActivityRight();
                break;
            //隐私政策
            case R.id.yszclayout:
                Intent intent_ys = new Intent(requireActivity(), WebActivity.class);
                intent_ys.putExtra("url", DanLiBean.getInstance().getYszcurl());
                intent_ys.putExtra("mc", "隐私政策");
                startActivity(intent_ys);
                startActivityRight();
                break;
        }
    }
    /**
     * overridePendingTransition applies to the activity start just requested, which is why it is
     * called right after each startActivity. The new screen slides in from the right while this
     * one uses base_slide_remain.
     */
    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field and detaches the click listeners once the view is gone.
        // The fields stay null until the next onCreateView.
        unbinder.unbind();
    }
}
