// Stand-in for the Oppo channel SDK's glue: logs the calls it gets.
package com.sdk.utils;

import android.app.Activity;
import android.util.Log;

public class OppoApi {
    private static final String TAG = "OppoApi";

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate " + activity.getLocalClassName());
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
