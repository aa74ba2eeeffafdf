/*
 * Robolectric tests log in as the admin and drive the app by taps, checking what the dashboard,
 * lists, dialogs and screens show. Expected values come from the server's own replies through data
 * and callServer, so checks follow the same records the app received. Changes by other clients are
 * also made through callServer between taps. Each test starts from the fresh host and server that
 * AppTest sets up, and run lets queued work and replies finish before asserting.
 */
package com.garlazo.trainingbase.school;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.ui.MainActivity;
import com.garlazo.trainingbase.school.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.school.ui.WebActivity;
import com.garlazo.trainingbase.school.ui.adminfragment.HomeFragment;
import com.garlazo.trainingbase.school.ui.Web_ModelActivity;
import com.garlazo.trainingbase.school.ui.login.LoginActivity;
import com.garlazo.trainingbase.school.ui.message.MessageActivity;
import com.garlazo.trainingbase.school.ui.message.MessageDetailActivity;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdminTest extends AppTest {
    /** DATA of the stand-in server's reply to another client's request. */
    private static JsonElement data(String path, String body) throws Exception {
        // callServer already asserts CODE 1, so only the DATA member of a successful reply is
        // parsed; a reply without DATA yields null.
        return new JsonParser().parse(callServer(path, body)).getAsJsonObject().get("DATA");
    }

    private static Object field(Object owner, String name) throws Exception {
        // Walks from the runtime class up through its superclasses until one declares the field,
        // so private fields inherited from library classes can be read. The name must exist
        // somewhere up the chain, or the loop reaches a null type and throws.
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
    }

    /**
     * Reads a member as text; numbers come back in their string form, so counts compare directly
     * with on-screen text.
     */
    private static String s(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    /** The view with this id on the shown tab: the one next to the tab's own anchor view. */
    private <T extends View> T inTab(int anchor, int id) {
        // Climbs from the anchor through its parents to the first ancestor that contains id,
        // because several tabs hold views with the same id and view(id) returns whichever it finds
        // first.
        View v = view(anchor);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    private RecyclerView messages() {
        return view(R.id.messagerecyle);
    }

    private void refresh(SmartRefreshLayout layout) throws InterruptedException {
        // autoRefresh starts a refresh as a pull would; after 2.5 s the state must be back to
        // None, meaning the reload finished rather than still spinning.
        layout.autoRefresh();
        run(2500);
        assertEquals(RefreshState.None, layout.getState());
    }

    /** The chart lays itself out, and places its marker, when drawn. */
    private static void draw(View chart) {
        // The bitmap takes the chart's current size, so the chart must already be laid out with
        // nonzero width and height, which Bitmap.createBitmap requires.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The user's answer on the system's camera permission screen, and what the system then says about asking again. */
    private void answerCamera(Activity home, int result, boolean rationale) throws InterruptedException {
        // Sets what shouldShowRequestPermissionRationale reports after the answer, which the app
        // reads to choose its reply to a denial.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationale);
        // The request the app sent must name the camera permission alone.
        assertEquals(Manifest.permission.CAMERA, answerPermissions(result));
    }

    @Test
    public void homeShowsDashboardFromServer() throws Exception {
        login("admin", "123456");
        // Fetched after login from the same endpoint, so the expected names and counts are those
        // the app received.
        JsonObject home = data("api/v1/Home/Admin?AccountID=A001", null).getAsJsonObject();
        assertEquals("实训基地管理中心", text(top().getWindow().getDecorView(), R.id.titletext));
        assertEquals(View.VISIBLE, view(R.id.messagetishi).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.messagetishilayout).getVisibility());
        assertEquals(3, this.<Banner>view(R.id.pagerHeader).getRealCount());

        JsonArray places = home.getAsJsonArray("WorkplaceList");
        RecyclerView online = view(R.id.tongjirecyle), legend = view(R.id.hometjsjrecyle);
        // getChildAt counts only rows laid out, so each workplace must have a visible row in both
        // lists.
        assertEquals(3, legend.getChildCount());
        for (int i = 0; i < places.size(); i++) {
            JsonObject place = places.get(i).getAsJsonObject();
            assertEquals(s(place, "Name"), text(online.getChildAt(i), R.id.ssrstjjdmc));
            assertEquals(s(place, "OnlinePepleCount"), text(online.getChildAt(i), R.id.ssrstj));
            assertEquals(s(place, "Name"), text(legend.getChildAt(i), R.id.jdmc));
            // Legend text is the rate, a percent sign, four spaces, then the use total.
            assertEquals(s(place, "UseRate") + "%    " + s(place, "UseTotal"), text(legend.getChildAt(i), R.id.jdsyltext));
        }
        // The pie chart's centre text is read through its private mCenterText field.
        assertEquals("4\n基地总人数", field(view(R.id.chartbzt), "mCenterText").toString());

        // A tap on the first bar shows the marker with its base and bookings.
        BarChart bar = view(R.id.chart);
        assertEquals(3, bar.getData().getEntryCount());
        // Drawing first lays the chart out, so getPixelX and getPixelY map entry 0 at value 1 onto
        // the bar on screen.
        draw(bar);
        tap(bar, bar.getPixelX(0), bar.getPixelY(1));
        // The marker view is private to the chart; the chart is drawn again so the marker takes
        // the tapped entry's content before its text is read.
        View marker = (View) field(bar, "mMarker");
        draw(bar);
        assertEquals("电工实训基地\n预约人数：8", text(marker, R.id.markviewtext));

        JsonArray today = home.getAsJsonArray("TodayCourseList");
        RecyclerView courses = view(R.id.jrkcrecyle);
        assertEquals("今日课程（" + today.size() + "）", text(top().getWindow().getDecorView(), R.id.jrkctext));
        assertEquals(today.size(), courses.getChildCount());
        for (int i = 0; i < today.size(); i++) {
            JsonObject c = today.get(i).getAsJsonObject();
            View row = courses.getChildAt(i);
            assertEquals(s(c, "Name"), text(row, R.id.couresemc));
            assertEquals(s(c, "TeacherName"), text(row, R.id.coureselsname));
            assertEquals(s(c, "BeginDate") + " ~ " + s(c, "EndDate"), text(row, R.id.couresekssj));
            assertEquals(s(c, "WorkplaceName") + s(c, "ClassName"), text(row, R.id.couresejdmc) + text(row, R.id.couresebjmc));
            assertEquals("/" + s(c, "StudentTotalNumber"), text(row, R.id.coursejdzrs));
            assertEquals(s(c, "StudentSignedNumber").equals("0") ? "-" : s(c, "StudentSignedNumber"), text(row, R.id.coursesdrs));
            // An empty remark expects nothing shown; otherwise the label, two spaces and the
            // remark. A hidden remark view counts as empty text.
            assertEquals(s(c, "Remark").isEmpty() ? "" : "课程备注  " + s(c, "Remark"),
                    row.findViewById(R.id.coureseremark).isShown() ? text(row, R.id.coureseremark) : "");
        }
    }

    @Test
    public void pullToRefreshShowsNewLeaveAndItsList() throws Exception {
        login("admin", "123456");
        // Meanwhile a student asks for leave from a course of today that has not ended.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        for (JsonElement c : data("api/v1/Home/Admin?AccountID=A001", null).getAsJsonObject().getAsJsonArray("TodayCourseList")) {
            JsonObject k = c.getAsJsonObject();
            if (s(k, "EndDate").compareTo(now) > 0) {
                // The student is picked by the course's class, ST02 for CL1 and ST03 for any
                // other, and the leave is sent as another client would send it.
                callServer("api/v1/Message/Student/LeaveCourseSubmit", "{StudentId:" + (s(k, "ClassId").equals("CL1") ? "ST02" : "ST03")
                        + ",MinorCourseId:" + s(k, "ID") + ",AuditRemark:'发烧',LeaveImage:x.png}");
                // Only the first course that has not ended gets a leave, so exactly one row later
                // shows a count.
                break;
            }
        }
        refresh(view(R.id.home_smart));
        RecyclerView courses = view(R.id.jrkcrecyle);
        View row = null;
        for (int i = 0; i < courses.getChildCount(); i++) {
            // Keeps the last row whose leave count is not a dash; if none qualifies, row stays
            // null and the next use fails.
            if (!text(courses.getChildAt(i), R.id.courseqjrs).equals("-")) row = courses.getChildAt(i);
        }
        assertEquals("1", text(row, R.id.courseqjrs));

        tap(row.findViewById(R.id.qjrslayout));
        run(1000);
        assertEquals("请假名单", text(host.screen(), R.id.dialogtitle));
        RecyclerView leaves = view(R.id.kclistrecyle);
        // Two rows: the first carries the table header, the second the one leave, still pending
        // review.
        assertEquals(2, leaves.getChildCount());
        assertTrue(leaves.getChildAt(0).findViewById(R.id.tjtablehead).isShown());
        assertEquals("学号姓名状态", text(leaves.getChildAt(0), R.id.clheadxh) + text(leaves.getChildAt(0), R.id.clheadclmc)
                + text(leaves.getChildAt(0), R.id.rklshead));
        assertEquals(View.GONE, leaves.getChildAt(1).findViewById(R.id.tjtablehead).getVisibility());
        assertTrue(leaves.getChildAt(1).findViewById(R.id.tjtablebody).isShown());
        assertEquals("待审核", text(leaves.getChildAt(1), R.id.lsname));
        tap(R.id.clslback);
        // The back control closes the list; dialog() returns null once the latest dialog is no
        // longer showing.
        assertNull(dialog());

        // The home view is made anew: the list does not open again unasked, and a tap opens it once.
        remakeView(HomeFragment.class);
        // Remaking the fragment's view must not reopen the list by itself.
        assertNull(dialog());
        courses = view(R.id.jrkcrecyle);
        row = null;
        for (int i = 0; i < courses.getChildCount(); i++) {
            if (!text(courses.getChildAt(i), R.id.courseqjrs).equals("-")) row = courses.getChildAt(i);
        }
        tap(row.findViewById(R.id.qjrslayout));
        run(1000);
        // Counts shown dialogs with the title, so a tap that opened two stacked lists would fail
        // here.
        assertEquals(1, dialogsWith("请假名单"));
    }

    @Test
    public void qrIconAsksForCameraThenOpensScanner() throws Exception {
        Activity home = login("admin", "123456");
        // The first tap sends a camera request; the user denies it, and the system would show a
        // rationale next time.
        tap(R.id.qrcode);
        answerCamera(home, PackageManager.PERMISSION_DENIED, true);
        assertEquals("读写权限授权失败", toast());

        // Once denied, the app explains first; refusing there is a denial, allowing asks again.
        tap(R.id.qrcode);
        // With rationale on, the next tap shows the app's own explanation dialog before any system
        // request.
        AlertDialog rationale = (AlertDialog) dialog();
        assertEquals(home.getString(R.string.app_qxcode), text(rationale.getWindow().getDecorView(), android.R.id.message));
        tap(rationale.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(host.outside.isEmpty());
        assertEquals(2, org.robolectric.shadows.ShadowToast.shownToastCount());
        tap(R.id.qrcode);
        tap(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // A denial with no rationale to show gives a different toast from the first denial.
        answerCamera(home, PackageManager.PERMISSION_DENIED, false);
        assertEquals("权限被拒绝,请到权限管理进行设置", toast());

        tap(R.id.qrcode);
        answerCamera(home, PackageManager.PERMISSION_GRANTED, false);
        assertTrue(top() instanceof QrCodeScanActivity);
        back();
        tap(R.id.qrcode);
        // With the permission held, a tap opens the scanner directly, and no request goes to the
        // system.
        assertTrue("granted: no question", host.outside.isEmpty());
        assertTrue(top() instanceof QrCodeScanActivity);
    }

    @Test
    public void approveFromHomeMessagesUpdatesRowAndBadge() throws Exception {
        login("admin", "123456");
        assertEquals(View.VISIBLE, view(R.id.messagetishi).getVisibility());
        tap(R.id.messagetishilayout);
        run(1000);
        assertTrue(top() instanceof MessageActivity);
        // Three messages; only the first, a pending request, carries the unread dot.
        assertEquals(3, messages().getChildCount());
        assertEquals("调课申请-待审核", text(messages().getChildAt(0), R.id.messagemc));
        assertEquals(View.VISIBLE, messages().getChildAt(0).findViewById(R.id.ydzt).getVisibility());
        assertEquals(View.GONE, messages().getChildAt(1).findViewById(R.id.ydzt).getVisibility());

        tap(messages().getChildAt(0));
        run(1000);
        assertTrue(top() instanceof MessageDetailActivity);
        assertEquals("PLC编程实训", text(top().getWindow().getDecorView(), R.id.msgkcmc));
        assertEquals("外出参加技能培训", text(top().getWindow().getDecorView(), R.id.msgxggkly));
        // Opening the detail marks the message read on the server, seen as ReadState 1 on the
        // first record.
        assertEquals(1, data("api/v1/Message/Admin?AccountID=A001", null).getAsJsonArray().get(0).getAsJsonObject().get("ReadState").getAsInt());

        tap(R.id.tongyibtn);
        run(1000);
        assertEquals("申请通过", text(host.screen(), R.id.dialogtitle));
        assertEquals("审核通过", text(host.screen(), R.id.dialognr));
        // Confirming the result dialog returns to the list, which shows the new state and drops
        // the dot.
        tap(R.id.dialog_sure);
        run(1000);
        assertTrue(top() instanceof MessageActivity);
        assertEquals("调课申请-已通过", text(messages().getChildAt(0), R.id.messagemc));
        assertEquals(View.GONE, messages().getChildAt(0).findViewById(R.id.ydzt).getVisibility());

        tap(R.id.toolback);
        run(1000);
        assertTrue(top() instanceof MainActivity);
        assertEquals(View.INVISIBLE, view(R.id.messagetishi).getVisibility());
    }

    @Test
    public void refreshedListShowsNewRequestWhichIsRejectedWithCountedReason() throws Exception {
        login("admin", "123456");
        tap(R.id.messagetishilayout);
        run(1000);
        assertEquals(3, messages().getChildCount());
        // A teacher's new change request reaches the server while the list is open.
        callServer("api/v1/Message/Tearcher/ChangeCourseSubmit", "{TeacherID:T001,CourseID:K6,ChangeBeginDate:'2031-03-03 09:00',"
                + "ChangeEndDate:'2031-03-03 10:30',ChangeRemark:'参加教研活动'}");
        refresh(view(R.id.home_smart));
        assertEquals(4, messages().getChildCount());
        assertEquals(View.VISIBLE, messages().getChildAt(0).findViewById(R.id.ydzt).getVisibility());
        tap(messages().getChildAt(0));
        run(1000);
        assertEquals("2031-03-03 09:00", text(top().getWindow().getDecorView(), R.id.msgxgkssj));

        tap(R.id.bohuibtn);
        // Confirming a rejection with an empty reason only shows a toast, and the reject dialog is
        // gone.
        tap(R.id.dialog_sure);
        assertEquals("请填写驳回理由", toast());
        assertNull(dialog());
        tap(R.id.bohuibtn);
        type(R.id.bohuitext, "基地时段冲突");
        // The counter shows typed characters out of 100, so the six-character reason gives 6/100.
        assertEquals("6/100", text(host.screen(), R.id.bohuitextsl));
        tap(R.id.dialog_sure);
        run(1000);
        assertTrue(top() instanceof MessageActivity);
        assertEquals("调课申请-已驳回", text(messages().getChildAt(0), R.id.messagemc));
        assertEquals(View.GONE, messages().getChildAt(0).findViewById(R.id.ydzt).getVisibility());

        tap(messages().getChildAt(0));
        run(1000);
        assertEquals("基地时段冲突", text(top().getWindow().getDecorView(), R.id.messageshbz));
        assertEquals(View.GONE, view(R.id.btnlayout).getVisibility());
    }

    @Test
    public void refusedApprovalIsNotApplied() throws Exception {
        login("admin", "123456");
        tap(R.id.messagetishilayout);
        run(1000);
        tap(messages().getChildAt(0));
        run(1000);
        // Meanwhile the request is decided elsewhere, so the server refuses this approval.
        callServer("api/v1/Message/Admin/ChangeCourseAudit/Fail", "{AccountID:A001,ID:M1,AuditRemark:'已另行安排'}");
        // Another client has already failed this request, so the server refuses the approval.
        tap(R.id.tongyibtn);
        run(1000);
        assertEquals("申请失败", text(host.screen(), R.id.dialogtitle));
        assertEquals("这条申请已审核", text(host.screen(), R.id.dialognr));
        tap(R.id.dialog_sure);
        run(1000);
        assertTrue(top() instanceof MessageActivity);
        // A refused approval leaves the row pending and the buttons available.
        assertEquals("调课申请-待审核", text(messages().getChildAt(0), R.id.messagemc));
        tap(messages().getChildAt(0));
        run(1000);
        assertEquals(View.VISIBLE, view(R.id.btnlayout).getVisibility());
    }

    @Test
    public void modelsTabListsModelsAndOpensTheirDocuments() throws Exception {
        login("admin", "123456");
        tap(R.id.jiankong);
        run(1000);
        // titletext appears on more than one tab, so it is looked up beside the models list.
        assertEquals("模型", text(inTab(R.id.jiankongrecyle, R.id.revlayout), R.id.titletext));
        RecyclerView models = view(R.id.jiankongrecyle);
        assertEquals(3, models.getChildCount());
        assertEquals("三相异步电动机", text(models.getChildAt(0), R.id.jcmc));
        // The refresh must replace the list, not add to it, so there are still three rows.
        refresh(inTab(R.id.jiankongrecyle, R.id.home_smart));
        assertEquals(3, models.getChildCount());

        tap(models.getChildAt(0));
        run(1000);
        assertTrue(top() instanceof Web_ModelActivity);
        // The first child of weblayout is the WebView. Its last URL must be the bundled
        // index.html, with the PDF's address on the local server as its query.
        String url = shadowOf((WebView) this.<FrameLayout>view(R.id.weblayout).getChildAt(0)).getLastLoadedUrl();
        assertTrue(url, url.matches("file:///android_asset/index\\.html\\?http://127\\.0\\.0\\.1:\\d+/files/model\\.pdf"));
        // Opening the asset throws IOException if index.html is not packaged, so this proves the
        // page exists.
        RuntimeEnvironment.getApplication().getAssets().open("index.html").close();
        tap(R.id.shipin_video_xq_back);
        run(500);

        tap(models.getChildAt(2));
        run(1000);
        // The third model has no document, so a notice dialog appears instead of the viewer.
        assertEquals("暂无资源！", text(host.screen(), R.id.dialog_ddpx_title));
        tap(R.id.dialog_ddpx_sure);
        run(500);
        assertTrue(top() instanceof MainActivity);
    }

    @Test
    public void minePageOpensEntriesAndLogsOut() throws Exception {
        login("admin", "123456");
        tap(R.id.mine);
        run(500);
        assertEquals("赵管理", text(top().getWindow().getDecorView(), R.id.mineheadmc));
        assertTrue(view(R.id.mineheadiv).isShown());
        tap(R.id.adminxxlb);
        run(1000);
        assertTrue(top() instanceof MessageActivity);
        assertEquals(3, messages().getChildCount());
        tap(R.id.toolback);
        run(500);

        tap(R.id.yhxylayout);
        run(500);
        assertTrue(top() instanceof WebActivity);
        assertEquals("用户协议", top().getIntent().getStringExtra("mc"));
        // Both links come from the shared DanLiBean and are passed as the url extra, with the
        // title in mc.
        assertEquals(DanLiBean.getInstance().getZcxyurl(), top().getIntent().getStringExtra("url"));
        back();
        tap(R.id.yszclayout);
        run(500);
        assertEquals("隐私政策", top().getIntent().getStringExtra("mc"));
        assertEquals(DanLiBean.getInstance().getYszcurl(), top().getIntent().getStringExtra("url"));
        back();

        tap(R.id.admintcdl);
        tap(R.id.dialog_cancle);
        assertNull(dialog());
        assertTrue(top() instanceof MainActivity);
        tap(R.id.admintcdl);
        tap(R.id.dialog_sure);
        run(1500);
        assertTrue(top() instanceof LoginActivity);
        // Logging out clears the stored user from the local database.
        assertNull(DbManager.getInstance(top()).getUserDao().getUser());
    }
}
