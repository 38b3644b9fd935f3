/*
 * Builds a request that pairs an access token with a list of SDKUpdateComicInfo entries, encoded
 * under JCE tags 0 and 1. writeTo skips any null field, so a request with no list is encoded as
 * the token alone. readFrom treats both tags as optional and decodes the list through the static
 * prototype.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SyncUpdateComicListReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public String accessToken = "";

    public ArrayList<SDKUpdateComicInfo> comicList = null;

    public SyncUpdateComicListReq()
    {
    }

    public SyncUpdateComicListReq(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public SyncUpdateComicListReq(String accessToken, ArrayList<SDKUpdateComicInfo> comicList)
    {
        this.accessToken = accessToken;
        this.comicList = comicList;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.accessToken) {
            _os.write(this.accessToken, 0);
        }
        if (null != this.comicList) {
            _os.write(this.comicList, 1);
        }
    }

    // Prototype list telling the decoder which element type to read
    static ArrayList<SDKUpdateComicInfo> cache_comicList;

    static 
    {
        // One default element is enough for the decoder; the prototype is built once when the
        // class loads and is shared by every readFrom call.
        cache_comicList = new ArrayList<SDKUpdateComicInfo>();
        SDKUpdateComicInfo tmp = new SDKUpdateComicInfo();
        cache_comicList.add(tmp);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.accessToken = _is.readString(0, false);

        this.comicList = (ArrayList)_is.read(cache_comicList, 1, false);
    }
}
