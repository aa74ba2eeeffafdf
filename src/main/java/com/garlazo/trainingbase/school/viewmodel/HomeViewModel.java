/*
 * Serves the home page for each role: admin, teacher, student or assistant, and visitor. It also
 * serves the school list and a course's leave records. Each setter passes a LiveData from HomeTask
 * to a SingleSourceLiveData field with setSource, and the getter returns that field. The school
 * list is shared state: the full-list request and the name search both write to schoollist, and
 * both school getters return it.
 */
package com.garlazo.trainingbase.school.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.GsonHomeAdminBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSchoolBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonStudentHomeBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonTeachModel;
import com.garlazo.trainingbase.school.gsonmodel.GsonYouKeBean;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.task.HomeTask;
import com.garlazo.trainingbase.school.utils.SingleSourceLiveData;

import java.util.List;

public class HomeViewModel extends AndroidViewModel {

    private HomeTask task;

    /**
     * Each role's home page has its own field and bean type, so a screen observes only the role it
     * shows.
     */
    private SingleSourceLiveData<Resource<GsonHomeAdminBean.DATABean>> homeinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<GsonTeachModel.DATABean>> teachinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<GsonStudentHomeBean.DATABean>> stuinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<GsonYouKeBean.DATABean>> youkeinfo=new SingleSourceLiveData<>();
    /**
     * The element type is nested inside GsonTeachModel, so leave records have the same shape as
     * the leave entries in a teacher's weekly course list.
     */
    private SingleSourceLiveData<Resource<List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean>>> leaveinfo=new SingleSourceLiveData<>();
    /**
     * Used by both setSchoolInfo and setSchoolSearchInfo.
     */
    private SingleSourceLiveData<Resource<List<GsonSchoolBean.DATABean>>> schoollist=new SingleSourceLiveData<>();


    public HomeViewModel(@NonNull Application application) {
        super(application);
        task=new HomeTask(application);
    }
    //获取所有学校列表
    public void setSchoolInfo() {
        // No account or search term is sent; this requests every school.
        schoollist.setSource(task.getSchoolInfos());
    }

    public LiveData<Resource<List<GsonSchoolBean.DATABean>>> getSchoolInfo() {
        return schoollist;
    }

    //获取匹配名字后的学校列表
    public void setSchoolSearchInfo(String search) {
        // Writes to the same schoollist as setSchoolInfo. getSchoolSearchInfo and getSchoolInfo
        // return the same object, so an observer from either getter is attached to both the
        // full-list and the search requests.
        schoollist.setSource(task.getSchoolSearchInfos(search));
    }

    public LiveData<Resource<List<GsonSchoolBean.DATABean>>> getSchoolSearchInfo() {
        return schoollist;
    }

    //管理员获取首页内容
    public void setHomeInfo(String AccountID) {
        homeinfo.setSource(task.getHomeAdmin(AccountID));
    }

    public LiveData<Resource<GsonHomeAdminBean.DATABean>> getHomeInfo() {
        return homeinfo;
    }

    //教师获取首页内容
    public void setTeachInfo(String AccountID) {
        teachinfo.setSource(task.getTeachAdmin(AccountID));
    }

    public LiveData<Resource<GsonTeachModel.DATABean>> getTeachInfo() {
        return teachinfo;
    }

    //学生或者助教获取首页内容
    public void setStudentInfo(String AccountID) {
        stuinfo.setSource(task.getStuAdmin(AccountID));
    }

    public LiveData<Resource<GsonStudentHomeBean.DATABean>> getStudentInfo() {
        return stuinfo;
    }

    //游客获取首页内容
    public void setYoukeInfo() {
        // Unlike the other home-page setters, it takes no account ID.
        youkeinfo.setSource(task.getYoukeAdmin());
    }

    public LiveData<Resource<GsonYouKeBean.DATABean>> getYoukeInfo() {
        return youkeinfo;
    }

    //获取请假记录列表
    public void setHomeLeaveListInfo(String MinorCourseId) {
        // Keyed by MinorCourseId rather than by account.
        leaveinfo.setSource(task.getHomeLeaveList(MinorCourseId));
    }

    public LiveData<Resource<List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean>>> getHomeLeaveListInfo() {
        return leaveinfo;
    }
}
