/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The banner: a load shows a plain placeholder. */
public final class AdView extends TextView {
  public S.f_2 request;

  public AdView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * No network request is made, unlike the real AdView's ad fetch.
   */
  public final void a(final S.f_2 adRequest) {
    request = adRequest;
    setBackgroundColor(Color.GRAY);
    setTextColor(Color.WHITE);
    setGravity(Gravity.CENTER);
    setText("Ad");
  }
}
