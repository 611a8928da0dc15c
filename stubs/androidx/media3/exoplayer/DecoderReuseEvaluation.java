// Stand-in for the player library's DecoderReuseEvaluation: whether a decoder is reused.
package androidx.media3.exoplayer;

/**
 * Empty; media3's carries decoder name and result.
 */
public final class DecoderReuseEvaluation {
}
