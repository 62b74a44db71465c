// Stand-in for ExoPlayer's Player interface: the calls the screen makes and the listener it registers.
package a4;

import java.util.List;

public interface u1 {
    void s(boolean playWhenReady);

    void P(List<e1> items);

    /** Player.Listener: playback state, error and error-changed events. */
    interface d_2 {
        default void y(int state) {}

        default void S(r1 error) {}

        default void C(r1 error) {}
    }

    /** Player.Events. */
    final class a {}

    /** Player.Commands. */
    final class c_2 {}

    /** Player.PositionInfo. */
    final class e {}
}
