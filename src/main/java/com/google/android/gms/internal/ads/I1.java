/*
 * Finds byte positions for seeking in an Ogg stream. It first scans to the last page to learn the
 * final granule, then narrows a byte range toward a target granule, then steps forward page by
 * page. The caller calls k repeatedly with the same input: a non-negative result is a byte
 * position to move to before the next call, a result of -(granule + 2) ends a seek, and -1 means
 * there is nothing to do. e starts a seek and c offers a seek map once the total is known, and
 * every page read shares the one pageHeader.
 */
package com.google.android.gms.internal.ads;

import java.io.EOFException;
import java.io.IOException;

/**
 * Seeks within an Ogg byte range [startPosition, endPosition). The state runs 0 (find last page),
 * 1 (read last page), 2 (bisect), 3 (skip forward), then 4 (idle).
 */
public final class I1 implements N1 {
    /**
     * Input position saved when the last-page scan starts, and returned when the scan ends so
     * reading resumes there.
     */
    public long positionBeforeSeekToEnd;
    public long targetGranule;
    /**
     * Lower and upper byte bounds of the search, with the granules at those bounds; the forward
     * skip also advances lowerPosition and lowerGranule.
     */
    public long lowerPosition;
    public long upperPosition;
    public long lowerGranule;
    public long upperGranule;
    public final P1 streamReader;
    public final long startPosition;
    public final long endPosition;
    public int state;
    /**
     * Granule of the last page; zero leaves c returning null.
     */
    public long totalGranules;
    /**
     * Reused for every page; b holds the page's granule, d + e its size in bytes, and flag bit 4
     * in a stops the last-page scan.
     */
    public final M1 pageHeader;

    public I1(P1 source, long startPosition, long endPosition, long streamStartPosition, long streamEndPosition, boolean hasPublishedDuration) {
        // Requires a non-negative start and a non-empty range.
        Bs.S(startPosition >= 0L && endPosition > startPosition);
        this.streamReader = source;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        // When streamStartPosition differs from the byte length and no duration is published, the
        // total is still unknown, so k must scan for it first; otherwise streamEndPosition is
        // taken as the total and the seeker starts idle.
        if (streamStartPosition != endPosition - startPosition && !hasPublishedDuration) {
            this.state = 0;
        } else {
            this.totalGranules = streamEndPosition;
            this.state = 4;
        }
        pageHeader = new M1();
    }

    @Override
    public final W_2 c() {
        // A seek map is offered only once the last granule totalGranules is known and non-zero.
        if (totalGranules != 0L) {
            return new H1(this);
        }
        return null;
    }

    @Override
    public final void e(long targetGranule) {
        // Clamps the target to [0, totalGranules - 1]. For example, with totalGranules = 1000 a
        // target of 5000 becomes 999. The search then restarts over the full byte range and
        // granules 0..totalGranules.
        this.targetGranule = Math.max(0L, Math.min(targetGranule, totalGranules + -1L));
        // The next k call bisects.
        this.state = 2;
        lowerPosition = startPosition;
        upperPosition = endPosition;
        lowerGranule = 0L;
        upperGranule = totalGranules;
    }

