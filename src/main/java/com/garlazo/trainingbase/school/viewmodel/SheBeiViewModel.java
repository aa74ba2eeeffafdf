/*
 * Covers the equipment flow: the home-page device list, the base device list, applying for
 * devices, device details, returns, scan-to-bind and the final bind submission. Each setter passes
 * a LiveData from SheBeiTask to its own SingleSourceLiveData field. The paired accessor, often
 * named add… rather than get…, only returns that field and starts no request. Detail, return and
 * final bind are all keyed by a RequestID string.
 */
package com.garlazo.trainingbase.school.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.GsonSheBeiListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSheBeiSyBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSheBeiUseBean;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.postmodel.PostScanBind;
import com.garlazo.trainingbase.school.postmodel.PostSheBeiSqModel;
import com.garlazo.trainingbase.school.task.SheBeiTask;
import com.garlazo.trainingbase.school.utils.SingleSourceLiveData;

import java.util.List;

public class SheBeiViewModel extends AndroidViewModel {

    private SheBeiTask task;

    private SingleSourceLiveData<Resource<List<GsonSheBeiSyBean.DATABean>>> homeinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonSheBeiListBean.DATABean>>> shebeiinfo=new SingleSourceLiveData<>();
    /**
     * Results of the application post and the return request; both carry a Resource of String.
     */
    private SingleSourceLiveData<Resource<String>> addshebeiinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> guihuanshebeiinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> finalbind=new SingleSourceLiveData<>();
    /**
     * Holds one DeviceListBean from a scan, the nested type inside the GsonSheBeiUseBean.DATABean
     * kept in sbdetailinfo.
     */
    private SingleSourceLiveData<Resource<GsonSheBeiUseBean.DATABean.DeviceListBean>> scaninfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<GsonSheBeiUseBean.DATABean>> sbdetailinfo=new SingleSourceLiveData<>();
    public SheBeiViewModel(@NonNull Application application) {
        super(application);
        task=new SheBeiTask(application);
    }

    //首页设备
    public void setSheBeiInfo(String AccountID) {
        // Keyed by AccountID; the base device list in setSheBeiListInfo takes no argument.
        homeinfo.setSource(task.getHomeShebei(AccountID));
    }
    public LiveData<Resource<List<GsonSheBeiSyBean.DATABean>>> getSheBeiInfo() {
        return homeinfo;
    }

    //获取所有基础设备列表
    public void setSheBeiListInfo() {
        shebeiinfo.setSource(task.getHomeShebeiList());
    }
    public LiveData<Resource<List<GsonSheBeiListBean.DATABean>>> getSheBeiListInfo() {
        return shebeiinfo;
    }

    //设备申请列表
    public void setAddSheBeiInfo(PostSheBeiSqModel body) {
        addshebeiinfo.setSource(task.postSheBei(body));
    }
    /**
     * Despite its name, this only returns addshebeiinfo; the request is started by
     * setAddSheBeiInfo.
     */
    public LiveData<Resource<String>> addSheBeiInfo() {
        return addshebeiinfo;
    }


    //获取设备详情
    public void setSheBeiDetailInfo(String RequestID) {
        sbdetailinfo.setSource(task.getDeviceDetail(RequestID));
    }
    public LiveData<Resource<GsonSheBeiUseBean.DATABean>> getDeviceDetail() {
        return sbdetailinfo;
    }

    //设备归还列表
    public void setAddSheBeiGuiHuanInfo(String RequestID) {
        // Only the RequestID is sent; the result goes to guihuanshebeiinfo, not to addshebeiinfo.
        guihuanshebeiinfo.setSource(task.postSheBeiGuiHuan(RequestID));
    }
    public LiveData<Resource<String>> addSheBeiGuiHuanInfo() {
        return guihuanshebeiinfo;
    }

    //扫码绑定设备后获取设备和状态
    public void setPostScanBind(PostScanBind body) {
        // Calls the task method spelled PostScanBind and puts its single-device result in
        // scaninfo.
        scaninfo.setSource(task.PostScanBind(body));
    }
    public LiveData<Resource<GsonSheBeiUseBean.DATABean.DeviceListBean>> addPostScanBind() {
        return scaninfo;
    }

    //最终提交绑定信息
    public void setFinalBind(String RequestID) {
        // Sends only the RequestID; the result is read through addFinalBind.
        finalbind.setSource(task.getFinalBind(RequestID));
    }
    public LiveData<Resource<String>> addFinalBind() {
        return finalbind;
    }
}
