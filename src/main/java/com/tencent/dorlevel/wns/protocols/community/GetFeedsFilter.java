/*
 * Describes a feed-query filter as a JCE struct and converts it to and from the binary JCE
 * encoding, where every field has a fixed numeric tag from 0 to 24. writeTo emits the fields in
 * ascending tag order and readFrom reads the same tags back in the same order, so the two methods
 * must always agree on tag numbers and types. The static cache_ objects are shared, process-wide
 * templates that readFrom hands to the decoder so it knows what kind of list or struct to build
 * for a tag. The constructors only fill fields; no other behaviour depends on which one was used.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Fields are public and mutable, and callers set them directly or through the constructors before
 * encoding; nothing here validates their values.
 */
public final class GetFeedsFilter extends JceStruct {
    /**
     * Template for tag 0: a list with one Integer element lets the decoder tell this is a list of
     * integers, since generic type arguments are erased at runtime. It is created here and its
     * element is added in the static block, which works because static initializers run in textual
     * order.
     */
    static ArrayList<Integer> cache_dataType = new ArrayList<>();
    /**
     * Template for the struct at tag 4; readFrom passes it to the decoder so the decoded value has
     * this struct's type.
     */
    static GetFeedsCreateTimeFilter cache_createTime = new GetFeedsCreateTimeFilter();
    /**
     * Left null at declaration and assigned in the static block below, before any instance can
     * call readFrom.
     */
    static ArrayList<Integer> cache_dubbingType;
    static ArrayList<Integer> cache_level;
    static ArrayList<Integer> cache_sensitive;
    static GetFeedsCreateTimeFilter cache_topicEditTime;
    /**
     * A fixed serialization version of zero, so the Java-serialized form does not depend on the
     * class's computed hash.
     */
    private static final long serialVersionUID = 0;
    /**
     * Encoded at tag 0 only when non-null; a null list is simply absent from the output.
     */
    public ArrayList<Integer> dataType = null;
    public int type = 0;
    public int category = 0;
    public int status = 0;
    public GetFeedsCreateTimeFilter createTime = null;
    public int isRecommend = 0;
    public int userType = 0;
    public int isBoutique = 0;
    public int topStatus = 0;
    public int sourceType = 0;
    public int kolListId = 0;
    public int isTagShow = 0;
    public ArrayList<Integer> dubbingType = null;
    public ArrayList<Integer> level = null;
    public int topicType = 0;
    public int isAlgorithmRec = 0;
    public int isFromInner = 0;
    public ArrayList<Integer> sensitive = null;
    public int hotFilter = 0;
    public int classification_id = 0;
    /**
     * The only field that starts at -1 rather than 0, so a fresh object that never sets it encodes
     * -1 at tag 20 and, when decoded from a stream lacking tag 20, keeps -1.
     */
    public int originalType = -1;
    public int quality = 0;
    public int isArtificialTitle = 0;
    /**
     * Encoded as a JCE boolean at tag 23, unlike the neighbouring flag-like fields, which are
     * ints.
     */
    public boolean topicEditFlag = false;
    /**
     * Reuses the same struct type as createTime but lives at its own tag, 24, and has its own
     * decode template.
     */
    public GetFeedsCreateTimeFilter topicEditTime = null;

    /**
     * Leaves every field at its declared default, which is the usual starting point for readFrom,
     * since each int read uses the field's current value as its fallback.
     */
    public GetFeedsFilter() {
    }

    /**
     * Constructors form a chain in which each one takes the same leading parameters as the
     * previous one plus the next field in tag order, so a caller can set any prefix of the fields
     * and leave the rest at their defaults.
     */
    public GetFeedsFilter(ArrayList<Integer> dataType) {
        this.dataType = dataType;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type) {
        this.dataType = dataType;
        this.type = type;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
    }