    @Override
    public final long k(C_2 input) throws IOException {
        // States 0 and 1 fall through to the last-page scan below, state 2 bisects and may fall
        // into state 3, and any other state returns -1.
        int state = this.state;
        long end = this.endPosition;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        return -1L;
                    }
                } else {
                    // Narrows the searched byte range toward the page holding the target granule.
                    long searchStart = this.lowerPosition;
                    long searchEnd = this.upperPosition;
                    long nextPosition;
                    if (searchStart != searchEnd) {
                        long position = input.k;
                        // If no page is found before searchEnd, lowerPosition is returned; when
                        // that equals the current position no progress is possible, so this fails.
                        if (!pageHeader.b(input, searchEnd)) {
                            nextPosition = this.lowerPosition;
                            if (nextPosition == position) {
                                throw new IOException("No ogg page can be found.");
                            }
                        } else {
                            pageHeader.a(input, false);
                            input.m = 0;
                            long target = this.targetGranule;
                            long granule = pageHeader.b;
                            long granuleDistance = target - granule;
                            int pageSize = pageHeader.d + pageHeader.e;
                            // Within 72000 granules at or after the target, the page is close
                            // enough and nextPosition -1 switches to the forward skip. For
                            // example, target 100000 and page granule 50000 gives distance 50000.
                            if (granuleDistance < 0L || granuleDistance >= 72000L) {
                                // A page past the target moves the upper bound to its start;
                                // otherwise the lower bound moves past its end.
                                if (granuleDistance < 0L) {
                                    this.upperPosition = position;
                                    upperGranule = granule;
                                } else {
                                    this.lowerPosition = input.k + pageSize;
                                    lowerGranule = granule;
                                }
                                long rangeEnd = this.upperPosition;
                                nextPosition = this.lowerPosition;
                                long range = rangeEnd - nextPosition;
                                // Below 100000 bytes the bounds collapse onto lowerPosition, so
                                // the next call finds them equal and starts the forward skip.
                                if (range < 100000L) {
                                    this.upperPosition = nextPosition;
                                } else {
                                    long pageBytes = pageSize;
                                    long pageCount = granuleDistance <= 0L ? 2L : 1L;
                                    long current = input.k;
                                    // Interpolates by granule distance, backing up one page, or
                                    // two when the target lies behind. For example, distance
                                    // 500000 over 1000000 bytes with upperGranule - lowerGranule =
                                    // 2000000 gives 250000 bytes ahead. The result is kept within
                                    // [lowerPosition, upperPosition - 1].
                                    nextPosition = Math.max(nextPosition, Math.min(granuleDistance * range / (upperGranule - lowerGranule) + (current - pageBytes * pageCount), rangeEnd + -1L));
                                }
                            } else {
                                nextPosition = -1L;
                            }
                        }
                    } else {
                        nextPosition = -1L;
                    }
                    if (nextPosition != -1L) {
                        return nextPosition;
                    }
                    this.state = 3;
                }
                // Reads pages forward until one's granule passes the target, so lowerGranule ends
                // as the granule of the last page read before it.
                while (true) {
                    pageHeader.b(input, -1L);
                    pageHeader.a(input, false);
                    if (pageHeader.b > this.targetGranule) {
                        input.m = 0;
                        this.state = 4;
                        // The granule is encoded as -(lowerGranule + 2), so even granule 0 gives -2
                        // and stays distinct from -1.
                        return -(lowerGranule + 2L);
                    }
                    // Skips the page body so the next header can be read.
                    input.k(pageHeader.d + pageHeader.e);
                    this.lowerPosition = input.k;
                    lowerGranule = pageHeader.b;
                }
            }
        } else {
            long position = positionBeforeSeekToEnd = input.k;
            this.state = 1;
            // Asks the caller to move to 65307 bytes before the end, unless the input is already
            // at or past that point, in which case the scan runs now in state 1.
            long lastPageSearchPosition = -65307L + end;
            if (lastPageSearchPosition > position) {
                return lastPageSearchPosition;
            }
        }
        // Clears the reused header before the scan reads its first page.
        pageHeader.a = 0;
        pageHeader.b = 0L;
        pageHeader.c = 0;
        pageHeader.d = 0;
        pageHeader.e = 0;
        // No page at all from here ends the input.
        if (!pageHeader.b(input, -1L)) {
            throw new EOFException();
        }
        pageHeader.a(input, false);
        input.k(pageHeader.d + pageHeader.e);
        long lastGranule = pageHeader.b;
        // Continues while flag bit 4 is unset, another page is found, the input is still before
        // endPosition and its header reads; each skipped page's granule becomes lastGranule.
        while ((pageHeader.a & 4) != 4 && pageHeader.b(input, -1L) && input.k < end && pageHeader.a(input, true)) {
            int pageSize = pageHeader.d + pageHeader.e;
            try {
                input.k(pageSize);
            } catch (EOFException e) {
                break;
            }
            lastGranule = pageHeader.b;
        }
        // The scan's last granule becomes the total, and returning the saved position makes the
        // caller go back to where it was.
        totalGranules = lastGranule;
        this.state = 4;
        return positionBeforeSeekToEnd;
    }
}
