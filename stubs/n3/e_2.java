// Stand-in for the paging library's DataSource and its Factory.
package n3;

public abstract class e_2<K, V> {
    /** DataSource.Factory */
    public abstract static class a_2<K, V> {
        /** create */
        public abstract e_2<K, V> a();
    }
}
