/*
 * Mutable custom emoji record: shortcode text plus image URL, both public.
 */
package com.fenbevex.tusky.entity;

/**
 * A custom emoji: its shortcode and image.
 */
public class Emoji {
    public String shortcode;
    public String url;
}
