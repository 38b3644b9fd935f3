/*
 * Resolves a hostname through HTTP DNS in two ways that share buildUrl. lookup does a blocking
 * URLConnection GET and reads one response line. openChannel returns a ChannelTask that drives a
 * non-blocking SocketChannel registered on the callback's selector. Both paths encrypt the query
 * according to type, decode the body with ResponseCodec and parse it with ResponseParser. Each
 * failing step records its own error code in the result or stat. The ChannelTask constructor opens
 * the channel and resolves the server address, and connect, sendRequest and readResponse then all
 * work on that channel.
 */
package com.tencent.msdk.dns.transport.http;

import android.text.TextUtils;

import com.tencent.msdk.dns.base.io.StreamUtils;
import com.tencent.msdk.dns.base.log.Logger2;
import com.tencent.msdk.dns.lookup.LookupCallback;
import com.tencent.msdk.dns.lookup.LookupExtraInfo;
import com.tencent.msdk.dns.core.LookupParams;
import com.tencent.msdk.dns.lookup.LookupProvider;
import com.tencent.msdk.dns.lookup.LookupResponse;
import com.tencent.msdk.dns.core.transport.common.AbstractLookupTask;
import com.tencent.msdk.dns.core.transport.common.BizConfig;
import com.tencent.msdk.dns.core.transport.common.Encryptor;
import com.tencent.msdk.dns.core.transport.common.parse.ParseResult;
import com.tencent.msdk.dns.core.transport.common.parse.ResponseParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.SocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;

public final class HttpLookup extends AbstractLookupTask {
    /**
     * After the constructor this is 1 or 2; it selects the encryption in buildUrl and the server
     * in HttpDnsAddresses, and it tags every log line.
     */
    final int type;
    private final LookupExtraInfo protocol;

    public HttpLookup(int type) {
        // only types 1 and 2 are supported, anything else falls back to 1
        this.type = 2 != type ? 1 : type;
        // Built once, so getProtocol always returns the same instance carrying the normalized
        // type.
        this.protocol = new LookupExtraInfo("http", this.type);
    }

    @Override
    public LookupExtraInfo getProtocol() {
        return this.protocol;
    }

    @Override
    public LookupResponse lookup(LookupParams<BizConfig> lookupParams) {
        if (null == lookupParams) {
            throw new IllegalArgumentException("lookupParams" + " can not be null");
        }
        String hostname = lookupParams.hostname;
        int timeoutMills = lookupParams.timeoutMills;
        BizConfig bizConfig = lookupParams.extra;
        // Collects the ids copied from the params, the timing bracketed by markStart/markEnd, the
        // error code and the parsed ips.
        AbstractLookupTask.LookupResult lookupResult = new AbstractLookupTask.LookupResult();
        lookupResult.netStack = lookupParams.netStack;
        lookupResult.sessionId = lookupParams.sessionId;
        lookupResult.requestIndex = lookupParams.requestIndex;
        lookupResult.markStart();
        // answered without a network request
        if (interceptLookup(lookupParams, lookupResult)) {
            lookupResult.markEnd();
            return new LookupResponse<>(lookupResult.ips, lookupResult);
        }
        // Declared outside the try so the finally block can close it whichever step fails.
        BufferedReader bufferedReader = null;
        try {
            String buildUrl = buildUrl(hostname, bizConfig);
            // An empty URL comes from HttpDnsAddresses for a non-primary id with type 2, or when
            // the encrypted query is empty; no request is made and 1007 is kept.
            if (TextUtils.isEmpty(buildUrl)) {
                lookupResult.errorCode = 1007;
            } else {
                String readLine;
                try {
                    URLConnection openConnection = new URL(buildUrl).openConnection();
                    openConnection.setConnectTimeout(timeoutMills);
                    openConnection.setReadTimeout(timeoutMills);
                    bufferedReader = new BufferedReader(new InputStreamReader(openConnection.getInputStream(), "UTF-8"));
                    // Only the first line of the body is used.
                    readLine = bufferedReader.readLine();
                } catch (Exception e) {
                    lookupResult.errorCode = 31001;
                    lookupResult.errorMsg = e.getMessage();
                    // The rethrow reaches the outer catch, which only logs, so 31001 and the
                    // exception message stay in the returned result.
                    throw e;
                }
                String response = ResponseCodec.decodeResponse(readLine, bizConfig.queryOption);
                Logger2.debug("HttpDns(%d) lookup rsp: %s", Integer.valueOf(this.type), response);
                // Not a return: parsing still runs, and it replaces 41001 with 41002 or 0.
                if (TextUtils.isEmpty(response)) {
                    lookupResult.errorCode = 41001;
                }
                ParseResult parseResult = ResponseParser.parse(bizConfig.bizId, response);
                // Compared by identity against the shared EMPTY instance that the parser returns
                // on failure.
                if (ParseResult.EMPTY == parseResult) {
                    lookupResult.errorCode = 41002;
                } else {
                    // The result's clientIp, ttl and ips are filled only on this branch.
                    ResponseCodec.handleResult(lookupParams, parseResult);
                    lookupResult.errorCode = 0;
                    lookupResult.clientIp = parseResult.clientIp;
                    lookupResult.ttl = parseResult.ttl;
                    lookupResult.ips = parseResult.ips;
                }
            }
        } catch (Exception e) {
            Logger2.debug(e, "HttpDns(%d) lookup failed", Integer.valueOf(this.type));
        } finally {
            StreamUtils.closeQuietly(bufferedReader);
            // Runs on every path, including thrown ones, so the timing always gets an end mark.
            lookupResult.markEnd();
        }
        return new LookupResponse<>(lookupResult.ips, lookupResult);
    }

