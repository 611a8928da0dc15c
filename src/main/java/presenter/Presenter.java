/*
 * Keeps a list, a page size and a view function; refresh records the page and hands the view that
 * page's slice.
 */
package presenter;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Splits a list into pages and hands the page asked for to its view. */
public final class Presenter {
    public final List<String> items;
    public final int pageSize;
    private final Function1<List<String>, ?> view;
    public int currentPage;

    public Presenter(List<String> items, int pageSize, Function1<List<String>, ?> view) {
        this.items = items;
        this.pageSize = pageSize;
        this.view = view;
    }

    public void refresh(int page) {
        currentPage = page;
        // Both ends are clamped to the list size: with 25 items and pageSize 10, page 2 gives
        // items 20 to 24 and page 3 gives an empty list. A negative page makes from negative, and
        // subList throws.
        int from = Math.min(page * pageSize, items.size());
        view.invoke(items.subList(from, Math.min(from + pageSize, items.size())));
    }
}
