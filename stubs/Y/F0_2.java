/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package Y;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/** The SDK's settings manager: initialization state, listeners and request configuration. */
public final class F0_2 {
  public static final F0_2 instance = new F0_2();

  public final Object a = new Object();
  public final ArrayList<Runnable> b = new ArrayList<>();
  public boolean c = false;
  public boolean d = false;
  public final Object e = new Object();
  public c0_2 f;
  public S.p_2 g = new S.p_2(-1, null, new ArrayList(), -1);

  public static F0_2 e() {
    return instance;
  }

  /** Creates the service once. */
  public final void c(final Context context) {
    if (f == null) {
      f = new c0_2();
    }
  }

  /** Initializes on the calling thread: the stand-in service is ready at once. */
  public final void b(final Context context) {
    f.a.run();
  }

  /** The initialization status of each ad network adapter; the stand-in has none. */
  public final Map<String, Object> d() {
    return Collections.emptyMap();
  }
}
