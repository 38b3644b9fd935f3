/*
 * Describes one dubbing material entry as a JCE struct of thirteen fields under tags 0 to 12:
 * identifiers, text, counts, times, a status, a nested picture list and a cover URL. writeTo and
 * readFrom must use the same tag for each field. The constructors fill a growing prefix of the
 * fields in tag order and leave the rest at their initial values. No field is required on read, so
 * a partial stream decodes with defaults for the missing tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdminDubbingMaterialDetailItem extends JceStruct {
    /**
     * Shared prototype given to the stream in readFrom so that tag 8 is decoded as an
     * adminOriginMaterialPicList.
     */
    static adminOriginMaterialPicList cache_material_pic = new adminOriginMaterialPicList();
    private static final long serialVersionUID = 0;
    public int bg_music_id = 0;
    public String cover_url = "";
    public int dubber_type = 0;
    public long exampleFeedsId = 0;
    public long id = 0;
    /**
     * Starts as null, unlike the strings, so writeTo omits tag 8 unless a picture list is set.
     */
    public adminOriginMaterialPicList material_pic = null;
    public String material_desc = "";
    public String name = "";
    public String oa_name = "";
    public int pic_num = 0;
    public long publish_time = 0;
    public int status = 0;
    public String tag = "";

    public AdminDubbingMaterialDetailItem() {
    }

    /**
     * Each constructor sets the fields it names in tag order, and any field after its last
     * argument keeps its declared default; for example, the four-argument form leaves pic_num at 0
     * and material_pic as null.
     */
    public AdminDubbingMaterialDetailItem(long id) {
        this.id = id;
    }

    public AdminDubbingMaterialDetailItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public AdminDubbingMaterialDetailItem(long id, String name, String material_desc) {
        this.id = id;
        this.name = name;
        this.material_desc = material_desc;
    }

    public AdminDubbingMaterialDetailItem(long id, String name, String material_desc, String tag) {
        this.id = id;
        this.name = name;
        this.material_desc = material_desc;
        this.tag = tag;
    }

    public AdminDubbingMaterialDetailItem(long id, String name, String material_desc, String tag, int pic_num) {
        this.id = id;
        this.name = name;
        this.material_desc = material_desc;
        this.tag = tag;
        this.pic_num = pic_num;
    }

    public AdminDubbingMaterialDetailItem(long id, String name, String material_desc, String tag, int pic_num, String oa_name) {
        this.id = id;
        this.name = name;
        this.material_desc = material_desc;
        this.tag = tag;
        this.pic_num = pic_num;
        this.oa_name = oa_name;
    }

    public AdminDubbingMaterialDetailItem(long id, String name, String material_desc, String tag, int pic_num, String oa_name, long publish_time) {
        this.id = id;
        this.name = name;
        this.material_desc = material_desc;
        this.tag = tag;
        this.pic_num = pic_num;
        this.oa_name = oa_name;
        this.publish_time = publish_time;
    }

    public AdminDubbingMaterialDetailItem(long id, String name, String material_desc, String tag, int pic_num, String oa_name, long publish_time, int status) {
        this.id = id;
        this.name = name;
        this.material_desc = material_desc;
        this.tag = tag;
        this.pic_num = pic_num;
        this.oa_name = oa_name;
        this.publish_time = publish_time;
        this.status = status;
    }

    /**
     * Stores the caller's picture-list reference directly, so later changes to that object appear
     * when this item is written.
     */
    public AdminDubbingMaterialDetailItem(long id, String name, String material_desc, String tag, int pic_num, String oa_name, long publish_time, int status, adminOriginMaterialPicList material_pic) {
        this.id = id;
        this.name = name;
        this.material_desc = material_desc;
        this.tag = tag;
        this.pic_num = pic_num;
        this.oa_name = oa_name;
        this.publish_time = publish_time;
        this.status = status;
        this.material_pic = material_pic;
    }

    public AdminDubbingMaterialDetailItem(long id, String name, String material_desc, String tag, int pic_num, String oa_name, long publish_time, int status, adminOriginMaterialPicList material_pic, String cover_url) {
        this.id = id;
        this.name = name;
        this.material_desc = material_desc;
        this.tag = tag;
        this.pic_num = pic_num;
        this.oa_name = oa_name;
        this.publish_time = publish_time;
        this.status = status;
        this.material_pic = material_pic;
        this.cover_url = cover_url;
    }

    public AdminDubbingMaterialDetailItem(long id, String name, String material_desc, String tag, int pic_num, String oa_name, long publish_time, int status, adminOriginMaterialPicList material_pic, String cover_url, int bg_music_id) {
        this.id = id;
        this.name = name;
        this.material_desc = material_desc;
        this.tag = tag;
        this.pic_num = pic_num;
        this.oa_name = oa_name;
        this.publish_time = publish_time;
        this.status = status;
        this.material_pic = material_pic;
        this.cover_url = cover_url;
        this.bg_music_id = bg_music_id;
    }

    public AdminDubbingMaterialDetailItem(long id, String name, String material_desc, String tag, int pic_num, String oa_name, long publish_time, int status, adminOriginMaterialPicList material_pic, String cover_url, int bg_music_id, int dubber_type) {
        this.id = id;
        this.name = name;
        this.material_desc = material_desc;
        this.tag = tag;
        this.pic_num = pic_num;
        this.oa_name = oa_name;
        this.publish_time = publish_time;
        this.status = status;
        this.material_pic = material_pic;
        this.cover_url = cover_url;
        this.bg_music_id = bg_music_id;
        this.dubber_type = dubber_type;
    }

    public AdminDubbingMaterialDetailItem(long id, String name, String material_desc, String tag, int pic_num, String oa_name, long publish_time, int status, adminOriginMaterialPicList material_pic, String cover_url, int bg_music_id, int dubber_type, long exampleFeedsId) {
        this.id = id;
        this.name = name;
        this.material_desc = material_desc;
        this.tag = tag;
        this.pic_num = pic_num;
        this.oa_name = oa_name;
        this.publish_time = publish_time;
        this.status = status;
        this.material_pic = material_pic;
        this.cover_url = cover_url;
        this.bg_music_id = bg_music_id;
        this.dubber_type = dubber_type;
        this.exampleFeedsId = exampleFeedsId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The numeric fields are always written, while the string and struct fields are written
        // only when non-null. For example, an item built with only id 5 writes tags 0 to 7 and 9
        // to 12, with empty strings at 1, 2, 3, 5 and 9, and it skips 8 because material_pic is
        // null.
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.material_desc != null) {
            _os.write(this.material_desc, 2);
        }
        if (this.tag != null) {
            _os.write(this.tag, 3);
        }
        _os.write(this.pic_num, 4);
        if (this.oa_name != null) {
            _os.write(this.oa_name, 5);
        }
        // publish_time is a long, like id and exampleFeedsId, so the long overload of write
        // encodes it.
        _os.write(this.publish_time, 6);
        _os.write(this.status, 7);
        if (this.material_pic != null) {
            _os.write(this.material_pic, 8);
        }
        if (this.cover_url != null) {
            _os.write(this.cover_url, 9);
        }
        _os.write(this.bg_music_id, 10);
        _os.write(this.dubber_type, 11);
        // Tag 12 is the highest in use, so a new field needs tag 13 and matching calls in both
        // writeTo and readFrom.
        _os.write(this.exampleFeedsId, 12);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the current value as the fallback, so a missing tag keeps what the
        // constructor or initializer set rather than resetting it.
        this.id = _is.read(this.id, 0, false);
        // readString takes no fallback argument, so unlike the numeric reads it does not pass the
        // field's current value back in.
        this.name = _is.readString(1, false);
        this.material_desc = _is.readString(2, false);
        this.tag = _is.readString(3, false);
        this.pic_num = _is.read(this.pic_num, 4, false);
        this.oa_name = _is.readString(5, false);
        this.publish_time = _is.read(this.publish_time, 6, false);
        this.status = _is.read(this.status, 7, false);
        // Decoded as a nested struct under tag 8, with cache_material_pic naming its type; this
        // must stay aligned with the write of material_pic at tag 8.
        this.material_pic = (adminOriginMaterialPicList) _is.read(cache_material_pic, 8, false);
        this.cover_url = _is.readString(9, false);
        this.bg_music_id = _is.read(this.bg_music_id, 10, false);
        this.dubber_type = _is.read(this.dubber_type, 11, false);
        // Because every tag here is optional, a stream that ends after tag 11 leaves
        // exampleFeedsId at its current value, which is 0 for an item built by default.
        this.exampleFeedsId = _is.read(this.exampleFeedsId, 12, false);
    }
}
