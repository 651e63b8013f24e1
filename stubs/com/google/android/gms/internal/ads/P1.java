/* Stand-in: placeholder for the stream reader that I1 keeps; not the original library. */
package com.google.android.gms.internal.ads;

public final class P1 {
}
