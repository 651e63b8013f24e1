/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package O;

/** The ad request's builder. */
public final class g_2 {
  public final int a;

  public g_2(final int a) {
    this.a = a;
  }
}