    @Override
    public LookupProvider.LookupTask openChannel(LookupCallback<BizConfig> lookupCallback) {
        return new ChannelTask(lookupCallback, this, null);
    }

    private String buildUrl(String str, BizConfig bizConfig) {
        // Because type is always 1 or 2, exactly one of the two encryptions is applied to the
        // query.
        String query = ResponseCodec.buildQuery(str, bizConfig.queryOption);
        if (1 == this.type) {
            query = Encryptor.encrypt(query, bizConfig.bizId);
        } else if (2 == this.type) {
            query = Encryptor.encryptAlternate(query, bizConfig.bizId);
        }
        // May return "" (see HttpDnsAddresses), which both callers map to error 1007.
        return HttpDnsAddresses.buildRequestUrl(bizConfig.bizId, this.type, query);
    }

    class ChannelTask extends AbstractLookupTask.ChannelTask {
        SocketChannel channel = null;
        private SocketAddress remoteAddress = null;
        /**
         * Completes the non-blocking connect that connect() started; the null check covers tasks
         * whose constructor never opened a channel.
         */
        private final LookupProvider.LookupTask.TaskState listener = new BaseTaskState() {
            @Override
            public void onConnect() {
                if (ChannelTask.this.channel != null) {
                    try {
                        ChannelTask.this.channel.finishConnect();
                    } catch (Exception e) {
                        Logger2.debug(e, "HttpDns(%d) connect failed", Integer.valueOf(HttpLookup.this.type));
                        ChannelTask.this.end();
                        ChannelTask.this.stat.errorCode = 11001;
                        ChannelTask.this.stat.errorMsg = e.getMessage();
                    }
                }
            }
        };

        ChannelTask(LookupCallback<BizConfig> lookupCallback, LookupProvider lookupProvider, AbstractLookupTask.ChannelTask channelTask) {
            super(lookupCallback, lookupProvider, channelTask);
            // When the base constructor leaves state at 3, all setup is skipped, and channel and
            // remoteAddress stay null.
            if (3 != this.state) {
                Selector selector = this.callback.getSelector();
                if (selector == null) {
                    throw new IllegalArgumentException("selector" + " can not be null");
                }
                // Each inner catch tags its own error code and rethrows, so the outer catch logs
                // once, ends the task and returns before any address is looked up.
                try {
                    try {
                        this.channel = SocketChannel.open();
                    } catch (Exception e) {
                        this.stat.errorCode = 1001;
                        this.stat.errorMsg = e.getMessage();
                        throw e;
                    }
                    Logger2.debug("HttpDns(%d) %s opened", Integer.valueOf(HttpLookup.this.type), this.channel);
                    try {
                        this.channel.configureBlocking(false);
                    } catch (Exception e) {
                        this.stat.errorCode = 1004;
                        this.stat.errorMsg = e.getMessage();
                        throw e;
                    }
                    try {
                        // interested in connect, write and read
                        this.selectionKey = this.channel.register(selector, 13);
                    } catch (Exception e) {
                        this.stat.errorCode = 1005;
                        this.stat.errorMsg = e.getMessage();
                        throw e;
                    }
                    // Reached only after open, non-blocking mode and registration have all
                    // succeeded.
                    this.state = 1;
                } catch (Exception e) {
                    Logger2.debug(e, "HttpDns(%d) create socket channel failed", Integer.valueOf(HttpLookup.this.type));
                    end();
                    return;
                }
                // Null for a non-primary id with type 2, or while resolving the server keeps
                // failing; either way the task ends with 1006.
                this.remoteAddress = HttpDnsAddresses.getAddress(this.callback.getBizConfig().bizId, HttpLookup.this.type);
                if (this.remoteAddress == null) {
                    Logger2.debug("HttpDns(%d) get target socket address failed", Integer.valueOf(HttpLookup.this.type));
                    this.stat.errorCode = 1006;
                    end();
                }
            }
        }

