/*
 * Shows the teacher's profile page. It binds views, bolds their labels, fills the name from the
 * stored user, and opens other screens when rows are clicked. Logout goes through a confirmation
 * dialog that calls setReturnConnection on the activity-shared LoginViewModel. The observer on
 * that model's result LiveData then either clears the stored user and opens login (code 1) or
 * shows a toast with the message. show() relies on the view model field that initViewModelBase
 * sets in onCreateView, and onDestroyView releases the bindings.
 */
package com.garlazo.trainingbase.school.ui.teachfragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.db.model.UserInfo;
import com.garlazo.trainingbase.school.ui.WebActivity;
import com.garlazo.trainingbase.school.ui.login.LoginActivity;
import com.garlazo.trainingbase.school.ui.message.MessageTeachActivity;
import com.garlazo.trainingbase.school.ui.teachcourse.TeachCourseListActivity;
import com.garlazo.trainingbase.school.utils.CusTomDialog;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.viewmodel.LoginViewModel;

public class TeachMineFragment extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.mineheadiv)
    ImageView mineheadiv;
    @BindView(R.id.mineheadmc)
    TextView mineheadmc;
    @BindView(R.id.kcbtext)
    TextView kcbtext;
    @BindView(R.id.xxlbtext)
    TextView xxlbtext;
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
     * Account id of the stored user, passed to setReturnConnection when logout is confirmed. It
     * stays null if the user DAO is unavailable.
     */
    private String userHyswareid;
    public LoginViewModel mainViewGarlazoModelheart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_* attributes on the layout's root are not
        // resolved against container.
        View view = inflater.inflate(R.layout.fragment_teachmine, null);

        // Must come before the setFakeBoldText calls, because the @BindView fields are null until
        // bind runs.
        unbinder = ButterKnife.bind(this, view);
        titletext.getPaint().setFakeBoldText(true);
        mineheadmc.getPaint().setFakeBoldText(true);
        kcbtext.getPaint().setFakeBoldText(true);
        xxlbtext.getPaint().setFakeBoldText(true);
        qtgntext.getPaint().setFakeBoldText(true);
        yszctext.getPaint().setFakeBoldText(true);
        zcsytext.getPaint().setFakeBoldText(true);
        tcdltext.getPaint().setFakeBoldText(true);

        cusTomDialog = new CusTomDialog(requireActivity());
        // The account id and name are filled only when the DAO exists; otherwise mineheadmc keeps
        // its layout text and userHyswareid stays null.
        if (DbManager.getInstance(requireActivity())
                .getUserDao() != null) {
            UserInfo user = DbManager.getInstance(requireActivity())
                    .getUserDao()
                    .getUser();
            userHyswareid = user.getAccountID();

            mineheadmc.setText(user.getCnName());
        }


        initViewModelBase();
        return view;
    }


    private void initViewModelBase() {
        // The ViewModel is scoped to the activity, so it is shared with other fragments of that
        // activity. The observer follows this fragment's view, not the activity's lifecycle.
        mainViewGarlazoModelheart = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        // LiveData gives its latest value to a new observer once the view is started, so a result
        // already stored in the shared view model is handled again when this view is recreated.
        // Any code other than 1 shows resource.MESSAGE through CustomToast.
        mainViewGarlazoModelheart.getReturnConnection().observe(getViewLifecycleOwner(), resource -> {
            if (resource.CODE == 1) {
                // The stored user is cleared before the login screen is started.
                MyApplication.deleteUser();
                startActivity(new Intent(requireActivity(),LoginActivity.class));
                startActivityRight();
            } else {
                new CustomToast(requireActivity()).show(resource.MESSAGE,1000);
            }
        });
    }

    /**
     * Builds a new confirmation dialog on each call. Cancel only dismisses it. Confirm dismisses
     * it and passes userHyswareid to setReturnConnection, and the outcome arrives through the
     * observer set in initViewModelBase.
     */
    public void show() {
        final Dialog dialog = new Dialog(requireActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_tcdl, null);
        TextView dialog_cancle = view.findViewById(R.id.dialog_cancle);
        TextView dialog_sure = view.findViewById(R.id.dialog_sure);
        TextView dialogtitle = view.findViewById(R.id.dialogtitle);
        dialogtitle.getPaint().setFakeBoldText(true);
        dialog_sure.getPaint().setFakeBoldText(true);
        // One listener serves both buttons and tells them apart by comparing the clicked view with
        // each button reference.
        View.OnClickListener clickListener = v -> {
            if (dialog_cancle == v) {
                dialog.dismiss();
            } else if (dialog_sure == v) {
                dialog.dismiss();
                mainViewGarlazoModelheart.setReturnConnection(userHyswareid);
            }
        };

        dialog_cancle.setOnClickListener(clickListener);
        dialog_sure.setOnClickListener(clickListener);

        // The window is centered and resized after setContentView and before show, so the dialog
        // opens already at its final size.
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = requireActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Example: on a display 1080 px wide, 1080 * 0.74666667 = 806.4, and the int cast
        // truncates this to 806 px.
        p.width = (int) (d.getWidth() * 0.74666667f); // 宽度设置为屏幕宽度的约0.75
        dialogWindow.setAttributes(p);

        dialog.show();
    }

    /**
     * Must be called right after startActivity, since overridePendingTransition replaces the
     * animation of the start just requested.
     */
    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * One handler for five rows, chosen by view id. The two web rows pass a page address from
     * DanLiBean under "url" and a fixed title under "mc" to WebActivity.
     */
    @OnClick({R.id.teachkcb, R.id.teachxxlb, R.id.teachtcdl, R.id.yszclayout, R.id.yhxylayout})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.teachkcb:
                startActivity(new Intent(requireActivity(), TeachCourseListActivity.class));
                startActivityRight();
                break;
            case R.id.teachxxlb:
                startActivity(new Intent(requireActivity(), MessageTeachActivity.class));
                startActivityRight();
                break;
            case R.id.teachtcdl:
                this.show();
                break;
            case R.id.yszclayout:
                intent = new Intent(requireActivity(), WebActivity.class);
                intent.putExtra("url", DanLiBean.getInstance().getYszcurl());
                intent.putExtra("mc", "隐私政策");
                startActivity(intent);
                startActivityRight();
                break;
            case R.id.yhxylayout:
                intent = new Intent(requireActivity(), WebActivity.class);
                intent.putExtra("url", DanLiBean.getInstance().getZcxyurl());
                intent.putExtra("mc", "用户协议");
                startActivity(intent);
                startActivityRight();
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super; it clears the bound fields and click listeners for this view, and
        // onCreateView binds again for any new view.
        unbinder.unbind();
    }
}
