/*
 * Flattens a sequence of DNS lookup statistics records into an immutable set of strings, one per
 * statistic, for reporting. Callers create a Builder, call append once per record, then call
 * build. Each append adds one value and a trailing underscore to every buffer its mode uses, so
 * each summary string lists one value per record in append order. The mode, chosen once in the
 * Builder constructor, decides which fields are filled: detail mode fills the network types and
 * one chosen lookup result, while the default mode fills the primary and secondary lookup results
 * side by side.
 */
package com.tencent.msdk.dns.stat;

import com.tencent.msdk.dns.base.utils.StreamUtils;
import com.tencent.msdk.dns.core.rest.common.RestDnsBase;
import com.tencent.msdk.dns.core.stat.StatRecord;

/**
 * Holds the finished summary; every field is an underscore-separated string that is empty when no
 * record was appended or when the Builder's mode does not fill that field.
 */
final class StatSummary {

        /**
         * For two appended records with hosts "a.com" and "b.com", hosts ends up as "a.com_b.com";
         * the other fields line up position by position with it.
         */
        public final String requestIds;
        public final String hosts;
        public final String startTimes;
        public final String costs;
        public final String netTypes;
        public final String ipStacks;
        /**
         * Filled only in detail mode, from the primaryIp and secondaryIp of the lookup result
         * chosen for each record.
         */
        public final String primaryIps;
        public final String secondaryIps;
        public final String primaryCosts;
        public final String primaryHosts;
        public final String primaryAddrs;
        public final String primaryNetTypes;
        public final String primaryStacks;
        public final String primaryTimes;
        public final String primaryFlags;
        /**
         * The secondary* fields are filled only when the Builder was created without details.
         */
        public final String secondaryCosts;
        public final String secondaryHosts;
        public final String secondaryAddrs;
        public final String secondaryNetTypes;
        public final String secondaryStacks;
        public final String secondaryTimes;

        /**
         * Private, so instances come only from Builder.build.
         */
        private StatSummary(String requestIds, String hosts, String startTimes, String costs, String netTypes,
                String ipStacks, String primaryIps, String secondaryIps, String primaryCosts, String primaryHosts,
                String primaryAddrs, String primaryNetTypes, String primaryStacks, String primaryTimes,
                String primaryFlags, String secondaryCosts, String secondaryHosts, String secondaryAddrs,
                String secondaryNetTypes, String secondaryStacks, String secondaryTimes) {
            this.requestIds = requestIds;
            this.hosts = hosts;
            this.startTimes = startTimes;
            this.costs = costs;
            this.netTypes = netTypes;
            this.ipStacks = ipStacks;
            this.primaryIps = primaryIps;
            this.secondaryIps = secondaryIps;
            this.primaryCosts = primaryCosts;
            this.primaryHosts = primaryHosts;
            this.primaryAddrs = primaryAddrs;
            this.primaryNetTypes = primaryNetTypes;
            this.primaryStacks = primaryStacks;
            this.primaryTimes = primaryTimes;
            this.primaryFlags = primaryFlags;
            this.secondaryCosts = secondaryCosts;
            this.secondaryHosts = secondaryHosts;
            this.secondaryAddrs = secondaryAddrs;
            this.secondaryNetTypes = secondaryNetTypes;
            this.secondaryStacks = secondaryStacks;
            this.secondaryTimes = secondaryTimes;
        }

        public static class Builder {

            /**
             * Fixed for the Builder's lifetime, so every record goes through the same branch of
             * append; build relies on this to know which buffers carry a trailing underscore.
             */
            private final boolean withDetails;
            /**
             * Each buffer collects one statistic as value_value_..._; build removes the final
             * underscore.
             */
            private final StringBuilder hostsBuf = new StringBuilder();
            private final StringBuilder startTimesBuf = new StringBuilder();
            private final StringBuilder costsBuf = new StringBuilder();
            private final StringBuilder netTypesBuf = new StringBuilder();
            private final StringBuilder ipStacksBuf = new StringBuilder();
            private final StringBuilder primaryEntryBuf = new StringBuilder();
            private final StringBuilder secondaryEntryBuf = new StringBuilder();

