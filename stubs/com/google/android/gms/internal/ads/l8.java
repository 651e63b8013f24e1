/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package com.google.android.gms.internal.ads;

/** A flag: whether initialization moves to a background executor. */
public final class l8 {
  public static final l8 a = new l8(false);
  public static final l8 b = new l8(false);

  public final Object value;

  public l8(final Object value) {
    this.value = value;
  }

  public final Object s() {
    return value;
  }
}
