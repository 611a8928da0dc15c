/*
 * Drives the preference screens through FragmentHostActivity and checks their effects. These are
 * the activity started for the instance list, the event and toast from the hide-live-notification
 * switch, the list summary after a theme choice and the per-account notification filters. Rows are
 * found by a view tag equal to the preference key. Persistence is proven by opening a fresh
 * activity and reading the same row back. The filter test depends on the two accounts that
 * LoggedInApplication stores.
 */
package com.fenbevex.tusky.components.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.Preference;

import app.conversation.db.Credentials;
import app.player.ComposeUploadCall;

import com.fenbevex.tusky.FragmentHostActivity;
import com.fenbevex.tusky.MainApplication;
import com.fenbevex.tusky.components.instancemute.InstanceListActivity;

import data.TypeSetCodec;

import events.PreferenceChangedEvent;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import su.xash.husky.R;

@RunWith(RobolectricTestRunner.class)
public class PreferenceScreensTest {
    /**
     * The fragment is named by class in an extra that FragmentHostActivity reads; setup() runs the
     * lifecycle up to resume.
     */
    private static Activity show(Class<?> fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, fragment.getName());
        return Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
    }

    /**
     * Relies on each preference row being tagged with its key; findViewWithTag gives null when no
     * row has the tag.
     */
    private static ViewGroup row(Activity activity, String key) {
        return activity.getWindow().getDecorView().findViewWithTag(key);
    }

    @Test
    public void instanceListOpensWithTheSlideAndNothingWithoutAnActivity() {
        Activity activity = show(InstancePreferencesFragment.class);
        row(activity, InstancePreferencesFragment.INSTANCE_LIST).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstanceListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.anim.slide_from_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_to_left, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        MainApplication app = MainApplication.get();
        // The fragment here is never attached to an activity, so the click must start nothing; the
        // assertion checks the application's queue of started activities.
        new ComposeUploadCall(app, new InstancePreferencesFragment()).onPreferenceClick(new Preference(app, "k", "t"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void hideLiveNotificationSwitchAnnouncesItsKeyAndShowsTheToast() {
        // Subscribed before the screen opens, so the single event from the click below is
        // captured.
        TestObserver<Object> events = MainApplication.get().eventHub.events.test();
        Activity activity = show(PreferencesFragment.class);
        ViewGroup row = row(activity, PreferencesFragment.HIDE_LIVE_NOTIFICATION);
        ((Switch) row.getChildAt(2)).performClick();

        events.assertValueCount(1);
        assertEquals(PreferencesFragment.HIDE_LIVE_NOTIFICATION,
                ((PreferenceChangedEvent) events.values().get(0)).preferenceKey);
        assertEquals(activity.getString(R.string.pref_title_hide_live_notification_description_toast),
                ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // A new activity reads the stored value back, so a checked switch shows the click was
        // saved.
        row = row(show(PreferencesFragment.class), PreferencesFragment.HIDE_LIVE_NOTIFICATION);
        assertTrue(((Switch) row.getChildAt(2)).isChecked());
    }

    @Test
    public void listPreferenceSummaryIsTheChosenEntry() {
        Activity activity = show(PreferencesFragment.class);
        ViewGroup row = row(activity, PreferencesFragment.APP_THEME);
        TextView summary = (TextView) row.getChildAt(1);
        // No theme has been chosen yet, so the summary starts empty.
        assertEquals("", summary.getText().toString());

        row.performClick();
        // Picking item 1 of the dialog sets the theme whose entry text is "Dark".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Dark", summary.getText().toString());
        row = row(show(PreferencesFragment.class), PreferencesFragment.APP_THEME);
        assertEquals("Dark", ((TextView) row.getChildAt(1)).getText().toString());
    }

    @Test
    public void notificationTypesSwitchAddsAndRemovesThreeTypesForEveryAccountKeepingOthers() {
        Activity activity = show(NotificationPreferencesFragment.class);
        Switch types = (Switch) row(activity, NotificationPreferencesFragment.NOTIFICATION_TYPES).getChildAt(2);

        types.performClick();
        // The filters start as FOLLOW,POLL and MENTION. Switching on adds REBLOG, FAVOURITE and
        // FOLLOW to each account, giving REBLOG,FAVOURITE,FOLLOW,POLL and
        // MENTION,REBLOG,FAVOURITE,FOLLOW.
        assertEquals("[REBLOG,FAVOURITE,FOLLOW,POLL, MENTION,REBLOG,FAVOURITE,FOLLOW]", savedFilters());

        types.performClick();
        // Switching off removes all three types, FOLLOW included even where the account had it
        // before, leaving POLL and MENTION.
        assertEquals("[POLL, MENTION]", savedFilters());
    }

    /** Each account row's notificationsFilter as the database holds it, its types sorted. */
    private static String savedFilters() {
        List<String> filters = new ArrayList<>();
        for (Credentials account : MainApplication.get().database.accountDao().loadAll()) {
            // Decoding and encoding again puts the types in the codec's own order, so the result
            // does not depend on how they were stored.
            filters.add(TypeSetCodec.encode(TypeSetCodec.decode(account.notificationTypes)));
        }
        return filters.toString();
    }
}
