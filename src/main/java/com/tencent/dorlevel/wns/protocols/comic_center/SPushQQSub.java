/*
 * Wraps a list of SMainTemplate entries under JCE tag 0 and forms the inner level beneath
 * SPushChannel, which holds a list of these structs. The list is written only when non-null and
 * read as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPushQQSub extends JceStruct {
    private static final long serialVersionUID = 0;

    public ArrayList<SMainTemplate> main_temp;

    public SPushQQSub() {
        this.main_temp = null;
    }

    public SPushQQSub(ArrayList<SMainTemplate> main_temp) {
        this.main_temp = null;
        this.main_temp = main_temp;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.main_temp) {
            _os.write(this.main_temp, 0);
        }
    }

    /**
     * Seeded with one default SMainTemplate, so the decoder knows which element type to build for
     * each entry read under tag 0.
     */
    static ArrayList<SMainTemplate> cache_main_temp;

    static {
        cache_main_temp = new ArrayList<>();
        SMainTemplate template = new SMainTemplate();
        cache_main_temp.add(template);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.main_temp = (ArrayList<SMainTemplate>) _is.read((Object) cache_main_temp, 0, false);
    }
}
