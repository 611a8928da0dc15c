/*
 * Covers two callbacks. One is an item holder that reports switch changes through a position
 * callback. The other is StatusUpdateCall, which replaces a status in the list held by
 * ComposeStatusHolder when a Single delivers it.
 */
package app.player;

import static org.junit.Assert.assertEquals;

import android.widget.Switch;

import com.fenbevex.tusky.entity.Status;

import fragment.ComposeStatusHolder;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import viewholder.ItemViewHolder;

@RunWith(RobolectricTestRunner.class)
public class SettingsCallsTest {
    private static Status status(String id) {
        Status status = new Status();
        status.id = id;
        return status;
    }

    @Test
    public void itemToggleReportsTheInverseForTheHoldersPositionAndNothingWithoutOne() {
        List<String> reported = new ArrayList<>();
        Switch toggle = new Switch(RuntimeEnvironment.getApplication());
        // The callback receives the holder's position together with a value.
        ItemViewHolder holder = new ItemViewHolder(toggle, (position, value) -> reported.add(position + "=" + value));

        // This change happens before a position is set, so nothing is reported. Only the later
        // change at position 2 is reported, and it reports true even though the switch went to
        // false.
        toggle.setChecked(true);
        holder.position = 2;
        toggle.setChecked(false);
        assertEquals(List.of("2=true"), reported);
    }

    @Test
    public void statusUpdateReplacesTheStatusAtItsPosition() {
        ComposeStatusHolder holder = new ComposeStatusHolder();
        Status first = status("1");
        holder.statuses.add(first);
        holder.statuses.add(status("2"));
        Status fresh = status("3");

        // The status at index 1 is expected to be replaced, so the list of statuses 1, 2 becomes
        // 1, 3.
        Single.just(fresh).subscribe(new StatusUpdateCall(1, 0, holder));
        assertEquals(List.of(first, fresh), holder.statuses);
    }
}
