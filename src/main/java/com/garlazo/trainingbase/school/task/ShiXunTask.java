/*
 * Wraps the training-project calls of UserService as LiveData streams of Resource values for the
 * UI layer. The constructor gets one UserService from the shared HttpClientManager client. Each
 * public method wraps a single service call in a new anonymous NetworkOnlyResource, whose
 * createCall hands back the service's LiveData of Result, and returns that resource's asLiveData
 * view. Reads send student and course identifier strings, while submissions pass either those
 * identifiers or a request body object straight through. Apart from the context and the service,
 * no state is kept between calls.
 */
package com.garlazo.trainingbase.school.task;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.GsonClBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonPracticalModel;
import com.garlazo.trainingbase.school.gsonmodel.GsonSxLbBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSxStepModel;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.gsonmodel.Result;
import com.garlazo.trainingbase.school.gsonmodel.postMaterialModel;
import com.garlazo.trainingbase.school.net.HttpClientManager;
import com.garlazo.trainingbase.school.net.service.UserService;
import com.garlazo.trainingbase.school.postmodel.postSubmitFile;
import com.garlazo.trainingbase.school.utils.NetworkOnlyResource;

import java.util.List;

public class ShiXunTask {

    /**
     * Holds the application context rather than the caller's, so a long-lived task does not keep
     * an Activity alive.
     */
    private Context  context;
    private UserService userService ;

    public ShiXunTask(Context context){
        this.context = context.getApplicationContext();
        // Every request method below goes through this one service instance, built from the client
        // shared through HttpClientManager.
        userService = HttpClientManager.getInstance(this.context).getClient().createService(UserService.class);
    }
//实训项目
public LiveData<Resource<List<GsonPracticalModel.DATABean>>> getSx(final String stuid) {
    // The first type argument is the payload observers receive, and the second is the raw Result
    // type the service returns. createCall's return type must match the second. The parameters are
    // final because the anonymous subclass captures them.
    return  new NetworkOnlyResource<List<GsonPracticalModel.DATABean>,Result<List<GsonPracticalModel.DATABean>>>(){
        @Override
        protected LiveData<Result<List<GsonPracticalModel.DATABean>>> createCall() {
            return userService.getPracticalList(stuid);
        }
    }.asLiveData();
}
//实训耗材
    public LiveData<Resource<GsonSxLbBean.PracticalDetailsBean>> getSxList(final String stuid , final  String courseid) {
        // Unlike getSx, this sends both the student and course identifiers, and the payload is a
        // single details object rather than a list.
        return  new NetworkOnlyResource<GsonSxLbBean.PracticalDetailsBean,Result<GsonSxLbBean.PracticalDetailsBean>>(){
            @Override
            protected LiveData<Result<GsonSxLbBean.PracticalDetailsBean>> createCall() {
                return userService.getPracticalTypeList(stuid,courseid);
            }


        }.asLiveData();
    }

    //实训步骤
    public LiveData<Resource<List<GsonSxStepModel.DATABean>>> getSxStepList(final String stuid , final  String courseid) {
        // Uses the same student and course pair as getSxList, but the payload is a list of step
        // entries.
        return  new NetworkOnlyResource<List<GsonSxStepModel.DATABean>,Result<List<GsonSxStepModel.DATABean>>>(){
            @Override
            protected LiveData<Result<List<GsonSxStepModel.DATABean>>> createCall() {
                return userService.getPracticalStepList(stuid,courseid);
            }
        }.asLiveData();
    }


    //实训文件提交
    public LiveData<Resource<String>> postUpload( final  postSubmitFile body) {
        // The postSubmitFile body reaches the service exactly as the caller built it. No field is
        // checked or filled in here, and the server's reply arrives as a String payload.
        return  new NetworkOnlyResource<String,Result<String>>(){
            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.getPracticalSubMit(body);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<GsonClBean.DATABean>>> getMaterialList(final String stuid , final  String courseid) {
        // Same identifier pair again; the payload is a list of GsonClBean entries.
        return  new NetworkOnlyResource<List<GsonClBean.DATABean>,Result<List<GsonClBean.DATABean>>>(){
            @Override
            protected LiveData<Result<List<GsonClBean.DATABean>>> createCall() {
                return userService.getMaterialList(stuid,courseid);
            }
        }.asLiveData();
    }

    public LiveData<Resource<String>> postCl(final String stuid , final  String courseid) {
        return  new NetworkOnlyResource<String,Result<String>>(){
            @Override
            protected LiveData<Result<String>> createCall() {

                // Only the two identifiers are sent, with no body built here. The String payload
                // carries whatever the server replied.
                return userService.getMaterialSublit(stuid,courseid);

            }
        }.asLiveData();
    }
    public LiveData<Resource<String>> postMaterialSubmit(final postMaterialModel body) {
        return  new NetworkOnlyResource<String,Result<String>>(){
            @Override
            protected LiveData<Result<String>> createCall() {

                // Unlike postCl, the caller supplies a complete postMaterialModel body, and it is
                // forwarded unchanged.
                return userService.PostMaterialSubmit(body);

            }
        }.asLiveData();
    }

    public LiveData<Resource<String>> postBackCl(final String stuid , final  String courseid) {
        return  new NetworkOnlyResource<String,Result<String>>(){
            @Override
            protected LiveData<Result<String>> createCall() {

                // Same shape as postCl, but it is routed to the service's getMaterialBack call.
                return userService.getMaterialBack(stuid,courseid);

            }
        }.asLiveData();
    }


    public LiveData<Resource<Integer>> postSxXm(final String stuid , final  String courseid) {
        // This is the only method in the class whose payload is an Integer, taken straight from
        // the service's Result of Integer.
        return  new NetworkOnlyResource<Integer,Result<Integer>>(){
            @Override
            protected LiveData<Result<Integer>> createCall() {
                return userService.postSubmitSxXm(stuid,courseid);
            }
        }.asLiveData();
    }

}
