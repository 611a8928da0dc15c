/*
 * An activity that shows the image at its intent's data URI. An ImageLoader reads the image
 * through the ContentResolver, and the reload button runs the load again.
 */
package viewer;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import app.ui.format.DispatchingClickListener;

import java.io.IOException;
import java.io.InputStream;

import su.xash.husky.R;

import timber.log.Timber;

/** Shows the image its intent names; the reload button loads it again. */
public class ViewerActivity extends Activity {
    public static final int CODE = 8;

    public ImageLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewer);
        // The loader is assigned before the listener is set and before the first load, so both see
        // it in place.
        loader = new ImageLoader(findViewById(R.id.viewerImage), getIntent().getData());
        findViewById(R.id.buttonReload).setOnClickListener(new DispatchingClickListener(8, this));
        loader.load();
    }

    /** Loads an image from its URI into a view. */
    public static final class ImageLoader {
        private final ImageView view;
        private final Uri uri;

        ImageLoader(ImageView view, Uri uri) {
            this.view = view;
            this.uri = uri;
        }

        /** Reads and decodes the image; when it can't be read the view stays empty. */
        public void load() {
            // The old image is cleared first, so a failed reload leaves the view empty rather than
            // showing the previous image.
            view.setImageDrawable(null);
            try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
                // decodeStream returns null for data it can't decode, which also leaves the view
                // empty.
                view.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // A missing file arrives here as FileNotFoundException, which is an IOException.
                Timber.Forest.e("Cannot load " + uri + ": " + e);
            }
        }
    }
}
