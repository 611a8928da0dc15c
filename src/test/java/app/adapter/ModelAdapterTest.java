/*
 * Robolectric tests of a ModelAdapter placed after a one-item header adapter in a FastAdapter
 * host. They cover inserts at host positions, removal of the clicked item through
 * ItemClickListener, hiding, refusing nulls, and the filter's snapshot on an empty constraint.
 */
package app.adapter;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelAdapterTest {
    /**
     * Its only state is the identifier that a() reads and a(long) sets. Starting at -1 lets the
     * test see that adding an item gives it one.
     */
    static final class Item implements IDrawerItem<RecyclerView.ViewHolder> {
        long id = -1;
        public CharSequence getName() { return null; }
        public long a() { return id; }
        public void a(long identifier) { id = identifier; }
    }

    final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> host = new FastAdapter<>();
    final SimpleItemAdapter<IItem<? extends RecyclerView.ViewHolder>> header = new SimpleItemAdapter<>(0);
    final ModelAdapter<Object, IItem<? extends RecyclerView.ViewHolder>> adapter = new ModelAdapter<>(0);
    final Item h = new Item(), x = new Item(), y = new Item(), z = new Item(), w = new Item();

    private void click(int position) {
        // A throwaway holder is bound at the host position and its view is clicked, so the host's
        // click handling runs for that position.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) { };
        host.onBindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void modelsBecomeItemsAtTheHostsPositionsAndAClickRemovesTheBoundItem() {
        host.add(header).add(adapter);
        header.add(h);
        adapter.add(x, y);
        // Position 1 is a host position and the header holds 0, so z goes first in this adapter,
        // ahead of x.
        adapter.add(1, z);
        adapter.b(2, Arrays.asList(w));
        assertEquals(Arrays.asList(z, w, x, y), adapter.itemList.g());
        assertEquals(5, host.getItemCount());
        assertNotEquals(-1, w.a());
        assertNotEquals(x.a(), w.a());

        host.onClickListener = new ItemClickListener(w.a(), adapter);
        // Position -1 lies outside the host, and position 3 holds x rather than w, so neither
        // click changes the list.
        click(-1);
        click(3);
        assertEquals(Arrays.asList(z, w, x, y), adapter.itemList.g());
        // Position 2 holds w, the item the listener was given.
        click(2);
        assertEquals(Arrays.asList(z, x, y), adapter.itemList.g());
        assertEquals(4, host.getItemCount());
        assertFalse(new ItemClickListener(z.a(), adapter).a(adapter, z, -1));
        assertEquals(3, adapter.g());

        adapter.d(2, 2);
        assertEquals(Arrays.asList(z), adapter.itemList.g());
        adapter.setItems(new ArrayList<>(Arrays.asList(x, y)), false);
        assertSame(y, adapter.f(1));
        adapter.setVisible(false);
        assertEquals(0, adapter.g());
        // This is the one header item, with the adapter hidden.
        assertEquals(1, host.getItemCount());
    }

    @Test(expected = RuntimeException.class)
    public void nullItemsAreRefused() {
        adapter.itemList.a(0, null, 0);
        adapter.f(0);
    }

    @Test
    public void filterPublishesTheSnapshotOnAnEmptyConstraintUnlessResetOnRequest() {
        host.add(adapter);
        List<Object> seen = new ArrayList<>();
        host.extensionsCache.put(IAdapterExtension.class, new IAdapterExtension() {
            public void f() { seen.add("filter"); }
            // Each list is copied as it is seen, so later changes to the adapter's list can't
            // alter the record.
            public void a(List<?> items) { seen.add(new ArrayList<>(items)); }
        });
        ItemFilter<Object, IItem<? extends RecyclerView.ViewHolder>> filter = adapter.filter;
        adapter.add(x, y);
        filter.publishResults("", filter.performFiltering(""));
        // Before any filtering has run, an empty constraint publishes nothing.
        assertTrue(seen.isEmpty());

        filter.publishResults("x", filter.performFiltering("x"));
        assertEquals(Arrays.asList(x, y), adapter.itemList.g());
        adapter.setItems(Arrays.asList(z), false);
        filter.publishResults("", filter.performFiltering(""));
        // The empty constraint brings back x and y as they stood when filtering began, and drops
        // z.
        assertEquals(Arrays.asList(x, y), adapter.itemList.g());
        assertEquals(Arrays.asList("filter", Arrays.asList(x, y), Arrays.asList(z), "filter", Arrays.asList(x, y)), seen);

        filter.publishResults("x", filter.performFiltering("x"));
        adapter.setItems(Arrays.asList(z), true);
        filter.publishResults("", filter.performFiltering(""));
        // With true passed instead, the empty constraint leaves z in place.
        assertEquals(Arrays.asList(z), adapter.itemList.g());
    }
}
