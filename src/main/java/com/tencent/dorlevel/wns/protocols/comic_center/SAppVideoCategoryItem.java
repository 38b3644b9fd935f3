/*
 * Describes one video category entry as a JCE struct with a string id, an int index and a string
 * name at tags 0, 1 and 2. The constructors fill these fields left to right, and the two string
 * fields are left out of the output when null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAppVideoCategoryItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String id = "";
    public int index = 0;
    public String name = "";

    public SAppVideoCategoryItem(){}

    public SAppVideoCategoryItem(String id){
        this.id = id;
    }

    public SAppVideoCategoryItem(String id, int index){
        this.id = id;
        this.index = index;
    }

    public SAppVideoCategoryItem(String id, int index, String name){
        this.id = id;
        this.index = index;
        this.name = name;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != id) {
            _os.write(id, 0);
        }
        // index is a primitive, so it is written every time, zero included.
        _os.write(index, 1);
        if (null != name) {
            _os.write(name, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads use the same tag numbers as writeTo, which must stay in step when a field is
        // added.
        this.id = _is.readString(0, false);
        this.index = _is.read(this.index, 1, false);
        this.name = _is.readString(2, false);
    }
}
