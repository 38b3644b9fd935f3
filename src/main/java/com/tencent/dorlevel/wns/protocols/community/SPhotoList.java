/*
 * Groups photos for JCE encoding into three lists, a main list and a crop list of SPhotoDesc plus
 * a list of SCoverDesc, along with an optional SWaterfall. writeTo emits each non-null field under
 * tags 0 to 3 and readFrom decodes the same tags using the static prototypes filled in the static
 * block, so the prototypes must be ready before the first readFrom, which class initialisation
 * ensures.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPhotoList extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Created at declaration, unlike the other prototypes, and given its sample element in the
     * static block; static initializers run in textual order, so the list exists before the add.
     */
    static ArrayList<SPhotoDesc> cache_list = new ArrayList<>();
    static ArrayList<SCoverDesc> cache_coverList;
    static ArrayList<SPhotoDesc> cache_cropList;
    static SWaterfall cache_waterfall;
    /**
     * All four fields start null, so a default-constructed instance writes nothing.
     */
    public ArrayList<SPhotoDesc> list = null;
    public ArrayList<SCoverDesc> coverList = null;
    public ArrayList<SPhotoDesc> cropList = null;
    public SWaterfall waterfall = null;

    static {
        // Sample elements that tell the decoder each list's element type
        cache_list.add(new SPhotoDesc());
        cache_coverList = new ArrayList<>();
        cache_coverList.add(new SCoverDesc());
        cache_cropList = new ArrayList<>();
        cache_cropList.add(new SPhotoDesc());
        cache_waterfall = new SWaterfall();
    }

    public SPhotoList() {
    }

    /**
     * Constructors fill fields left to right; unspecified ones stay null.
     */
    public SPhotoList(ArrayList<SPhotoDesc> list) {
        this.list = list;
    }

    public SPhotoList(ArrayList<SPhotoDesc> list, ArrayList<SCoverDesc> coverList) {
        this.list = list;
        this.coverList = coverList;
    }

    public SPhotoList(ArrayList<SPhotoDesc> list, ArrayList<SCoverDesc> coverList, ArrayList<SPhotoDesc> cropList) {
        this.list = list;
        this.coverList = coverList;
        this.cropList = cropList;
    }

    public SPhotoList(ArrayList<SPhotoDesc> list, ArrayList<SCoverDesc> coverList, ArrayList<SPhotoDesc> cropList, SWaterfall waterfall) {
        this.list = list;
        this.coverList = coverList;
        this.cropList = cropList;
        this.waterfall = waterfall;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        ArrayList<SPhotoDesc> list = this.list;
        if (list != null) {
            out.write(list, 0);
        }
        ArrayList<SCoverDesc> coverList = this.coverList;
        if (coverList != null) {
            out.write(coverList, 1);
        }
        ArrayList<SPhotoDesc> cropList = this.cropList;
        if (cropList != null) {
            out.write(cropList, 2);
        }
        SWaterfall waterfall = this.waterfall;
        if (waterfall != null) {
            out.write(waterfall, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // list and cropList share the SPhotoDesc element type but use separate prototypes.
        this.list = (ArrayList) in.read((Object) cache_list, 0, false);
        this.coverList = (ArrayList) in.read((Object) cache_coverList, 1, false);
        this.cropList = (ArrayList) in.read((Object) cache_cropList, 2, false);
        this.waterfall = (SWaterfall) in.read(cache_waterfall, 3, false);
    }
}
