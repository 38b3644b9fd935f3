// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's user profile of a signed-in client; stored as Base64 JSON so
// that it sits in one field of the client record.
package com.tencent.wns.data;

import android.util.Base64;

import org.json.JSONObject;

import java.io.Serializable;

public class UserInfoObj implements Serializable {
    private String nickName;
    private String city;
    private String country;
    private String province;
    private String logo;
    private String gender;
    private int faceId;
    private boolean closed;

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String value) {
        nickName = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        city = value;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        country = value;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String value) {
        province = value;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String value) {
        logo = value;
    }

    public String getGender() {
        return gender;
    }

    /** The server's sex code: 1 man, 0 woman, else unknown (the gender words AuthManager reads). */
    public void setSex(int sex) {
        gender = sex == 1 ? "\u7537" : sex == 0 ? "\u5973" : null;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setClosed(boolean value) {
        closed = value;
    }

    public String toStorageString() {
        try {
            JSONObject json = new JSONObject().put("nick", nickName).put("city", city).put("country", country)
                    .put("province", province).put("logo", logo).put("gender", gender).put("face", faceId).put("closed", closed);
            return Base64.encodeToString(json.toString().getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static UserInfoObj parse(String text) {
        UserInfoObj obj = parseLegacy(text);
        return obj == null ? new UserInfoObj() : obj;
    }

    /** The profile stored by toStorageString, or null when the text holds none. */
    public static UserInfoObj parseLegacy(String text) {
        try {
            JSONObject json = new JSONObject(new String(Base64.decode(text, Base64.NO_WRAP), "UTF-8"));
            UserInfoObj obj = new UserInfoObj();
            obj.nickName = json.optString("nick", null);
            obj.city = json.optString("city", null);
            obj.country = json.optString("country", null);
            obj.province = json.optString("province", null);
            obj.logo = json.optString("logo", null);
            obj.gender = json.optString("gender", null);
            obj.faceId = json.optInt("face");
            obj.closed = json.optBoolean("closed");
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "UserInfoObj(" + nickName + ", " + city + ", " + country + ")";
    }
}
