/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package c0;

import android.util.Log;

/** The SDK's logging. */
public final class j_2 {
  public static final String TAG = "Ads";

  public static void d(final String message) {
    Log.d(TAG, message);
  }

  public static void g(final String message, final Throwable error) {
    Log.w(TAG, message, error);
  }

  public static void j(final String message, final Throwable error) {
    Log.e(TAG, message, error);
  }
}
