/*
 * Drives CrashHandler through a crash while a security manager refuses System.exit, so the
 * handler's exit surfaces as an ExitRefused that carries the status. One test registers a
 * mail-capable activity and checks three things: the report file in the cache directory, the send
 * intent built from it, and that the live activity is finished. The other lets the only activity
 * stop and checks that the crash passes to the previously installed default handler. The before
 * and after methods bracket each test and restore the earlier default handler, so install in one
 * test does not leak into the next.
 */
package app.crash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import su.xash.husky.R;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    /** Refuses System.exit so that haltProcess's exit reaches the test as an exception. */
    static final class ExitRefused extends SecurityException {
        /**
         * The status given to System.exit, which crash returns for the assertions.
         */
        final int status;

        ExitRefused(int status) {
            this.status = status;
        }
    }

    private Thread.UncaughtExceptionHandler savedHandler;

    @Before
    @SuppressWarnings("removal")
    public void refuseExit() {
        // Saved because install replaces the default handler, and the tests also set their own.
        savedHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Both checkPermission overloads allow everything, so this manager refuses nothing but
        // exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitRefused(status);
            }
        });
    }

    @After
    @SuppressWarnings("removal")
    public void allowExit() {
        // Removing the manager first lets later code exit again, and restoring the handler undoes
        // install.
        System.setSecurityManager(null);
        Thread.setDefaultUncaughtExceptionHandler(savedHandler);
    }

    /**
     * Runs the handler on the current thread and returns the refused exit status. If the handler
     * returns normally, it never tried to exit, and the test fails.
     */
    private static int crash(CrashHandler handler, Throwable error) {
        try {
            handler.uncaughtException(Thread.currentThread(), error);
        } catch (ExitRefused e) {
            return e.status;
        }
        fail("the process was not halted");
        // Unreached after fail; the return only satisfies the compiler.
        return 0;
    }

    @Test
    public void crashWithActivityWritesReportSendsItAndFinishesTheActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fake mail activity that answers ACTION_SEND for message/rfc822 in the default category
        // gives the report somewhere to go. Without it no activity would resolve the send.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("mail.app", "mail.app.Send"));
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "message/rfc822");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("mail.app", "mail.app.Send"), filter);
        // This earlier handler fails the test if called: while an activity is alive, the crash
        // must be handled here and not passed on.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> fail("the earlier handler must not run"));
        CrashHandler handler = new CrashHandler(app);
        handler.install();
        // The activity is created but not stopped, so the handler still has a current activity to
        // start the send from.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();

        // Both tests expect the handler to exit with status 10.
        assertEquals(10, crash(handler, new IllegalStateException("boom")));

        // The report is stored under crashes/ in the cache directory, named by a string resource.
        File report = new File(app.getCacheDir(), "crashes/" + app.getString(R.string.crashhandler_email_report_filename));
        String written = new String(java.nio.file.Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
        assertTrue(written.startsWith("java.lang.IllegalStateException: boom"));
        // The report holds the stack trace, so a frame from this test class appears in it.
        assertTrue(written.contains("at app.crash.CrashHandlerTest"));

        // The send is started from the tracked activity, so it is found on that activity's shadow.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertArrayEquals(new String[]{app.getString(R.string.crashhandler_email)}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Husky 1.5.3 crash", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("SDK: 35"));
        // The flags are exactly the read grant and nothing else, so the receiver can open the
        // content URI.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, sent.getFlags());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.example.husky.fileprovider", uri.getAuthority());
        // Reading through the content resolver proves the URI leads back to the same report text.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals(written, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void crashWithoutLiveActivityGoesToTheEarlierHandler() {
        Throwable[] received = new Throwable[1];
        // Records what reaches the earlier handler instead of failing.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> received[0] = e);
        Application app = RuntimeEnvironment.getApplication();
        CrashHandler handler = new CrashHandler(app);
        handler.install();
        // install makes the handler the default while keeping the previous one to delegate to.
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
        // Created then stopped: the count drops to zero and the activity is forgotten.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        controller.stop();
        assertNull(handler.currentActivity);

        RuntimeException error = new RuntimeException("late");
        // Even when passing the error on, the handler still exits with 10, and it still creates
        // the crashes directory.
        assertEquals(10, crash(handler, error));
        assertSame(error, received[0]);
        assertTrue(new File(app.getCacheDir(), "crashes").isDirectory());
    }
}
