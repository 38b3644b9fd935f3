package org.cytaza;

/**
 * Link between a Subscriber and a Publisher.
 */
public interface Subscription {
    /**
     * Requests the specified number of elements from the Publisher.
     *
     * @param n the number of elements to retrieve
     */
    void request(long n);

    /**
     * Cancels this Subscription.
     */
    void cancel();
}
