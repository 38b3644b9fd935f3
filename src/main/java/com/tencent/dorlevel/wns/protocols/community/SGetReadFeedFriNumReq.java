/*
 * Request carrying a session and a list of strings, feed_list, encoded as JCE tags 0 and 1;
 * readFrom decodes both against the static templates.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetReadFeedFriNumReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    static SUinSession cache_session;
    static ArrayList<String> cache_feed_list;

    public SUinSession session = null;
    public ArrayList<String> feed_list = null;

    public SGetReadFeedFriNumReq()
    {
    }

    public SGetReadFeedFriNumReq(SUinSession session)
    {
        this.session = session;
    }

    public SGetReadFeedFriNumReq(SUinSession session, ArrayList<String> feed_list)
    {
        this.session = session;
        this.feed_list = feed_list;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Either field may be null, in which case its tag is left out, so an instance with neither
        // set encodes as empty.
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        if (null != this.feed_list) {
            _os.write(this.feed_list, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.session = (SUinSession)_is.read(cache_session, 0, false);
        this.feed_list = (ArrayList<String>) _is.read((Object) cache_feed_list, 1, false);
    }

    static {
        cache_session = new SUinSession();
        // The template list needs one String element so the decoder reads tag 1 as a list of
        // strings.
        cache_feed_list = new ArrayList<String>();
        String obj0 = "";
        cache_feed_list.add(obj0);

    }
}
