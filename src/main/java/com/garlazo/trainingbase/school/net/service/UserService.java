/*
 * Declares, for Retrofit, the HTTP API of a school training-base backend: login and online checks,
 * home data for the admin, teacher, student and guest roles, messages and course-change approval,
 * course and sign-in lists, equipment loan requests, resource browsing and search,
 * practical-training steps and material submission, file upload, monitoring streams and school
 * lookup. Retrofit builds the implementation from these annotations, resolving each relative path
 * against the base URL. That base URL must end with a slash. Methods share no state and need no
 * call order. Each returned object carries its own request.
 */
package com.garlazo.trainingbase.school.net.service;

import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.school.gsonmodel.GsonClBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonCourseStuListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonCouseListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonDetailListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonFileUploadBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonHomeAdminBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonJkDetailBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonManyDayListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonModelBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonMonitBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonPracticalModel;
import com.garlazo.trainingbase.school.gsonmodel.GsonQrCodeBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSchoolBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSheBeiListBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSheBeiSyBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSheBeiUseBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonStudentHomeBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonStudentLeaveBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSxLbBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonSxStepModel;
import com.garlazo.trainingbase.school.gsonmodel.GsonTeachMessageBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonTeachModel;
import com.garlazo.trainingbase.school.gsonmodel.GsonTeachQdList;
import com.garlazo.trainingbase.school.gsonmodel.GsonYouKeBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonZiYuanHomeBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonZyClassGroup;
import com.garlazo.trainingbase.school.gsonmodel.GsonZyDetailBean;
import com.garlazo.trainingbase.school.gsonmodel.Result;
import com.garlazo.trainingbase.school.gsonmodel.postMaterialModel;
import com.garlazo.trainingbase.school.postmodel.PostLoginModel;
import com.garlazo.trainingbase.school.postmodel.PostMessageOkBean;
import com.garlazo.trainingbase.school.postmodel.PostQdModel;
import com.garlazo.trainingbase.school.postmodel.PostScanBind;
import com.garlazo.trainingbase.school.postmodel.PostSheBeiSqModel;
import com.garlazo.trainingbase.school.postmodel.PostStudentLeaveModel;
import com.garlazo.trainingbase.school.postmodel.PostTeachSubmitModel;
import com.garlazo.trainingbase.school.postmodel.PostZySearchModel;
import com.garlazo.trainingbase.school.postmodel.postQrcodeModel;
import com.garlazo.trainingbase.school.postmodel.postSubmitFile;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit needs a call adapter for each return type used here. Most methods wrap the server's
 * response envelope in LiveData, which plain Retrofit does not produce, and upload returns an
 * RxJava Observable. Login returns a raw Call, which sends nothing until execute or enqueue and
 * runs only once, so it needs clone to retry. Retrofit leaves out a query parameter whose value is
 * null, but it always sends the int parameters. For upload, each unnamed part must be a
 * MultipartBody.Part that carries its own headers.
 */
public interface UserService {
    //用户登录信息
    @POST("api/v1/Account/Login")
    Call<ResponseBody> loginUserInfo(@Body PostLoginModel postLoginModel);

    //检验用户是否在线
    @GET("api/v1/Account/CheckOnline")
    LiveData<Result<Integer>> getCheckOnline(@Query("AccountId") String AccountId, @Query("LastToken") int LastToken);

    //用户断开连接回调
    @GET("api/v1/Account/ReturnConnection")
    LiveData<Result<Integer>> getReturnConnection(@Query("AccountId") String AccountId);

    //获取admin信息
    @GET("api/v1/Home/Admin")
    LiveData<Result<GsonHomeAdminBean.DATABean>> getHomeAdmin(@Query(value = "AccountID") String AccountID);

    //获取教师端首页信息
    @GET("api/v1/Home/Teacher")
    LiveData<Result<GsonTeachModel.DATABean>> getHomeTeach(@Query(value = "AccountID") String AccountID);

    //首页课程请假学生列表
    @GET("api/v1/Home/LeaveList")
    LiveData<Result<List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean>>> getHomeLeaveList(@Query(value = "MinorCourseId") String MinorCourseId);

    //获取学生端首页信息
    @GET("api/v1/Home/Student")
    LiveData<Result<GsonStudentHomeBean.DATABean>> getHomeStudent(@Query(value = "AccountID") String AccountID);

    //获取游客首页信息
    @GET("api/v1/Home/Guest")
    LiveData<Result<GsonYouKeBean.DATABean>> getYoukeStudent();

    //管理端消息信息
    @GET("api/v1/Message/Admin")
    LiveData<Result<List<GsonAdminMessage.DATABean>>> getMessage(@Query(value = "AccountID") String AccountID);

