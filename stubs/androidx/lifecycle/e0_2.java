// Stand-in for the shrunk state check the screen calls (Assertions.checkState).
package androidx.lifecycle;

public final class e0_2 {
    public static void m(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
