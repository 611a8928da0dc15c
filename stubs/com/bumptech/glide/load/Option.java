// Stand-in for Glide's Option: a load option and its default value.
package com.bumptech.glide.load;

public final class Option<T> {
    public final T defaultValue;

    private Option(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * The key is dropped here, so options compare by identity; Glide compares them by key.
     */
    public static <T> Option<T> memory(String key, T defaultValue) {
        return new Option<>(defaultValue);
    }
}
