/*
 * Measures round-trip latency to a set of candidate servers and, when one is clearly faster than
 * the server remembered for the current network, stores it as that network's recent server and
 * reports the outcome. startTest collects at most one configured server for each type 0 to 3, plus
 * the cached recent server, then hands the list to a background executor that calls probeServer on
 * each entry in turn. probeServer opens a socket, sends an echo request from buildEchoRequest,
 * reads a framed reply and writes timings and a result code into the entry itself. The list is
 * therefore the shared state that the later ranking step reads. The fields uin, bestIp and
 * bestPort are set by startTest and read again by the background task and by reportResult.
 */
package com.tencent.wns.speedtest;

import com.tencent.base.os.WnsExecutor;
import com.tencent.base.os.info.MobileNetworkInfo;
import com.tencent.base.os.info.NetworkState;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.FreeServerItem;
import com.tencent.wns.data.request.EchoRequest;
import com.tencent.wns.debug.ProfileRecord;
import com.tencent.wns.debug.RecentServerCache;
import com.tencent.wns.debug.ServerAddress;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.event.Statistic;
import com.tencent.wns.log.WnsLogger;
import com.tencent.base.util.Base64Codec;
import com.tencent.wns.jce.QMF_SERVICE.WnsReportTestIpInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsSpeedLatencyInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IpSpeedTester {
    private int defaultBufferSize;
    /**
     * Upper bound in bytes on the reply length announced in the header (10485760, that is 10 MiB);
     * a larger announcement ends the probe before any buffer is allocated.
     */
    private long maxPacketSize;
    private long connectTimeoutMs;
    /**
     * The reply header is 8 bytes, and its length field, read as an int, starts at byte offset 4.
     */
    private int headerLength;
    private int lengthFieldOffset;
    /**
     * Limit on a read counter shared by the header and body loops; the counter is checked before
     * it is incremented, so the fifth read call for one reply fails the probe.
     */
    private int maxReadRetries;
    private long readTimeoutMs;
    private int recvBufferSize;
    private long uin;
    /**
     * Recent server for the current network, filled from RecentServerCache in startTest; it stays
     * empty with port 80 when no cached address exists, and then no tested IP matches it.
     */
    private String bestIp;
    private short bestPort;

    public IpSpeedTester() {
        this.uin = 0L;
        // The sum of both timeouts, 50000 ms, is also the starting cost that stands for "no
        // result" when servers are ranked.
        this.connectTimeoutMs = 30000L;
        this.readTimeoutMs = 20000L;
        this.maxPacketSize = 10485760L;
        this.headerLength = 8;
        this.lengthFieldOffset = 4;
        this.maxReadRetries = 3;
        this.defaultBufferSize = 100 * 1024;
        this.recvBufferSize = 100 * 1024;
        this.bestIp = "";
        this.bestPort = 80;
    }

    /**
     * Builds the key under which RecentServerCache keeps a recent server for each network: the
     * Wi-Fi BSSID, a mobile-network key, or a fixed string for Ethernet; any other network type
     * yields null, and null means nothing is read or saved.
     */
    private String getNetworkKey() {
        String key = null;
        if (NetworkState.isWifi()) {
            key = NetworkState.getWifiBssid();
        } else if (NetworkState.isMobile()) {
            key = MobileNetworkInfo.getKey();
        } else if (NetworkState.isEthernet()) {
            key = "ethernet";
        } else {
            WnsLogger.warn("ScoreTest", "Network(" + NetworkState.getNetworkType() + ") is unkown,so donot save recently IP");
        }

        // An all-zero BSSID is discarded, so it is treated the same as an unknown network.
        if ("00:00:00:00:00:00".equals(key)) {
            key = null;
        }

        return key;
    }

    /**
     * Only builds the list and reads the cache on the caller's thread; probing and ranking happen
     * later on WnsExecutor. When getNetworkKey returns null, nothing is scheduled, so no probe and
     * no report take place.
     */
    public void startTest(long uin) {
        this.uin = uin;
        final ArrayList serverList = new ArrayList();
        List<FreeServerItem> servers = ConfigManager.getInstance().getSettingsSink().getFreeServerList();
        // one test entry per server type
        boolean[] typeSeen = new boolean[]{false, false, false, false};
        Iterator iterator = servers.iterator();

        FreeServerItem item;
        while(iterator.hasNext()) {
            item = (FreeServerItem)iterator.next();
            // Only types 0 to 3 are tracked; the first server seen for a type wins and later ones
            // of that type are skipped. Each entry starts with retCmd 0 and zero latencies, which
            // probeServer overwrites.
            if (item.type < typeSeen.length && !typeSeen[item.type]) {
                typeSeen[item.type] = true;
                WnsReportTestIpInfo info = new WnsReportTestIpInfo();
                info.setRetCmd((short)0);
                // IP strings are packed into an int, the form that probeServer and the ranking
                // step compare and convert back.
                info.setIp(Base64Codec.bytesToInt(Base64Codec.ipToBytes(item.getIp())));
                info.setPort((short)item.getPort());
                info.latencyInfo = new WnsSpeedLatencyInfo(0L, 0L, 0L, 0L);
                serverList.add(info);
            }
        }

        String key = this.getNetworkKey();
        if (key == null) {
            WnsLogger.verbose("ScoreTest", "get RecentlyServerProfile key == null!!!");
        } else {
            WnsLogger.warn("ScoreTest", "get RecentlyServerProfile key = " + key);
            ProfileRecord record = RecentServerCache.getInstance().getRecord(key);
            ServerAddress address = null;
            if (record != null) {
                address = record.getServerAddress();
            }

            boolean found;
            if (address != null) {
                this.bestIp = address.getServerIp();
                int recentIp = Base64Codec.bytesToInt(Base64Codec.ipToBytes(this.bestIp));
                this.bestPort = (short)address.getServerPort();
                // Matching is by packed IP only, so a cached server whose IP is already listed
                // under another port is not added again.
                Iterator listIterator = serverList.iterator();

                // add the recently used server unless it is already in the list
                while(true) {
                    // The continue skips non-matching entries, and the loop always leaves through
                    // the break after a single pass over the list.
                    if (listIterator.hasNext()) {
                        WnsReportTestIpInfo existing = (WnsReportTestIpInfo)listIterator.next();
                        if (existing == null || existing.ip != recentIp) {
                            continue;
                        }

                        found = true;
                    } else {
                        found = false;
                    }

                    if (!found) {
                        WnsReportTestIpInfo recentInfo = new WnsReportTestIpInfo();
                        recentInfo.setRetCmd((short)0);
                        recentInfo.setIp(recentIp);
                        recentInfo.setPort(this.bestPort);
                        recentInfo.latencyInfo = new WnsSpeedLatencyInfo(0L, 0L, 0L, 0L);
                        serverList.add(recentInfo);
                    }
                    break;
                }
            }

            // The task captures serverList, so the entries it ranks afterwards are the same
            // objects that probeServer has written results into.
            WnsExecutor.getInstance().execute(new Runnable() {
                public void run() {
                    WnsLogger.error("ScoreTest", "ScoreTest begin size = " + serverList.size());
                    Iterator testIterator = serverList.iterator();

                    while(testIterator.hasNext()) {
                        WnsReportTestIpInfo testInfo = (WnsReportTestIpInfo)testIterator.next();
                        try {
                            // A new echo request is built for each server; an exception from one
                            // probe is logged and the loop moves on to the next entry.
                            IpSpeedTester.this.probeServer(testInfo, IpSpeedTester.this.buildEchoRequest());
                        } catch (Exception e) {
                            WnsLogger.error("ScoreTest", "speed test fail");
                        }
                    }

                    String result = "scrore test result : ";
                    int index = 0;
                    // Both costs start at 50000 ms. An unmeasured recent server therefore looks
                    // slower than any successful probe, and when no probe succeeds the difference
                    // is zero and nothing is saved.
                    long fastestCost = IpSpeedTester.this.connectTimeoutMs + IpSpeedTester.this.readTimeoutMs;
                    String fastestIp = IpSpeedTester.this.bestIp;
                    short fastestPort = IpSpeedTester.this.bestPort;
                    long recentCost = fastestCost;
                    Iterator resultIterator = serverList.iterator();

                    while(resultIterator.hasNext()) {
                        WnsReportTestIpInfo testInfo = (WnsReportTestIpInfo)resultIterator.next();
                        ++index;
                        // Cost is connect plus write plus full-read time. Accept time is not added
                        // because downstream is measured from the same read start and already
                        // covers it.
                        long cost = testInfo.getLatencyInfo().getConect() + testInfo.getLatencyInfo().getUpstream() + testInfo.getLatencyInfo().getDownstram();
                        result = result + "NO." + index + ": ip = " + Base64Codec.intToIp(testInfo.ip) + ",port = " + testInfo.port + ",timecost = " + cost + "ms;";
                        // Only entries that probeServer marked with retCmd 1 are ranked; failed
                        // entries still appear in the result text.
                        if (testInfo.getRetCmd() == 1) {
                            if (cost < fastestCost) {
                                fastestIp = Base64Codec.intToIp(testInfo.ip);
                                fastestPort = testInfo.port;
                                fastestCost = cost;
                            }

                            // The recent server's cost is picked by comparing IP strings with
                            // bestIp; the port is not compared.
                            recentCost = IpSpeedTester.this.bestIp.equals(Base64Codec.intToIp(testInfo.ip)) ? cost : recentCost;
                        }
                    }

                    boolean saved = false;
                    // switch the recent server only when another one is clearly faster
                    if (recentCost - fastestCost > 100L) {
                        String saveKey = IpSpeedTester.this.getNetworkKey();
                        if (saveKey == null) {
                            WnsLogger.verbose("ScoreTest", "save RecentlyServerProfile key == null!!!");
                            // Returning here ends the task without calling reportResult.
                            return;
                        }

                        WnsLogger.warn("ScoreTest", "save RecentlyServerProfile key = " + saveKey);
                        RecentServerCache cache = RecentServerCache.getInstance();
                        ProfileRecord saveRecord = cache.getRecord(saveKey);
                        // Only an existing record that has an address is updated in place and
                        // written back; if the cache has no record for the key, none is created
                        // and saved stays false.
                        if (saveRecord != null) {
                            ServerAddress saveAddress = saveRecord.getServerAddress();
                            if (saveAddress != null) {
                                saveAddress.setServerIp(fastestIp);
                                saveAddress.setServerPort(fastestPort);
                                saveAddress.setType(8);
                                saveRecord.setServerAddress(saveAddress);
                                cache.putRecord(saveKey, saveRecord);
                                saved = true;
                            }
                        }
                    }

                    IpSpeedTester.this.reportResult(saved, result);
                    WnsLogger.error("ScoreTest", "ScoreTest end and report " + result);
                }
            });
        }
    }

    /**
     * Records the outcome in info: retCmd 1 with connect, upstream, accept and downstream times on
     * success, otherwise a negative code chosen by the failure point, or 0. stage tracks the last
     * socket step entered so that generic socket and I/O errors can be mapped by
     * setFailureRetCode.
     */
    private boolean probeServer(WnsReportTestIpInfo info, byte[] request) {
        SpeedTestManager.SocketStage stage = SpeedTestManager.SocketStage.UNKNOW;
        Socket socket = new Socket();

        // With no request nothing is sent; the unused socket is closed and the entry keeps its
        // earlier retCmd.
        if (request == null) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    WnsLogger.verbose("ScoreTest", "close socket fail", e);
                }
            }
            return false;
        }

        try {
            String ip = Base64Codec.bytesToIp(Base64Codec.intToBytes(info.ip));
            WnsLogger.warn("ScoreTest", "score test IP = " + ip + " port = " + info.port);
            long connectStart = System.currentTimeMillis();
            InetSocketAddress address;
            // A packed IP of 0 means no address was given, so the host is resolved from
            // info.domain instead; otherwise the IP string must pass the IPv4 check. An early
            // return here still passes through the finally block that closes the socket.
            if (info.ip != 0) {
                if (!isIpv4Address(ip)) {
                    return false;
                }
                address = new InetSocketAddress(InetAddress.getByAddress(Base64Codec.intToBytes(info.ip)), info.port);
            } else {
                address = new InetSocketAddress(InetAddress.getByName(info.domain), info.port);
            }

            stage = SpeedTestManager.SocketStage.CONNECT;
            socket.connect(address, (int) connectTimeoutMs);
            info.latencyInfo.conect = System.currentTimeMillis() - connectStart;
            // This timeout applies to every read below; an expired read raises
            // SocketTimeoutException.
            socket.setSoTimeout((int) readTimeoutMs);
            OutputStream outputStream = socket.getOutputStream();
            stage = SpeedTestManager.SocketStage.WRITE;
            long writeStart = System.currentTimeMillis();
            outputStream.write(request);
            outputStream.flush();
            info.latencyInfo.upstream = System.currentTimeMillis() - writeStart;

            byte[] header = new byte[headerLength];
            InputStream inputStream = socket.getInputStream();
            int readCount = 0;
            int received = 0;
            long readStart = System.currentTimeMillis();
            // read may return fewer bytes than requested, so the header is gathered over several
            // calls; for example, reads of 5 and then 3 bytes fill the 8-byte header and leave
            // readCount at 2.
            do {
                stage = SpeedTestManager.SocketStage.READ;
                int read = inputStream.read(header, received, headerLength - received);
                // Updated after every header read, so its final value is the time until the header
                // was complete.
                info.latencyInfo.accepy = System.currentTimeMillis() - readStart;
                // A negative read means the peer closed the connection before the header was
                // complete.
                if (read < 0 || readCount > maxReadRetries) {
                    WnsLogger.verbose("ScoreTest", "handleRead read package length = " + read);
                    info.setRetCmd((short) -1002);
                    return false;
                }
                readCount++;
                received += read;
            } while (received < headerLength);

            if (!isValidEchoReply(header)) {
                info.setRetCmd((short) -1002);
                return false;
            }

            // The announced length covers the whole packet including the 8-byte header, which is
            // why the header is copied to the front of packet and reading resumes at offset
            // received.
            int packetLength = Base64Codec.readInt(header, lengthFieldOffset);
            if (packetLength > maxPacketSize) {
                info.setRetCmd((short) -1005);
                return false;
            }

            byte[] packet = new byte[packetLength];
            System.arraycopy(header, 0, packet, 0, received);
            do {
                // readCount carries over from the header loop, so the limit counts all reads of
                // one reply.
                int read = inputStream.read(packet, received, packetLength - received);
                if (read < 0 || readCount > maxReadRetries) {
                    WnsLogger.verbose("ScoreTest", "handleRead read package length = " + read);
                    info.setRetCmd((short) -1002);
                    return false;
                }
                readCount++;
                received += read;
            } while (received < packetLength);

            info.latencyInfo.downstram = System.currentTimeMillis() - readStart;
            info.setRetCmd((short) 1);
            // The socket is set to null after closing so that the finally block does not close it
            // a second time.
            if (socket != null) {
                socket.close();
                socket = null;
            }
            return true;
        } catch (UnknownHostException e) {
            info.setRetCmd((short) -1007);
            WnsLogger.verbose("ScoreTest", "IP:" + Base64Codec.bytesToIp(Base64Codec.intToBytes(info.ip)) + " port = " + info.port, e);
            return false;
        } catch (SocketTimeoutException e) {
            info.setRetCmd((short) -1003);
            WnsLogger.verbose("ScoreTest", "IP:" + Base64Codec.bytesToIp(Base64Codec.intToBytes(info.ip)) + " port = " + info.port, e);
            return false;
        } catch (SocketException e) {
            setFailureRetCode(info, stage);
            WnsLogger.verbose("ScoreTest", "IP:" + Base64Codec.bytesToIp(Base64Codec.intToBytes(info.ip)) + " port = " + info.port, e);
            return false;
        } catch (IOException e) {
            setFailureRetCode(info, stage);
            WnsLogger.verbose("ScoreTest", "IP:" + Base64Codec.bytesToIp(Base64Codec.intToBytes(info.ip)) + " port = " + info.port, e);
            return false;
        } catch (Exception e) {
            info.setRetCmd((short) 0);
            WnsLogger.verbose("ScoreTest", "IP:" + Base64Codec.bytesToIp(Base64Codec.intToBytes(info.ip)) + " port = " + info.port, e);
            return false;
        } catch (OutOfMemoryError e) {
            info.setRetCmd((short) -1002);
            WnsLogger.verbose("ScoreTest", "IP:" + Base64Codec.bytesToIp(Base64Codec.intToBytes(info.ip)) + " port = " + info.port, e);
            return false;
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    WnsLogger.verbose("ScoreTest", "close socket fail", e);
                }
            }
        }
    }

    /**
     * Builds a fresh request sized by the setting IPScoreEchoRequestSize, which defaults to 1000
     * when unset; the stored long is narrowed to int.
     */
    private byte[] buildEchoRequest() {
        int requestSize = (int)ConfigManager.getInstance().getSettingsStore().getLong("IPScoreEchoRequestSize", 1000L);
        byte[] request = (new EchoRequest(this.uin, requestSize)).encode(0L, true);
        return request;
    }

    public boolean isIpv4Address(String address) {
        return address.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)");
    }

    // a valid reply starts with "WNS\0"
    private boolean isValidEchoReply(byte[] reply) {
        // Decodes the bytes with the platform default charset and upper-cases the first four
        // characters, so a reply that starts with lowercase letters also passes; a null reply is
        // invalid.
        boolean invalid = false;
        String prefix;
        if (reply != null) {
            prefix = (new String(reply)).substring(0, 4).toUpperCase();
        } else {
            prefix = null;
        }

        boolean valid = invalid;
        if (reply != null) {
            valid = invalid;
            if (prefix.charAt(0) == 87) {
                valid = invalid;
                if (prefix.charAt(1) == 78) {
                    valid = invalid;
                    if (prefix.charAt(2) == 83) {
                        valid = invalid;
                        if (prefix.charAt(3) == 0) {
                            valid = true;
                        }
                    }
                }
            }
        }

        return valid;
    }

    /**
     * Connect failures share -1003 with timeouts, and a stage still at UNKNOW gives 0.
     */
    private void setFailureRetCode(WnsReportTestIpInfo info, SpeedTestManager.SocketStage stage) {
        switch(stage) {
            case CONNECT:
                info.setRetCmd((short)-1003);
                break;
            case WRITE:
                info.setRetCmd((short)-1001);
                break;
            case READ:
                info.setRetCmd((short)-1002);
                break;
            default:
                info.setRetCmd((short)0);
        }

    }

    /**
     * Sends one statistic with the recent server, uin and the ranking text; resultCode is 571 only
     * when a faster server was saved. Reporting is then paused and the scheduler restarted, in
     * that order.
     */
    private void reportResult(boolean saved, String result) {
        int resultCode;
        if (saved) {
            resultCode = 571;
        } else {
            resultCode = 0;
        }

        Statistic statistic = AccessCollector.getInstance().newStatistic();
        statistic.setValue(10, "wns.internal.iptest");
        statistic.setValue(15, this.bestIp);
        statistic.setValue(16, this.bestPort);
        statistic.setValue(9, this.uin);
        statistic.setValue(11, resultCode);
        statistic.setValue(17, result);
        AccessCollector.getInstance().report(statistic);
        AccessCollector.getInstance().pauseReporting();
        AccessCollector.getInstance().restartScheduler();
    }
}
