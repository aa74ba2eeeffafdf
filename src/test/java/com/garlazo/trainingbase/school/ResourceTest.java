/*
 * Robolectric tests that drive the resource screens through the AppTest helpers (login, tap, run,
 * top, view, toast) against a local server fed from a JSON seed. Most tests use the default
 * server. A few call serve with a lambda that edits a parsed copy of the seed first, and stopOwn
 * shuts that server down after the test. The private helpers reach the resources tab's fragment,
 * read a list's adapter data as names, scroll to request the next page, fake a pull-down drag, and
 * find and tap a row by its shown text. Each test then checks list contents, load-more status, the
 * activity on top and the texts shown.
 */
package com.garlazo.trainingbase.school;

import android.Manifest;
import com.garlazo.trainingbase.school.host.AppHost;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.garlazo.trainingbase.school.gsonmodel.GsonDetailListBean;
import com.garlazo.trainingbase.school.ui.DhZy_MediaActivity;
import com.garlazo.trainingbase.school.ui.MainActivity;
import com.garlazo.trainingbase.school.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.school.ui.SxTzWebActivity;
import com.garlazo.trainingbase.school.ui.XcTp_AlbumActivity;
import com.garlazo.trainingbase.school.ui.ZiYuanListActivity;
import com.garlazo.trainingbase.school.ui.adminfragment.ZiYuanFragment_ShaiXuan;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The resources tab, a resource category, the resource screens by type, and scanning a resource code. */
public class ResourceTest extends AppTest {
    /**
     * The server started by serve. JUnit makes a new instance per test, so this stays null unless
     * the test called serve.
     */
    private HttpServer own;

    @After
    public void stopOwn() {
        // The null check is needed because most tests never call serve. Passing 0 stops the server
        // without waiting for open exchanges.
        if (own != null) own.stop(0);
    }

    /** Starts a server on a changed seed and sends the app to it; the test may stop it to cut the network. */
    private HttpServer serve(Consumer<JsonObject> change) throws Exception {
        // Reads /seed.json from the classpath of the Server class and parses it into a JsonObject
        // that the change lambda edits in place.
        JsonObject seed = new JsonParser().parse(new String(standin.server.Server.class.getResourceAsStream("/seed.json")
                .readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        // The edited seed goes to a temporary file, and its path is exposed in the seed system
        // property only while startServer runs. The finally block clears the property so it cannot
        // carry over into later servers in the same JVM.
        File file = File.createTempFile("seed", ".json");
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("seed", file.getPath());
        try {
            // The server is stored in own before it is returned, so stopOwn still stops it when
            // the test fails partway through.
            own = AppHost.startServer();
            return own;
        } finally {
            System.clearProperty("seed");
        }
    }

    /**
     * Taps the resources button on every call, so calling it from another tab or screen switches
     * back first. After a 1500 ms wait it looks up the ZiYuanFragment_ShaiXuan among the top
     * activity's fragments and returns the view with the given id from that fragment's layout. It
     * fails with an AssertionError when no such fragment exists.
     */
    private View tab(int id) throws InterruptedException {
        tap(R.id.ziyuan);
        run(1500);
        for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ZiYuanFragment_ShaiXuan) return f.getView().findViewById(id);
        }
        throw new AssertionError("no resources tab");
    }

