/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package S;

/** Told when the user earned a rewarded ad's reward. */
public interface m_2 {
  void b();
}
