/*
 * Holds summary fields of a song, a long id, four strings and an int play time, and serializes
 * them under JCE tags 0 to 5. The constructors fill fields from left to right, leaving later ones
 * at their defaults of zero or the empty string. writeTo and readFrom give each field the same tag
 * and visit the tags in the same ascending order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMusicSummaryInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * song_id is a long, so the stream's long overloads of write and read are used for tag 0.
     */
    public long song_id = 0;
    public String song_mid = "";
    public String song_name = "";
    public String singer_name = "";
    public String album_name = "";
    public int song_play_time = 0;

    public SMusicSummaryInfo() {
    }

    public SMusicSummaryInfo(long song_id) {
        this.song_id = song_id;
    }

    public SMusicSummaryInfo(long song_id, String song_mid) {
        this.song_id = song_id;
        this.song_mid = song_mid;
    }

    public SMusicSummaryInfo(long song_id, String song_mid, String song_name) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.song_name = song_name;
    }

    public SMusicSummaryInfo(long song_id, String song_mid, String song_name, String singer_name) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.song_name = song_name;
        this.singer_name = singer_name;
    }

    public SMusicSummaryInfo(long song_id, String song_mid, String song_name, String singer_name, String album_name) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.album_name = album_name;
    }

    /**
     * Full constructor; each shorter overload sets a leading prefix of these same fields.
     */
    public SMusicSummaryInfo(long song_id, String song_mid, String song_name, String singer_name, String album_name, int song_play_time) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.album_name = album_name;
        this.song_play_time = song_play_time;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Strings are written only when non-null; for example, an instance whose song_mid is null
        // emits tags 0, 2, 3, 4 and 5 and skips tag 1.
        _os.write(this.song_id, 0);
        if (null != this.song_mid) {
            _os.write(this.song_mid, 1);
        }
        if (null != this.song_name) {
            _os.write(this.song_name, 2);
        }
        if (null != this.singer_name) {
            _os.write(this.singer_name, 3);
        }
        if (null != this.album_name) {
            _os.write(this.album_name, 4);
        }
        _os.write(this.song_play_time, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current values as defaults means an absent tag 0 or 5 keeps song_id or
        // song_play_time unchanged.
        this.song_id = _is.read(this.song_id, 0, false);
        this.song_mid = _is.readString(1, false);
        this.song_name = _is.readString(2, false);
        this.singer_name = _is.readString(3, false);
        this.album_name = _is.readString(4, false);
        this.song_play_time = _is.read(this.song_play_time, 5, false);
    }
}
