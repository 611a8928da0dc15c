/*
 * Serves two roles. As an event, it calls v0, or C and then B0, on a b_2 listener depending on the
 * kind. As a Consumer, it puts each received Status into a ComposeStatusHolder at the position
 * given at construction, which the status field holds.
 */
package app.player;

import com.fenbevex.tusky.entity.Status;

import fragment.ComposeStatusHolder;

import app.player.b_2;

public final class StatusUpdateCall implements androidx.media3.common.util.ListenerSet.Event, io.reactivex.rxjava3.functions.Consumer {
    public final int kind, position;
    public final Object status;

    public StatusUpdateCall(int position, int kind, Object status) {
        this.kind = kind;
        this.status = status;
        this.position = position;
    }

    @Override
    public final void b(Object listener) {
        // Kind 0 calls v0; any other value calls C and then B0.
        switch (kind) {
            case 0:
                ((b_2) listener).v0();
                return;
            default:
                {
                    b_2 analyticsListener = (b_2) listener;
                    analyticsListener.C();
                    analyticsListener.B0();
                    return;
                }
        }
    }

    @Override
    public final void accept(Object o) {
        // The stored object must be a ComposeStatusHolder and the accepted object a Status, or the
        // casts throw ClassCastException.
        ComposeStatusHolder composeStatusHolder = (ComposeStatusHolder) this.status;
        Status status = (Status) o;
        int flags = ComposeStatusHolder.FLAGS;
        composeStatusHolder.updateStatus(position, status);
    }
}
