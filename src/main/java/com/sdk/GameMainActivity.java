/*
 * Base game activity that keeps a static handle to its instance, loads the native gamesdk library
 * when the class loads, and passes lifecycle calls on to OppoApi. Cutout handling happens in two
 * steps. On Android P and later, onCreate keeps content out of the cutout. Once insets can be
 * read, onAttachedToWindow switches to short-edge layout if a cutout exists. getResources resets
 * the configuration to defaults on every call.
 */
package com.sdk;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.sdk.superfun.oppoManager;
import com.sdk.utils.OppoApi;
import com.unity3d.player.UnityPlayerActivity;

public class GameMainActivity extends UnityPlayerActivity {
    /**
     * Set in onCreate after the superclass runs; it is null until the first onCreate and then
     * refers to the newest instance.
     */
    public static GameMainActivity myActivity;
    static {
        System.loadLibrary("gamesdk");
    }
    public static GameMainActivity getActivity() {
        return myActivity;
    }


    /**
     * 90 * 1000 = 90000; public and non-final, so any code can change it.
     */
    public static int interTime = 90 * 1000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myActivity = this;



        WindowManager.LayoutParams attr = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This is only the starting mode; onAttachedToWindow may replace it once the cutout is
            // known.
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(attr);

        }



        // Runs after myActivity is set, so getActivity already returns this instance.
        oppoManager.onCreate(this);
        OppoApi.onCreate(this);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        OppoApi.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        OppoApi.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OppoApi.onDestroy();
    }

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();


        Log.i("dong","onAttachedToWindow");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = null;
            try{
                // The root insets can be null. Exceptions are only logged, which leaves cutout
                // null and keeps the mode from onCreate.
                WindowInsets windowInsets =  getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    cutout = windowInsets.getDisplayCutout();
                }else {
                    Log.i("dong","windowInsets is null");
                }
            }catch(Exception e) {
                Log.e("dong", "error:" + e.toString());
            }

            if (cutout != null) {
                Log.i("dong","will set mode,cutout:" + cutout.toString());
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        // setToDefaults replaces system settings such as font scale (set back to 1), and
        // updateConfiguration applies that before the Resources are returned.
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }
}
