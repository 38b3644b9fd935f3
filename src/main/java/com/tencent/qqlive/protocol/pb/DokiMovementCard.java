/*
 * Defines an immutable protocol-buffer card message with eleven fields: two repeated lists and
 * nine optional single values (four strings and five nested messages). Fields it does not know are
 * kept as raw bytes. The nested adapter decodes wire bytes into a Builder, and build() passes
 * everything through the full constructor, which freezes the lists. encode and encodedSize walk
 * the same fields in tag order and must agree on which ones are written. newBuilder copies a
 * message back into a mutable Builder, and redact uses it to produce a cleaned copy.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

public final class DokiMovementCard extends Message<DokiMovementCard, DokiMovementCard.Builder> {
    /**
     * Decode and build never substitute these defaults, so a field absent from the wire stays null
     * in the message and callers must test for null rather than the default.
     */
    public static final String DEFAULT_FIRST_LINE_TAG_TEXT = "";
    public static final String DEFAULT_FIRST_LINE_TEXT = "";
    public static final String DEFAULT_LEFT_DESC_TEXT = "";
    public static final String DEFAULT_LOTTIE_SOURCE_URL = "";
    private static final long serialVersionUID = 0;
    /**
     * One shared adapter is passed to the superclass by every instance; the WireField annotations
     * below name it and the nested types' adapters by string.
     */
    public static final ProtoAdapter<DokiMovementCard> ADAPTER = new ProtoAdapter_DokiMovementCard();
    /**
     * Tag 1 is repeated: each occurrence on the wire appends one ActorInfo, and the message always
     * holds a non-null, unmodifiable list that is empty when none were sent.
     */
    @WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.ActorInfo#ADAPTER")
    public final List<ActorInfo> actor_list;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String first_line_text;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String first_line_tag_text;
    /**
     * The nested messages at tags 4, 5, 7, 9 and 11 are optional and null when absent; redact
     * recurses into each of them.
     */
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER")
    public final ImageTagText second_line_tag_text;
    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.DokiRankInfo#ADAPTER")
    public final DokiRankInfo rank_info;
    /**
     * Tag 6 holds repeated strings and follows the same list rules as actor_list; the strings are
     * stored as received and not parsed here.
     */
    @WireField(tag = 6, label = WireField.Label.REPEATED, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final List<String> actor_circle_colors;
    @WireField(tag = 7, adapter = "com.tencent.qqlive.protocol.pb.MediaContentInfo#ADAPTER")
    public final MediaContentInfo content_info;
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String lottie_source_url;
    @WireField(tag = 9, adapter = "com.tencent.qqlive.protocol.pb.MovementActionBarInfo#ADAPTER")
    public final MovementActionBarInfo left_action_bar;
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String left_desc_text;
    @WireField(tag = 11, adapter = "com.tencent.qqlive.protocol.pb.MovementActionBarInfo#ADAPTER")
    public final MovementActionBarInfo right_action_bar;

    /**
     * Convenience constructor for building in code; it records no unknown fields by passing
     * ByteString.EMPTY.
     */
    public DokiMovementCard(List<ActorInfo> actorList, String firstLineText, String firstLineTagText, ImageTagText secondLineTagText, DokiRankInfo rankInfo, List<String> actorCircleColors, MediaContentInfo contentInfo, String lottieSourceUrl, MovementActionBarInfo leftActionBar, String leftDescText, MovementActionBarInfo rightActionBar) {
        this(actorList, firstLineText, firstLineTagText, secondLineTagText, rankInfo, actorCircleColors, contentInfo, lottieSourceUrl, leftActionBar, leftDescText, rightActionBar, ByteString.EMPTY);
    }

    /**
     * Full constructor used by Builder.build and by the other constructor; byteString carries
     * unknown fields kept from decoding.
     */
    public DokiMovementCard(List<ActorInfo> actorList, String firstLineText, String firstLineTagText, ImageTagText secondLineTagText, DokiRankInfo rankInfo, List<String> actorCircleColors, MediaContentInfo contentInfo, String lottieSourceUrl, MovementActionBarInfo leftActionBar, String leftDescText, MovementActionBarInfo rightActionBar, ByteString byteString) {
        super(ADAPTER, byteString);
        // immutableCopyOf throws on a null list or a null element and returns an unmodifiable
        // list, so later changes to the Builder's list cannot reach this message.
        this.actor_list = Internal.immutableCopyOf("actor_list", actorList);
        this.first_line_text = firstLineText;
        this.first_line_tag_text = firstLineTagText;
        this.second_line_tag_text = secondLineTagText;
        this.rank_info = rankInfo;
        // Same copy-and-freeze rule as actor_list.
        this.actor_circle_colors = Internal.immutableCopyOf("actor_circle_colors", actorCircleColors);
        this.content_info = contentInfo;
        this.lottie_source_url = lottieSourceUrl;
        this.left_action_bar = leftActionBar;
        this.left_desc_text = leftDescText;
        this.right_action_bar = rightActionBar;
    }

    /**
     * Returns a mutable Builder seeded with this message's values; string and nested-message
     * fields are shared by reference, while the lists are copied.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // copyOf gives the Builder its own mutable list, so adding to builder.actor_list does not
        // touch this message's frozen list.
        builder.actor_list = Internal.copyOf("actor_list", this.actor_list);
        builder.first_line_text = this.first_line_text;
        builder.first_line_tag_text = this.first_line_tag_text;
        builder.second_line_tag_text = this.second_line_tag_text;
        builder.rank_info = this.rank_info;
        builder.actor_circle_colors = Internal.copyOf("actor_circle_colors", this.actor_circle_colors);
        builder.content_info = this.content_info;
        builder.lottie_source_url = this.lottie_source_url;
        builder.left_action_bar = this.left_action_bar;
        builder.left_desc_text = this.left_desc_text;
        builder.right_action_bar = this.right_action_bar;
        // Unknown fields are carried over so a rebuilt message re-encodes the same extra bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two cards are equal only if every field and the raw unknown-field bytes match. Lists are
     * compared with equals directly because the constructor guarantees they are non-null; the
     * other fields go through the null-safe Internal.equals.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DokiMovementCard)) {
            return false;
        }
        DokiMovementCard dokiMovementCard = (DokiMovementCard) obj;
        return unknownFields().equals(dokiMovementCard.unknownFields()) && this.actor_list.equals(dokiMovementCard.actor_list) && Internal.equals(this.first_line_text, dokiMovementCard.first_line_text) && Internal.equals(this.first_line_tag_text, dokiMovementCard.first_line_tag_text) && Internal.equals(this.second_line_tag_text, dokiMovementCard.second_line_tag_text) && Internal.equals(this.rank_info, dokiMovementCard.rank_info) && this.actor_circle_colors.equals(dokiMovementCard.actor_circle_colors) && Internal.equals(this.content_info, dokiMovementCard.content_info) && Internal.equals(this.lottie_source_url, dokiMovementCard.lottie_source_url) && Internal.equals(this.left_action_bar, dokiMovementCard.left_action_bar) && Internal.equals(this.left_desc_text, dokiMovementCard.left_desc_text) && Internal.equals(this.right_action_bar, dokiMovementCard.right_action_bar);
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * hash that happens to equal 0 is recomputed on each call.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Starts from the unknown-field hash u and, for each field in declaration order,
        // multiplies the running value by 37 and adds that field's hash. With only two terms, u
        // then a, the result would be u*37 + a. A null field adds 0 but still takes its multiply
        // step, so field positions stay distinct.
        int hashCode = (((((((((((((((((((((unknownFields().hashCode() * 37) + this.actor_list.hashCode()) * 37) + (this.first_line_text != null ? this.first_line_text.hashCode() : 0)) * 37) + (this.first_line_tag_text != null ? this.first_line_tag_text.hashCode() : 0)) * 37) + (this.second_line_tag_text != null ? this.second_line_tag_text.hashCode() : 0)) * 37) + (this.rank_info != null ? this.rank_info.hashCode() : 0)) * 37) + this.actor_circle_colors.hashCode()) * 37) + (this.content_info != null ? this.content_info.hashCode() : 0)) * 37) + (this.lottie_source_url != null ? this.lottie_source_url.hashCode() : 0)) * 37) + (this.left_action_bar != null ? this.left_action_bar.hashCode() : 0)) * 37) + (this.left_desc_text != null ? this.left_desc_text.hashCode() : 0)) * 37) + (this.right_action_bar != null ? this.right_action_bar.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        // Appends ", name=value" only for non-empty lists and non-null fields, then swaps the
        // leading two characters for the class prefix.
        StringBuilder sb = new StringBuilder();
        if (!this.actor_list.isEmpty()) {
            sb.append(", actor_list=");
            sb.append(this.actor_list);
        }
        if (this.first_line_text != null) {
            sb.append(", first_line_text=");
            sb.append(this.first_line_text);
        }
        if (this.first_line_tag_text != null) {
            sb.append(", first_line_tag_text=");
            sb.append(this.first_line_tag_text);
        }
        if (this.second_line_tag_text != null) {
            sb.append(", second_line_tag_text=");
            sb.append(this.second_line_tag_text);
        }
        if (this.rank_info != null) {
            sb.append(", rank_info=");
            sb.append(this.rank_info);
        }
        if (!this.actor_circle_colors.isEmpty()) {
            sb.append(", actor_circle_colors=");
            sb.append(this.actor_circle_colors);
        }
        if (this.content_info != null) {
            sb.append(", content_info=");
            sb.append(this.content_info);
        }
        if (this.lottie_source_url != null) {
            sb.append(", lottie_source_url=");
            sb.append(this.lottie_source_url);
        }
        if (this.left_action_bar != null) {
            sb.append(", left_action_bar=");
            sb.append(this.left_action_bar);
        }
        if (this.left_desc_text != null) {
            sb.append(", left_desc_text=");
            sb.append(this.left_desc_text);
        }
        if (this.right_action_bar != null) {
            sb.append(", right_action_bar=");
            sb.append(this.right_action_bar);
        }
        // With only first_line_text = "a" the buffer ", first_line_text=a" becomes
        // "DokiMovementCard{first_line_text=a}". With nothing set the buffer is empty, replace
        // clamps its end to length 0, and the result is "DokiMovementCard{}".
        StringBuilder replace = sb.replace(0, 2, "DokiMovementCard{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Wire adapter for this message; LENGTH_DELIMITED means that when a card is embedded in
     * another message it is written as a tag, a byte length and then the bytes produced by encode.
     */
    private static final class ProtoAdapter_DokiMovementCard extends ProtoAdapter<DokiMovementCard> {
        ProtoAdapter_DokiMovementCard() {
            super(FieldEncoding.LENGTH_DELIMITED, DokiMovementCard.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(DokiMovementCard dokiMovementCard) {
            // Must total exactly the bytes encode writes, field for field. Each present field
            // counts its tag, any length prefix and its value; a null field counts 0, and a
            // repeated adapter counts 0 for an empty list.
            int encodedSizeWithTag = ActorInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, dokiMovementCard.actor_list) + (dokiMovementCard.first_line_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, dokiMovementCard.first_line_text) : 0) + (dokiMovementCard.first_line_tag_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, dokiMovementCard.first_line_tag_text) : 0) + (dokiMovementCard.second_line_tag_text != null ? ImageTagText.ADAPTER.encodedSizeWithTag(4, dokiMovementCard.second_line_tag_text) : 0) + (dokiMovementCard.rank_info != null ? DokiRankInfo.ADAPTER.encodedSizeWithTag(5, dokiMovementCard.rank_info) : 0);
            ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
            // Unknown fields add their raw byte count because encode writes them back verbatim.
            return encodedSizeWithTag + protoAdapter.asRepeated().encodedSizeWithTag(6, dokiMovementCard.actor_circle_colors) + (dokiMovementCard.content_info != null ? MediaContentInfo.ADAPTER.encodedSizeWithTag(7, dokiMovementCard.content_info) : 0) + (dokiMovementCard.lottie_source_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, dokiMovementCard.lottie_source_url) : 0) + (dokiMovementCard.left_action_bar != null ? MovementActionBarInfo.ADAPTER.encodedSizeWithTag(9, dokiMovementCard.left_action_bar) : 0) + (dokiMovementCard.left_desc_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, dokiMovementCard.left_desc_text) : 0) + (dokiMovementCard.right_action_bar != null ? MovementActionBarInfo.ADAPTER.encodedSizeWithTag(11, dokiMovementCard.right_action_bar) : 0) + dokiMovementCard.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, DokiMovementCard dokiMovementCard) throws IOException {
            // Fields are written in tag order and null ones are skipped entirely; the repeated
            // adapter writes one tagged entry per element and nothing for an empty list.
            ActorInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, dokiMovementCard.actor_list);
            if (dokiMovementCard.first_line_text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, dokiMovementCard.first_line_text);
            }
            if (dokiMovementCard.first_line_tag_text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, dokiMovementCard.first_line_tag_text);
            }
            if (dokiMovementCard.second_line_tag_text != null) {
                ImageTagText.ADAPTER.encodeWithTag(writer, 4, dokiMovementCard.second_line_tag_text);
            }
            if (dokiMovementCard.rank_info != null) {
                DokiRankInfo.ADAPTER.encodeWithTag(writer, 5, dokiMovementCard.rank_info);
            }
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, dokiMovementCard.actor_circle_colors);
            if (dokiMovementCard.content_info != null) {
                MediaContentInfo.ADAPTER.encodeWithTag(writer, 7, dokiMovementCard.content_info);
            }
            if (dokiMovementCard.lottie_source_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, dokiMovementCard.lottie_source_url);
            }
            if (dokiMovementCard.left_action_bar != null) {
                MovementActionBarInfo.ADAPTER.encodeWithTag(writer, 9, dokiMovementCard.left_action_bar);
            }
            if (dokiMovementCard.left_desc_text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 10, dokiMovementCard.left_desc_text);
            }
            if (dokiMovementCard.right_action_bar != null) {
                MovementActionBarInfo.ADAPTER.encodeWithTag(writer, 11, dokiMovementCard.right_action_bar);
            }
            // Unknown fields go last as the raw bytes kept from decoding, so fields this class
            // does not know survive a decode-encode round trip.
            writer.writeBytes(dokiMovementCard.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public DokiMovementCard decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage once nextTag reports the
            // end, which closes this message's span in the reader.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 when this message's bytes are exhausted.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // Repeated tags append, so three tag-1 entries yield a list of three
                            // ActorInfo in wire order.
                            builder.actor_list.add(ActorInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            // For single-valued tags a later occurrence overwrites the earlier
                            // value, so the last one on the wire wins.
                            builder.first_line_text(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.first_line_tag_text(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.second_line_tag_text(ImageTagText.ADAPTER.decode(reader));
                            break;
                        case 5:
                            builder.rank_info(DokiRankInfo.ADAPTER.decode(reader));
                            break;
                        case 6:
                            builder.actor_circle_colors.add(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 7:
                            builder.content_info(MediaContentInfo.ADAPTER.decode(reader));
                            break;
                        case 8:
                            builder.lottie_source_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 9:
                            builder.left_action_bar(MovementActionBarInfo.ADAPTER.decode(reader));
                            break;
                        case 10:
                            builder.left_desc_text(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 11:
                            builder.right_action_bar(MovementActionBarInfo.ADAPTER.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are read raw using their own wire encoding and
                            // kept in the builder, to be re-emitted by encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    // build passes the collected lists through immutableCopyOf, freezing them in
                    // the returned message.
                    return builder.build();
                }
            }
        }

        /**
         * Returns a copy in which each nested message is replaced by its own adapter's redacted
         * form; the string fields are left as they are and unknown fields are dropped.
         */
        @Override // com.squareup.wire.ProtoAdapter
        public DokiMovementCard redact(DokiMovementCard dokiMovementCard) {
            Builder newBuilder = dokiMovementCard.newBuilder();
            // redactElements replaces each list element in place; this leaves the original message
            // untouched because newBuilder gave the builder its own copy of the list.
            Internal.redactElements(newBuilder.actor_list, ActorInfo.ADAPTER);
            if (newBuilder.second_line_tag_text != null) {
                newBuilder.second_line_tag_text = ImageTagText.ADAPTER.redact(newBuilder.second_line_tag_text);
            }
            if (newBuilder.rank_info != null) {
                newBuilder.rank_info = DokiRankInfo.ADAPTER.redact(newBuilder.rank_info);
            }
            if (newBuilder.content_info != null) {
                newBuilder.content_info = MediaContentInfo.ADAPTER.redact(newBuilder.content_info);
            }
            if (newBuilder.left_action_bar != null) {
                newBuilder.left_action_bar = MovementActionBarInfo.ADAPTER.redact(newBuilder.left_action_bar);
            }
            if (newBuilder.right_action_bar != null) {
                newBuilder.right_action_bar = MovementActionBarInfo.ADAPTER.redact(newBuilder.right_action_bar);
            }
            // Unknown bytes are dropped rather than redacted, so the copy carries only known
            // fields.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable holder filled field by field, either by decode or by callers, then turned into a
     * message by build. The lists start empty rather than null so decode can add to them directly.
     */
    public static final class Builder extends Message.Builder<DokiMovementCard, Builder> {
        public MediaContentInfo content_info;
        public String first_line_tag_text;
        public String first_line_text;
        public MovementActionBarInfo left_action_bar;
        public String left_desc_text;
        public String lottie_source_url;
        public DokiRankInfo rank_info;
        public MovementActionBarInfo right_action_bar;
        public ImageTagText second_line_tag_text;
        public List<ActorInfo> actor_list = Internal.newMutableList();
        public List<String> actor_circle_colors = Internal.newMutableList();

        /**
         * Rejects a list containing a null element, then stores the caller's list itself. Changes
         * the caller makes to it before build will show up, but build copies it, so the finished
         * message is not affected afterward.
         */
        public Builder actor_list(List<ActorInfo> actorList) {
            Internal.checkElementsNotNull(actorList);
            this.actor_list = actorList;
            return this;
        }

        /**
         * Passing null clears the field, which is then omitted when the message is encoded.
         */
        public Builder first_line_text(String firstLineText) {
            this.first_line_text = firstLineText;
            return this;
        }

        public Builder first_line_tag_text(String firstLineTagText) {
            this.first_line_tag_text = firstLineTagText;
            return this;
        }

        public Builder second_line_tag_text(ImageTagText imageTagText) {
            this.second_line_tag_text = imageTagText;
            return this;
        }

        public Builder rank_info(DokiRankInfo dokiRankInfo) {
            this.rank_info = dokiRankInfo;
            return this;
        }

        /**
         * Same element check and list-sharing rule as actor_list.
         */
        public Builder actor_circle_colors(List<String> actorCircleColors) {
            Internal.checkElementsNotNull(actorCircleColors);
            this.actor_circle_colors = actorCircleColors;
            return this;
        }

        public Builder content_info(MediaContentInfo mediaContentInfo) {
            this.content_info = mediaContentInfo;
            return this;
        }

        public Builder lottie_source_url(String lottieSourceUrl) {
            this.lottie_source_url = lottieSourceUrl;
            return this;
        }

        public Builder left_action_bar(MovementActionBarInfo movementActionBarInfo) {
            this.left_action_bar = movementActionBarInfo;
            return this;
        }

        public Builder left_desc_text(String leftDescText) {
            this.left_desc_text = leftDescText;
            return this;
        }

        public Builder right_action_bar(MovementActionBarInfo movementActionBarInfo) {
            this.right_action_bar = movementActionBarInfo;
            return this;
        }

        @Override
        public DokiMovementCard build() {
            // Unknown fields collected by addUnknownField, or carried over from newBuilder, are
            // packed into bytes and handed to the constructor.
            return new DokiMovementCard(this.actor_list, this.first_line_text, this.first_line_tag_text, this.second_line_tag_text, this.rank_info, this.actor_circle_colors, this.content_info, this.lottie_source_url, this.left_action_bar, this.left_desc_text, this.right_action_bar, super.buildUnknownFields());
        }
    }
}