    //老师消息信息
    @GET("api/v1/Message/Teacher")
    LiveData<Result<GsonTeachMessageBean.DATABean>> getTeachMessage(@Query(value = "AccountID") String accoutid);

    //学生请假消息信息
    @GET("api/v1/Message/Leave/Student")
    LiveData<Result<List<GsonAdminMessage.DATABean>>> getStudentMessage(@Query(value = "AccountID") String accoutid);

    //消息阅读状态
    @GET("api/v1/Message/SetReadState")
    LiveData<Result<String>> postReadState(@Query(value = "MessageID") String MessageID,
                                           @Query(value = "RoleID") int RoleID,
                                           @Query(value = "MsgBs") int MsgBs);

    //课程调整同意
    @POST("api/v1/Message/Admin/ChangeCourseAudit/Ok")
    LiveData<Result<String>> postMessageOk(@Body PostMessageOkBean postMessageOkBean);

    //课程调整拒绝
    @POST("api/v1/Message/Admin/ChangeCourseAudit/Fail")
    LiveData<Result<String>> postMessageFail(@Body PostMessageOkBean postMessageOkBean);

    //教师端课程列表信息
    @GET("api/v1/Course/Teacher/List")
    LiveData<Result<List<GsonCouseListBean.DATABean>>> getCourseList(@Query(value = "AccountID") String AccountID);

    //连日上课列表
    @GET("api/v1/Course/Teacher/ManyDayList")
    LiveData<Result<List<GsonManyDayListBean.DATABean>>> getManyDayList(@Query(value = "AccountID") String AccountID);

    //连日上课列表
    @GET("api/v1/Course/Student/ManyDayList")
    LiveData<Result<List<GsonStudentLeaveBean.DATABean>>> getStuManyDayList(@Query(value = "AccountID") String AccountID);

    //学生端课程列表信息
    @GET("api/v1/Course/Student/List")
    LiveData<Result<List<GsonCourseStuListBean.DATABean>>> getCourseStuList(@Query(value = "AccountID") String AccountID);

    //老师签到情况
    @GET("api/SignIn/Teacher/list")
    LiveData<Result<List<GsonTeachQdList.DATABean>>> getTeachQdList(@Query(value = "AccountID") String AccountID);

    //老师提交签到
    @POST("api/SignIn/Teacher")
    LiveData<Result<String>> postTeachQd(@Body PostQdModel postQdModel);

    //老师提交提交调课
    @POST("api/v1/Message/Tearcher/ChangeCourseSubmit")
    LiveData<Result<String>> postTeachSub(@Body PostTeachSubmitModel postTeachSubmitModel);

    //学生提交提交请假
    @POST("api/v1/Message/Student/LeaveCourseSubmit")
    LiveData<Result<String>> postStuLeaveSub(@Body PostStudentLeaveModel postStudentLeaveModel);

    //学生提交提交签到
    @POST("api/SignIn/Student")
    LiveData<Result<String>> postStuQd(@Body PostQdModel postQdModel);

    //学生签到情况
    @GET("api/SignIn/Student/list")
    LiveData<Result<List<GsonTeachQdList.DATABean>>> getStuQdList(@Query(value = "AccountID") String AccountID);


    //设备列表
    @GET("api/v1/DeviceUse/HomeData")
    LiveData<Result<List<GsonSheBeiSyBean.DATABean>>> getDevice(@Query(value = "AccountID") String accountid);


    //设备详情
    @GET("api/v1/DeviceUse/RequestInfo")
    LiveData<Result<GsonSheBeiUseBean.DATABean>> getDeviceDetail(@Query(value = "RequestID") String RequestID);

    //终止申请
    @GET("api/v1/DeviceUse/ReturnRequest")
    LiveData<Result<String>> getDeviceGuiHuan(@Query(value = "RequestID") String RequestID);

    //完成归还
    @GET("api/v1/DeviceUse/FinalBind")
    LiveData<Result<String>> getFinalBind(@Query(value = "RequestID") String RequestID);

    //设备列表信息
    @GET("api/v1/DeviceUse/DeviceTypeList")
    LiveData<Result<List<GsonSheBeiListBean.DATABean>>> getDeviceList();

    //扫码绑定
    @POST("api/v1/DeviceUse/ScanBind")
    LiveData<Result<GsonSheBeiUseBean.DATABean.DeviceListBean>> PostScanBind(@Body PostScanBind postScanBind);

    //提交申请
    @POST("api/v1/DeviceUse/AddRequest")
    LiveData<Result<String>> postSheBei(@Body PostSheBeiSqModel postSheBeiSqModel);

    //获取资源首页数据
    @GET("api/v1/Resource/TypeGroupList")
    LiveData<Result<GsonZiYuanHomeBean.DATABean>> getZySy();

