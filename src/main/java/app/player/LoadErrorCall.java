/*
 * Event that forwards a load's media data to the listener's e0 method when b runs.
 */
package app.player;

import java.io.IOException;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import app.player.b_2;

public final class LoadErrorCall implements androidx.media3.common.util.ListenerSet.Event {
    public final MediaLoadData errorSource;
    public LoadErrorCall(
            b_2.a_2 eventTime,
            LoadEventInfo loadEventInfo,
            MediaLoadData errorSource,
            IOException error,
            boolean flag
    ) {
        // Only errorSource is kept. The event time, load info, IOException and flag are dropped,
        // so e0 receives the media data alone.
        this.errorSource = errorSource;
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).e0(errorSource);
    }
}
