/*
 * Immutable protobuf message holding one team's title, icon, score text and numeric score, with
 * its Wire codec and builder. Decoding runs through ProtoAdapter_TeamInfo.decode, which fills a
 * Builder tag by tag and then calls build. Encoding writes the non-null fields back in tag order,
 * followed by any unknown-field bytes. Because the fields are final, newBuilder copies an instance
 * into a Builder so that a changed copy can be built. A field that was never set, or was absent on
 * the wire, stays null.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class TeamInfo extends com.squareup.wire.Message<TeamInfo, TeamInfo.Builder> {
  /**
   * Shared codec instance; the constructor passes it to the Message base, so every TeamInfo
   * serializes through ProtoAdapter_TeamInfo.
   */
  public static final ProtoAdapter<TeamInfo> ADAPTER = new ProtoAdapter_TeamInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TEAM_TITLE = "";

  public static final String DEFAULT_TEAM_ICON = "";

  public static final String DEFAULT_TEAM_SCORE = "";

  /**
   * Nothing in this class substitutes these defaults, so decoding a message that lacks a field
   * leaves that field null rather than 0L or the empty string.
   */
  public static final Long DEFAULT_TEAM_SCORE_NUMBER = 0L;

  /**
   * 球队标题
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String team_title;

  /**
   * 球队的Icon
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String team_icon;

  /**
   * 球队的比分
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String team_score;

  /**
   * 球队比分数字
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long team_score_number;

  public TeamInfo(String team_title, String team_icon, String team_score, Long team_score_number) {
    this(team_title, team_icon, team_score, team_score_number, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps the bytes read under tags other than 1 to 4, so they survive a decode and
   * are written again by encode.
   */
  public TeamInfo(String team_title, String team_icon, String team_score, Long team_score_number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.team_title = team_title;
    this.team_icon = team_icon;
    this.team_score = team_score;
    this.team_score_number = team_score_number;
  }

  /**
   * Copies every field and the unknown-field bytes, so building the result without changes gives
   * an instance equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.team_title = team_title;
    builder.team_icon = team_icon;
    builder.team_score = team_score;
    builder.team_score_number = team_score_number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown-field bytes are compared too, so two instances with the same four fields but different
   * unknown tags are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TeamInfo)) return false;
    TeamInfo o = (TeamInfo) other;
    return unknownFields().equals(o.unknownFields())
        && com.squareup.wire.internal.Internal.equals(team_title, o.team_title)
        && com.squareup.wire.internal.Internal.equals(team_icon, o.team_icon)
        && com.squareup.wire.internal.Internal.equals(team_score, o.team_score)
        && com.squareup.wire.internal.Internal.equals(team_score_number, o.team_score_number);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // hashCode is the cache field inherited from Message, and 0 means not yet computed; a value
    // whose hash really is 0 is recomputed on each call, which gives the same result because the
    // fields never change.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field, so order matters and a null field
      // contributes 0.
      result = result * 37 + (team_title != null ? team_title.hashCode() : 0);
      result = result * 37 + (team_icon != null ? team_icon.hashCode() : 0);
      result = result * 37 + (team_score != null ? team_score.hashCode() : 0);
      result = result * 37 + (team_score_number != null ? team_score_number.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (team_title != null) builder.append(", team_title=").append(team_title);
    if (team_icon != null) builder.append(", team_icon=").append(team_icon);
    if (team_score != null) builder.append(", team_score=").append(team_score);
    if (team_score_number != null) builder.append(", team_score_number=").append(team_score_number);
    // Each present field was appended with a leading ", ", and replacing the first two characters
    // drops that extra separator. For example, only team_score "2" gives ", team_score=2", which
    // becomes TeamInfo{team_score=2}. With no fields set the builder is empty and the result is
    // TeamInfo{}.
    return builder.replace(0, 2, "TeamInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_TeamInfo extends ProtoAdapter<TeamInfo> {
    ProtoAdapter_TeamInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, TeamInfo.class);
    }

    /**
     * Must agree byte for byte with encode. Each non-null field costs its key, plus a length and
     * UTF-8 bytes for a string or a varint for the INT64. For example, team_title "ab" costs 1 + 1
     * + 2 = 4 bytes and team_score_number 100 costs 1 + 1 = 2.
     */
    @Override
    public int encodedSize(TeamInfo value) {
      return (value.team_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.team_title) : 0)
          + (value.team_icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.team_icon) : 0)
          + (value.team_score != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.team_score) : 0)
          + (value.team_score_number != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.team_score_number) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TeamInfo value) throws IOException {
      if (value.team_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.team_title);
      if (value.team_icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.team_icon);
      if (value.team_score != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.team_score);
      if (value.team_score_number != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.team_score_number);
      // The preserved unknown bytes are written verbatim after all known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TeamInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag that appears twice calls its setter
      // again, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.team_title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.team_icon(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.team_score(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.team_score_number(ProtoAdapter.INT64.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and kept on the builder,
          // so fields this class does not know pass through unchanged.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested message opened by beginMessage; it needs the same token.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Only the unknown fields are dropped; no field here is marked as redacted, so all four values
     * are kept.
     */
    @Override
    public TeamInfo redact(TeamInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart with public fields, used by decode and newBuilder. Values are not checked,
   * and any of them may stay null.
   */
  public static final class Builder extends com.squareup.wire.Message.Builder<TeamInfo, Builder> {
    public String team_title;

    public String team_icon;

    public String team_score;

    public Long team_score_number;

    public Builder() {
    }

    /**
     * 球队标题
     */
    public Builder team_title(String team_title) {
      this.team_title = team_title;
      return this;
    }

    /**
     * 球队的Icon
     */
    public Builder team_icon(String team_icon) {
      this.team_icon = team_icon;
      return this;
    }

    /**
     * 球队的比分
     */
    public Builder team_score(String team_score) {
      this.team_score = team_score;
      return this;
    }

    /**
     * 球队比分数字
     */
    public Builder team_score_number(Long team_score_number) {
      this.team_score_number = team_score_number;
      return this;
    }

    @Override
    public TeamInfo build() {
      // Hands the unknown-field bytes collected on the builder to the five-argument constructor.
      return new TeamInfo(team_title, team_icon, team_score, team_score_number, super.buildUnknownFields());
    }
  }
}
