/*
 * Lists monitoring items in a pull-to-refresh list and opens a detail page for each one.
 * onCreateView binds the views, subscribes to the activity-scoped ZiyuanViewModel and starts the
 * first load, then sets up the list and the refresh. Each getMonitInfo result refills listTab, the
 * list the adapter reads, and ends a pulled refresh. A tapped item goes to Web_JkActivity. When
 * that activity returns result code 11 with an id, setCloseStream is called, and any failure of
 * that call is shown as a toast.
 */
package com.garlazo.trainingbase.school.ui.adminfragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonMonitBean;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.ui.Web_JkActivity;
import com.garlazo.trainingbase.school.utils.CusTomDialog;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.viewmodel.ZiyuanViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class JianKongFragment extends Fragment {
    private Unbinder unbinder;

    /**
     * Loading dialog shown when the first load starts and dismissed by every result, success or
     * not.
     */
    private CusTomDialog cusTomDialog;
    private CustomToast customToast;
    /**
     * 0 before any pull-to-refresh and 1 after one; the observer calls finishRefresh only when it
     * is 1.
     */
    private int isRefresh;
    private JianKongAdapter jianKongAdapter;
    //下拉刷新
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.jiankongrecyle)
    RecyclerView jiankongrecyle;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    /**
     * The adapter holds this same list object, so the observer refreshes the screen by clearing
     * and refilling it in place; assigning a new list would leave the adapter on the old one.
     */
    private List<GsonMonitBean.DATABean> listTab = new ArrayList<GsonMonitBean.DATABean>();

    private ZiyuanViewModel ziyuanViewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_jian_kong, null);
        unbinder = ButterKnife.bind(this, rootView);
        //顶部标题栏加粗
        titletext.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showTitle(requireActivity(), revlayout, null, null, titletext, null);
        customToast = new CustomToast(requireActivity());
        cusTomDialog = new CusTomDialog(requireActivity());
        // initViewModel() starts the request before the adapter exists. Responses reach the
        // observer only once the view has started, after initRecyle() has attached listTab.
        initViewModel();
        initRecyle();
        initFresh();
        return rootView;
    }


    private void initFresh() {
        // Applies the app's shared refresh-layout setup before this fragment's listener is
        // attached.
        MyApplication.getInstance().initFresh(homeSmart, requireActivity());
        isRefresh = 0;
        // A pull requests the same data again; the observer stops the refresh animation when the
        // result arrives.
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isRefresh = 1;
            ziyuanViewModel.setMonitInfo();
        });
    }

    private void initViewModel() {
        cusTomDialog.show();
        // Activity-scoped, so the data survives this fragment's view; the observers are tied to
        // the view and go with it.
        ziyuanViewModel = new ViewModelProvider(requireActivity()).get(ZiyuanViewModel.class);
        ziyuanViewModel.getMonitInfo().observe(getViewLifecycleOwner(), new Observer<Resource<List<GsonMonitBean.DATABean>>>() {
            @Override
            public void onChanged(Resource<List<GsonMonitBean.DATABean>> resource) {
                Log.v("this5", "getHomeNewInfo  " + resource.CODE);
                // CODE 1 means success, and DATA replaces the list contents. In both branches the
                // dialog closes and a pulled refresh is finished.
                if (resource.CODE == 1) {
                    cusTomDialog.dismiss();
                    listTab.clear();
                    listTab.addAll(resource.DATA);
                    // The adapter can still be null here because initViewModel runs before
                    // initRecyle creates it.
                    if (jianKongAdapter != null) {
                        jianKongAdapter.notifyDataSetChanged();
                    }
                    if (isRefresh == 1) {
                        homeSmart.finishRefresh();
                    }
                } else {
                    cusTomDialog.dismiss();
                    customToast.show(resource.MESSAGE, 1000);
                    if (isRefresh == 1) {
                        homeSmart.finishRefresh();
                    }
                }
            }
        });
        // Starts the first load; its result lands in the observer registered just above.
        ziyuanViewModel.setMonitInfo();

        ziyuanViewModel.getCloseStream().observe(getViewLifecycleOwner(), new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                Log.v("this5", "getCloseStream  " + resource.CODE);
                // Only failures are reported; a successful close shows nothing.
                if (resource.CODE != 1) {
                    customToast.show(resource.MESSAGE, 1000);
                }
            }
        });
    }

    private void initRecyle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        jiankongrecyle.setLayoutManager(layoutManager);
        jianKongAdapter = new JianKongAdapter(listTab);
        jiankongrecyle.setAdapter(jianKongAdapter);
        // position indexes listTab directly because the adapter shows that same list; request code
        // 11 is matched again in onActivityResult.
        jianKongAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent jk = new Intent(requireActivity(), Web_JkActivity.class);
            jk.putExtra("bean", listTab.get(position));
            startActivityForResult(jk, 11);
            startActivityRight();
        });

    }

    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Web_JkActivity signals with result code 11; any other result, such as RESULT_CANCELED
        // from leaving without setResult, is ignored.
        if (requestCode == 11 && resultCode == 11) {
            ziyuanViewModel.setCloseStream(data.getStringExtra("id"));
        }
    }

    //监控适配器
    private class JianKongAdapter extends BaseQuickAdapter<GsonMonitBean.DATABean, BaseViewHolder> {

        /**
         * Same object as listTab, used only to find the last row.
         */
        private List<GsonMonitBean.DATABean> list;

        public JianKongAdapter(List<GsonMonitBean.DATABean> list) {
            super(R.layout.adapter_jiankong, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonMonitBean.DATABean item) {
            // Glide loads the item's image into jkiv and shows the placeholder until the image
            // arrives.
            helper.setText(R.id.jcmc, item.getName());
            Glide.with(requireActivity())
                    .load(item.getTpurl())
                    .placeholder(R.mipmap.img_3tec_3jkzw)
                    .into((ImageView) helper.getView(R.id.jkiv));
            // 最后一项显示底部分隔线
            if (helper.getAdapterPosition() == list.size() - 1) {
                // Example: with 3 items, only position 2 shows fgxbottom; the else branch hides it
                // again when a row is recycled.
                helper.getView(R.id.fgxbottom).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.fgxbottom).setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; observers tied to getViewLifecycleOwner stop at the same time,
        // so no result reaches the cleared views.
        unbinder.unbind();
    }
}
