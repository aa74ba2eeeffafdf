/*
 * Exposes resource-related UserService calls as LiveData of Resource, using the same pattern as
 * the other task classes. One service comes from the shared HttpClientManager client, and each
 * method builds a fresh anonymous NetworkOnlyResource whose createCall returns the service's
 * LiveData of Result. Requests take no argument, a single identifier string, or a request body
 * object. The payload is a single DATABean, a list of them, or a String. Nothing is cached here,
 * so repeated calls with the same argument each build a new resource.
 */
package com.garlazo.trainingbase.school.task;

import android.content.Context;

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
import com.garlazo.trainingbase.school.gsonmodel.Result;
import com.garlazo.trainingbase.school.net.HttpClientManager;
import com.garlazo.trainingbase.school.net.service.UserService;
import com.garlazo.trainingbase.school.postmodel.PostZySearchModel;
import com.garlazo.trainingbase.school.postmodel.postQrcodeModel;
import com.garlazo.trainingbase.school.utils.NetworkOnlyResource;

import java.util.List;

public class ZiyuanTask {

    /**
     * Application context only, so holding the task does not pin an Activity.
     */
    private Context context;
    private UserService userService;

    public ZiyuanTask(Context context) {
        this.context = context.getApplicationContext();
        // This single service instance is shared by every method in the class.
        userService = HttpClientManager.getInstance(this.context).getClient().createService(UserService.class);
    }


//资源首页传参

    public LiveData<Resource<GsonZiYuanHomeBean.DATABean>> getZySyAdmin() {
        // Takes no arguments; the payload is one home DATABean, whose nested type
        // ResSmallTypeListBean is also what getZySyFlAdmin returns in list form.
        return new NetworkOnlyResource<GsonZiYuanHomeBean.DATABean, Result<GsonZiYuanHomeBean.DATABean>>() {
            @Override
            protected LiveData<Result<GsonZiYuanHomeBean.DATABean>> createCall() {
                return userService.getZySy();
            }


        }.asLiveData();
    }

    //首页详情数据
    public LiveData<Resource<List<GsonDetailListBean.DATABean>>> getZySySxAdmin(final PostZySearchModel model) {
        // The search criteria travel as a PostZySearchModel body rather than as separate strings.
        // The result items have the same GsonDetailListBean type as those from getZyDetailList, so
        // both can feed the same list display.
        return new NetworkOnlyResource<List<GsonDetailListBean.DATABean>, Result<List<GsonDetailListBean.DATABean>>>() {
            @Override
            protected LiveData<Result<List<GsonDetailListBean.DATABean>>> createCall() {

                return userService.postZySySxList(model);
            }
        }.asLiveData();
    }

    //资源分组
    public LiveData<Resource<List<GsonZyClassGroup.DATABean>>> getZyGroup() {
        // Takes no arguments and returns a list of group entries.
        return new NetworkOnlyResource<List<GsonZyClassGroup.DATABean>, Result<List<GsonZyClassGroup.DATABean>>>() {
            @Override
            protected LiveData<Result<List<GsonZyClassGroup.DATABean>>> createCall() {
                return userService.getZyGroupList();
            }

        }.asLiveData();
    }


    //首页列表传参

    public LiveData<Resource<List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean>>> getZySyFlAdmin(final String ResTypeID) {
        // ResTypeID is passed through unchanged.
        return new NetworkOnlyResource<List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean>, Result<List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean>>>() {
            @Override
            protected LiveData<Result<List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean>>> createCall() {

                // The list elements have the same type as the ones nested in getZySyAdmin's home
                // bean.
                return userService.getZySyFl(ResTypeID);
            }
        }.asLiveData();
    }

    //    首页列表详情数据
    public LiveData<Resource<List<GsonDetailListBean.DATABean>>> getZyDetailList(final String ResSmallTypeID) {
        return new NetworkOnlyResource<List<GsonDetailListBean.DATABean>, Result<List<GsonDetailListBean.DATABean>>>() {
            @Override
            protected LiveData<Result<List<GsonDetailListBean.DATABean>>> createCall() {

                // Takes a ResSmallTypeID string. Its items share a type with getZySySxAdmin's
                // results, but here they are chosen by one identifier instead of a search body.
                return userService.getZyDetailList(ResSmallTypeID);
            }
        }.asLiveData();
    }

    //资源总体详情
    public LiveData<Resource<GsonZyDetailBean.DATABean>> getZyDetail(final String ResID) {
        // Returns a single bean rather than a list, unlike getZySyFlAdmin and getZyDetailList.
        return new NetworkOnlyResource<GsonZyDetailBean.DATABean, Result<GsonZyDetailBean.DATABean>>() {
            @Override
            protected LiveData<Result<GsonZyDetailBean.DATABean>> createCall() {

                // ResID goes to the service unchanged.
                return userService.getZyDetail(ResID);
            }
        }.asLiveData();
    }
    //监控类型加载

    public LiveData<Resource<List<GsonMonitBean.DATABean>>> getMonit() {
        // Takes no arguments and returns a list of GsonMonitBean entries.
        return new NetworkOnlyResource<List<GsonMonitBean.DATABean>, Result<List<GsonMonitBean.DATABean>>>() {
            @Override
            protected LiveData<Result<List<GsonMonitBean.DATABean>>> createCall() {

                return userService.getMonit();
            }
        }.asLiveData();
    }
    //3d列表加载

    public LiveData<Resource<List<GsonModelBean.DATABean>>> getModel() {
        // Takes no arguments; the list is built from the service's GetModelList call.
        return new NetworkOnlyResource<List<GsonModelBean.DATABean>, Result<List<GsonModelBean.DATABean>>>() {
            @Override
            protected LiveData<Result<List<GsonModelBean.DATABean>>> createCall() {

                return userService.GetModelList();
            }
        }.asLiveData();
    }


    //监控资源详情

    public LiveData<Resource<GsonJkDetailBean.DATABean>> getMonitDetail(final String devid) {
        // devid is the monitoring device's ID; getCloseStream takes the stream's ID.
        return new NetworkOnlyResource<GsonJkDetailBean.DATABean, Result<GsonJkDetailBean.DATABean>>() {
            @Override
            protected LiveData<Result<GsonJkDetailBean.DATABean>> createCall() {

                // The payload is one GsonJkDetailBean rather than a list.
                return userService.getMonitDetail(devid);
            }
        }.asLiveData();

    }

    //关闭流

    public LiveData<Resource<String>> getCloseStream(final String StreamID) {
        // The payload is a String holding the server's reply; nothing is parsed from it here.
        return new NetworkOnlyResource<String, Result<String>>() {
            @Override
            protected LiveData<Result<String>> createCall() {

                return userService.getCloseStream(StreamID);
            }
        }.asLiveData();
    }

    //二维码窗体初始化

    public LiveData<Resource<GsonQrCodeBean.DATABean>> getQrCode(final postQrcodeModel body) {
        // The postQrcodeModel body is forwarded unchanged, and a single GsonQrCodeBean DATABean
        // comes back.
        return new NetworkOnlyResource<GsonQrCodeBean.DATABean, Result<GsonQrCodeBean.DATABean>>() {
            @Override
            protected LiveData<Result<GsonQrCodeBean.DATABean>> createCall() {

                return userService.getQrCode(body);
            }
        }.asLiveData();
    }

}
