/*
 * Shows a searchable, filterable list of resources that loads one page at a time and opens each
 * item in a screen chosen by its type. onCreateView binds the views, then wires the view model
 * observers, pull-to-refresh and the list. Every request goes through initPostModel, which copies
 * the shared page index, search text and two filter IDs into one reused request object, so those
 * fields must be set before it is called. The list observer uses the page index to replace or
 * append rows, and the mode flag to finish a refresh or a load-more. The filter dialog writes the
 * two filter IDs as options are tapped, and they go out with the next request.
 */
package com.garlazo.trainingbase.school.ui.adminfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonDetailListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonZyClassGroup;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.postmodel.PostZySearchModel;
import com.garlazo.trainingbase.school.ui.DhZy_MediaActivity;
import com.garlazo.trainingbase.school.ui.SxTzWebActivity;
import com.garlazo.trainingbase.school.ui.XcTp_AlbumActivity;
import com.garlazo.trainingbase.school.utils.CusTomDialog;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.DisplayUtil;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.school.viewmodel.ZiyuanViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZiYuanFragment_ShaiXuan extends Fragment {
    private Unbinder unbinder;

    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.ziyuanrecyle)
    RecyclerView ziyuanrecyle;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    @BindView(R.id.searchtext)
    EditText searchtext;
    @BindView(R.id.searchchaxun)
    TextView searchchaxun;
    @BindView(R.id.shaixuan)
    TextView shaixuan;
    
    /**
     * Rows of the resource list, handed to the list adapter; item clicks read entries from it by
     * position.
     */
    private List<GsonDetailListBean.DATABean> listHySwarehor = new ArrayList<>();
    /**
     * Filter groups from the server. The group observer refills this list in place, so the dialog
     * adapter built in show() gets the same list object.
     */
    private List<GsonZyClassGroup.DATABean> listHySwaresxtj = new ArrayList<>();
    private JianKongAdapter adapterGarlaZo;
    /**
     * One spacing decoration, shared by every inner filter grid.
     */
    private SpaceItemAllDecoration HySwaredecoration;
    /**
     * Request mode read by the list observer. It starts at 0, pull-to-refresh sets it to 1 and
     * load-more sets it to 2. Searches leave it unchanged, and it is never reset after a response.
     */
    private int isHySwareshuaxin;
    /**
     * Zero-based page index sent with each request. At 0 the observer replaces the rows; at any
     * higher value it appends them.
     */
    private int HySwarepage = 0;
    /**
     * Filter IDs sent as ResTypeA and ResTypeB, empty when nothing is selected. A follows options
     * whose TypeID is 2, and B follows all others.
     */
    private String TYPEGarlaZoA = "";
    private String TYPEGarlaZoB = "";
    
    private ZiyuanViewModel ziyuanViewGarlaZoModel;
    private PostZySearchModel zySearchGarlaZoModel;
    private CusTomDialog cusTomGarlaZoDialog;
    private CustomToast customGarlaZoToast;
    /**
     * Selected option position for filter A and B, or -1 for none. Only the position is kept, and
     * each inner grid compares it with its own item positions.
     */
    private int selectGarlaZoA = -1;
    private int selectGarlaZoB = -1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ziyuan_shaixuan, null);
        unbinder = ButterKnife.bind(this, view);
        titletext.getPaint().setFakeBoldText(true); //加粗
        shaixuan.getPaint().setFakeBoldText(true); //加粗
        // On a touch down anywhere on the root, hides the soft keyboard and moves focus to the
        // root so the search box loses it. Returning false leaves the event unconsumed.
        view.setOnTouchListener((v, event) -> {
            InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);    //收起键盘
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (requireActivity().getCurrentFocus() != null && requireActivity().getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    v.setFocusable(true);
                    v.setFocusableInTouchMode(true);
                    v.requestFocus();
                }
            }
            return false;
        });
        customGarlaZoToast = new CustomToast(requireActivity());
        cusTomGarlaZoDialog = new CusTomDialog(requireActivity());
        // 8 dp converted to pixels and used on all four sides of each filter option.
        int top = DisplayUtil.diptopx(requireActivity(), 8);
        HySwaredecoration = new SpaceItemAllDecoration(new int[]{top, top, top, top});
        NotchScreenUtil.showTitle(requireActivity(), revlayout, null, null, titletext, null);
        // The view model is wired before the adapter exists; the view's lifecycle starts only after
        // onCreateView, so the adapter exists by the first delivery.
        initGarlaZoViewModel();
        initGarlaZoFresh();
        initHySwarerecyle();
        return view;
    }

    /**
     * 初始化刷新
     */
    private void initGarlaZoFresh() {
        MyApplication.getInstance().initFresh(homeSmart, requireActivity());
        // Mode 0 means the first response neither finishes a refresh nor settles a load-more.
        isHySwareshuaxin = 0;
        homeSmart.setOnRefreshListener(refreshlayout -> {
            isHySwareshuaxin = 1;
            HySwarepage = 0;
            // Load-more stays off while page 0 is in flight, so it cannot raise the page index
            // meanwhile. The observer turns it back on when the response arrives.
            adapterGarlaZo.getLoadMoreModule().setEnableLoadMore(false);
            ziyuanViewGarlaZoModel.setHomeZySxInfo(initPostModel());
        });
    }

    /**
     * 初始化数据请求
     */
    private void initGarlaZoViewModel() {
        // The loading dialog stays up until either observer's response dismisses it.
        cusTomGarlaZoDialog.show();
        zySearchGarlaZoModel = new PostZySearchModel();
        // The view model is scoped to the activity, and the observers below use this fragment's
        // view as owner, so they stay registered for the view's life rather than the activity's.
        ziyuanViewGarlaZoModel = new ViewModelProvider(requireActivity()).get(ZiyuanViewModel.class);
        ziyuanViewGarlaZoModel.getHomeZySxInfo().observe(getViewLifecycleOwner(), new Observer<Resource<List<GsonDetailListBean.DATABean>>>() {
            @Override
            public void onChanged(Resource<List<GsonDetailListBean.DATABean>> resource) {
                // CODE 1 is success; any other code shows MESSAGE as a toast for one second.
                if (resource.CODE == 1) {
                    cusTomGarlaZoDialog.dismiss();
                    if (adapterGarlaZo != null) {
                        // Example: after a search HySwarepage is 0, so the rows are replaced;
                        // after two load-mores it is 2, so the new rows are appended.
                        if (HySwarepage == 0) {
                            adapterGarlaZo.setList(resource.DATA);
                        } else {
                            adapterGarlaZo.addData(resource.DATA);
                        }
                        Log.v("this5", "getHomeNewInfo  initViewModel " + adapterGarlaZo.getData().size() + "  page  " + HySwarepage);
                    }
                    if (isHySwareshuaxin == 1) {
                        homeSmart.finishRefresh();
                        adapterGarlaZo.getLoadMoreModule().setEnableLoadMore(true);
                    } else if (isHySwareshuaxin == 2) {
                        if (adapterGarlaZo != null) {
                            // An empty page marks the end of the list so load-more stops firing;
                            // otherwise the footer goes back to ready for the next page.
                            if (resource.DATA.size() == 0) {
                                adapterGarlaZo.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapterGarlaZo.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                        // Re-enables pull-to-refresh, which the load-more listener turned off.
                        homeSmart.setEnableRefresh(true);
                    }
                } else {
                    cusTomGarlaZoDialog.dismiss();
                    customGarlaZoToast.show(resource.MESSAGE, 1000);
                    if (isHySwareshuaxin == 1) {
                        homeSmart.finishRefresh();
                        adapterGarlaZo.getLoadMoreModule().setEnableLoadMore(true);
                    } else if (isHySwareshuaxin == 2) {    //当点击加载跟多的时候
                        // The page was not loaded, so the next load-more asks for it again.
                        HySwarepage--;
                        if (adapterGarlaZo != null) {
                            if (resource.DATA == null || resource.DATA.size() == 0) {
                                adapterGarlaZo.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapterGarlaZo.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                        homeSmart.setEnableRefresh(true);
                    }
                }

            }
        });
        // Requests page 0 with empty search and filters as soon as the observer is attached.
        ziyuanViewGarlaZoModel.setHomeZySxInfo(initPostModel());
        ziyuanViewGarlaZoModel.getHomeZyGroupInfo().observe(getViewLifecycleOwner(), new Observer<Resource<List<GsonZyClassGroup.DATABean>>>() {
            @Override
            public void onChanged(Resource<List<GsonZyClassGroup.DATABean>> resource) {
                Log.v("this5", "getHomeNewInfo  " + resource.CODE);
                if (resource.CODE == 1) {
                    cusTomGarlaZoDialog.dismiss();
                    // Cleared and refilled rather than replaced, so the list object the dialog
                    // adapter holds stays the same.
                    listHySwaresxtj.clear();
                    listHySwaresxtj.addAll(resource.DATA);
                    // The filter button is hidden when there are no groups or the request fails.
                    if (listHySwaresxtj.size() == 0) {
                        shaixuan.setVisibility(View.INVISIBLE);
                    } else {
                        shaixuan.setVisibility(View.VISIBLE);
                    }
                } else {
                    shaixuan.setVisibility(View.INVISIBLE);
                    cusTomGarlaZoDialog.dismiss();
                    customGarlaZoToast.show(resource.MESSAGE, 1000);
                }
            }
        });
        // Fetches the filter groups; the result only affects the filter button and the dialog.
        ziyuanViewGarlaZoModel.setHomeZyGroupInfo();
    }

    /**
     * 初始化资源列表的数据请求参数
     */
    private PostZySearchModel initPostModel() {
        // One request object is overwritten on every call, so it carries the current page, search
        // text and filters.
        zySearchGarlaZoModel.setPageIndex(HySwarepage);//获取第几页的数据
        zySearchGarlaZoModel.setSearch(searchtext.getText().toString());
        zySearchGarlaZoModel.setResTypeA(TYPEGarlaZoA);
        zySearchGarlaZoModel.setResTypeB(TYPEGarlaZoB);
        zySearchGarlaZoModel.setPageRow(0);
        return zySearchGarlaZoModel;
    }

    /**
     * 初始化列表
     */
    private void initHySwarerecyle() {
        ziyuanrecyle.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapterGarlaZo = new JianKongAdapter(listHySwarehor);
        ziyuanrecyle.setAdapter(adapterGarlaZo);
        // TypeID 1 and 3 open the web screen, 2 the media player, and any other value the album;
        // the item's ID goes in the "ID" extra.
        adapterGarlaZo.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = null;
            if (listHySwarehor.get(position).getTypeID() == 1) {//如果是外链
                intent = new Intent(requireActivity(), SxTzWebActivity.class);
            } else if (listHySwarehor.get(position).getTypeID() == 2) {//视频播放
                intent = new Intent(requireActivity(), DhZy_MediaActivity.class);
            } else if (listHySwarehor.get(position).getTypeID() == 3) {
                intent = new Intent(requireActivity(), SxTzWebActivity.class);
            } else {
                intent = new Intent(requireActivity(), XcTp_AlbumActivity.class);
            }
            intent.putExtra("ID",listHySwarehor.get(position).getID());
            startActivity(intent);
            // Runs after startActivity so the slide-in transition applies to the screen just
            // started.
            startActivityRight();
        });
        //加载更多
        adapterGarlaZo.getLoadMoreModule().setOnLoadMoreListener(() -> {
            Log.v("this5", "getLoadMoreModule   " + adapterGarlaZo.getData().size() + "  page  " + HySwarepage);
            // Switches to mode 2 for the next page and disables pull-to-refresh until the observer
            // re-enables it.
            isHySwareshuaxin = 2;
            HySwarepage++;
            homeSmart.setEnableRefresh(false);
            ziyuanViewGarlaZoModel.setHomeZySxInfo(initPostModel());
        });
        //搜索
        searchtext.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A keyboard search restarts at page 0 but keeps the mode flag and shows no
                // loading dialog.
                HySwarepage = 0;
                ziyuanViewGarlaZoModel.setHomeZySxInfo(initPostModel());
                KeyboardUtils.hideSoftInput(searchtext);
                // Returning true consumes the search action; other actions fall through to the
                // default handling.
                return true;
            }
            return false;
        });
    }


    /**
     * Builds a new bottom sheet on each call. The sheet lists every filter group with its options,
     * using the groups last loaded by the group observer. Confirming reloads page 0 with the
     * filter IDs the taps have already set.
     */
    public void show() {
        Dialog bottomDialog = new Dialog(requireActivity(), R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_shaixuan, null);
        TextView reset = contentView.findViewById(R.id.dialog_reset);
        TextView sure = contentView.findViewById(R.id.dialog_sure);
        TextView dialogtitle = contentView.findViewById(R.id.dialogtitle);
        RecyclerView kclistrecyle = contentView.findViewById(R.id.kclistrecyle);
        ImageView clslback = contentView.findViewById(R.id.clslback);
        dialogtitle.getPaint().setFakeBoldText(true); //加粗
        kclistrecyle.setLayoutManager(new LinearLayoutManager(requireActivity()));
        ExpandableItemAdapter kecheng = new ExpandableItemAdapter(listHySwaresxtj);
        kclistrecyle.setAdapter(kecheng);
        View.OnClickListener onClickListener = (View view) -> {
            // The back arrow only closes the sheet and keeps the IDs chosen so far, so the next
            // search or refresh still sends them.
            if (sure == view) {
                bottomDialog.dismiss();
                cusTomGarlaZoDialog.show();
                HySwarepage = 0;
                ziyuanViewGarlaZoModel.setHomeZySxInfo(initPostModel());
            } else if (clslback == view) {
                bottomDialog.dismiss();
            } else if (reset == view) {
                // Reset clears both selections, both toggle counters and both IDs without
                // reloading. It then redraws every group so all highlights clear.
                selectGarlaZoA = -1;
                selectGarlaZoB = -1;
                clickCountA = -1;
                clickCountB = -1;
                TYPEGarlaZoA = "";
                TYPEGarlaZoB = "";
                kecheng.notifyDataSetChanged();
            }
        };
        reset.setOnClickListener(onClickListener);
        clslback.setOnClickListener(onClickListener);
        sure.setOnClickListener(onClickListener);
        bottomDialog.setContentView(contentView);
        Window mWindow = bottomDialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // The sheet is sized to a fixed fraction of the screen height and the full screen width,
        // and anchored to the bottom.
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.76970446f);
        lp.width = ScreenUtils.getScreenWidth();
        mWindow.setAttributes(lp);
        bottomDialog.show();
    }

    /**
     * Outer list of the filter dialog. Each group gets one row with a caption and a three-column
     * grid of its options.
     */
    public class ExpandableItemAdapter extends BaseQuickAdapter<GsonZyClassGroup.DATABean, BaseViewHolder> {
        List<GsonZyClassGroup.DATABean> datas;

        public ExpandableItemAdapter(List<GsonZyClassGroup.DATABean> data) {
            super(R.layout.adapter_shaixuantitle, data);
            this.datas = data;
        }


        @Override
        protected void convert(BaseViewHolder helper, final GsonZyClassGroup.DATABean item) {
            // The divider above a row is hidden only for the first group.
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.headfgx).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.headfgx).setVisibility(View.VISIBLE);
            }
            ((TextView) helper.getView(R.id.sxtitle)).getPaint().setFakeBoldText(true); //加粗
            helper.setText(R.id.sxtitle, item.getCaption());
            RecyclerView recyle = helper.getView(R.id.recyle);
            GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 3);
            // Removing the decoration before adding it keeps it from stacking when a recycled row
            // is bound again.
            if (HySwaredecoration != null) {
                recyle.removeItemDecoration(HySwaredecoration);
                recyle.addItemDecoration(HySwaredecoration);
            }
            recyle.setLayoutManager(layoutManager);
            // A new option adapter is made on every bind, so the click listener below captures the
            // group now shown.
            SxTjAdapter sxTjAdapter = new SxTjAdapter(item.getGroup());
            recyle.setAdapter(sxTjAdapter);
            // 再次点击已选中项则取消选中
            sxTjAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Options with TypeID 2 drive filter A; all others drive B. Trace for A: tap
                // position 1 with nothing selected, and the count resets to 0, so position 1 is
                // selected, TYPEGarlaZoA gets its ID and the count becomes 1. Tap it again, and
                // the count is odd, so the selection and ID are cleared and the count becomes 2. A
                // third tap resets the count and selects it again.
                if (item.getGroup().get(position).getTypeID() == 2) {
                    if (selectGarlaZoA != position) {
                        clickCountA = 0;//重置
                    }
                    if (clickCountA % 2 == 0) {
                        selectGarlaZoA = position;
                    } else {
                        selectGarlaZoA = -1;
                    }
                    if (selectGarlaZoA == -1) {
                        TYPEGarlaZoA = "";
                    } else {
                        TYPEGarlaZoA = item.getGroup().get(position).getID();
                    }
                    clickCountA++;
                } else {
                    if (selectGarlaZoB != position) {
                        clickCountB = 0;//重置
                    }
                    if (clickCountB % 2 == 0) {
                        selectGarlaZoB = position;
                    } else {
                        selectGarlaZoB = -1;
                    }
                    if (selectGarlaZoB == -1) {
                        TYPEGarlaZoB = "";
                    } else {
                        TYPEGarlaZoB = item.getGroup().get(position).getID();
                    }
                    clickCountB++;
                }
                // Only the tapped group's grid is redrawn; other grids update on their next bind.
                sxTjAdapter.notifyDataSetChanged();
            });

        }
    }

    /**
     * Taps on the current position since it was last chosen: an even count means the next tap
     * selects, an odd one deselects. Reset by a tap on another position or by the dialog's reset.
     */
    private int clickCountA;
    private int clickCountB;

    /**
     * Option grid of one filter group. It highlights an option when its position equals the
     * selected position of its filter, and shows every other option plain.
     */
    private class SxTjAdapter extends BaseQuickAdapter<GsonZyClassGroup.DATABean.GroupBean, BaseViewHolder> {
        private List<GsonZyClassGroup.DATABean.GroupBean> list;

        public SxTjAdapter(List<GsonZyClassGroup.DATABean.GroupBean> data) {
            super(R.layout.adapter_shaixuan, data);
            list = data;
        }

        @Override
        protected void convert(BaseViewHolder holder, GsonZyClassGroup.DATABean.GroupBean item) {
            TextView sxtitle = holder.getView(R.id.sxtitle);
            sxtitle.setText(item.getName());
            if (item.getTypeID() == 2) {
                if (selectGarlaZoA != -1) {
                    if (selectGarlaZoA == holder.getAdapterPosition()) {
                        sxtitle.setBackgroundResource(R.drawable.boder_shaixuan_select);
                        sxtitle.setTextColor(getResources().getColor(R.color.shaixuanselect));
                    } else {
                        sxtitle.setBackgroundResource(R.drawable.boder_shaixuan);
                        sxtitle.setTextColor(getResources().getColor(R.color.font_color));
                    }
                } else {
                    sxtitle.setBackgroundResource(R.drawable.boder_shaixuan);
                    sxtitle.setTextColor(getResources().getColor(R.color.font_color));
                }
            } else {
                if (selectGarlaZoB != -1) {
                    if (selectGarlaZoB == holder.getAdapterPosition()) {
                        sxtitle.setBackgroundResource(R.drawable.boder_shaixuan_select);
                        sxtitle.setTextColor(getResources().getColor(R.color.shaixuanselect));
                    } else {
                        sxtitle.setBackgroundResource(R.drawable.boder_shaixuan);
                        sxtitle.setTextColor(getResources().getColor(R.color.font_color));
                    }
                } else {
                    sxtitle.setBackgroundResource(R.drawable.boder_shaixuan);
                    sxtitle.setTextColor(getResources().getColor(R.color.font_color));
                }
            }
        }
    }

    /**
     * 跳转到新页面动画
     */
    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }



    /**
     * 监听事件
     */
    @OnClick({R.id.searchchaxun, R.id.shaixuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchchaxun:    //查询事件
                cusTomGarlaZoDialog.show();
                HySwarepage = 0;
                ziyuanViewGarlaZoModel.setHomeZySxInfo(initPostModel());
                break;
            case R.id.shaixuan:
                show();
                break;
        }
    }

    /**
     * Implementing LoadMoreModule gives this adapter the load-more module that the fragment uses
     * for paging.
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonDetailListBean.DATABean, BaseViewHolder> implements LoadMoreModule {
        private List<GsonDetailListBean.DATABean> list;

        public JianKongAdapter(List<GsonDetailListBean.DATABean> data) {
            super(R.layout.adapter_zylistshaixuan, data);
            list = data;
        }

        @Override
        protected void convert(BaseViewHolder holder, GsonDetailListBean.DATABean item) {
            // The placeholder is shown until the image has loaded.
            Glide.with(requireActivity()).load(item.getImgUrl()).placeholder(R.mipmap.img_1stu_12zypic).into((ImageView) holder.getView(R.id.tpiv));
            holder.setText(R.id.zylistmc, item.getName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners. The observers stop at the same
        // time, because they are tied to the view lifecycle.
        unbinder.unbind();
    }
}
