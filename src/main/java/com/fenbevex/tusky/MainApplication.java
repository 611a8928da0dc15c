/*
 * Builds the shared objects once in onCreate and exposes the instance through get. The order
 * matters: instance is set first, the database exists before the account store takes its DAO, and
 * the store exists before the API client's interceptor receives it.
 */
package com.fenbevex.tusky;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.room.Room;

import java.util.Collections;

import app.auth.ApiClient;
import app.auth.PlaceholderAuthInterceptor;
import app.conversation.db.AccountStore;
import app.crash.CrashHandler;

import com.fenbevex.tusky.db.AppDatabase;

import events.EventHub;

/**
 * Creates what the screens share and installs the crash handler.
 */
public class MainApplication extends Application {
    /**
     * Set in onCreate, so get returns null before then.
     */
    private static MainApplication instance;

    /** The app's database, built once here; it opens on first use. */
    public AppDatabase database;
    public final EventHub eventHub = new EventHub();
    public AccountStore accountStore;
    public ApiClient api;

    public static MainApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // allowMainThreadQueries turns off Room's check that otherwise throws when a query runs on
        // the main thread.
        database = Room.databaseBuilder(this, AppDatabase.class, "app.db").allowMainThreadQueries().build();
        new CrashHandler(this).install();
        accountStore = new AccountStore(database.accountDao());
        // The client reads the default shared preferences and gets a single interceptor, built on
        // the account store above.
        api = new ApiClient(PreferenceManager.getDefaultSharedPreferences(this),
                Collections.singletonList(new PlaceholderAuthInterceptor(accountStore)));
    }
}
