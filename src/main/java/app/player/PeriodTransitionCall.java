/*
 * Event that discards its event time, load info and media data. When b runs, it calls P on the
 * listener after casting it to b_2.
 */
package app.player;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import app.player.b_2;

public final class PeriodTransitionCall implements androidx.media3.common.util.ListenerSet.Event {
    public PeriodTransitionCall(b_2.a_2 eventTime, LoadEventInfo loadEventInfo, MediaLoadData loadData) {
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).P();
    }
}
