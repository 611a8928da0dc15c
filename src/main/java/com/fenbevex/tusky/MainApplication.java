package com.fenbevex.tusky;

import android.app.Application;

import app.conversation.db.AccountStore;
import app.crash.CrashHandler;

import events.EventHub;

/**
 * Creates what the screens share and installs the crash handler.
 */
public class MainApplication extends Application {
    private static MainApplication instance;

    public final EventHub eventHub = new EventHub();
    public final AccountStore accountStore = new AccountStore();

    public static MainApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new CrashHandler(this).install();
    }
}
