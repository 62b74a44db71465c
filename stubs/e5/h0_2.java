// Stand-in for ExoPlayer's ProgressiveMediaSource.
package e5;

import a4.e1;

public final class h0_2 extends v_2 {
    /**
     * Ignores all but the item and factory.
     */
    public h0_2(e1 item, a6.j.a factory, a4.o0_2 extractorFactory, f4.d_2.b drmSessionManager, a6.u loadErrorPolicy,
                int continueLoadingCheckIntervalBytes) {
        super(item, factory);
    }
}
