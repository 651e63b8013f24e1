/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package S;

/** An ad request. */
public final class f_2 {
  public final O.g_2 a;

  public f_2(final O.g_2 a) {
    this.a = a;
  }
}