        @Override
        public LookupProvider.LookupTask.TaskState getListener() {
            return this.listener;
        }

        @Override
        protected void connect() {
            try {
                // With the channel non-blocking, this can return before the connection is
                // complete; the listener's finishConnect completes it.
                this.channel.connect(this.remoteAddress);
            } catch (Exception e) {
                Logger2.debug(e, "HttpDns(%d) connect failed", Integer.valueOf(HttpLookup.this.type));
                end();
                this.stat.errorCode = 11001;
                this.stat.errorMsg = e.getMessage();
            }
        }

        @Override
        protected void sendRequest() {
            String hostname = this.callback.getHostname();
            BizConfig bizConfig = this.callback.getBizConfig();
            // The URL is rebuilt on each send from the callback's current hostname and config, and
            // is encrypted the same way as in lookup.
            String buildUrl = HttpLookup.this.buildUrl(hostname, bizConfig);
            if (TextUtils.isEmpty(buildUrl)) {
                this.stat.errorCode = 1007;
                end();
                return;
            }
            // Observer2 turns the URL into the request text that is written to the socket; an
            // empty result ends the task with 1008.
            String request = Observer2.buildRequest(buildUrl);
            if (TextUtils.isEmpty(request)) {
                this.stat.errorCode = 1008;
                end();
                return;
            }
            try {
                this.channel.write(ByteBuffer.wrap(request.getBytes("UTF-8")));
            } catch (Exception e) {
                Logger2.debug(e, "HttpDns(%d) send request failed", Integer.valueOf(HttpLookup.this.type));
                end();
                this.stat.errorCode = 21001;
                this.stat.errorMsg = e.getMessage();
            }
        }

        @Override
        protected ParseResult readResponse() {
            BizConfig bizConfig = this.callback.getBizConfig();
            // Only one read of at most 1024 bytes is decoded per call.
            ByteBuffer allocate = ByteBuffer.allocate(1024);
            int read;
            try {
                read = this.channel.read(allocate);
            } catch (Exception e) {
                Logger2.debug(e, "HttpDns(%d) receive response failed", Integer.valueOf(HttpLookup.this.type));
                this.stat.errorCode = 31001;
                this.stat.errorMsg = e.getMessage();
                return ParseResult.EMPTY;
            }
            // -1 (end of stream) and 0 (nothing available) are both treated as a failed receive
            // with 31001.
            if (read <= 0) {
                Logger2.debug("HttpDns(%d) receive response failed", Integer.valueOf(HttpLookup.this.type));
                this.stat.errorCode = 31001;
                return ParseResult.EMPTY;
            }
            ((Buffer) allocate).flip();
            byte[] bytes = new byte[read];
            allocate.get(bytes, 0, read);
            // The chunk read from the socket is passed through Observer2.extractBody before
            // ResponseCodec decodes it with the config's query option.
            String response = ResponseCodec.decodeResponse(Observer2.extractBody(new String(bytes, Charset.forName("UTF-8"))), bizConfig.queryOption);
            Logger2.debug("HttpDns(%d) receive rsp: %s", Integer.valueOf(HttpLookup.this.type), response);
            if (TextUtils.isEmpty(response)) {
                // As in lookup, parsing still runs after 41001 is set.
                this.stat.errorCode = 41001;
            }
            return ResponseParser.parse(bizConfig.bizId, response);
        }

        @Override
        protected void closeChannel() {
            StreamUtils.closeQuietly(this.channel);
        }

        @Override
        protected AbstractLookupTask.ChannelTask createRetry() {
            // Passes this task as the third argument; the new task uses the same callback and
            // provider and opens its own channel in its constructor.
            return new ChannelTask(this.callback, this.provider, this);
        }
    }
}
