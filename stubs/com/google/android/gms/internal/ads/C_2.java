/* Stand-in: small working replacement for the input read by I1, over bytes its caller gives; not the original library. */
package com.google.android.gms.internal.ads;

import java.io.EOFException;
import java.io.IOException;

public final class C_2 {
  public final byte[] data;
  public long k;
  public int m;

  public C_2(final byte[] data) {
    this.data = data;
  }

  public final long length() {
    return data.length;
  }

  public final void k(final int n) throws IOException {
    if (n < 0 || k + n > data.length) {
      throw new EOFException();
    }
    k += n;
    m = 0;
  }

  public final boolean peek(final byte[] target, final int length) {
    final long from = k + m;
    if (from + length > data.length) {
      return false;
    }
    System.arraycopy(data, (int) from, target, 0, length);
    m += length;
    return true;
  }
}
