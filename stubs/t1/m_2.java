// Stand-in for the player library's player-side playback error.
package t1;

public class m_2 extends m1.d0_2 {
}
