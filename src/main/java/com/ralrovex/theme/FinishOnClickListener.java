/*
 * Click listener that closes the LauncherPrivacyActivity it was built with; that activity attaches
 * it to its finish button.
 */
package com.ralrovex.theme;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {

    final LauncherPrivacyActivity activity;

    FinishOnClickListener(LauncherPrivacyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }

}
