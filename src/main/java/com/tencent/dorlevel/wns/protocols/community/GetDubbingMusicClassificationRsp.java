/*
 * Response holding a list of AdminDubbingMusicClassification under JCE tag 0. writeTo writes the
 * tag only for a non-null list, so a null classification_list goes out as an absent tag. readFrom
 * decodes the entries using cache_classification_list as the element template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetDubbingMusicClassificationRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<AdminDubbingMusicClassification> cache_classification_list = new ArrayList();
    public ArrayList<AdminDubbingMusicClassification> classification_list = null;

    static {
        // The single default element is what the reader inspects to learn the entry type; with an
        // empty template the list could not be decoded as AdminDubbingMusicClassification objects.
        cache_classification_list.add(new AdminDubbingMusicClassification());
    }

    public GetDubbingMusicClassificationRsp() {
    }

    public GetDubbingMusicClassificationRsp(ArrayList<AdminDubbingMusicClassification> classification_list) {
        this.classification_list = classification_list;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.classification_list != null) {
            jceOutputStream.write(this.classification_list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.classification_list = (ArrayList) jceInputStream.read(cache_classification_list, 0, false);
    }
}
