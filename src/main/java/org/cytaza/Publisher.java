package org.cytaza;

/**
 * Producer of items of type T.
 */
public interface Publisher<T> {
    /**
     * Add the given Subscriber.
     *
     * @param s the Subscriber
     */
    void subscribe(Subscriber<? super T> s);
}
