/*
 * Feeds a dropdown below a search field from a content provider. querySuggestions asks the
 * provider for rows matching a query, changeCursor swaps in the resulting cursor, and getView
 * shows each row's first suggestion text in Android's one-line dropdown layout. The layout and
 * inflater are set once, in the constructor.
 */
package search;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cursor.InflatingCursorAdapter;

/**
 * The search field's suggestions: rows of a suggestions provider shown below the field.
 */
public class SuggestionHost extends InflatingCursorAdapter
{
	/** The view the suggestions drop down from. */
	public final View dropDownView;

	/** The suggestions provider's content URI; the query is appended as the last path segment. */
	public final Uri querySource;

	public final Context context;

	public SuggestionHost(final Context context, final View dropDownView, final Uri querySource)
	{
		this.context = context;
		this.dropDownView = dropDownView;
		this.querySource = querySource;
		this.layoutId = android.R.layout.simple_dropdown_item_1line;
		this.inflater = LayoutInflater.from(context);
	} // SuggestionHost ()

	public Cursor querySuggestions(final Uri source, final String query)
	{
		// No projection, selection or sort order is passed, so the provider decides the columns
		// and their order.
		return context.getContentResolver().query(
			source.buildUpon().appendPath(query).build(), null, null, null, null);
	} // querySuggestions ()

	public CharSequence convertToString(final Cursor c)
	{
		// Throws IllegalArgumentException when the provider's rows lack the first text column.
		return c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1));
	} // convertToString ()

	/** Shows the new cursor's rows and closes the old cursor. */
	public void changeCursor(final Cursor c)
	{
		// The new cursor is installed and the views are told before the old one is closed, so
		// nothing rebinds against a closed cursor.
		final Cursor old = cursor;
		cursor = c;
		notifyDataSetChanged();
		if (old != null) old.close();
	} // changeCursor ()

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent)
	{
		// A recycled row view is reused, and only its text is replaced.
		final View v = convertView != null ? convertView : inflater.inflate(layoutId, parent, false);
		((TextView) v.findViewById(android.R.id.text1)).setText(convertToString((Cursor) getItem(position)));
		return v;
	} // getView ()
} // class SuggestionHost
