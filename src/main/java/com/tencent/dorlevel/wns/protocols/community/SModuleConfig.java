/*
 * Describes a module as an int id, a name, an int form value and a list of entrance configs, and
 * converts it to and from the JCE wire format. writeTo emits the fields under tags 0 to 3 in
 * ascending order and readFrom reads them back under the same tags in the same order, so the two
 * methods must change together.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SModuleConfig extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared read template: its single empty SEntranceConfig tells the stream what element type to
     * decode for each entry of tag 3.
     */
    static ArrayList<SEntranceConfig> cache_entranceList;

    static {
        cache_entranceList = new ArrayList<>();
        cache_entranceList.add(new SEntranceConfig());
    }

    public int id = 0;
    public String moduleName = "";
    public int moduleForm = 0;
    public ArrayList<SEntranceConfig> entranceList = null;

    public SModuleConfig() {
    }

    public SModuleConfig(int id) {
        this.id = id;
    }

    public SModuleConfig(int id, String moduleName) {
        this.id = id;
        this.moduleName = moduleName;
    }

    public SModuleConfig(int id, String moduleName, int moduleForm) {
        this.id = id;
        this.moduleName = moduleName;
        this.moduleForm = moduleForm;
    }

    public SModuleConfig(int id, String moduleName, int moduleForm, ArrayList<SEntranceConfig> entranceList) {
        this.id = id;
        this.moduleName = moduleName;
        this.moduleForm = moduleForm;
        this.entranceList = entranceList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (null != this.moduleName) {
            _os.write(this.moduleName, 1);
        }
        _os.write(this.moduleForm, 2);
        if (null != this.entranceList) {
            _os.write(this.entranceList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each int read passes the field's current value as the fallback, so an absent optional
        // tag leaves id and moduleForm as they were.
        this.id = _is.read(this.id, 0, false);
        this.moduleName = _is.readString(1, false);
        this.moduleForm = _is.read(this.moduleForm, 2, false);
        // Passing the template lets the reader decode each element as SEntranceConfig, and the
        // cast restores the list type of the result.
        this.entranceList = (ArrayList) _is.read(cache_entranceList, 3, false);
    }
}
