/*
 * Shows the signed-in user's profile page. It sets bold headings, shows the user's name from the
 * local database, and has entries that open a message list, two web pages and a logout flow.
 * onCreateView binds the views, reads the stored user into userId and the name field, then calls
 * initViewModel, which subscribes to the activity-scoped LoginViewModel result. The logout entry
 * opens a confirmation dialog, and confirming calls setReturnConnection(userId). When the observed
 * result's CODE is 1, the stored user is deleted and LoginActivity starts; otherwise its MESSAGE
 * is shown as a toast. onDestroyView releases the binding made in onCreateView.
 */
package com.garlazo.trainingbase.school.ui.adminfragment;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.db.model.UserInfo;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.ui.WebActivity;
import com.garlazo.trainingbase.school.ui.login.LoginActivity;
import com.garlazo.trainingbase.school.ui.message.MessageActivity;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.viewmodel.LoginViewModel;

//我的Fragment
public class AdminMineFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * view fields are usable only between those two calls.
     */
    private Unbinder unbinder;


    @BindView(R.id.titletext)
    TextView titleText;
    //头像
    @BindView(R.id.mineheadiv)
    ImageView headImage;
    //姓名
    @BindView(R.id.mineheadmc)
    TextView headName;
    //消息列表
    @BindView(R.id.xxlbtext)
    TextView xxlbText;
    //其他功能
    @BindView(R.id.qtgntext)
    TextView qtgnText;
    //隐私政策
    @BindView(R.id.yszctext)
    TextView yszcText;
    //注册声明
    @BindView(R.id.zcsytext)
    TextView zcsyText;
    //退出登录
    @BindView(R.id.tcdltext)
    TextView tcdlText;

    /**
     * Account ID of the stored user, set in onCreateView and sent as the logout request argument;
     * stays null when getUserDao() returns null.
     */
    private String userId;
    /**
     * Assigned in initViewModel; the confirm handler in showGarlazo uses it to start the logout
     * request, so the view must have been created before that dialog is shown.
     */
    public LoginViewModel mainViewModelhyswareheart;

    /**
     * Called right after each startActivity so the new screen slides in from the right while this
     * one stays put; overridePendingTransition applies to the transition just requested.
     */
    public void startGarlazoActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * The ViewModel is scoped to the activity, so it is shared with other fragments of that
     * activity. The observer is tied to this fragment's view, so it goes with the view.
     */
    private void initViewModel() {
        mainViewModelhyswareheart = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        mainViewModelhyswareheart.getReturnConnection().observe(getViewLifecycleOwner(), new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> resource) {

                // CODE 1 means the logout succeeded, so the cached user is cleared before the
                // login screen opens; any other code shows the result's MESSAGE for 1000 ms.
                if (resource.CODE == 1) {
                    MyApplication.deleteUser();
                    startActivity(new Intent(requireActivity(), LoginActivity.class));
                    startGarlazoActivityRight();
                } else {
                    new CustomToast(requireActivity()).show(resource.MESSAGE, 1000);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's params are not resolved against
        // container; the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_adminmine, null);
        // Fills every @BindView field and wires the @OnClick handler; each field used below is
        // null before this call.
        unbinder = ButterKnife.bind(this, rootView);
        //顶部标题栏加粗
        titleText.getPaint().setFakeBoldText(true);
        headName.getPaint().setFakeBoldText(true);
        xxlbText.getPaint().setFakeBoldText(true);
        qtgnText.getPaint().setFakeBoldText(true);
        yszcText.getPaint().setFakeBoldText(true);
        zcsyText.getPaint().setFakeBoldText(true);
        tcdlText.getPaint().setFakeBoldText(true);
        // The user is read only when the DAO exists; otherwise headName keeps its layout text and
        // userId stays null.
        if (DbManager.getInstance(requireActivity()).getUserDao() != null) {
            UserInfo user= DbManager.getInstance(requireActivity()).getUserDao().getUser();
            userId=user.getAccountID();
            headName.setText(user.getCnName());
        }
        // The observer is tied to this view's lifecycle, so each recreated view registers a fresh
        // one and no old view receives results.
        initViewModel();
        return rootView;
    }


    /**
     * Builds a centered confirmation dialog from dialog_tcdl. Cancel only dismisses it. Confirm
     * dismisses it and asks the ViewModel to log out userId; the outcome arrives in the observer
     * set up in initViewModel.
     */
    public void showGarlazo() {
        final Dialog dialog = new Dialog(requireActivity(),
                R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_tcdl, null);
        TextView quxiao = inflate.findViewById(R.id.dialog_cancle);
        TextView queding = inflate.findViewById(R.id.dialog_sure);
        TextView dialogtitle = inflate.findViewById(R.id.dialogtitle);

        dialogtitle.getPaint().setFakeBoldText(true);
        queding.getPaint().setFakeBoldText(true);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quxiao == view) {
                    dialog.dismiss();
                } else if (queding == view) {
                    dialog.dismiss();
                    mainViewModelhyswareheart.setReturnConnection(userId);
                }
            }
        };
        quxiao.setOnClickListener(clickListener);
        queding.setOnClickListener(clickListener);

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = requireActivity().getWindowManager().getDefaultDisplay();//为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Example: on a 1080-pixel-wide display, 1080 × 0.74666667 ≈ 806.4, which the int cast
        // truncates to 806.
        p.width = (int) (d.getWidth() * 0.74666667F); //宽度设置为屏幕宽度的约0.75
        dialogWindow.setAttributes(p);  //设置生效
        dialog.show();

    }

    /**
     * Each listed id reaches this method through the binding's debounced listeners. The two web
     * entries pass a page address from DanLiBean and a title under the keys url and mc.
     */
    @OnClick({R.id.admintcdl, R.id.adminxxlb,
            R.id.yszclayout, R.id.yhxylayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.adminxxlb:   //消息列表
                startActivity(new Intent(requireActivity(), MessageActivity.class));
                startGarlazoActivityRight();
                break;
            case R.id.admintcdl:    //退出登录
                //提供确定，取消框，点击确定退出当前的登录页面，返回到LOGIN界面，点击取消不做任何操作
                showGarlazo();
                break;
            case R.id.yhxylayout:    //用户协议
                Intent iaction = new Intent(requireActivity(), WebActivity.class);
                iaction.putExtra("url", DanLiBean.getInstance().getZcxyurl());
                iaction.putExtra("mc", "用户协议");
                startActivity(iaction);
                startGarlazoActivityRight();
                break;
            case R.id.yszclayout:   //隐私政策
                Intent baction = new Intent(requireActivity(), WebActivity.class);
                baction.putExtra("url", DanLiBean.getInstance().getYszcurl());
                baction.putExtra("mc", "隐私政策");
                startActivity(baction);
                startGarlazoActivityRight();
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; the binder throws if unbind runs a
        // second time.
        unbinder.unbind();
    }
}
