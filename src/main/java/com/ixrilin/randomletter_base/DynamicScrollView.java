package com.ixrilin.randomletter_base;

import app.ui.ScrollDownListener;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

/**
 * Integer.MIN_VALUE is the AT_MOST measure mode, so the view may be shorter than a third of the
 * screen. For example, a 1920-pixel screen allows at most 640 pixels.
 */
public class DynamicScrollView extends ScrollView {
    /**
     * Reused and refilled on every measure pass.
     */
    public final DisplayMetrics displayMetrics;

    public DynamicScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.displayMetrics = new DisplayMetrics();
    }

    @Override // android.widget.ScrollView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getMetrics(this.displayMetrics);
        // Limits the height to a third of the screen height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.displayMetrics.heightPixels / 3, Integer.MIN_VALUE));
        getViewTreeObserver().addOnGlobalLayoutListener(new ScrollDownListener(this));
    }
}
