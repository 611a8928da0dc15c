package app.player;

import android.media.metrics.LogSessionId;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

/** Holds an optional log session ID. */
public final class SessionIdHolder {

    /**
     * LogSessionId is an Android API level 31 class.
     */
    public static final class LogSessionWrapper {

        public static final int NONE_ID;

        public final LogSessionId sessionId;

        static {
            NONE_ID = 0;
            LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public LogSessionWrapper(LogSessionId sessionId) {
            this.sessionId = sessionId;
        }
    }

    public final LogSessionWrapper logSessionWrapper;

    static  {
        // Runs once when the class loads, on the same SDK_INT test as the no-argument constructor.
        if (Util.SDK_INT < 31) {
            new SessionIdHolder();
        } else {
            int noneId = LogSessionWrapper.NONE_ID;
        }
    }

    /** Creates an instance without a log session ID. */
    public SessionIdHolder() {
        // The no-argument form is only valid when Util.SDK_INT is below 31. The check runs before
        // the field is set.
        Assertions.checkState(Util.SDK_INT < 31);
        logSessionWrapper = null;
    }

    /**
     * Creates an instance with the given log session id.
     *
     * @param logSessionId The {@link LogSessionId}.
     */
    public SessionIdHolder(LogSessionId logSessionId) {
        this(new LogSessionWrapper(logSessionId));
    }

    /**
     * logSessionWrapper is null only when the no-argument constructor is used.
     */
    public SessionIdHolder(LogSessionWrapper logSessionWrapper) {
        this.logSessionWrapper = logSessionWrapper;
    }
}
