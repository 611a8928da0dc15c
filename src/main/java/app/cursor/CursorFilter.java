/*
 * Runs suggestion queries for an Android Filter on behalf of a client that acts as both a
 * SuggestionHost and a CursorClient. performFiltering queries the client only while its drop-down
 * view and window are both visible. publishResults passes a new non-null cursor to the client, and
 * convertResultToString asks the client to turn a row into text.
 */
package app.cursor;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import search.SuggestionHost;

public final class CursorFilter extends Filter
{
	@Override
	public final CharSequence convertResultToString(final Object result)
	{
		final Cursor c = (Cursor) result;
		return ((SuggestionHost) this.client).convertToString(c);
	} // convertResultToString ()

	@Override
	public final FilterResults performFiltering(final CharSequence prefix)
	{
		final SuggestionHost client = (SuggestionHost) this.client;
		// A null prefix is sent to the query as an empty string.
		final String prefixStr =
			(prefix == null) ? "" : prefix.toString();
		final Cursor cursor;
		final View v = client.dropDownView;
		// When the drop-down or its window is hidden, no query runs and the result is empty.
		if (v.getVisibility() == View.VISIBLE &&
			v.getWindowVisibility() == View.VISIBLE)
		{
			Cursor c;
			try
			{
				c = client.querySuggestions(client.querySource, prefixStr);
				// getCount() is called so that errors of the query are caught here
				if (c != null) c.getCount();
			} catch (final RuntimeException e) { c = null; }
			cursor = c;
		}
		else cursor = null;
		final FilterResults results = new FilterResults();
		if (cursor != null)
		{
			results.count = cursor.getCount();
			results.values = cursor;
		}
		else
		{
			results.count = 0;
			results.values = null;
		}
		return results;
	} // performFiltering ()

	@Override
	public final void publishResults
		(final CharSequence constraint, final FilterResults results)
	{
		final Cursor old = ((CursorClient) this.client).cursor;
		// A null result keeps the current cursor, and handing back the same cursor skips the
		// change.
		if (results.values != null && results.values != old)
			((SuggestionHost) this.client).changeCursor((Cursor) results.values);
	} // publishResults ()

	public CursorFilterClient client;

	public static interface CursorFilterClient
	{
	} // interface CursorFilterClient

}
