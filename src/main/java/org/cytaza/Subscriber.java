package org.cytaza;

/**
 * Consumer of items of type T.
 */
public interface Subscriber<T> {

    /**
     * Initializes this Subscriber with the given subscription.
     * @param s the subscription
     */
    void onSubscribe(Subscription s);

    /**
     * Receives the next item.
     *
     * @param item the item to process
     */
    void onNext(T item);

    /**
     * Receives an error.
     *
     * @param throwable the exception
     */
    void onError(Throwable throwable);

    /**
     * Receives the completion signal.
     */
    void onComplete();

}
