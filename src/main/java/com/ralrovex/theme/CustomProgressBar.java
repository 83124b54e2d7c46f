/*
 * Horizontal layout view whose XML children are an icon, a message, a value text and a
 * ProgressBar; it drives the inner bar from stored values. onFinishInflate looks up those
 * children, starts an endless bobbing animation on the icon and creates a ProgressUpdateHandler.
 * setProgress stores the value and posts message 0 to that handler, which clamps the value and
 * writes it into the inner ProgressBar. Calls made before inflation only update the fields.
 */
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
     * -1 means no progress yet; setProgress posts an update only for values above 0.
     */
    int progress = -1;
    /**
     * Upper bound used by ProgressUpdateHandler when clamping; setMax ignores 0 and negative
     * values.
     */
    int max = 100;
    private Handler handler;
    private boolean needPercent = false;

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomProgressBar(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.percentFormat = "%1d%";
        this.numberFormat = NumberFormat.getPercentInstance();
        // Percent formatting shows whole numbers only, with no fraction digits.
        this.numberFormat.setMaximumFractionDigits(0);
    }

    public int getMax() {
        return this.max;
    }

    public int getProgress() {
        return this.progress;
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        // setMessage and setProgress check this flag before they touch the child views.
        this.inflated = true;
        this.icon = (ImageView) findViewById(R.id.custom_progress_icon);
        this.messageView = (TextView) findViewById(R.id.custom_progress_message);
        this.valueView = (TextView) findViewById(R.id.custome_progress_value);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        setNeedPercent(this.needPercent);
        // The handler is created only here, so a setProgress call made earlier stores the value
        // without posting an update.
        this.handler = new ProgressUpdateHandler(this);
        int[] location = new int[2];
        this.icon.getLocationOnScreen(location);
        // The icon moves up by a quarter of its own height and back, forever, each leg taking
        // 600 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.25f);
        translateAnimation.setDuration(600);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        this.icon.startAnimation(translateAnimation);
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
        }
    }

    public void setMessage(int resId) {
        setMessage(this.context.getText(resId));
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (this.inflated) {
            this.messageView.setText(message);
        }
    }

    /**
     * Only stores the flag; nothing in the shown code reads it to change the display.
     */
    public void setNeedPercent(boolean needPercent) {
        this.needPercent = needPercent;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Posting is skipped while message 0 is still queued, so quick calls merge into one update
        // that reads the latest field. For example, setProgress(10) then setProgress(30) before
        // the handler runs gives one message, and the bar shows 30.
        if (this.inflated && this.handler != null && !this.handler.hasMessages(0) && this.progress > 0) {
            this.handler.sendEmptyMessage(0);
        }
    }

}
