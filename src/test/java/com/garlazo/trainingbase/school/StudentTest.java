/*
 * Drives the student-side screens in Robolectric against the test server: home-page course
 * progress and resource types, camera-and-location sign-in, leave requests with a note photo,
 * messages, the timetable, the profile, and the assistant account's mine page. The static helpers
 * post to the server through callServer to create state as if another device had acted. row and
 * column read RecyclerView children by view ID. openLeaveForK5 must come before pickNotePhoto,
 * because the photo step starts on the leave detail screen that openLeaveForK5 opens. Every test
 * logs in before it checks any screen.
 */
package com.garlazo.trainingbase.school;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.db.model.UserInfo;
import com.garlazo.trainingbase.school.host.AppHost;
import com.garlazo.trainingbase.school.ui.MainActivity;
import com.garlazo.trainingbase.school.ui.QianDaoActivity;
import com.garlazo.trainingbase.school.ui.QianDaoListActivity;
import com.garlazo.trainingbase.school.ui.StudentGrzlActivity;
import com.garlazo.trainingbase.school.ui.WebActivity;
import com.garlazo.trainingbase.school.ui.ZiYuanListActivity;
import com.garlazo.trainingbase.school.ui.login.LoginActivity;
import com.garlazo.trainingbase.school.ui.message.MessageDetailStudentZtXsActivity;
import com.garlazo.trainingbase.school.ui.message.MessageStudentActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.PreviewMineActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.StuCameraActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.StudentCourseActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.StudentLeaveCourseActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.StudentLeaveCourseDetailActivity;
import com.garlazo.trainingbase.school.ui.teachcourse.TeachCourseListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fixes the screen at 411dp by 891dp, xhdpi. Helpers here only read laid-out RecyclerView
 * children, so this size decides which rows exist for assertions such as the four home course
 * rows.
 */
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StudentTest extends AppTest {
    /**
     * The Robolectric application. It is used for permission grants, system services, the content
     * resolver and the user database.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** ST01 asks leave for tomorrow's course K5 from another device. */
    private static void leaveElsewhere() throws Exception {
        // Posts a leave for ST01 on course K5 with an image URL built on the server base. The
        // refusal test relies on this: a second request for the same course made in the app is
        // then answered with the duplicate message.
        callServer("api/v1/Message/Student/LeaveCourseSubmit", "{\"StudentId\":\"ST01\",\"MinorCourseId\":\"K5\",\"AuditRemark\":\"发烧\","
                + "\"LeaveImage\":\"" + AppHost.serverUrl() + "files/leave.png\"}");
    }

    /** The same, approved by its teacher T001. */
    private static void approvedLeave() throws Exception {
        leaveElsewhere();
        // Pulls the first message ID of the form M plus digits out of the leave list JSON. The
        // lazy (?s) prefix skips to the first "ID":"M…" and the greedy tail drops the rest, so $1
        // leaves only the ID; for example, …{"ID":"M12",…}… becomes M12. With no match, replaceAll
        // returns the whole response unchanged.
        String id = callServer("api/v1/Message/Leave/Student?AccountID=ST01", "").replaceAll("(?s).*?\"ID\":\"(M\\d+)\".*", "$1");
        // Approves that leave as teacher T001, so the student later sees one leave result message
        // that starts out unread.
        callServer("api/v1/Message/Admin/ChangeCourseAudit/Ok", "{\"ID\":\"" + id + "\",\"AccountID\":\"T001\"}");
    }

    /** The row of a list whose view textId shows text. */
    private static View row(RecyclerView list, int textId, String text) {
        // Only rows currently laid out are searched, so a row scrolled off screen is not found and
        // the helper throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), textId).equals(text)) return list.getChildAt(i);
        }
        // Failing with the wanted text names the missing row in the test report.
        throw new AssertionError("no row " + text);
    }

    /**
     * Joins the text of one view ID across the laid-out rows with single spaces. Four rows give "a
     * b c d", trim drops the last space, and an empty list gives "".
     */
    private String column(RecyclerView list, int id) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) out.append(text(list.getChildAt(i), id)).append(' ');
        return out.toString().trim();
    }

    /** Opens the leave course K5 (tomorrow's tab) from the mine page. */
    private void openLeaveForK5() throws Exception {
        // Granting camera, storage and audio up front lets the leave detail and camera screens go
        // on without a permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        login("2023001", "123456");
        tap(R.id.mine);
        tap(R.id.stuleave);
        assertTrue(run(1500) instanceof StudentLeaveCourseActivity);
        // The tab strip's first child holds one view per day, seven in all. Index 1 is tomorrow,
        // where K5 is listed.
        ViewGroup tabs = (ViewGroup) this.<ViewGroup>view(R.id.teachcourse_tab).getChildAt(0);
        assertEquals(7, tabs.getChildCount());
        tap(tabs.getChildAt(1));
        View k5 = row(view(R.id.courserecyle), R.id.kcmc, "PLC编程实训");
        assertEquals("任课老师 王建国", text(k5, R.id.kcbanjihead) + " " + text(k5, R.id.kcbanji));
        // The status label stays hidden while the course has no leave; the submit test later
        // expects it to show the leave state.
        assertEquals(View.GONE, k5.findViewById(R.id.teachcorsezt).getVisibility());
        tap(k5.findViewById(R.id.rootlayout));
        assertTrue(run(1000) instanceof StudentLeaveCourseDetailActivity);
    }

    /** The leave note: the camera screen (a device Robolectric lacks) is left through its album, answered with a gallery photo. */
    private void pickNotePhoto() throws Exception {
        // Tapping the photo area of the leave detail opens the app's camera screen.
        tap(R.id.qiandaotpbg);
        assertTrue(run(1000) instanceof StuCameraActivity);
        assertEquals("轻触拍照", text(R.id.pzmc));
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.MediaColumns.DISPLAY_NAME, "note.jpg");
        photo.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // Inserting a MediaStore row yields a content Uri that the pick result can hand back to
        // the app.
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        // Reads the DATA path the resolver assigned, then creates the parent folders and writes
        // three bytes there, so the picked image exists as a file when the app reads it.
        try (Cursor stored = app.getContentResolver().query(picked, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            stored.moveToFirst();
            File note = new File(stored.getString(0));
            note.getParentFile().mkdirs();
            Files.write(note.toPath(), new byte[]{1, 2, 3});
        }
        tap(R.id.cameraxiangce);
        // The album button starts a GET_CONTENT intent that the host queues in outside instead of
        // launching; index 0 is that intent.
        Intent pick = host.outside.remove(0);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Answers the queued pick with RESULT_OK and the inserted Uri, as a gallery would, and the
        // leave detail screen is expected back on top.
        shadowOf(top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(run(3000) instanceof StudentLeaveCourseDetailActivity);
    }

    @Test
    public void homeShowsCoursesResourcesAndWritesCourseCountsForMinePage() throws Exception {
        // login returns the first screen it lands on; a student lands on MainActivity.
        assertTrue(login("2023001", "123456") instanceof MainActivity);
        String screen = screenText();
        assertTrue(screen, screen.contains("我的实训") && screen.contains("资源分类"));
        assertTrue(text(R.id.qiandaosign).startsWith("今日"));
        assertEquals(View.VISIBLE, view(R.id.messagetishilayout).getVisibility());
        // The message area is shown, but its badge is invisible while the student has no unread
        // message.
        assertEquals(View.INVISIBLE, view(R.id.messagetishi).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.pagerHeader).getVisibility());
        RecyclerView courses = view(R.id.jrkcrecyle);
        // "1/4" means one course of four is running, which matches the single in-progress status
        // among the four rows below.
        assertEquals("1/4", text(R.id.kcjdtext));
        assertEquals("进行中 未开始 已结束 未开始", column(courses, R.id.kczt));
        assertEquals("王建国 王建国 李明 王建国", column(courses, R.id.lsname));

        tap(row(courses, R.id.coursemc, "照明电路安装实训").findViewById(R.id.rootlayout));
        Activity course = run(1000);
        assertTrue(course instanceof StudentCourseActivity);
        // The row is found by its title. Its extras carry the title, status code 2 and course ID
        // P1 into StudentCourseActivity.
        assertEquals("照明电路安装实训", course.getIntent().getStringExtra("title"));
        assertEquals(2, course.getIntent().getIntExtra("zt", 0));
        assertEquals("P1", course.getIntent().getStringExtra("id"));
        back();
        RecyclerView types = view(R.id.ziyuanrecyle);
        assertEquals("教学视频 实训文档 图片图集 网页资源", column(types, R.id.gjmc));
        // The second type row opens the list with ID RT2 and its own name as extras.
        tap(types.getChildAt(1));
        Activity list = run(1500);
        assertTrue(list instanceof ZiYuanListActivity);
        assertEquals("RT2", list.getIntent().getStringExtra("ID"));
        assertEquals("实训文档", list.getIntent().getStringExtra("MC"));
        back();

        // P2 starts elsewhere; a pull to refresh shows it and stores the new counts for the mine page.
        callServer("api/v1/Practical/PracticalMaterialSubmit?studentID=ST01&courseId=P2", "");
        // autoRefresh starts the pull-to-refresh load, and run(2500) gives it time to finish.
        this.<SmartRefreshLayout>view(R.id.home_smart).autoRefresh();
        run(2500);
        assertEquals("2/4", text(R.id.kcjdtext));
        // The refresh also stores counts in the local user record: one not started, two running,
        // one ended. These match "2/4" above, and the mine page reads them below.
        UserInfo stored = DbManager.getInstance(app).getUserDao().getUser();
        assertEquals(1, stored.getReadying());
        assertEquals(2, stored.getRunning());
        assertEquals(1, stored.getEnded());
        tap(R.id.mine);
        assertEquals("1 2 1", text(R.id.wkssl) + " " + text(R.id.jxzsl) + " " + text(R.id.ywcsl));
    }

    @Test
    public void signInWithCameraPhotoAndLocation() throws Exception {
        // Grants camera, storage and both location permissions, mounts external storage and
        // enables GPS, so the sign-in screen can take both a photo and a position.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        login("2023001", "123456");
        tap(R.id.homestuqiandao);
        assertTrue(run(1500) instanceof QianDaoListActivity);
        RecyclerView items = view(R.id.recyle);
        String states = column(items, R.id.qiandaozt);
        assertTrue(states, states.contains("已签到"));
        View open = null;
        // Keeps the last row that has this course title and the not-signed status. Its begin time
        // is saved because the status text changes after signing, so the row is found again by
        // time.
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (text(item, R.id.kcmc).equals("电工基础实训") && text(item, R.id.qiandaozt).equals("未签到")) open = item;
        }
        assertNotNull("K1's sign-in is open", open);
        String begin = text(open, R.id.kssj);
        tap(open);
        assertTrue(run(1000) instanceof QianDaoActivity);

        signInOnOpenItem(locations);
        run(1500);
        // After signing, the list screen is expected back on top.
        assertTrue(top() instanceof QianDaoListActivity);
        items = view(R.id.recyle);
        assertEquals("已签到", text(row(items, R.id.kssj, begin), R.id.qiandaozt));
        tap(row(items, R.id.kssj, begin));
        run(1000);
        assertEquals("已签到", text(R.id.qiandaotishi));
        // The stored place is shown as latitude,longitude with six decimals each.
        assertEquals("30.500000,114.250000", text(R.id.qiandaodidianxs));
        assertFalse(text(R.id.qiandaotime).isEmpty());
    }

    @Test
    public void leaveRequestWithNotePhotoLocksTheCourseAndReachesTheTeacher() throws Exception {
        openLeaveForK5();
        assertEquals("王建国", text(R.id.detailbanji));
        // Submit checks the photo first: with no photo it only shows the photo toast.
        tap(R.id.coursetjbtn);
        assertEquals("请先拍照上传！", toast());

        pickNotePhoto();
        assertEquals("已上传", text(R.id.qiandaotpbg));

        tap(R.id.coursetjbtn);
        // With a photo but no reason, the next check asks for the reason.
        assertEquals("请填写请假理由", toast());
        type(R.id.coursetext, "家中有事需请假");
        // The counter is characters typed over a 100 limit; the seven-character reason gives
        // "7/100".
        assertEquals("7/100", text(R.id.coursetextsl));
        tap(R.id.coursetjbtn);
        run(1500);
        assertTrue(screenText(), screenText().contains("提交成功"));
        tap(R.id.dialog_sure);
        assertTrue(run(1000) instanceof StudentLeaveCourseActivity);
        View k5 = row(view(R.id.courserecyle), R.id.kcmc, "PLC编程实训");
        // Back on the list, the K5 row now shows its leave-in-progress status.
        assertEquals("请假中", text(k5, R.id.teachcorsezt));

        tap(k5.findViewById(R.id.rootlayout));
        run(1000);
        // Reopening the course shows the stored reason, with the text, submit button and photo
        // area all locked.
        assertEquals("家中有事需请假", text(R.id.coursetext));
        assertFalse(view(R.id.coursetext).isEnabled());
        assertFalse(view(R.id.coursetjbtn).isClickable());
        assertFalse(view(R.id.qiandaotpbg).isClickable());

        String teacher = callServer("api/v1/Message/Teacher?AccountID=T001", "");
        // The text between the StudentLeaveList and MaterialList keys holds the teacher's leave
        // entries. The check then finds the student's name, the course and an uploaded file path
        // there.
        String leaves = teacher.substring(teacher.indexOf("StudentLeaveList"), teacher.indexOf("MaterialList"));
        assertTrue(leaves, leaves.contains("\"Name\":\"张三\"") && leaves.contains("PLC编程实训") && leaves.contains("/files/"));
    }

    @Test
    public void leaveRefusedByServerShowsItsMessageAndLeavesTheCourseOpen() throws Exception {
        openLeaveForK5();
        // The same leave is posted from elsewhere while the screen is open, so the in-app submit
        // meets the server's refusal.
        leaveElsewhere();
        pickNotePhoto();
        type(R.id.coursetext, "发烧");
        tap(R.id.coursetjbtn);
        run(1500);
        String shown = screenText();
        assertTrue(shown, shown.contains("提交失败") && shown.contains("这门课程已提交过请假申请"));
        tap(R.id.dialog_sure);
        assertTrue(run(1000) instanceof StudentLeaveCourseDetailActivity);
        // After a refusal the reason stays editable, and back on the list K5 shows no leave
        // status.
        assertTrue(view(R.id.coursetext).isEnabled());
        back();
        assertEquals(View.GONE, row(view(R.id.courserecyle), R.id.kcmc, "PLC编程实训").findViewById(R.id.teachcorsezt).getVisibility());
    }

    @Test
    public void leaveScreenWithoutCourseDoesNotSubmit() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        login("2023001", "123456");
        // The detail screen is opened with no course extras at all.
        host.start(new Intent(app, StudentLeaveCourseDetailActivity.class));
        run(1000);
        pickNotePhoto();
        type(R.id.coursetext, "家中有事需请假");
        tap(R.id.coursetjbtn);
        run(1500);
        assertTrue(top() instanceof StudentLeaveCourseDetailActivity);
        // With no course, the submit leaves the screen on top and the button unclickable.
        assertFalse(view(R.id.coursetjbtn).isClickable());
    }

    @Test
    public void leaveScreenOpenedOfflineAndRetriedShowsOneResult() throws Exception {
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the network can be restored after the offline step.
        NetworkInfo online = network.getActiveNetworkInfo();
        openLeaveForK5();
        back();
        // A null active network makes the device offline while the detail screen opens.
        shadowOf(network).setActiveNetworkInfo(null);
        tap(row(view(R.id.courserecyle), R.id.kcmc, "PLC编程实训").findViewById(R.id.rootlayout));
        assertTrue(run(1000) instanceof StudentLeaveCourseDetailActivity);
        shadowOf(network).setActiveNetworkInfo(online);
        // The network is restored first, then connect_button retries loading the screen.
        tap(R.id.connect_button);
        pickNotePhoto();
        type(R.id.coursetext, "家中有事需请假");
        tap(R.id.coursetjbtn);
        run(1500);
        // Exactly one success dialog: the retry does not lead to a second submit result.
        assertEquals(1, dialogsWith("提交成功"));
    }

    @Test
    public void messagesShowUnreadLeaveResultAndMarkItRead() throws Exception {
        // The approved leave is set up before login, so the home badge shows an unread message at
        // once.
        approvedLeave();
        login("2023001", "123456");
        assertEquals(View.VISIBLE, view(R.id.messagetishi).getVisibility());
        tap(R.id.messagetishilayout);
        assertTrue(run(1500) instanceof MessageStudentActivity);
        this.<SmartRefreshLayout>view(R.id.home_smart).autoRefresh();
        run(2000);
        RecyclerView list = view(R.id.messagerecyle);
        assertEquals(1, list.getChildCount());
        assertEquals("请假申请-已通过", text(list.getChildAt(0), R.id.messagemc));
        // ydzt is the unread mark on a message row.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ydzt).getVisibility());

        tap(list.getChildAt(0));
        assertTrue(run(1500) instanceof MessageDetailStudentZtXsActivity);
        assertEquals("PLC编程实训", text(R.id.msgkcmc));
        assertEquals("王建国", text(R.id.msglsname));
        // Opening the detail makes the server record ReadState 1 for the student's leave.
        assertTrue(callServer("api/v1/Message/Leave/Student?AccountID=ST01", "").contains("\"ReadState\":1"));
        tap(R.id.qiandaotpbg);
        Activity preview = run(1000);
        assertTrue(preview instanceof PreviewMineActivity);
        assertEquals("请假条", text(R.id.shipin_video_xq_spmc));
        back();
        back();
        list = view(R.id.messagerecyle);
        // After returning, the list row no longer shows the unread mark, and the home badge is
        // hidden again.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ydzt).getVisibility());
        tap(R.id.toolback);
        run(500);
        assertTrue(top() instanceof MainActivity);
        assertEquals(View.INVISIBLE, view(R.id.messagetishi).getVisibility());
    }

    @Test
    public void timetableWithTeachersAndProfileFromStoredUser() throws Exception {
        login("2023001", "123456");
        tap(R.id.mine);
        tap(R.id.stukcb);
        assertTrue(run(1500) instanceof TeachCourseListActivity);
        RecyclerView table = view(R.id.kclistrecyle);
        // The first row carries the table header, whose label is split over two lines.
        assertEquals("任课\n老师", text(table.getChildAt(0), R.id.rklshead));
        assertEquals(View.VISIBLE, table.getChildAt(0).findViewById(R.id.tjtablehead).getVisibility());
        assertEquals("电工基础实训", text(table.getChildAt(0), R.id.kcmc));
        // Scrolling to the last item lays out the later rows, since column reads only laid-out
        // children.
        table.scrollToPosition(table.getAdapter().getItemCount() - 1);
        run(300);
        assertTrue(column(table, R.id.lsname).contains("李明"));
        back();
        tap(R.id.stugrzl);
        assertTrue(run(1000) instanceof StudentGrzlActivity);
        assertEquals("张三 2023001 机电一体化 机电2301班", text(R.id.studentmc) + " " + text(R.id.studentxuehao) + " "
                + text(R.id.studentzhuanye) + " " + text(R.id.studentbanji));
    }

    @Test
    public void assistantGetsStudentPagesAgreementPolicyAndLogout() throws Exception {
        assertTrue(login("assistant", "123456") instanceof MainActivity);
        assertTrue(screenText().contains("我的实训"));
        tap(R.id.mine);
        // The assistant's mine page shows name, account and class, then four courses not started
        // and none running or ended.
        assertEquals("陈助教 assistant 机电2301班 4 0 0", text(R.id.mineheadmc) + " " + text(R.id.mineheadxuehao) + " "
                + text(R.id.mineheadbanji) + " " + text(R.id.wkssl) + " " + text(R.id.jxzsl) + " " + text(R.id.ywcsl));
        tap(R.id.yszclayout);
        Activity web = run(1000);
        assertTrue(web instanceof WebActivity);
        assertEquals("隐私政策", web.getIntent().getStringExtra("mc"));
        assertTrue(web.getIntent().getStringExtra("url").startsWith("http"));
        back();
        tap(R.id.yhxylayout);
        assertEquals("用户协议", run(1000).getIntent().getStringExtra("mc"));
        back();
        tap(R.id.stumessage);
        assertTrue(run(1500) instanceof MessageStudentActivity);
        back();

        tap(R.id.tcdllayout);
        // The logout item asks for confirmation before leaving.
        assertNotNull(dialog());
        tap(R.id.dialog_sure);
        assertTrue(run(1500) instanceof LoginActivity);
        // Logging out deletes the stored user, so the user count is 0 and the login screen is on
        // top.
        assertEquals(0, DbManager.getInstance(app).getUserDao().getUserCount());
    }
}
