package com.fenbevex.tusky;

import android.app.Application;
import android.preference.PreferenceManager;

import java.util.Collections;

import app.auth.ApiClient;
import app.auth.PlaceholderAuthInterceptor;
import app.conversation.db.AccountStore;
import app.crash.CrashHandler;

/**
 * Creates what the screens share and installs the crash handler.
 */
public class MainApplication extends Application {
    private static MainApplication instance;

    public AccountStore accountStore;
    public ApiClient api;

    public static MainApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new CrashHandler(this).install();
        accountStore = new AccountStore();
        api = new ApiClient(PreferenceManager.getDefaultSharedPreferences(this),
                Collections.singletonList(new PlaceholderAuthInterceptor(accountStore)));
    }
}
