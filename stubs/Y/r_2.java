/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package Y;

import com.google.android.gms.internal.ads.K7;

/** Holds the flag reader. */
public final class r_2 {
  public static final r_2 d = new r_2();

  public final K7 c = new K7();
}
