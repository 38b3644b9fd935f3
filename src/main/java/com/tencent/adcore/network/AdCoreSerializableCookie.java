/*
 * Wraps an HttpCookie together with an expiry date so the pair can be stored through Java
 * serialization. The custom writeObject and readObject methods carry the cookie's name, value,
 * comment, domain, path, version and secure flag, plus the expiry date, because the cookie field
 * itself is transient. A deserialized instance rebuilds the cookie into clientCookie, and
 * getCookie prefers that copy over the one given to the constructor.
 */
package com.tencent.adcore.network;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;
import java.util.Date;

public class AdCoreSerializableCookie implements Serializable {

    private static final long serialVersionUID = 6374381828722046732L;
    private static final String TAG = "AdCoreSerializableCookie";
    /**
     * Transient and final, so only the constructor sets it. After deserialization it stays null,
     * and getCookie falls back to clientCookie.
     */
    private final transient HttpCookie cookie;
    /**
     * Only readObject sets this field. When it is non-null it takes precedence in getCookie.
     */
    private transient HttpCookie clientCookie;
    /**
     * Not transient, yet writeObject and readObject still write and read it explicitly, since
     * neither calls the default field methods.
     */
    private Date expiryDate;

    public AdCoreSerializableCookie(HttpCookie cookie, Date expiryDate) {
        this.cookie = cookie;
        this.expiryDate = expiryDate;
    }

    /**
     * Returns clientCookie when it is set, otherwise the constructor's cookie. On a freshly
     * constructed object that is the argument as given, which may be null.
     */
    public HttpCookie getCookie() {
        HttpCookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }

    /**
     * Writes the fields one by one in a fixed order that readObject reads back. Change both
     * together. Reads from getCookie(), so it must return non-null here.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        HttpCookie cookie = getCookie();
        String name = cookie.getName();
        out.writeObject(name);
        String value = cookie.getValue();
        out.writeObject(value);
        String comment = cookie.getComment();
        out.writeObject(comment);
        String domain = cookie.getDomain();
        out.writeObject(domain);
        String path = cookie.getPath();
        out.writeObject(path);
        int version = cookie.getVersion();
        out.writeInt(version);
        boolean secure = cookie.getSecure();
        out.writeBoolean(secure);
        out.writeObject(expiryDate);
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        // The log line includes every written field except the cookie value.
        stringBuilder.append("writeObject, name: ").append(name)
                .append(", comment: ").append(comment).append(", domain: ").append(domain)
                .append(", path: ").append(path).append(", version: ").append(version).append(", secure: ").append(secure)
                .append(", expiryDate: ").append(expiryDate);
        SLog.d(TAG, stringBuilder.toString());
        StringOptimizer.recycleStringBuilder(stringBuilder);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        // The HttpCookie constructor rejects a name it deems illegal, so a stream holding such a
        // name makes deserialization fail here.
        clientCookie = new HttpCookie(name, value);
        clientCookie.setComment((String) in.readObject());
        clientCookie.setDomain((String) in.readObject());
        clientCookie.setPath((String) in.readObject());
        clientCookie.setVersion(in.readInt());
        clientCookie.setSecure(in.readBoolean());
        // Read last to match the write order. A null expiry date that was written out comes back
        // as null.
        expiryDate = (Date) in.readObject();
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("readObject, name: ").append(name).append(", expiryDate: ").append(expiryDate);
        SLog.d(TAG, stringBuilder.toString());
        StringOptimizer.recycleStringBuilder(stringBuilder);
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("[").append(super.toString()).append(", cookie: ").append(cookie)
                .append(", clientCookie: ").append(clientCookie).append(", expiryDate: ").append(expiryDate)
                .append("]");
        String result = stringBuilder.toString();
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return result;
    }

}
