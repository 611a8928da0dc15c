package fragment;

import com.fenbevex.tusky.entity.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the statuses a compose screen shows.
 */
public class ComposeStatusHolder extends androidx.fragment.app.m_2 {
    public static final int FLAGS = 0;

    public final List<Status> statuses = new ArrayList<>();

    public void updateStatus(int position, Status status) {
        statuses.set(position, status);
    }
}
