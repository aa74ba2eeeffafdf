/*
 * Shows a static page with a login entry and links to two web pages. Tapping youkedenglu opens a
 * centered confirm dialog whose confirm button starts LoginActivity. The other two taps open
 * WebActivity with a URL from DanLiBean and a page title. Every startActivity here is followed by
 * startActivityRight for the slide-in transition.
 */
package com.garlazo.trainingbase.school.ui.youkefragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.ui.WebActivity;
import com.garlazo.trainingbase.school.ui.login.LoginActivity;
import com.garlazo.trainingbase.school.utils.DanLiBean;

public class YouKeMineFragment extends Fragment {
    private Unbinder unbinder;


    @BindView(R.id.mineheadiv)
    ImageView mineheadiv;
    @BindView(R.id.mineheadmc)
    TextView mineheadmc;
    @BindView(R.id.titletext)
    TextView titletext;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes are not resolved against
        // container; the fragment manager attaches the returned view.
        View root =inflater.inflate(R.layout.fragment_youkemine, null);
        unbinder = ButterKnife.bind(this,root);

        return root;
    }


    /**
     * Must be called right after startActivity for the slide animation to apply to that launch.
     */
    public void startActivityRight(){
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * 登录提示dialog
     * show函数
     */
    public void show() {
        // Inflates a fresh dialog_tcdl dialog on each call, using the ActionSheetDialogStyle
        // theme.
        final Dialog dialog = new Dialog(requireActivity(), R.style.ActionSheetDialogStyle);
        View v = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_tcdl, null);
        TextView cancle = v.findViewById(R.id.dialog_cancle);
        TextView sure = v.findViewById(R.id.dialog_sure);
        TextView title = v.findViewById(R.id.dialogtitle);
        TextView nr = v.findViewById(R.id.dialognr);
        title.getPaint().setFakeBoldText(true);
        sure.getPaint().setFakeBoldText(true);
        //设置标题和内容
        title.setText("登录");
        nr.setText("请先登录后再继续操作");
        // One listener serves both buttons and tells them apart by reference. Both dismiss the
        // dialog first, and only the confirm button goes on to LoginActivity.
        View.OnClickListener listener = v1 -> {
            if (cancle == v1) {
                dialog.dismiss();
            } else if (sure == v1) {
                dialog.dismiss();
                startActivity(new Intent(requireActivity(), LoginActivity.class));
                startActivityRight();
            }
        };
        cancle.setOnClickListener(listener);
        sure.setOnClickListener(listener);
        //将布局设置给Dialog
        dialog.setContentView(v);
        //获取Dialog布局
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的宽高
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        //设置Dialog的属性
        //获得布局参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置当前Dialog的宽度为屏幕宽度的0.74666667倍
        lp.width = (int) (display.getWidth() * 0.74666667f);
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        // Width and gravity are set before showing. On a 1080 px wide display the width becomes
        // 1080 × 0.74666667 = 806.4, truncated to 806 px.
        dialog.show();//显示对话框
    }
    /**
     * Ids with no case are ignored. The two link cases differ only in the DanLiBean getter and the
     * title passed to WebActivity.
     */
    @OnClick({R.id.youkedenglu, R.id.yhxylayout, R.id.yszclayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.youkedenglu:
                //游客登录
                show();
                break;
            case R.id.yhxylayout:
                Intent intent = new Intent(requireActivity(), WebActivity.class);
                // The URL is read from DanLiBean at tap time; the "mc" extra carries the page
                // title.
                intent.putExtra("url", DanLiBean.getInstance().getZcxyurl());
                intent.putExtra("mc","用户协议");
                startActivity(intent);
                startActivityRight();
                break;
            case R.id.yszclayout:
                Intent intent2 = new Intent(requireActivity(), WebActivity.class);
                intent2.putExtra("url", DanLiBean.getInstance().getYszcurl());
                intent2.putExtra("mc","隐私政策");
                startActivity(intent2);
                startActivityRight();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and removes the click listeners, so no code may touch those
        // fields until onCreateView binds again.
        unbinder.unbind();
    }
}
