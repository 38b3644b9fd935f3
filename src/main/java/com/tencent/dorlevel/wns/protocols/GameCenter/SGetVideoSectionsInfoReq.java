/*
 * Asks for sections of one video: a video id and a list of section ids, written as tags 0 and 1.
 * On read, both tags are optional.
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetVideoSectionsInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * One-element sample list that readFrom passes to the JCE reader so it knows the element type
     * of tag 1.
     */
    static ArrayList<String> cache_section_ids;
    public ArrayList<String> section_ids;
    public String video_id;

    static {
        cache_section_ids = new ArrayList();
        cache_section_ids.add("");
    }

    public SGetVideoSectionsInfoReq() {
        this.video_id = "";
        this.section_ids = null;
    }

    public SGetVideoSectionsInfoReq(String video_id) {
        this.video_id = "";
        this.section_ids = null;
        this.video_id = video_id;
    }

    public SGetVideoSectionsInfoReq(String video_id, ArrayList<String> section_ids) {
        this.video_id = "";
        this.section_ids = null;
        this.video_id = video_id;
        this.section_ids = section_ids;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Both fields are skipped when null. The one-argument constructor therefore yields a
        // message carrying only tag 0.
        if (this.video_id != null) {
            out.write(this.video_id, 0);
        }
        if (this.section_ids != null) {
            out.write(this.section_ids, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Neither tag is required, so an empty stream still decodes without error.
        this.video_id = in.readString(0, false);
        this.section_ids = (ArrayList) in.read((Object) cache_section_ids, 1, false);
    }
}
