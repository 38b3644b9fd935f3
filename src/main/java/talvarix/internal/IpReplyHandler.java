/*
 * Handles two server pushes for the resolver it is built with. For command 10162 it turns the
 * reply's IPv4 and IPv6 address lists into HostEntry records that expire after the reply's TTL. It
 * stores them in the resolver's cache under a network key and that key plus "_ipv6", sends an
 * in-app broadcast, and answers with command 161 carrying the reply's error code. For command
 * 10171 it updates and persists the resolver's report interval, then triggers a stack report and
 * sends no answer. Any other command, or a null body, yields null.
 */
package talvarix.internal;

import android.content.Context;
import android.content.Intent;

import com.tencent.caster.lib.StringOptimizer;

import java.util.List;

final class IpReplyHandler implements ReplyHandler {
    final IpStackResolver resolver;
    final int queryCmd;

    IpReplyHandler(IpStackResolver ipStackResolver) {
        this.resolver = ipStackResolver;
        // Fixed at 10162, the same command IpStackResolver registers this handler for.
        this.queryCmd = 10162;
    }

    @Override
    public final ResponseWrapper<Long, Integer, ResponseBody> handleReply(long seqNo, int cmdId, ResponseBody body) {
        ResponseWrapper<Long, Integer, ResponseBody> reply;
        if (body == null) {
            return null;
        }
        if (cmdId == this.queryCmd) {
            IpQueryRequest query = (IpQueryRequest) body;
            // Caching is skipped only when the reply carries nothing: error code 0, TTL 0, and
            // both lists null or empty. A reply with a nonzero error code is still cached and
            // broadcast, even with empty lists.
            if (!(query == null || !(query instanceof IpQueryRequest) || (query.errorCode == 0 && query.ttlSeconds == 0 && ((query.ipv4Addresses == null || query.ipv4Addresses.size() == 0) && (query.ipv6Addresses == null || query.ipv6Addresses.size() == 0))))) {
                // TTL is in seconds, and both entries share one expiry; for example, a TTL of 300
                // expires 300000 ms from now.
                long expireTime = System.currentTimeMillis() + 1000L * query.ttlSeconds;
                List<String> ipv4List = HostEntry.normalize(query.ipv4Addresses, false);
                List<String> ipv6List = HostEntry.normalize(query.ipv6Addresses, false);
                HostEntry ipv4Entry = new HostEntry(expireTime, ipv4List);
                HostEntry ipv6Entry = new HostEntry(expireTime, ipv6List);
                int stackType = NetworkHelper.getNetworkType(resolver.context);
                int stackType2 = query.stackType;
                IdentityProvider hostInfoCache = resolver.ipInfoCache;
                // Store under the current network's key, or under the key of the network the reply is for.
                if (stackType2 == stackType) {
                    // getCacheKey re-reads the network type, so this key equals
                    // buildCacheKey(stackType2) unless the network changed in between.
                    String cacheKey = resolver.getCacheKey();
                    hostInfoCache.put(cacheKey, ipv4Entry.expireTime, ipv4Entry.addresses);
                    StringBuilder sb = StringOptimizer.obtainStringBuilder().append(cacheKey).append("_ipv6");
                    StringOptimizer.recycleStringBuilder(sb);
                    hostInfoCache.put(sb.toString(), ipv6Entry.expireTime, ipv6Entry.addresses);
                } else {
                    String cacheKey = resolver.buildCacheKey(stackType2);
                    hostInfoCache.put(cacheKey, ipv4Entry.expireTime, ipv4Entry.addresses);
                    StringBuilder sb2 = StringOptimizer.obtainStringBuilder().append(cacheKey).append("_ipv6");
                    StringOptimizer.recycleStringBuilder(sb2);
                    hostInfoCache.put(sb2.toString(), ipv6Entry.expireTime, ipv6Entry.addresses);
                }
                Context context = resolver.context;
                try {
                    Intent intent = new Intent("a.ip.l.p");
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("sharkPkg", resolver.sharkConfig.config.session.packageName);
                    intent.putExtra("instanceName", resolver.sharkConfig.config.session.instanceName);
                    // Delivery is limited to this app's package and the shared permission. Any
                    // failure while sending is swallowed, and the reply below is still built.
                    context.sendBroadcast(intent, AppContextHolder.getPermission());
                } catch (Throwable th) {
                }
            }
            IpQueryResponse response = new IpQueryResponse();
            // The response echoes only the error code, and it is sent whether or not anything was
            // cached.
            response.errorCode = query.errorCode;
            reply = new ResponseWrapper<>(seqNo, 161, response);
        } else if (cmdId != 10171) {
            return null;
        } else {
            StackChangeNotice notice = (StackChangeNotice) body;
            // Only a positive value replaces the in-memory interval and the persisted one. Zero or
            // negative keeps both, but the report is triggered either way.
            if (notice.stackType > 0) {
                resolver.reportIntervalSec = notice.stackType;
                IdentityProvider hostInfoCache2 = resolver.ipInfoCache;
                int interval = notice.stackType;
                hostInfoCache2.store.prefs.putInt("key_i_r_f_l", interval);
            }
            resolver.reportLocalIpStack();
            return null;
        }
        return reply;
    }
}
