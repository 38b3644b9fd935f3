// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's user profile (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserInfo extends JceStruct {
    public String nickname = "";
    public String gender = "";
    public String logo = "";
    public String country = "";
    public String province = "";
    public String city = "";
    public int isClosed = 0;
    public int sex = 0;

    public UserInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (nickname != null) {
            os.write(nickname, 0);
        }
        if (gender != null) {
            os.write(gender, 1);
        }
        if (logo != null) {
            os.write(logo, 2);
        }
        if (country != null) {
            os.write(country, 3);
        }
        if (province != null) {
            os.write(province, 4);
        }
        if (city != null) {
            os.write(city, 5);
        }
        os.write(isClosed, 6);
        os.write(sex, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        nickname = is.readString(0, false);
        gender = is.readString(1, false);
        logo = is.readString(2, false);
        country = is.readString(3, false);
        province = is.readString(4, false);
        city = is.readString(5, false);
        isClosed = is.read(isClosed, 6, false);
        sex = is.read(sex, 7, false);
    }
}
