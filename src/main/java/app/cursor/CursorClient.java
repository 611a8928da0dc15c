/*
 * Adapts a cursor to a list widget: the count and items come from the cursor's rows, and filtering
 * goes through one CursorFilter made on first request and told this adapter is its client.
 */
package app.cursor;

import android.database.Cursor;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

/**
 * A list adapter over a cursor whose rows are filtered by a {@link CursorFilter}.
 */
public abstract class CursorClient extends BaseAdapter implements Filterable, CursorFilter.CursorFilterClient
{
	public Cursor cursor;

	public CursorFilter filter;

	@Override
	public Filter getFilter()
	{
		if (filter == null)
		{
			filter = new CursorFilter();
			filter.client = this;
		}
		return filter;
	} // getFilter ()

	@Override
	public int getCount()
	{
		// With no cursor the list is empty.
		return cursor == null ? 0 : cursor.getCount();
	} // getCount ()

	@Override
	public Object getItem(final int position)
	{
		// The item is the cursor itself, moved to that row, so it must be read before the next
		// move; a missing cursor or an out-of-range row gives null.
		if (cursor == null || !cursor.moveToPosition(position)) return null;
		return cursor;
	} // getItem ()

	@Override
	public long getItemId(final int position)
	{
		// Ids are row positions, so they change when rows are added or removed.
		return position;
	} // getItemId ()
} // class CursorClient
