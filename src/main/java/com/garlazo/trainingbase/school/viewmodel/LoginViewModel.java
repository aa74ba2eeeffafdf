/*
 * Drives login, the online-status check and the periodic online report. Login works differently
 * from the other two: setLoginInfo only asks LoginTask to log in, and getLoginInfo returns the
 * LiveData that the task holds. The result therefore lives in the task, not in a field here. The
 * online check and the periodic report each pass a task LiveData to their own SingleSourceLiveData
 * field.
 */
package com.garlazo.trainingbase.school.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.postmodel.PostLoginModel;
import com.garlazo.trainingbase.school.task.LoginTask;
import com.garlazo.trainingbase.school.utils.SingleSourceLiveData;

public class LoginViewModel extends AndroidViewModel {


    private LoginTask task;

    private SingleSourceLiveData<String> unReadNum=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<Integer>> online=new SingleSourceLiveData<>();

    private SingleSourceLiveData<Resource<Integer>> returnonline=new SingleSourceLiveData<>();


    public LoginViewModel(@NonNull Application application) {
        super(application);
        task= new LoginTask(application);
    }

    //登录接口
    public void setLoginInfo(PostLoginModel model) {
        // Nothing is stored here, so the result must be read through getLoginInfo.
        task.loginInfos(model);
    }
    public LiveData<String> getLoginInfo() {
        // Asks the task for its LiveData on every call, rather than returning a field of this
        // class.
        return task.getloginInfos();
    }

    //检测在线接口
    public void setCheckOnline(String AccountId,int LastToken) {
        // LastToken is passed on as an int along with the account ID.
        online.setSource(task.getCheckOnline(AccountId,LastToken));
    }

    public LiveData<Resource<Integer>> getCheckOnline() {
        return online;
    }

    //定时上传在线接口
    public void setReturnConnection(String AccountId) {
        // Uses returnonline, not online, so the periodic report and the online check each have
        // their own observer target, though both carry a Resource of Integer.
        returnonline.setSource(task.getReturnConnection(AccountId));
    }

    public LiveData<Resource<Integer>> getReturnConnection() {
        return returnonline;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

}
