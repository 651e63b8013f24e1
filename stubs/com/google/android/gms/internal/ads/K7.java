/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The SDK's flags and their reader. */
public final class K7 {
  public static final l8 Ka = new l8(false);

  /** Loads the flags for this app; the stand-in keeps their defaults. */
  public static void a(final Context context) {
  }

  public final Object a(final l8 flag) {
    return flag.s();
  }
}
