/*
 * Handler that copies CustomProgressBar's stored progress into its inner ProgressBar on the thread
 * that created it, after taking the absolute value and capping it at max.
 */
package com.ralrovex.theme;

import android.os.Handler;
import android.os.Message;

final class ProgressUpdateHandler extends Handler {

    final CustomProgressBar progressBar;

    ProgressUpdateHandler(CustomProgressBar customProgressBar) {
        this.progressBar = customProgressBar;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // For example, progress -150 with max 100 becomes 150, then is capped to 100.
        int progress = Math.abs(this.progressBar.progress);
        if (progress >= this.progressBar.max) {
            progress = this.progressBar.max;
        }
        this.progressBar.progressBar.setProgress(progress);
    }

}
