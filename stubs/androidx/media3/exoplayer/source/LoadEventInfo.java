// Stand-in for the player library's LoadEventInfo: a load event's information.
package androidx.media3.exoplayer.source;

/**
 * Empty; media3's carries load details.
 */
public final class LoadEventInfo {
}
