// Stand-in for the partner comic content SDK (com.qq.ac.sdk, not served): the record its requests exchange
// with the partner service, which this stand-in asks on the stand-in backend (servant "acsdk", carried by the
// WNS stand-in's loopback link, address from wns.standin.address): the comic, the asked chapters, and the
// answer's chapter ids and each chapter's picture addresses.
package com.qq.ac.sdk.api;

import com.qq.jce.wup.TafUniPacket;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.wns.client.inte.WnsClientFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

public final class AcWire extends JceStruct {
    static ArrayList<String> cache_chapterIds = new ArrayList<>();
    static ArrayList<Long> cache_chapters = new ArrayList<>();
    static Map<String, ArrayList<String>> cache_pictures = new HashMap<>();
    private static final AtomicInteger SEQ = new AtomicInteger();

    static {
        cache_chapterIds.add("");
        cache_chapters.add(0L);
        cache_pictures.put("", cache_chapterIds);
    }

    public String comicId = "";
    public ArrayList<String> chapterIds = new ArrayList<>();
    public ArrayList<Long> chapters = new ArrayList<>();
    public Map<String, ArrayList<String>> pictures = new HashMap<>();

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(comicId, 0);
        out.write(chapterIds, 1);
        out.write(chapters, 2);
        out.write(pictures, 3);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream in) {
        comicId = in.read("", 0, false);
        chapterIds = (ArrayList<String>) in.read(cache_chapterIds, 1, false);
        chapters = (ArrayList<Long>) in.read(cache_chapters, 2, false);
        pictures = (Map<String, ArrayList<String>>) in.read(cache_pictures, 3, false);
    }

    /** Sends req as func of the partner service; done gets the answer and 0, or null and the failure's code. */
    static void call(String func, AcWire req, BiConsumer<AcWire, Integer> done) {
        TafUniPacket packet = new TafUniPacket();
        packet.setEncodeName("utf-8");
        packet.setServantName("acsdk");
        packet.setFuncName(func);
        packet.setRequestId(SEQ.incrementAndGet());
        packet.put("req", req);
        WnsClientFactory.getThirdPartyWnsService().sendRequest("acsdk." + func, 0, packet.encode(), result -> {
            if (result.getWnsCode() != 0 || result.getBusiBuffer() == null) {
                done.accept(null, AcChapterListRequest.ERROR_UNAVAILABLE);
                return;
            }
            TafUniPacket answer = new TafUniPacket();
            answer.setEncodeName("utf-8");
            answer.decode(result.getBusiBuffer());
            int code = answer.getTafResultCode();
            done.accept(code == 0 ? answer.get("rsp", new AcWire()) : null, code);
        });
    }
}
