/*
 * Subscribes to the source once, on the first subscription, and passes its single completion or
 * error to every registered subscriber. Subscribers are kept in an array that is replaced by a new
 * copy with compare-and-set, and the TERMINATED sentinel marks that the terminal event has
 * arrived. Disposing a subscriber removes it from the array.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shares a single subscription to the source among observers and replays the terminal event to late ones.
 */
public final class MulticastSubject extends CompletableBase implements CompletableObserver {
	public final CompletableUpstream source;

	public final AtomicReference<Subscriber[]> subscribers;

	public final AtomicBoolean subscribed;

	/**
	 * Written before the array is swapped to TERMINATED, so a subscriber that reads TERMINATED
	 * afterward also sees it; null there means completion.
	 */
	public Throwable error;

	public static final Subscriber[] EMPTY = new Subscriber[0];

	/**
	 * A separate empty array from EMPTY: the checks compare by identity, so having no subscribers
	 * is never mistaken for the terminated state.
	 */
	public static final Subscriber[] TERMINATED = new Subscriber[0];

	public MulticastSubject(CompletableUpstream source) {
		this.source = source;
		this.subscribers = new AtomicReference<>(EMPTY);
		this.subscribed = new AtomicBoolean();
	}

	@Override
	public final void subscribeActual(CompletableObserver observer) {
		Subscriber bs = new Subscriber(observer);
		observer.onSubscribe(bs);

		for (;;) {
			Subscriber[] a = subscribers.get();
			if (a == TERMINATED) {
				Throwable ex = error;
				if (ex != null) {
					observer.onError(ex);
				} else {
					observer.onComplete();
				}
				return;
			}
			int n = a.length;

			Subscriber[] b = new Subscriber[n + 1];
			System.arraycopy(a, 0, b, 0, n);
			b[n] = bs;

			// If another thread changed the array first, the loop retries with the new one.
			if (subscribers.compareAndSet(a, b)) {
				// An observer that disposed inside onSubscribe had not been added yet, so its
				// dispose removed nothing; it is removed here instead.
				if (bs.isDisposed()) {
					removeSubscriber(bs);
				}
				// Only the first subscriber to be added subscribes to the source; later ones just
				// join.
				if (subscribed.compareAndSet(false, true)) {
					source.subscribe(this);
				}
				return;
			}
		}
	}

	@Override
	public void onSubscribe(Disposable3 d) {
		// no-op
	}

	@Override
	public void onError(Throwable e) {
		error = e;
		for (Subscriber s : subscribers.getAndSet(TERMINATED)) {
			if (!s.get()) {
				s.downstream.onError(e);
			}
		}
	}

	@Override
	public void onComplete() {
		for (Subscriber s : subscribers.getAndSet(TERMINATED)) {
			if (!s.get()) {
				s.downstream.onComplete();
			}
		}
	}

	public final void removeSubscriber(Subscriber subscriber) {
		for (;;) {
			Subscriber[] a = subscribers.get();
			int n = a.length;
			// Returning on an empty array also covers TERMINATED, which is empty as well.
			if (n == 0) {
				return;
			}

			int j = -1;
			for (int i = 0; i < n; i++) {
				if (a[i] == subscriber) {
					j = i;
					break;
				}
			}

			if (j < 0) {
				return;
			}
			Subscriber[] b;
			// Example: removing index 1 from [a, b, c] copies a, then c, giving [a, c]; removing
			// the only entry yields the shared EMPTY.
			if (n == 1) {
				b = EMPTY;
			} else {
				b = new Subscriber[n - 1];
				System.arraycopy(a, 0, b, 0, j);
				System.arraycopy(a, j + 1, b, j, n - j - 1);
			}
			if (subscribers.compareAndSet(a, b)) {
				return;
			}
		}
	}

	public final class Subscriber extends AtomicBoolean implements Disposable3 {

		public final CompletableObserver downstream;

		public Subscriber(CompletableObserver downstream) {
			this.downstream = downstream;
		}

		@Override
		public void dispose() {
			// The flag flips only once, so calling dispose again does not try the removal again.
			if (compareAndSet(false, true)) {
				removeSubscriber(this);
			}
		}

		@Override
		public boolean isDisposed() {
			return get();
		}
	}
}
