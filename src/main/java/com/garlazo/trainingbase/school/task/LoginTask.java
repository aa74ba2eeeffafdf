/*
 * Handles login and online checks. getCheckOnline and getReturnConnection follow the
 * NetworkOnlyResource pattern and return a LiveData per call. Login instead uses a raw Retrofit
 * Call, whose body text is pushed into one SingleSourceLiveData created with the task and read
 * through getloginInfos. Every login result, success or fallback, lands in that same holder, so
 * successive logins replace one another there.
 */
package com.garlazo.trainingbase.school.task;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.gsonmodel.Result;
import com.garlazo.trainingbase.school.net.HttpClientManager;
import com.garlazo.trainingbase.school.net.service.UserService;
import com.garlazo.trainingbase.school.postmodel.PostLoginModel;
import com.garlazo.trainingbase.school.utils.NetworkOnlyResource;
import com.garlazo.trainingbase.school.utils.SingleSourceLiveData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginTask {
    private UserService userService;
    private Context context;
    /**
     * Shared by all loginInfos calls on this task; the latest response or fallback overwrites the
     * previous value.
     */
    private SingleSourceLiveData<String> loginInfos = new SingleSourceLiveData<>();

    public LoginTask(Context context) {
        this.context = context.getApplicationContext();
        userService = HttpClientManager.getInstance(this.context)
                .getClient()
                .createService(UserService.class);
    }

    /*检查是否在线*/
    public LiveData<Resource<Integer>> getCheckOnline(String AccountId, int LastToken) {
        return new NetworkOnlyResource<Integer, Result<Integer>>() {

            @NonNull
            @Override
            protected LiveData<Result<Integer>> createCall() {
                // AccountId and LastToken are passed to the service unchanged, and the Integer
                // result comes straight from its Result.
                return userService.getCheckOnline(AccountId, LastToken);
            }

        }.asLiveData();
    }

    /*返回连接*/
    public LiveData<Resource<Integer>> getReturnConnection(String AccountId) {
        return new NetworkOnlyResource<Integer, Result<Integer>>() {

            @NonNull
            @Override
            protected LiveData<Result<Integer>> createCall() {
                return userService.getReturnConnection(AccountId);
            }

        }.asLiveData();
    }


    /*登录*/
    public void loginInfos(PostLoginModel model) {
        userService.loginUserInfo(model)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Publishes the raw response text without parsing it. For a non-2xx
                            // response Retrofit leaves body() null, so this throws and the catch
                            // publishes the fallback JSON instead.
                            loginInfos.setValue(response.body().string());

                        } catch (Exception e) {
                            e.printStackTrace();
                            setServerError(loginInfos);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.v("this5", "onFailure");
                        // A network failure produces the same fallback string as an unreadable
                        // body, so observers receive the same JSON shape either way.
                        setServerError(loginInfos);
                    }
                });
    }

    public SingleSourceLiveData<String> getloginInfos() {
        return loginInfos;

    }

    private void setServerError(SingleSourceLiveData<String> loginInfos) {
        // A fixed JSON text with CODE 0, a MESSAGE string and an empty DATA object, so observers
        // receive failure in the CODE/MESSAGE/DATA shape.
        loginInfos.setValue("{\n" +
                "  \"CODE\": 0,\n" +
                "  \"MESSAGE\": \"服务器异常\",\n" +
                "  \"DATA\": {}\n" +
                "}");
    }


}
