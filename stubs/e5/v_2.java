// Stand-in for ExoPlayer's MediaSource: keeps its media item and data source factory.
package e5;

import a4.e1;

public abstract class v_2 {
    public final e1 a;
    public final a6.j.a b;

    protected v_2(e1 item, a6.j.a factory) {
        a = item;
        b = factory;
    }
}
