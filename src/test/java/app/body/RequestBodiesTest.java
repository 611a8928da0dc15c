/*
 * Robolectric tests that ByteArrayBody, ByteStringBody and FileBody, sent as multipart uploads to
 * the rule's server, deliver exactly their bytes and their media type. They also check that a
 * missing file fails the upload before anything arrives.
 */
package app.body;

import static org.junit.Assert.*;

import com.fenbevex.tusky.MainApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import app.auth.ApiClient;
import mastodon.MastodonServer;
import mastodon.ServerRule;
import okio.ByteString;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestBodiesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public ServerRule rule = new ServerRule();
    private final ApiClient api = MainApplication.get().api;

    private MastodonServer.Media send(RequestBody body) {
        // Blocks until the upload ends, then takes the last media the server recorded.
        api.uploadMedia(MultipartBody.Part.Companion.createFormData("file", "f", body), null).blockingGet();
        return rule.server.media.get(rule.server.media.size() - 1);
    }

    @Test
    public void eachBodySendsExactlyItsBytesWithItsType() throws Exception {
        MediaType png = MediaType.Companion.get("image/png");
        byte[] bytes = {0, 1, 2, 3, 4, 5, 6, 7};
        // An offset of 2 and a count of 4 select bytes 2 to 5 of the array.
        MastodonServer.Media sent = send(new ByteArrayBody(png, bytes, 2, 4));
        assertArrayEquals(new byte[] {2, 3, 4, 5}, sent.bytes);
        assertEquals("image/png", sent.type);

        ByteString string = ByteString.encodeUtf8("héllo");
        // "é" takes two bytes in UTF-8, so this checks the encoded bytes rather than the
        // characters.
        assertArrayEquals(string.toByteArray(), send(new ByteStringBody(MediaType.Companion.get("text/plain"), string)).bytes);

        File file = folder.newFile("clip.bin");
        byte[] content = new byte[20000];
        // Only the last byte is non-zero, so a short or misplaced tail fails the comparison.
        content[19999] = 9;
        Files.write(file.toPath(), content);
        MastodonServer.Media fromFile = send(new FileBody(file, MediaType.Companion.get("application/octet-stream")));
        assertArrayEquals(content, fromFile.bytes);
        assertEquals("application/octet-stream", fromFile.type);
    }

    @Test
    public void missingFileFailsTheWrite() {
        api.uploadMedia(MultipartBody.Part.Companion.createFormData("file", "f", new FileBody(new File(folder.getRoot(), "gone"), null)), null)
                .test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
                .assertError(FileNotFoundException.class);
        // The failed write left no media on the server.
        assertTrue(rule.server.media.isEmpty());
    }
}
