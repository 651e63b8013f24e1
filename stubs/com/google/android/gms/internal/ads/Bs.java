/* Stand-in: argument check used by I1; not the original library. */
package com.google.android.gms.internal.ads;

public final class Bs {
  private Bs() {
  }

  public static void S(final boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }
}
