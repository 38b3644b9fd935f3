// Stand-in for the HTTPDNS SDK (not served; its DNS-over-HTTP servers can't be had): the settings of the SDK's
// resolver (O00000Oo_2), made by its builder O000000o_3.
package com.tencent.msdk.dns;

import com.tencent.msdk.dns.base.O0000O0o;
import com.tencent.msdk.dns.base.O00000oo.O0000Oo;

public final class O000000o_2 {
    public final int logLevel;
    public final int timeoutMills;
    public final String appId;
    public final String userId;
    public final String dnsId;
    public final String dnsKey;
    public final String[] preLookupDomains;
    public final ILookedUpListener lookedUpListener;
    public final O0000O0o.O000000o_2 logNode;
    public final O0000Oo.O000000o_2 executorSupplier;

    O000000o_2(O000000o_3 builder) {
        logLevel = builder.logLevel;
        timeoutMills = builder.timeoutMills;
        appId = builder.appId;
        userId = builder.userId;
        dnsId = builder.dnsId;
        dnsKey = builder.dnsKey;
        preLookupDomains = builder.preLookupDomains;
        lookedUpListener = builder.lookedUpListener;
        logNode = builder.logNode;
        executorSupplier = builder.executorSupplier;
    }

    public static final class O000000o_3 {
        int logLevel = 6;
        int timeoutMills = 1000;
        boolean report;
        String appId = "";
        String userId = "";
        String dnsId = "";
        String dnsKey = "";
        String[] protectedDomains = new String[0];
        String[] preLookupDomains = new String[0];
        String[] asyncLookupDomains = new String[0];
        ILookedUpListener lookedUpListener;
        O0000O0o.O000000o_2 logNode;
        O0000Oo.O000000o_2 executorSupplier;

        /** Log level (android.util.Log's). */
        public O000000o_3 O000000o(int level) {
            logLevel = level;
            return this;
        }

        /** Lookup timeout in ms. */
        public O000000o_3 O00000Oo(int timeout) {
            timeoutMills = timeout;
            return this;
        }

        /** Turns the SDK's own reporting on. */
        public O000000o_3 O00000o0() {
            report = true;
            return this;
        }

        public O000000o_3 O000000o(O0000Oo.O000000o_2 supplier) {
            executorSupplier = supplier;
            return this;
        }

        /** App id. */
        public O000000o_3 O000000o(String appId) {
            this.appId = appId;
            return this;
        }

        /** User id. */
        public O000000o_3 O00000Oo(String userId) {
            this.userId = userId;
            return this;
        }

        /** DNS id. */
        public O000000o_3 O00000o0(String dnsId) {
            this.dnsId = dnsId;
            return this;
        }

        /** DNS key. */
        public O000000o_3 O00000o(String dnsKey) {
            this.dnsKey = dnsKey;
            return this;
        }

        /** Domains only the SDK may resolve. */
        public O000000o_3 O000000o(String... domains) {
            protectedDomains = domains;
            return this;
        }

        /** Domains resolved at start. */
        public O000000o_3 O00000Oo(String... domains) {
            preLookupDomains = domains;
            return this;
        }

        /** Domains resolved again in the background. */
        public O000000o_3 O00000o0(String... domains) {
            asyncLookupDomains = domains;
            return this;
        }

        public O000000o_3 O000000o(ILookedUpListener listener) {
            lookedUpListener = listener;
            return this;
        }

        public O000000o_3 O000000o(O0000O0o.O000000o_2 node) {
            logNode = node;
            return this;
        }

        /** The settings. */
        public O000000o_2 O00000o() {
            return new O000000o_2(this);
        }
    }
}
