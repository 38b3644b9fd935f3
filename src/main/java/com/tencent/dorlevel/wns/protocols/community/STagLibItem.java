/*
 * Represents one entry of a tag library and maps it onto JCE tags 0 to 6: integer id, name,
 * source, classification, attribute, validity flag and jump link. The nested parts are other JCE
 * structs from this package, so writing an item writes them inside it. Reading decodes those parts
 * through the static type samples. writeTo skips null references, and readFrom treats every tag as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STagLibItem extends JceStruct {
    /**
     * Type samples for the three nested structs, built at class load and shared by all instances.
     * readFrom passes them so the reader knows what to decode at tags 2 to 4.
     */
    static STagSource cache_source = new STagSource();
    static STagsClassification cache_classification = new STagsClassification();
    static STagsAttribute cache_attr = new STagsAttribute();
    private static final long serialVersionUID = 0L;
    public int id = 0;
    public String name = "";
    /**
     * Nested parts start as null, so a default item writes only tags 0, 1, 5 and 6.
     */
    public STagSource source = null;
    public STagsClassification classification = null;
    public STagsAttribute attr = null;
    public int is_valid = 0;
    public String jumpUrl = "";

    public STagLibItem() {
    }

    /**
     * Each constructor fills a prefix of the fields in tag order, and the rest keep their declared
     * defaults.
     */
    public STagLibItem(int id) {
        this.id = id;
    }

    public STagLibItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public STagLibItem(int id, String name, STagSource source) {
        this.id = id;
        this.name = name;
        this.source = source;
    }

    public STagLibItem(int id, String name, STagSource source, STagsClassification classification) {
        this.id = id;
        this.name = name;
        this.source = source;
        this.classification = classification;
    }

    public STagLibItem(int id, String name, STagSource source, STagsClassification classification, STagsAttribute attr) {
        this.id = id;
        this.name = name;
        this.source = source;
        this.classification = classification;
        this.attr = attr;
    }

    public STagLibItem(int id, String name, STagSource source, STagsClassification classification, STagsAttribute attr, int is_valid) {
        this.id = id;
        this.name = name;
        this.source = source;
        this.classification = classification;
        this.attr = attr;
        this.is_valid = is_valid;
    }

    public STagLibItem(int id, String name, STagSource source, STagsClassification classification, STagsAttribute attr, int is_valid, String jumpUrl) {
        this.id = id;
        this.name = name;
        this.source = source;
        this.classification = classification;
        this.attr = attr;
        this.is_valid = is_valid;
        this.jumpUrl = jumpUrl;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // Write order follows the tag numbers, and the nested structs are written only when set.
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.source != null) {
            _os.write(this.source, 2);
        }
        if (this.classification != null) {
            _os.write(this.classification, 3);
        }
        if (this.attr != null) {
            _os.write(this.attr, 4);
        }
        _os.write(this.is_valid, 5);
        if (this.jumpUrl != null) {
            _os.write(this.jumpUrl, 6);
        }
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
        // The cast matches the sample's type, so the sample and the field type must change
        // together.
        this.source = (STagSource) _is.read(cache_source, 2, false);
        this.classification = (STagsClassification) _is.read(cache_classification, 3, false);
        this.attr = (STagsAttribute) _is.read(cache_attr, 4, false);
        this.is_valid = _is.read(this.is_valid, 5, false);
        this.jumpUrl = _is.readString(6, false);
    }
}
