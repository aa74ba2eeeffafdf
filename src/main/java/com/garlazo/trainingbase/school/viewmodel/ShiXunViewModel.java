/*
 * Drives practical-training screens. It loads course content, exam details, step lists and
 * material lists, and posts uploads, material submissions, withdrawals and simulation time. Each
 * request passes a LiveData from ShiXunTask to a SingleSourceLiveData field, and a getter returns
 * it. Besides the results, it keeps body, bean and index: the latest upload body, and the step and
 * position that the latest material call was made for. Screens read these back when a result
 * arrives. Four methods overwrite bean and index, so those always reflect the most recent of those
 * calls.
 */
package com.garlazo.trainingbase.school.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.GsonClBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonPracticalModel;
import com.garlazo.trainingbase.school.gsonmodel.GsonSxLbBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSxStepModel;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.gsonmodel.postMaterialModel;
import com.garlazo.trainingbase.school.postmodel.postSubmitFile;
import com.garlazo.trainingbase.school.task.ShiXunTask;
import com.garlazo.trainingbase.school.utils.SingleSourceLiveData;

import java.util.List;

public class ShiXunViewModel extends AndroidViewModel {

    private ShiXunTask task;

    /**
     * This holds the practical content list from setSxInfo.
     */
    private SingleSourceLiveData<Resource<List<GsonPracticalModel.DATABean>>> sxinfo=new SingleSourceLiveData<>();
    /**
     * Holds one PracticalDetailsBean, not a list, unlike the steps in sxsteplist.
     */
    private SingleSourceLiveData<Resource<GsonSxLbBean.PracticalDetailsBean>> sxlblist=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonSxStepModel.DATABean>>> sxsteplist=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> shixuninfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonClBean.DATABean>>> cllist=new SingleSourceLiveData<>();
    /**
     * Receives the results of both postClInfo and postMaterialSubmit, so one observer sees both
     * kinds of submission.
     */
    private SingleSourceLiveData<Resource<String>> clsub=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> clback=new SingleSourceLiveData<>();
    /**
     * Result of postSxXm, carried as a Resource of Integer.
     */
    private SingleSourceLiveData<Resource<Integer>> sxxminfo=new SingleSourceLiveData<>();


    /**
     * Last upload body, set by postUploadInfo or setBody.
     */
    private postSubmitFile body;
    /**
     * Step and position passed to postClInfo, postMaterialSubmit, postClBackInfo or
     * setMaterialInfo. Each of these calls overwrites both values, so a result from an earlier
     * call that is read later sees the newer step.
     */
    private GsonSxStepModel.DATABean bean;
    private int index;

    public ShiXunViewModel(@NonNull Application application) {
        super(application);
        task= new ShiXunTask(application);
    }

    //获取实训实验内容
    public void setSxInfo(String stuid) {
        sxinfo.setSource(task.getSx(stuid));
    }

    public LiveData<Resource<List<GsonPracticalModel.DATABean>>> getSxInfo() {
        return sxinfo;
    }

    //获取实训实验考试列表
    public void setSxListInfo(String stuid,String courseid) {
        sxlblist.setSource(task.getSxList(stuid,courseid));
    }

    public LiveData<Resource<GsonSxLbBean.PracticalDetailsBean>> getSxListInfo() {
        return sxlblist;
    }

    //获取实训实验考试列表步骤
    public void setSxStepInfo(String stuid,String courseid) {
        // Takes the same stuid and courseid as setSxListInfo but calls getSxStepList and fills
        // sxsteplist.
        sxsteplist.setSource(task.getSxStepList(stuid, courseid));
    }

    public LiveData<Resource<List<GsonSxStepModel.DATABean>>> getSxStepInfo() {
        return sxsteplist;
    }

    public postSubmitFile getBody() {
        return body;
    }

    public void setBody(postSubmitFile body) {
        this.body = body;
    }

    //组合式实训上传
    public void postUploadInfo(postSubmitFile body) {
        // The body is stored before the upload starts, so getBody returns it while the shixuninfo
        // result is pending.
        this.body = body;
        shixuninfo.setSource(task.postUpload(body));
    }

    public LiveData<Resource<String>> getUploadInfo() {
        return shixuninfo;
    }
    //两个实验实训上传
    public void postClInfo(String stuid,String praid,GsonSxStepModel.DATABean bean,int index ) {
        // bean and index are only stored here; the task receives just stuid and praid.
        this.bean = bean;
        this.index = index;
        clsub.setSource(task.postCl(stuid,praid));
    }
    //两个实验实训上传
    public void postMaterialSubmit(GsonSxStepModel.DATABean bean,int index ,postMaterialModel body) {
        this.bean = bean;
        this.index = index;
        // Writes to clsub, the same field as postClInfo, so getclInfo reports whichever submission
        // the screen made.
        clsub.setSource(task.postMaterialSubmit(body));
    }
    public LiveData<Resource<String>> getclInfo() {
        return clsub;
    }

    //两个实验实训撤回
    public void postClBackInfo(String stuid,String praid,GsonSxStepModel.DATABean bean,int index ) {
        this.bean = bean;
        this.index = index;
        // Withdrawal results go to clback, so they stay apart from the submissions in clsub.
        clback.setSource(task.postBackCl(stuid,praid));
    }
    public LiveData<Resource<String>> getclbackInfo() {
        return clback;
    }

    //获取物料清单
    public void setMaterialInfo(String stuid,String praID,GsonSxStepModel.DATABean bean,int index) {
        // Also overwrites bean and index, so a later submit or withdrawal replaces what this call
        // stored.
        this.bean = bean;
        this.index = index;
        cllist.setSource(task.getMaterialList(stuid, praID));
    }

    public LiveData<Resource<List<GsonClBean.DATABean>>> getMaterialInfo() {
        return cllist;
    }

    public GsonSxStepModel.DATABean getBean() {
        return bean;
    }

    public void setBean(GsonSxStepModel.DATABean bean) {
        this.bean = bean;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    /**
     * 提交虚拟仿真时长
     */
    public void postSxXm(String stuid,String praid) {
        // Leaves bean and index untouched; the result is read through getSxXmfo.
        sxxminfo.setSource(task.postSxXm(stuid, praid));
    }

    public LiveData<Resource<Integer>> getSxXmfo() {
        return sxxminfo;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
