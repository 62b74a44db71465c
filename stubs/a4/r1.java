// Stand-in for ExoPlayer's PlaybackException.
package a4;

public class r1 extends Exception {
    public r1(String message) {
        super(message);
    }
}
