/*
 * Holds one shared, mutable, initially empty list of filters that any code can add to.
 */
package filters;

import com.fenbevex.tusky.entity.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters that apply to the timelines.
 */
public final class Filters {
    public static final List<Filter> ALL = new ArrayList<>();

    private Filters() {
    }
}
