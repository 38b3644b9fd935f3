/*
 * Protobuf message for one page of a user's praise list, built on the Wire runtime: a
 * string-to-string paging context map, an optional more-pages flag, and a repeated list of
 * PraiseBaseData entries. Instances come from the Builder or from the nested adapter's decode,
 * which routes each wire tag into a Builder and then calls build. newBuilder goes the other way
 * for edits. encodedSize and encode must agree field for field. Unknown tags read during decode
 * are kept and written back out after the known fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class UserPraiseListResponse extends com.squareup.wire.Message<UserPraiseListResponse, UserPraiseListResponse.Builder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<UserPraiseListResponse> ADAPTER = new ProtoAdapter_UserPraiseListResponse();
    public static final Boolean DEFAULT_HAS_NEXT_PAGE = false;
    /**
     * Opaque paging state keyed by string; each entry travels as its own tag-1 record, so decode
     * merges them one at a time.
     */
    @WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_context;
    /**
     * 是否翻页的标志位
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean has_next_page;
    /**
     * 点赞列表
     */
    @WireField(tag = 3, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.PraiseBaseData#ADAPTER")
    public final List<PraiseBaseData> praise_data_list;

    public UserPraiseListResponse(Map<String, String> page_context, Boolean has_next_page, List<PraiseBaseData> praise_data_list) {
        this(page_context, has_next_page, praise_data_list, ByteString.EMPTY);
    }

    /**
     * The map and list pass through Internal.immutableCopyOf. equals, hashCode and toString call
     * methods on them directly, so both are expected to be non-null.
     */
    public UserPraiseListResponse(Map<String, String> page_context, Boolean has_next_page, List<PraiseBaseData> praise_data_list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.page_context = com.squareup.wire.internal.Internal.immutableCopyOf("page_context", page_context);
        this.has_next_page = has_next_page;
        this.praise_data_list = com.squareup.wire.internal.Internal.immutableCopyOf("praise_data_list", praise_data_list);
    }

    /**
     * Unknown fields are carried over too, so building an unchanged builder gives a message equal
     * to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.page_context = com.squareup.wire.internal.Internal.copyOf("page_context", this.page_context);
        builder.has_next_page = this.has_next_page;
        builder.praise_data_list = com.squareup.wire.internal.Internal.copyOf("praise_data_list", this.praise_data_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserPraiseListResponse)) {
            return false;
        }
        UserPraiseListResponse userPraiseListResponse = (UserPraiseListResponse) obj;
        // Unknown fields take part in the comparison, so two responses with the same known values
        // but different preserved unknown bytes are not equal; the nullable flag goes through
        // Internal.equals.
        if (!unknownFields().equals(userPraiseListResponse.unknownFields()) || !this.page_context.equals(userPraiseListResponse.page_context) || !com.squareup.wire.internal.Internal.equals(this.has_next_page, userPraiseListResponse.has_next_page) || !this.praise_data_list.equals(userPraiseListResponse.praise_data_list)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose hash really is 0 recomputes it on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The fields fold in as ((u*37 + p)*37 + h)*37 + l; for example u=1, p=0, a null flag h=0
        // and l=1 give 37*37*37 + 1 = 50654.
        int hashCode2 = (((((unknownFields().hashCode() * 37) + this.page_context.hashCode()) * 37) + (this.has_next_page != null ? this.has_next_page.hashCode() : 0)) * 37) + this.praise_data_list.hashCode();
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each present part starts with ", " so the final replace can swap those two characters
        // for the class prefix; with nothing present, replace clamps its end on the empty builder
        // and yields UserPraiseListResponse{}.
        if (!this.page_context.isEmpty()) {
            sb.append(", page_context=").append(this.page_context);
        }
        if (this.has_next_page != null) {
            sb.append(", has_next_page=").append(this.has_next_page);
        }
        if (!this.praise_data_list.isEmpty()) {
            sb.append(", praise_data_list=").append(this.praise_data_list);
        }
        return sb.replace(0, 2, "UserPraiseListResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_UserPraiseListResponse extends ProtoAdapter<UserPraiseListResponse> {
        private final ProtoAdapter<Map<String, String>> page_context = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_UserPraiseListResponse() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, UserPraiseListResponse.class);
        }

        public int encodedSize(UserPraiseListResponse userPraiseListResponse) {
            // Must return exactly the byte count that encode writes: a null flag adds nothing,
            // matching encode's skip, and the raw unknown bytes are counted as they are.
            return this.page_context.encodedSizeWithTag(1, userPraiseListResponse.page_context) + (userPraiseListResponse.has_next_page != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, userPraiseListResponse.has_next_page) : 0) + PraiseBaseData.ADAPTER.asRepeated().encodedSizeWithTag(3, userPraiseListResponse.praise_data_list) + userPraiseListResponse.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserPraiseListResponse userPraiseListResponse) throws IOException {
            this.page_context.encodeWithTag(writer, 1, userPraiseListResponse.page_context);
            if (userPraiseListResponse.has_next_page != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, userPraiseListResponse.has_next_page);
            }
            PraiseBaseData.ADAPTER.asRepeated().encodeWithTag(writer, 3, userPraiseListResponse.praise_data_list);
            writer.writeBytes(userPraiseListResponse.unknownFields());
        }

        public UserPraiseListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Reads tags until nextTag reports -1, then closes the message with the token from
            // beginMessage and builds; a repeated tag 2 keeps the last value read.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag == 1) {
                    // Merges into the builder's map, so a later entry with an existing key
                    // overwrites the earlier value.
                    builder.page_context.putAll(this.page_context.decode(reader));
                } else if (tag == 2) {
                    builder.has_next_page(ProtoAdapter.BOOL.decode(reader));
                } else if (tag != 3) {
                    // Tags other than 1 to 3 are read with their own peeked encoding and kept as
                    // unknown fields, so they survive re-encoding.
                    com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Each tag-3 record is one PraiseBaseData, appended in the order it arrives.
                    builder.praise_data_list.add(PraiseBaseData.ADAPTER.decode(reader));
                }
            }
        }

        /**
         * Redacts each praise element through its own adapter and drops unknown fields; the paging
         * map and flag are kept unchanged.
         */
        public UserPraiseListResponse redact(UserPraiseListResponse userPraiseListResponse) {
            Builder newBuilder = userPraiseListResponse.newBuilder();
            com.squareup.wire.internal.Internal.redactElements(newBuilder.praise_data_list, PraiseBaseData.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UserPraiseListResponse, Builder> {
        public Boolean has_next_page;
        public Map<String, String> page_context = com.squareup.wire.internal.Internal.newMutableMap();
        public List<PraiseBaseData> praise_data_list = com.squareup.wire.internal.Internal.newMutableList();

        /**
         * Checks the map's entries for null, then keeps the caller's map itself rather than
         * copying it, so changes the caller makes before build still show up.
         */
        public Builder page_context(Map<String, String> map) {
            com.squareup.wire.internal.Internal.checkElementsNotNull(map);
            this.page_context = map;
            return this;
        }

        public Builder has_next_page(Boolean bool) {
            this.has_next_page = bool;
            return this;
        }

        public Builder praise_data_list(List<PraiseBaseData> list) {
            com.squareup.wire.internal.Internal.checkElementsNotNull(list);
            this.praise_data_list = list;
            return this;
        }

        public UserPraiseListResponse build() {
            return new UserPraiseListResponse(this.page_context, this.has_next_page, this.praise_data_list, super.buildUnknownFields());
        }
    }
}
