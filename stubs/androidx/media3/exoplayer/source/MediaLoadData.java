// Stand-in for the player library's MediaLoadData: the data of a load.
package androidx.media3.exoplayer.source;

/**
 * Empty; media3's carries load data fields.
 */
public final class MediaLoadData {
}
