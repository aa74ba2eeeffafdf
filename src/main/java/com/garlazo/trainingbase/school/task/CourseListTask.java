/*
 * Turns course, roster and check-in requests into observable results for the UI. The constructor
 * resolves a UserService once from HttpClientManager using the application context. Every public
 * method wraps one UserService call in a new anonymous NetworkOnlyResource whose createCall
 * returns that call's LiveData of Result, and hands back asLiveData(), a LiveData of Resource, to
 * the caller. The methods share no state beyond the service, so they have no required call order.
 */
package com.garlazo.trainingbase.school.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.GsonCourseStuListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonCouseListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonManyDayListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonStudentLeaveBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonTeachQdList;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.gsonmodel.Result;
import com.garlazo.trainingbase.school.net.HttpClientManager;
import com.garlazo.trainingbase.school.net.service.UserService;
import com.garlazo.trainingbase.school.postmodel.PostQdModel;
import com.garlazo.trainingbase.school.utils.NetworkOnlyResource;

import java.util.List;

public class CourseListTask {
    /**
     * Created once in the constructor and reused by every request method; it is never reassigned.
     */
    private UserService userService;
    /**
     * Holds the application context rather than the one passed in, so a task that outlives an
     * Activity does not keep that Activity alive.
     */
    private Context context;

    public CourseListTask(Context context) {
        this.context = context.getApplicationContext();
        userService = HttpClientManager.getInstance(this.context)
                .getClient()
                .createService(UserService.class);
    }

    /*获取课节列表*/
    public LiveData<Resource<List<GsonCouseListBean.DATABean>>> getCourseList(String ID) {
        // The first type argument is the payload the caller sees inside Resource; the second is
        // the Result envelope the service returns and createCall must produce.
        return new NetworkOnlyResource<List<GsonCouseListBean.DATABean>, Result<List<GsonCouseListBean.DATABean>>>() {

            @NonNull
            @Override
            protected LiveData<Result<List<GsonCouseListBean.DATABean>>> createCall() {
                // The anonymous class captures the ID parameter, which goes to the service
                // unchanged, with no null or empty check here.
                return userService.getCourseList(ID);
            }

        }.asLiveData();
    }

    /*获取课节学生列表*/
    public LiveData<Resource<List<GsonCourseStuListBean.DATABean>>> getCourseStuList(String AccountID) {
        // Same pattern as getCourseList, but the AccountID goes to the service's getCourseStuList
        // and the elements are GsonCourseStuListBean.DATABean.
        return new NetworkOnlyResource<List<GsonCourseStuListBean.DATABean>, Result<List<GsonCourseStuListBean.DATABean>>>() {

            @NonNull
            @Override
            protected LiveData<Result<List<GsonCourseStuListBean.DATABean>>> createCall() {
                return userService.getCourseStuList(AccountID);

            }

        }.asLiveData();
    }
    /*全员主讲老师获取课节学生列表*/
    public LiveData<Resource<List<GsonManyDayListBean.DATABean>>> getManyDayList(String AccountID) {
        // The all-staff lecturer roster and the student roster take the same AccountID string but
        // return different bean types. Callers must pick the method that matches the role.
        return new NetworkOnlyResource<List<GsonManyDayListBean.DATABean>, Result<List<GsonManyDayListBean.DATABean>>>() {

            @NonNull
            @Override
            protected LiveData<Result<List<GsonManyDayListBean.DATABean>>> createCall() {
                return userService.getManyDayList(AccountID);

            }

        }.asLiveData();
    }

    /*在校生和在职生获取课节学生列表*/
    public LiveData<Resource<List<GsonStudentLeaveBean.DATABean>>> getStuManyDayList(String AccountID) {
        // Returns GsonStudentLeaveBean elements, a different type from getManyDayList, even though
        // both take only an AccountID.
        return new NetworkOnlyResource<List<GsonStudentLeaveBean.DATABean>, Result<List<GsonStudentLeaveBean.DATABean>>>() {

            @NonNull
            @Override
            protected LiveData<Result<List<GsonStudentLeaveBean.DATABean>>> createCall() {
                return userService.getStuManyDayList(AccountID);

            }

        }.asLiveData();
    }

    /*老师查看签到列表*/
    public LiveData<Resource<List<GsonTeachQdList.DATABean>>> getTeachQdList(String AccountID) {
        // getTeachQdList and getStuQdList return the same element type, GsonTeachQdList.DATABean,
        // and differ only in which service method receives the AccountID.
        return new NetworkOnlyResource<List<GsonTeachQdList.DATABean>, Result<List<GsonTeachQdList.DATABean>>>() {

            @NonNull
            @Override
            protected LiveData<Result<List<GsonTeachQdList.DATABean>>> createCall() {
                return userService.getTeachQdList(AccountID);

            }

        }.asLiveData();
    }

    /*学生查看签到列表*/
    public LiveData<Resource<List<GsonTeachQdList.DATABean>>> getStuQdList(String AccountID) {
        return new NetworkOnlyResource<List<GsonTeachQdList.DATABean>, Result<List<GsonTeachQdList.DATABean>>>() {

            @NonNull
            @Override
            protected LiveData<Result<List<GsonTeachQdList.DATABean>>> createCall() {
                return userService.getStuQdList(AccountID);

            }

        }.asLiveData();
    }

    /*老师签到*/
    public LiveData<Resource<String>> postTeachQd(PostQdModel postQdModel) {
        // The PostQdModel is passed on unchanged.
        // Teacher and student check-in send the same model type to different service methods.
        return new NetworkOnlyResource<String, Result<String>>() {

            @NonNull
            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.postTeachQd(postQdModel);

            }

        }.asLiveData();
    }

    /*学生签到*/
    public LiveData<Resource<String>> postStuQd(PostQdModel postQdModel) {
        // Mirrors postTeachQd: the caller gets a Resource<String> built from the service's
        // Result<String>, and the service response decides what that string holds.
        return new NetworkOnlyResource<String, Result<String>>() {

            @NonNull
            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.postStuQd(postQdModel);

            }

        }.asLiveData();
    }
}
