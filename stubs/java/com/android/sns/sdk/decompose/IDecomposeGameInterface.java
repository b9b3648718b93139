// Stand-in for the SNS ad and login SDK's callbacks to the game's cover view.
package com.android.sns.sdk.decompose;

public interface IDecomposeGameInterface {
    void onCoverViewShown();

    void onCoverViewDismiss();
}
