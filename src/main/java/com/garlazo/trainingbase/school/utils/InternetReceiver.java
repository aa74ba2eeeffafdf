/*
 * Connectivity broadcast receiver that shows a disconnect toast whenever a delivered broadcast
 * finds no connected network.
 */
package com.garlazo.trainingbase.school.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络变化广播：断网时提示。notifyOnRegister 为 false 时忽略注册时立即收到的粘性广播。
 */
public class InternetReceiver extends BroadcastReceiver {
    private final boolean notifyOnRegister;

    public InternetReceiver(boolean notifyOnRegister) {
        this.notifyOnRegister = notifyOnRegister;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky broadcast replayed at registration reflects the current state rather than a
        // change, so it produces a toast only when notifyOnRegister is true.
        if (isInitialStickyBroadcast() && !notifyOnRegister) {
            return;
        }
        if (!GetInternet.isNetworkAvailable(context)) {
            new CustomToast(context).show("网络连接已断开，请检查网络设置", 2000);
        }
    }
}
