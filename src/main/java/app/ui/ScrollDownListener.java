/*
 * Scrolls the DynamicScrollView to its bottom after every global layout pass while registered, so
 * content added at the end stays in view.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ixrilin.randomletter_base.DynamicScrollView;

public final class ScrollDownListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final DynamicScrollView scrollView;

  public ScrollDownListener(DynamicScrollView scrollView) {
    this.scrollView = scrollView;
  }

  @Override
  public final void onGlobalLayout() {
    scrollView.fullScroll(View.FOCUS_DOWN);
  }
}
