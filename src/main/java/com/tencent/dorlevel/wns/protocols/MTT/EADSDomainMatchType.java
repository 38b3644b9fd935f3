/*
 * Integer codes 0 to 2 for how an ad domain is matched: none, by domain, or by parameter.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class EADSDomainMatchType implements Serializable
{

    public EADSDomainMatchType()
    {
    }

    public static final int _E_ADS_DOMAIN_MATCH_NONE = 0;
    public static final int _E_ADS_DOMAIN_MATCH_DOMAIN = 1;
    public static final int _E_ADS_DOMAIN_MATCH_PARAM = 2;
    private static final long serialVersionUID = 0L;
}
