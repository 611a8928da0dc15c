/*
 * Event that ignores its format and reuse evaluation. When b runs, it casts the listener to b_2
 * and calls a and then T on that one object.
 */
package app.player;

import androidx.media3.exoplayer.DecoderReuseEvaluation;

import app.media.common.Format;

import app.player.b_2;

public final class ReleaseCall implements androidx.media3.common.util.ListenerSet.Event {
    public ReleaseCall(b_2.a_2 eventTime, Format value, DecoderReuseEvaluation info) {
    }

    @Override
    public final void b(Object listener) {
        b_2 analyticsListener = (b_2) listener;
        analyticsListener.a();
        analyticsListener.T();
    }
}
