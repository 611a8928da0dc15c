// Stand-in for Glide's Transformation: turns a resource into one of the wanted size and keys the disk cache.
package com.bumptech.glide.load;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public interface Transformation<T> {
    Resource<T> a(GlideContext context, Resource<T> resource, int outWidth, int outHeight);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