    /**
     * The struct is stored by reference, not copied, so later changes the caller makes to that
     * object show up when this filter is encoded.
     */
    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId, int isTagShow) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
        this.isTagShow = isTagShow;
    }

    /**
     * From here on, lists are stored by reference, and the filter shares them with the caller.
     */
    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId, int isTagShow, ArrayList<Integer> dubbingType) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
        this.isTagShow = isTagShow;
        this.dubbingType = dubbingType;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId, int isTagShow, ArrayList<Integer> dubbingType, ArrayList<Integer> level) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
        this.isTagShow = isTagShow;
        this.dubbingType = dubbingType;
        this.level = level;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId, int isTagShow, ArrayList<Integer> dubbingType, ArrayList<Integer> level, int topicType) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
        this.isTagShow = isTagShow;
        this.dubbingType = dubbingType;
        this.level = level;
        this.topicType = topicType;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId, int isTagShow, ArrayList<Integer> dubbingType, ArrayList<Integer> level, int topicType, int isAlgorithmRec) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
        this.isTagShow = isTagShow;
        this.dubbingType = dubbingType;
        this.level = level;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId, int isTagShow, ArrayList<Integer> dubbingType, ArrayList<Integer> level, int topicType, int isAlgorithmRec, int isFromInner) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
        this.isTagShow = isTagShow;
        this.dubbingType = dubbingType;
        this.level = level;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
        this.isFromInner = isFromInner;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId, int isTagShow, ArrayList<Integer> dubbingType, ArrayList<Integer> level, int topicType, int isAlgorithmRec, int isFromInner, ArrayList<Integer> sensitive) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
        this.isTagShow = isTagShow;
        this.dubbingType = dubbingType;
        this.level = level;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
        this.isFromInner = isFromInner;
        this.sensitive = sensitive;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId, int isTagShow, ArrayList<Integer> dubbingType, ArrayList<Integer> level, int topicType, int isAlgorithmRec, int isFromInner, ArrayList<Integer> sensitive, int hotFilter) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
        this.isTagShow = isTagShow;
        this.dubbingType = dubbingType;
        this.level = level;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
        this.isFromInner = isFromInner;
        this.sensitive = sensitive;
        this.hotFilter = hotFilter;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId, int isTagShow, ArrayList<Integer> dubbingType, ArrayList<Integer> level, int topicType, int isAlgorithmRec, int isFromInner, ArrayList<Integer> sensitive, int hotFilter, int classification_id) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
        this.isTagShow = isTagShow;
        this.dubbingType = dubbingType;
        this.level = level;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
        this.isFromInner = isFromInner;
        this.sensitive = sensitive;
        this.hotFilter = hotFilter;
        this.classification_id = classification_id;
    }

    /**
     * With this overload a caller can set originalType explicitly; shorter overloads leave it at
     * -1, not 0.
     */
    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId, int isTagShow, ArrayList<Integer> dubbingType, ArrayList<Integer> level, int topicType, int isAlgorithmRec, int isFromInner, ArrayList<Integer> sensitive, int hotFilter, int classification_id, int originalType) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
        this.isTagShow = isTagShow;
        this.dubbingType = dubbingType;
        this.level = level;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
        this.isFromInner = isFromInner;
        this.sensitive = sensitive;
        this.hotFilter = hotFilter;
        this.classification_id = classification_id;
        this.originalType = originalType;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId, int isTagShow, ArrayList<Integer> dubbingType, ArrayList<Integer> level, int topicType, int isAlgorithmRec, int isFromInner, ArrayList<Integer> sensitive, int hotFilter, int classification_id, int originalType, int quality) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
        this.isTagShow = isTagShow;
        this.dubbingType = dubbingType;
        this.level = level;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
        this.isFromInner = isFromInner;
        this.sensitive = sensitive;
        this.hotFilter = hotFilter;
        this.classification_id = classification_id;
        this.originalType = originalType;
        this.quality = quality;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId, int isTagShow, ArrayList<Integer> dubbingType, ArrayList<Integer> level, int topicType, int isAlgorithmRec, int isFromInner, ArrayList<Integer> sensitive, int hotFilter, int classification_id, int originalType, int quality, int isArtificialTitle) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
        this.isTagShow = isTagShow;
        this.dubbingType = dubbingType;
        this.level = level;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
        this.isFromInner = isFromInner;
        this.sensitive = sensitive;
        this.hotFilter = hotFilter;
        this.classification_id = classification_id;
        this.originalType = originalType;
        this.quality = quality;
        this.isArtificialTitle = isArtificialTitle;
    }

    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId, int isTagShow, ArrayList<Integer> dubbingType, ArrayList<Integer> level, int topicType, int isAlgorithmRec, int isFromInner, ArrayList<Integer> sensitive, int hotFilter, int classification_id, int originalType, int quality, int isArtificialTitle, boolean topicEditFlag) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
        this.isTagShow = isTagShow;
        this.dubbingType = dubbingType;
        this.level = level;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
        this.isFromInner = isFromInner;
        this.sensitive = sensitive;
        this.hotFilter = hotFilter;
        this.classification_id = classification_id;
        this.originalType = originalType;
        this.quality = quality;
        this.isArtificialTitle = isArtificialTitle;
        this.topicEditFlag = topicEditFlag;
    }

    /**
     * Only this overload sets every one of the 25 tagged fields; the others leave the trailing
     * fields at their defaults (null, 0, -1 or false).
     */
    public GetFeedsFilter(ArrayList<Integer> dataType, int type, int category, int status, GetFeedsCreateTimeFilter createTime, int isRecommend, int userType, int isBoutique, int topStatus, int sourceType, int kolListId, int isTagShow, ArrayList<Integer> dubbingType, ArrayList<Integer> level, int topicType, int isAlgorithmRec, int isFromInner, ArrayList<Integer> sensitive, int hotFilter, int classification_id, int originalType, int quality, int isArtificialTitle, boolean topicEditFlag, GetFeedsCreateTimeFilter topicEditTime) {
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.createTime = createTime;
        this.isRecommend = isRecommend;
        this.userType = userType;
        this.isBoutique = isBoutique;
        this.topStatus = topStatus;
        this.sourceType = sourceType;
        this.kolListId = kolListId;
        this.isTagShow = isTagShow;
        this.dubbingType = dubbingType;
        this.level = level;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
        this.isFromInner = isFromInner;
        this.sensitive = sensitive;
        this.hotFilter = hotFilter;
        this.classification_id = classification_id;
        this.originalType = originalType;
        this.quality = quality;
        this.isArtificialTitle = isArtificialTitle;
        this.topicEditFlag = topicEditFlag;
        this.topicEditTime = topicEditTime;
    }

    /**
     * Writes fields in strictly increasing tag order, 0 through 24, which matches the order
     * readFrom expects; reordering these lines or reusing a tag would break decoding of existing
     * messages.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Object-valued fields are guarded by null checks, while primitives are always written;
        // for example a filter built with the no-arg constructor emits tags 1–3, 5–11, 14–16 and
        // 18–23 only.
        if (this.dataType != null) {
            outputStream.write(this.dataType, 0);
        }
        // Ints are always written, even when zero, so the receiver sees an explicit 0 rather than
        // a missing tag.
        outputStream.write(this.type, 1);
        outputStream.write(this.category, 2);
        outputStream.write(this.status, 3);
        // A null createTime means tag 4 is omitted entirely, and a reader then falls back on its
        // own handling of the missing optional tag.
        if (this.createTime != null) {
            outputStream.write(this.createTime, 4);
        }
        outputStream.write(this.isRecommend, 5);
        outputStream.write(this.userType, 6);
        outputStream.write(this.isBoutique, 7);
        outputStream.write(this.topStatus, 8);
        outputStream.write(this.sourceType, 9);
        outputStream.write(this.kolListId, 10);
        outputStream.write(this.isTagShow, 11);
        // Tags 12 and 13 are two separate optional lists, and each is skipped on its own when
        // null.
        if (this.dubbingType != null) {
            outputStream.write(this.dubbingType, 12);
        }
        if (this.level != null) {
            outputStream.write(this.level, 13);
        }
        outputStream.write(this.topicType, 14);
        outputStream.write(this.isAlgorithmRec, 15);
        outputStream.write(this.isFromInner, 16);
        // Same null-skip rule for tag 17 as for the other lists.
        if (this.sensitive != null) {
            outputStream.write(this.sensitive, 17);
        }
        outputStream.write(this.hotFilter, 18);
        outputStream.write(this.classification_id, 19);
        // originalType is written even when it holds its default of -1, so the encoded value is -1
        // and not an absent tag.
        outputStream.write(this.originalType, 20);
        outputStream.write(this.quality, 21);
        outputStream.write(this.isArtificialTitle, 22);
        // The boolean goes through the boolean overload, so the wire type at tag 23 is boolean and
        // readFrom must read it with a boolean default.
        outputStream.write(this.topicEditFlag, 23);
        if (this.topicEditTime != null) {
            // Written last because it carries the highest tag, 24.
            outputStream.write(this.topicEditTime, 24);
        }
    }

    /**
     * Reads each tag with isRequire set to false, so any tag may be absent without throwing; it
     * must be called on an instance whose current field values are the defaults you want for
     * missing ints.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        // The cast to raw ArrayList is needed because the decoder's generic read returns Object;
        // the element type comes from the single Integer in cache_dataType, not from the declared
        // field type.
        this.dataType = (ArrayList) inputStream.read((Object) cache_dataType, 0, false);
        // Passing this.type as the first argument supplies both the wire type and the fallback: if
        // tag 1 is missing, type keeps its current value.
        this.type = inputStream.read(this.type, 1, false);
        this.category = inputStream.read(this.category, 2, false);
        this.status = inputStream.read(this.status, 3, false);
        // Uses the shared cache_createTime only as a type template; the result is assigned to
        // createTime, so the field is replaced, not filled in place.
        this.createTime = (GetFeedsCreateTimeFilter) inputStream.read(cache_createTime, 4, false);
        this.isRecommend = inputStream.read(this.isRecommend, 5, false);
        this.userType = inputStream.read(this.userType, 6, false);
        this.isBoutique = inputStream.read(this.isBoutique, 7, false);
        this.topStatus = inputStream.read(this.topStatus, 8, false);
        this.sourceType = inputStream.read(this.sourceType, 9, false);
        this.kolListId = inputStream.read(this.kolListId, 10, false);
        this.isTagShow = inputStream.read(this.isTagShow, 11, false);
        // Each list tag has its own template, so changing the element type of one list means
        // changing its cache_ entry in the static block as well.
        this.dubbingType = (ArrayList) inputStream.read((Object) cache_dubbingType, 12, false);
        this.level = (ArrayList) inputStream.read((Object) cache_level, 13, false);
        this.topicType = inputStream.read(this.topicType, 14, false);
        this.isAlgorithmRec = inputStream.read(this.isAlgorithmRec, 15, false);
        this.isFromInner = inputStream.read(this.isFromInner, 16, false);
        this.sensitive = (ArrayList) inputStream.read((Object) cache_sensitive, 17, false);
        this.hotFilter = inputStream.read(this.hotFilter, 18, false);
        this.classification_id = inputStream.read(this.classification_id, 19, false);
        // On a freshly constructed object a stream without tag 20 leaves originalType at -1,
        // because the current value is the fallback.
        this.originalType = inputStream.read(this.originalType, 20, false);
        this.quality = inputStream.read(this.quality, 21, false);
        this.isArtificialTitle = inputStream.read(this.isArtificialTitle, 22, false);
        // Read with the boolean overload to match writeTo's boolean encoding at tag 23; an int
        // read here would not match the wire type.
        this.topicEditFlag = inputStream.read(this.topicEditFlag, 23, false);
        // Reads tag 24 last, with cache_topicEditTime as the template; that template is assigned
        // in the static block, not at its declaration.
        this.topicEditTime = (GetFeedsCreateTimeFilter) inputStream.read(cache_topicEditTime, 24, false);
    }

    static {
        // One boxed zero is shared as the sample element of all four list templates; only its
        // Integer type matters to the decoder, not its value.
        Integer num = 0;
        cache_dataType.add(num);
        // Assigns the template field before adding the element, so cache_dubbingType ends up
        // holding one Integer, the same shape as cache_dataType.
        ArrayList dubbingTypeList = new ArrayList();
        cache_dubbingType = dubbingTypeList;
        dubbingTypeList.add(num);
        // The tag 13 list template gets the same one-Integer shape.
        ArrayList levelList = new ArrayList();
        cache_level = levelList;
        levelList.add(num);
        // The tag 17 list template gets the same one-Integer shape.
        ArrayList sensitiveList = new ArrayList();
        cache_sensitive = sensitiveList;
        sensitiveList.add(num);
        // Created here, not at its declaration, yet it still exists before any readFrom call,
        // because static initialization finishes before an instance can be used.
        cache_topicEditTime = new GetFeedsCreateTimeFilter();
    }
}
