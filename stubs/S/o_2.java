/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package S;

import java.util.ArrayList;

/** Request configuration builder. */
public final class o_2 {
  public int a;
  public int b;
  public Object c;
  public final Object d = new ArrayList();

  public o_2(final int childDirectedTreatment, final boolean underAgeOfConsent) {
    a = childDirectedTreatment;
    b = underAgeOfConsent ? 1 : -1;
  }

  public final void b(final int childDirectedTreatment) {
    a = childDirectedTreatment;
  }

  public final void a(final String maxAdContentRating) {
    c = maxAdContentRating;
  }
}
