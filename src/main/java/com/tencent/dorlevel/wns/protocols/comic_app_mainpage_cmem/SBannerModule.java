/*
 * Carries one banner module, made of an id, a name and a list of SSubBannerItem entries, and
 * encodes it to and decodes it from JCE tags 0 to 2. writeTo leaves out any null field, and
 * readFrom treats all three tags as optional. The static one-element cacheVecItems is passed to
 * the reader as the template for the list's element type.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SBannerModuleList.list的数组元素类型
 */
public final class SBannerModule extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Banner模块id
     */
    public String id = "";
    /**
     * Banner模块名称
     */
    public String name = "";
    /**
     * Banner项数组,存放的是SSubBannerItem
     */
    public ArrayList<SSubBannerItem> vecItems = null;

    public SBannerModule() {
    }

    public SBannerModule(String id) {
        this.id = id;
    }

    public SBannerModule(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The list is assigned by reference, so the caller and this module share the same list object.
     */
    public SBannerModule(String id, String name, ArrayList<SSubBannerItem> vecItems) {
        this.id = id;
        this.name = name;
        this.vecItems = vecItems;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != id) {
            _os.write(id, 0);
        }
        if (null != name) {
            _os.write(name, 1);
        }
        if (null != vecItems) {
            _os.write(vecItems, 2);
        }
    }

    /**
     * Shared template built once at class load; its single default SSubBannerItem tells the reader
     * which struct to decode for each element under tag 2.
     */
    static ArrayList<SSubBannerItem> cacheVecItems;
    static {
        cacheVecItems = new ArrayList<SSubBannerItem>();
        SSubBannerItem tmp0 = new SSubBannerItem();
        cacheVecItems.add(tmp0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        id = _is.readString(0, false);
        name = _is.readString(1, false);
        vecItems = (ArrayList<SSubBannerItem>) _is.read((Object) cacheVecItems, 2, false);
    }
}
