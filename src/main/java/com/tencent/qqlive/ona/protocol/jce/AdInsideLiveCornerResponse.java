/*
 * Holds an error code, an error message, a list of templated items and a cookie string, encoded as
 * JCE tags 0 to 3. writeTo always emits errCode and skips null strings or a null list. readFrom
 * requires tag 0 and treats the rest as optional.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdInsideLiveCornerResponse extends JceStruct {
    static ArrayList<AdTempletItem> cache_cornerItemListData = new ArrayList<>();
    public int errCode = 0;
    public String errMsg = "";
    public ArrayList<AdTempletItem> cornerItemListData = null;
    public String adCookie = "";


    static {
        // The single element acts as the element prototype: the reader inspects it to learn that
        // list entries decode as AdTempletItem.
        cache_cornerItemListData.add(new AdTempletItem());
    }

    public AdInsideLiveCornerResponse() {
    }

    public AdInsideLiveCornerResponse(int errCode, String errMsg, ArrayList<AdTempletItem> cornerItemListData, String adCookie) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.cornerItemListData = cornerItemListData;
        this.adCookie = adCookie;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.errCode, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        if (this.cornerItemListData != null) {
            _os.write(this.cornerItemListData, 2);
        }
        if (this.adCookie != null) {
            _os.write(this.adCookie, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as required, so input lacking errCode fails to decode instead of
        // defaulting to 0.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.cornerItemListData = (ArrayList) _is.read((Object) cache_cornerItemListData, 2, false);
        this.adCookie = _is.readString(3, false);
    }
}
