/*
 * Holds one request destination (domain, IP, port and path, plus a command id and a request URL)
 * and turns it into a URL string. createAddress splits a "host:port" string into the IP and port
 * fields. getDomainUrl then chooses between a domain URL and the IP-direct URL built by
 * getIPDirectUrl, depending on the force flag and which fields are set. The setters must run
 * before the URL getters, because those getters read the fields at the moment they are called.
 */
package com.tencent.qqlive.route;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.utils.IPAddressUtil;

public class TaskAddress
{
    private static final String TAG = "TaskAddress";

    public static final String SCHEMA_HTTP = "http://";
    public static final String SCHEMA_HTTPS = "https://";

    protected String mDestDomain;
    protected String mDestIp;
    protected String mDestPort;
    private String mPath;
    private boolean mForceIpDirect;
    private int mCmdId;
    /**
     * Empty rather than null by default, so isHttpsRequest returns false until a URL is set.
     */
    private String mRequestUrl = ""; //http url

    public TaskAddress(String destDomain, String destIp, String destPort)
    {
        this.mDestDomain = destDomain;
        this.mDestIp = destIp;
        this.mDestPort = destPort;
    }

    public static TaskAddress createAddress(String domain, String inAddress) {
        String destIp = null;
        String destPort = null;
        // An IPv6 literal has colons of its own, so it is never split and always gets port 80.
        if (! IPAddressUtil.isIPv6LiteralAddress(inAddress)) {
            int lastColon = inAddress.lastIndexOf(':');
            if (lastColon > 0 && lastColon < inAddress.length() - 1) {
                destIp = inAddress.substring(0, lastColon);
                destPort = inAddress.substring(lastColon + 1);
            }
        }

        if (destIp == null || destPort == null) {
            destIp = inAddress;
            destPort = "80";
        }

        return new TaskAddress(domain, destIp, destPort);
    }

    public void setPath(String path)
    {
        this.mPath = path;
    }

    public String getDestDomain()
    {
        return mDestDomain;
    }

    public String getDestIp() {
        return mDestIp;
    }

    public String getDestPort()
    {
        return mDestPort;
    }

    public void setDestIp(String ip) { mDestIp = ip; }

    /*
     * 设置是否强制使用IP直连
     */
    public void setForceIpDirect(boolean force)
    {
        this.mForceIpDirect = force;
    }

    public int getCmdId() {
        return mCmdId;
    }

    public void setCmdId(int mCmdId) {
        this.mCmdId = mCmdId;
    }

    public String getRequestUrl() {
        return mRequestUrl;
    }

    public void setRequestUrl(String mRequestUrl) {
        this.mRequestUrl = mRequestUrl;
    }

    public boolean isHttpsRequest() {
        if (TextUtils.isEmpty(mRequestUrl))
            return false;

        return mRequestUrl.startsWith(SCHEMA_HTTPS);
    }

    /*
     * 获取域名或IP方式访问的URL
     */
    public String getDomainUrl(String schema)
    {
        String url = "";

        // Order of choice: forced IP first, then the domain with the caller's schema and the path
        // but no port, then the IP as a fallback, and otherwise an empty string after logging.
        if (mForceIpDirect)
        {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("getDomainUrl: force ip direct, ").append(this);
            StringOptimizer.recycleStringBuilder(builder);
            Log.i(TAG, builder.toString());
            url = getIPDirectUrl();
        }
        else if (!TextUtils.isEmpty(mDestDomain))
        {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(schema).append(mDestDomain);
            StringOptimizer.recycleStringBuilder(builder);
            url = builder.toString();

            if (!TextUtils.isEmpty(mPath))
            {
                StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder().append(url).append(mPath);
                StringOptimizer.recycleStringBuilder(pathBuilder);
                url = pathBuilder.toString();
            }
        }
        else if (!TextUtils.isEmpty(mDestIp))
        {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("getDomainUrl: failed, downgrade to ip direct, ").append(this);
            StringOptimizer.recycleStringBuilder(builder);
            Log.e(TAG, builder.toString());
            url = getIPDirectUrl();
        }
        else
        {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("getDomainUrl: failed, no param, ").append(this);
            StringOptimizer.recycleStringBuilder(builder);
            Log.e(TAG, builder.toString());
        }

        return url;
    }

    /*
     * 获取IP直连方式访问的URL
     */
    public String getIPDirectUrl()
    {
        String url = "";

        if (!TextUtils.isEmpty(mDestIp))
        {
            // IPv6 addresses get brackets so the colon before the port stays unambiguous.
            String destIp = convertIPV6Url(mDestIp);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(SCHEMA_HTTP).append(destIp);
            StringOptimizer.recycleStringBuilder(builder);
            url = builder.toString();

            if (!TextUtils.isEmpty(mDestPort))
            {
                StringBuilder portBuilder = StringOptimizer.obtainStringBuilder().append(url).append(":").append(mDestPort);
                StringOptimizer.recycleStringBuilder(portBuilder);
                url = portBuilder.toString();
            }

            if (!TextUtils.isEmpty(mPath))
            {
                StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder().append(url).append(mPath);
                StringOptimizer.recycleStringBuilder(pathBuilder);
                url = pathBuilder.toString();
            }
        }
        else
        {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("getIPDirectUrl: failed, no param, ").append(this);
            StringOptimizer.recycleStringBuilder(builder);
            Log.e(TAG, builder.toString());
        }

        return url;
    }

    /**
     * Returns the input unchanged when it is empty or IPAddressUtil does not report it as an IPv6
     * literal; otherwise it wraps the input in square brackets.
     */
    protected String convertIPV6Url(String url) {
        String ipUrl = url;
        if (!TextUtils.isEmpty(url) && (IPAddressUtil.isIPv6LiteralAddress(url))) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[").append(url).append("]");
            StringOptimizer.recycleStringBuilder(builder);
            ipUrl = builder.toString();
        }

        return ipUrl;
    }

    /**
     * Copies every field into a new instance, so later setter calls on the copy leave this
     * instance untouched.
     */
    public TaskAddress copy() {
        TaskAddress copy = new TaskAddress(getDestDomain(), getDestIp(), getDestPort());
        copy.setPath(mPath);
        copy.setForceIpDirect(mForceIpDirect);
        copy.setCmdId(mCmdId);
        copy.setRequestUrl(mRequestUrl);
        return copy;
    }

    @Override
    public String toString() {
        // Used by the log lines in the URL builders to dump every field, including the force flag.
        StringBuilder sb =
                StringOptimizer.obtainStringBuilder().append("TaskAddress{" + "mDestDomain='").append(mDestDomain).append('\'').append(", mDestIp='").
                append(mDestIp).append('\'').append(", mDestPort='").append(mDestPort).append('\'').append(", mPath='").append(mPath).append('\'').
                append(", mCmdId=").append(mCmdId).
                append(", mRequestUrl='").append(mRequestUrl).append('\'').
                append(", mForceIpDirect=").append(mForceIpDirect).append('}');
        StringOptimizer.recycleStringBuilder(sb);
        return sb.toString();
    }
}