            private final StringBuilder primaryHostsBuf = new StringBuilder();
            private final StringBuilder primaryCostsBuf = new StringBuilder();
            private final StringBuilder primaryAddrsBuf = new StringBuilder();
            private final StringBuilder primaryNetTypesBuf = new StringBuilder();
            private final StringBuilder secondaryCostsBuf = new StringBuilder();
            private final StringBuilder primaryTimesBuf = new StringBuilder();
            private final StringBuilder primaryStacksBuf = new StringBuilder();
            private final StringBuilder primaryFlagsBuf = new StringBuilder();

            private final StringBuilder secondaryHostsBuf = new StringBuilder();
            private final StringBuilder secondaryNetTypesBuf = new StringBuilder();
            private final StringBuilder secondaryAddrsBuf = new StringBuilder();
            private final StringBuilder secondaryStacksBuf = new StringBuilder();
            private final StringBuilder secondaryTimesBuf = new StringBuilder();
            private final StringBuilder secondaryFlagsBuf = new StringBuilder();

            public Builder(boolean needDetails) {
                this.withDetails = needDetails;
            }

            /**
             * Throws IllegalArgumentException for a null record; otherwise appends it and returns
             * this Builder so calls can be chained.
             */
            public Builder append(StatRecord statMerge) {
                if (statMerge == null) {
                    throw new IllegalArgumentException("statMerge".concat(" can not be null"));
                }

                // StringBuilder writes a null String as the text "null", so a record with no host
                // still takes up one position here.
                hostsBuf.append(statMerge.host).append('_');
                startTimesBuf.append(statMerge.startTime).append('_');
                costsBuf.append(statMerge.cost).append('_');

                ipStacksBuf.append(statMerge.ipStack).append('_');

                // Detail mode records one lookup result per record plus the network type, leaving
                // the secondary* buffers empty.
                if (withDetails) {
                    netTypesBuf.append(statMerge.netType).append('_');

                    // use the primary lookup unless it was not performed
                    RestDnsBase.LookupResult primaryEntry;
                    // This is a reference comparison against the shared EMPTY constant: if
                    // primaryResult is that instance, the secondary result is reported in the
                    // primary columns instead.
                    if (RestDnsBase.LookupResult.EMPTY != statMerge.primaryResult) {
                        primaryEntry = statMerge.primaryResult;
                    } else {
                        primaryEntry = statMerge.secondaryResult;
                    }
                    // The chosen entry's own primaryIp and secondaryIp go into primaryIps and
                    // secondaryIps.
                    primaryEntryBuf.append(primaryEntry.primaryIp).append('_');
                    secondaryEntryBuf.append(primaryEntry.secondaryIp).append('_');
                    primaryHostsBuf.append(primaryEntry.host).append('_');
                    primaryCostsBuf.append(primaryEntry.cost).append('_');
                    primaryAddrsBuf.append(StreamUtils.join(primaryEntry.addresses, ",")).append('_');
                    primaryNetTypesBuf.append(primaryEntry.netType).append('_');
                    primaryStacksBuf.append(primaryEntry.stack).append('_');
                    primaryTimesBuf.append(primaryEntry.time).append('_');
                    primaryFlagsBuf.append(primaryEntry.flag).append('_');
                } else {
                    // Without details both lookup results are written, primary to the primary*
                    // buffers and secondary to the secondary* buffers, whether or not either is
                    // the EMPTY constant.
                    primaryHostsBuf.append(statMerge.primaryResult.host).append('_');
                    primaryCostsBuf.append(statMerge.primaryResult.cost).append('_');
                    primaryAddrsBuf.append(StreamUtils.join(statMerge.primaryResult.addresses, ",")).append('_');
                    primaryNetTypesBuf.append(statMerge.primaryResult.netType).append('_');
                    primaryStacksBuf.append(statMerge.primaryResult.stack).append('_');
                    primaryTimesBuf.append(statMerge.primaryResult.time).append('_');
                    primaryFlagsBuf.append(statMerge.primaryResult.flag).append('_');

                    secondaryHostsBuf.append(statMerge.secondaryResult.host).append('_');
                    secondaryCostsBuf.append(statMerge.secondaryResult.cost).append('_');
                    secondaryAddrsBuf.append(StreamUtils.join(statMerge.secondaryResult.addresses, ",")).append('_');
                    secondaryNetTypesBuf.append(statMerge.secondaryResult.netType).append('_');
                    secondaryStacksBuf.append(statMerge.secondaryResult.stack).append('_');
                    secondaryTimesBuf.append(statMerge.secondaryResult.time).append('_');
                    secondaryFlagsBuf.append(statMerge.secondaryResult.flag).append('_');
                }

                return this;
            }

