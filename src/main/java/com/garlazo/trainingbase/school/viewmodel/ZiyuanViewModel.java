/*
 * Exposes school resource data to the UI: home info, categories, resource lists and details, class
 * groups, monitoring devices and their details, model lists, stream closing and QR codes. Each set
 * method asks ZiyuanTask for a LiveData of a Resource and passes it to the matching
 * SingleSourceLiveData. The paired get method returns that same holder. The holders are created
 * once and never reassigned, so a view can observe a getter before or after any set call and keep
 * one object across repeated requests. The only other shared state is the last search filter.
 */
package com.garlazo.trainingbase.school.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.GsonDetailListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonJkDetailBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonModelBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonMonitBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonQrCodeBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonZiYuanHomeBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonZyClassGroup;
import com.garlazo.trainingbase.school.gsonmodel.GsonZyDetailBean;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.postmodel.PostZySearchModel;
import com.garlazo.trainingbase.school.postmodel.postQrcodeModel;
import com.garlazo.trainingbase.school.task.ZiyuanTask;
import com.garlazo.trainingbase.school.utils.SingleSourceLiveData;

import java.util.List;

/**
 * ViewModel ：自我管理UI的控制逻辑，和UI相关的数据
 */

public class ZiyuanViewModel extends AndroidViewModel {

    /**
     * Each holder field is assigned only here and later receives new sources only through
     * setSource, which is why observers can stay attached across reloads.
     */
    private SingleSourceLiveData<Resource<GsonZiYuanHomeBean.DATABean>> homeinfo = new SingleSourceLiveData<>();

    private SingleSourceLiveData<Resource<List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean>>> homeflinfo = new SingleSourceLiveData<>();

    private SingleSourceLiveData<Resource<List<GsonDetailListBean.DATABean>>> zydetaillistinfo = new SingleSourceLiveData<>();

    private SingleSourceLiveData<Resource<GsonZyDetailBean.DATABean>> zydetaiinfo = new SingleSourceLiveData<>();

    private SingleSourceLiveData<Resource<List<GsonDetailListBean.DATABean>>> zysxinfo = new SingleSourceLiveData<>();

    private SingleSourceLiveData<Resource<List<GsonZyClassGroup.DATABean>>> groupinfo = new SingleSourceLiveData<>();

    private SingleSourceLiveData<Resource<List<GsonMonitBean.DATABean>>> monitlistinfo = new SingleSourceLiveData<>();

    private SingleSourceLiveData<Resource<GsonQrCodeBean.DATABean>> qrcodeinfo = new SingleSourceLiveData<>();

    private SingleSourceLiveData<Resource<GsonJkDetailBean.DATABean>> monitdetailinfo = new SingleSourceLiveData<>();

    private SingleSourceLiveData<Resource<String>> closedetailinfo = new SingleSourceLiveData<>();

    private SingleSourceLiveData<Resource<List<GsonModelBean.DATABean>>> modellistinfo = new SingleSourceLiveData<>();

    /**
     * Built from the Application in the constructor and used by every request method.
     */
    private ZiyuanTask task;
    /**
     * Last search filter; null until setHomeZySxInfo or setModel is called.
     */
    private PostZySearchModel model;

    public ZiyuanViewModel(Application application) {
        super(application);
        task = new ZiyuanTask(application);
    }

    /**
     * Stores the filter before querying, so getModel returns the filter behind the latest filtered
     * request.
     */
    public void setHomeZySxInfo(PostZySearchModel model) {
        this.model = model;
        zysxinfo.setSource(task.getZySySxAdmin(model));
    }

    public PostZySearchModel getModel() {
        return model;
    }

    /**
     * Replaces the stored filter without starting a request; the filtered results stay as they
     * were until setHomeZySxInfo runs again.
     */
    public void setModel(PostZySearchModel model) {
        this.model = model;
    }

    /**
     * Filtered results arrive here, in a holder separate from getZyDetailListInfo even though both
     * carry the same list type, so results by filter and by small type never share a holder.
     */
    public LiveData<Resource<List<GsonDetailListBean.DATABean>>> getHomeZySxInfo() {
        return zysxinfo;
    }

    public void setHomeZyGroupInfo() {
        groupinfo.setSource(task.getZyGroup());
    }

    public LiveData<Resource<List<GsonZyClassGroup.DATABean>>> getHomeZyGroupInfo() {
        return groupinfo;
    }

    public void setHomeInfo() {
        homeinfo.setSource(task.getZySyAdmin());
    }

    public LiveData<Resource<GsonZiYuanHomeBean.DATABean>> getHomeInfo() {
        return homeinfo;
    }

    /**
     * The ID is passed to the task as given; no null or empty check happens here.
     */
    public void setZyFlInfo(String ResTypeID) {
        homeflinfo.setSource(task.getZySyFlAdmin(ResTypeID));
    }

    public LiveData<Resource<List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean>>> getZyFlInfo() {
        return homeflinfo;
    }

    public void setZyDetailListInfo(String ResSmallTypeID) {
        zydetaillistinfo.setSource(task.getZyDetailList(ResSmallTypeID));
    }

    public LiveData<Resource<List<GsonDetailListBean.DATABean>>> getZyDetailListInfo() {
        return zydetaillistinfo;
    }

    public void setZyDetailInfo(String ResID) {
        zydetaiinfo.setSource(task.getZyDetail(ResID));
    }

    public LiveData<Resource<GsonZyDetailBean.DATABean>> getZyDetailInfo() {
        return zydetaiinfo;
    }

    public void setMonitInfo() {
        monitlistinfo.setSource(task.getMonit());
    }

    public LiveData<Resource<List<GsonMonitBean.DATABean>>> getMonitInfo() {
        return monitlistinfo;
    }

    public void setModelInfo() {
        modellistinfo.setSource(task.getModel());
    }

    public LiveData<Resource<List<GsonModelBean.DATABean>>> getModelInfo() {
        return modellistinfo;
    }

    /**
     * Each call points the holder at a new request for the given device, so observers see details
     * for the latest ID requested.
     */
    public void setMonitDetail(String DeviceID) {
        monitdetailinfo.setSource(task.getMonitDetail(DeviceID));
    }

    public LiveData<Resource<GsonJkDetailBean.DATABean>> getMonitDetail() {
        return monitdetailinfo;
    }

    /**
     * Unlike the other requests, the result carries only a String payload rather than bean data.
     */
    public void setCloseStream(String StreamID) {
        closedetailinfo.setSource(task.getCloseStream(StreamID));
    }

    public LiveData<Resource<String>> getCloseStream() {
        return closedetailinfo;
    }

    /**
     * The body object is forwarded unchanged to the task.
     */
    public void setQrcodeInfo(postQrcodeModel body) {
        qrcodeinfo.setSource(task.getQrCode(body));
    }

    public LiveData<Resource<GsonQrCodeBean.DATABean>> getQrcodeInfo() {
        return qrcodeinfo;
    }
}
