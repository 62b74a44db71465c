// Stand-in for ExoPlayer's progressive media extractor factory.
package a4;

public final class o0_2 {
    public o0_2(i4.f extractorsFactory) {}
}
