// Stand-in for the paging library's DataSource and its Factory: a source that can be invalidated.
package n3;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class e_2<K, V> {
    private final AtomicBoolean invalid = new AtomicBoolean(false);

    public void invalidate() {
        invalid.set(true);
    }

    public boolean isInvalid() {
        return invalid.get();
    }

    /** DataSource.Factory */
    public abstract static class a_2<K, V> {
        /** create */
        public abstract e_2<K, V> a();
    }
}
