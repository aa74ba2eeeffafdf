/*
 * Drives the teacher account's screens in Robolectric against the test server: the home page with
 * day tabs and leave counts, the home buttons, course-change requests, the timetable, sign-in,
 * message tabs with approvals, and the mine page. press and next work as a pair: press taps
 * without launching screens, and next reads the intent the app started. tab climbs from a tab
 * title to its clickable parent. pick and find drive the date and time dialog. signInList turns on
 * location and storage before opening the sign-in list. Several tests change server state with
 * callServer while a screen is open, to check how the app answers a result it did not expect.
 */
package com.garlazo.trainingbase.school;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.gsonmodel.GsonManyDayListBean;
import com.garlazo.trainingbase.school.host.AppHost;
import com.garlazo.trainingbase.school.ui.QianDaoActivity;
import com.garlazo.trainingbase.school.ui.QianDaoListActivity;
import com.garlazo.trainingbase.school.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.school.ui.WebActivity;
import com.garlazo.trainingbase.school.ui.login.LoginActivity;
import com.garlazo.trainingbase.school.ui.message.MessageDetailZtXsActivity;
import com.garlazo.trainingbase.school.ui.message.MessageLeaveDetailActivity;
import com.garlazo.trainingbase.school.ui.message.MessageMaterialDetailActivity;
import com.garlazo.trainingbase.school.ui.message.MessageTeachActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.PreviewMineActivity;
import com.garlazo.trainingbase.school.ui.teachcourse.TeachCourseActivity;
import com.garlazo.trainingbase.school.ui.teachcourse.TeachCourseDetailActivity;
import com.garlazo.trainingbase.school.ui.teachcourse.TeachCourseListActivity;
import com.garlazo.trainingbase.school.ui.teachfragment.TeachHomeFragment;
import com.garlazo.trainingbase.school.ui.teachfragment.TeachMineFragment;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's screens: home, course changes, timetable, sign-in, messages and approvals, mine page. */
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TeacherTest extends AppTest {
    /** A tap that leaves started activities queued, for screens outside the app (camera, web). */
    private void press(View view) {
        // Sends a down and an up event 10 ms apart at (1,1), inside the view, so the view's click
        // handling runs on the up event.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling the main looper runs the posted click work; the activities it starts stay
        // recorded for next().
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // Returns and removes the next intent recorded by the shadow application, or null when
        // none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts a view shows, a line each. */
    private static String lines(View view) {
        StringBuilder out = new StringBuilder();
        AppHost.texts(view, out);
        return out.toString();
    }

    private void tab(TextView title) throws InterruptedException {
        View tab = title;
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tap(tab);
    }

    /** The screen's own back arrow. */
    private void toolbarBack() throws InterruptedException {
        tap(R.id.toolback);
        run(500);
    }

    @Test
    public void homeShowsTodayCoursesLeavesAndRefreshes() throws Exception {
        login("teacher", "123456");
        run(1000);
        assertEquals("教师工作台", text(R.id.titletext));
        assertEquals(View.VISIBLE, view(R.id.messagetishilayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.messagetishi).getVisibility());
        // The banner counts its real pages, not the looping copies; three are expected.
        assertEquals(3, this.<Banner>view(R.id.pagerHeader).getRealCount());
        CommonTabLayout days = view(R.id.kczmrecyle);
        // CommonTabLayout index 0 is Monday. getValue() gives 1 for Monday, so minus 1 is the tab
        // index; for example, Wednesday (3) expects tab 2.
        assertEquals(LocalDate.now().getDayOfWeek().getValue() - 1, days.getCurrentTab());
        View course = row(R.id.jrkcrecyle, "钳工实训");
        // The row's texts, one per line: title, two day-and-time lines at 00:05 and 01:05, the
        // base, then lines ending in "-" and "/3".
        assertTrue(lines(course), lines(course).matches("(?s)钳工实训\n\\S+ 00:05 ~ \\S+ 01:05\n机械加工基地\n.*-\n/3\n.*-\n"));

        // Picks the day four ahead, wrapping round the week. For example, Friday (tab 4) gives (4
        // + 4) % 7 = 1, Tuesday, which is expected to have no course.
        tab(days.getTitleView((days.getCurrentTab() + 4) % 7));
        assertEquals(View.GONE, view(R.id.jrkcrecyle).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.kechengzanwu).getVisibility());

        // A leave for K1 is posted from outside. The home row counts it only after the refresh
        // below.
        callServer("api/v1/Message/Student/LeaveCourseSubmit", "{StudentId:'ST01',MinorCourseId:'K1',AuditRemark:'发烧',LeaveImage:'leave.png'}");
        // Selects the tab for the weekday half an hour ago. This differs from today only in the
        // first half hour after midnight.
        tab(days.getTitleView(LocalDateTime.now().minusMinutes(30).getDayOfWeek().getValue() - 1));
        assertTrue(lines(row(R.id.jrkcrecyle, "电工基础实训")).contains("课程备注  携带绝缘手套"));
        this.<SmartRefreshLayout>view(R.id.home_smart).autoRefresh();
        run(3000);
        course = row(R.id.jrkcrecyle, "电工基础实训");
        assertEquals("1", text(course, R.id.courseqjrs));
        tap(course.findViewById(R.id.qjrslayout));
        run(1000);
        assertTrue(screenText(), screenText().contains("请假名单"));
        // The leave list dialog lists columns for number, name and status, then the student with a
        // pending status.
        assertTrue(screenText(), screenText().contains("学号\n姓名\n状态\n2023001\n张三\n待审核\n"));

        // The home view is made anew twice: the list does not open again unasked, and a tap opens it once.
        tap(R.id.clslback);
        remakeView(TeachHomeFragment.class);
        remakeView(TeachHomeFragment.class);
        // After two view remakes, no dialog has reopened.
        assertNull(dialog());
        days = view(R.id.kczmrecyle);
        tab(days.getTitleView(LocalDateTime.now().minusMinutes(30).getDayOfWeek().getValue() - 1));
        tap(row(R.id.jrkcrecyle, "电工基础实训").findViewById(R.id.qjrslayout));
        run(1000);
        // A single tap now opens exactly one leave list dialog.
        assertEquals(1, dialogsWith("请假名单"));
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        login("teacher", "123456");
        // Pairs each button ID with the screen it must open; each screen is then left by its
        // toolbar back arrow.
        Object[][] buttons = {{R.id.teachqiandao, QianDaoListActivity.class}, {R.id.teachtiaoke, TeachCourseActivity.class},
                {R.id.teachshtz, MessageTeachActivity.class}, {R.id.messagetishilayout, MessageTeachActivity.class}};
        for (Object[] button : buttons) {
            tap((int) button[0]);
            assertEquals(button[1], run(1500).getClass());
            toolbarBack();
        }
        tap(R.id.qrcode);
        // The QR button asks for a permission first; granting it lets the scanner screen open.
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertEquals(QrCodeScanActivity.class, run(1000).getClass());
    }

    /**
     * Opens the dialog from the given layout, sets the date and time, and confirms with the button
     * found by its label.
     */
    private void pick(int layout, int year, int month, int day, int hour, int minute) throws Exception {
        tap(layout);
        View picker = dialog().getWindow().getDecorView();
        DatePicker date = find(picker, DatePicker.class);
        TimePicker time = find(picker, TimePicker.class);
        // DatePicker months start at 0, so month 3 is passed as 2.
        date.updateDate(year, month - 1, day);
        time.setHour(hour);
        time.setMinute(minute);
        tap(find(picker, TextView.class, "完成"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, String... label) {
        // Depth-first, parent before children. A view matches by type and, when a label is given,
        // by exact text. A label search therefore needs a TextView type. The first match is
        // returned, or null if nothing matches.
        if (type.isInstance(root) && (label.length == 0 || ((TextView) root).getText().toString().equals(label[0]))) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void courseChangeRequestIsCheckedSubmittedAndLocked() throws Exception {
        login("teacher", "123456");
        tap(R.id.teachtiaoke);
        run(1500);
        SlidingTabLayout days = view(R.id.teachcourse_tab);
        assertEquals(7, days.getTabCount());
        // Each day title is a one-character weekday, a line break, then the MM-dd date.
        assertTrue(days.getTitleView(0).getText().toString().matches("周.\n\\d\\d-\\d\\d"));
        tab(days.getTitleView(1));
        // Tomorrow's tab shows a pending change for this course, and the tab three days on shows a
        // finished one.
        assertTrue(lines(row(R.id.courserecyle, "PLC编程实训")).contains("调课中"));
        tab(days.getTitleView(3));
        assertTrue(lines(row(R.id.courserecyle, "PLC编程实训")).contains("已调课"));
        tab(days.getTitleView(0));
        tap(row(R.id.courserecyle, "钳工实训").findViewById(R.id.rootlayout));
        assertTrue(run(1000) instanceof TeachCourseDetailActivity);
        assertEquals("机电2301班", text(R.id.detailbanji));
        assertEquals("机械加工基地", text(R.id.detailjdmc));

        tap(R.id.coursetjbtn);
        // Local checks run in order: start time, then end time, then reason.
        assertEquals("请选择开始时间", toast());
        pick(R.id.detailxgkssjlayout, 2031, 3, 4, 9, 30);
        assertEquals("2031-03-04 09:30", text(R.id.detailxgkssj));
        tap(R.id.coursetjbtn);
        assertEquals("请选择结束时间", toast());
        // An end at 08:00 before the 09:30 start passes the local checks; only the server refuses
        // it.
        pick(R.id.detailxgjssjlayout, 2031, 3, 4, 8, 0);
        tap(R.id.coursetjbtn);
        assertEquals("请填写调课理由", toast());
        type(R.id.coursetext, "参加培训");
        // The four-character reason gives "4/100".
        assertEquals("4/100", text(R.id.coursetextsl));
        tap(R.id.coursetjbtn);
        run(1500);
        assertTrue(screenText(), screenText().contains("提交失败\n结束时间应晚于开始时间"));
        tap(R.id.dialog_sure);
        // An end at 11:00, after the start, is accepted.
        pick(R.id.detailxgjssjlayout, 2031, 3, 4, 11, 0);
        tap(R.id.coursetjbtn);
        run(1500);
        assertTrue(screenText(), screenText().contains("提交成功\n调课申请已提交，等待教务审核"));
        tap(R.id.dialog_sure);
        assertTrue(run(1000) instanceof TeachCourseActivity);
        assertTrue(lines(row(R.id.courserecyle, "钳工实训")).contains("调课中"));

        tap(row(R.id.courserecyle, "钳工实训").findViewById(R.id.rootlayout));
        run(1000);
        assertFalse(view(R.id.coursetjbtn).isClickable());
        assertFalse(view(R.id.coursetext).isEnabled());
        assertEquals("参加培训", text(R.id.coursetext));
        // The reopened request shows the submitted values, and tapping a time layout opens no
        // picker.
        assertEquals("2031-03-04 11:00", text(R.id.detailxgjssj));
        tap(R.id.detailxgkssjlayout);
        assertNull("no picker on a submitted course", dialog());
    }

    @Test
    public void pickerOpensAtTheStoredChangeTime() throws Exception {
        login("teacher", "123456");
        // Gson reads the lenient JSON with unquoted keys into a course bean holding stored change
        // times on 2030-05-06.
        GsonManyDayListBean.DATABean.CourseListBean bean = new Gson().fromJson("{ID:'K2',Name:'钳工实训',ChangeState:0,"
                + "ChangeBeginDate:'2030-05-06 07:08',ChangeEndDate:'2030-05-06 09:10'}", GsonManyDayListBean.DATABean.CourseListBean.class);
        host.start(new Intent(top(), TeachCourseDetailActivity.class).putExtra("bean", bean));
        run(500);
        tap(R.id.detailxgjssjlayout);
        View picker = dialog().getWindow().getDecorView();
        DatePicker date = find(picker, DatePicker.class);
        TimePicker time = find(picker, TimePicker.class);
        // The end picker opens at the stored end time. May shows as month 4 because DatePicker
        // months start at 0.
        assertEquals(Arrays.asList(2030, 4, 6, 9, 10), Arrays.asList(date.getYear(), date.getMonth(), date.getDayOfMonth(), time.getHour(), time.getMinute()));
    }

    private void mine() throws InterruptedException {
        tap(R.id.mine);
        run(500);
    }

    @Test
    public void timetableShowsTableWithClassColumn() throws Exception {
        login("teacher", "123456");
        mine();
        tap(R.id.teachkcb);
        assertTrue(run(1500) instanceof TeachCourseListActivity);
        RecyclerView table = view(R.id.kclistrecyle);
        // Seven rows in the adapter. The first row starts with the header labels, and later rows
        // hide the header.
        assertEquals(7, table.getAdapter().getItemCount());
        View first = table.getChildAt(0);
        assertTrue(lines(first), lines(first).startsWith("课程名称\n开始时间\n上课地点\n上课\n班级\n备注\n电工基础实训\n"));
        assertTrue(lines(first), lines(first).contains("电工实训基地\n机电2301班\n"));
        assertEquals(View.GONE, table.getChildAt(1).findViewById(R.id.tjtablehead).getVisibility());
    }

    /** With location and storage on, the teacher opens the sign-in list; returns the location manager. */
    private LocationManager signInList() throws InterruptedException {
        // Turning on the location setting and GPS and mounting storage keeps sign-in away from the
        // settings prompt that the location-off test expects.
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login("teacher", "123456");
        tap(R.id.teachqiandao);
        run(1500);
        return locations;
    }

    @Test
    public void signInWithPhotoAndLocation() throws Exception {
        LocationManager locations = signInList();
        assertTrue(lines(row(R.id.recyle, "PLC编程实训")).contains("未开始"));
        // LocalDate's ISO text plus " 08:00" names yesterday's begin time, which is expected to be
        // signed.
        assertTrue(lines(row(R.id.recyle, LocalDate.now().minusDays(1) + " 08:00")).contains("已签到"));
        View open = row(R.id.recyle, "未签到");
        String begin = text(open, R.id.kssj);
        tap(open);
        assertTrue(top() instanceof QianDaoActivity);
        // answerPermissions returns the requested permissions joined by spaces; this fixes their
        // order.
        assertEquals("android.permission.CAMERA android.permission.WRITE_EXTERNAL_STORAGE android.permission.ACCESS_FINE_LOCATION "
                + "android.permission.ACCESS_COARSE_LOCATION", answerPermissions(PackageManager.PERMISSION_GRANTED));
        signInOnOpenItem(locations);
        assertTrue(run(1500) instanceof QianDaoListActivity);

        View signed = row(R.id.recyle, begin);
        assertTrue(lines(signed), lines(signed).contains("已签到"));
        tap(signed);
        run(1000);
        assertEquals("已签到", text(R.id.qiandaotishi));
        assertEquals("30.500000,114.250000", text(R.id.qiandaodidianxs));
        assertEquals("电工实训基地", text(R.id.qiandaodidian));
        // The sign-in time starts with today's ISO date.
        assertTrue(text(R.id.qiandaotime).startsWith(LocalDate.now().toString()));
        tap(R.id.qiandaotpbg);
        // On a signed item, tapping the photo starts nothing outside the app.
        assertTrue(host.outside.isEmpty());
    }

    @Test
    public void signInPhotoOutlivesTheScreenAndARefusedUploadShowsNoPhoto() throws Exception {
        signInList();
        tap(row(R.id.recyle, "未签到"));
        run(500);
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        tap(R.id.qiandaotpbg);
        // The camera intent is queued instead of launched.
        Intent camera = host.outside.remove(0);
        host.top().recreate(); // the system ends the screen while the camera is open
        run(500);
        // EXTRA_OUTPUT is the Uri the camera was told to write to.
        android.net.Uri photo = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // Creates an empty file with that name in the app's photo folder. The recreated screen
        // must still know this path to use it.
        assertTrue(new java.io.File(com.garlazo.trainingbase.school.utils.FileUtils.getPath(top()), photo.getLastPathSegment()).createNewFile());
        // RESULT_OK comes back with null data, since the photo is at the output Uri.
        shadowOf(top()).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        run(2500);
        // The server refuses the empty file, so no upload progress and no photo are shown.
        assertEquals("the server refuses the empty photo", "上传失败", toast());
        assertEquals(View.GONE, view(R.id.uploadsczlayout).getVisibility());
        assertFalse(view(R.id.qiandaotp).isShown());
    }

    @Test
    public void signInWithLocationOffOffersTheSettings() throws Exception {
        // With location off, opening an unsigned item offers the GPS settings in a dialog.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        login("teacher", "123456");
        tap(R.id.teachqiandao);
        run(1500);
        tap(row(R.id.recyle, "未签到"));
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertTrue(screenText(), screenText().contains("系统设置\n确认跳转GPS设置界面"));
        tap(R.id.dialog_sure);
        // Confirming queues the location settings intent, and the list is back on top.
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, host.outside.remove(0).getAction());
        assertTrue(run(500) instanceof QianDaoListActivity);
    }

    @Test
    public void messagesTabsOpenDetailsAndMarkRead() throws Exception {
        login("teacher", "123456");
        tap(R.id.teachshtz);
        run(1500);
        CommonTabLayout tabs = view(R.id.product_xq_tab);
        View change = row(R.id.messagerecyle, "调课申请-已通过");
        // ydzt marks an unread row. The approved change is unread and the pending one is not.
        assertEquals(View.VISIBLE, change.findViewById(R.id.ydzt).getVisibility());
        assertEquals(View.GONE, row(R.id.messagerecyle, "调课申请-待审核").findViewById(R.id.ydzt).getVisibility());
        tap(change);
        assertTrue(run(1000) instanceof MessageDetailZtXsActivity);
        assertEquals("PLC编程实训", text(R.id.msgkcmc));
        assertEquals("调课申请-已通过", text(R.id.kcztmc));
        toolbarBack();
        // Opening the detail clears the unread mark.
        assertEquals(View.GONE, row(R.id.messagerecyle, "调课申请-已通过").findViewById(R.id.ydzt).getVisibility());

        tab(tabs.getTitleView(1));
        tap(row(R.id.messagerecyle, "请假申请-待审核"));
        assertTrue(run(1000) instanceof MessageLeaveDetailActivity);
        assertEquals("李四", text(R.id.msgxsname));
        assertEquals("身体不适需就医", text(R.id.msgxggkly));
        // press keeps the preview screen queued, so next() can check which component was started.
        press(view(R.id.qiandaotpbg));
        assertEquals(PreviewMineActivity.class.getName(), next().getComponent().getClassName());
        toolbarBack();
        assertEquals(View.GONE, row(R.id.messagerecyle, "请假申请-待审核").findViewById(R.id.ydzt).getVisibility());

        tab(tabs.getTitleView(2));
        tap(row(R.id.messagerecyle, "材料申领-待审核"));
        assertTrue(run(1000) instanceof MessageMaterialDetailActivity);
        assertEquals("李四", text(R.id.msglsname));
        // bohuibtn opens a dialog listing the requested material and amount; clslback closes it.
        tap(R.id.bohuibtn);
        run(1000);
        assertTrue(screenText(), screenText().contains("BV2.5导线\n20米"));
        tap(R.id.clslback);
        // Approving shows a result dialog. The row then shows the approved status with no unread
        // mark, and this holds after a refresh.
        tap(R.id.tongyibtn);
        run(1000);
        assertTrue(screenText(), screenText().contains("申请通过"));
        tap(R.id.dialog_sure);
        run(1000);
        View approved = row(R.id.messagerecyle, "材料申领-已通过");
        assertEquals(View.GONE, approved.findViewById(R.id.ydzt).getVisibility());

        this.<SmartRefreshLayout>view(R.id.home_smart).autoRefresh();
        run(3000);
        assertEquals(View.GONE, row(R.id.messagerecyle, "材料申领-已通过").findViewById(R.id.ydzt).getVisibility());
        toolbarBack();
        // With everything read, the home badge is hidden.
        assertEquals(View.INVISIBLE, view(R.id.messagetishi).getVisibility());
    }

    @Test
    public void materialReturnIsApprovedAndFailedApprovalKeepsTheRow() throws Exception {
        // A material return request for course P1 is posted before login.
        callServer("api/v1/Practical/BackMaterialSubmit?studentID=ST01&courseId=P1", "");
        login("teacher", "123456");
        tap(R.id.teachshtz);
        run(1500);
        CommonTabLayout tabs = view(R.id.product_xq_tab);
        tab(tabs.getTitleView(2));
        tap(row(R.id.messagerecyle, "材料归还-待审核"));
        run(1000);
        tap(R.id.tongyibtn);
        run(1000);
        assertTrue(screenText(), screenText().contains("申请通过"));
        tap(R.id.dialog_sure);
        run(1000);
        tap(row(R.id.messagerecyle, "材料归还-已通过"));
        run(1000);
        // An approved item no longer shows the approve button.
        assertEquals(View.GONE, view(R.id.tongyibtn).getVisibility());
        toolbarBack();

        tap(row(R.id.messagerecyle, "材料申领-待审核"));
        run(1000);
        // Message M7 is approved from another account while its detail is open. The in-app
        // approval is then refused as already audited, and the list still shows the pending row.
        callServer("api/v1/Message/Admin/ChangeCourseAudit/Ok", "{AccountID:'A001',ID:'M7',MsgBs:2}");
        tap(R.id.tongyibtn);
        run(1000);
        assertTrue(screenText(), screenText().contains("申请失败\n这条申请已审核"));
        tap(R.id.dialog_sure);
        run(1000);
        assertNotNull(row(R.id.messagerecyle, "材料申领-待审核"));
    }

    @Test
    public void minePageShowsNameOpensPagesAndLogsOut() throws Exception {
        login("teacher", "123456");
        mine();
        assertEquals("王建国", text(R.id.mineheadmc));
        tap(R.id.teachxxlb);
        assertTrue(run(1500) instanceof MessageTeachActivity);
        toolbarBack();
        // press keeps the WebActivity intents queued, and next reads their extras and component.
        press(view(R.id.yszclayout));
        Intent policy = next();
        assertEquals("隐私政策", policy.getStringExtra("mc"));
        assertTrue(policy.getStringExtra("url").startsWith("http"));
        press(view(R.id.yhxylayout));
        Intent agreement = next();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("mc"));
        // The mine view is remade before logout, and logging out still works from the remade view.
        remakeView(TeachMineFragment.class);
        tap(R.id.teachtcdl);
        tap(R.id.dialog_sure);
        assertTrue(run(1500) instanceof LoginActivity);
        // The host stack holds exactly one LoginActivity after logout.
        assertEquals(1, host.stack.stream().filter(screen -> screen.get() instanceof LoginActivity).count());
        // The stored user record is gone.
        assertNull(DbManager.getInstance(RuntimeEnvironment.getApplication()).getUserDao().getUser());
    }
}
