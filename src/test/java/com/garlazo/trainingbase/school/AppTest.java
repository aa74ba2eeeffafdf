package com.garlazo.trainingbase.school;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.host.AppHost;
import com.garlazo.trainingbase.school.utils.DanLiBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Runs the app on the host stand-in against a fresh stand-in server; the tests drive it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppHost host;

    @Before
    public void startHost() throws Exception {
        reset(DbManager.class, "instance");
        reset(DanLiBean.class, "danLiBean");
        reset(com.garlazo.trainingbase.school.net.HttpClientManager.class, "instance");
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        AppHost.startServer();
        host = new AppHost();
    }

    @After
    public void stopHost() {
        while (!host.stack.isEmpty()) host.stack.remove(host.stack.size() - 1).pause().stop().destroy();
        DbManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).closeDb();
    }

    private static void reset(Class<?> type, String name) throws Exception {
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
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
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

    /** Starts the app and logs in through the login page; returns the home activity. */
    protected Activity login(String user, String password) throws InterruptedException {
        consented();
        host.launch();
        run(1000);
        pickSchool();
        type(R.id.username, user);
        type(R.id.usermm, password);
        tap(R.id.yszc_box);
        tap(R.id.loginbtn);
        return run(2000);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
