/*
 * Fits a TextView's text to its bounds by choosing a pixel text size between minTextSize and
 * maxTextSize at which the text lays out on one line. Size and text changes set needsResize, and
 * the next onLayout runs a binary search using StaticLayout measurements, may cut the text with an
 * ellipsis, and then applies the size. originalTextSize tracks the size last set explicitly or by
 * a resize, and onTextChanged puts that size back before a new search.
 */
package com.ixrilin.randomletter_base;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import listener.OnResizeListener;

public class AutoResizeTextView extends TextView {
    public boolean addEllipsis;
    public float lineSpacingExtra;
    public float lineSpacingMultiplier;
    public float maxTextSize;
    public float minTextSize;
    public float originalTextSize;
    public boolean needsResize = false;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Search limits in pixels, from 1 up to 4000.
        this.maxTextSize = 4000.0f;
        this.minTextSize = 1.0f;
        this.lineSpacingMultiplier = getLineSpacingMultiplier();
        this.lineSpacingExtra = getLineSpacingExtra();
        this.addEllipsis = true;
        // Captures the size from the attributes; while this is zero, onLayout never resizes.
        this.originalTextSize = getTextSize();
    }

    public float getMaxTextSize() {
        return this.maxTextSize;
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        requestLayout();
        invalidate();
    }

    public float getMinTextSize() {
        return this.minTextSize;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    public boolean getAddEllipsis() {
        return this.addEllipsis;
    }

    public void setAddEllipsis(boolean addEllipsis) {
        this.addEllipsis = addEllipsis;
    }

    /**
     * Keeps the spacing so the StaticLayout measurements in onLayout match how the text is drawn.
     */
    @Override // android.widget.TextView
    public final void setLineSpacing(float extra, float multiplier) {
        super.setLineSpacing(extra, multiplier);
        this.lineSpacingMultiplier = multiplier;
        this.lineSpacingExtra = extra;
    }

    public void setOnResizeListener(OnResizeListener listener) {
    }

    @Override // android.widget.TextView
    public void setTextSize(float size) {
        super.setTextSize(size);
        // getTextSize is in pixels, the unit onLayout restores and applies.
        this.originalTextSize = getTextSize();
    }

    @Override // android.widget.TextView
    public final void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        this.originalTextSize = getTextSize();
    }

    @Override // android.widget.TextView, android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Only a real change in size marks a resize; the search itself runs in onLayout.
        if (width != oldWidth || height != oldHeight) {
            this.needsResize = true;
        }
    }

    @Override // android.widget.TextView, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Resizes when the layout bounds changed or a size or text change is pending.
        if (changed || this.needsResize) {
            // Space inside the compound padding, which includes padding and any compound
            // drawables.
            int availableWidth = ((right - left) - getCompoundPaddingLeft()) - getCompoundPaddingRight();
            int availableHeight = ((bottom - top) - getCompoundPaddingBottom()) - getCompoundPaddingTop();
            CharSequence text = getText();
            // With empty text, no room or a zero size, nothing is resized and needsResize stays
            // set for a later layout.
            if (text != null && text.length() != 0 && availableHeight > 0 && availableWidth > 0 && this.originalTextSize != 0.0f) {
                TextPaint paint = getPaint();
                float low = this.minTextSize;
                float high = this.maxTextSize;
                // Binary search for the largest size whose text fits on a single line.
                int attempt = 1;
                // Stops after 29 tries or once the interval is at most 1 pixel. From 1 to 4000 the
                // interval halves from 3999 to about 0.98 after 12 tries. low always holds a size
                // that fit or minTextSize, high one that did not or maxTextSize.
                while (attempt < 30 && high - low > 1.0f) {
                    float mid = (low + high) / 2.0f;
                    TextPaint heightPaint = new TextPaint(paint);
                    heightPaint.setTextSize(mid);
                    Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
                    int height = new StaticLayout(text, heightPaint, availableWidth, alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, true).getHeight();
                    TextPaint widthPaint = new TextPaint(paint);
                    widthPaint.setTextSize(mid);
                    float lineWidth = new StaticLayout(text, widthPaint, availableWidth, alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, true).getLineWidth(0);
                    // A size fits when the wrapped height fits and the first line's rounded width
                    // is within the width.
                    if (height <= availableHeight && Math.round(lineWidth) <= availableWidth) {
                        TextPaint linePaint = new TextPaint(paint);
                        linePaint.setTextSize(mid);
                        // It must also not wrap; a fitting size raises low, any other lowers high.
                        if (new StaticLayout(text, linePaint, availableWidth, alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, true).getLineCount() <= 1) {
                            attempt++;
                            low = mid;
                        } else {
                            high = mid;
                            attempt++;
                        }
                    } else {
                        high = mid;
                        attempt++;
                    }
                }
                TextPaint finalPaint = new TextPaint(paint);
                finalPaint.setTextSize(low);
                int finalHeight = new StaticLayout(text, finalPaint, availableWidth, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, true).getHeight();
                System.err.println(low);
                // The ellipsis is tried only when no tried size ever fit, so low is still
                // minTextSize, and the text is still too tall.
                if (this.addEllipsis && low == this.minTextSize && finalHeight > availableHeight) {
                    TextPaint ellipsisPaint = new TextPaint(paint);
                    ellipsisPaint.setTextSize(low);
                    StaticLayout staticLayout = new StaticLayout(text, ellipsisPaint, availableWidth, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
                    if (staticLayout.getLineCount() > 0) {
                        // The line holding the bottom edge, minus one, is the last line shown
                        // whole; if the bottom falls inside the first line, the text is cleared.
                        int lastLine = staticLayout.getLineForVertical(availableHeight) - 1;
                        if (lastLine < 0) {
                            setText("");
                        } else {
                            int lineStart = staticLayout.getLineStart(lastLine);
                            int lineEnd = staticLayout.getLineEnd(lastLine);
                            float lastLineWidth = staticLayout.getLineWidth(lastLine);
                            float ellipsisWidth = ellipsisPaint.measureText("...");
                            float textWidth = lastLineWidth;
                            int end = lineEnd;
                            // Each pass measures the line up to end and then lowers end, so the
                            // kept text stops one character before the last measured piece that
                            // fit beside the ellipsis.
                            while (availableWidth < ellipsisWidth + textWidth) {
                                textWidth = ellipsisPaint.measureText(text.subSequence(lineStart, end).toString());
                                end--;
                            }
                            // This calls onTextChanged, which sets needsResize again, but it is
                            // cleared below once the size is applied.
                            setText(text.subSequence(0, end) + "...");
                        }
                    }
                }
                // In pixels, like the sizes used in the search.
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
                // Later text changes restore this fitted size rather than the earlier one.
                this.originalTextSize = getTextSize();
                super.setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier);
                this.needsResize = false;
            }
        }
        // The parent layout always runs, resized or not.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override // android.widget.TextView
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        this.needsResize = true;
        // A zero or negative size is never applied; the text is reset to the last size so the next
        // search measures from it.
        if (this.originalTextSize > 0.0f) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.originalTextSize);
        }
    }
}
