/*
 * Provides a Glide transformation that does no work and leaves images as they are.
 */
package app.image;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/** A transformation that returns the given resource unchanged. */
public final class IdentityTransformation<T> implements Transformation<T> {

    /** Shared instance; the transformation holds no state. */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    /**
     * Ignores the context and the output size and hands back the same resource object, so no new
     * resource is created.
     */
    @NonNull
    @Override
    public final Resource<T> a(@NonNull GlideContext context,
                               @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Writes nothing to the digest, so this transformation adds nothing to the disk cache key.
     */
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}
}
