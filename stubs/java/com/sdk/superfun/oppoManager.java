// Stand-in for the Oppo channel SDK's glue: logs the call it gets.
package com.sdk.superfun;

import android.app.Activity;
import android.util.Log;

public class oppoManager {
    public static void onCreate(Activity activity) {
        Log.i("oppoManager", "onCreate " + activity.getLocalClassName());
    }
}
