// Stand-in for the cloud video upload SDK (not served): the record an upload exchanges with the video cloud,
// which this stand-in is on the stand-in backend (servant "ugc", carried by the WNS stand-in's loopback link,
// address from wns.standin.address): the upload signature, the file's name and content, and the answer's video
// id and address.
package com.tencent.ugc;

import com.qq.jce.wup.TafUniPacket;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.wns.client.inte.WnsClientFactory;

import java.util.concurrent.atomic.AtomicInteger;

public final class UgcWire extends JceStruct {
    static byte[] cache_data = new byte[1];
    private static final AtomicInteger SEQ = new AtomicInteger();

    public String signature = "";
    public String fileName = "";
    public byte[] data = new byte[0];
    public String videoId = "";
    public String videoURL = "";

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(signature, 0);
        out.write(fileName, 1);
        out.write(data, 2);
        out.write(videoId, 3);
        out.write(videoURL, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        signature = in.read("", 0, false);
        fileName = in.read("", 1, false);
        data = in.read(cache_data, 2, false);
        videoId = in.read("", 3, false);
        videoURL = in.read("", 4, false);
    }

    /** Sends req as func of the video cloud; done gets the answer and 0, or null and the failure's code and message. */
    static void call(String func, UgcWire req, Answer done) {
        TafUniPacket packet = new TafUniPacket();
        packet.setEncodeName("utf-8");
        packet.setServantName("ugc");
        packet.setFuncName(func);
        packet.setRequestId(SEQ.incrementAndGet());
        packet.put("req", req);
        WnsClientFactory.getThirdPartyWnsService().sendRequest("ugc." + func, 0, packet.encode(), result -> {
            if (result.getWnsCode() != 0 || result.getBusiBuffer() == null) {
                done.accept(null, TXUGCPublish.ERR_UPLOAD_UNAVAILABLE, result.getErrMsg());
                return;
            }
            TafUniPacket answer = new TafUniPacket();
            answer.setEncodeName("utf-8");
            answer.decode(result.getBusiBuffer());
            int code = answer.getTafResultCode();
            done.accept(code == 0 ? answer.get("rsp", new UgcWire()) : null, code, answer.getTafResultDesc());
        });
    }

    interface Answer {
        void accept(UgcWire rsp, int code, String message);
    }
}
