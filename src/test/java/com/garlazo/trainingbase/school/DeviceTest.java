/*
 * Robolectric UI tests that walk the device-loan screens from login onward, as a teacher or as a
 * student. Each test opens the device tab, then checks the request lists, the new-request form and
 * its device picker, the detail screens and the scan-to-bind flow against the server's sample
 * data. Rows are compared as whole strings: rows() turns a list's laid-out children into one text
 * line each. Start times are computed relative to today with day(). Lists on the main screen are
 * found inside the device-tab fragment, because other tabs reuse the same view ids.
 */
package com.garlazo.trainingbase.school;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.garlazo.trainingbase.school.gsonmodel.GsonSheBeiSyBean;
import com.garlazo.trainingbase.school.ui.MainActivity;
import com.garlazo.trainingbase.school.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.school.ui.adminfragment.SheBeiFragment;
import com.garlazo.trainingbase.school.ui.shebei.SheBeiSqActivity;
import com.garlazo.trainingbase.school.ui.shebei.SheBeiSqJyGhActivity;
import com.garlazo.trainingbase.school.ui.shebei.SheBeiSqPassActivity;
import com.garlazo.trainingbase.school.ui.shebei.SheBeiSqShBhActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fixed screen size and density decide how many rows each RecyclerView lays out, and rows()
 * reads only laid-out children, so a smaller screen could drop rows from the expected strings.
 */
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class DeviceTest extends AppTest {
    /**
     * Every account in these tests uses the password 123456; the run after tapping the tab lets
     * its request list load before any assertion reads it.
     */
    private void deviceTab(String user) throws InterruptedException {
        login(user, "123456");
        tap(R.id.shebei);
        run(1500);
    }

    /** A view of the device tab (other tabs' pages use the same ids). */
    private <T extends View> T onTab(int id) {
        // Searches the top activity's fragments for the device tab and fails with the activity's
        // name when there is none, rather than returning a view from another tab with the same id.
        for (Fragment page : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            if (page instanceof SheBeiFragment) return page.requireView().findViewById(id);
        }
        throw new AssertionError("no device tab on " + top());
    }

    private void tab(int index) throws InterruptedException {
        // The tab layout's first child holds one view per tab, so index 0 is the first tab, 1 the
        // second and 2 the third.
        tap(((ViewGroup) this.<CommonTabLayout>onTab(R.id.product_xq_tab).getChildAt(0)).getChildAt(index));
    }

    /** The shown rows of a list, one per line. */
    private String rows(int list) {
        // The request list lives inside the device-tab fragment, while every other list belongs to
        // the top activity and is found with view().
        RecyclerView rows = list == R.id.kechengrecyle ? onTab(list) : view(list);
        StringBuilder text = new StringBuilder();
        // Only attached children are read, so rows scrolled out of sight are absent; a newline
        // follows every row, including the last, so expected strings end with a newline.
        for (int i = 0; i < rows.getChildCount(); i++) text.append(texts(rows.getChildAt(i))).append('\n');
        return text.toString();
    }

    private View row(int list, int index) {
        return ((RecyclerView) (list == R.id.kechengrecyle ? onTab(list) : view(list))).getChildAt(index);
    }

    /**
     * LocalDate prints as yyyy-MM-dd, so day(-1, "10:00") is yesterday's date, a space, then
     * 10:00.
     */
    private static String day(int days, String at) {
        return LocalDate.now().plusDays(days) + " " + at;
    }

    @Test
    public void teacherTabGroupsRequestsByStateAndRefreshes() throws Exception {
        deviceTab("teacher");
        // The first tab holds three requests whose start times run from today back to two days
        // ago, each row ending with its device count.
        assertEquals("示波器 待审核 开始时间： " + day(0, "00:03") + " x1\n数字万用表 已通过 开始时间： " + day(-1, "10:00") + " x2\n"
                + "示波器 已驳回 开始时间： " + day(-2, "09:00") + " x2\n", rows(R.id.kechengrecyle));
        tab(1);
        assertEquals("数字万用表、示波器 借用中 开始时间： " + day(-1, "14:00") + " x2\n电烙铁 借用中 开始时间： " + day(-3, "08:00") + " x1\n"
                + "数字万用表 待审核 开始时间： " + day(-5, "08:00") + " x1\n", rows(R.id.kechengrecyle));
        tab(2);
        assertEquals("电烙铁 开始时间： " + day(-9, "08:00") + " x2 结束时间： " + day(-7, "16:00") + "\n", rows(R.id.kechengrecyle));

        tab(1);
        // Changes the request on the server, outside the app; the pull-to-refresh below reloads
        // the second tab, after which the 电烙铁 row reads 待审核.
        callServer("api/v1/DeviceUse/ReturnRequest?RequestID=R4", null);
        this.<SmartRefreshLayout>onTab(R.id.home_smart).autoRefresh();
        run(2500);
        // The assertion message prints the rows when the check fails.
        assertTrue(rows(R.id.kechengrecyle), rows(R.id.kechengrecyle).contains("电烙铁 待审核"));
    }

    /** The picker sheet's quantity field of a device row. */
    private TextView amount(int row) {
        return row(R.id.kclistrecyle, row).findViewById(R.id.sledit);
    }

    private void press(int row, int button, int times) throws InterruptedException {
        // Looks the row up again on every tap, so each press reaches the row as it is currently
        // laid out.
        for (int i = 0; i < times; i++) tap(row(R.id.kclistrecyle, row).findViewById(button));
    }

    /** Types a quantity into a row's field, then taps the list below its rows so that the field loses focus. */
    private void typeAmount(int row, String text) throws InterruptedException {
        tap(amount(row));
        amount(row).setText(text);
        // The tap lands 10 px from the list's left edge and 10 px above its bottom edge, below the
        // last row.
        tap(view(R.id.kclistrecyle), 10, view(R.id.kclistrecyle).getHeight() - 10);
    }

    @Test
    public void teacherAppliesForDevicesWithinTheirLimits() throws Exception {
        deviceTab("teacher");
        tap(onTab(R.id.sbsqjy));
        run(1500);
        assertTrue(top() instanceof SheBeiSqActivity);
        assertEquals("王建国 教师", text(R.id.sqjyr) + " " + text(R.id.sqjs));
        // A teacher's form hides the class and student-number fields; the student test checks that
        // they show.
        assertFalse(view(R.id.sqbanjilayout).isShown() || view(R.id.sqxuehaolayout).isShown());

        tap(R.id.coursetjbtn);
        run(1500);
        // Submitting before any device is picked opens a failure dialog, and confirming it stays
        // on the form.
        assertEquals("提交失败 请选择要借用的设备", text(R.id.dialogtitle) + " " + text(R.id.dialognr));
        tap(R.id.dialog_sure);
        assertTrue(top() instanceof SheBeiSqActivity);

        assertEquals("选择", text(R.id.shebeixuanze));
        tap(R.id.shebeixuanze);
        // The picker starts every device at 0.
        assertEquals("数字万用表 0\n示波器 0\n电烙铁 0\n", rows(R.id.kclistrecyle));
        // Decrementing at 0 leaves 0, so counts never go negative.
        press(0, R.id.jianlayout, 1);
        // Three increments on the second row stop at 2, its limit, while 12 typed into the third
        // row is kept as typed.
        press(1, R.id.jialayout, 3);
        typeAmount(2, "12");
        assertEquals("0 2 12", amount(0).getText() + " " + amount(1).getText() + " " + amount(2).getText());
        // A typed 9 on the first row is clamped to 5, that row's limit.
        typeAmount(0, "9");
        assertEquals("5", amount(0).getText().toString());
        // One decrement from 5 gives 4, and a cleared field is shown as 0.
        press(0, R.id.jianlayout, 1);
        typeAmount(1, "");
        assertEquals("4 0", amount(0).getText() + " " + amount(1).getText());
        tap(R.id.dialog_reset);
        assertEquals("数字万用表 0\n示波器 0\n电烙铁 0\n", rows(R.id.kclistrecyle));
        press(1, R.id.jialayout, 1);
        // "007" becomes 7; confirming then lists only devices with a nonzero count, and the select
        // button changes its label.
        typeAmount(2, "007");
        tap(R.id.dialog_sure);
        assertEquals("示波器 x1\n电烙铁 x7\n", rows(R.id.sbsqrecyle));
        assertEquals("重选", text(R.id.shebeixuanze));

        // 120 characters are typed but the counter reads 100/100, so the remark is cut to 100.
        type(R.id.coursetext, "实".repeat(120));
        assertEquals("100/100", text(R.id.coursetextsl));
        type(R.id.coursetext, "单片机实训");
        assertEquals("5/100", text(R.id.coursetextsl));
        tap(R.id.coursetjbtn);
        run(1500);
        assertEquals("提交成功 借用申请已提交，等待审核", text(R.id.dialogtitle) + " " + text(R.id.dialognr));
        tap(R.id.dialog_sure);
        run(2000);
        assertTrue(top() instanceof MainActivity);
        assertTrue(rows(R.id.kechengrecyle).startsWith("示波器、电烙铁 待审核 开始时间： " + LocalDate.now()));
        // The new request's count is the sum of the picked devices, 1 + 7 = 8.
        assertTrue(rows(R.id.kechengrecyle).split("\n")[0].endsWith(" x8"));
    }

    /** Opens the device picker sheet of a new request. */
    private void picker() throws InterruptedException {
        deviceTab("teacher");
        tap(onTab(R.id.sbsqjy));
        run(1500);
        tap(R.id.shebeixuanze);
    }

    @Test
    public void pickerCountsAClearedFieldAsZeroAndTakesACountTypedJustBeforeConfirm() throws Exception {
        picker();
        tap(amount(0));
        amount(0).setText("");
        press(0, R.id.jialayout, 1);
        assertEquals("1", amount(0).getText().toString());
        tap(amount(2));
        amount(2).setText("3");
        tap(R.id.dialog_sure);
        assertEquals("数字万用表 x1\n电烙铁 x3\n", rows(R.id.sbsqrecyle));
    }

    @Test
    public void returnScreenWithoutRequestOpensEmpty() throws Exception {
        deviceTab("teacher");
        // Starts the return screen with no request extra; dialog() returning null shows that it
        // opens without an error dialog.
        host.start(new Intent(top(), SheBeiSqJyGhActivity.class));
        run(1000);
        assertTrue(top() instanceof SheBeiSqJyGhActivity);
        assertEquals(null, dialog());
    }

    @Test
    public void pendingAndRejectedRequestsShowRemarkDevicesAndRejection() throws Exception {
        deviceTab("teacher");
        tap(row(R.id.kechengrecyle, 0));
        run(1500);
        assertTrue(top() instanceof SheBeiSqShBhActivity);
        // The tapped row's bean goes to the detail screen as the serializable extra "bean"; the
        // first row's ID is R1.
        assertEquals("R1", ((GsonSheBeiSyBean.DATABean) top().getIntent().getSerializableExtra("bean")).getID());
        assertEquals("PLC课程演示用", text(R.id.sqjysm));
        assertEquals("示波器 x1\n", rows(R.id.sbsqrecyle));
        // A pending request keeps the rejection card hidden.
        assertFalse(view(R.id.sbsqbhlayout).isShown());
        tap(R.id.toolback);
        run(1000);

        tap(row(R.id.kechengrecyle, 2));
        run(1500);
        assertEquals("申请详情-已驳回 课外兴趣小组", text(R.id.titletext) + " " + text(R.id.sqjysm));
        // A rejected request shows the rejection card, which is a CardView, together with the
        // reason.
        assertTrue(view(R.id.sbsqbhlayout) instanceof CardView && view(R.id.sbsqbhlayout).isShown());
        assertEquals("示波器数量不足", text(R.id.bhly));
        assertEquals("示波器 x2\n", rows(R.id.sbsqrecyle));
    }

    /** Taps a slot's bind button (camera allowed), checks the scanner that opens and scans the code. */
    private void scan(int slot, String request, String code) throws InterruptedException {
        // The bind button shares the picker's id but sits in each device row; the scanner's flag
        // extra is 1 and its ID extra is the request id, and the scan result is delivered by
        // calling onScanQRCodeSuccess directly.
        tap(row(R.id.sbsqrecyle, slot).findViewById(R.id.shebeixuanze));
        run(1000);
        QrCodeScanActivity scanner = (QrCodeScanActivity) top();
        assertEquals(1, scanner.getIntent().getIntExtra("flag", 0));
        assertEquals(request, scanner.getIntent().getStringExtra("ID"));
        scanner.onScanQRCodeSuccess(code);
        run(1500);
    }

    @Test
    public void approvedRequestBindsScannedDevicesThenGoesInUse() throws Exception {
        deviceTab("teacher");
        tab(1);
        tap(row(R.id.kechengrecyle, 0));
        run(1500);
        assertTrue(top() instanceof SheBeiSqPassActivity);
        assertEquals("信号测量", text(R.id.sqsm));
        assertEquals("数字万用表 未绑定\n示波器 已绑定\n", rows(R.id.sbsqrecyle));
        // With one device still unbound, submitting fails and the message gives the count of
        // unbound devices.
        tap(R.id.coursetjbtn);
        run(1500);
        assertEquals("提交失败 还有 1 台设备没有绑定", text(R.id.dialogtitle) + " " + text(R.id.dialognr));
        tap(R.id.dialog_sure);

        // With the camera permission granted beforehand, tapping a bind button opens the scanner
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan(0, "R7", "D3001");
        // D3001 is of a type this request does not ask for, so a dialog names the type and the
        // rows stay unchanged.
        assertEquals("这台设备（电烙铁）不是本次申请的设备类型", text(R.id.dialog_ddpx_title));
        tap(R.id.dialog_ddpx_sure);
        run(1000);
        assertTrue(top() instanceof SheBeiSqPassActivity);
        assertEquals("数字万用表 未绑定\n示波器 已绑定\n", rows(R.id.sbsqrecyle));
        scan(0, "R7", "D1002");
        assertTrue(top() instanceof SheBeiSqPassActivity);
        assertEquals("数字万用表 已绑定\n示波器 已绑定\n", rows(R.id.sbsqrecyle));
        // Once bound, the row's bind button no longer responds to taps.
        assertFalse(row(R.id.sbsqrecyle, 0).findViewById(R.id.shebeixuanze).isClickable());

        tap(R.id.coursetjbtn);
        run(1500);
        assertEquals("提交成功 设备已全部绑定，开始借用", text(R.id.dialogtitle) + " " + text(R.id.dialognr));
        tap(R.id.dialog_sure);
        run(2000);
        assertTrue(top() instanceof MainActivity);
        tap(row(R.id.kechengrecyle, 0));
        run(1500);
        assertEquals("借用详情-借用中", text(R.id.titletext));
        // In the in-use details, each device row shows its model and its code.
        assertEquals("数字万用表 VC890D WYB-02\n示波器 DS1102 SBQ-01\n", rows(R.id.sbsqrecyle));
    }

    @Test
    public void cameraPermissionPathsReachTheScreenBeforeTheScan() throws Exception {
        deviceTab("2023001");
        tap(row(R.id.kechengrecyle, 1));
        run(1500);
        SheBeiSqPassActivity pass = (SheBeiSqPassActivity) top();
        assertEquals("数字万用表 未绑定\n电烙铁 未绑定\n", rows(R.id.sbsqrecyle));
        View slot = row(R.id.sbsqrecyle, 1).findViewById(R.id.shebeixuanze);
        String camera = Manifest.permission.CAMERA;

        tap(slot);
        // With no camera permission granted, the first tap requests it with request code 3.
        assertEquals(3, shadowOf(pass).getLastRequestedPermission().requestCode);
        assertEquals(camera, shadowOf(pass).getLastRequestedPermission().requestedPermissions[0]);
        // A denial while the rationale flag is true gives one toast; the same denial with the flag
        // false gives the toast that points to the permission settings.
        shadowOf(pass.getPackageManager()).setShouldShowRequestPermissionRationale(camera, true);
        answerPermissions(PackageManager.PERMISSION_DENIED);
        assertEquals("读写权限授权失败", toast());
        shadowOf(pass.getPackageManager()).setShouldShowRequestPermissionRationale(camera, false);
        tap(slot);
        answerPermissions(PackageManager.PERMISSION_DENIED);
        assertEquals("权限被拒绝,请到权限管理进行设置", toast());

        shadowOf(pass.getPackageManager()).setShouldShowRequestPermissionRationale(camera, true);
        tap(slot);
        // With the rationale flag set before the tap, an explanation dialog carrying app_qxcode
        // appears instead of a request.
        assertTrue(screenText().contains(pass.getString(R.string.app_qxcode)));
        // Clears earlier toasts so toast() reports the one from the negative button and not the
        // identical earlier toast.
        ShadowToast.reset();
        tap(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("读写权限授权失败", toast());
        tap(slot);
        tap(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Positive button, then grant, opens the scanner for request R9; D3002 binds the second
        // slot.
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        run(500);
        QrCodeScanActivity scanner = (QrCodeScanActivity) top();
        assertEquals("R9", scanner.getIntent().getStringExtra("ID"));
        scanner.onScanQRCodeSuccess("D3002");
        run(1500);
        assertEquals("数字万用表 未绑定\n电烙铁 已绑定\n", rows(R.id.sbsqrecyle));
    }

    @Test
    public void studentSeesOwnRequestsAndAppliesWithClassAndNumber() throws Exception {
        deviceTab("2023001");
        assertEquals("数字万用表 待审核 开始时间： " + day(0, "00:04") + " x1\n数字万用表、电烙铁 已通过 开始时间： " + day(-1, "11:00") + " x2\n",
                rows(R.id.kechengrecyle));
        tab(1);
        assertEquals("示波器 借用中 开始时间： " + day(-2, "15:00") + " x1\n", rows(R.id.kechengrecyle));
        tap(onTab(R.id.sbsqjy));
        run(1500);
        // A student's form fills in the class and student number as well.
        assertEquals("张三 学生 机电2301班 2023001", text(R.id.sqjyr) + " " + text(R.id.sqjs) + " " + text(R.id.sqbanji) + " " + text(R.id.sqxh));
        assertTrue(view(R.id.sqbanjilayout).isShown() && view(R.id.sqxuehaolayout).isShown());
        tap(R.id.shebeixuanze);
        press(2, R.id.jialayout, 2);
        tap(R.id.dialog_sure);
        tap(R.id.coursetjbtn);
        run(1500);
        tap(R.id.dialog_sure);
        run(2000);
        // Back on the first tab, the new pending request is the first row.
        tab(0);
        assertTrue(rows(R.id.kechengrecyle).startsWith("电烙铁 待审核 开始时间： " + LocalDate.now()));
    }

    @Test
    public void inUseRequestIsReturnedWhileWaitingAndReturnedOnesShowTheirState() throws Exception {
        deviceTab("teacher");
        tab(2);
        tap(row(R.id.kechengrecyle, 0));
        run(1500);
        assertEquals("归还详情 焊接练习 " + day(-9, "08:00") + " " + day(-7, "16:00"),
                text(R.id.titletext) + " " + text(R.id.sqjysm) + " " + text(R.id.sqjysj) + " " + text(R.id.sqjyghsj));
        assertTrue(view(R.id.ghsjlayout).isShown());
        // A returned request shows its return time and has no submit button.
        assertFalse(view(R.id.coursetjbtn).isShown());
        assertEquals("电烙铁 936B DLT-02\n电烙铁 936B DLT-03\n", rows(R.id.sbsqrecyle));
        tap(R.id.toolback);
        run(1000);

        tab(1);
        tap(row(R.id.kechengrecyle, 2));
        run(1500);
        assertEquals("借用详情-待审核 电路检测", text(R.id.titletext) + " " + text(R.id.sqjysm));
        // A pending request shows neither the return time nor the submit button.
        assertFalse(view(R.id.ghsjlayout).isShown() || view(R.id.coursetjbtn).isShown());
        tap(R.id.toolback);
        run(1000);

        tap(row(R.id.kechengrecyle, 1));
        run(1500);
        assertEquals("借用详情-借用中 钳工实训 " + day(-3, "08:00"), text(R.id.titletext) + " " + text(R.id.sqjysm) + " " + text(R.id.sqjysj));
        assertEquals("电烙铁 936B DLT-01\n", rows(R.id.sbsqrecyle));
        assertFalse(view(R.id.ghsjlayout).isShown());
        // For an in-use request the submit button files a return; afterwards the row shows 待审核
        // with its original start time.
        tap(R.id.coursetjbtn);
        run(1500);
        assertEquals("提交成功 归还申请已提交，等待归还验收", text(R.id.dialogtitle) + " " + text(R.id.dialognr));
        tap(R.id.dialog_sure);
        run(2000);
        assertTrue(top() instanceof MainActivity);
        assertTrue(rows(R.id.kechengrecyle), rows(R.id.kechengrecyle).contains("电烙铁 待审核 开始时间： " + day(-3, "08:00")));
    }
}