    /**
     * The cast is unchecked; every list read through it is assumed to hold
     * GsonDetailListBean.DATABean items.
     */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<GsonDetailListBean.DATABean, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<GsonDetailListBean.DATABean, ?>) list.getAdapter();
    }

    /**
     * Joins the name of each adapter item with single spaces; trim drops the trailing space. Only
     * the loaded data counts, not the laid-out rows, so items scrolled off screen are included.
     */
    private static String names(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (GsonDetailListBean.DATABean b : adapter(list).getData()) s.append(b.getName()).append(' ');
        return s.toString().trim();
    }

    /** Scrolls to the end of the list, which asks for the next page. */
    private void scrollDown(RecyclerView list) throws InterruptedException {
        // Bringing the last row into view lets the adapter's load-more module request the next
        // page. The 1500 ms run gives that request time to finish and append its rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        run(1500);
    }

    /** A finger pulls the list down. */
    private void pull(View view) throws InterruptedException {
        // A 500-pixel downward drag: press at y=50, twenty moves of 25 px each 16 ms apart ending
        // at y=550, then release at 400 ms. The events go to the view passed in so it receives the
        // whole gesture. The 2500 ms wait covers the refresh request.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, 50 + i * 25, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, 550, 0));
        run(2500);
    }

    /**
     * Depth-first search for the first shown TextView whose text matches exactly. A subtree that
     * is not shown is skipped whole. EditText is skipped so that a search box holding the same
     * word, as after search(name), is never matched in place of the list row.
     */
    private static View find(View root, String text) {
        if (!root.isShown() || root instanceof EditText) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    private void tapRow(String text) throws InterruptedException {
        // Climbs from the matching text to the ancestor whose parent is the RecyclerView, which is
        // the row's item view. The tap lands there so the adapter's item click fires.
        View v = find(host.screen(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(v);
        run(1500);
    }

    private void search(String word) throws InterruptedException {
        // Calling onEditorAction with IME_ACTION_SEARCH reaches the same listener as the
        // keyboard's search key. search("") clears the keyword.
        TextView box = (TextView) tab(R.id.searchtext);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run(1500);
    }

    @Test
    public void tabListsPagesUntilAnEmptyPageAndRefreshes() throws Exception {
        // The page size is 6. The first scroll brings the list to 12 and the second to 14 with a
        // short page of 2, which still leaves the status Complete. Only the third request, which
        // returns an empty page, sets End, and the count stays 14.
        login("teacher", "123456");
        RecyclerView list = (RecyclerView) tab(R.id.ziyuanrecyle);
        assertEquals("照明电路安装演示 万用表使用方法 电机正反转控制 车床操作要点 钳工锉削技巧 发动机拆装演示", names(list));
        scrollDown(list);
        assertEquals(12, adapter(list).getData().size());
        scrollDown(list);
        assertTrue(names(list), names(list).endsWith("机加工设备图集 基地开放通知 汽修基地介绍"));
        assertEquals(LoadMoreStatus.Complete, adapter(list).getLoadMoreModule().getLoadMoreStatus());
        scrollDown(list);
        assertEquals(14, adapter(list).getData().size());
        assertEquals(LoadMoreStatus.End, adapter(list).getLoadMoreModule().getLoadMoreStatus());
        // The list is scrolled back to the top before the pull so the drag reaches the refresh
        // layout. The refresh replaces the data with the first page and resets the status to
        // Complete.
        list.scrollToPosition(0);
        run(500);
        pull(tab(R.id.home_smart));
        assertEquals("照明电路安装演示 万用表使用方法 电机正反转控制 车床操作要点 钳工锉削技巧 发动机拆装演示", names(list));
        assertEquals(LoadMoreStatus.Complete, adapter(list).getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void tabSearchesByKeywordAndFiltersByOneChoicePerKind() throws Exception {
        login("admin", "123456");
        RecyclerView list = (RecyclerView) tab(R.id.ziyuanrecyle);
        // For the admin the filter button is visible, because the default seed has types and
        // groups.
        assertTrue(tab(R.id.shaixuan).isShown());
        ((TextView) tab(R.id.searchtext)).setText("电路");
        // Tapping the search button runs the same search as the keyboard path used by search()
        // below.
        tap(tab(R.id.searchchaxun));
        run(1500);
        assertEquals("照明电路安装演示 照明电路接线图", names(list));
        search("演示");
        assertEquals("照明电路安装演示 发动机拆装演示 焊接操作演示", names(list));
        // The keyword is cleared so the filter results below are not narrowed by it.
        search("");

        // The second type tapped replaces the first, because only one choice per kind is kept, and
        // the group adds a second condition. The result is the single item that matches both.
        tap(tab(R.id.shaixuan));
        tapRow("实训文档");
        tapRow("教学视频");
        tapRow("汽修教研组");
        tap(R.id.dialog_sure);
        run(1500);
        assertEquals("发动机拆装演示", names(list));
        // The dialog keeps the earlier choices. Tapping the selected type again clears it, so only
        // the group filter remains and the list widens to three items.
        tap(tab(R.id.shaixuan));
        tapRow("教学视频");
        tap(R.id.dialog_sure);
        run(1500);
        assertEquals("发动机拆装演示 汽修工具清单 汽修基地介绍", names(list));
        tap(tab(R.id.shaixuan));
        // Reset clears every choice, so the list falls back to the unfiltered first page of 6.
        tap(R.id.dialog_reset);
        tap(R.id.dialog_sure);
        run(1500);
        assertEquals(6, adapter(list).getData().size());
    }

    @Test
    public void filterButtonHidesWhenThereAreNoGroups() throws Exception {
        serve(seed -> {
            seed.add("resTypes", new JsonArray());
            seed.add("resGroups", new JsonArray());
        });
        login("2023001", "123456");
        // With no types and no groups the button becomes INVISIBLE, not GONE, so it keeps its
        // space in the layout.
        assertEquals(View.INVISIBLE, tab(R.id.shaixuan).getVisibility());
    }

    @Test
    public void loadMoreWithoutNetworkKeepsTheLists() throws Exception {
        // The seed is left unchanged. serve is used only to get a server this test can stop.
        HttpServer server = serve(seed -> { });
        login("2023001", "123456");
        // The tab list is loaded while the network still works, so it holds its first page of 6
        // before the cut.
        RecyclerView tabList = (RecyclerView) tab(R.id.ziyuanrecyle);
        tap(R.id.home);
        tapRow("教学视频");
        RecyclerView list = view(R.id.zylistrecyle);
        server.stop(0);
        scrollDown(list);
        assertEquals("服务器异常", toast());
        assertEquals(6, adapter(list).getData().size());
        back();
        // The old toast is cleared so the next toast() read can only be the one from the tab's
        // failed page.
        ShadowToast.reset();
        // Calling tab switches back to the resources tab before its list is scrolled.
        tab(R.id.ziyuanrecyle);
        scrollDown(tabList);
        assertEquals("服务器异常", toast());
        assertEquals(6, adapter(tabList).getData().size());
    }

    @Test
    public void categoryFromVisitorHomeListsRefreshesAndPages() throws Exception {
        visitor();
        tapRow("教学视频");
        assertTrue(top() instanceof ZiYuanListActivity);
        assertEquals("教学视频", text(R.id.titletext));
        RecyclerView list = view(R.id.zylistrecyle);
        // The category's first page holds 6. The next page adds a 7th item, and a further request
        // ends paging with the count still at 7.
        assertEquals(6, adapter(list).getData().size());
        scrollDown(list);
        assertEquals("焊接操作演示", adapter(list).getData().get(6).getName());
        scrollDown(list);
        assertEquals(7, adapter(list).getData().size());
        assertEquals(LoadMoreStatus.End, adapter(list).getLoadMoreModule().getLoadMoreStatus());
        list.scrollToPosition(0);
        run(500);
        // Pull-to-refresh reloads only the first page, so the count drops back from 7 to 6.
        pull(view(R.id.home_smart));
        assertEquals(6, adapter(list).getData().size());
    }

    /**
     * Returns the seed's resource whose ID string matches, so the test can edit it before the
     * server starts. It fails with the id when no resource matches.
     */
    private static JsonObject resource(JsonObject seed, String id) {
        for (JsonElement e : seed.getAsJsonArray("resources")) {
            if (e.getAsJsonObject().get("ID").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    /**
     * The WebView is read as the first child of weblayout. Its shadow reports the last URL it was
     * asked to load.
     */
    private String loaded() {
        return shadowOf((WebView) this.<FrameLayout>view(R.id.weblayout).getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void webResourcesShowTheirPageOrPdfElseTheNoResourceDialog() throws Exception {
        // Resource 9's URL is replaced with an ftp address before the server starts.
        serve(seed -> resource(seed, "9").addProperty("URL", "ftp://127.0.0.1/drawing.pdf"));
        login("2023001", "123456");
        search("基地开放通知");
        tapRow("基地开放通知");
        assertTrue(top() instanceof SxTzWebActivity);
        assertEquals("基地开放通知", text(R.id.web_xq_title));
        // A page resource is loaded straight from its URL on the local server.
        assertTrue(loaded(), loaded().matches("http://127\\.0\\.0\\.1:\\d+/files/page\\.html"));
        tap(R.id.web_xq_back);
        search("实训室安全守则");
        tapRow("实训室安全守则");
        // A PDF is loaded through the bundled asset index.html, with the PDF's URL passed as the
        // query string.
        assertTrue(loaded(), loaded().matches("file:///android_asset/index\\.html\\?http://127\\.0\\.0\\.1:\\d+/files/guide\\.pdf"));
        tap(R.id.web_xq_back);
        // Each of these two resources gives the no-resource dialog. Confirming it returns to
        // MainActivity, so each pass of the loop starts from the same screen.
        for (String name : new String[]{"汽修工具清单", "照明电路接线图"}) {
            search(name);
            tapRow(name);
            assertEquals("暂无资源！", text(R.id.dialog_ddpx_title));
            tap(R.id.dialog_ddpx_sure);
            run(1000);
            assertTrue(top() instanceof MainActivity);
        }
    }

    @Test
    public void videoResourcePlaysItsVideoElseTheNoResourceDialog() throws Exception {
        login("2023001", "123456");
        tapRow("教学视频");
        tapRow("照明电路安装演示");
        assertTrue(top() instanceof DhZy_MediaActivity);
        assertEquals("照明电路安装演示", text(R.id.titletext));
        ShadowVideoView video = shadowOf(this.<VideoView>view(R.id.videoview));
        // The VideoView is given the clip's URL on the local server and is started right away, so
        // its state is START.
        assertTrue(video.getVideoURIString(), video.getVideoURIString().matches("http://127\\.0\\.0\\.1:\\d+/files/clip\\.mp4"));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        tap(R.id.toolback);
        run(1000);
        assertTrue(top() instanceof ZiYuanListActivity);
        // The second page is loaded because the 7th item of the category only appears after
        // scrolling. Its missing video gives the dialog, and confirming it stays on the list.
        scrollDown(view(R.id.zylistrecyle));
        tapRow("焊接操作演示");
        assertEquals("暂无资源！", text(R.id.dialog_ddpx_title));
        tap(R.id.dialog_ddpx_sure);
        run(1000);
        assertTrue(top() instanceof ZiYuanListActivity);
    }

    /** The pager's current page. */
    private static ImageView page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return (ImageView) pager.getChildAt(i);
        }
        throw new AssertionError("no page");
    }

    /**
     * Compares the drawable's intrinsic width with its height. A 90-degree rotation swaps the two,
     * so the result flips on each rotate tap.
     */
    private static boolean wide(ImageView image) {
        return image.getDrawable().getIntrinsicWidth() > image.getDrawable().getIntrinsicHeight();
    }

    @Test
    public void albumPagesImagesWithThumbnailsInStepAndRotates() throws Exception {
        // Gives resource 11 five image URLs, so the pager and the thumbnail strip below both have
        // 5 items.
        serve(seed -> resource(seed, "11").add("ImgUrls", new JsonParser().parse("[\"res1.png\",\"res2.png\",\"res3.png\",\"res4.png\",\"banner1.png\"]")));
        login("admin", "123456");
        search("电工设备图集");
        tapRow("电工设备图集");
        assertTrue(top() instanceof XcTp_AlbumActivity);
        assertEquals("电工设备图集", text(R.id.xqtitle));
        ViewPager pager = view(R.id.photo_vp);
        RecyclerView strip = view(R.id.photo_recyle);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, strip.getAdapter().getItemCount());
        // Tapping thumbnail 2 moves the pager to page 2 and scrolls the strip so that thumbnail is
        // first visible. Moving the pager to page 4 below scrolls the strip the same way.
        tap(strip.findViewHolderForAdapterPosition(2).itemView);
        run(1000);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, ((LinearLayoutManager) strip.getLayoutManager()).findFirstVisibleItemPosition());
        pager.setCurrentItem(4, true);
        run(1500);
        assertEquals(4, pager.getCurrentItem());
        assertEquals(4, ((LinearLayoutManager) strip.getLayoutManager()).findFirstVisibleItemPosition());
        // The image on page 4 starts wide. The first rotate makes it tall, and the second restores
        // it.
        assertTrue(wide(page(pager)));
        tap(R.id.photo_roate);
        run(1500);
        assertFalse(wide(page(pager)));
        tap(R.id.photo_roate);
        run(1500);
        assertTrue(wide(page(pager)));
    }

    @Test
    public void scanOpensTheResourceAndAnUnknownCodeGivesTheErrorDialog() throws Exception {
        visitor();
        // The camera permission is granted so the scan screen opens. onScanQRCodeSuccess is then
        // called directly with a code string, in place of a camera decode.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(R.id.qrcode);
        assertTrue(top() instanceof QrCodeScanActivity);
        ((QrCodeScanActivity) top()).onScanQRCodeSuccess("RES-0012");
        run(1500);
        assertTrue(top() instanceof XcTp_AlbumActivity);
        assertEquals("机加工设备图集", text(R.id.xqtitle));
        tap(R.id.mine_yijian_back);
        run(1000);
        assertTrue(top() instanceof MainActivity);
        // A second scan with a code that matches no resource gives the error dialog, and
        // confirming it returns to MainActivity.
        tap(R.id.qrcode);
        ((QrCodeScanActivity) top()).onScanQRCodeSuccess("NO-SUCH-CODE");
        run(1500);
        assertEquals("没有找到这个二维码对应的资源", text(R.id.dialog_ddpx_title));
        tap(R.id.dialog_ddpx_sure);
        run(1000);
        assertTrue(top() instanceof MainActivity);
    }
}
