/*
 * Event that keeps a kind code and a playback error. When b runs on a listener, it casts the
 * listener to b_2 and picks the call from the kind. The event time passed in is not stored.
 */
package app.player;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlaybackException;

import app.player.b_2;

public final class ActionWithArgCall implements androidx.media3.common.util.ListenerSet.Event {
    public final int kind;
    public final PlaybackException session;

    public ActionWithArgCall(b_2.a_2 eventTime, ExoPlaybackException session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final void b(Object listener) {
        // Kind 0 hands the stored error to g0. Any other kind, negative or large, calls q0, and
        // the error is not passed on.
        switch (kind) {
            case 0:
                ((b_2) listener).g0(session);
                return;
            default:
                ((b_2) listener).q0();
                return;
        }
    }
}
