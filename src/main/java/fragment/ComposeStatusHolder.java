/*
 * Fragment keeping a mutable list of statuses; updateStatus replaces an existing entry and throws
 * IndexOutOfBoundsException if the position is outside the list.
 */
package fragment;

import androidx.fragment.app.Fragment;

import com.fenbevex.tusky.entity.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the statuses a compose screen shows.
 */
public class ComposeStatusHolder extends Fragment {
    public static final int FLAGS = 0;

    public final List<Status> statuses = new ArrayList<>();

    public void updateStatus(int position, Status status) {
        statuses.set(position, status);
    }
}
