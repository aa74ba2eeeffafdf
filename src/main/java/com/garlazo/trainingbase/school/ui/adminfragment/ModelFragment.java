/*
 * Lists 3D model entries from ZiyuanViewModel with name and picture, and opens Web_ModelActivity
 * with the entry's document URL when a row is tapped. onCreateView subscribes and sends the first
 * request before the adapter exists, then builds the list and pull-to-refresh. Each response
 * replaces listHySwaretab in place and notifies the adapter if present, and isHySwareshuaxin tells
 * the observer whether to end a pull-to-refresh.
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
import com.garlazo.trainingbase.school.gsonmodel.GsonModelBean;
import com.garlazo.trainingbase.school.ui.Web_ModelActivity;
import com.garlazo.trainingbase.school.utils.CusTomDialog;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.viewmodel.ZiyuanViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ModelFragment extends Fragment {
    private Unbinder unbinder;
    private ZiyuanViewModel ziyuanGarlaZoViewModel;
    /**
     * 0 until the first pull sets it to 1; it is not reset, so later responses also call
     * finishRefresh.
     */
    private int isHySwareshuaxin;//用于判断   1为手动刷新
    private CusTomDialog cusTomGarlaZoDialog;
    private CustomToast customGarlaZoToast;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    /**
     * Null when the observer is registered; the observer checks for it before notifying.
     */
    private JianKongAdapter jianKongGarlaZoAdapter;
    @BindView(R.id.jiankongrecyle)
    RecyclerView jiankongrecyle;
    /**
     * Shared with the adapter, so it is only cleared and refilled, never reassigned.
     */
    private List<GsonModelBean.DATABean> listHySwaretab = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment_jian_kong layout, so the bound ids match those of JianKongFragment,
        // and the title is replaced below.
        View root = inflater.inflate(R.layout.fragment_jian_kong, null);
        unbinder = ButterKnife.bind(this,root);
        titletext.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showTitle(requireActivity(),revlayout,null,null,titletext,null);
        customGarlaZoToast=new CustomToast(requireActivity());
        cusTomGarlaZoDialog=new CusTomDialog(requireActivity());
        titletext.setText("模型");
        // The load starts before initHySwarerecyle creates the adapter. Responses reach the
        // observer only once the view has started, when the adapter on listHySwaretab exists.
        initGarlaZoViewModel();
        initHySwarerecyle();
        initGarlaZoFresh();
        return root;
    }

    private void initGarlaZoFresh() {
        MyApplication.getInstance().initFresh(homeSmart,requireActivity());
        isHySwareshuaxin=0;
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isHySwareshuaxin=1;
            // Sends the same request as the first load; the reply comes through the observer from
            // initGarlaZoViewModel.
            ziyuanGarlaZoViewModel.setModelInfo();
        });
    }

    private void initGarlaZoViewModel() {
        cusTomGarlaZoDialog.show();
        // The ViewModel uses the activity as owner, so this instance is shared with other
        // fragments of the same activity. The observer is tied to this fragment's view.
        ziyuanGarlaZoViewModel = new ViewModelProvider(requireActivity())
                .get(ZiyuanViewModel.class);
        ziyuanGarlaZoViewModel.getModelInfo().observe(getViewLifecycleOwner(), resource -> {
            Log.v("this5","getHomeNewInfo  "+resource.CODE);
            // Both branches dismiss the dialog; a failure keeps the old list and passes MESSAGE to
            // the toast.
            if (resource.CODE==1) {
                cusTomGarlaZoDialog.dismiss();
                listHySwaretab.clear();
                listHySwaretab.addAll(resource.DATA);
                if (jianKongGarlaZoAdapter!=null){
                    jianKongGarlaZoAdapter.notifyDataSetChanged();
                }
                if (isHySwareshuaxin==1){
                    homeSmart.finishRefresh();
                }

            }else {
                cusTomGarlaZoDialog.dismiss();
                customGarlaZoToast.show(resource.MESSAGE,1000);
                if (isHySwareshuaxin==1){
                    homeSmart.finishRefresh();
                }
            }
        });
        ziyuanGarlaZoViewModel.setModelInfo();

    }
    private void initHySwarerecyle() {

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jiankongrecyle.setLayoutManager(linearLayoutManager);
        jianKongGarlaZoAdapter=new JianKongAdapter(listHySwaretab);
        jiankongrecyle.setAdapter(jianKongGarlaZoAdapter);
        jianKongGarlaZoAdapter.setOnItemClickListener((adapter, view, position) -> {
            //详情
            Intent intent=new Intent(requireActivity(), Web_ModelActivity.class);
            // Row position indexes listHySwaretab directly, since the adapter shows that list
            // unfiltered.
            intent.putExtra("url",listHySwaretab.get(position).getDocument());
            intent.putExtra("mc",listHySwaretab.get(position).getName());
            startActivity(intent);
            startActivityRight();
        });

    }
    /**
     * Builds one model row from adapter_jiankong: the name, and the picture loaded by Glide from
     * getTpurl.
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonModelBean.DATABean, BaseViewHolder> {
        private List<GsonModelBean.DATABean> list = new ArrayList<>();
        public JianKongAdapter(List<GsonModelBean.DATABean> data) {
            super(R.layout.adapter_jiankong, data);
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonModelBean.DATABean item) {
            baseViewHolder.setText(R.id.jcmc, item.getName());
            // The placeholder image is shown while the picture loads.
            Glide.with(requireActivity())
                    .load(item.getTpurl())
                    .placeholder(R.mipmap.img_3tec_3jkzw)
                    .into((ImageView) baseViewHolder.getView(R.id.jkiv));
            // Here the bottom divider is shown only on the last row, e.g. position 4 of five
            // items, and hidden on all others.
            if (baseViewHolder.getAdapterPosition()==list.size()-1) {
                baseViewHolder.getView(R.id.fgxbottom).setVisibility(View.VISIBLE);
            }else {
                baseViewHolder.getView(R.id.fgxbottom).setVisibility(View.GONE);
            }
        }
    }

    public void startActivityRight(){
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the observer stops with the view lifecycle, so later responses do
        // not touch them.
        unbinder.unbind();
    }
}
