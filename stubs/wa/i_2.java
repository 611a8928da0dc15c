// Stand-in for FastAdapter's id distributor (IIdDistributor): gives items without an identifier (-1) a fresh one.
package wa;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public interface i_2<Item> {
    /** The default distributor: fresh identifiers count down from -2. */
    i_2 a = new i_2<k_2<?>>() {
        private final AtomicLong last = new AtomicLong(-1L);

        @Override
        public void a(List<? extends k_2<?>> items) {
            for (k_2<?> item : items) {
                b(item);
            }
        }

        @Override
        public void b(k_2<?> item) {
            if (item.a() == -1L) {
                item.a(last.decrementAndGet());
            }
        }
    };

    void a(List<? extends Item> items);

    void b(Item item);
}
