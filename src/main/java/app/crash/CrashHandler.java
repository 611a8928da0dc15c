/*
 * Catches uncaught exceptions app-wide, writes the stack trace to a cache file and offers it
 * through an email share intent, then ends the process. Activity lifecycle callbacks keep
 * currentActivity and activityCount current, and the crash path needs that activity both to send
 * the report and to choose how to exit. install must run first: it registers the callbacks and
 * takes over as default handler, while the handler found at construction stays in defaultHandler.
 * On a crash, uncaughtException calls sendCrashReport, then haltProcess with either an
 * ActivityFinisher or a delegate to the earlier handler.
 */
package app.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import fa.ActivityLifecycleCallbacksAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;

import su.xash.husky.R;

import timber.log.Timber;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Application application;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Most recently created activity, or null after the running count drops to zero or below.
     */
    public Activity currentActivity;
    /**
     * Created minus stopped activities. Example: create A, create B, stop A leaves 1 and
     * currentActivity stays B; stopping B gives 0 and clears it.
     */
    public int activityCount;

    // Tracks the most recently created activity while any activity is still running.
    public final ActivityLifecycleCallbacksAdapter lifecycleCallbacks = new ActivityLifecycleCallbacksAdapter() {
        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            CrashHandler.this.currentActivity = activity;
            CrashHandler crashHandler = CrashHandler.this;
            crashHandler.activityCount = crashHandler.activityCount + 1;
            Timber.Forest.d("onActivityCreated[" + Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName() + "]");
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            CrashHandler crashHandler = CrashHandler.this;
            crashHandler.activityCount = crashHandler.activityCount - 1;
            // Using <= also clears the activity when the count goes negative, for instance when an
            // activity created before registration is stopped.
            if (crashHandler.activityCount <= 0) {
                crashHandler.currentActivity = null;
            }
            Timber.Forest.d("onActivityStopped[" + Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName() + "]");
        }
    };

    public CrashHandler(Application application) {
        this.application = application;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    // Runs the given action, then kills the process.
    public static void haltProcess(Function0 function0) {
        // The action runs before the kill, so the activity is finished or the earlier handler sees
        // the crash first.
        function0.invoke();
        android.os.Process.killProcess(android.os.Process.myPid());
        // exit follows killProcess in case the kill has not yet ended this thread; the throw makes
        // sure the method never returns normally.
        System.exit(10);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    public final void install() {
        // Only takes over when a previous default handler exists.
        CrashHandler handler = this.defaultHandler != null ? this : null;
        Thread.setDefaultUncaughtExceptionHandler(handler);
        // Callbacks are registered whether or not this handler was set, so activity tracking runs
        // either way.
        this.application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        Timber.Forest.d("Set default handler[" + handler + "]");
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        // Passes the crash on to the handler that was installed before this one.
        final class DefaultHandlerDelegate extends Lambda implements Function0 {
            public DefaultHandlerDelegate() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Read at call time; when it is null nothing is delegated and the process is
                // simply killed.
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = CrashHandler.this.defaultHandler;
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, throwable);
                }
                return Unit.INSTANCE;
            }
        }

        // Only an IOException from the report is logged and swallowed; any other throwable takes
        // the same exit below.
        try {
            try {
                sendCrashReport(ExceptionsKt.stackTraceToString(throwable));
            } catch (IOException e) {
                Timber.Forest.e("CrashHandler Exception[" + e.getMessage() + "]");
            }
        } catch (Throwable error) {
            // Same exit choice as the normal path: a live activity is finished, otherwise the
            // crash goes to the earlier handler.
            Activity activity = this.currentActivity;
            if (activity == null) {
                haltProcess(new DefaultHandlerDelegate());
            } else {
                haltProcess(new ActivityFinisher(activity));
            }
            throw error;
        }
        // With an activity only it is finished and the earlier handler is never called; with none,
        // the earlier handler sees the crash before the kill.
        Activity activity = this.currentActivity;
        if (activity == null) {
            haltProcess(new DefaultHandlerDelegate());
        } else {
            haltProcess(new ActivityFinisher(activity));
        }
    }

    public final void sendCrashReport(String text) throws IOException {
        String crashDirPath = this.application.getCacheDir() + "/crashes";
        // The folder is created before the activity check, so it exists even when no report is
        // sent.
        new File(crashDirPath).mkdirs();
        Activity activity = this.currentActivity;
        // Without a tracked activity nothing is written or sent, since the strings, the
        // FileProvider URI and startActivity all need it.
        if (activity == null) {
            return;
        }
        String osVersion = "OS Version: " + Build.VERSION.RELEASE;
        String sdk = "SDK: " + Build.VERSION.SDK_INT;
        // Only the OS release and SDK level come from the device; the other lines are fixed text.
        String deviceDetails = "Version name: 1.5.3\nVersion code: 201\n" + osVersion + "\n" + sdk + "\n";
        Intrinsics.checkNotNullExpressionValue(deviceDetails, "toString(...)");
        // The body is a template for the user to fill in; the stack trace travels only as the
        // attachment.
        String reportBody = "## Steps to reproduce the crash:\n1. ###\n2. ###\n...\n\n## Instance: INSTANCE_DOMAIN\n\n## Device details\n" + deviceDetails + "\n";
        Intrinsics.checkNotNullExpressionValue(reportBody, "toString(...)");
        Timber.Forest.d(reportBody);
        Intent intent = new Intent("android.intent.action.SEND");
        // The rfc822 MIME type asks the system for email-capable apps as share targets.
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{activity.getString(R.string.crashhandler_email)});
        intent.putExtra("android.intent.extra.SUBJECT", "Husky 1.5.3 crash");
        intent.putExtra("android.intent.extra.TEXT", reportBody);
        // The same file name is reused, and FileOutputStream truncates it, so each crash replaces
        // the previous report.
        File file = new File(crashDirPath, activity.getString(R.string.crashhandler_email_report_filename));
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // The trace is written as UTF-8; the stream is closed even if the write fails, and an
        // IOException from either reaches uncaughtException.
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        try {
            fileOutputStream.write(bytes);
        } finally {
            fileOutputStream.close();
        }
        // The FileProvider URI lets the receiving app read the file from the private cache; the
        // authority has to match a provider registered for the app or this call throws.
        Uri uriForFile = FileProvider.getUriForFile(activity, "com.example.husky.fileprovider", file);
        Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(...)");
        intent.putExtra("android.intent.extra.STREAM", uriForFile);
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, giving the receiving app read access to the
        // attached URI.
        intent.setFlags(1);
        // Starting only when some activity resolves the intent avoids ActivityNotFoundException;
        // with no email app the report is just not sent.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
