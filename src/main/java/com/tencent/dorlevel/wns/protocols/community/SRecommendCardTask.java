/*
 * Carries 18 tagged fields as a JCE struct: strings, int and long counters, two short fields and
 * several long values. writeTo encodes them under tags 0 to 17 in ascending order, and readFrom
 * decodes the same tags in the same order, so both must change together. status and type start at
 * 1 instead of 0. Because readFrom falls back to a field's current value when a tag is absent,
 * those defaults survive a decode that lacks them. The telescoping constructors take arguments in
 * tag order, and each one sets one more field than the one before.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRecommendCardTask extends JceStruct {
    static int cache_type = 0;
    static int cache_userType = 0;
    static int cache_status = 0;
    private static final long serialVersionUID = 0;
    public long beginTs = 0;
    public long endTs = 0;
    public int boostIndex = 0;
    public String id = "";
    public String objId = "";
    public String name = "";
    /**
     * Starts at 1, and every constructor but the last leaves it there. A default-constructed task
     * decoding a stream without tag 17 keeps status 1.
     */
    public int status = 1;
    public int total = 0;
    public long modifyTs = 0;
    public long showPeriod = 0;
    /**
     * Declared short, so the short overloads of write and read carry it; readFrom passes
     * this.gender to keep both sides the same type.
     */
    public short gender = 0;
    /**
     * Starts at 1 rather than 0, so constructors that take no type argument produce a task whose
     * tag 5 encodes 1.
     */
    public int type = 1;
    public String url = "";
    public int userType = 0;
    /**
     * Short like gender; both go through the short read and write overloads.
     */
    public short platform = 0;
    public String beginVersion = "";
    public String endVersion = "";
    public String amsPackageId = "";

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.id != null) {
            baseAdapterPlugin.write(this.id, 0);
        }
        if (this.objId != null) {
            baseAdapterPlugin.write(this.objId, 1);
        }
        // total and boostIndex are ints and are always emitted, so tags 2 and 3 are present in
        // every output of this method.
        baseAdapterPlugin.write(this.total, 2);
        baseAdapterPlugin.write(this.boostIndex, 3);
        if (this.name != null) {
            baseAdapterPlugin.write(this.name, 4);
        }
        baseAdapterPlugin.write(this.type, 5);
        baseAdapterPlugin.write(this.userType, 6);
        // gender and platform occupy tags 7 and 8 between userType and the version strings.
        baseAdapterPlugin.write(this.gender, 7);
        baseAdapterPlugin.write(this.platform, 8);
        if (this.beginVersion != null) {
            baseAdapterPlugin.write(this.beginVersion, 9);
        }
        if (this.endVersion != null) {
            baseAdapterPlugin.write(this.endVersion, 10);
        }
        if (this.amsPackageId != null) {
            baseAdapterPlugin.write(this.amsPackageId, 11);
        }
        // The four long values go out back to back as tags 12 to 15 in the order showPeriod,
        // beginTs, endTs, modifyTs, which differs from their declaration order.
        baseAdapterPlugin.write(this.showPeriod, 12);
        baseAdapterPlugin.write(this.beginTs, 13);
        baseAdapterPlugin.write(this.endTs, 14);
        baseAdapterPlugin.write(this.modifyTs, 15);
        if (this.url != null) {
            baseAdapterPlugin.write(this.url, 16);
        }
        // status is the last tag and is always written, so an unchanged task encodes status 1.
        baseAdapterPlugin.write(this.status, 17);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.id = baseData.readString(0, false);
        this.objId = baseData.readString(1, false);
        this.total = baseData.read(this.total, 2, false);
        this.boostIndex = baseData.read(this.boostIndex, 3, false);
        this.name = baseData.readString(4, false);
        // With the fallback rule, a stream missing tag 5 keeps type at its initial 1, not 0.
        this.type = baseData.read(this.type, 5, false);
        this.userType = baseData.read(this.userType, 6, false);
        this.gender = baseData.read(this.gender, 7, false);
        this.platform = baseData.read(this.platform, 8, false);
        this.beginVersion = baseData.readString(9, false);
        this.endVersion = baseData.readString(10, false);
        this.amsPackageId = baseData.readString(11, false);
        // showPeriod is read as a long because the field is a long; passing this.showPeriod
        // selects that overload.
        this.showPeriod = baseData.read(this.showPeriod, 12, false);
        this.beginTs = baseData.read(this.beginTs, 13, false);
        this.endTs = baseData.read(this.endTs, 14, false);
        this.modifyTs = baseData.read(this.modifyTs, 15, false);
        this.url = baseData.readString(16, false);
        // Example: on a fresh instance, a stream with tags 0 to 16 but no 17 leaves status at 1; a
        // stream carrying tag 17 with value 0 sets it to 0.
        this.status = baseData.read(this.status, 17, false);
    }

    /**
     * Leaves strings empty, status and type at 1, and every other number at 0.
     */
    public SRecommendCardTask() {
    }

    public SRecommendCardTask(String id) {
        this.id = id;
    }

    public SRecommendCardTask(String id, String objId) {
        this.id = id;
        this.objId = objId;
    }

    /**
     * Fields after total keep their declared defaults, including status 1 and type 1.
     */
    public SRecommendCardTask(String id, String objId, int total) {
        this.id = id;
        this.objId = objId;
        this.total = total;
    }

    public SRecommendCardTask(String id, String objId, int total, int boostIndex) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
    }

    public SRecommendCardTask(String id, String objId, int total, int boostIndex, String name) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.name = name;
    }

    /**
     * This is the shortest constructor that sets type; the shorter ones leave it at 1.
     */
    public SRecommendCardTask(String id, String objId, int total, int boostIndex, String name, int type) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.name = name;
        this.type = type;
    }

    public SRecommendCardTask(String id, String objId, int total, int boostIndex, String name, int type, int userType) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.name = name;
        this.type = type;
        this.userType = userType;
    }

    /**
     * The gender parameter is a short, so an int literal argument needs an explicit cast, as Java
     * does not narrow it in a method call.
     */
    public SRecommendCardTask(String id, String objId, int total, int boostIndex, String name, int type, int userType, short gender) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.name = name;
        this.type = type;
        this.userType = userType;
        this.gender = gender;
    }

    /**
     * platform is also short and needs the same cast from an int literal.
     */
    public SRecommendCardTask(String id, String objId, int total, int boostIndex, String name, int type, int userType, short gender, short platform) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.name = name;
        this.type = type;
        this.userType = userType;
        this.gender = gender;
        this.platform = platform;
    }

    /**
     * Passing null for beginVersion makes writeTo omit tag 9, and the same holds for the later
     * string parameters.
     */
    public SRecommendCardTask(String id, String objId, int total, int boostIndex, String name, int type, int userType, short gender, short platform, String beginVersion) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.name = name;
        this.type = type;
        this.userType = userType;
        this.gender = gender;
        this.platform = platform;
        this.beginVersion = beginVersion;
    }

    public SRecommendCardTask(String id, String objId, int total, int boostIndex, String name, int type, int userType, short gender, short platform, String beginVersion, String endVersion) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.name = name;
        this.type = type;
        this.userType = userType;
        this.gender = gender;
        this.platform = platform;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
    }

    public SRecommendCardTask(String id, String objId, int total, int boostIndex, String name, int type, int userType, short gender, short platform, String beginVersion, String endVersion, String amsPackageId) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.name = name;
        this.type = type;
        this.userType = userType;
        this.gender = gender;
        this.platform = platform;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.amsPackageId = amsPackageId;
    }

    /**
     * showPeriod is stored as given; no range is checked here.
     */
    public SRecommendCardTask(String id, String objId, int total, int boostIndex, String name, int type, int userType, short gender, short platform, String beginVersion, String endVersion, String amsPackageId, long showPeriod) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.name = name;
        this.type = type;
        this.userType = userType;
        this.gender = gender;
        this.platform = platform;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.amsPackageId = amsPackageId;
        this.showPeriod = showPeriod;
    }

    public SRecommendCardTask(String id, String objId, int total, int boostIndex, String name, int type, int userType, short gender, short platform, String beginVersion, String endVersion, String amsPackageId, long showPeriod, long beginTs) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.name = name;
        this.type = type;
        this.userType = userType;
        this.gender = gender;
        this.platform = platform;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.amsPackageId = amsPackageId;
        this.showPeriod = showPeriod;
        this.beginTs = beginTs;
    }

    /**
     * beginTs and endTs are stored as given, with no ordering check between them.
     */
    public SRecommendCardTask(String id, String objId, int total, int boostIndex, String name, int type, int userType, short gender, short platform, String beginVersion, String endVersion, String amsPackageId, long showPeriod, long beginTs, long endTs) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.name = name;
        this.type = type;
        this.userType = userType;
        this.gender = gender;
        this.platform = platform;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.amsPackageId = amsPackageId;
        this.showPeriod = showPeriod;
        this.beginTs = beginTs;
        this.endTs = endTs;
    }

    public SRecommendCardTask(String id, String objId, int total, int boostIndex, String name, int type, int userType, short gender, short platform, String beginVersion, String endVersion, String amsPackageId, long showPeriod, long beginTs, long endTs, long modifyTs) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.name = name;
        this.type = type;
        this.userType = userType;
        this.gender = gender;
        this.platform = platform;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.amsPackageId = amsPackageId;
        this.showPeriod = showPeriod;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.modifyTs = modifyTs;
    }

    /**
     * url, tag 16, is the last string field; null makes writeTo skip it.
     */
    public SRecommendCardTask(String id, String objId, int total, int boostIndex, String name, int type, int userType, short gender, short platform, String beginVersion, String endVersion, String amsPackageId, long showPeriod, long beginTs, long endTs, long modifyTs, String url) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.name = name;
        this.type = type;
        this.userType = userType;
        this.gender = gender;
        this.platform = platform;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.amsPackageId = amsPackageId;
        this.showPeriod = showPeriod;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.modifyTs = modifyTs;
        this.url = url;
    }

    /**
     * The only constructor that sets status, and it fills all 18 tagged fields in tag order.
     */
    public SRecommendCardTask(String id, String objId, int total, int boostIndex, String name, int type, int userType, short gender, short platform, String beginVersion, String endVersion, String amsPackageId, long showPeriod, long beginTs, long endTs, long modifyTs, String url, int status) {
        this.id = id;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.name = name;
        this.type = type;
        this.userType = userType;
        this.gender = gender;
        this.platform = platform;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.amsPackageId = amsPackageId;
        this.showPeriod = showPeriod;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.modifyTs = modifyTs;
        this.url = url;
        this.status = status;
    }
}
