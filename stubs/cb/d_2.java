// Stand-in for FastAdapter's DefaultItemList: an item list that tells its host adapter of changes while active.
package cb;

import wa.b_2;
import wa.m_2;

public abstract class d_2<Item> implements m_2<Item> {
    public b_2<Item> a;

    private boolean active = true;

    @Override
    public void c(boolean active) {
        this.active = active;
    }

    protected final void changed() {
        if (active && a != null) {
            a.I();
        }
    }
}
