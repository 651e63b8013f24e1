/* Stand-in: seek map backed by an I1 seeker; not the original library. */
package com.google.android.gms.internal.ads;

public final class H1 implements W_2 {
  public final I1 seeker;

  public H1(final I1 seeker) {
    this.seeker = seeker;
  }
}
