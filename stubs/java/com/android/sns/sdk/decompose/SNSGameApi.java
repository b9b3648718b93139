// Stand-in for the SNS ad and login SDK: logs what it is asked, and once initialised hands the
// game's touch updater a listener of its own.
package com.android.sns.sdk.decompose;

import android.os.Handler;
import android.os.Looper;

import com.android.sns.sdk.util.SDKLog;

/**
 * Only logs calls; initSNSSDK, which needs setTouchListenerUpdater first, gives that updater a
 * listener logging touches, and showAdDelay later reruns showAd on the main thread.
 */
public class SNSGameApi {
    private static final String TAG = "SNSGameApi";
    private static DecomposeTouchListener updater;

    public static void setTouchListenerUpdater(DecomposeTouchListener touchListenerUpdater) {
        SDKLog.i(TAG, "setTouchListenerUpdater");
        updater = touchListenerUpdater;
    }

    public static void initSNSSDK() {
        SDKLog.i(TAG, "initSNSSDK");
        updater.updateListener(TAG, event -> SDKLog.i(TAG, "touch " + event.getActionMasked()));
    }

    public static void showAd(String id) {
        SDKLog.i(TAG, "showAd " + id);
    }

    public static void showAdDelay(String id, long delayMillis) {
        SDKLog.i(TAG, "showAdDelay " + id + " " + delayMillis);
        new Handler(Looper.getMainLooper()).postDelayed(() -> showAd(id), delayMillis);
    }

    public static void showBanner(String id) {
        SDKLog.i(TAG, "showBanner " + id);
    }

    public static void showPoster(String id) {
        SDKLog.i(TAG, "showPoster " + id);
    }

    public static void login() {
        SDKLog.i(TAG, "login");
    }

    public static void showAgeIcon() {
        SDKLog.i(TAG, "showAgeIcon");
    }

    public static void dismissAgeIcon() {
        SDKLog.i(TAG, "dismissAgeIcon");
    }

    public static void exit() {
        SDKLog.i(TAG, "exit");
    }
}
