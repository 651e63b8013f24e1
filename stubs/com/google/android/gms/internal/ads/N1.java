/* Stand-in: small working replacement for the Ogg seeker interface used by I1; not the original library. */
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface N1 {
  W_2 c();

  void e(long targetGranule);

  long k(C_2 input) throws IOException;
}
