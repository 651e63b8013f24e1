/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package S;

import java.util.ArrayList;

/** Request configuration: child-directed treatment, max content rating, test devices, under-age tag. */
public final class p_2 {
  public final int a;
  public final String b;
  public final ArrayList c;
  public final int d;

  public p_2(final int a, final String b, final ArrayList c, final int d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
