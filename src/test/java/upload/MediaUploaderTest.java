/*
 * Checks media uploads against the server of ServerRule. Two tests go through ComposeActivity with
 * a picked file and poll the main looper until the upload finishes. They check the shown status,
 * the progress bar and what the server stored, with the anonymized file name and the description.
 * One test calls MediaUploader directly and reads its event list. The last sets a token the server
 * refuses and expects the generic error and no stored media.
 */
package upload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.fenbevex.tusky.MainApplication;
import com.fenbevex.tusky.components.compose.ComposeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import mastodon.MastodonServer;
import mastodon.ServerRule;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import su.xash.husky.R;

@RunWith(RobolectricTestRunner.class)
public class MediaUploaderTest {
    /**
     * Holds the files to pick; JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public ServerRule rule = new ServerRule();

    /** Opens the compose screen on the file (anonymized) and waits for the upload's outcome. */
    private ComposeActivity upload(File file, String description) throws InterruptedException {
        Intent intent = new Intent(MainApplication.get(), ComposeActivity.class).setData(Uri.fromFile(file))
                .putExtra(ComposeActivity.EXTRA_DESCRIPTION, description).putExtra(ComposeActivity.EXTRA_ANONYMIZE, true);
        ComposeActivity activity = Robolectric.buildActivity(ComposeActivity.class, intent).setup().get();
        // An error disposes the upload before its handler posts to the main thread: wait for the status too.
        for (int i = 0; i < 1000 && (activity.upload == null || !activity.upload.isDisposed()
                || activity.status.getText().length() == 0); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void pickedFileIsUploadedWithAnonymizedNameDescriptionAndProgress() throws Exception {
        File file = folder.newFile("holiday.png");
        byte[] bytes = new byte[30000];
        bytes[0] = 1;
        Files.write(file.toPath(), bytes);

        ComposeActivity activity = upload(file, "A beach");

        assertEquals(activity.getString(R.string.upload_done), activity.status.getText().toString());
        assertEquals(100, activity.progressBar.getProgress());
        // The server records each upload; this test expects exactly the bytes, description and a
        // renamed file.
        MastodonServer.Media media = rule.server.media.get(0);
        assertArrayEquals(bytes, media.bytes);
        assertEquals("A beach", media.description);
        // The picked name "holiday" must not reach the server; the sent name follows this pattern
        // and keeps the .png extension.
        assertTrue(media.fileName, media.fileName.matches("Social client_\\d+_[A-Za-z0-9]{10}\\.png"));
        assertEquals("image/png", media.type);
    }

    @Test
    public void unknownTypeIsSentAsFormDataUnderItsOwnNameWithProgressFirst() throws Exception {
        File file = folder.newFile("notes");
        Files.write(file.toPath(), new byte[] {7});
        ComposeActivity.QueuedMedia queued = new ComposeActivity.QueuedMedia(Uri.fromFile(file), "notes", 1, null, false);

        // Calls the uploader directly and blocks until its event stream completes, collecting
        // every event.
        List<UploadEvent> events = new MediaUploader(MainApplication.get(), MainApplication.get().api)
                .uploadMedia(queued).toList().blockingGet();

        // The progress event comes first with no media id; the event with the server's id "1"
        // follows.
        assertEquals(100, events.get(0).percentage);
        assertNull(events.get(0).mediaId);
        assertEquals("1", events.get(1).mediaId);
        MastodonServer.Media media = rule.server.media.get(0);
        assertEquals("notes", media.fileName);
        // A file with no extension and no known type goes out as multipart/form-data under its own
        // name.
        assertEquals("multipart/form-data", media.type);
        assertNull(media.description);
    }

    @Test
    public void failedUploadShowsTheError() throws Exception {
        // The server accepts only its access token, so this mismatch fails the upload.
        rule.server.accessToken = "other";

        ComposeActivity activity = upload(folder.newFile("a.png"), null);

        assertEquals(activity.getString(R.string.error_generic), activity.status.getText().toString());
        assertTrue(rule.server.media.isEmpty());
    }
}
