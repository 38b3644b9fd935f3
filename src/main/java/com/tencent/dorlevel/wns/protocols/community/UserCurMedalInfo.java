/*
 * Pairs a UserLvMedalInfo with a URL string and a medal count, encoded as JCE tags 0, 1 and 2
 * respectively.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserCurMedalInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Static template for readFrom so the stream decodes tag 0 as a UserLvMedalInfo; it is shared
     * by every instance.
     */
    static UserLvMedalInfo cache_medal = new UserLvMedalInfo();
    public int medal_count = 0;
    public UserLvMedalInfo medal = null;
    public String url = "";

    public UserCurMedalInfo() {
    }

    public UserCurMedalInfo(UserLvMedalInfo medal) {
        this.medal = medal;
    }

    public UserCurMedalInfo(UserLvMedalInfo medal, String url) {
        this.medal = medal;
        this.url = url;
    }

    public UserCurMedalInfo(UserLvMedalInfo medal, String url, int medal_count) {
        this.medal = medal;
        this.url = url;
        this.medal_count = medal_count;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // The medal and url are written only when non-null, while medal_count, a primitive, is
        // always written as tag 2.
        UserLvMedalInfo userLvMedalInfo = this.medal;
        if (userLvMedalInfo != null) {
            os.write(userLvMedalInfo, 0);
        }
        String urlValue = this.url;
        if (urlValue != null) {
            os.write(urlValue, 1);
        }
        os.write(this.medal_count, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        this.medal = (UserLvMedalInfo) is.read(cache_medal, 0, false);
        this.url = is.readString(1, false);
        // medal_count keeps its current value if tag 2 is absent from the input.
        this.medal_count = is.read(this.medal_count, 2, false);
    }
}
