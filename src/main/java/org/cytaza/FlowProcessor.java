package org.cytaza;

/**
 * Both a Publisher and a Subscriber.
 */
public interface FlowProcessor extends Publisher, Subscriber {

}
