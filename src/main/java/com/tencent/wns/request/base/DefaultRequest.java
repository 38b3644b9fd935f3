/*
 * Subclass of OAuthClient that adds and overrides nothing.
 */
package com.tencent.wns.request.base;

import com.tencent.wns.oauth.OAuthClient;

public class DefaultRequest extends OAuthClient {

}
