/*
 * Checks that each call object, when sent through a ListenerSet, invokes the expected listener
 * methods in the expected order with the expected arguments. It also checks that SessionIdHolder
 * builds or skips its log session depending on the SDK level. A single dynamic proxy is the only
 * listener, and it appends each method's name followed by its arguments to calls, so one list
 * shows everything a single event dispatched.
 */
package app.player;

import static org.junit.Assert.*;

import android.media.metrics.LogSessionId;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.source.MediaLoadData;

import app.media.common.Timeline;

@RunWith(RobolectricTestRunner.class)
public class PlayerCallsTest {
    private final List<Object> calls = new ArrayList<>();
    private final ListenerSet<b_2> listeners = new ListenerSet<>();

    {
        // The proxy returns null for every method. This works only while each invoked method
        // returns void or a reference type, because a proxy that returns null for a primitive
        // result throws.
        listeners.add((b_2) Proxy.newProxyInstance(b_2.class.getClassLoader(), new Class<?>[]{b_2.class}, (proxy, method, args) -> {
            calls.add(method.getName());
            // A method without parameters gets null args from the proxy, so only its name is
            // recorded.
            calls.addAll(args == null ? List.of() : Arrays.asList(args));
            return null;
        }));
    }

    private String send(ListenerSet.Event... events) {
        StringBuilder out = new StringBuilder();
        for (ListenerSet.Event event : events) {
            // calls is cleared before each event so that each line of the result holds one event's
            // methods alone.
            calls.clear();
            listeners.sendEvent(event);
            out.append(calls).append('\n');
        }
        return out.toString();
    }

    @Test
    public void eachCallReachesItsListenerMethodsInOrder() {
        b_2.a_2 t = new b_2.a_2(Timeline.EMPTY, 0, null);
        ExoPlaybackException error = new ExoPlaybackException();
        MediaLoadData source = new MediaLoadData();
        // The same call class can reach different methods depending on one argument;
        // MultiActionCall with 0, 1 and 2, for example, gives three different lines. Arguments
        // appear only where the listener receives them, such as the error, the load data, and t
        // with 3 and 4000 for the seek.
        assertEquals(Arrays.asList("g0", error) + "\n[q0]\n[y0]\n[d0]\n" + Arrays.asList("e0", source)
                        + "\n[j]\n[c0]\n[Z]\n[x, f0]\n[b0]\n[P]\n[G0, i0]\n[Q]\n[a, T]\n[j0]\n[F]\n[C0]\n[r0]\n"
                        + Arrays.asList("H0", t, 3, 4000L) + "\n[K0]\n[I]\n[h0]\n[f, a0]\n[W]\n[m0]\n[v0]\n[C, B0]\n[D0]\n",
                send(new ActionWithArgCall(t, error, 0), new ActionWithArgCall(t, error, 1),
                        new BufferingCall(t, 0), new BufferingCall(t, 1), new LoadErrorCall(t, null, source, null, true),
                        new MediaItemCall(t, null, 0L), new MultiActionCall(t, null, null, 0),
                        new MultiActionCall(t, null, null, 1), new MultiActionCall(t, null, null, 2),
                        new PauseCall(t, true), new PeriodTransitionCall(t, null, null),
                        new PrepareAndReleaseCall(t, null, 1L, 2L), new QueueCall(t, 1, 2), new ReleaseCall(t, null, null),
                        new RendererCall(t, null, 0), new RendererCall(t, null, 1), new ResetCall(t, 1, 2L, 3L),
                        new SeekCall(1, 2L, t), new SeekToPositionCall(t, 3, 4000L, 4000000L),
                        new ShowControlsCall(1, t, true), new StopCall(1, t, false), new TrackChangeCall(t, null, 0),
                        new VolumeCall(0, t, true), new VolumeCall(1, t, true), new ComposeUploadCall(null, null),
                        new StatusUpdateCall(0, 0, null), new StatusUpdateCall(0, 1, null), new ErrorReportCall(true, "x")));
    }

    @Test
    public void sessionIdHolderBelowAndFromApi31() {
        // With a real session id the wrapper is set, and under the default SDK the no-argument
        // constructor throws IllegalStateException.
        assertNotNull(new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE).logSessionWrapper);
        assertThrows(IllegalStateException.class, SessionIdHolder::new);
        int sdk = Util.SDK_INT;
        // At SDK 30 the no-argument constructor leaves the wrapper null instead of throwing. The
        // finally block puts the previous level back so later tests see the default.
        Util.SDK_INT = 30;
        try {
            assertNull(new SessionIdHolder().logSessionWrapper);
        } finally {
            Util.SDK_INT = sdk;
        }
    }
}
