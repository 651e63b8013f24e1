/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package Y;

/** The request configuration as handed to the service. */
public final class T0_2 {
  public final S.p_2 a;

  public T0_2(final S.p_2 a) {
    this.a = a;
  }
}
