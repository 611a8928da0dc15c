package com.fenbevex.tusky.components.preference;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Switch;

import app.conversation.db.AccountStore;
import app.conversation.db.Credentials;

import com.fenbevex.tusky.FragmentHostActivity;
import com.fenbevex.tusky.MainApplication;

import data.TypeSetCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
