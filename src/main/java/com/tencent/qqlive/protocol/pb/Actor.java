/*
 * Defines an immutable protobuf message with three optional strings: actor_name, actor_id and
 * face_image_url, on tags 1 to 3. A Wire adapter converts it to and from wire bytes. decode sends
 * each known tag to its Builder setter and keeps every other tag as an unknown field. encode
 * writes the three fields in tag order, skipping nulls, and then appends the unknown fields.
 * encodedSize must match that byte for byte. equals, hashCode and newBuilder each cover all three
 * fields plus the unknown fields, and redact returns a copy with only the unknown fields removed.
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

public final class Actor extends Message<Actor, Actor.Builder> {
    public static final ProtoAdapter<Actor> ADAPTER = new ProtoAdapter_Actor();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_ACTOR_NAME = "";
    public static final String DEFAULT_ACTOR_ID = "";
    public static final String DEFAULT_FACE_IMAGE_URL = "";
    /**
     * The three fields use tags 1, 2 and 3, all length-delimited strings. Any of them may be null,
     * which means absent.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String actor_name;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String actor_id;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String face_image_url;

    public static final class Builder extends Message.Builder<Actor, Builder> {
        public String actor_id;
        public String actor_name;
        public String face_image_url;

        @Override
        public Actor build() {
            // The constructor takes its arguments in tag order (name, id, image URL), not in the
            // order the builder declares its fields.
            return new Actor(this.actor_name, this.actor_id, this.face_image_url, super.buildUnknownFields());
        }

        public Builder actor_id(String str) {
            this.actor_id = str;
            return this;
        }

        public Builder actor_name(String str) {
            this.actor_name = str;
            return this;
        }

        public Builder face_image_url(String str) {
            this.face_image_url = str;
            return this;
        }
    }

    private static final class ProtoAdapter_Actor extends ProtoAdapter<Actor> {
        ProtoAdapter_Actor() {
            super(FieldEncoding.LENGTH_DELIMITED, Actor.class);
        }

        @Override
        public Actor decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                } else if (tag == 1) {
                    builder.actor_name(STRING.decode(reader));
                } else if (tag == 2) {
                    builder.actor_id(STRING.decode(reader));
                } else if (tag != 3) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Unknown tags are decoded with the raw adapter for their wire type and kept
                    // for re-encoding.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.face_image_url(STRING.decode(reader));
                }
            }
            // The token from beginMessage closes this message once nextTag has returned -1.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, Actor actor) throws IOException {
            String str = actor.actor_name;
            // Each field is written only when non-null, always in the order 1, 2, 3. Their key
            // bytes are 0x0A, 0x12 and 0x1A.
            if (str != null) {
                STRING.encodeWithTag(writer, 1, str);
            }
            str = actor.actor_id;
            if (str != null) {
                STRING.encodeWithTag(writer, 2, str);
            }
            str = actor.face_image_url;
            if (str != null) {
                STRING.encodeWithTag(writer, 3, str);
            }
            // Unknown fields always follow the three known ones.
            writer.writeBytes(actor.unknownFields());
        }

        @Override
        public int encodedSize(Actor actor) {
            String str = actor.actor_name;
            int i = 0;
            // Example: with actor_name "ab", actor_id null and face_image_url "u", this sum is 4
            // (key, length, two bytes) plus 0. Adding 3 for the URL on the next lines gives 7
            // before the unknown fields are counted.
            int encodedSizeWithTag = (str != null ? STRING.encodedSizeWithTag(1, str) : 0) + (actor.actor_id != null ? STRING.encodedSizeWithTag(2, actor.actor_id) : 0);
            if (actor.face_image_url != null) {
                i = STRING.encodedSizeWithTag(3, actor.face_image_url);
            }
            return (encodedSizeWithTag + i) + actor.unknownFields().size();
        }

        @Override
        public Actor redact(Actor actor) {
            Builder newBuilder = actor.newBuilder();
            // All three fields are kept; only the unknown fields are cleared.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public Actor(String str, String str2, String str3) {
        this(str, str2, str3, ByteString.EMPTY);
    }

    public Actor(String str, String str2, String str3, ByteString byteString) {
        // The superclass stores the adapter and the unknown-field bytes that unknownFields()
        // returns.
        super(ADAPTER, byteString);
        this.actor_name = str;
        this.actor_id = str2;
        this.face_image_url = str3;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Actor)) {
            return false;
        }
        Actor actor = (Actor) obj;
        // All three strings and the unknown fields must match. Internal.equals lets two nulls
        // count as equal.
        if (unknownFields().equals(actor.unknownFields()) && Internal.equals(this.actor_name, actor.actor_name) && Internal.equals(this.actor_id, actor.actor_id) && Internal.equals(this.face_image_url, actor.face_image_url)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        // 0 is the "not cached" marker, so a computed hash of 0 is recalculated on every call.
        if (i != 0) {
            return i;
        }
        // The fields are folded in tag order as ((u * 37 + h(name)) * 37 + h(id)) * 37 + h(url),
        // where u is the unknown fields' hash and a null field contributes 0. hashCode is reused
        // here to hold the URL hash before the final sum.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.actor_name != null ? this.actor_name.hashCode() : 0)) * 37;
        int hashCode2 = ((this.actor_id != null ? this.actor_id.hashCode() : 0) + hashCode) * 37;
        hashCode = this.face_image_url != null ? this.face_image_url.hashCode() : 0;
        this.hashCode = hashCode2 + hashCode;
        return this.hashCode;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets the same string references and a copy of the unknown fields, so
        // building it again yields an equal message.
        builder.actor_name = this.actor_name;
        builder.actor_id = this.actor_id;
        builder.face_image_url = this.face_image_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.actor_name != null) {
            stringBuilder.append(", actor_name=");
            stringBuilder.append(this.actor_name);
        }
        if (this.actor_id != null) {
            stringBuilder.append(", actor_id=");
            stringBuilder.append(this.actor_id);
        }
        if (this.face_image_url != null) {
            stringBuilder.append(", face_image_url=");
            stringBuilder.append(this.face_image_url);
        }
        // The first present field's ", " is replaced by the prefix. With only actor_id "7" set the
        // result is "Actor{actor_id=7}", and with all three null it is "Actor{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "Actor{");
        replace.append('}');
        return replace.toString();
    }
}
