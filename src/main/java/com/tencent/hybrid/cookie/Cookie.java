/*
 * Holds one cookie's name, value, path, domain and extra attributes, and renders them as a
 * "name=value; PATH=...; DOMAIN=...; " string, or as an empty string when the name is empty.
 */
package com.tencent.hybrid.cookie;

import android.text.TextUtils;

import java.io.Serializable;

public class Cookie implements Serializable {
    public String name = "";
    public String value = "";
    public String path = "";
    public String domain = "";
    public String extra = "";

    public Cookie(String name, String value, String path, String domain, String extra) {
        this.name = name;
        this.value = value;
        this.path = path;
        this.domain = domain;
        this.extra = extra;
    }

    @Override
    public String toString() {
        String str = "";
        if (!TextUtils.isEmpty(this.name)) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(this.name);
            sb.append("=");
            // An empty value, path or domain is written as "/". For example, name "a" with value,
            // path and domain all empty gives "a=/; PATH=/; DOMAIN=/; ".
            sb.append(TextUtils.isEmpty(this.value) ? "/" : this.value);
            sb.append("; ");
            sb.append("PATH");
            sb.append("=");
            sb.append(TextUtils.isEmpty(this.path) ? "/" : this.path);
            sb.append("; ");
            sb.append("DOMAIN");
            sb.append("=");
            sb.append(TextUtils.isEmpty(this.domain) ? "/" : this.domain);
            sb.append("; ");
            if (!TextUtils.isEmpty(this.extra)) {
                sb.append(this.extra);
                // Makes the result end in "; " whatever the extra text ends with. Extra "secure"
                // gives "...; secure; ", extra "secure;" gives "...; secure; ", and extra "secure;
                // " is left as is.
                if (sb.toString().endsWith(";")) {
                    sb.append(" ");
                } else if (!sb.toString().endsWith("; ")) {
                    sb.append("; ");
                }
            }
            str = sb.toString();
        }
        return str;
    }
}
