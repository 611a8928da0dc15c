/*
 * Adapts one object to several listener and provider interfaces, with each method casting payload
 * to the type its role needs. The constructor fixes kind and payload. getItem reads from an item
 * list, fitTo from bounds, provideSummary from a list preference and onPreferenceChange from a
 * notification settings fragment. An instance therefore works only for the roles whose cast
 * matches its payload.
 */
package app.settings;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.conversation.db.Credentials;

import callback.Consumer;

import kotlin.collections.CollectionsKt;

import com.fenbevex.tusky.components.preference.NotificationPreferencesFragment;
import com.fenbevex.tusky.entity.Notification;
import com.fenbevex.tusky.entity.Status;

import data.ItemList;
import data.TypeSetCodec;

import java.io.Serializable;
import java.util.Set;

import model.Item;

import kotlin.jvm.internal.Intrinsics;

import shape.Dimension;
import shape.ScaledDimension;
import shape.Sizing;

import ui.SettingsFragment;

// Shared implementation of several callbacks; kind selects what onResult does
public final class CallbackAdapter implements
	event.Listener,
	data.ItemSource,
	Consumer,
	androidx.preference.Preference.SummaryProvider,
	androidx.preference.Preference.OnPreferenceChangeListener, Sizing.SizingListener
{
	@Override
	public final Item getItem(final int index)
	{
		return (Item) ((ItemList) this.payload).get(index);
	} // getItem ()

	@Override
	public final Dimension fitTo(final Dimension d)
	{
		final android.graphics.RectF maxBounds =
			(android.graphics.RectF) this.payload;
		// A ScaledDimension passes through unchanged. Anything else is resolved against the bounds
		// and divided by their shorter side. For example, a value that resolves to 50 within 200
		// by 100 bounds gives 50 / 100 = 0.5.
		return (d instanceof ScaledDimension) ?
			(ScaledDimension) d :
			new ScaledDimension(
				d.resolve(maxBounds) / (Math.min
					(maxBounds.width(), maxBounds.height())));
	} // fitTo ()

	@Override
	public final void onResult(final Object result)
	{
		switch (this.kind)
		{
			// Kind 0 passes the stored exception to the callback given as result.
			case 0:
			{
				((Request.Callback) result).onError(
					(Exception) this.payload);
			} return;
			// Kind 4 tells the settings fragment its relationship has loaded.
			case 4:
			{
				final SettingsFragment fragment =
					(SettingsFragment) this.payload;
				fragment.onRelationshipLoaded(true);
			} return;
			// Any other kind treats payload as a status and reads its id.
			default:
			{
				final Status status = (Status) this.payload;
				status.getId();
			} return;
		}
	} // onResult ()

	@Override
	public final void onPreferenceChange
		(final Preference preference, final Serializable newValue)
	{
		final NotificationPreferencesFragment fragment =
			(NotificationPreferencesFragment) this.payload;
		// Every stored account gets the change, not only one account.
		for (final Credentials account : fragment.accountStore
			.getValue().accounts)
		{
			final Set<Notification.Type> notificationSet = CollectionsKt.toMutableSet(
				TypeSetCodec
					.decode(account.notificationTypes));
			// Only Boolean.TRUE adds the three types; any other value, null included, removes
			// them.
			if (Intrinsics.areEqual(newValue, Boolean.TRUE))
			{
				notificationSet.add(Notification.Type.FAVOURITE);
				notificationSet.add(Notification.Type.FOLLOW);
				notificationSet.add(Notification.Type.REBLOG);
			}
			else
			{
				notificationSet.remove(Notification.Type.FAVOURITE);
				notificationSet.remove(Notification.Type.FOLLOW);
				notificationSet.remove(Notification.Type.REBLOG);
			}
			// The set is re-encoded and saved for each account so the toggle persists.
			account.notificationTypes =
				TypeSetCodec.encode(notificationSet);
			fragment.accountStore
				.getValue().save(account);
		}
	} // onPreferenceChange ()

	@Override
	public final CharSequence provideSummary
		(final Preference preference)
	{
		final ListPreference listPreference = (ListPreference) this.payload;
		// The summary shows the entry currently selected in the list preference.
		return listPreference.getEntry();
	} // provideSummary

	public final int kind;
	public final Object payload;

	public CallbackAdapter
		(final int kind, final Object payload)
	{
		this.kind = kind;
		this.payload = payload;
	}

} // class CallbackAdapter
