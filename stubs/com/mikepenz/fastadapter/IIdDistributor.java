// Stand-in for FastAdapter's id distributor (IIdDistributor): gives items without an identifier (-1) a fresh one.
package com.mikepenz.fastadapter;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public interface IIdDistributor<Item> {
    /** The default distributor: fresh identifiers count down from -2. */
    IIdDistributor DEFAULT = new IIdDistributor<IItem<?>>() {
        private final AtomicLong last = new AtomicLong(-1L);

        @Override
        public void a(List<? extends IItem<?>> items) {
            for (IItem<?> item : items) {
                b(item);
            }
        }

        @Override
        public void b(IItem<?> item) {
            if (item.a() == -1L) {
                item.a(last.decrementAndGet());
            }
        }
    };

    void a(List<? extends Item> items);

    void b(Item item);
}
