/*
 * Declares only the restore side: Creator.fromBundle returns the rebuilt value.
 */
package app.media.common;

import android.os.Bundle;

/**
 * A value that can be restored from a Bundle by its Creator.
 */
public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
