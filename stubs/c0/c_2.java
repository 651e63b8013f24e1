/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package c0;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's background executors. */
public final class c_2 {
  public static final Executor a = Executors.newSingleThreadExecutor();
  public static final Executor b = Executors.newSingleThreadExecutor();
}
