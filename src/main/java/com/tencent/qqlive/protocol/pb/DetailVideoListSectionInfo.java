/*
 * Holds one immutable protobuf message made of six optional nested messages, each under a fixed
 * tag from 1 to 6, plus any unrecognised bytes kept as unknown fields. The nested ADAPTER converts
 * instances to wire bytes and back. decode reads tags into a Builder and then calls build, while
 * encodedSize and encode walk the same present fields, so the reported size matches the bytes
 * written. newBuilder and Builder.build copy the fields in each direction, and redact rebuilds a
 * copy through the Builder with every nested message redacted by its own adapter. equals, hashCode
 * and toString all read the six fields together with the unknown-field bytes.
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

public final class DetailVideoListSectionInfo extends Message<DetailVideoListSectionInfo, DetailVideoListSectionInfo.Builder> {
    /**
     * A single shared adapter, handed to every instance through super(ADAPTER, ...); the WireField
     * annotations reach adapters the same way, by naming a class's ADAPTER field.
     */
    public static final ProtoAdapter<DetailVideoListSectionInfo> ADAPTER = new ProtoAdapter_DetailVideoListSectionInfo();
    private static final long serialVersionUID = 0;
    /**
     * Each WireField pairs a tag with the adapter that codes it. A null field means the tag was
     * absent, and nothing is written for it. Fields are declared alphabetically, so declaration
     * order is not tag order.
     */
    @WireField(
            tag = 1,
            adapter = "com.tencent.qqlive.protocol.pb.DetailVideoSectionBaseInfo#ADAPTER"
    )
    public final DetailVideoSectionBaseInfo base_info;

    @WireField(
            tag = 4,
            adapter = "com.tencent.qqlive.protocol.pb.VideoOfflineCacheInfo#ADAPTER"
    )
    public final VideoOfflineCacheInfo cache_info;

    @WireField(
            tag = 5,
            adapter = "com.tencent.qqlive.protocol.pb.PlayerLoadingConfig#ADAPTER"
    )
    public final PlayerLoadingConfig loading_config;

    @WireField(
            tag = 3,
            adapter = "com.tencent.qqlive.protocol.pb.DetailSectionNextPageInfo#ADAPTER"
    )
    public final DetailSectionNextPageInfo next_page_info;

    @WireField(
            tag = 6,
            adapter = "com.tencent.qqlive.protocol.pb.VideoSequentPlayInfo#ADAPTER"
    )
    public final VideoSequentPlayInfo sequent_play_info;

    @WireField(
            tag = 2,
            adapter = "com.tencent.qqlive.protocol.pb.DetailSectionUIInfo#ADAPTER"
    )
    public final DetailSectionUIInfo ui_info;

    /**
     * The parameters follow tag order (1 base_info, 2 ui_info, 3 next_page_info, 4 cache_info, 5
     * loading_config, 6 sequent_play_info), not declaration order, so positional callers must
     * match the tags. This form records no unknown fields.
     */
    public DetailVideoListSectionInfo(DetailVideoSectionBaseInfo base_info, DetailSectionUIInfo ui_info, DetailSectionNextPageInfo next_page_info, VideoOfflineCacheInfo cache_info, PlayerLoadingConfig loading_config, VideoSequentPlayInfo sequent_play_info) {
        this(base_info, ui_info, next_page_info, cache_info, loading_config, sequent_play_info, ByteString.EMPTY);
    }

    public DetailVideoListSectionInfo(DetailVideoSectionBaseInfo base_info, DetailSectionUIInfo ui_info, DetailSectionNextPageInfo next_page_info, VideoOfflineCacheInfo cache_info, PlayerLoadingConfig loading_config, VideoSequentPlayInfo sequent_play_info, ByteString unknownFields) {
        // super stores the adapter and the unknown bytes. The fields are then assigned as given
        // with no null check, so any of them may be null.
        super(ADAPTER, unknownFields);
        this.base_info = base_info;
        this.ui_info = ui_info;
        this.next_page_info = next_page_info;
        this.cache_info = cache_info;
        this.loading_config = loading_config;
        this.sequent_play_info = sequent_play_info;
    }

    /**
     * Copies each field reference and the unknown bytes into a fresh Builder, so calling build()
     * on an unchanged builder yields an instance equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.base_info = this.base_info;
        builder.ui_info = this.ui_info;
        builder.next_page_info = this.next_page_info;
        builder.cache_info = this.cache_info;
        builder.loading_config = this.loading_config;
        builder.sequent_play_info = this.sequent_play_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only when their unknown-field bytes match and each of the six fields
     * is pairwise equal, with null equal only to null. A message decoded from bytes carrying an
     * extra unknown tag therefore differs from one built without it.
     */
    public boolean equals(Object other) {
        boolean equals;
        boolean z = true;
        if (other == this) {
            equals = true;
        } else if (!(other instanceof DetailVideoListSectionInfo)) {
            equals = false;
        } else {
            DetailVideoListSectionInfo o = (DetailVideoListSectionInfo) other;
            if (!(unknownFields().equals(o.unknownFields()) && Internal.equals(this.base_info, o.base_info) && Internal.equals(this.ui_info, o.ui_info) && Internal.equals(this.next_page_info, o.next_page_info) && Internal.equals(this.cache_info, o.cache_info) && Internal.equals(this.loading_config, o.loading_config) && Internal.equals(this.sequent_play_info, o.sequent_play_info))) {
                z = false;
            }
            equals = z;
        }
        return equals;
    }

    public int hashCode() {
        int result;
        int i = 0;
        // this.hashCode is the cache inherited from Message, and zero means not yet computed. A
        // message whose hash really is zero is therefore recomputed on every call.
        int result2 = this.hashCode;
        if (result2 != 0) {
            return result2;
        }
        // Folds in the unknown fields first, then each field in tag order, multiplying by 37
        // between steps and counting a null field as 0; equal messages follow the same steps and
        // so get the same hash.
        result2 = (unknownFields().hashCode() * 37) + (this.base_info != null ? this.base_info.hashCode() : 0);
        result2 = ((((((((result2 * 37) + (this.ui_info != null ? this.ui_info.hashCode() : 0)) * 37) + (this.next_page_info != null ? this.next_page_info.hashCode() : 0)) * 37) + (this.cache_info != null ? this.cache_info.hashCode() : 0)) * 37) + (this.loading_config != null ? this.loading_config.hashCode() : 0)) * 37;
        if (this.sequent_play_info != null) {
            i = this.sequent_play_info.hashCode();
        }
        result = result2 + i;
        // The value is stored only after the full sum is done. Another thread reading concurrently
        // sees either 0, and recomputes, or the final value.
        this.hashCode = result;
        return result;
    }

    /**
     * Lists only the non-null fields, each prefixed with ", ".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.base_info != null) {
            builder.append(", base_info=").append(this.base_info);
        }
        if (this.ui_info != null) {
            builder.append(", ui_info=").append(this.ui_info);
        }
        if (this.next_page_info != null) {
            builder.append(", next_page_info=").append(this.next_page_info);
        }
        if (this.cache_info != null) {
            builder.append(", cache_info=").append(this.cache_info);
        }
        if (this.loading_config != null) {
            builder.append(", loading_config=").append(this.loading_config);
        }
        if (this.sequent_play_info != null) {
            builder.append(", sequent_play_info=").append(this.sequent_play_info);
        }
        // replace(0, 2, ...) swaps the leading ", " of the first entry for the class name and a
        // brace. With every field null the builder is empty, replace clamps its end to length 0,
        // and the result is "DetailVideoListSectionInfo{}".
        return builder.replace(0, 2, "DetailVideoListSectionInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_DetailVideoListSectionInfo extends ProtoAdapter<DetailVideoListSectionInfo> {
        ProtoAdapter_DetailVideoListSectionInfo() {
            // LENGTH_DELIMITED makes an enclosing writer emit this message as a length prefix
            // followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, DetailVideoListSectionInfo.class);
        }

        /**
         * Must equal the number of bytes encode writes, because an enclosing message writes the
         * length prefix from this value before the body. Each present field costs its tag key, the
         * nested length prefix and the nested size, and the unknown bytes are added as they are.
         */
        public int encodedSize(DetailVideoListSectionInfo value) {
            int encodedSize;
            int encodedSize2 = 0;
            if (value.base_info != null) {
                encodedSize = DetailVideoSectionBaseInfo.ADAPTER.encodedSizeWithTag(1, value.base_info);
            } else {
                encodedSize = 0;
            }
            if (value.ui_info != null) {
                encodedSize += DetailSectionUIInfo.ADAPTER.encodedSizeWithTag(2, value.ui_info);
            }
            if (value.next_page_info != null) {
                encodedSize += DetailSectionNextPageInfo.ADAPTER.encodedSizeWithTag(3, value.next_page_info);
            }
            if (value.cache_info != null) {
                encodedSize += VideoOfflineCacheInfo.ADAPTER.encodedSizeWithTag(4, value.cache_info);
            }
            if (value.loading_config != null) {
                encodedSize += PlayerLoadingConfig.ADAPTER.encodedSizeWithTag(5, value.loading_config);
            }
            if (value.sequent_play_info != null) {
                encodedSize2 = VideoSequentPlayInfo.ADAPTER.encodedSizeWithTag(6, value.sequent_play_info);
            }
            // encodedSize2 holds only the tag-6 size; the first five fields accumulate in
            // encodedSize.
            return (encodedSize + encodedSize2) + value.unknownFields().size();
        }

        /**
         * Writes the present fields in ascending tag order, then appends the unknown-field bytes
         * unchanged, so fields this class does not know survive a decode followed by a re-encode.
         */
        public void encode(ProtoWriter writer, DetailVideoListSectionInfo value) throws IOException {
            if (value.base_info != null) {
                DetailVideoSectionBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.base_info);
            }
            if (value.ui_info != null) {
                DetailSectionUIInfo.ADAPTER.encodeWithTag(writer, 2, value.ui_info);
            }
            if (value.next_page_info != null) {
                DetailSectionNextPageInfo.ADAPTER.encodeWithTag(writer, 3, value.next_page_info);
            }
            if (value.cache_info != null) {
                VideoOfflineCacheInfo.ADAPTER.encodeWithTag(writer, 4, value.cache_info);
            }
            if (value.loading_config != null) {
                PlayerLoadingConfig.ADAPTER.encodeWithTag(writer, 5, value.loading_config);
            }
            if (value.sequent_play_info != null) {
                VideoSequentPlayInfo.ADAPTER.encodeWithTag(writer, 6, value.sequent_play_info);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * beginMessage returns a token that endMessage later checks against the reader's position.
         * nextTag yields -1 once this message's length has been consumed.
         */
        public DetailVideoListSectionInfo decode(ProtoReader reader) throws IOException {
            Builder builder;
            // builder and builder2 always refer to this one Builder; the reassignments below never
            // create another.
            Builder builder2 = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // A tag repeated in the input replaces its earlier value, because each setter
                // overwrites its field. For example, two tag-1 entries leave only the second
                // base_info.
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder = builder2;
                            builder.base_info(DetailVideoSectionBaseInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder = builder2;
                            builder.ui_info(DetailSectionUIInfo.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder = builder2;
                            builder.next_page_info(DetailSectionNextPageInfo.ADAPTER.decode(reader));
                            break;
                        case 4:
                            builder = builder2;
                            builder.cache_info(VideoOfflineCacheInfo.ADAPTER.decode(reader));
                            break;
                        case 5:
                            builder = builder2;
                            builder.loading_config(PlayerLoadingConfig.ADAPTER.decode(reader));
                            break;
                        case 6:
                            builder = builder2;
                            builder.sequent_play_info(VideoSequentPlayInfo.ADAPTER.decode(reader));
                            break;
                        // An unknown tag is read with the raw adapter for its wire type and kept
                        // with its tag, so encode writes those bytes back out.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder = builder2;
                            builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                    builder2 = builder;
                } else {
                    builder = builder2;
                    // endMessage runs only after nextTag has reported -1, that is, once the whole
                    // message body has been read.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Works on a copy from newBuilder, so the input message is left unchanged. Each present
         * nested message is replaced by its adapter's redacted copy, and null ones stay null.
         */
        public DetailVideoListSectionInfo redact(DetailVideoListSectionInfo value) {
            Builder builder = value.newBuilder();
            if (builder.base_info != null) {
                builder.base_info = DetailVideoSectionBaseInfo.ADAPTER.redact(builder.base_info);
            }
            if (builder.ui_info != null) {
                builder.ui_info = DetailSectionUIInfo.ADAPTER.redact(builder.ui_info);
            }
            if (builder.next_page_info != null) {
                builder.next_page_info = DetailSectionNextPageInfo.ADAPTER.redact(builder.next_page_info);
            }
            if (builder.cache_info != null) {
                builder.cache_info = VideoOfflineCacheInfo.ADAPTER.redact(builder.cache_info);
            }
            if (builder.loading_config != null) {
                builder.loading_config = PlayerLoadingConfig.ADAPTER.redact(builder.loading_config);
            }
            if (builder.sequent_play_info != null) {
                builder.sequent_play_info = VideoSequentPlayInfo.ADAPTER.redact(builder.sequent_play_info);
            }
            // Clearing the unknown bytes means the redacted copy carries only the six known
            // fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * A mutable, unsynchronised builder with public fields. The setters return this for chaining
     * and accept null, which build keeps as an absent field.
     */
    public static final class Builder extends Message.Builder<DetailVideoListSectionInfo, Builder> {
        public DetailVideoSectionBaseInfo base_info;
        public VideoOfflineCacheInfo cache_info;
        public PlayerLoadingConfig loading_config;
        public DetailSectionNextPageInfo next_page_info;
        public VideoSequentPlayInfo sequent_play_info;
        public DetailSectionUIInfo ui_info;

        public Builder base_info(DetailVideoSectionBaseInfo base_info) {
            this.base_info = base_info;
            return this;
        }

        public Builder ui_info(DetailSectionUIInfo ui_info) {
            this.ui_info = ui_info;
            return this;
        }

        public Builder next_page_info(DetailSectionNextPageInfo next_page_info) {
            this.next_page_info = next_page_info;
            return this;
        }

        public Builder cache_info(VideoOfflineCacheInfo cache_info) {
            this.cache_info = cache_info;
            return this;
        }

        public Builder loading_config(PlayerLoadingConfig loading_config) {
            this.loading_config = loading_config;
            return this;
        }

        public Builder sequent_play_info(VideoSequentPlayInfo sequent_play_info) {
            this.sequent_play_info = sequent_play_info;
            return this;
        }

        /**
         * Passes the fields in constructor (tag) order together with the unknown bytes gathered
         * through addUnknownField or addUnknownFields. Each call constructs a new instance, so
         * build may be called repeatedly.
         */
        public DetailVideoListSectionInfo build() {
            return new DetailVideoListSectionInfo(this.base_info, this.ui_info, this.next_page_info, this.cache_info, this.loading_config, this.sequent_play_info, super.buildUnknownFields());
        }
    }
}
