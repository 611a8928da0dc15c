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

import app.conversation.db.AccountStore;
import app.conversation.db.Credentials;
import app.player.ComposeUploadCall;

import com.fenbevex.tusky.FragmentHostActivity;
import com.fenbevex.tusky.MainApplication;
import com.fenbevex.tusky.components.instancemute.InstanceListActivity;

import data.TypeSetCodec;

import events.PreferenceChangedEvent;

import io.reactivex.rxjava3.observers.TestObserver;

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
    private static Activity show(Class<?> fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, fragment.getName());
        return Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
    }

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
        new ComposeUploadCall(app, new InstancePreferencesFragment()).e(new Preference(app, "k", "t"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void hideLiveNotificationSwitchAnnouncesItsKeyAndShowsTheToast() {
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
        row = row(show(PreferencesFragment.class), PreferencesFragment.HIDE_LIVE_NOTIFICATION);
        assertTrue(((Switch) row.getChildAt(2)).isChecked());
    }

    @Test
    public void listPreferenceSummaryIsTheChosenEntry() {
        Activity activity = show(PreferencesFragment.class);
        ViewGroup row = row(activity, PreferencesFragment.APP_THEME);
        TextView summary = (TextView) row.getChildAt(1);
        assertEquals("", summary.getText().toString());

        row.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Dark", summary.getText().toString());
        row = row(show(PreferencesFragment.class), PreferencesFragment.APP_THEME);
        assertEquals("Dark", ((TextView) row.getChildAt(1)).getText().toString());
    }

    @Test
    public void notificationTypesSwitchAddsAndRemovesThreeTypesForEveryAccountKeepingOthers() {
        AccountStore store = MainApplication.get().accountStore;
        Credentials first = account(store, "MENTION");
        Credentials second = account(store, "FOLLOW,POLL");
        Activity activity = show(NotificationPreferencesFragment.class);
        Switch types = (Switch) row(activity, NotificationPreferencesFragment.NOTIFICATION_TYPES).getChildAt(2);

        types.performClick();
        assertEquals("MENTION,REBLOG,FAVOURITE,FOLLOW", sorted(first));
        assertEquals("REBLOG,FAVOURITE,FOLLOW,POLL", sorted(second));

        types.performClick();
        assertEquals("MENTION", sorted(first));
        assertEquals("POLL", sorted(second));
    }

    private static Credentials account(AccountStore store, String types) {
        Credentials account = new Credentials();
        account.notificationTypes = types;
        store.save(account);
        return account;
    }

    private static String sorted(Credentials account) {
        return TypeSetCodec.encode(TypeSetCodec.decode(account.notificationTypes));
    }
}
