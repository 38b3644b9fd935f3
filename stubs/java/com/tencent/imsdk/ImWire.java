// Stand-in for the IM SDK (not served): the record this stand-in exchanges with the stand-in backend
// (ImService): who asks (identifier, userSig), and one message (peer, text, seq, time) or a list of them;
// a user's profile is a record of the list with the user (from), nick and face.
package com.tencent.imsdk;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ImWire extends JceStruct {
    static ArrayList<ImWire> cache_msgs = new ArrayList<>();

    static {
        cache_msgs.add(new ImWire());
    }

    public String identifier = "";
    public String userSig = "";
    /** The other user of a message: whom it goes to when sent; with a pulled message, who sent it (from). */
    public String peer = "";
    public String from = "";
    public String text = "";
    public long seq;
    public long time;
    public ArrayList<ImWire> msgs = new ArrayList<>();
    public String nick = "";
    public String face = "";

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(identifier, 0);
        out.write(userSig, 1);
        out.write(peer, 2);
        out.write(from, 3);
        out.write(text, 4);
        out.write(seq, 5);
        out.write(time, 6);
        out.write(msgs, 7);
        out.write(nick, 8);
        out.write(face, 9);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream in) {
        identifier = in.read("", 0, false);
        userSig = in.read("", 1, false);
        peer = in.read("", 2, false);
        from = in.read("", 3, false);
        text = in.read("", 4, false);
        seq = in.read(seq, 5, false);
        time = in.read(time, 6, false);
        msgs = (ArrayList<ImWire>) in.read(cache_msgs, 7, false);
        nick = in.read("", 8, false);
        face = in.read("", 9, false);
    }
}
