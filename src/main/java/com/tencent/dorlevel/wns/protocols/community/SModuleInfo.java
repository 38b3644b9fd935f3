/*
 * Carries a module's int id, int seq, name, form value and a list of entrance info entries through
 * JCE encoding. Tags run 0 to 4 in the same order in writeTo and readFrom. Because seq sits at tag
 * 1, the name, form and list take tags 2, 3 and 4, one higher than the same fields in
 * SModuleConfig, so the two structs cannot read each other's bytes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SModuleInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Read template whose single empty SEntranceInfo gives the element type the reader builds for
     * each entry of tag 4.
     */
    static ArrayList<SEntranceInfo> cache_entranceList;

    static {
        cache_entranceList = new ArrayList<>();
        cache_entranceList.add(new SEntranceInfo());
    }

    public int id = 0;
    public int seq = 0;
    public String moduleName = "";
    public int moduleForm = 0;
    public ArrayList<SEntranceInfo> entranceList = null;

    public SModuleInfo() {
    }

    public SModuleInfo(int id) {
        this.id = id;
    }

    public SModuleInfo(int id, int seq) {
        this.id = id;
        this.seq = seq;
    }

    public SModuleInfo(int id, int seq, String moduleName) {
        this.id = id;
        this.seq = seq;
        this.moduleName = moduleName;
    }

    public SModuleInfo(int id, int seq, String moduleName, int moduleForm) {
        this.id = id;
        this.seq = seq;
        this.moduleName = moduleName;
        this.moduleForm = moduleForm;
    }

    public SModuleInfo(int id, int seq, String moduleName, int moduleForm, ArrayList<SEntranceInfo> entranceList) {
        this.id = id;
        this.seq = seq;
        this.moduleName = moduleName;
        this.moduleForm = moduleForm;
        this.entranceList = entranceList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        // seq is a primitive, so it is always written, even when zero; only the nullable name and
        // list can be skipped.
        _os.write(this.seq, 1);
        if (null != this.moduleName) {
            _os.write(this.moduleName, 2);
        }
        _os.write(this.moduleForm, 3);
        if (null != this.entranceList) {
            _os.write(this.entranceList, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Int reads fall back to the field's current value, so a missing id, seq or form tag keeps
        // the old value, zero on a fresh instance.
        this.id = _is.read(this.id, 0, false);
        this.seq = _is.read(this.seq, 1, false);
        this.moduleName = _is.readString(2, false);
        this.moduleForm = _is.read(this.moduleForm, 3, false);
        this.entranceList = (ArrayList) _is.read(cache_entranceList, 4, false);
    }
}
