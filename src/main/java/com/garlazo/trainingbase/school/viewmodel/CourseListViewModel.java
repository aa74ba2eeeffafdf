/*
 * Exposes one observable result per course-related request: course schedules, class lists, leave
 * slips and check-in lists, plus the teacher and student check-in posts. Each setter asks
 * CourseListTask for a LiveData and passes it to the matching SingleSourceLiveData through
 * setSource. The paired getter returns that same field. The fields are created once and never
 * reassigned, so a screen can attach one observer and keep it across repeated setter calls. The
 * task is built in the constructor, so every setter relies on construction having finished.
 */
package com.garlazo.trainingbase.school.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.GsonCourseStuListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonCouseListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonManyDayListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonStudentLeaveBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonTeachQdList;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.postmodel.PostQdModel;
import com.garlazo.trainingbase.school.task.CourseListTask;
import com.garlazo.trainingbase.school.utils.SingleSourceLiveData;

import java.util.List;

public class CourseListViewModel extends AndroidViewModel {

    /**
     * Supplies the LiveData for every request in this class; it is built from the Application
     * passed to the constructor, not from a screen context.
     */
    private CourseListTask task;

    /**
     * Filled by setCourseListInfo(ID) and read through getCourseList; the other fields follow the
     * same one-setter, one-getter pairing.
     */
    private SingleSourceLiveData<Resource<List<GsonCouseListBean.DATABean>>> homeinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonCourseStuListBean.DATABean>>> homeflinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonManyDayListBean.DATABean>>> manyflinfo=new SingleSourceLiveData<>();
    /**
     * qdinfo and qdxsinfo hold the same element type, GsonTeachQdList.DATABean, but are separate
     * objects, so a teacher query and a student query each have their own observer target.
     */
    private SingleSourceLiveData<Resource<List<GsonTeachQdList.DATABean>>> qdinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonTeachQdList.DATABean>>> qdxsinfo=new SingleSourceLiveData<>();
    /**
     * The two check-in posts report a Resource carrying a String rather than a list, and each has
     * its own field, so teacher and student results are observed apart.
     */
    private SingleSourceLiveData<Resource<String>> tqdinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> sqdinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonStudentLeaveBean.DATABean>>> stumanyflinfo=new SingleSourceLiveData<>();


    public CourseListViewModel(@NonNull Application application) {
        super(application);
        task=new CourseListTask(application);
    }

    //获取课程安排列表
    public void setCourseListInfo(String ID) {
        // Every call hands a fresh task request to the same homeinfo object, so observers taken
        // earlier from getCourseList need no re-registration.
        homeinfo.setSource(task.getCourseList(ID));
    }

    public LiveData<Resource<List<GsonCouseListBean.DATABean>>> getCourseList() {
        return homeinfo;
    }

    //获取课程安排的某门课的班级列表
    public void setCourseStuListInfo(String AccountID) {
        // Keyed by AccountID, unlike setCourseListInfo, which takes an ID parameter.
        homeflinfo.setSource(task.getCourseStuList(AccountID));
    }

    public LiveData<Resource<List<GsonCourseStuListBean.DATABean>>> getCourseStuLisInfo() {
        return homeflinfo;
    }

    //获取假条列表
    public void setManDayListInfo(String AccountID) {
        manyflinfo.setSource(task.getManyDayList(AccountID));
    }

    public LiveData<Resource<List<GsonManyDayListBean.DATABean>>> getManDayLisInfo() {
        return manyflinfo;
    }

    //获取学生假条列表
    public void setStuManDayListInfo(String AccountID) {
        // Student leave slips use GsonStudentLeaveBean and their own field, so they never share an
        // observer with the list filled by setManDayListInfo.
        stumanyflinfo.setSource(task.getStuManyDayList(AccountID));
    }

    public LiveData<Resource<List<GsonStudentLeaveBean.DATABean>>> getStuManDayLisInfo() {
        return stumanyflinfo;
    }

    //获取教师对应课程的签到状况情况列表
    public void setTeachQdListInfo(String AccountID) {
        qdinfo.setSource(task.getTeachQdList(AccountID));
    }

    public LiveData<Resource<List<GsonTeachQdList.DATABean>>> getTeachQdListInfo() {
        return qdinfo;
    }

    //获取学生对应课程的签到状况情况列表
    public void setStuQdListInfo(String AccountID) {
        qdxsinfo.setSource(task.getStuQdList(AccountID));
    }

    public LiveData<Resource<List<GsonTeachQdList.DATABean>>> getStuQdListInfo() {
        return qdxsinfo;
    }

    //教师发起签到
    public void setTeachQd(PostQdModel postQdModel) {
        // setTeachQd and setStuQd take the same PostQdModel type but call different task methods,
        // postTeachQd and postStuQd, and write to different fields.
        tqdinfo.setSource(task.postTeachQd(postQdModel));
    }

    public LiveData<Resource<String>> getTeachQd() {
        return tqdinfo;
    }

    //学生发起签到
    public void setStuQd(PostQdModel postQdModel) {
        sqdinfo.setSource(task.postStuQd(postQdModel));
    }

    public LiveData<Resource<String>> getStuQd() {
        return sqdinfo;
    }

}
