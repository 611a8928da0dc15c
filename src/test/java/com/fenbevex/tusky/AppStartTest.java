/*
 * Starts the application as Robolectric does and checks that its database, API client, event hub,
 * active account and crash handler are all in place. It then opens the login screen and prints
 * every visible text on it. A default uncaught-exception handler is installed first, so the later
 * instanceof check can only pass if starting the application replaced it.
 */
package com.fenbevex.tusky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.crash.CrashHandler;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import su.xash.husky.R;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** The platform's own handler, which Android sets before the application starts. */
    @BeforeClass
    public static void platformHandler() {
        // A no-op handler; Robolectric creates the application only after this class setup runs,
        // so any CrashHandler found later was put there by the application.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
    }

    @Test
    public void launcherOpensThroughTheApplicationWithCrashHandlerInstalled() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.database.timelineDao());
        // "t" is the token of the second account that LoggedInApplication inserts with isActive
        // set, so this shows the active row was picked and not the first one.
        assertEquals("t", app.accountStore.activeCredentials.accessToken);
        assertNotNull(app.api);
        assertNotNull(app.eventHub);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        // setup() drives create, start and resume, so the view tree exists before the lookup.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.loginTitle);
        assertNotNull(title);
        // The README's start command runs this test: it prints what the screen shows.
        printTexts(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and prints each shown TextView, which includes subclasses
     * such as buttons, tagged with its simple class name.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
