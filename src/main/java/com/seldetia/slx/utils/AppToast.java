/*
 * Keeps a single instance and shows each text as a short toast using the application context. A
 * call from a background thread posts itself to the main looper, and there the repeated call takes
 * the direct branch.
 */
package com.seldetia.slx.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Shows short toasts on the main thread, whichever thread asks.
 */
public class AppToast {

    private static AppToast instance;

    private AppToast() {
    }

    public static synchronized AppToast getInstance() {
        if (instance == null) {
            instance = new AppToast();
        }
        return instance;
    }

    public void show(String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
        }
    }
}
