package app.core;

public interface zQ1<Upstream, Downstream> {
    /**
     * Turns a Result2 of one element type into an iQ1 of another.
     */
    iQ1<Downstream> apply(Result2<Upstream> upstream);
}
