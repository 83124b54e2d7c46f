package com.ralrovex.theme;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import black.romantic.love.blurry.live.wallpaper.R;

import java.text.NumberFormat;

/**
 * The progress views exist only after inflation, so setters store their values and apply them once
 * inflated is true.
 */
public class CustomProgressBar extends LinearLayout {

    private boolean inflated;
    private NumberFormat numberFormat;
    private String percentFormat;
    private CharSequence message;
    private TextView messageView;
    private TextView valueView;
    private ImageView icon;
    ProgressBar progressBar;
    private Context context;
    /**
     * Starts at -1 so no update is sent until a positive value is set.
     */
    int progress = -1;
    int max = 100;
    private Handler handler;
    private boolean needPercent = false;

    public CustomProgressBar(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        init(context2);
    }

    public CustomProgressBar(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        init(context2);
    }

    public CustomProgressBar(Context context2) {
        super(context2);
        init(context2);
    }

    private void init(Context context2) {
        this.context = context2;
        this.percentFormat = "%1d%";
        this.numberFormat = NumberFormat.getPercentInstance();
        this.numberFormat.setMaximumFractionDigits(0);
    }

    public int getMax() {
        return this.max;
    }

    public int getProgress() {
        return this.progress;
    }

    /**
     * Needs the child ids in the inflated layout; a missing one makes the icon animation step
     * fail.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.inflated = true;
        this.icon = (ImageView) findViewById(R.id.custom_progress_icon);
        this.messageView = (TextView) findViewById(R.id.custom_progress_message);
        this.valueView = (TextView) findViewById(R.id.custome_progress_value);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        setNeedPercent(this.needPercent);
        this.handler = new ProgressUpdateHandler(this);
        int[] iArr = new int[2];
        this.icon.getLocationOnScreen(iArr);
        // The icon moves up by a quarter of its own height and back, forever, each leg taking
        // 600 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.25f);
        translateAnimation.setDuration(600);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        this.icon.startAnimation(translateAnimation);
    }

    /**
     * Zero or negative values are ignored, so max stays at least 1.
     */
    public void setMax(int i) {
        if (i > 0) {
            this.max = i;
        }
    }

    public void setMessage(int i) {
        setMessage(this.context.getText(i));
    }

    public void setMessage(CharSequence charSequence) {
        this.message = charSequence;
        if (this.inflated) {
            this.messageView.setText(charSequence);
        }
    }

    /**
     * Only stores the flag; no view reads it here.
     */
    public void setNeedPercent(boolean z) {
        this.needPercent = z;
    }

    /**
     * Values of zero or less are stored but not posted. While an update is queued, no second one
     * is posted; the handler reads the latest value when it runs.
     */
    public void setProgress(int i) {
        this.progress = i;
        if (this.inflated && this.handler != null && !this.handler.hasMessages(0) && this.progress > 0) {
            this.handler.sendEmptyMessage(0);
        }
    }

}
