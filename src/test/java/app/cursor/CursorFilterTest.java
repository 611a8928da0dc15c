/*
 * Exercises the CursorFilter behind SuggestionHost against an in-process provider. The provider
 * answers any search path with two rows built from the query, or throws for "boom". Each filter
 * pass runs performFiltering and then publishResults, as the framework does, and the host's cursor
 * shows which results it keeps and when an old cursor is closed. The field must be visible in a
 * visible window before a query runs, so show attaches the view and marks the window visible.
 */
package app.cursor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import search.SuggestionHost;

@RunWith(RobolectricTestRunner.class)
public class CursorFilterTest {
    public static class Suggestions extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The query is the path after /search/. For example, /search/ma gives the rows
            // "mastodon" and "manifesto".
            String query = uri.getPath().substring("/search/".length());
            // A throwing query lets the test check that a failed pass leaves the shown cursor
            // alone.
            if (query.equals("boom")) throw new IllegalStateException("provider failed");
            MatrixCursor c = new MatrixCursor(new String[] {"_id", SearchManager.SUGGEST_COLUMN_TEXT_1});
            c.addRow(new Object[] {1, query + "stodon"});
            c.addRow(new Object[] {2, query + "nifesto"});
            return c;
        }
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final View field = new View(activity);

    void show() {
        // Attaching the field creates the view root used on the next line.
        activity.setContentView(field);
        // The window manager shows the activity's window.
        field.getViewRootImpl().dispatchAppVisibility(true);
        // Idling the main looper runs the visibility change and anything it posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    SuggestionHost host() {
        // Registers the provider under the authority named in the host's URI, so every query
        // reaches Suggestions.
        Robolectric.buildContentProvider(Suggestions.class).create("suggest.test");
        return new SuggestionHost(activity, field, Uri.parse("content://suggest.test/search"));
    }

    @Test
    public void visibleFieldGetsSuggestionsAndTheirText() {
        show();
        SuggestionHost host = host();
        CursorFilter filter = (CursorFilter) host.getFilter();
        var results = filter.performFiltering("ma");
        filter.publishResults("ma", results);
        assertEquals(2, host.getCount());
        assertEquals("mastodon", filter.convertResultToString(host.getItem(0)));

        // Publishing the same results again, or the results of a failed query, keeps the shown
        // cursor open and in place.
        Cursor shown = host.cursor;
        filter.publishResults("ma", results);
        filter.publishResults("ma", filter.performFiltering("boom"));
        assertFalse(shown.isClosed());
        assertSame(shown, host.cursor);
        // A null constraint queries with empty text, so row 2 reads just "nifesto". Swapping in
        // this new cursor closes the old one.
        filter.publishResults("ma", filter.performFiltering(null));
        assertTrue(shown.isClosed());
        assertEquals("nifesto", filter.convertResultToString(host.getItem(1)));
    }

    @Test
    public void hiddenFieldOrWindowQueriesNothing() {
        SuggestionHost host = host();
        CursorFilter filter = (CursorFilter) host.getFilter();
        // Before show, the field is not in a visible window, so this pass queries nothing.
        filter.publishResults("ma", filter.performFiltering("ma"));
        show();
        field.setVisibility(View.INVISIBLE);
        // The window is visible but the field is invisible, so there is still no query and
        // host.cursor stays null.
        filter.publishResults("ma", filter.performFiltering("ma"));
        assertNull(host.cursor);
        field.setVisibility(View.VISIBLE);
        filter.publishResults("ma", filter.performFiltering("ma"));
        // With the field visible again, the usual two rows arrive.
        assertEquals(2, host.getCount());
    }
}