            /**
             * Trims the buffers in place and copies them into a new StatSummary; all appends must
             * come before this call.
             */
            public StatSummary build() {
                // remove last '_'
                if (hostsBuf.length() != 0) {
                    // hostsBuf is written on every append in both modes, so a non-empty hostsBuf
                    // means at least one record was appended and each buffer used by the current
                    // mode ends in '_'. For example, "a.com_b.com_" becomes "a.com_b.com".
                    hostsBuf.setLength(hostsBuf.length() - 1);
                    startTimesBuf.setLength(startTimesBuf.length() - 1);
                    costsBuf.setLength(costsBuf.length() - 1);

                    ipStacksBuf.setLength(ipStacksBuf.length() - 1);

                    primaryCostsBuf.setLength(primaryCostsBuf.length() - 1);
                    primaryHostsBuf.setLength(primaryHostsBuf.length() - 1);
                    primaryAddrsBuf.setLength(primaryAddrsBuf.length() - 1);
                    primaryNetTypesBuf.setLength(primaryNetTypesBuf.length() - 1);
                    primaryStacksBuf.setLength(primaryStacksBuf.length() - 1);
                    primaryTimesBuf.setLength(primaryTimesBuf.length() - 1);
                    primaryFlagsBuf.setLength(primaryFlagsBuf.length() - 1);

                    // Only the buffers written in the current mode are trimmed; the others are
                    // still empty and cutting one character from them would throw.
                    if (withDetails) {
                        netTypesBuf.setLength(netTypesBuf.length() - 1);
                        primaryEntryBuf.setLength(primaryEntryBuf.length() - 1);
                        secondaryEntryBuf.setLength(secondaryEntryBuf.length() - 1);
                    } else {
                        secondaryHostsBuf.setLength(secondaryHostsBuf.length() - 1);
                        secondaryCostsBuf.setLength(secondaryCostsBuf.length() - 1);
                        secondaryAddrsBuf.setLength(secondaryAddrsBuf.length() - 1);
                        secondaryNetTypesBuf.setLength(secondaryNetTypesBuf.length() - 1);
                        secondaryStacksBuf.setLength(secondaryStacksBuf.length() - 1);
                        secondaryTimesBuf.setLength(secondaryTimesBuf.length() - 1);
                        secondaryFlagsBuf.setLength(secondaryFlagsBuf.length() - 1);
                    }

                }
                // With no records appended, nothing was trimmed and every field of the summary is
                // an empty string.
                return new StatSummary("", hostsBuf.toString(), startTimesBuf.toString(), costsBuf.toString(),
                        netTypesBuf.toString(), ipStacksBuf.toString(), primaryEntryBuf.toString(),
                        secondaryEntryBuf.toString(), primaryCostsBuf.toString(), primaryHostsBuf.toString(),
                        primaryAddrsBuf.toString(), primaryNetTypesBuf.toString(), primaryStacksBuf.toString(),
                        primaryTimesBuf.toString(), primaryFlagsBuf.toString(), secondaryCostsBuf.toString(),
                        secondaryHostsBuf.toString(), secondaryAddrsBuf.toString(), secondaryNetTypesBuf.toString(),
                        secondaryStacksBuf.toString(), secondaryTimesBuf.toString());
            }

        }

    }
