// Stand-in for ExoPlayer's BasePlayer: the seek the screen calls.
package a4;

public abstract class e {
    public abstract void W(long positionMs);
}
