/*
 * Bundles a dubMaterialUserInfo, a duration, two strings, a product id and a list of picture
 * strings into a JCE struct with tags 0 to 5. writeTo skips any of the four reference fields that
 * are null and always writes the two longs, and readFrom reads every tag as optional. The two
 * static templates, cache_userInfo and cache_materialPicList, are shared by all instances and only
 * tell the decoder what type to build for tags 0 and 5.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class daXiMaterialExtInfo extends JceStruct
{
    /**
     * Created eagerly at class load as the decode template for tag 0. The value readFrom assigns
     * is the object the reader produces, cast to dubMaterialUserInfo, not this shared instance.
     */
    static dubMaterialUserInfo cache_userInfo = new dubMaterialUserInfo();
    static ArrayList<String> cache_materialPicList = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    /**
     * Null by default, so a bare instance omits tag 0 on write.
     */
    public dubMaterialUserInfo userInfo = null;
    public long duration = 0L;
    public String daXiMaterialZip = "";
    public String author_cover = "";
    public long daxiProductId = 0L;
    public ArrayList<String> materialPicList = null;

    public daXiMaterialExtInfo()
    {
    }

    public daXiMaterialExtInfo(dubMaterialUserInfo userInfo_) {
        userInfo = userInfo_;
    }

    public daXiMaterialExtInfo(dubMaterialUserInfo userInfo_, long duration_) {
        userInfo = userInfo_;
        duration = duration_;
    }

    public daXiMaterialExtInfo(dubMaterialUserInfo userInfo_, long duration_, String daXiMaterialZip_) {
        userInfo = userInfo_;
        duration = duration_;
        daXiMaterialZip = daXiMaterialZip_;
    }

    public daXiMaterialExtInfo(dubMaterialUserInfo userInfo_, long duration_, String daXiMaterialZip_, String author_cover_) {
        userInfo = userInfo_;
        duration = duration_;
        daXiMaterialZip = daXiMaterialZip_;
        author_cover = author_cover_;
    }

    public daXiMaterialExtInfo(dubMaterialUserInfo userInfo_, long duration_, String daXiMaterialZip_, String author_cover_, long daxiProductId_) {
        userInfo = userInfo_;
        duration = duration_;
        daXiMaterialZip = daXiMaterialZip_;
        author_cover = author_cover_;
        daxiProductId = daxiProductId_;
    }

    public daXiMaterialExtInfo(dubMaterialUserInfo userInfo_, long duration_, String daXiMaterialZip_, String author_cover_, long daxiProductId_, ArrayList<String> materialPicList_) {
        userInfo = userInfo_;
        duration = duration_;
        daXiMaterialZip = daXiMaterialZip_;
        author_cover = author_cover_;
        daxiProductId = daxiProductId_;
        materialPicList = materialPicList_;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != userInfo) {
            _os.write(userInfo, 0);
        }
        // duration and daxiProductId are primitives, so they are written even when zero. They sit
        // between the optional fields, which keeps the tags ascending from 0 to 5.
        _os.write(duration, 1);
        if (null != daXiMaterialZip) {
            _os.write(daXiMaterialZip, 2);
        }
        if (null != author_cover) {
            _os.write(author_cover, 3);
        }
        _os.write(daxiProductId, 4);
        if (null != materialPicList) {
            _os.write(materialPicList, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        userInfo = (dubMaterialUserInfo)_is.read(cache_userInfo, 0, false);
        duration = _is.read(duration, 1, false);
        daXiMaterialZip = _is.readString(2, false);
        author_cover = _is.readString(3, false);
        daxiProductId = _is.read(daxiProductId, 4, false);
        materialPicList = (ArrayList)_is.read(cache_materialPicList, 5, false);
    }

    static {
        // Gives cache_materialPicList one string element so the decoder knows that tag 5 holds
        // strings.
        cache_materialPicList.add("");
    }
}
