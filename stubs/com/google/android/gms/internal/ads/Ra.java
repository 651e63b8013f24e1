/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package com.google.android.gms.internal.ads;

/** The adapter creator handed to the service. */
public final class Ra {
}
