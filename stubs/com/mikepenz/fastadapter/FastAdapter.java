// Stand-in for FastAdapter's host adapter: joins its adapters into one list, counts the items before each, dispatches clicks.
package com.mikepenz.fastadapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.mikepenz.fastadapter.listeners.OnClickListener;

public class FastAdapter<Item> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The extensions, by their class. */
    public final Map<Class<?>, IAdapterExtension> extensionsCache = new LinkedHashMap<>();

    public OnClickListener<Item> onClickListener;

    private final List<AbstractAdapter<Item>> adapters = new ArrayList<>();
    private int itemCount;

    /** Appends the adapter and attaches it. */
    public FastAdapter<Item> add(AbstractAdapter<Item> adapter) {
        adapter.b = adapters.size();
        adapters.add(adapter);
        adapter.e(this);
        I();
        return this;
    }

    /** The number of items before the adapter that holds the global position. */
    public int F(int position) {
        return G(order(position));
    }

    /** The number of items of the adapters before the given order. */
    public int G(int order) {
        int count = 0;
        for (int k = 0; k < order; k++) {
            count += adapters.get(k).g();
        }
        return count;
    }

    /** The data set changed: the item count is counted afresh and the observers are told. */
    public void I() {
        itemCount = G(adapters.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /** Binds the holder to the position; a click on its view goes to the click listener. */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unlike FastAdapter, which has the item bind its view here, this binds only the click
        // handler.
        holder.position = position;
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == -1 || onClickListener == null) {
                return;
            }
            AbstractAdapter<Item> adapter = adapters.get(order(pos));
            onClickListener.a(adapter, adapter.f(pos - F(pos)), pos);
        });
    }

    private int order(int position) {
        int order = 0;
        int start = 0;
        for (int k = 0; k < adapters.size() && start <= position; k++) {
            order = k;
            start += adapters.get(k).g();
        }
        return order;
    }
}
