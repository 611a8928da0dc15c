/*
 * Abstract cursor client that stores a row layout id, flags and an inflater.
 */
package app.cursor;

import android.view.LayoutInflater;

public abstract class InflatingCursorAdapter extends CursorClient
{
	public int layoutId;
	public int flags;
	public LayoutInflater inflater;
} // class InflatingCursorAdapter
