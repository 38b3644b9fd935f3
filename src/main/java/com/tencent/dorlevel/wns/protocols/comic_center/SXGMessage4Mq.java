/*
 * Carries one message-center push request as a JCE struct. It holds the receiver, the nested
 * SXGMessage body, ticket fields, comic details and push-control flags. Callers fill it through
 * one of the telescoping constructors or by assigning the public fields. writeTo then encodes each
 * field under a fixed tag from 0 to 19, and readFrom decodes the same tags back in the same order.
 * The two static caches tell readFrom which nested struct and map types to decode into, and every
 * instance shares them. Tag numbers are the wire contract, so a field's tag must match on both the
 * sending and the receiving side.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心推送 消息体
 */
public final class SXGMessage4Mq extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * Each larger constructor repeats the previous one's assignments and adds the next field in
     * tag order. An n-argument constructor therefore fills the fields for tags 0 to n-1 and leaves
     * the rest at their declared defaults. For example, new SXGMessage4Mq("t", 5L) sets type and
     * uin, while xgMsg stays null and sKey stays the empty string.
     */
    public SXGMessage4Mq(String type) {
        this.type = type;
    }

    public SXGMessage4Mq(String type, long uin) {
        this.type = type;
        this.uin = uin;
    }

    /**
     * The message body is stored by reference, so changes the caller makes to it afterwards are
     * what writeTo encodes.
     */
    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
    }

    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
    }

    /**
     * sKey and iKeyType are set together by this constructor and every longer one, so a caller
     * that passes a ticket also passes its type.
     */
    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
    }

    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
    }

    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType, String generateType) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
        this.generateType = generateType;
    }

    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType, String generateType, long fromUin) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
        this.generateType = generateType;
        this.fromUin = fromUin;
    }

    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType, String generateType, long fromUin, int likeType) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
        this.generateType = generateType;
        this.fromUin = fromUin;
        this.likeType = likeType;
    }

    /**
     * From this constructor on, fromUin, likeType and plat are supplied positionally. Swapping two
     * of these int or long arguments compiles without error but puts the values under the wrong
     * tags.
     */
    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType, String generateType, long fromUin, int likeType, int plat) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
        this.generateType = generateType;
        this.fromUin = fromUin;
        this.likeType = likeType;
        this.plat = plat;
    }

    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType, String generateType, long fromUin, int likeType, int plat, String ver) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
        this.generateType = generateType;
        this.fromUin = fromUin;
        this.likeType = likeType;
        this.plat = plat;
        this.ver = ver;
    }

    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType, String generateType, long fromUin, int likeType, int plat, String ver, int templateId) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
        this.generateType = generateType;
        this.fromUin = fromUin;
        this.likeType = likeType;
        this.plat = plat;
        this.ver = ver;
        this.templateId = templateId;
    }

    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType, String generateType, long fromUin, int likeType, int plat, String ver, int templateId, String comicId) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
        this.generateType = generateType;
        this.fromUin = fromUin;
        this.likeType = likeType;
        this.plat = plat;
        this.ver = ver;
        this.templateId = templateId;
        this.comicId = comicId;
    }

    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType, String generateType, long fromUin, int likeType, int plat, String ver, int templateId, String comicId, String comicName) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
        this.generateType = generateType;
        this.fromUin = fromUin;
        this.likeType = likeType;
        this.plat = plat;
        this.ver = ver;
        this.templateId = templateId;
        this.comicId = comicId;
        this.comicName = comicName;
    }

    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType, String generateType, long fromUin, int likeType, int plat, String ver, int templateId, String comicId, String comicName, String comicCover) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
        this.generateType = generateType;
        this.fromUin = fromUin;
        this.likeType = likeType;
        this.plat = plat;
        this.ver = ver;
        this.templateId = templateId;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCover = comicCover;
    }

    /**
     * The parameter keeps the field's capitalised name, PushPlatform, so the assignment below
     * needs this. to target the field.
     */
    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType, String generateType, long fromUin, int likeType, int plat, String ver, int templateId, String comicId, String comicName, String comicCover, int PushPlatform) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
        this.generateType = generateType;
        this.fromUin = fromUin;
        this.likeType = likeType;
        this.plat = plat;
        this.ver = ver;
        this.templateId = templateId;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCover = comicCover;
        this.PushPlatform = PushPlatform;
    }

    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType, String generateType, long fromUin, int likeType, int plat, String ver, int templateId, String comicId, String comicName, String comicCover, int PushPlatform, int isMarketingPush) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
        this.generateType = generateType;
        this.fromUin = fromUin;
        this.likeType = likeType;
        this.plat = plat;
        this.ver = ver;
        this.templateId = templateId;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCover = comicCover;
        this.PushPlatform = PushPlatform;
        this.isMarketingPush = isMarketingPush;
    }

    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType, String generateType, long fromUin, int likeType, int plat, String ver, int templateId, String comicId, String comicName, String comicCover, int PushPlatform, int isMarketingPush, int push_no_limit) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
        this.generateType = generateType;
        this.fromUin = fromUin;
        this.likeType = likeType;
        this.plat = plat;
        this.ver = ver;
        this.templateId = templateId;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCover = comicCover;
        this.PushPlatform = PushPlatform;
        this.isMarketingPush = isMarketingPush;
        this.push_no_limit = push_no_limit;
    }

    /**
     * The extension map is stored by reference, not copied. Entries the caller adds or removes
     * later still change what writeTo sends under tag 18.
     */
    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType, String generateType, long fromUin, int likeType, int plat, String ver, int templateId, String comicId, String comicName, String comicCover, int PushPlatform, int isMarketingPush, int push_no_limit, Map<String, String> pushExtParams) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
        this.generateType = generateType;
        this.fromUin = fromUin;
        this.likeType = likeType;
        this.plat = plat;
        this.ver = ver;
        this.templateId = templateId;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCover = comicCover;
        this.PushPlatform = PushPlatform;
        this.isMarketingPush = isMarketingPush;
        this.push_no_limit = push_no_limit;
        this.pushExtParams = pushExtParams;
    }

    /**
     * This is the widest constructor and the only one that sets all twenty fields, tags 0 through
     * 19.
     */
    public SXGMessage4Mq(String type, long uin, SXGMessage xgMsg, long lUin, String sKey, int iKeyType, String generateType, long fromUin, int likeType, int plat, String ver, int templateId, String comicId, String comicName, String comicCover, int PushPlatform, int isMarketingPush, int push_no_limit, Map<String, String> pushExtParams, String reqSource) {
        this.type = type;
        this.uin = uin;
        this.xgMsg = xgMsg;
        this.lUin = lUin;
        this.sKey = sKey;
        this.iKeyType = iKeyType;
        this.generateType = generateType;
        this.fromUin = fromUin;
        this.likeType = likeType;
        this.plat = plat;
        this.ver = ver;
        this.templateId = templateId;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicCover = comicCover;
        this.PushPlatform = PushPlatform;
        this.isMarketingPush = isMarketingPush;
        this.push_no_limit = push_no_limit;
        this.pushExtParams = pushExtParams;
        this.reqSource = reqSource;
    }

    /**
     * Leaves every field at its declared default: empty strings, zeros, and null for xgMsg and
     * pushExtParams. readFrom can then overwrite them from the stream.
     */
    public SXGMessage4Mq() {

    }

    /**
     * 消息类型
     */
    public String type = "";

    /**
     * 消息接受者
     */
    public long uin = 0;

    /**
     * 消息体
     */
    public SXGMessage xgMsg = null;

    /**
     * 消息发布人
     */
    public long lUin = 0;

    /**
     * 票据
     */
    public String sKey = "";

    /**
     * 票据类型
     */
    public int iKeyType = 0;

    /**
     * 消息生成方式
     */
    public String generateType = "";
    /**
     * The fields from fromUin to PushPlatform travel under tags 7 to 15. Their ints and longs
     * default to 0 and their Strings to the empty string, so an unset field still goes out with
     * those values.
     */
    public long fromUin = 0;
    public int likeType = 0;
    public int plat = 0;
    public String ver = "";
    public int templateId = 0;
    public String comicId = "";
    public String comicName = "";
    public String comicCover = "";
    public int PushPlatform = 0;
    /**
     * 是否是运营推
     */
    public int isMarketingPush = 0;
    /**
     * 是否不限制推送频率
     */
    public int push_no_limit = 0;
    /**
     * 扩展字段
     */
    public Map<String, String> pushExtParams = null;
    /**
     * 推送编辑来源
     */
    public String reqSource = "";

    /**
     * Writes fields in ascending tag order, 0 to 19. A reference field is written only when
     * non-null, so a null leaves its tag out of the stream entirely, while primitives are always
     * written, even when 0. Because the String fields default to the empty string, a freshly built
     * message still sends tags 0, 4, 6, 10, 12, 13, 14 and 19. xgMsg under tag 2 and pushExtParams
     * under tag 18 are sent only after they are assigned.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.type != null) {
            _os.write(this.type, 0);
        }
        _os.write(this.uin, 1);
        if (this.xgMsg != null) {
            // The nested body is written as a struct under tag 2 through its own writeTo, so its
            // inner tags are kept separate from this struct's tags.
            _os.write(this.xgMsg, 2);
        }
        _os.write(this.lUin, 3);
        if (this.sKey != null) {
            _os.write(this.sKey, 4);
        }
        _os.write(this.iKeyType, 5);
        if (this.generateType != null) {
            _os.write(this.generateType, 6);
        }
        // fromUin, likeType and plat have no null check because they are primitives. A receiver
        // cannot tell an explicit 0 from a value the caller never set.
        _os.write(this.fromUin, 7);
        _os.write(this.likeType, 8);
        _os.write(this.plat, 9);
        if (this.ver != null) {
            _os.write(this.ver, 10);
        }
        _os.write(this.templateId, 11);
        if (this.comicId != null) {
            _os.write(this.comicId, 12);
        }
        if (this.comicName != null) {
            _os.write(this.comicName, 13);
        }
        if (this.comicCover != null) {
            _os.write(this.comicCover, 14);
        }
        _os.write(this.PushPlatform, 15);
        _os.write(this.isMarketingPush, 16);
        _os.write(this.push_no_limit, 17);
        if (this.pushExtParams != null) {
            // A non-null but empty map still writes tag 18, so the receiver sees an empty map
            // rather than a missing field.
            _os.write(this.pushExtParams, 18);
        }
        if (this.reqSource != null) {
            _os.write(this.reqSource, 19);
        }
    }

    /**
     * A static object shared by all instances and passed to the reader for tag 2. It tells the
     * stream which struct type to decode, so changing its fields affects every readFrom call that
     * uses it.
     */
    static SXGMessage cache_xgMsg = new SXGMessage();
    /**
     * A template for tag 18. Generic types are erased at runtime, so the reader learns the String
     * key and value types from the sample entry added below, not from the declared type.
     */
    static Map<String, String> cache_pushExtParams = new HashMap();

    static {
        // The entry is added once in the static initializer, which runs when the class loads,
        // before any readFrom can pass the map to the stream.
        cache_pushExtParams.put("", "");
    }

    /**
     * Reads tags 0 to 19 in the same ascending order writeTo uses. Every read passes false, so
     * each tag is optional and a message carrying only some of the fields still decodes. Each
     * numeric read passes the current field value as its fallback, so a missing tag leaves that
     * value in place: on a freshly built object, an absent tag 1 leaves uin at 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.type = _is.readString(0, false);
        this.uin = _is.read(this.uin, 1, false);
        // The reader returns the general struct type, so the cast to SXGMessage is needed here.
        // cache_xgMsg supplies the type to decode into.
        this.xgMsg = (SXGMessage) _is.read(cache_xgMsg, 2, false);
        this.lUin = _is.read(this.lUin, 3, false);
        this.sKey = _is.readString(4, false);
        this.iKeyType = _is.read(this.iKeyType, 5, false);
        this.generateType = _is.readString(6, false);
        this.fromUin = _is.read(this.fromUin, 7, false);
        this.likeType = _is.read(this.likeType, 8, false);
        this.plat = _is.read(this.plat, 9, false);
        this.ver = _is.readString(10, false);
        this.templateId = _is.read(this.templateId, 11, false);
        this.comicId = _is.readString(12, false);
        this.comicName = _is.readString(13, false);
        this.comicCover = _is.readString(14, false);
        this.PushPlatform = _is.read(this.PushPlatform, 15, false);
        this.isMarketingPush = _is.read(this.isMarketingPush, 16, false);
        this.push_no_limit = _is.read(this.push_no_limit, 17, false);
        // Casting the template to Object selects the reader's generic overload, which returns an
        // untyped value. That is why the result is cast to the raw Map type before it is stored.
        this.pushExtParams = (Map) _is.read((Object) cache_pushExtParams, 18, false);
        this.reqSource = _is.readString(19, false);
    }
}
