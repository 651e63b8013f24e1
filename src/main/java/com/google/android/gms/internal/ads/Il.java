/*
 * Declares three callbacks, one of which receives a playback event.
 */
package com.google.android.gms.internal.ads;

public interface Il {
     void a();

     void b(playback.PlaybackEvent event);

     void i();
}