    //资源一级列表
    @GET("api/v1/Resource/SmallTypeList")
    LiveData<Result<List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean>>> getZySyFl(@Query(value = "ResTypeID") String ResTypeID);

    //搜索资源列表信息
    @POST("api/v1/Resource/Search")
    LiveData<Result<List<GsonDetailListBean.DATABean>>> postZySySxList(@Body PostZySearchModel postZySearchModel);

    //二级分类
    @GET("api/v1/Resource/DetailList")
    LiveData<Result<List<GsonDetailListBean.DATABean>>> getZyDetailList(@Query(value = "ResSmallTypeID") String ResSmallTypeID);

    //二级分类详情
    @GET("api/v1/Resource/Detail")
    LiveData<Result<GsonZyDetailBean.DATABean>> getZyDetail(@Query(value = "ResID") String ResID);

    //所有教师组
    @GET("api/v1/Resource/ClassGroup")
    LiveData<Result<List<GsonZyClassGroup.DATABean>>> getZyGroupList();

    //分享扫码获取数据
    @POST("api/v1/Resource/ScanQrCode")
    LiveData<Result<GsonQrCodeBean.DATABean>> getQrCode(@Body postQrcodeModel postQrcodeModel);

    //资源模型列表
    @GET("api/v1/Monitoring/GetModelList")
    LiveData<Result<List<GsonModelBean.DATABean>>> GetModelList();

    //模型资源课程列表
    @GET("api/v1/Practical/PracticalList")
    LiveData<Result<List<GsonPracticalModel.DATABean>>> getPracticalList(@Query(value = "studentID") String studentID);

    //模型分类类别
    @GET("api/v1/Practical/TypeList")
    LiveData<Result<GsonSxLbBean.PracticalDetailsBean>> getPracticalTypeList(@Query(value = "studentID") String studentID,
                                                                             @Query(value = "courseId") String courseId);

    //模型步骤列表
    @GET("api/v1/Practical/PracticalStepList")
    LiveData<Result<List<GsonSxStepModel.DATABean>>> getPracticalStepList(@Query(value = "studentID") String studentID,
                                                                          @Query(value = "courseId") String courseId);

    //实训项目提交
    @GET("api/v1/Practical/SubmitTrainprogram")
    LiveData<Result<Integer>> postSubmitSxXm(@Query(value = "studentID") String studentID,
                                             @Query(value = "courseId") String courseId);

    //提交实训材料
    @GET("api/v1/Practical/PracticalMaterialSubmit")
    LiveData<Result<String>> getMaterialSublit(@Query(value = "studentID") String studentID,
                                               @Query(value = "courseId") String courseId);

    //撤回实训材料提交
    @GET("api/v1/Practical/BackMaterialSubmit")
    LiveData<Result<String>> getMaterialBack(@Query(value = "studentID") String studentID,
                                             @Query(value = "courseId") String courseId);

    //获取材料列表
    @GET("api/v1/Practical/PracticalMaterialList")
    LiveData<Result<List<GsonClBean.DATABean>>> getMaterialList(@Query(value = "studentID") String studentID,
                                                                @Query(value = "courseId") String courseId);

    //提交材料
    @POST("api/v1/Message/Student/PostMaterialSubmit")
    LiveData<Result<String>> PostMaterialSubmit(@Body postMaterialModel postMaterialModel);

    //提交实训项目申请审核
    @POST("api/v1/Practical/SubmitFile")
    LiveData<Result<String>> getPracticalSubMit(@Body postSubmitFile postFileModel);

    //上传文件
    @Multipart
    @POST("api/Uploader/FileUploader")
    Observable<GsonFileUploadBean> upload(@Part MultipartBody.Part filePart,
                                          @Part MultipartBody.Part fileDataPart);

    //监控流列表
    @GET("api/v1/Monitoring/GetList")
    LiveData<Result<List<GsonMonitBean.DATABean>>> getMonit();

    //监控流地址
    @GET("api/v1/Monitoring/GetPullStream")
    LiveData<Result<GsonJkDetailBean.DATABean>> getMonitDetail(@Query(value = "DeviceID") String DeviceID);

    //关闭监控流地址
    @GET("api/v1/Monitoring/CloseStream")
    LiveData<Result<String>> getCloseStream(@Query(value = "StreamID") String StreamID);

    //学校列表
    @GET("api/v1/School/List")
    LiveData<Result<List<GsonSchoolBean.DATABean>>> getSchoolInfo();

    //按名称搜索学校
    @GET("api/v1/School/Search")
    LiveData<Result<List<GsonSchoolBean.DATABean>>> getSchoolSearchInfo(@Query(value = "SchoolName") String SchoolName);
}
