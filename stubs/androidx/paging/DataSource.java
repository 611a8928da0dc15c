// Stand-in for AndroidX Paging's DataSource and its Factory.
package androidx.paging;

public abstract class DataSource<K, V> {
    public abstract static class Factory<K, V> {
        public abstract DataSource<K, V> create();
    }
}
