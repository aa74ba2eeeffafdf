/*
 * Robolectric tests of the app's entry paths, built on the AppTest helpers. They cover picking a
 * school from the list or by search with kept history, the login form's checks and the user it
 * stores, a visitor browsing home, resources and the mine page, a restart that reuses the stored
 * user, being logged out when the same account logs in elsewhere, and an unreachable server. The
 * helpers read row texts from a RecyclerView, click past a button's clickable state, count users
 * in the local database and focus the school search box.
 */
package com.garlazo.trainingbase.school;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.db.model.UserInfo;
import com.garlazo.trainingbase.school.ui.MainActivity;
import com.garlazo.trainingbase.school.ui.Mine_SchoolActivity;
import com.garlazo.trainingbase.school.ui.Mine_SchoolSearchActivity;
import com.garlazo.trainingbase.school.ui.WebActivity;
import com.garlazo.trainingbase.school.ui.ZiYuanListActivity;
import com.garlazo.trainingbase.school.ui.login.LoginActivity;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.SearchEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SchoolLoginTest extends AppTest {
    /**
     * Reads the text with textId from each child the RecyclerView has laid out. It returns only
     * the attached rows, not all adapter items, which is why a list of 6 can yield 4 names.
     */
    private List<String> rows(int listId, int textId) {
        RecyclerView list = view(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), textId));
        }
        return names;
    }

    /** A click that skips the button's clickable state (no touch can give it). */
    private void click(View view) throws InterruptedException {
        view.performClick();
        run(300);
    }

    /**
     * Counts the users held in the app's local database. It is 0 for a visitor and after a forced
     * logout.
     */
    private int users() {
        return DbManager.getInstance(RuntimeEnvironment.getApplication()).getUserDao().getUserCount();
    }

    /** Taps a field; the host's activity stand-in reports the focused view only when told. */
    private SearchEditText searchBox() throws InterruptedException {
        SearchEditText box = view(R.id.zcfg_search_gjc);
        tap(box);
        // findFocus on the decor view returns the field that the tap focused. Handing it to the
        // shadow lets code that asks the activity for its current focus see the search box.
        shadowOf(top()).setCurrentFocus(top().getWindow().getDecorView().findFocus());
        return box;
    }

    private void search(String term) throws InterruptedException {
        SearchEditText box = searchBox();
        box.setText(term);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run(1500);
    }

    @Test
    public void searchPicksASchoolAndKeepsTheTerm() throws Exception {
        startApp();
        tap(R.id.schoollayout);
        run(1500);
        assertTrue(top() instanceof Mine_SchoolActivity);
        // The school picker lists every school from the seed in server order.
        assertEquals(List.of("城南职业技术学院", "江北工业学校", "东湖交通技师学院"), rows(R.id.zcfg_grid, R.id.school_mc));

        search("江北");
        assertTrue(top() instanceof Mine_SchoolSearchActivity);
        assertEquals(List.of("江北工业学校"), rows(R.id.zcfg_grid, R.id.school_mc));
        tap(this.<RecyclerView>view(R.id.zcfg_grid).getChildAt(0));
        run(1000);
        assertTrue(top() instanceof LoginActivity);
        assertEquals("江北工业学校", text(R.id.schoolname));

        // Reopening the picker shows the earlier term as a single history entry. Focusing the box
        // shows the search layout, typing a prefix shows one suggestion, and tapping the history
        // entry reruns that search.
        tap(R.id.schoollayout);
        run(1500);
        ViewGroup history = view(R.id.qingdan_search_lishi);
        assertEquals(1, history.getChildCount());
        assertEquals("江北", ((TextView) history.getChildAt(0)).getText().toString());
        SearchEditText box = searchBox();
        assertTrue(view(R.id.product_search_layout_root).isShown());
        box.setText("江");
        ListView matches = view(R.id.qd_search_list);
        assertTrue(matches.isShown());
        assertEquals(1, matches.getAdapter().getCount());
        box.setText("");
        tap(history.getChildAt(0));
        run(1500);
        assertTrue(top() instanceof Mine_SchoolSearchActivity);
        assertEquals(List.of("江北工业学校"), rows(R.id.zcfg_grid, R.id.school_mc));
    }

    @Test
    public void loginNamesWhatIsMissingThenStoresTheUser() throws Exception {
        startApp();
        TextView button = view(R.id.loginbtn);
        // The consent box starts unticked; this tap ticks it. The tap at 496 unticks it and the
        // tap at 501 ticks it again.
        tap(R.id.yszc_box);
        // The button takes no touch until name, password and school are given; its own checks name what is missing.
        tap(button);
        assertNull(toast());
        // The button stays unclickable with only a name, and still after a password is added. It
        // becomes clickable only once a school is picked.
        assertFalse(button.isClickable());
        click(button);
        assertEquals("请输入您的用户名！", toast());
        type(R.id.username, "2023001");
        click(button);
        assertEquals("请输入您的密码！", toast());
        type(R.id.usermm, "123456");
        assertFalse(button.isClickable());
        click(button);
        assertEquals("请选择您的学校！", toast());

        pickSchool();
        assertTrue(button.isClickable());
        tap(R.id.yszc_box);
        tap(button);
        assertEquals("请您勾选并同意智慧实训基地隐私权政策和用户协议！", toast());
        assertTrue(top() instanceof LoginActivity);

        tap(R.id.yszc_box);
        tap(button);
        // A completed login stores the seed user's fields, including role 3, the picked school and
        // an app URL equal to the current base URL of the DanLiBean singleton.
        assertTrue(run(2000) instanceof MainActivity);
        UserInfo user = MyApplication.getUser_2();
        assertEquals("ST01", user.getAccountID());
        assertEquals(3, user.getRoleID());
        assertEquals("张三", user.getCnName());
        assertEquals("机电2301班", user.getClassName());
        assertEquals("城南职业技术学院", user.getSchoolName());
        assertEquals("S001", user.getSchoolId());
        assertEquals(DanLiBean.getInstance().getBaseurl(), user.getAppUrl());
        assertTrue(user.getAppUrl().startsWith("http://127.0.0.1:"));
        assertTrue(user.getLastToken() > 0);
    }

    @Test
    public void visitorSeesHomeResourcesAndMinePage() throws Exception {
        assertTrue(visitor() instanceof MainActivity);
        // A visitor gets four tabs, and no user row is written.
        assertEquals("home kecheng ziyuan mine", shownTabs());
        assertEquals(0, users());
        assertEquals("consent not recorded: the box was not ticked", 1,
                RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).getInt("yszc", 0));
        assertTrue(screenText(), screenText().contains("实训基地资源平台"));
        com.youth.banner.Banner<?, ?> banner = view(R.id.pagerHeader);
        assertTrue(banner.isShown());
        assertEquals(3, banner.getRealCount());
        // The banner holds 3 real pages, and the home grid shows the four resource categories in
        // seed order.
        assertEquals(List.of("教学视频", "实训文档", "图片图集", "网页资源"), rows(R.id.ziyuanrecyle, R.id.gjmc));

        tap(this.<RecyclerView>view(R.id.ziyuanrecyle).getChildAt(0));
        run(1500);
        assertTrue(top() instanceof ZiYuanListActivity);
        assertTrue(screenText().contains("教学视频"));
        // Only 4 rows are laid out, while the adapter holds the whole first page of 6.
        assertEquals(List.of("照明电路安装演示", "万用表使用方法", "电机正反转控制", "车床操作要点"), rows(R.id.zylistrecyle, R.id.zylistmc));
        assertEquals("a first page of the type's seven", 6,
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) this.<RecyclerView>view(R.id.zylistrecyle).getAdapter()).getData().size());
        tap(R.id.toolback);
        run(1000);

        tap(R.id.mine);
        tap(R.id.yhxylayout);
        run(1000);
        assertTrue(top() instanceof WebActivity);
        assertEquals("用户协议", text(R.id.web_xq_title));
        tap(R.id.web_xq_back);
        run(1000);
        tap(R.id.yszclayout);
        run(1000);
        assertEquals("隐私政策", text(R.id.web_xq_title));
        tap(R.id.web_xq_back);
        run(1000);

        // The visitor login entry first shows a prompt dialog. Cancel only closes it; confirm
        // opens LoginActivity.
        tap(R.id.youkedenglu);
        assertTrue(screenText().contains("请先登录后再继续操作"));
        tap(R.id.dialog_cancle);
        assertNull(dialog());
        tap(R.id.youkedenglu);
        tap(R.id.dialog_sure);
        assertTrue(run(1000) instanceof LoginActivity);
    }

    @Test
    public void nextStartWithStoredUserOpensItsTabs() throws Exception {
        login("assistant", "123456");
        // Closing the activities and clearing the static danLiBean field of DanLiBean drops the
        // in-memory state, so the next launch can only rely on what was stored.
        closeActivities();
        reset(DanLiBean.class, "danLiBean");

        host.launch();
        assertTrue(run(3000) instanceof MainActivity);
        assertNull(dialog());
        // The assistant's stored role gives a fifth tab, jiankong, which the visitor does not get.
        assertEquals("home jiankong kecheng ziyuan mine", shownTabs());
        assertTrue("home page loaded from the stored school", screenText().contains("我的实训"));
    }

    @Test
    public void secondLoginElsewhereLogsThisDeviceOut() throws Exception {
        login("teacher", "123456");
        run(1000);
        assertNull(dialog());
        assertEquals("T001", MyApplication.getUser_2().getAccountID());
        tap(R.id.teachqiandao); // a screen opened and closed above the home
        run(1500);
        back();

        // A second login for the same account is posted straight to the app's server, outside the
        // app, as if from another device.
        HttpURLConnection other = (HttpURLConnection) new URL(MyApplication.getUser_2().getAppUrl() + "api/v1/Account/Login").openConnection();
        other.setDoOutput(true);
        other.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = other.getOutputStream()) {
            out.write("{\"UsrName\":\"teacher\",\"UsrPwd\":\"123456\",\"SchoolID\":\"S001\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, other.getResponseCode());

        // Polls once a second for up to 25 seconds until the app shows a dialog. By then the
        // stored user must be gone and confirming must lead to LoginActivity.
        for (int waited = 0; waited < 25 && dialog() == null; waited++) run(1000);
        assertNotNull("kicked out within two polls", dialog());
        assertTrue(screenText().contains("你的帐号已经在另一台设备登录"));
        assertEquals(0, users());
        tap(R.id.dialog_sure);
        assertTrue(run(1000) instanceof LoginActivity);
    }

    @Test
    public void unreachableServerGivesAReadableToast() throws Exception {
        // The socket is closed as soon as its port is read, so https.proxyPort names a port with
        // no listener. The test then expects the school list request to fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        startApp();
        tap(R.id.schoollayout);
        run(2000);
        assertTrue(top() instanceof Mine_SchoolActivity);
        assertEquals("服务器异常", toast());
        assertEquals(0, this.<RecyclerView>view(R.id.zcfg_grid).getChildCount());
    }
}
