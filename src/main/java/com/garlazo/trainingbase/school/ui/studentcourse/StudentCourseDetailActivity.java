/*
 * Shows one course's practical steps as a list, lets the student open each step for upload or run
 * material claim and return requests, and handles the final submit and save dialogs. LoadData
 * binds the views and reads the intent extras "id", "bean" and "mc", then wires ShiXunViewModel
 * observers and the RecyclerView. Step data lives in the shared list field, which StepAdapter
 * renders and which postSl and onActivityResult patch in place. Button clicks in a row lead either
 * to StuUpLoadActivity or to a material request whose result opens the bottom material dialog. The
 * isPl flag and the submit observer decide which result code the caller receives.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.db.model.UserInfo;
import com.garlazo.trainingbase.school.gsonmodel.GsonClBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSxLbBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSxStepModel;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.gsonmodel.postMaterialModel;
import com.garlazo.trainingbase.school.ui.WebActivity;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.viewmodel.ShiXunViewModel;

import java.util.ArrayList;
import java.util.List;

public class StudentCourseDetailActivity extends SwipeBackActivity {
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.tuzhi)
    ImageView tuzhi;
    @BindView(R.id.coursedetailrecyle)
    RecyclerView coursedetailrecyle;
    @BindView(R.id.bohuibtn)
    TextView bohuibtn;
    @BindView(R.id.tongyibtn)
    TextView tongyibtn;
    /**
     * Course id from the "id" extra; every view model request and the upload screen are keyed on
     * it.
     */
    private String courseId;
    /**
     * Drawing URL taken from the first loaded step; it stays null until a step list with at least
     * one entry arrives, and the tuzhi button passes it to WebActivity as is.
     */
    private String url;
    /**
     * Course details from the "bean" extra; only read when building a material submit model, and
     * skipped there if absent.
     */
    private GsonSxLbBean.PracticalDetailsBean practicalDetailsBean;
    /**
     * Step rows; the same list instance is handed to StepAdapter, so clearing and refilling it and
     * then notifying the adapter is what updates the screen.
     */
    private List<GsonSxStepModel.DATABean> list = new ArrayList<>();
    /**
     * Material rows for the claim/return dialog, shared by reference with each MaterialAdapter
     * built in show.
     */
    private List<GsonClBean.DATABean> materialList = new ArrayList<>();
    private StepAdapter stepAdapter;
    private ShiXunViewModel viewModel;
    /**
     * Set to 1 once a step list loads with CODE 1; onBackPressed only sets result code 1 when it
     * is 1.
     */
    private int isPl = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The content view must be set before ButterKnife.bind, or the bound fields would not find
        // their views.
        baseSetContentView(R.layout.activity_student_course_detail);
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        titletext.getPaint().setFakeBoldText(true);
        bohuibtn.getPaint().setFakeBoldText(true);
        tongyibtn.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, tuzhi, null);
        // Extras are read before initViewModel because the first step request uses courseId.
        courseId = getIntent().getStringExtra("id");
        practicalDetailsBean = (GsonSxLbBean.PracticalDetailsBean) getIntent().getSerializableExtra("bean");
        titletext.setText(getIntent().getStringExtra("mc"));
        // initViewModel runs before initRecycler, so the step observer may fire while stepAdapter
        // is still null, which is why it checks for null before notifying.
        initViewModel();
        initRecycler();
    }

    private void initViewModel() {
        // The loading dialog shown here and before each request is dismissed first thing in every
        // observer, whether CODE is 1 or not.
        cusTomDialog.show();
        viewModel = new ViewModelProvider(this).get(ShiXunViewModel.class);
        // A CODE of 1 replaces the whole step list and marks it loaded; any other code only shows
        // MESSAGE for 1000 ms and leaves the list unchanged.
        viewModel.getSxStepInfo().observe(this, listResource -> {
            cusTomDialog.dismiss();
            if (listResource.CODE == 1) {
                list.clear();
                isPl = 1;
                if (listResource.DATA != null) {
                    list.addAll(listResource.DATA);
                    if (listResource.DATA.size() > 0) {
                        // Only the first step's TZURL is kept as the drawing URL; an empty DATA
                        // leaves url as it was.
                        url = listResource.DATA.get(0).getTZURL();
                    }
                    if (null != stepAdapter) {
                        stepAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                customToast.show(listResource.MESSAGE, 1000);
            }

        });
        viewModel.setSxStepInfo(MyApplication.getUser_2().getAccountID(), courseId);

        // Fires after a step button asks for its material list; on success the list is refilled
        // and the dialog opens for the bean and index the view model holds.
        viewModel.getMaterialInfo().observe(this, listResource -> {
            cusTomDialog.dismiss();
            if (listResource.CODE == 1) {
                materialList.clear();
                if (listResource.DATA != null) {
                    materialList.addAll(listResource.DATA);
                    show(viewModel.getBean(), viewModel.getIndex());
                }
            } else {
                customToast.show(listResource.MESSAGE, 1000);
            }

        });

        // Result of a claim request; postSl type 1 marks the held step with state 0.
        viewModel.getclInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                if (resource.DATA != null) {
                    postSl(resource, 1);
                }
            } else {
                customToast.show(resource.MESSAGE, 1000);
            }
        });
        // Result of a return request; postSl type 2 marks the held step with state 2.
        viewModel.getclbackInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                if (resource.DATA != null) {
                    postSl(resource, 2);
                }
            } else {
                customToast.show(resource.MESSAGE, 1000);
            }
        });
        // Submit result; only DATA equal to 2 closes the screen, with result code 2 and a
        // slide-out animation, while other values leave it open.
        viewModel.getSxXmfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                if (resource.DATA != null) {
                    if (resource.DATA == 2) {
                        setResult(2, new Intent());
                        finish();
                        overridePendingTransition(0, R.anim.base_slide_right_out);
                    }
                }
            } else {
                customToast.show(resource.MESSAGE, 1000);
            }
        });
    }

    /**
     * Applies a claim or return response to the step the view model holds. A step with state -1
     * keeps its state and only gets isUpload 1; any other state becomes 0 for type 1 or 2 for type
     * 2. The returned DATA becomes the step's button text.
     */
    private void postSl(Resource<String> resource, int type) {
        GsonSxStepModel.DATABean bean = viewModel.getBean();
        if (bean.state == -1) {
            bean.setIsUpload(1);
        } else {
            if (type == 1) {
                bean.setState(0);
            } else {
                bean.setState(2);
            }
        }
        bean.setANMC(resource.DATA);
        //循环设置本地集合
        int index = viewModel.getIndex();
        for (int i = 0; i < list.size(); i++) {
            if (index < list.size()) {
                if (index == i) {
                    list.get(i).setANMC(bean.getANMC());
                    list.get(i).setIsUpload(bean.getIsUpload());
                    stepAdapter.notifyItemChanged(index);
                }

            }
        }
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        coursedetailrecyle.setLayoutManager(linearLayoutManager);
        // The adapter is given the list field itself, not a copy.
        stepAdapter = new StepAdapter(list);
        coursedetailrecyle.setAdapter(stepAdapter);
    }

    /**
     * Opens the upload screen for one step with request code 1, so its answer reaches
     * onActivityResult.
     */
    private void getIntentDetail(GsonSxStepModel.DATABean bean, int index) {

        Intent intent = new Intent(this, StuUpLoadActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("ID", courseId);
        // The index is sent one-based; onActivityResult subtracts 1 to get back the row.
        intent.putExtra("index", index + 1);
        startActivityForResult(intent, 1);
        startActivityRight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from request 1 updates a row; other results are ignored.
        if (requestCode == 1 && resultCode == 1) {
            int index = data.getIntExtra("index", 0);
            GsonSxStepModel.DATABean bean = (GsonSxStepModel.DATABean) data.getSerializableExtra("bean");
            // Turns the one-based index back into a row, clamping anything below 1 to row 0.
            // Example: row 2 was sent as 3 and comes back as bodyIndex 2; a missing extra gives 0,
            // then -1, then 0.
            int bodyIndex = index - 1;
            if (bodyIndex <= 0) {
                bodyIndex = 0;
            }
            //循环设置本地集合
            for (int i = 0; i < list.size(); i++) {
                if (bodyIndex < list.size()) {
                    if (bodyIndex == i) {
                        // Without a bean in the result the row is still redrawn but its fields
                        // stay as they were.
                        if (bean != null) {
                            list.get(i).setANMC(bean.getANMC());
                            list.get(i).setIsUpload(bean.getIsUpload());
                            list.get(i).setUrl(bean.getUrl());
                            list.get(i).setWaitUpType(bean.getWaitUpType());
                        }
                        stepAdapter.notifyItemChanged(bodyIndex);
                    }

                }
            }
        }
    }

    /**
     * Binds one step row; since holders are recycled, convert resets every view it touches before
     * applying the row's flags.
     */
    private class StepAdapter extends BaseQuickAdapter<GsonSxStepModel.DATABean, BaseViewHolder> {
        private List<GsonSxStepModel.DATABean> list;

        public StepAdapter(List<GsonSxStepModel.DATABean> objects) {
            super(R.layout.adapter_stucoursedetail, objects);
            this.list = objects;
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, GsonSxStepModel.DATABean object) {
            TextView bottomSjz = viewHolder.getView(R.id.bottomsjz);
            TextView headSjz = viewHolder.getView(R.id.headsjz);
            TextView studentxssl = viewHolder.getView(R.id.studentxssl);
            // Row numbers are one-based positions, e.g. position 0 shows "1".
            studentxssl.setText(viewHolder.getAdapterPosition() + 1 + "");
            TextView stepmc = viewHolder.getView(R.id.stepmc);
            stepmc.getPaint().setFakeBoldText(true);
            studentxssl.getPaint().setFakeBoldText(true);
            // The bottom divider starts hidden and is shown again at the end only for the last
            // row.
            viewHolder.getView(R.id.bottomfgx).setVisibility(View.GONE);
            bottomSjz.setVisibility(View.GONE);
            headSjz.setVisibility(View.GONE);
            Button coursebtn = viewHolder.getView(R.id.coursebtn);
            coursebtn.getPaint().setFakeBoldText(true);
            TextView bzxs = viewHolder.getView(R.id.coursedetailbzxs);
            // The checkbox is display-only; it is switched through the menu row's click listener,
            // not by touch.
            CheckBox stucourserootlayoutbox = viewHolder.getView(R.id.stucoursebox);
            stucourserootlayoutbox.setChecked(false);
            stucourserootlayoutbox.setClickable(false);
            stucourserootlayoutbox.setEnabled(false);
            LinearLayout stucourserootlayout = viewHolder.getView(R.id.stucourserootlayout);
            LinearLayout stucourserootlayoutmenus = viewHolder.getView(R.id.stucourseboxlayout);
            LinearLayout stucourserootlayoutbtn = viewHolder.getView(R.id.stucourserootlayoutbtn);
            stucourserootlayout.setVisibility(View.VISIBLE);
            stucourserootlayoutbtn.setVisibility(View.GONE);
            // SFZD of 0 hides the menu row that toggles the content.
            if (object.getSFZD() == 0) {
                stucourserootlayoutmenus.setVisibility(View.GONE);
            } else {
                stucourserootlayoutmenus.setVisibility(View.VISIBLE);
            }
            // ZDOFF sets content visibility and the checkbox, but the NROFF check below runs later
            // and so decides the final visibility of the content.
            if (object.getZDOFF() == 0) {
                stucourserootlayout.setVisibility(View.VISIBLE);
                stucourserootlayoutbox.setChecked(true);
            } else {
                stucourserootlayout.setVisibility(View.GONE);
                stucourserootlayoutbox.setChecked(false);
            }

            // ANOFF sets button-row visibility, but the ANMC check further down runs last and
            // overrides it: an empty ANMC always hides the row, a non-empty one always shows it.
            if (object.getANOFF() == 0) {
                stucourserootlayoutbtn.setVisibility(View.VISIBLE);
            } else {
                stucourserootlayoutbtn.setVisibility(View.GONE);
            }

            if (object.getNROFF() == 0) {
                stucourserootlayout.setVisibility(View.VISIBLE);
            } else {
                stucourserootlayout.setVisibility(View.GONE);
            }
            viewHolder.setText(R.id.stepmc, object.getBT());
            viewHolder.setText(R.id.stepmudi, object.getFBT());
            viewHolder.setText(R.id.stepnr, object.getNR());

            if (object.getANMC().isEmpty()) {
                stucourserootlayoutbtn.setVisibility(View.GONE);
            } else {
                stucourserootlayoutbtn.setVisibility(View.VISIBLE);
                coursebtn.setText(object.getANMC());
            }
            // Base background from isUpload; the state checks below may replace it.
            if (object.getIsUpload() == 0) {
                coursebtn.setBackgroundResource(R.drawable.message_anbgstudetail);
            } else {
                coursebtn.setBackgroundResource(R.drawable.anbgstudetailreturn);
            }
            // waitUpType 0 or 1 opens the upload screen; 2 or 3 asks the view model for this
            // step's materials, whose observer opens the dialog; other values do nothing.
            coursebtn.setOnClickListener(v -> {
                if (object.getWaitUpType() == 0 || object.getWaitUpType() == 1) {
                    getIntentDetail(object, viewHolder.getAdapterPosition());
                } else if (object.getWaitUpType() == 2 || object.getWaitUpType() == 3) {
                    //查询本步骤的物料列表
                    viewModel.setMaterialInfo(MyApplication.getUser_2().getAccountID(), courseId, object, viewHolder.getAdapterPosition());
                }
            });
            // Clickability is set after the listener, since setting an OnClickListener makes a
            // view clickable; the branches below can then switch it off.
            coursebtn.setClickable(true);
            // A step with state above -1 and waitUpType above 1 locks while state is 0 or 2 and
            // shows the return style for any other state.
            if (object.getState() > -1 && object.getWaitUpType() > 1) {
                if (object.getState() == 0 || object.getState() == 2) {
                    coursebtn.setBackgroundResource(R.drawable.anbgstudetailshenhe);
                    coursebtn.setClickable(false);
                } else {
                    coursebtn.setBackgroundResource(R.drawable.anbgstudetailreturn);
                }
            } else {
                //已上传的申领/归还步骤不可再点击
                if (object.state == -1 && (object.getWaitUpType() == 2 || object.getWaitUpType() == 3)) {
                    // A step still at state -1 whose claim or return was already sent (isUpload 1)
                    // can no longer be pressed.
                    if (object.getIsUpload() == 1) {
                        coursebtn.setClickable(false);
                    }
                }
            }
            // Toggles content visibility together with the checkbox, so the two stay in step.
            stucourserootlayoutmenus.setOnClickListener(v -> {
                if (!stucourserootlayoutbox.isChecked()) {
                    stucourserootlayout.setVisibility(View.VISIBLE);
                    stucourserootlayoutbox.setChecked(true);
                } else {
                    stucourserootlayout.setVisibility(View.GONE);
                    stucourserootlayoutbox.setChecked(false);
                }
            });

            if (viewHolder.getAdapterPosition() == list.size() - 1) {
                viewHolder.getView(R.id.bottomfgx).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A new adapter is built each time the dialog opens, all reading the same materialList.
     */
    private void initMaterialRecycler(RecyclerView clrecycle) {
        MaterialAdapter materialAdapter = new MaterialAdapter(materialList);
        clrecycle.setLayoutManager(new LinearLayoutManager(this));
        clrecycle.setAdapter(materialAdapter);
    }

    /**
     * Bottom sheet listing the materials for one step. The confirm button is hidden for any state
     * above -1; its label depends on whether waitUpType is 2. The same listener serves confirm and
     * back.
     */
    public void show(GsonSxStepModel.DATABean databean, int index) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_clsl, null);
        TextView dialogsuer = inflate.findViewById(R.id.dialog_sure);
        TextView dialogtitle = inflate.findViewById(R.id.dialogtitle);
        RecyclerView clrecycle = inflate.findViewById(R.id.kclistrecyle);
        ImageView clslback = inflate.findViewById(R.id.clslback);
        dialogtitle.getPaint().setFakeBoldText(true);
        initMaterialRecycler(clrecycle);
        dialogsuer.setVisibility(View.VISIBLE);
        if (databean.getState() > -1) {
            dialogsuer.setVisibility(View.GONE);
        }
        if (databean.getWaitUpType() == 2) {
            dialogsuer.setText("组长申领");
        } else {
            dialogsuer.setText("组长归还");
        }
        View.OnClickListener clickListener = v -> {
            if (dialogsuer == v) {
                dialog.dismiss();
                cusTomDialog.show();
                postMaterialModel model = new postMaterialModel();
                // The submit model only gets course, user and teacher data when the course details
                // extra was present; otherwise it is sent with just the return flag.
                if (practicalDetailsBean != null) {
                    model.setCourseID(courseId);
                    model.setCourseName(practicalDetailsBean.getCourseName());
                    // User fields come from the local database user record, read only when a user
                    // DAO exists.
                    if (DbManager.getInstance(this).getUserDao() != null) {
                        UserInfo userInfo = DbManager.getInstance(this).getUserDao().getUser();
                        model.setStudentId(userInfo.getAccountID());
                        model.setStudentName(userInfo.getCnName());
                        model.setClassName(userInfo.getClassName());
                    }

                    model.setBeginDate(practicalDetailsBean.getBeginDate());
                    model.setTeacherId(practicalDetailsBean.getTeacherId());
                    model.setTeacherName(practicalDetailsBean.getTeacherName());
                    model.setWorkplaceName(practicalDetailsBean.getWorkplaceName());
                }
                // waitUpType 2 is the claim path and anything else the return path; a state of -1
                // sends the plain claim/return call, whose result reaches postSl, while other
                // states send the full model with isReturn 0 for claim or 1 for return.
                if (databean.getWaitUpType() == 2) {
                    if (databean.state == -1) {
                        viewModel.postClInfo(MyApplication.getUser_2().getAccountID(), courseId, databean, index);
                    } else {
                        model.setIsReturn(0);
                        viewModel.postMaterialSubmit(databean, index, model);
                    }

                } else {
                    if (databean.state == -1) {
                        viewModel.postClBackInfo(MyApplication.getUser_2().getAccountID(), courseId, databean, index);
                    } else {
                        model.setIsReturn(1);
                        viewModel.postMaterialSubmit(databean, index, model);
                    }
                }
            } else if (clslback == v) {
                dialog.dismiss();
            }
        };
        clslback.setOnClickListener(clickListener);
        dialogsuer.setOnClickListener(clickListener);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Height is a fixed fraction of the screen height and width is the full screen. Example: a
        // 2000 px tall screen gives 2000 × 0.8140394 = 1628.08, truncated to 1628.
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.8140394F); // 高度按屏幕高度比例设置
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Renders material rows, where SFBT of 1 marks a header row.
     */
    private class MaterialAdapter extends BaseQuickAdapter<GsonClBean.DATABean, BaseViewHolder> {
        private List<GsonClBean.DATABean> list;

        public MaterialAdapter(List<GsonClBean.DATABean> objects) {
            super(R.layout.adapter_teachcoursedetail, objects);
            this.list = objects;
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, GsonClBean.DATABean object) {
            viewHolder.getView(R.id.tjtableheadfgx).setVisibility(View.GONE);
            if (object.getSFBT() == 1) {
                // The first header has no separator line above it; later headers show
                // tjtableheadfgx to split groups.
                if (viewHolder.getAdapterPosition() == 0) {
                    viewHolder.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.tjtablebody).setVisibility(View.GONE);
                    viewHolder.getView(R.id.fgx).setVisibility(View.GONE);
                } else {
                    viewHolder.getView(R.id.tjtableheadfgx).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.tjtablebody).setVisibility(View.GONE);
                    viewHolder.getView(R.id.fgx).setVisibility(View.GONE);
                }
                viewHolder.setText(R.id.clheadxh, object.getID());
                viewHolder.setText(R.id.clheadclmc, object.getMC());
                viewHolder.setText(R.id.rklshead, object.getSL());
            } else {
                viewHolder.getView(R.id.tjtablehead).setVisibility(View.GONE);
                viewHolder.getView(R.id.tjtablebody).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.fgx).setVisibility(View.VISIBLE);
            }
            // Body fields are filled for every row, header rows included, even though header rows
            // hide the body.
            viewHolder.setText(R.id.kssj, object.getID());
            viewHolder.setText(R.id.kcmc, object.getMC());
            viewHolder.setText(R.id.lsname, object.getSL());
        }
    }

    /**
     * Confirmation before the final submit; confirm sends postSxXm, whose observer closes the
     * screen when DATA is 2.
     */
    public void showSubmit() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_tcdl, null);
        TextView dialog_cancel = inflate.findViewById(R.id.dialog_cancle);
        TextView dialog_sure = inflate.findViewById(R.id.dialog_sure);
        TextView dialog_title = inflate.findViewById(R.id.dialogtitle);
        TextView dialog_bodytext = inflate.findViewById(R.id.dialognr);
        dialog_title.setText("提交");
        dialog_bodytext.setText("确认是否提交？提交后不可修改");
        dialog_title.getPaint().setFakeBoldText(true);
        dialog_sure.getPaint().setFakeBoldText(true);
        View.OnClickListener clickListener = v -> {
            if (dialog_cancel == v) {
                dialog.dismiss();
            } else if (dialog_sure == v) {
                dialog.dismiss();
                cusTomDialog.show();
                viewModel.postSxXm(MyApplication.getUser_2().getAccountID(), courseId);
            }
        };
        dialog_cancel.setOnClickListener(clickListener);
        dialog_sure.setOnClickListener(clickListener);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);// 设置显示位置
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        // Width is a fixed fraction of the display width. Example: 1080 px gives 1080 × 0.74666667
        // = 806.4, truncated to 806.
        lp.width = (int) (d.getWidth() * 0.74666667F); // 宽度按屏幕宽度比例设置
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Notice shown after saving; confirm leaves through onBackPressed, so the caller gets result 1
     * if the steps had loaded.
     */
    public void showSave() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_tcdl, null);
        TextView dialog_cancel = inflate.findViewById(R.id.dialog_cancle);
        TextView dialog_sure = inflate.findViewById(R.id.dialog_sure);
        TextView dialog_title = inflate.findViewById(R.id.dialogtitle);
        TextView dialog_bodytext = inflate.findViewById(R.id.dialognr);
        dialog_title.setText("保存完成");
        dialog_bodytext.setText("您已经保存当前课程\n可在 课程-进行中 查看并继续学习");
        dialog_title.getPaint().setFakeBoldText(true);
        dialog_sure.getPaint().setFakeBoldText(true);
        View.OnClickListener clickListener = v -> {
            if (dialog_cancel == v) {
                dialog.dismiss();
            } else if (dialog_sure == v) {
                dialog.dismiss();
                onBackPressed();
            }
        };
        dialog_cancel.setOnClickListener(clickListener);
        dialog_sure.setOnClickListener(clickListener);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);// 设置显示位置
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        lp.width = (int) (d.getWidth() * 0.74666667F); // 宽度按屏幕宽度比例设置
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @OnClick({R.id.bohuibtn, R.id.tongyibtn, R.id.toolback, R.id.tuzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bohuibtn:
                showSubmit();
                break;
            case R.id.tongyibtn:
                //保存
                showSave();
                break;
            case R.id.toolback:
                onBackPressed();
                break;
            // Opens the drawing page with whatever url holds, which is null if no steps have
            // loaded.
            case R.id.tuzhi:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                startActivityRight();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 1 is only set after a successful step load; otherwise the caller receives
        // the default result.
        if (isPl == 1) {
            setResult(1, new Intent());
        }
        super.onBackPressed();
    }
}
