// Stand-in for the SNS ad and login SDK's touch updater, through which it hands over its listeners.
package com.android.sns.sdk.decompose;

import com.android.sns.sdk.activity.GameTouchListener;

public interface DecomposeTouchListener {
    void updateListener(String tag, GameTouchListener listener);
}
