/*
 * Fetches and submits device data for the UI, keyed by account, by request id or by a posted
 * model. The constructor resolves one UserService from the application context. Each method wraps
 * one UserService call in a new anonymous NetworkOnlyResource and returns asLiveData() to the
 * caller, so the methods share no state beyond the service.
 */
package com.garlazo.trainingbase.school.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.GsonSheBeiListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSheBeiSyBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSheBeiUseBean;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.gsonmodel.Result;
import com.garlazo.trainingbase.school.net.HttpClientManager;
import com.garlazo.trainingbase.school.net.service.UserService;
import com.garlazo.trainingbase.school.postmodel.PostScanBind;
import com.garlazo.trainingbase.school.postmodel.PostSheBeiSqModel;
import com.garlazo.trainingbase.school.utils.NetworkOnlyResource;

import java.util.List;

public class SheBeiTask {
    private UserService userService;
    private Context context;

    public SheBeiTask(Context context) {
        this.context = context.getApplicationContext();
        userService = HttpClientManager.getInstance(this.context)
                .getClient()
                .createService(UserService.class);
    }

    /*获取校区设备使用情况*/
    public LiveData<Resource<List<GsonSheBeiSyBean.DATABean>>> getHomeShebei(String AccountID) {
        // getHomeShebei forwards the AccountID to getDevice; its element type is
        // GsonSheBeiSyBean.DATABean, distinct from the list returned by getHomeShebeiList.
        return new NetworkOnlyResource<List<GsonSheBeiSyBean.DATABean>, Result<List<GsonSheBeiSyBean.DATABean>>>() {

            @NonNull
            @Override
            protected LiveData<Result<List<GsonSheBeiSyBean.DATABean>>> createCall() {
                return userService.getDevice(AccountID);
            }

        }.asLiveData();
    }

    /*获取设备列表*/
    public LiveData<Resource<List<GsonSheBeiListBean.DATABean>>> getHomeShebeiList() {
        // Takes no argument, so the request carries nothing from the caller.
        return new NetworkOnlyResource<List<GsonSheBeiListBean.DATABean>, Result<List<GsonSheBeiListBean.DATABean>>>() {

            @NonNull
            @Override
            protected LiveData<Result<List<GsonSheBeiListBean.DATABean>>> createCall() {
                return userService.getDeviceList();

            }

        }.asLiveData();
    }

    /*提交设备申请*/
    public LiveData<Resource<String>> postSheBei(PostSheBeiSqModel body) {
        return new NetworkOnlyResource<String, Result<String>>() {

            @NonNull
            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.postSheBei(body);

            }

        }.asLiveData();
    }

    /*申请详情*/
    public LiveData<Resource<GsonSheBeiUseBean.DATABean>> getDeviceDetail(String RequestID) {
        // Returns a single GsonSheBeiUseBean.DATABean for the RequestID; the DeviceListBean nested
        // in it is also the payload type of PostScanBind below.
        return new NetworkOnlyResource<GsonSheBeiUseBean.DATABean, Result<GsonSheBeiUseBean.DATABean>>() {

            @NonNull
            @Override
            protected LiveData<Result<GsonSheBeiUseBean.DATABean>> createCall() {
                return userService.getDeviceDetail(RequestID);

            }

        }.asLiveData();
    }

    /*申请归还*/
    public LiveData<Resource<String>> postSheBeiGuiHuan(String id) {
        // postSheBeiGuiHuan forwards the id to the service's getDeviceGuiHuan and yields only a
        // Resource<String>.
        return new NetworkOnlyResource<String, Result<String>>() {

            @NonNull
            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.getDeviceGuiHuan(id);

            }

        }.asLiveData();
    }


    /*扫码绑定*/
    public LiveData<Resource<GsonSheBeiUseBean.DATABean.DeviceListBean>> PostScanBind(PostScanBind body) {
        // The method shares its name with the PostScanBind model class, which Java allows, and the
        // parameter type still refers to that class. The body carries a RequestID and a DeviceID,
        // and the answer is one DeviceListBean.
        return new NetworkOnlyResource<GsonSheBeiUseBean.DATABean.DeviceListBean, Result<GsonSheBeiUseBean.DATABean.DeviceListBean>>() {

            @NonNull
            @Override
            protected LiveData<Result<GsonSheBeiUseBean.DATABean.DeviceListBean>> createCall() {
                return userService.PostScanBind(body);

            }

        }.asLiveData();
    }

    /*最终绑定*/
    public LiveData<Resource<String>> getFinalBind(String id) {
        // getFinalBind sends only an id string and returns a Resource<String>; nothing in this
        // class ties it to an earlier PostScanBind result.
        return new NetworkOnlyResource<String, Result<String>>() {

            @NonNull
            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.getFinalBind(id);

            }

        }.asLiveData();
    }

}
