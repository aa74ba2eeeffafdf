/*
 * Loads message lists for admin, student and teacher accounts. It also posts approvals and
 * refusals, course-withdrawal submissions, student leave requests and read-state queries. Each
 * setter passes a LiveData from MessageTask to a SingleSourceLiveData field, and the getter
 * returns that field. The admin and student lists share one field. The refusal text is kept in the
 * text field so a screen can read it back through getText.
 */
package com.garlazo.trainingbase.school.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.school.gsonmodel.GsonTeachMessageBean;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.postmodel.PostMessageOkBean;
import com.garlazo.trainingbase.school.postmodel.PostStudentLeaveModel;
import com.garlazo.trainingbase.school.postmodel.PostTeachSubmitModel;
import com.garlazo.trainingbase.school.task.MessageTask;
import com.garlazo.trainingbase.school.utils.SingleSourceLiveData;

import java.util.List;

public class MessageViewModel extends AndroidViewModel {

    private MessageTask task;

    /**
     * Shared by the admin and student message requests; the teacher list has its own field because
     * it holds one GsonTeachMessageBean.DATABean, not a list.
     */
    private SingleSourceLiveData<Resource<List<GsonAdminMessage.DATABean>>> homeinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<GsonTeachMessageBean.DATABean>> hometeachinfo=new SingleSourceLiveData<>();

    private SingleSourceLiveData<Resource<String>> okinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> failinfo=new SingleSourceLiveData<>();
    /**
     * Receives the course-withdrawal result from setTeachSubmit.
     */
    private SingleSourceLiveData<Resource<String>> tkinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> readinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> leaveinfo=new SingleSourceLiveData<>();
    /**
     * Set by setMessageFail or setText and returned by getText; no request here reads it.
     */
    private String text;

    public MessageViewModel(@NonNull Application application) {
        super(application);
        task=new MessageTask(application);
    }
    //获取消息列表 admin
    public void setMessageInfo(String AccountID) {
        homeinfo.setSource(task.getMessageAdmin(AccountID));
    }
    public LiveData<Resource<List<GsonAdminMessage.DATABean>>> getMessageInfo() {
        return homeinfo;
    }
    //获取消息列表 student
    public void setMessageStuInfo(String AccountID) {
        // Writes to the same homeinfo as setMessageInfo, and getMessageStuInfo returns the same
        // object as getMessageInfo, so an observer from either getter is attached to both the
        // admin and the student requests.
        homeinfo.setSource(task.getStuMessageAdmin(AccountID));
    }
    public LiveData<Resource<List<GsonAdminMessage.DATABean>>> getMessageStuInfo() {
        return homeinfo;
    }
    //获取消息列表 teacher
    public void setMessageTeachInfo(String AccountID) {
        hometeachinfo.setSource(task.getMessageTeach(AccountID));
    }
    public LiveData<Resource<GsonTeachMessageBean.DATABean>> getMessageTeachInfo() {
        return hometeachinfo;
    }
    //通过或拒绝信息
    public void setMessageOk(PostMessageOkBean bean) {
        // setMessageOk and setMessageFail send the same PostMessageOkBean type to different task
        // methods, and their results go to okinfo and failinfo.
        okinfo.setSource(task.postMessageOk(bean));
    }
    public LiveData<Resource<String>> getOkInfo() {
        return okinfo;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    //拒绝教师发过来的信息
    public void setMessageFail(PostMessageOkBean bean,String text) {
        // The text is stored before the request is started, so it is already available through
        // getText when the failinfo result arrives.
        this.text=text;
        failinfo.setSource(task.postMessageFail(bean));
    }
    public LiveData<Resource<String>> getFailInfo() {
        return failinfo;
    }

    //退课消息提交
    public void setTeachSubmit(PostTeachSubmitModel bean) {
        tkinfo.setSource(task.postTeachSub(bean));
    }
    public LiveData<Resource<String>> getTeachSubmitInfo() {
        return tkinfo;
    }

    //学生请假消息提交
    public void setStuSubmit(PostStudentLeaveModel bean) {
        // Student leave requests report through leaveinfo, not tkinfo, so a withdrawal result and
        // a leave result never share an observer.
        leaveinfo.setSource(task.postStuLeaveSub(bean));
    }
    public LiveData<Resource<String>> getStuSubmitInfo() {
        return leaveinfo;
    }

    //获取消息已读状态
    public void setReadinfo(String MessageID,int RoleID,int MsgBs) {
        // MessageID, RoleID and MsgBs are passed to the task unchanged; the answer arrives as a
        // Resource carrying a String in readinfo.
        readinfo.setSource(task.getReadState(MessageID,RoleID,MsgBs));
    }
    public LiveData<Resource<String>> getReadInfo() {
        return readinfo;
    }
}
