package com.ixrilin.randomletter_base;

import app.ui.ScrollDownListener;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

/**
 * The height is measured AT_MOST a third of the screen, so the view may be shorter. For example,
 * a 1920-pixel screen allows at most 640 pixels.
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
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(this.displayMetrics);
        // Limits the height to a third of the screen height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.displayMetrics.heightPixels / 3, View.MeasureSpec.AT_MOST));
        getViewTreeObserver().addOnGlobalLayoutListener(new ScrollDownListener(this));
    }
}
