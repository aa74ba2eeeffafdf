/*
 * Shows resource categories as a tab strip of top-level types over a ViewPager, above a two-column
 * grid of small types. On view creation it shows a loading dialog and asks the activity-scoped
 * ViewModel for home info. The home observer refills both lists and rebuilds the tabs. Selecting a
 * tab requests the small types for that tab's ID, and the second observer replaces only the grid's
 * list. Pull-to-refresh repeats the home request or the current tab's request, depending on
 * `flag`, and tapping a grid cell opens `ZiYuanListActivity` with that item's ID and name.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonZiYuanHomeBean;
import com.garlazo.trainingbase.school.ui.ZiYuanListActivity;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.utils.CusTomDialog;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.DisplayUtil;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SimpleCardFragment;
import com.garlazo.trainingbase.school.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.school.viewmodel.ZiyuanViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class  ZiYuanFragment extends Fragment {
    private Unbinder unbinder;


    /**
     * One fragment per tab title, built in `inittab`. It is cleared on every successful home load
     * so that rebuilding the tabs does not append duplicates.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    @BindView(R.id.product_xq_tab)
    SlidingTabLayout productXqTab;
    @BindView(R.id.product_vp)
    ViewPager productVp;
    @BindView(R.id.ziyuanrecyle)
    RecyclerView ziyuanrecyle;

    private BaseActivity.MyPagerAdapter pagerAdapter;
    /**
     * Backing list for the grid. The adapter's own `list` field refers to this same object, so it
     * is cleared and refilled in place and then the adapter is notified.
     */
    private List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean> smallTypeList=new ArrayList<>();
    /**
     * Tab order matches this list's indexes, so a tab position or `getCurrentTab()` is used
     * directly as an index here.
     */
    private List<GsonZiYuanHomeBean.DATABean.ResTypeListBean> typeList=new ArrayList<>();
    private ZiYuanAdapter adapter;
    private ZiyuanViewModel viewModel;

    private CustomToast toast;
    private CusTomDialog dialog;

    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;

    private int isRefreshing;//为1表示已触发过下拉刷新 为0表示没有
    /**
     * Stays 0 until the first tab selection sets it to 1. It is not reset here, so from then on a
     * refresh reloads the current tab's small types instead of the home info.
     */
    private  int flag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ziyuan, null);
        // Binding must happen before any of the bound views below are used.
        unbinder = ButterKnife.bind(this, view);


        toast = new CustomToast(requireActivity());
        dialog = new CusTomDialog(requireActivity());
        NotchScreenUtil.showTitle(requireActivity(),revlayout,null,null,titletext, null);
        // `initViewModel` runs before `initRecycler`, so the adapter can still be null when an
        // observer fires; both observers check for that.
        initViewModel();
        initRefresh();
        initRecycler();
        return view;
    }


    private void initRefresh() {
        MyApplication.getInstance().initFresh(homeSmart, requireActivity());
        isRefreshing = 0;
        // Once `isRefreshing` is set to 1 it stays 1, so every later result, refresh or not, calls
        // `finishRefresh`.
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isRefreshing=1;
            if(flag==0){
                viewModel.setHomeInfo();
            }else {
                getSmallFl(typeList.get(productXqTab.getCurrentTab()).getID());
            }
        });
    }

    /**
     * The ViewModel is scoped to the host activity; both observers are tied to this fragment's
     * view.
     */
    private void initViewModel() {
        // The dialog is dismissed by the home observer in both branches. The small-type observer
        // dismisses it only on failure.
        dialog.show();
        viewModel=new ViewModelProvider(requireActivity()).get(ZiyuanViewModel.class);
        viewModel.getHomeInfo().observe(getViewLifecycleOwner(), gsonZiYuanHomeBeanResource -> {
            Log.v("this5","getHomeNewInfo  "+ gsonZiYuanHomeBeanResource.CODE);
            // A `CODE` of 1 counts as success. Any other value shows the server's `MESSAGE` in a
            // toast.
            if(gsonZiYuanHomeBeanResource.CODE==1){
                dialog.dismiss();
                smallTypeList.clear();
                typeList.clear();
                fragments.clear();
                smallTypeList.addAll(gsonZiYuanHomeBeanResource.DATA.getResSmallTypeList());
                typeList.addAll(gsonZiYuanHomeBeanResource.DATA.getResTypeList());
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                inittab();
                if (isRefreshing==1){
                    homeSmart.finishRefresh();
                }
            }else {
                dialog.dismiss();
                toast.show(gsonZiYuanHomeBeanResource.MESSAGE,1000);
                if (isRefreshing==1){
                    homeSmart.finishRefresh();
                }
            }
        });
        // The request is issued after the observer is registered, so its result reaches the
        // handler above.
        viewModel.setHomeInfo();

        viewModel.getZyFlInfo().observe(getViewLifecycleOwner(), listResource -> {

            // Only the grid data is replaced here; the tabs and pager keep their current content.
            if (listResource.CODE==1){
                smallTypeList.clear();
                Log.v("this5","dataBeanResource  "+ listResource.DATA.size());
                smallTypeList.addAll(listResource.DATA);
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                if (isRefreshing==1){
                    homeSmart.finishRefresh();
                }
            }else {
                dialog.dismiss();
                toast.show(listResource.MESSAGE,1000);
                if (isRefreshing==1){
                    homeSmart.finishRefresh();
                }
            }
        });
    }

    private void getSmallFl(String id) {
        viewModel.setZyFlInfo(id);
    }

    private void inittab() {
        // The titles array is sized to `typeList`, so title i and fragment i both describe type i.
        String[] titles=new String[typeList.size()];

            for (int i = 0; i < typeList.size(); i++) {
                fragments.add(new SimpleCardFragment(requireActivity()).getInstance(typeList.get(i).getName()));
                titles[i]=typeList.get(i).getName();
            }

        // The pager adapter is built once per view and only notified on later loads.
        if (productVp.getAdapter()!=null){
            pagerAdapter.notifyDataSetChanged();
        }else {
            pagerAdapter = new BaseActivity.MyPagerAdapter(requireActivity().getSupportFragmentManager(), fragments, titles);
            productVp.setAdapter(pagerAdapter);
        }
        // Rebinds the tab strip with the fresh titles on every load, not only the first.
        productXqTab.setViewPager(productVp, titles);

        // The listener is replaced on each load. A selection requests that tab's small types, and
        // the result arrives through the `getZyFlInfo` observer.
        productXqTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                flag=1;
                getSmallFl(typeList.get(position).getID());
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    private void initRecycler(){
        // The divider logic in `ZiYuanAdapter.convert` assumes this two-column layout.
        ziyuanrecyle.setLayoutManager(new GridLayoutManager(requireActivity(),2));
        // 6 dp is converted to pixels and applied to all four sides of every cell.
        int padding = DisplayUtil.diptopx(requireActivity(), 6.0F);
        ziyuanrecyle.addItemDecoration(new SpaceItemAllDecoration(new int[]{padding, padding, padding, padding}));
        adapter=new ZiYuanAdapter(smallTypeList);
        ziyuanrecyle.setAdapter(adapter);

        // The position indexes `smallTypeList`, the same list the adapter displays, so the extras
        // "ID" and "MC" carry the tapped item's ID and name.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent=new Intent(requireActivity(),ZiYuanListActivity.class);
            intent.putExtra("ID",smallTypeList.get(position).getID());
            intent.putExtra("MC",smallTypeList.get(position).getName());
            startActivity(intent);
            // Called right after `startActivity` so the slide-in transition applies to that
            // launch.
            startActivityRight();
        });
    }

    //右滑跳转动画
    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    private class ZiYuanAdapter extends BaseQuickAdapter<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean, BaseViewHolder> {
        /**
         * Kept so that `convert` can tell which positions fall in the last row.
         */
        private List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean> list;
        public ZiYuanAdapter( List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean> list) {
            super(R.layout.adapter_ziyuan, list);
          this.list=list;
        }
        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean item) {
            // Glide loads the item's image URL into the cell's image view, bound to the host
            // activity.
            Glide.with(requireActivity()).load(item.getImgUrl()).into((ImageView) baseViewHolder.getView(R.id.zyiv));
            baseViewHolder.setText(R.id.zymc,item.getName());

            // With two columns, the last row (the last two positions, or the last one for an odd
            // count) is the bottom row and positions 0 and 1 the top row; for 6 items, 4 and 5 show
            // the bottom divider and 0 and 1 the head divider. The bottom check runs first, so with
            // two items or fewer the bottom divider wins.
            if(baseViewHolder.getAdapterPosition()>=(list.size()-1)/2*2){
                baseViewHolder.getView(R.id.ziyuanbottomfgx).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.ziyuanheadfgx).setVisibility(View.GONE);
            }else  if(baseViewHolder.getAdapterPosition()==0||baseViewHolder.getAdapterPosition()==1){
                baseViewHolder.getView(R.id.ziyuanheadfgx).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.ziyuanbottomfgx).setVisibility(View.GONE);
            }else {
                // Middle rows show neither divider. For 6 items, positions 2 and 3 land here.
                baseViewHolder.getView(R.id.ziyuanheadfgx).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.ziyuanbottomfgx).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; no result is handled here.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references while the fields and lists survive. On the next
        // `onCreateView` the new ViewPager has no adapter, so `inittab` builds a fresh pager
        // adapter.
        unbinder.unbind();
    }
}
