package com.garlazo.trainingbase.school;

import android.app.Activity;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import com.garlazo.trainingbase.school.utils.FileUtils;
import java.io.File;
import java.io.FileOutputStream;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.host.AppHost;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Arrays;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app on the host stand-in against a fresh stand-in server; the tests drive it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppHost host;

    @Before
    public void startHost() throws Exception {
        reset(DbManager.class, "instance");
        reset(DanLiBean.class, "danLiBean");
        reset(com.garlazo.trainingbase.school.net.HttpClientManager.class, "instance");
        reset(com.blankj.utilcode.util.Utils.class, "sApp"); // else ScreenUtils measures an earlier test's screen
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear(); // else it keeps an earlier test's files directory
        AppHost.startServer();
        host = new AppHost();
    }

    @After
    public void stopHost() {
        closeActivities();
        DbManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).closeDb();
    }

    /** Closes every screen, as when the app's process ends. */
    protected void closeActivities() {
        while (!host.stack.isEmpty()) host.stack.remove(host.stack.size() - 1).pause().stop().destroy();
    }

    protected static void reset(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected Activity top() {
        return host.top().get();
    }

    protected Activity run(long millis) throws InterruptedException {
        return host.run(millis);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        T view = host.screen().findViewById(id);
        if (view == null) view = top().findViewById(id);
        if (view == null) throw new AssertionError("no view " + id + " on " + top());
        return view;
    }

    protected Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    protected String screenText() {
        StringBuilder text = new StringBuilder();
        AppHost.texts(top().getWindow().getDecorView(), text);
        if (dialog() != null) AppHost.texts(dialog().getWindow().getDecorView(), text);
        return text.toString();
    }

    /** A finger's tap: it clicks only what a touch would click. */
    protected void tap(View view) throws InterruptedException {
        tap(view, 1, 1);
    }

    /** A finger's tap at (x, y) of the view. */
    protected void tap(View view, float x, float y) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        run(300);
    }

    protected void tap(int id) throws InterruptedException {
        tap(view(id));
    }

    protected void type(int id, String text) {
        this.<TextView>view(id).setText(text);
    }

    /** Skips the first-run consent, as after an earlier start. */
    protected void consented() {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putInt("yszc", 1).commit();
    }

    /** Picks the first school on the login page. */
    protected void pickSchool() throws InterruptedException {
        tap(R.id.schoollayout);
        run(1500);
        androidx.recyclerview.widget.RecyclerView list = view(R.id.zcfg_grid);
        tap(list.getChildAt(0));
        run(1000);
    }

    /** Starts the app after an earlier consent; returns the login page. */
    protected Activity startApp() throws InterruptedException {
        consented();
        host.launch();
        return run(1000);
    }

    /** Starts the app and logs in through the login page; returns the home activity. */
    protected Activity login(String user, String password) throws InterruptedException {
        startApp();
        pickSchool();
        type(R.id.username, user);
        type(R.id.usermm, password);
        tap(R.id.yszc_box);
        tap(R.id.loginbtn);
        return run(2000);
    }

    /** Starts the app and enters as a visitor from the login page; returns the home activity. */
    protected Activity visitor() throws InterruptedException {
        startApp();
        pickSchool();
        tap(R.id.ykfw);
        return run(2000);
    }

    /** Takes the home screen's fragment of this type off and puts it back: its view is made anew while the screen lives on. */
    protected void remakeView(Class<?> type) throws InterruptedException {
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) top()).getSupportFragmentManager();
        for (androidx.fragment.app.Fragment fragment : fragments.getFragments()) {
            if (!type.isInstance(fragment)) continue;
            fragments.beginTransaction().detach(fragment).commitNow();
            fragments.beginTransaction().attach(fragment).commitNow();
        }
        run(500);
    }

    /** How many shown dialogs hold this text. */
    protected static int dialogsWith(String part) {
        int count = 0;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            StringBuilder text = new StringBuilder();
            if (shown.isShowing()) AppHost.texts(shown.getWindow().getDecorView(), text);
            if (text.toString().contains(part)) count++;
        }
        return count;
    }

    /** The system's back key. */
    protected void back() throws InterruptedException {
        top().onBackPressed();
        run(1000);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The id names of the bottom tabs shown. */
    protected String shownTabs() {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.home, R.id.jiankong, R.id.kecheng, R.id.shebei, R.id.ziyuan, R.id.mine}) {
            if (view(id).getVisibility() == View.VISIBLE) shown.append(top().getResources().getResourceEntryName(id)).append(' ');
        }
        return shown.toString().trim();
    }

    /** The text of the view with this id on the screen. */
    protected String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    /** The text of the view with this id inside parent. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts a view shows, on one line. */
    protected static String texts(View view) {
        StringBuilder text = new StringBuilder();
        AppHost.texts(view, text);
        return text.toString().replace('\n', ' ').trim();
    }

    /** The shown row of a list whose texts hold part. */
    protected View row(int list, String part) {
        RecyclerView rows = view(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(part)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row with " + part + " in " + texts(rows));
    }

    /** Another client's request straight to the stand-in server: a POST of the JSON, or a GET without; returns its successful reply. */
    protected static String callServer(String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.serverUrl() + path).openConnection(Proxy.NO_PROXY);
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            String reply = new String(in.readAllBytes(), UTF_8);
            assertEquals(reply, 1, new JsonParser().parse(reply).getAsJsonObject().get("CODE").getAsInt());
            return reply;
        }
    }

    /**
     * The user's answer, for every permission asked, on the system's permission screen the app opened, handed back
     * as Android does: as the result of that request to the screen that asked; an allowed permission is then granted.
     * Returns the permissions asked.
     */
    protected String answerPermissions(int result) throws InterruptedException {
        Intent request = host.outside.remove(0);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        run(300);
        return String.join(" ", names);
    }
    /** On an open sign-in screen: no photo and no location each get their toast, then the camera's photo and a
     *  location fix sign in; ends on the success dialog's button. */
    protected void signInOnOpenItem(LocationManager locations) throws Exception {
        tap(R.id.qiandaoztbg);
        assertEquals("请先拍照上传！", toast());
        tap(R.id.qiandaotpbg);
        Intent camera = host.outside.remove(0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(FileUtils.getPath(top()), photo.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(top()).receiveResult(camera, Activity.RESULT_OK, null);
        run(2500);
        assertEquals(View.GONE, view(R.id.uploadsczlayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.qiandaotp).getVisibility());
        tap(R.id.qiandaoztbg);
        assertEquals("定位失败，请退出重新定位！", toast());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.25);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(here);
        run(300);
        assertEquals("签到地点：30.500000,114.250000", text(R.id.qiandaodidianxs));
        tap(R.id.qiandaoztbg);
        run(1500);
        assertNotNull(dialog());
        assertTrue(screenText(), screenText().contains("签到成功"));
        tap(R.id.dialog_sure);
    }
}
