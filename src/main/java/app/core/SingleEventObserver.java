/*
 * Callbacks for a Single: a subscription handle, then a success value or an error.
 */
package app.core;

public interface SingleEventObserver<T> {
   void onSubscribe(Disposable3 d);

   void onSuccess(T t) ;

   void onError(Throwable e);
}
