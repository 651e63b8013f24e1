/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package Y;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ra;

/** The ads service: keeps its init listener, adapter creator and request configuration. */
public final class c0_2 {
  public E0_2 a;
  public Ra b;
  public T0_2 c;

  public final void r1(final E0_2 listener) throws RemoteException {
    a = listener;
  }

  public final void K0(final Ra creator) throws RemoteException {
    b = creator;
  }

  public final void I0(final T0_2 configuration) throws RemoteException {
    c = configuration;
  }
}
