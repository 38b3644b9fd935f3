/*
 * Request made of a list of Integer module ids, the ints feedsLength and fromPage, and a list of
 * InitPage entries, under tags 0 to 3. Either list may be null, and writeTo then leaves that tag
 * out. readFrom decodes the lists with the static prototypes built once when the class loads.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetModuleInfoByIdReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public ArrayList<Integer> idList;
    public int feedsLength;
    public int fromPage;
    public ArrayList<InitPage> initPageList;

    /**
     * Read prototypes. cache_idList holds one Integer 0 so tag 0 decodes as a list of ints, and
     * cache_initPageList holds one empty InitPage so tag 3 decodes as a list of InitPage.
     */
    static ArrayList<Integer> cache_idList;
    static ArrayList<InitPage> cache_initPageList;

    /**
     * Both lists are stored as the caller's own references, so later changes to them show up in
     * what writeTo sends.
     */
    public GetModuleInfoByIdReq(ArrayList<Integer> idList, int feedsLength, int fromPage, ArrayList<InitPage> initPageList)
    {
        this.idList = null;
        this.feedsLength = 0;
        this.fromPage = 0;
        this.initPageList = null;

        this.idList = idList;
        this.feedsLength = feedsLength;
        this.fromPage = fromPage;
        this.initPageList = initPageList;
    }

    public GetModuleInfoByIdReq(ArrayList<Integer> idList, int feedsLength, int fromPage)
    {
        this.idList = null;
        this.feedsLength = 0;
        this.fromPage = 0;
        this.initPageList = null;

        this.idList = idList;
        this.feedsLength = feedsLength;
        this.fromPage = fromPage;
        this.initPageList = null;
    }

    /**
     * fromPage ends up 0 and initPageList null, so writeTo sends tags 0 to 2 only.
     */
    public GetModuleInfoByIdReq(ArrayList<Integer> idList, int feedsLength)
    {
        this.idList = null;
        this.feedsLength = 0;
        this.fromPage = 0;
        this.initPageList = null;

        this.idList = idList;
        this.feedsLength = feedsLength;
        this.fromPage = 0;
        this.initPageList = null;
    }

    /**
     * With only ids given, feedsLength and fromPage are 0 and initPageList is null.
     */
    public GetModuleInfoByIdReq(ArrayList<Integer> idList)
    {
        this.idList = null;
        this.feedsLength = 0;
        this.fromPage = 0;
        this.initPageList = null;

        this.idList = idList;
        this.feedsLength = 0;
        this.fromPage = 0;
        this.initPageList = null;
    }

    /**
     * Both lists start null, so an object written without setting them encodes only tags 1 and 2.
     */
    public GetModuleInfoByIdReq()
    {
        this.idList = null;
        this.feedsLength = 0;
        this.fromPage = 0;
        this.initPageList = null;
    }

    @Override
    public void writeTo(JceOutputStream out)
    {
        // A null idList drops tag 0 from the message, while feedsLength and fromPage are always
        // written.
        if (this.idList != null)
        {
            out.write(this.idList, 0);
        }
        out.write(this.feedsLength, 1);
        out.write(this.fromPage, 2);
        if (this.initPageList != null)
        {
            out.write(this.initPageList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in)
    {
        // The prototype gives the element type. Tag 0 is not required, so input without it is
        // accepted.
        this.idList = (ArrayList<Integer>) in.read((Object) cache_idList, 0, false);
        this.feedsLength = in.read(this.feedsLength, 1, false);
        // fromPage keeps its current value if tag 2 is absent.
        this.fromPage = in.read(this.fromPage, 2, false);
        this.initPageList = (ArrayList<InitPage>) in.read((Object) cache_initPageList, 3, false);
    }

    /**
     * Runs once when the class loads, before any readFrom can use the prototypes. It calls
     * InitPage's no-argument constructor.
     */
    static
    {
        cache_idList = new ArrayList<Integer>();
        cache_idList.add(0);

        cache_initPageList = new ArrayList<InitPage>();
        cache_initPageList.add(new InitPage());
    }
}
