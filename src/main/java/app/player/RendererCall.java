/*
 * Event that keeps a kind code but not the audio track config. When b runs, it calls one b_2
 * method chosen by the kind.
 */
package app.player;

import androidx.media3.exoplayer.audio.AudioSink;

import app.player.b_2;

public final class RendererCall implements androidx.media3.common.util.ListenerSet.Event {
    public final int kind;

    public RendererCall (b_2.a_2 eventTime, AudioSink.AudioTrackConfig config, int kind) {
        this.kind = kind;
    }

    @Override
    public final void b(Object listener) {
        // Kind 0 calls j0; any other value calls F.
        switch (kind) {
            case 0:
                ((b_2) listener).j0();
                return;
            default:
                ((b_2) listener).F();
                return;
        }
    }
}
