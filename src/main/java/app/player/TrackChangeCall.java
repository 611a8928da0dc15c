/*
 * Event that drops its tracks, event time and index and, when b runs, calls h0 on the listener
 * cast to b_2.
 */
package app.player;

import androidx.media3.common.Tracks;

import app.player.b_2;

public final class TrackChangeCall implements androidx.media3.common.util.ListenerSet.Event {
    public TrackChangeCall (b_2.a_2 eventTime, Tracks data, int index) {
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).h0();
    }
}
