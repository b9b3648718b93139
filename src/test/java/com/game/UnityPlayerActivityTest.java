/*
 * Checks the game's launcher activity against SDK classes that record each call as an Android log
 * message. Each test gets a freshly set-up activity, usually clears the logs, triggers one
 * activity callback and compares the messages under a tag, in order. Delayed ads are driven by
 * idling the main looper. Window cutout mode, key handling, font scale and declared permissions
 * are read back through Robolectric.
 */
package com.game;

import static android.view.KeyEvent.*;
import static android.view.WindowManager.LayoutParams.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.*;

import com.cyverio.nearme.gamecenter.Manifest;
import com.sdk.GameMainActivity;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from its own activity,
     * already created, started and resumed.
     */
    private final ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    private final UnityPlayerActivity activity = controller.get();

    /**
     * ShadowLog keeps messages from setup onward, so tests that check only their own step clear it
     * first.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList();
    }

    @Test
    public void launchKeepsActivityAndHandsItToOppo() {
        assertEquals(UnityPlayerActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        assertSame(activity, GameMainActivity.getActivity());
        assertEquals(LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // oppoManager must be called exactly once. OppoApi is only checked first, because setup's
        // resume also logs under that tag.
        assertEquals(List.of("onCreate com.game.UnityPlayerActivity"), logs("oppoManager"));
        assertEquals("onCreate com.game.UnityPlayerActivity", logs("OppoApi").get(0));
    }

    @Test
    public void touchGoesToKeptListenersThenGameAndSameTagReplaces() {
        // Each cover show calls initSNSSDK, which registers an SDK listener under the tag
        // SNSGameApi. A single touch log after two shows means the second registration replaced
        // the first.
        activity.onCoverViewShown();
        activity.onCoverViewShown();
        List<String> got = new ArrayList<>();
        activity.addGameTouchListener("game", event -> got.add("first"));
        activity.addGameTouchListener("game", event -> got.add("listener"));
        activity.getWindow().getDecorView().setOnTouchListener((view, event) -> got.add("game"));
        ShadowLog.clear();
        // ACTION_DOWN is 0, hence the expected message touch 0.
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        // Only the later listener under the tag game fires, and it runs before the decor view's
        // own touch listener.
        assertEquals(List.of("listener", "game"), got);
        assertEquals(List.of("touch 0"), logs("SNSGameApi"));
    }

    @Test
    public void coverShownInitsSdkFirst() {
        ShadowLog.clear();
        activity.onCoverViewShown();
        assertEquals(List.of("initSNSSDK", "showAd 903", "login", "showAgeIcon", "showAd 120"), logs("SNSGameApi"));
    }

    @Test
    public void coverDismissedShowsDelayedAdAfter2000ms() {
        ShadowLog.clear();
        activity.onCoverViewDismiss();
        assertEquals(List.of("showBanner 126", "showAd 106", "showAdDelay 162 2000", "showPoster 200", "dismissAgeIcon"),
                logs("SNSGameApi"));
        // At 1999 ms the 2000 ms post is still pending, so there are still five entries. One more
        // millisecond reaches its due time, and showAd 162 becomes the sixth entry.
        ShadowLooper.idleMainLooper(1999, MILLISECONDS);
        assertEquals(5, logs("SNSGameApi").size());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals("showAd 162", logs("SNSGameApi").get(5));
    }

    @Test
    public void backCallsExitAndOtherKeysGoToSuper() {
        ShadowLog.clear();
        assertTrue(activity.onKeyDown(KEYCODE_BACK, new KeyEvent(ACTION_DOWN, KEYCODE_BACK)));
        // KEYCODE_A reaches Activity.onKeyDown, which returns false for it, and only back logs
        // exit.
        assertFalse(activity.onKeyDown(KEYCODE_A, new KeyEvent(ACTION_DOWN, KEYCODE_A)));
        assertEquals(List.of("exit"), logs("SNSGameApi"));
    }

    @Test
    public void pauseResumeDestroyReachOppoApi() {
        ShadowLog.clear();
        // The controller is resumed after setup, so pause must come first.
        controller.pause().resume().destroy();
        assertEquals(List.of("onPause", "onResume", "onDestroy"), logs("OppoApi"));
    }

    @Test
    public void reportedCutoutSetsShortEdges() {
        InsetsController insets = activity.getWindow().getDecorView().getViewRootImpl().getInsetsController();
        InsetsState state = new InsetsState(insets.getState(), true);
        // Reports an 80-pixel safe inset at the top, with a top cutout bound of 100 by 80 pixels.
        // Idling lets the state reach the views before onAttachedToWindow runs again. The mode
        // must then change from NEVER, as asserted at launch, to SHORT_EDGES.
        state.setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(0, 0, 100, 80), null, null));
        insets.onStateChanged(state);
        ShadowLooper.idleMainLooper();
        activity.onAttachedToWindow();
        assertEquals(LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void systemFontScaleReadsBackAsDefault() {
        // The system scale becomes 1.3, but the activity's resources are expected to report 1.0.
        RuntimeEnvironment.setFontScale(1.3f);
        assertEquals(1.0f, activity.getResources().getConfiguration().fontScale, 0);
    }

    @Test
    public void ownPermissionsDeclaredAndHeld() throws Exception {
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo info = packageManager.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
        String[] own = {Manifest.permission.BROADCAST_PERMISSION, Manifest.permission.TT_PANGOLIN};
        // Exactly these two permissions are requested, in this order.
        assertArrayEquals(own, info.requestedPermissions);
        for (int i = 0; i < own.length; i++) {
            // The same index in permissions must define each one, and each must be granted.
            assertEquals(own[i], info.permissions[i].name);
            assertEquals(PackageManager.PERMISSION_GRANTED, packageManager.checkPermission(own[i], activity.getPackageName()));
        }
    }
}
