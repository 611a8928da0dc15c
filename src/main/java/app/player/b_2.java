/*
 * Declares every player event as a default method with an empty body, so an implementer overrides
 * only the events it needs. a_2 gathers where an event happened;
 * MediaMetricsListener.onSessionFinished receives one.
 */
package app.player;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

import app.media.common.Timeline;

/**
 * The analytics listener: the player's events, each a no-op unless overridden.
 */
public interface b_2 {
    /** Where in the timeline an event happened: b the timeline, c the window, d the media period. */
    final class a_2 {
        public final Timeline b;
        public final int c;
        public final MediaSource.MediaPeriodId d;

        /**
         * Stores the three references as given. The same Timeline object is held rather than a
         * copy.
         */
        public a_2(Timeline timeline, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.b = timeline;
            this.c = windowIndex;
            this.d = mediaPeriodId;
        }
    }

    default void a() {}
    default void f() {}
    default void j() {}
    default void x() {}
    default void C() {}
    default void F() {}
    default void I() {}
    default void P() {}
    default void Q() {}
    default void T() {}
    default void W() {}
    default void Z() {}
    default void a0() {}
    default void b0() {}
    default void c0() {}
    default void d0() {}
    default void e0(MediaLoadData mediaLoadData) {}
    default void f0() {}
    default void g0(PlaybackException error) {}
    default void h0() {}
    default void i0() {}
    default void j0() {}
    default void m0() {}
    default void q0() {}
    default void r0() {}
    default void v0() {}
    default void y0() {}
    default void B0() {}
    default void C0() {}
    default void D0() {}
    default void G0() {}
    /**
     * The only event here that takes an a_2. An override gets the event's place along with an
     * index and positionMs.
     */
    default void H0(a_2 eventTime, int index, long positionMs) {}
    default void K0() {}
}
