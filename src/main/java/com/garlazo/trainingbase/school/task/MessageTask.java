/*
 * Reads and updates messages and leave requests for an account. The constructor resolves one
 * UserService from the application context. Every method wraps a single UserService call in a new
 * anonymous NetworkOnlyResource, forwarding its arguments unchanged, and returns asLiveData(). The
 * reads return message beans, while the writes return a Resource<String>.
 */
package com.garlazo.trainingbase.school.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.school.gsonmodel.GsonTeachMessageBean;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.gsonmodel.Result;
import com.garlazo.trainingbase.school.net.HttpClientManager;
import com.garlazo.trainingbase.school.net.service.UserService;
import com.garlazo.trainingbase.school.postmodel.PostMessageOkBean;
import com.garlazo.trainingbase.school.postmodel.PostStudentLeaveModel;
import com.garlazo.trainingbase.school.postmodel.PostTeachSubmitModel;
import com.garlazo.trainingbase.school.utils.NetworkOnlyResource;

import java.util.List;

public class MessageTask {
    /**
     * The only state the methods share; it is assigned once, in the constructor.
     */
    private UserService userService;
    private Context context;

    public MessageTask(Context context) {
        this.context = context.getApplicationContext();
        userService = HttpClientManager.getInstance(this.context)
                .getClient()
                .createService(UserService.class);
    }

    /*获取管理员消息内容*/
    public LiveData<Resource<List<GsonAdminMessage.DATABean>>> getMessageAdmin(String AccountID) {
        // getMessageAdmin and getStuMessageAdmin decode into the same GsonAdminMessage.DATABean
        // list and differ only in the service method that receives the AccountID.
        return new NetworkOnlyResource<List<GsonAdminMessage.DATABean>, Result<List<GsonAdminMessage.DATABean>>>() {

            @NonNull
            @Override
            protected LiveData<Result<List<GsonAdminMessage.DATABean>>> createCall() {
                return userService.getMessage(AccountID);
            }

        }.asLiveData();
    }

    /*获取老师消息内容*/
    public LiveData<Resource<GsonTeachMessageBean.DATABean>> getMessageTeach(String AccountID) {
        // Unlike the other two reads, this returns a single GsonTeachMessageBean.DATABean rather
        // than a list.
        return new NetworkOnlyResource<GsonTeachMessageBean.DATABean, Result<GsonTeachMessageBean.DATABean>>() {

            @NonNull
            @Override
            protected LiveData<Result<GsonTeachMessageBean.DATABean>> createCall() {
                return userService.getTeachMessage(AccountID);
            }

        }.asLiveData();
    }

    /*获取学生消息内容*/
    public LiveData<Resource<List<GsonAdminMessage.DATABean>>> getStuMessageAdmin(String AccountID) {
        return new NetworkOnlyResource<List<GsonAdminMessage.DATABean>, Result<List<GsonAdminMessage.DATABean>>>() {

            @NonNull
            @Override
            protected LiveData<Result<List<GsonAdminMessage.DATABean>>> createCall() {
                return userService.getStudentMessage(AccountID);
            }

        }.asLiveData();
    }

    /*修改消息审核通过*/
    public LiveData<Resource<String>> postMessageOk(PostMessageOkBean bean) {
        // postMessageOk and postMessageFail take the same PostMessageOkBean; only the service
        // method called decides the outcome, not any field set here.
        return new NetworkOnlyResource<String, Result<String>>() {

            @NonNull
            @Override
            protected LiveData<Result<String>> createCall() {
                // The anonymous class captures the bean reference, so the service receives the
                // very object the caller passed in.
                return userService.postMessageOk(bean);
            }

        }.asLiveData();
    }

    /*修改消息审核拒绝*/
    public LiveData<Resource<String>> postMessageFail(PostMessageOkBean bean) {
        return new NetworkOnlyResource<String, Result<String>>() {

            @NonNull
            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.postMessageFail(bean);
            }

        }.asLiveData();
    }

    /*老师请假提交*/
    public LiveData<Resource<String>> postTeachSub(PostTeachSubmitModel bean) {
        // postTeachSub and postStuLeaveSub take different model types, PostTeachSubmitModel and
        // PostStudentLeaveModel, and call different service methods.
        return new NetworkOnlyResource<String, Result<String>>() {

            @NonNull
            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.postTeachSub(bean);
            }

        }.asLiveData();
    }
    /*学生请假提交*/
    public LiveData<Resource<String>> postStuLeaveSub(PostStudentLeaveModel bean) {
        return new NetworkOnlyResource<String, Result<String>>() {

            @NonNull
            @Override
            protected LiveData<Result<String>> createCall() {
                // The model is handed over as is; this class neither sets nor checks any of its
                // fields.
                return userService.postStuLeaveSub(bean);
            }

        }.asLiveData();
    }

    /*修改消息的阅读状态*/
    public LiveData<Resource<String>> getReadState(String MessageID,int RoleID,int MsgBs) {
        // Forwards MessageID, RoleID and MsgBs to postReadState in that order; the two ints are
        // passed as given, with no range check.
        return new NetworkOnlyResource<String, Result<String>>() {

            @NonNull
            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.postReadState(MessageID, RoleID, MsgBs);
            }

        }.asLiveData();
    }

}
