/*
 * Response contract that adds a status line and an entity to the headers.
 */
package com.http;

public interface HttpResponse2 extends HttpMessage {
    StatusLine getStatusLine();

    HttpEntity2 getEntity();
}
