// Stand-in for Glide's request options: the drawable shown when the image cannot be had.
package d3;

public abstract class a<T extends a<T>> {
    public int g;

    @SuppressWarnings("unchecked")
    public T h() {
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T g(int drawable) {
        g = drawable;
        return (T) this;
    }
}
