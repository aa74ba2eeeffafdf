// Stand-in for the Android device that hosts the app: under Robolectric it creates the application from the
// manifest, starts the stand-in school server, launches the manifest's launcher activity, runs the main looper,
// starts the activities the app asks for and hands results back, and writes what the screen shows under target/.
package com.garlazo.trainingbase.school.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static com.sun.net.httpserver.HttpServer[] servers;
    private static ServerSocket tunnel;
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Requests for screens outside the app (camera, pickers, settings), which this host does not have. */
    public final List<Intent> outside = new ArrayList<>();

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        startServer();
        launch();
        run(Long.getLong("host.millis", 5000));
        System.out.println(dump(new File("target/screen")));
    }

    /**
     * Starts the stand-in school server on a free port, and sends the directory host's https requests to its TLS
     * listener through a tunnel, as this host's network. Returns the plain server, where the schools' addresses lead.
     */
    public static com.sun.net.httpserver.HttpServer startServer() throws Exception {
        if (servers != null) for (com.sun.net.httpserver.HttpServer s : servers) s.stop(0);
        if (tunnel != null) tunnel.close();
        servers = standin.server.Server.start(0, tls());
        tunnel = tunnel(servers[1].getAddress().getPort());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        return servers[0];
    }

    /**
     * The directory host's key pair, made once by the JDK's keytool; this JVM trusts it, as a device would trust the
     * host's certificate authority.
     */
    private static SSLContext tls() throws Exception {
        File store = new File("target/standin-tls.p12");
        if (!store.exists()) {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "standin", "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=api.training.example",
                    "-ext", "SAN=dns:api.training.example", "-keystore", store.getPath(), "-storetype", "PKCS12",
                    "-storepass", "standin", "-keypass", "standin").inheritIO().start();
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        }
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, "standin".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(managers.getKeyManagers(), null, null);
        return context;
    }

    /** A proxy that answers each CONNECT and pipes the connection to the port. */
    private static ServerSocket tunnel(int port) throws IOException {
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                Socket in = socket.accept();
                InputStream head = in.getInputStream();
                for (int last = 0, c; last != 0x0d0a0d0a && (c = head.read()) >= 0; ) last = last << 8 | c;
                in.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                Socket out = new Socket(InetAddress.getLoopbackAddress(), port);
                daemon(() -> pipe(in, out));
                daemon(() -> pipe(out, in));
            }
        });
        return socket;
    }

    private static void pipe(Socket from, Socket to) throws IOException {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } finally {
            to.close();
        }
    }

    private interface Work {
        void run() throws IOException;
    }

    private static void daemon(Work work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (IOException closed) {
                // the other side or the tunnel was closed
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** The stand-in school server's address, for requests of other clients. */
    public static String serverUrl() {
        return "http://127.0.0.1:" + servers[0].getAddress().getPort() + "/";
    }

    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (!stack.isEmpty()) top().pause();
            stack.add(controller);
            controller.setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for the given time, as the device would, following starts and finishes. */
    public Activity run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() != null) start(next);
                else outside.add(next);
                continue;
            }
            if (finishTop()) continue;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return top().get();
    }

    private boolean finishTop() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing()) continue;
            ActivityController<? extends Activity> gone = stack.remove(i);
            if (i > 0 && i == stack.size()) {
                Activity below = stack.get(i - 1).get();
                shadowOf(below).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
                stack.get(i - 1).resume();
            }
            gone.pause().stop().destroy();
            for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                if (dialog.isShowing() && owner(dialog) == activity) dialog.dismiss();
            }
            return true;
        }
        return false;
    }

    /** The context a dialog's window belongs to: its owner activity, else the activity its context wraps. */
    private static Context owner(Dialog dialog) {
        Context context = dialog.getOwnerActivity() != null ? dialog.getOwnerActivity() : dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context;
    }

    public ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** The shown dialog, if any, else the top activity's window. */
    public View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return top().get().getWindow().getDecorView();
    }

    /** Writes the visible texts of the top activity and its dialog to base.txt and a picture to base.png. */
    public String dump(File base) throws Exception {
        base.getParentFile().mkdirs();
        View decor = top().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        StringBuilder text = new StringBuilder(top().get().getClass().getSimpleName()).append('\n');
        texts(decor, text);
        View shown = screen();
        if (shown != decor) {
            canvas.translate((decor.getWidth() - shown.getWidth()) / 2f, (decor.getHeight() - shown.getHeight()) / 2f);
            shown.draw(canvas);
            text.append("[dialog]\n");
            texts(shown, text);
        }
        try (FileOutputStream out = new FileOutputStream(base + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(base + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        return text.toString();
    }

    public static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
