package com.tencent.dorlevel.data;

import java.io.Serializable;

/**
 * A label of the new-user guide (an interest, PGC or KOL tag; type is one of LabelsData's TYPE_*),
 * kept in table "LABEL" (see db.LabelDao). Written from its callers (splash LabelUtils,
 * LabelsItemBuilder, view DataConvertExtention): they read and set the fields directly.
 */
public class Label implements Serializable {
    private static final long serialVersionUID = 1L;

    public Long id;
    public String name = "";
    public String cover_url = "";
    public int type = 0;

    @Override
    public String toString() {
        return "Label(name=" + name + ", type=" + type + ")";
    }
}
