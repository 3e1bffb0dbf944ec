package app.core;

import io.reactivex.Single;

public interface zQ1<Upstream, Downstream> {
    /**
     * Turns a Single of one element type into an iQ1 of another.
     */
    iQ1<Downstream> apply(Single<Upstream> upstream);
}
