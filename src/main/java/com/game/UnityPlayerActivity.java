/*
 * Passes every touch on the game screen to listeners kept under string tags, then lets normal
 * dispatch run. Listeners come in through addGameTouchListener or through the updater given to
 * SNSGameApi in onStart. Both write into the same map, so registering again under a tag replaces
 * the earlier listener. When the cover view is shown, the SDK is initialized and login and ads
 * start. When it is dismissed, banner, ads and poster are shown. The back key goes to
 * SNSGameApi.exit.
 */
package com.game;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.sns.sdk.activity.GameTouchListener;
import com.android.sns.sdk.decompose.DecomposeTouchListener;
import com.android.sns.sdk.decompose.IDecomposeGameInterface;
import com.android.sns.sdk.decompose.SNSGameApi;
import com.android.sns.sdk.util.SDKLog;
import com.sdk.GameMainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏通用Activity
 * 1. 在{@link com.android.sns.sdk.activity.GameTouchListener} touch事件需要分发到具体的不同对象上
 * 2. 在 onStart 方法中注册
 */
public class UnityPlayerActivity extends GameMainActivity implements IDecomposeGameInterface {

    private Map<String, GameTouchListener> listenerMap = new HashMap<>();

    /**
     * The callback SNSGameApi uses to push listeners into listenerMap; it shares that map with
     * addGameTouchListener.
     */
    private DecomposeTouchListener touchListenerUpdater = new DecomposeTouchListener() {
        @Override
        public void updateListener(String tag, GameTouchListener gameTouchListener) {
            SDKLog.i("decompose", tag + "设置 touch 监听 ");
            listenerMap.put(tag, gameTouchListener);
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        SDKLog.e("decompose", "game activity create...");
        super.onCreate(bundle);
    }

    @Override
    protected void onStart() {
        SDKLog.w("decompose", "设置 touch updater...");
        // This runs on every onStart, before the superclass handles the start.
        SNSGameApi.setTouchListenerUpdater(touchListenerUpdater);
        super.onStart();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each listener sees the event first, but the return value comes only from the superclass,
        // so listeners cannot consume the event.
        for (GameTouchListener listener : listenerMap.values()) {
            listener.touch(event);
        }
        return super.dispatchTouchEvent(event);
    }


    public void addGameTouchListener(String tag, GameTouchListener listener) {
        SDKLog.i("decompose", "设置touch监听..." + tag);
        listenerMap.put(tag, listener);
    }

    @Override
    public void onCoverViewShown() {
        SDKLog.w("decompose", "封面view展示");
        /**
         * 在游戏封面展示的时候初始化sdk
         */
        SNSGameApi.initSNSSDK();
        SNSGameApi.showAd("903");
        SNSGameApi.login();
        SNSGameApi.showAgeIcon();
        SNSGameApi.showAd("120");
    }

    @Override
    public void onCoverViewDismiss() {
        SDKLog.w("decompose", "封面view关闭");
        SNSGameApi.showBanner("126");
        SNSGameApi.showAd("106");
        SNSGameApi.showAdDelay("162", 2000);
        SNSGameApi.showPoster("200");
        SNSGameApi.dismissAgeIcon();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the back key, so the superclass never receives it.
                SNSGameApi.exit();
                return true;
            default:
                return super.onKeyDown(keyCode, keyEvent);
        }
    }
}
