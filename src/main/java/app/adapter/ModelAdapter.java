package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IIdDistributor;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.IItemList;
import com.mikepenz.fastadapter.adapters.IdentityItemFactory;
import com.mikepenz.fastadapter.utils.DefaultItemList;
import com.mikepenz.fastadapter.utils.DefaultItemListImpl;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An itemAdapter which encapsulates the conversion from model to item.
 */
public class ModelAdapter<Model, Item extends IItem<? extends RecyclerView.ViewHolder>> extends AbstractAdapter<Item> implements IItemAdapter<Model, Item> {
    public final kotlin.jvm.functions.Function1<? super Model, ? extends Item> itemFactory;

    public final IItemList<Item> itemList;

    public final ItemFilter<Model, Item> filter;

    public boolean visible;

    public final boolean preAddEnabled;

    public IIdDistributor<Item> preAddListener;

    public ModelAdapter(int flags) {
        super();

        ArrayList list = new ArrayList();
        DefaultItemListImpl<Item> items = new DefaultItemListImpl<>();
        items.c = list;
        this.b = -1;
        this.itemFactory = (kotlin.jvm.functions.Function1<? super Model, ? extends Item>) (kotlin.jvm.functions.Function1) IdentityItemFactory.INSTANCE;
        this.itemList = items;
        this.visible = true;
        this.preAddListener = IIdDistributor.DEFAULT;
        this.preAddEnabled = true;
        this.filter = new ItemFilter<>(this);
    }

    @Override
    public final ModelAdapter<Model, Item> d(int position, int itemCount) {
        FastAdapter<Item> fastAdapter = this.fastAdapter;
        // Without an attached fastAdapter the pre-item count is 0.
        int preItemCount = fastAdapter == null ? 0 : fastAdapter.F(position);
        itemList.i(position, itemCount, preItemCount);
        return this;
    }

    @Override
    public final void e(FastAdapter<Item> fastAdapter) {
        // The item list is given the same fastAdapter when it is a DefaultItemList, so both refer to one
        // adapter.
        if (itemList instanceof DefaultItemList) {
            ((DefaultItemList) itemList).a = fastAdapter;
        }
        this.fastAdapter = fastAdapter;
    }

    @Override
    public final Item f(int position) {
        Item item = itemList.get(position);
        // Null items are rejected with an exception rather than returned.
        if (item == null) {
            throw new RuntimeException("A normal ModelAdapter does not allow null items.");
        }
        return item;
    }

    @Override
    public final int g() {
        // A hidden adapter reports 0 items without touching itemList.
        return visible ? itemList.size() : 0;
    }

    /**
     * Converts all passed models into items with the item factory and adds them to the item list.
     *
     * @param <T>    the type of the models
     * @param models the models from which items are generated
     */
    @SafeVarargs
    public final <T extends Model> void add(T... models) {
        // The varargs are copied into a list first. Models the factory maps to null are dropped
        // before any listener sees them.
        ArrayList<Item> items = mapModels(kotlin.collections.ArraysKt.asList(Arrays.copyOf(models, models.length)));

        if (preAddEnabled) {
            IIdDistributor<Item> preAddListener = this.preAddListener;
            preAddListener.a(items);
        }

        FastAdapter<Item> fastAdapter = this.fastAdapter;
        if (fastAdapter != null) {
            // The insert position comes from the attached fastAdapter, or is 0 when none is
            // attached.
            itemList.e(fastAdapter.G(b), items);
        } else {
            itemList.e(0, items);
        }
    }

    /**
     * Null factory results are skipped, so the output can be shorter than the input. An empty
     * input gives an empty list.
     */
    public final ArrayList mapModels(List list) {
        ArrayList items = new ArrayList();
        for (Object model : list) {
            IItem<? extends RecyclerView.ViewHolder> item = this.itemFactory.invoke((Model) model);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Adds the passed items at the specified position.
     *
     * @param i    the position to add the items to
     * @param list the items that should be added
     * @return this
     */
    @Override
    public final ModelAdapter<Model, Item> b(int i, List list) {
        insertItems(i, list);
        return this;
    }

    /**
     * The pre-add listener runs even for an empty list. Only the insertion is skipped.
     */
    public final void insertItems(int i, List list) {
        if (preAddEnabled) {
            IIdDistributor<Item> preAddListener = this.preAddListener;
            preAddListener.a(list);
        }
        if (list.isEmpty()) {
            return;
        }
        FastAdapter<Item> fastAdapter = this.fastAdapter;
        this.itemList.b(i, fastAdapter != null ? fastAdapter.G(b) : 0, list);
    }

    /**
     * Converts the passed model into an item, and adds it at the specified position.
     *
     * @param index the position to add the new item
     * @param model the model that should be added
     */
    public final void add(int index, IDrawerItem model) {
        // A model the factory maps to null is ignored, and no listener runs.
        Item item = itemFactory.invoke((Model) model);
        if (item == null) {
            return;
        } else {

            if (preAddEnabled) {
                preAddListener.b(item);
            }

            FastAdapter<Item> fastAdapter = this.fastAdapter;
            this.itemList.a(index, item, fastAdapter == null ? 0 : fastAdapter.F(index));
        }
    }

    /**
     * Set's the visibility of this adapter
     *
     * @param visible whether the items of this adapter are counted
     */
    public final void setVisible(boolean visible) {
        this.visible = visible;
        // visible is set before the fastAdapter is notified, so anything reading g() from here on
        // sees the new value.
        this.itemList.c(this.visible);
        FastAdapter<Item> fastAdapter = this.fastAdapter;
        if (fastAdapter != null) {
            fastAdapter.I();
        }
    }

    /**
     * Sets the given items on the item list.
     *
     * @param items       the new items
     * @param resetFilter resets the filter if one is used
     */
    public final void setItems(List items, boolean resetFilter) {
        if (preAddEnabled) {
            IIdDistributor<Item> preAddListener = this.preAddListener;
            preAddListener.a(items);
        }

        // Resets only on request and only once a constraint was applied. ItemFilter.publishResults
        // passes false, which keeps filtering from re-entering.
        if (resetFilter && this.filter.constraint != null) {
            this.filter.performFiltering(null);
        }

        FastAdapter<Item> fastAdapter = this.fastAdapter;
        if (fastAdapter != null) {
            // Event hooks see the new items before the item list is replaced.
            for (IAdapterExtension eventHook : fastAdapter.extensionsCache.values()) {
                eventHook.a(items);
            }
        }

        FastAdapter<Item> fastAdapter2 = this.fastAdapter;
        // The offset comes from the attached fastAdapter, or is 0 when none is attached.
        itemList.f(items, fastAdapter2 != null ? fastAdapter2.G(b) : 0);
    }
}
