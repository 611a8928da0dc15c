// Stand-in for the player library's ExtractorsFactory: makes fresh extractors.
package extractors;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractorsForUri(Uri uri, Map responseHeaders);
}
