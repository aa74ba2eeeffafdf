/*
 * Robolectric tests of a student's practical courses. They cover the course tab's lists by state,
 * the course overview and its sections, the step list with claiming, returning and uploading, the
 * preview screens, and the final submit. open() logs in as the student and reaches a course, and
 * optionally its steps, by tab index and title. Steps are checked through button(), which reads a
 * step button's label, its background resource and whether it accepts taps. Server calls made
 * directly through callServer change course state outside the app, or read it back to confirm what
 * the app sent.
 */
package com.garlazo.trainingbase.school;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.garlazo.trainingbase.school.gsonmodel.GsonXcTpDetailBean;
import com.garlazo.trainingbase.school.host.AppHost;
import com.garlazo.trainingbase.school.ui.MainActivity;
import com.garlazo.trainingbase.school.ui.WebActivity;
import com.garlazo.trainingbase.school.ui.login.LoginActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.PreviewActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.PreviewMineActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.StuCameraActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.StuUpLoadActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.StudentCourseActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.StudentCourseDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs with Robolectric's native graphics mode, so Canvas and Bitmap drawing is real rather than a
 * no-op.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PracticalTest extends AppTest {
    /**
     * The application context is used to grant permissions and to reach the content resolver for
     * the picked video.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The texts of a list's shown rows, a row a line. */
    private String rows(int list) {
        RecyclerView recycler = view(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < recycler.getChildCount(); i++) out.append(texts(recycler.getChildAt(i))).append('\n');
        // trim drops the final newline, so the regexes passed to matches() need no trailing line
        // break.
        return out.toString().trim();
    }

    /** The row at a list position, scrolled into sight. */
    private View item(int list, int position) throws InterruptedException {
        RecyclerView recycler = view(list);
        recycler.scrollToPosition(position);
        // Scrolling only schedules layout; without the run, findViewHolderForAdapterPosition can
        // return null for a row not yet laid out.
        run(300);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private View step(int position) throws InterruptedException {
        return item(R.id.coursedetailrecyle, position).findViewById(R.id.coursebtn);
    }

    private void tab(int position) throws InterruptedException {
        View tab = this.<CommonTabLayout>view(R.id.product_xq_tab).getTitleView(position);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tap(tab);
    }

    private static boolean drawn(View view, int drawable) {
        // Drawables inflated from the same resource share one ConstantState, so matching states
        // identify which resource set the background.
        return view.getBackground().getConstantState() == ContextCompat.getDrawable(view.getContext(), drawable).getConstantState();
    }

    /** A step button's label, look (open, done, review) and whether a tap reaches it. */
    private String button(int position) throws InterruptedException {
        View button = step(position);
        // Any other background gives "?"; a button that ignores taps gets " locked" appended, as
        // in "归还审核中 review locked".
        String look = drawn(button, R.drawable.message_anbgstudetail) ? "open" : drawn(button, R.drawable.anbgstudetailreturn) ? "done"
                : drawn(button, R.drawable.anbgstudetailshenhe) ? "review" : "?";
        return ((TextView) button).getText() + " " + look + (button.isClickable() ? "" : " locked");
    }

    private static boolean holds(View view, Class<?> type) {
        // Depth-first search through child views for any view of the given type.
        if (type.isInstance(view)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) if (holds(((android.view.ViewGroup) view).getChildAt(i), type)) return true;
        }
        return false;
    }

    /** The student opens the course tab and a course from the given tab, then its steps if asked. */
    private void open(int tab, String course, boolean steps) throws InterruptedException {
        login("2023001", "123456");
        tap(R.id.kecheng);
        run(1000);
        tab(tab);
        tap(row(R.id.kechengrecyle, course));
        // run() returns the activity on top after running, so each check confirms which screen
        // opened.
        assertTrue(run(1500) instanceof StudentCourseActivity);
        if (steps) {
            tap(R.id.stusxbtn);
            assertTrue(run(1500) instanceof StudentCourseDetailActivity);
        }
    }

    @Test
    public void courseTabListsPracticalsByStateWithBadgesAndRefreshes() throws Exception {
        login("2023001", "123456");
        tap(R.id.kecheng);
        run(1000);
        // The dates change with the run day, so \S+ stands for the date part and only the times
        // are fixed.
        assertTrue(rows(R.id.kechengrecyle), rows(R.id.kechengrecyle).matches("电机控制线路实训 20\\S+ 08:00\nPLC综合实训 20\\S+ 08:00"));
        tab(1);
        assertTrue(rows(R.id.kechengrecyle), rows(R.id.kechengrecyle).startsWith("照明电路安装实训 已通过 20"));
        tab(2);
        assertTrue(rows(R.id.kechengrecyle), rows(R.id.kechengrecyle).matches("钳工基本操作实训 20\\S+ \\S+ 20\\S+ 17:00"));

        // P2 starts on another device (no review: claimed at once); P1's materials go back for review.
        callServer("api/v1/Practical/PracticalMaterialSubmit?studentID=ST01&courseId=P2", null);
        // Sent straight to the server; the pull-to-refresh below reloads the list, since the tab
        // alone does not.
        callServer("api/v1/Practical/BackMaterialSubmit?studentID=ST01&courseId=P1", null);
        tab(1);
        ((SmartRefreshLayout) view(R.id.kechengrecyle).getParent()).autoRefresh();
        run(2500);
        String running = rows(R.id.kechengrecyle);
        // After the refresh, one course on this tab shows 归还中 and the course started elsewhere
        // shows 已通过.
        assertTrue(running, running.contains("照明电路安装实训 归还中") && running.contains("电机控制线路实训 已通过"));
        tab(0);
        assertTrue(rows(R.id.kechengrecyle).startsWith("PLC综合实训"));

        tap(row(R.id.kechengrecyle, "PLC综合实训"));
        Activity course = run(1500);
        assertTrue(course instanceof StudentCourseActivity);
        assertEquals("P4", course.getIntent().getStringExtra("id"));
        // The tapped row's id P4 and state 0 travel as the extras "id" and "zt"; this course opens
        // as not started with the start button hidden.
        assertEquals(0, course.getIntent().getIntExtra("zt", -1));
        assertEquals("未开始", text(R.id.titletext));
        assertEquals(View.GONE, view(R.id.stusxbtn).getVisibility());
    }

    @Test
    public void visitorGetsLoginPromptOnCourseTab() throws Exception {
        visitor();
        tap(R.id.kecheng);
        // A visitor sees the login prompt instead of the course list, and its button leads to the
        // login screen.
        assertEquals(View.VISIBLE, view(R.id.kecheng_wdllayout).getVisibility());
        assertEquals(View.GONE, view(R.id.kechengrecyle).getVisibility());
        tap(R.id.kcdlzh);
        assertTrue(run(1000) instanceof LoginActivity);
    }

    @Test
    public void overviewShowsSectionsAndStartingMarksCourseInProgress() throws Exception {
        open(0, "电机控制线路实训", false);
        assertEquals("未开始", text(R.id.titletext));
        assertEquals("开始实训", text(R.id.stusxbtn));
        assertEquals("实训目标 展开 知识目标 掌握照明电路的组成与原理 技能目标 能独立完成线路安装 素养目标 养成安全规范操作习惯",
                texts(item(R.id.stusxrecyle, 0)));
        assertEquals("实训内容 展开 按图纸完成一控一灯、双控一灯电路的安装与测试。", texts(item(R.id.stusxrecyle, 1)));
        View safety = item(R.id.stusxrecyle, 2);
        assertEquals("安全须知 展开", texts(safety));
        // The safety section opens collapsed; tapping its box layout both expands it and checks
        // its box.
        tap(safety.findViewById(R.id.stucourseboxlayout));
        assertEquals("安全须知 展开 断电操作，通电前须经教师检查。", texts(safety));
        assertTrue(((CheckBox) safety.findViewById(R.id.stucoursebox)).isChecked());
        assertEquals("小组成员 展开 组        长 张三 组        员 李四 组        员 陈助教", texts(item(R.id.stusxrecyle, 3)));
        assertEquals("考核结果 展开 考核方式 过程考核+成品检测 成绩占比 40%", texts(item(R.id.stusxrecyle, 4)));
        View sources = item(R.id.stusxrecyle, 5);
        // The sources section has no box layout and always shows its content.
        assertEquals(View.GONE, sources.findViewById(R.id.stucourseboxlayout).getVisibility());
        assertEquals("参考资料 教材 《电工技能训练》第二章 视频 资源库：照明电路安装", texts(sources));

        tap(R.id.stusxbtn);
        Activity steps = run(1500);
        assertTrue(steps instanceof StudentCourseDetailActivity);
        assertEquals("电机控制线路实训", text(R.id.titletext));
        assertNotNull(steps.getIntent().getSerializableExtra("bean"));
        // Confirming the steps screen shows a saved dialog; its button returns to the overview,
        // now in progress, and after going back the course is listed on the second tab.
        tap(R.id.tongyibtn);
        assertTrue(screenText(), screenText().contains("保存完成"));
        tap(R.id.dialog_sure);
        assertTrue(run(1500) instanceof StudentCourseActivity);
        assertEquals("进行中", text(R.id.titletext));
        assertEquals("继续实训", text(R.id.stusxbtn));
        back();
        tab(1);
        assertTrue(rows(R.id.kechengrecyle), rows(R.id.kechengrecyle).contains("电机控制线路实训"));
    }

    @Test
    public void memberRowKeepsOneSpacingWhenScrolledBackIntoSight() throws Exception {
        open(0, "电机控制线路实训", false);
        // Scrolls the member section out of sight and back several times; its nested list must
        // still carry exactly one item decoration, so rebinding must not add another.
        for (int position : new int[]{3, 0, 5, 1, 5, 0}) item(R.id.stusxrecyle, position);
        assertEquals(1, ((RecyclerView) item(R.id.stusxrecyle, 3).findViewById(R.id.xzcyrecyle)).getItemDecorationCount());
    }

    @Test
    public void ownVideoTimeIsNotShiftedByAHalfHourZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is switched to one with a half-hour offset and restored in finally, so
        // other tests keep the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            login("2023001", "123456");
            GsonXcTpDetailBean.DATABean clip = new GsonXcTpDetailBean.DATABean();
            clip.setMC("我的拍摄");
            clip.setVIDEO(1);
            clip.setImageUrl(AppHost.serverUrl() + "files/clip.mp4");
            host.start(new Intent(app, PreviewMineActivity.class).putExtra("list", new ArrayList<>(List.of(clip))));
            tap(R.id.playBtn);
            tap(R.id.playBtn);
            run(500);
            // After two taps on play, the current-time label must still read 00:00 and not move by
            // the zone offset.
            assertEquals("00:00", text(R.id.curr_time));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void stepsShowStatesDrawingAndReturnGoesToTeacherForReview() throws Exception {
        open(1, "照明电路安装实训", true);
        assertEquals("1 领取材料 展开 组长申领本组材料 步骤内容 核对材料清单后申领。 已申领", texts(item(R.id.coursedetailrecyle, 0)));
        // The first two steps are done, while upload and return remain open.
        assertEquals("已申领 done|已上传 done|上传视频 open|归还材料 open", button(0) + "|" + button(1) + "|" + button(2) + "|" + button(3));
        View third = item(R.id.coursedetailrecyle, 2);
        assertFalse(((CheckBox) third.findViewById(R.id.stucoursebox)).isChecked());
        tap(third.findViewById(R.id.stucourseboxlayout));
        assertTrue(((CheckBox) third.findViewById(R.id.stucoursebox)).isChecked());
        View first = item(R.id.coursedetailrecyle, 0);
        tap(first.findViewById(R.id.stucourseboxlayout));
        // Tapping the expanded first step's box layout hides its content.
        assertEquals(View.GONE, first.findViewById(R.id.stucourserootlayout).getVisibility());

        tap(R.id.tuzhi);
        Activity web = run(1000);
        assertTrue(web instanceof WebActivity);
        // The drawing link opens the web screen with a URL ending in /files/drawing.pdf.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/files/drawing.pdf"));
        back();

        // Claimed and approved: the sheet only lists the materials.
        tap(step(0));
        run(1500);
        assertTrue(screenText(), screenText().contains("BV2.5导线\n20米\n2\n单控开关"));
        // Claimed and approved materials open as a list with no action button.
        assertEquals(View.GONE, view(R.id.dialog_sure).getVisibility());
        tap(R.id.clslback);
        tap(step(3));
        run(1500);
        assertEquals("组长归还", text(R.id.dialog_sure));
        tap(R.id.dialog_sure);
        run(1500);
        // A return for a course that needs review leaves the button locked in the review look.
        assertEquals("归还审核中 review locked", button(3));
        String teacher = callServer("api/v1/Message/Teacher?AccountID=T001", null);
        // Only the text from the first MaterialList onward is searched, so AuditState 2 must
        // belong to the materials.
        assertTrue(teacher, teacher.substring(teacher.indexOf("MaterialList")).contains("\"AuditState\":2"));
    }

    @Test
    public void materialsWithoutReviewAreClaimedAndReturnedAtOnce() throws Exception {
        open(0, "电机控制线路实训", true);
        tap(step(3));
        run(1500);
        tap(R.id.dialog_sure);
        run(1500);
        // Returning before claiming gives a toast and leaves the return step open.
        assertEquals("还没有申领材料", toast());
        assertEquals("归还材料 open", button(3));
        tap(step(0));
        run(1500);
        assertEquals("组长申领", text(R.id.dialog_sure));
        tap(R.id.dialog_sure);
        run(1500);
        // Without review, a claim is granted at once and its button locks as done; the return that
        // follows does the same.
        assertEquals("已申领 done locked", button(0));
        tap(step(3));
        run(1500);
        tap(R.id.dialog_sure);
        run(1500);
        assertEquals("已归还 done locked", button(3));
        String steps = callServer("api/v1/Practical/PracticalStepList?studentID=ST01&courseId=P2", null);
        // The server's step list confirms both new labels were stored.
        assertTrue(steps, steps.contains("\"ANMC\":\"已申领\"") && steps.contains("\"ANMC\":\"已归还\""));
    }

    @Test
    public void uploadStepWithAlbumVideoThenSubmitCompletesCourse() throws Exception {
        // Granted up front, so the camera and album steps open without permission prompts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        open(1, "照明电路安装实训", true);
        tap(R.id.bohuibtn);
        assertTrue(screenText(), screenText().contains("确认是否提交？提交后不可修改"));
        tap(R.id.dialog_sure);
        run(1500);
        // Submitting with a step still empty fails with a toast naming the step, and the screen
        // stays open.
        assertEquals("第 3 步“通电测试”还没有上传", toast());
        assertTrue(top() instanceof StudentCourseDetailActivity);

        // The done step shows its reference items and the own capture.
        tap(step(1));
        // A done step opens its upload screen with the retake label and lists the reference items.
        assertTrue(run(1500) instanceof StuUpLoadActivity);
        assertEquals("线路安装", text(R.id.titletext));
        assertEquals("重新拍照", text(R.id.takebtn));
        assertEquals("接线示意 操作演示", texts(view(R.id.uploadrecylezuyuan)));
        tap(row(R.id.uploadrecylezuyuan, "操作演示"));
        assertTrue(run(1000) instanceof PreviewActivity);
        assertEquals("操作演示", text(R.id.shipin_video_xq_spmc));
        // A video item shows the playback controls, while an image item hides them.
        assertEquals(View.VISIBLE, view(R.id.control_layout).getVisibility());
        tap(this.<RecyclerView>view(R.id.photo_recyle).getChildAt(0));
        run(1000);
        assertEquals("接线示意", text(R.id.shipin_video_xq_spmc));
        assertEquals(View.GONE, view(R.id.control_layout).getVisibility());
        back();
        tap(R.id.qiandaotpbg);
        assertTrue(run(1000) instanceof PreviewMineActivity);
        assertEquals("我的拍摄", text(R.id.shipin_video_xq_spmc));
        back();
        back();

        tap(step(2));
        assertTrue(run(1500) instanceof StuUpLoadActivity);
        assertEquals("点击拍照", text(R.id.takebtn));
        tap(R.id.takebtn);
        assertTrue(run(1000) instanceof StuCameraActivity);
        ContentValues clip = new ContentValues();
        clip.put(MediaStore.MediaColumns.DISPLAY_NAME, "test.mp4");
        clip.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        // Inserts a video entry into MediaStore and writes a small file at its DATA path, so the
        // picked URI points to real content.
        Uri picked = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip);
        try (Cursor stored = app.getContentResolver().query(picked, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            stored.moveToFirst();
            File file = new File(stored.getString(0));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        tap(R.id.cameraxiangce);
        run(500);
        Intent pick = host.outside.remove(0);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[1]);
        // Delivers the picker's result with the inserted URI, as if the video had been chosen.
        shadowOf(top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(run(3000) instanceof StuUpLoadActivity);
        // After the upload, the progress layout is gone and the thumbnail shows.
        assertEquals(View.GONE, view(R.id.uploadsczlayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.qiandaotp).getVisibility());
        assertEquals("重新拍照", text(R.id.takebtn));
        tap(R.id.qiandaotpbg);
        assertTrue(run(1000) instanceof PreviewMineActivity);
        assertTrue(holds(view(R.id.photo_vp), VideoView.class));
        back();
        back();
        assertEquals("已上传 done", button(2));
        // The server's step list now holds a path under /files/up/VideoRes/.
        assertTrue(callServer("api/v1/Practical/PracticalStepList?studentID=ST01&courseId=P1", null).contains("/files/up/VideoRes/"));

        tap(R.id.bohuibtn);
        tap(R.id.dialog_sure);
        // With every step uploaded, submitting returns to the overview, which shows the course as
        // done with the start button hidden and a submit time in the results section.
        assertTrue(run(2000) instanceof StudentCourseActivity);
        assertEquals("已完成", text(R.id.titletext));
        assertEquals(View.GONE, view(R.id.stusxbtn).getVisibility());
        assertTrue(texts(item(R.id.stusxrecyle, 4)).matches("考核结果 展开 提交时间 20\\S+ \\S+ 考核方式 .*"));
        back();
        assertTrue(top() instanceof MainActivity);
        tab(2);
        assertTrue(rows(R.id.kechengrecyle), rows(R.id.kechengrecyle).contains("照明电路安装实训"));
    }
}
