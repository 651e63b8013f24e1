/*
 * Tests I1 over an in-memory stream of Ogg pages read through C_2, and tests M1 on bad or
 * truncated page headers. drive keeps calling k, moving the input to each non-negative position it
 * returns, and hands back the final negative value.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import org.junit.Test;

public final class I1Test {
  private static final int PAGES = 20;
  private static final int SEGMENTS = 40;

  // Pages of 10267 bytes with granules 10000..200000, the last flagged end-of-stream, then one
  // page with granule 999999 that must not count.
  private static byte[] stream() {
    // Each page is 27 header bytes, a 40-byte segment table and 40 * 255 body bytes: 27 + 40 * 256
    // = 10267. Times 21 pages that makes 215607 bytes.
    final ByteBuffer buffer = ByteBuffer.allocate((PAGES + 1) * (27 + SEGMENTS * 256));
    // Ogg header fields are little-endian, so the granule is written in that order.
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    for (int page = 1; page <= PAGES + 1; page++) {
      // Capture pattern, stream version 0, then header-type flag 4 (end of stream) on page 20
      // only.
      buffer.put(new byte[] {'O', 'g', 'g', 'S', 0, (byte) (page == PAGES ? 4 : 0)});
      // The 12 zero bytes fill serial number, page sequence number and checksum, followed by the
      // segment count.
      buffer.putLong(page > PAGES ? 999999L : page * 10000L).put(new byte[12]).put((byte) SEGMENTS);
      for (int segment = 0; segment < SEGMENTS; segment++) {
        // A lacing value of 255 in every slot makes each page body 40 * 255 = 10200 bytes.
        buffer.put((byte) 255);
      }
      // Skips the body, whose bytes stay zero because a new array starts zeroed.
      buffer.position(buffer.position() + SEGMENTS * 255);
    }
    return buffer.array();
  }

  /**
   * Sets input.k to each position k returns and resets input.m to 0, until k gives a negative
   * value.
   */
  private static long drive(final I1 seeker, final C_2 input) throws IOException {
    long position;
    while ((position = seeker.k(input)) >= 0) {
      input.k = position;
      input.m = 0;
    }
    return position;
  }

  @Test
  public void findsLastGranuleThenEndsOnPageHoldingTarget() throws IOException {
    final byte[] data = stream();
    final C_2 input = new C_2(data);
    final I1 seeker = new I1(new P1(), 0, data.length, 0, 0, false);
    // c() is null before the scan and non-null once the last granule is known.
    assertNull(seeker.c());
    assertEquals(-1, drive(seeker, input));
    // 200000 and not 999999 shows the count ends at page 20, the one flagged end-of-stream.
    assertEquals(200000, seeker.totalGranules);
    assertNotNull(seeker.c());

    // After e(123456) the first k call must return a jump inside the data, and the input is moved
    // there before driving on.
    seeker.e(123456);
    final long jump = seeker.k(input);
    assertTrue(jump > 0 && jump < data.length);
    input.k = jump;
    // 123456 lies between page 12's granule 120000 and page 13's 130000, and the result is
    // -(120000 + 2).
    assertEquals(-120002, drive(seeker, input));
    seeker.e(0);
    // Target 0 comes before the first granule 10000, giving -(0 + 2).
    assertEquals(-2, drive(seeker, input));
    seeker.e(5000000);
    // A target past every counted granule gives -(190000 + 2), the granule of page 19, just before
    // the last page.
    assertEquals(-190002, drive(seeker, input));
  }

  @Test
  public void rangeWithoutPageFails() {
    // 1000 zero bytes hold no "OggS" pattern, so k throws with this message.
    final I1 seeker = new I1(new P1(), 0, 1000, 1000, 500, false);
    seeker.e(100);
    final IOException e = assertThrows(IOException.class, () -> seeker.k(new C_2(new byte[1000])));
    assertEquals("No ogg page can be found.", e.getMessage());
  }

  @Test
  public void rejectsBadOrTruncatedHeader() throws IOException {
    final byte[] data = stream();
    final M1 header = new M1();
    // Byte 4 is the stream version. With true, a() returns false on a bad header; with false it
    // throws.
    data[4] = 1;
    assertFalse(header.a(new C_2(data), true));
    assertThrows(IOException.class, () -> header.a(new C_2(data), false));
    data[0] = 'X';
    assertFalse(header.a(new C_2(data), true));
    assertThrows(IOException.class, () -> header.a(new C_2(data), false));
    // 40 bytes fit the 27-byte header but not its 40-byte segment table, so the strict call hits
    // the end of the input.
    final byte[] truncated = Arrays.copyOf(stream(), 40);
    assertFalse(header.a(new C_2(truncated), true));
    assertThrows(EOFException.class, () -> header.a(new C_2(truncated), false));
    final C_2 input = new C_2(new byte[100]);
    // Over 100 zero bytes b finds nothing, returns false and leaves input.k at the 60 it was
    // given.
    assertFalse(header.b(input, 60));
    assertEquals(60, input.k);
  }
}
