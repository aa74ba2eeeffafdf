/*
 * Fetches home-screen data: school lists, per-account home data selected by AccountID, a leave
 * list and a Youke summary. Each method builds an anonymous NetworkOnlyResource whose createCall
 * forwards its argument to one UserService method, and returns asLiveData() to the caller. The
 * UserService is created once in the constructor from the application context and is the only
 * state the methods share.
 */
package com.garlazo.trainingbase.school.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.GsonHomeAdminBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSchoolBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonStudentHomeBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonTeachModel;
import com.garlazo.trainingbase.school.gsonmodel.GsonYouKeBean;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.gsonmodel.Result;
import com.garlazo.trainingbase.school.net.HttpClientManager;
import com.garlazo.trainingbase.school.net.service.UserService;
import com.garlazo.trainingbase.school.utils.NetworkOnlyResource;

import java.util.List;

public class HomeTask {
    private UserService userService;
    private Context context;

    public HomeTask(Context context) {
        this.context = context.getApplicationContext();
        // Built once here; each request method reuses this service instead of creating its own.
        userService = HttpClientManager.getInstance(this.context)
                .getClient()
                .createService(UserService.class);
    }

    /*校区map*/
    public LiveData<Resource<List<GsonSchoolBean.DATABean>>> getSchoolInfos() {
        // Takes no argument, so nothing from the caller shapes the request; getSchoolSearchInfos
        // returns the same element type for a lookup by search text.
        return new NetworkOnlyResource<List<GsonSchoolBean.DATABean>, Result<List<GsonSchoolBean.DATABean>>>() {

            @NonNull
            @Override
            protected LiveData<Result<List<GsonSchoolBean.DATABean>>> createCall() {
                return userService.getSchoolInfo();
            }

        }.asLiveData();
    }

    /*校区搜索*/
    public LiveData<Resource<List<GsonSchoolBean.DATABean>>> getSchoolSearchInfos(String search) {
        return new NetworkOnlyResource<List<GsonSchoolBean.DATABean>, Result<List<GsonSchoolBean.DATABean>>>() {

            @NonNull
            @Override
            protected LiveData<Result<List<GsonSchoolBean.DATABean>>> createCall() {
                // The search text goes to the service as given; this method treats an empty or
                // null string no differently.
                return userService.getSchoolSearchInfo(search);
            }

        }.asLiveData();
    }


    /*管理员获取首页都数据*/
    public LiveData<Resource<GsonHomeAdminBean.DATABean>> getHomeAdmin(String AccountID) {
        // The three home methods take the same AccountID string but decode into different bean
        // types, so the caller must pick the method whose bean matches the response it expects.
        return new NetworkOnlyResource<GsonHomeAdminBean.DATABean, Result<GsonHomeAdminBean.DATABean>>() {

            @NonNull
            @Override
            protected LiveData<Result<GsonHomeAdminBean.DATABean>> createCall() {
                return userService.getHomeAdmin(AccountID);
            }

        }.asLiveData();
    }

    /*老师获取首页都数据*/
    public LiveData<Resource<GsonTeachModel.DATABean>> getTeachAdmin(String AccountID) {
        return new NetworkOnlyResource<GsonTeachModel.DATABean, Result<GsonTeachModel.DATABean>>() {

            @NonNull
            @Override
            protected LiveData<Result<GsonTeachModel.DATABean>> createCall() {
                // getTeachAdmin forwards to getHomeTeach, not getHomeAdmin, and its payload is
                // GsonTeachModel.DATABean.
                return userService.getHomeTeach(AccountID);
            }

        }.asLiveData();
    }
    /*学生获取首页数据*/
    public LiveData<Resource<GsonStudentHomeBean.DATABean>> getStuAdmin(String AccountID) {
        return new NetworkOnlyResource<GsonStudentHomeBean.DATABean, Result<GsonStudentHomeBean.DATABean>>() {

            @NonNull
            @Override
            protected LiveData<Result<GsonStudentHomeBean.DATABean>> createCall() {
                return userService.getHomeStudent(AccountID);
            }

        }.asLiveData();
    }
    /*学生获取请假列表*/
    public LiveData<Resource<List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean>>> getHomeLeaveList(String MinorCourseId) {
        // The element type is the leave bean nested under GsonTeachModel's weekly course data, so
        // this list shares its structure with leave entries inside the teacher home payload, but
        // it is fetched by MinorCourseId instead of AccountID.
        return new NetworkOnlyResource<List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean>, Result<List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean>>>() {

            @NonNull
            @Override
            protected LiveData<Result<List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean>>> createCall() {
                return userService.getHomeLeaveList(MinorCourseId);
            }

        }.asLiveData();
    }
    /*游客头*/
    public LiveData<Resource<GsonYouKeBean.DATABean>> getYoukeAdmin() {
        // Takes no identifier, so nothing from the caller shapes the request; the payload is a
        // single GsonYouKeBean.DATABean.
        return new NetworkOnlyResource<GsonYouKeBean.DATABean, Result<GsonYouKeBean.DATABean>>() {

            @NonNull
            @Override
            protected LiveData<Result<GsonYouKeBean.DATABean>> createCall() {
                return userService.getYoukeStudent();
            }

        }.asLiveData();
    }


}
