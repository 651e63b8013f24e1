/* Stand-in: seek map type returned by I1.c(); not the original library. */
package com.google.android.gms.internal.ads;

public interface W_2 {
}
