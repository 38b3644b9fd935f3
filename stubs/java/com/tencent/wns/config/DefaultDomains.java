// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's server domains from the WNS config map.
package com.tencent.wns.config;

public class DefaultDomains extends ClientConfig {
}
