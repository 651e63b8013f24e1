/* Stand-in: small working replacement for the Ogg page reader part used by I1 (RFC 3533); not the original library. */
package com.google.android.gms.internal.ads;

import java.io.EOFException;
import java.io.IOException;

/**
 * Parses an Ogg page header by peeking without advancing: a() keeps header type, little-endian
 * granule, segment count, header length and lacing-summed body size, while b() advances byte by
 * byte until "OggS" or the limit.
 */
public final class M1 {
  private static final int HEADER_SIZE = 27;

  public int a;
  public long b;
  public int c;
  public int d;
  public int e;

  public final boolean a(final C_2 input, final boolean quiet) throws IOException {
    final byte[] header = new byte[HEADER_SIZE];
    if (!input.peek(header, HEADER_SIZE)) {
      return fail(quiet, null);
    }
    if (!isCapturePattern(header)) {
      return fail(quiet, "Capture pattern not found.");
    }
    if (header[4] != 0) {
      return fail(quiet, "Unsupported stream structure version.");
    }
    final int segments = header[26] & 0xFF;
    final byte[] lacing = new byte[segments];
    if (!input.peek(lacing, segments)) {
      return fail(quiet, null);
    }
    long granule = 0L;
    for (int i = 13; i >= 6; i--) {
      granule = granule << 8 | (header[i] & 0xFF);
    }
    int bodySize = 0;
    for (final byte value : lacing) {
      bodySize += value & 0xFF;
    }
    a = header[5] & 0xFF;
    b = granule;
    c = segments;
    d = HEADER_SIZE + segments;
    e = bodySize;
    return true;
  }

  public final boolean b(final C_2 input, final long limit) throws IOException {
    input.m = 0;
    final long end = limit == -1L ? input.length() : Math.min(limit, input.length());
    final byte[] pattern = new byte[4];
    while (input.k < end) {
      final boolean found = input.peek(pattern, 4) && isCapturePattern(pattern);
      input.m = 0;
      if (found) {
        return true;
      }
      input.k(1);
    }
    return false;
  }

  private static boolean isCapturePattern(final byte[] bytes) {
    return bytes[0] == 'O' && bytes[1] == 'g' && bytes[2] == 'g' && bytes[3] == 'S';
  }

  private static boolean fail(final boolean quiet, final String message) throws IOException {
    if (quiet) {
      return false;
    }
    throw message == null ? new EOFException() : new IOException(message);
  }
}
