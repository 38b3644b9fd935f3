/*
 * Wraps a java.net.HttpCookie together with an expiry date so it can be stored through Java
 * serialization. HttpCookie cannot be written directly, so writeObject and readObject write its
 * fields by hand: name, value, comment, domain, path, version and secure. After reading, the
 * cookie is rebuilt into clientCookie, while the original field is left null. getCookie therefore
 * always returns whichever of the two exists. Attributes not written, such as max age, come back
 * as HttpCookie defaults.
 */
package com.tencent.qqlive.qadcore.network;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadutils.QAdLog;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;
import java.util.Date;

/**
 * 支持序列化的cookie
 */
public class AdCoreSerializableCookie implements Serializable {
    private static final String TAG = "AdCoreSerializableCookie";

    /**
     * Changing this value makes instances that were already serialized fail to deserialize.
     */
    private static final long serialVersionUID = 6374381828722046732L;
    /**
     * Transient because HttpCookie is not serializable. On a deserialized instance this field is
     * null.
     */
    private final transient HttpCookie cookie;
    /**
     * Assigned only by readObject, and it takes precedence over cookie.
     */
    private transient HttpCookie clientCookie;
    private Date expiryDate;

    public AdCoreSerializableCookie(HttpCookie cookie, Date expiryDate) {
        this.cookie = cookie;
        this.expiryDate = expiryDate;
    }

    public HttpCookie getCookie() {
        // A freshly constructed instance returns cookie, and a deserialized one returns
        // clientCookie.
        HttpCookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }

    /**
     * The write order must match readObject exactly: name, value, comment, domain, path, version,
     * secure, expiryDate. Reads from getCookie(), so it must return non-null here.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        HttpCookie cookie = getCookie();
        String domainName = cookie.getName();
        out.writeObject(domainName);
        String domainValue = cookie.getValue();
        out.writeObject(domainValue);
        String domainComment = cookie.getComment();
        out.writeObject(domainComment);
        String domain = cookie.getDomain();
        out.writeObject(domain);
        String path = cookie.getPath();
        out.writeObject(path);
        int version = cookie.getVersion();
        out.writeInt(version);
        boolean secure = cookie.getSecure();
        out.writeBoolean(secure);

        out.writeObject(expiryDate);

        QAdLog.d(TAG, "writeObject, name: " + domainName + ", value: " + domainValue + ", comment: " + domainComment + ", domain: "
                + domain + ", path: " + path + ", version: " + version + ", secure: " + secure + ", expiryDate: " + expiryDate);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        // The HttpCookie constructor rejects an invalid name with IllegalArgumentException, which
        // makes the whole read fail.
        String value = (String) in.readObject();

        HttpCookie cookieTemp = new HttpCookie(name, value);
        cookieTemp.setComment((String) in.readObject());
        cookieTemp.setDomain((String) in.readObject());
        cookieTemp.setPath((String) in.readObject());
        cookieTemp.setVersion(in.readInt());
        cookieTemp.setSecure(in.readBoolean());
        clientCookie = cookieTemp;

        // Read last to match the position where writeObject wrote it.
        expiryDate = (Date) in.readObject();

        QAdLog.d(TAG, "readObject, name: " + name + ", value: " + value + ", clientCookie: " + clientCookie + ", expiryDate: " + expiryDate);
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    @Override
    public String toString() {
        // The builder comes from a shared pool, so the string is built before the builder is
        // recycled. The builder must not be touched after that.
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("[")
                .append(super.toString())
                .append(", cookie: ").append(cookie)
                .append(", clientCookie: ").append(clientCookie)
                .append(", expiryDate: ").append(expiryDate)
                .append("]");
        String result = stringBuilder.toString();
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return result;
    }
}
