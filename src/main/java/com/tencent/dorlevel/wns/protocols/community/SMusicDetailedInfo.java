/*
 * Holds a record of thirty public fields (one long, nine ints and twenty strings) and converts it
 * to and from the JCE tagged binary format. Callers fill the fields directly or through a chain of
 * constructors, each of which sets one more leading field than the last. The object then goes to a
 * JceOutputStream through writeTo, or is filled from a JceInputStream through readFrom. Both
 * methods share one fixed mapping of fields to tags 0 through 29, so a value written under a tag
 * is read back into the same field. Null strings are left out of the output, while every numeric
 * field is always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Overrides the JceStruct writeTo/readFrom pair. The class is final, so no subclass can add tags
 * after 29 or change the order in which these two methods walk them.
 */
public final class SMusicDetailedInfo extends JceStruct {
    /**
     * Pinned at 0 for Java serialization, and consulted only if the type is serializable. Neither
     * writeTo nor readFrom uses it, so it plays no part in the JCE encoding.
     */
    private static final long serialVersionUID = 0;
    /**
     * Encoded under tag 0 and written on every call, even when it is 0.
     */
    public long song_id = 0L;
    /**
     * Tag 1. It starts as an empty string rather than null, so a fresh instance writes it. A null
     * assigned later, directly or through a constructor, drops tag 1 from the output.
     */
    public String song_mid = "";
    /**
     * Tag 2. This is the only numeric field that starts at 1 instead of 0. Because readFrom passes
     * the current value as the fallback, a stream without tag 2 leaves a fresh instance at 1.
     */
    public int playable = 1;
    /**
     * Tag 3, an int that is always written.
     */
    public int isonly = 0;
    /**
     * Tags 4 through 9 run in field order: this name, singer_name, singer_pic, then the three
     * sized singer_pic variants.
     */
    public String song_name = "";
    public String singer_name = "";
    public String singer_pic = "";
    /**
     * The three sized variants at tags 7, 8 and 9 are independent fields. Nothing here derives
     * them from singer_pic or checks that they agree with it.
     */
    public String singer_pic_150x150 = "";
    public String singer_pic_300x300 = "";
    public String singer_pic_500x500 = "";
    /**
     * Tags 10 through 14 hold the album group in the same pattern as the singer group: a name, a
     * base picture string and three sized variants, each stored separately.
     */
    public String album_name = "";
    public String album_pic = "";
    public String album_pic_150x150 = "";
    public String album_pic_300x300 = "";
    public String album_pic_500x500 = "";
    /**
     * Tag 15, with genre at tag 16. These are the last strings before the first numeric field
     * after tag 3.
     */
    public String author = "";
    public String genre = "";
    /**
     * Tag 17, an int that is always written. It sits between the string tags 16 and 18, so both
     * methods must handle it in that position to keep the tags ascending.
     */
    public int song_play_time = 0;
    /**
     * Tags 18 through 21 are four optional strings. Each is skipped on output when null,
     * independently of the others.
     */
    public String song_play_url = "";
    public String song_play_url_standard = "";
    public String song_play_url_hq = "";
    public String song_play_url_sq = "";
    /**
     * Tags 22 through 25 are ints that are always written. Each is capped at 2,147,483,647 by the
     * int type. Their pairing by name with the four strings at tags 18 to 21 is not checked
     * anywhere in this class.
     */
    public int song_size = 0;
    public int song_size_standard = 0;
    public int song_size_hq = 0;
    public int song_size_sq = 0;
    /**
     * Tag 26, an int that is always written.
     */
    public int user_own_rule = 0;
    /**
     * Tag 27. Its message string is unplayable_msg at tag 28. Nothing here links either field to
     * playable; each is set and encoded on its own.
     */
    public int unplayable_code = 0;
    public String unplayable_msg = "";
    /**
     * Tag 29 is the highest tag in use. A new field would take tag 30 in both writeTo and
     * readFrom.
     */
    public String song_h5_url = "";

    /**
     * Leaves all 30 fields at their initializers. When this is followed by readFrom, those
     * initializers become the fallbacks for any numeric tag the stream lacks.
     */
    public SMusicDetailedInfo() {
    }

    /**
     * Sets only the tag-0 field. The other 29 fields keep their initializers, including playable =
     * 1.
     */
    public SMusicDetailedInfo(long song_id) {
        this.song_id = song_id;
    }

    /**
     * Sets tags 0 and 1. A null song_mid is stored as given, with no check, and writeTo then omits
     * tag 1.
     */
    public SMusicDetailedInfo(long song_id, String song_mid) {
        this.song_id = song_id;
        this.song_mid = song_mid;
    }

    /**
     * Sets tags 0 through 2. From this constructor on, playable always comes from the argument, so
     * a caller that wants the default must pass 1 itself.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
    }

    /**
     * Sets tags 0 through 3 in parameter order. Each longer constructor below repeats this same
     * prefix and adds exactly one more field in tag order.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
    }

    /**
     * Sets tags 0 through 4. Every field after song_name stays an empty string or zero, apart from
     * nothing else being touched.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
    }

    /**
     * Sets tags 0 through 5, adding singer_name. The picture strings at tags 6 to 9 remain empty
     * strings and are still written as such.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
    }

    /**
     * Sets tags 0 through 6, adding the base singer picture string. Its sized variants are not
     * filled from it.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
    }

    /**
     * Sets tags 0 through 7. The 150x150 value is only what is passed; nothing copies singer_pic
     * into it.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
    }

    /**
     * Sets tags 0 through 8, adding the 300x300 singer picture string.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
    }

    /**
     * Sets tags 0 through 9, which covers every singer field. The album fields from tag 10 onward
     * keep their empty-string initializers.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
    }

    /**
     * Sets tags 0 through 10, adding album_name.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
    }

    /**
     * Sets tags 0 through 11, adding the base album picture string. Its sized variants at tags 12
     * to 14 stay empty.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
    }

    /**
     * Sets tags 0 through 12, adding the 150x150 album picture string.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
    }

    /**
     * Sets tags 0 through 13, adding the 300x300 album picture string.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
    }

    /**
     * Sets tags 0 through 14, which covers every album field.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
    }

    /**
     * Sets tags 0 through 15, adding author.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
    }

    /**
     * Sets tags 0 through 16, which covers all the string fields before the first int after tag 3.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author, String genre) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
        this.genre = genre;
    }

    /**
     * Sets tags 0 through 17. This is the first constructor that takes song_play_time.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author, String genre, int song_play_time) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
        this.genre = genre;
        this.song_play_time = song_play_time;
    }

    /**
     * Sets tags 0 through 18, adding the first of the four strings at tags 18 to 21.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author, String genre, int song_play_time, String song_play_url) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
        this.genre = genre;
        this.song_play_time = song_play_time;
        this.song_play_url = song_play_url;
    }

    /**
     * Sets tags 0 through 19, adding song_play_url_standard.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author, String genre, int song_play_time, String song_play_url, String song_play_url_standard) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
        this.genre = genre;
        this.song_play_time = song_play_time;
        this.song_play_url = song_play_url;
        this.song_play_url_standard = song_play_url_standard;
    }

    /**
     * Sets tags 0 through 20, adding song_play_url_hq.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author, String genre, int song_play_time, String song_play_url, String song_play_url_standard, String song_play_url_hq) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
        this.genre = genre;
        this.song_play_time = song_play_time;
        this.song_play_url = song_play_url;
        this.song_play_url_standard = song_play_url_standard;
        this.song_play_url_hq = song_play_url_hq;
    }

    /**
     * Sets tags 0 through 21, which covers all four strings from tag 18. The sizes at tags 22 to
     * 25 stay 0 and are still written as 0, because ints have no null to skip.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author, String genre, int song_play_time, String song_play_url, String song_play_url_standard, String song_play_url_hq, String song_play_url_sq) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
        this.genre = genre;
        this.song_play_time = song_play_time;
        this.song_play_url = song_play_url;
        this.song_play_url_standard = song_play_url_standard;
        this.song_play_url_hq = song_play_url_hq;
        this.song_play_url_sq = song_play_url_sq;
    }

    /**
     * Sets tags 0 through 22, adding the first of the four size ints.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author, String genre, int song_play_time, String song_play_url, String song_play_url_standard, String song_play_url_hq, String song_play_url_sq, int song_size) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
        this.genre = genre;
        this.song_play_time = song_play_time;
        this.song_play_url = song_play_url;
        this.song_play_url_standard = song_play_url_standard;
        this.song_play_url_hq = song_play_url_hq;
        this.song_play_url_sq = song_play_url_sq;
        this.song_size = song_size;
    }

    /**
     * Sets tags 0 through 23, adding song_size_standard.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author, String genre, int song_play_time, String song_play_url, String song_play_url_standard, String song_play_url_hq, String song_play_url_sq, int song_size, int song_size_standard) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
        this.genre = genre;
        this.song_play_time = song_play_time;
        this.song_play_url = song_play_url;
        this.song_play_url_standard = song_play_url_standard;
        this.song_play_url_hq = song_play_url_hq;
        this.song_play_url_sq = song_play_url_sq;
        this.song_size = song_size;
        this.song_size_standard = song_size_standard;
    }

    /**
     * Sets tags 0 through 24, adding song_size_hq.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author, String genre, int song_play_time, String song_play_url, String song_play_url_standard, String song_play_url_hq, String song_play_url_sq, int song_size, int song_size_standard, int song_size_hq) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
        this.genre = genre;
        this.song_play_time = song_play_time;
        this.song_play_url = song_play_url;
        this.song_play_url_standard = song_play_url_standard;
        this.song_play_url_hq = song_play_url_hq;
        this.song_play_url_sq = song_play_url_sq;
        this.song_size = song_size;
        this.song_size_standard = song_size_standard;
        this.song_size_hq = song_size_hq;
    }

    /**
     * Sets tags 0 through 25, which covers all four size ints.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author, String genre, int song_play_time, String song_play_url, String song_play_url_standard, String song_play_url_hq, String song_play_url_sq, int song_size, int song_size_standard, int song_size_hq, int song_size_sq) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
        this.genre = genre;
        this.song_play_time = song_play_time;
        this.song_play_url = song_play_url;
        this.song_play_url_standard = song_play_url_standard;
        this.song_play_url_hq = song_play_url_hq;
        this.song_play_url_sq = song_play_url_sq;
        this.song_size = song_size;
        this.song_size_standard = song_size_standard;
        this.song_size_hq = song_size_hq;
        this.song_size_sq = song_size_sq;
    }

    /**
     * Sets tags 0 through 26, adding user_own_rule.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author, String genre, int song_play_time, String song_play_url, String song_play_url_standard, String song_play_url_hq, String song_play_url_sq, int song_size, int song_size_standard, int song_size_hq, int song_size_sq, int user_own_rule) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
        this.genre = genre;
        this.song_play_time = song_play_time;
        this.song_play_url = song_play_url;
        this.song_play_url_standard = song_play_url_standard;
        this.song_play_url_hq = song_play_url_hq;
        this.song_play_url_sq = song_play_url_sq;
        this.song_size = song_size;
        this.song_size_standard = song_size_standard;
        this.song_size_hq = song_size_hq;
        this.song_size_sq = song_size_sq;
        this.user_own_rule = user_own_rule;
    }

    /**
     * Sets tags 0 through 27. unplayable_code comes from the argument while unplayable_msg stays
     * an empty string, so the two can disagree.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author, String genre, int song_play_time, String song_play_url, String song_play_url_standard, String song_play_url_hq, String song_play_url_sq, int song_size, int song_size_standard, int song_size_hq, int song_size_sq, int user_own_rule, int unplayable_code) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
        this.genre = genre;
        this.song_play_time = song_play_time;
        this.song_play_url = song_play_url;
        this.song_play_url_standard = song_play_url_standard;
        this.song_play_url_hq = song_play_url_hq;
        this.song_play_url_sq = song_play_url_sq;
        this.song_size = song_size;
        this.song_size_standard = song_size_standard;
        this.song_size_hq = song_size_hq;
        this.song_size_sq = song_size_sq;
        this.user_own_rule = user_own_rule;
        this.unplayable_code = unplayable_code;
    }

    /**
     * Sets tags 0 through 28, leaving only song_h5_url at its empty-string initializer.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author, String genre, int song_play_time, String song_play_url, String song_play_url_standard, String song_play_url_hq, String song_play_url_sq, int song_size, int song_size_standard, int song_size_hq, int song_size_sq, int user_own_rule, int unplayable_code, String unplayable_msg) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
        this.genre = genre;
        this.song_play_time = song_play_time;
        this.song_play_url = song_play_url;
        this.song_play_url_standard = song_play_url_standard;
        this.song_play_url_hq = song_play_url_hq;
        this.song_play_url_sq = song_play_url_sq;
        this.song_size = song_size;
        this.song_size_standard = song_size_standard;
        this.song_size_hq = song_size_hq;
        this.song_size_sq = song_size_sq;
        this.user_own_rule = user_own_rule;
        this.unplayable_code = unplayable_code;
        this.unplayable_msg = unplayable_msg;
    }

    /**
     * Sets all 30 fields, one parameter per tag from 0 to 29 in order. For example, the 19th
     * argument is song_play_url at tag 18. Many adjacent parameters share the type String or int,
     * so the compiler cannot catch a swapped pair; arguments must follow tag order.
     */
    public SMusicDetailedInfo(long song_id, String song_mid, int playable, int isonly, String song_name, String singer_name, String singer_pic, String singer_pic_150x150, String singer_pic_300x300, String singer_pic_500x500, String album_name, String album_pic, String album_pic_150x150, String album_pic_300x300, String album_pic_500x500, String author, String genre, int song_play_time, String song_play_url, String song_play_url_standard, String song_play_url_hq, String song_play_url_sq, int song_size, int song_size_standard, int song_size_hq, int song_size_sq, int user_own_rule, int unplayable_code, String unplayable_msg, String song_h5_url) {
        this.song_id = song_id;
        this.song_mid = song_mid;
        this.playable = playable;
        this.isonly = isonly;
        this.song_name = song_name;
        this.singer_name = singer_name;
        this.singer_pic = singer_pic;
        this.singer_pic_150x150 = singer_pic_150x150;
        this.singer_pic_300x300 = singer_pic_300x300;
        this.singer_pic_500x500 = singer_pic_500x500;
        this.album_name = album_name;
        this.album_pic = album_pic;
        this.album_pic_150x150 = album_pic_150x150;
        this.album_pic_300x300 = album_pic_300x300;
        this.album_pic_500x500 = album_pic_500x500;
        this.author = author;
        this.genre = genre;
        this.song_play_time = song_play_time;
        this.song_play_url = song_play_url;
        this.song_play_url_standard = song_play_url_standard;
        this.song_play_url_hq = song_play_url_hq;
        this.song_play_url_sq = song_play_url_sq;
        this.song_size = song_size;
        this.song_size_standard = song_size_standard;
        this.song_size_hq = song_size_hq;
        this.song_size_sq = song_size_sq;
        this.user_own_rule = user_own_rule;
        this.unplayable_code = unplayable_code;
        this.unplayable_msg = unplayable_msg;
        this.song_h5_url = song_h5_url;
    }

    /**
     * Emits each field under its tag in ascending order from 0 to 29, reading the public fields as
     * they stand at call time. Numeric fields are written on every call, zeros included. A String
     * is written only when it is non-null, so an instance with k null strings produces 30 minus k
     * tagged entries. Example: a fresh instance whose song_mid was set to null writes tags 0 and 2
     * through 29, skipping tag 1.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        // The long field's type selects the long overload of write, so tag 0 carries a 64-bit
        // value.
        out.write(this.song_id, 0);
        // The null check applies only to Strings. An empty string is not null, so it is still
        // written under its tag.
        if (this.song_mid != null) {
            out.write(this.song_mid, 1);
        }
        // Primitives cannot be null, so tags 2 and 3 need no guard and are always present in the
        // output.
        out.write(this.playable, 2);
        out.write(this.isonly, 3);
        if (this.song_name != null) {
            out.write(this.song_name, 4);
        }
        if (this.singer_name != null) {
            out.write(this.singer_name, 5);
        }
        if (this.singer_pic != null) {
            out.write(this.singer_pic, 6);
        }
        if (this.singer_pic_150x150 != null) {
            out.write(this.singer_pic_150x150, 7);
        }
        if (this.singer_pic_300x300 != null) {
            out.write(this.singer_pic_300x300, 8);
        }
        if (this.singer_pic_500x500 != null) {
            out.write(this.singer_pic_500x500, 9);
        }
        if (this.album_name != null) {
            out.write(this.album_name, 10);
        }
        if (this.album_pic != null) {
            out.write(this.album_pic, 11);
        }
        if (this.album_pic_150x150 != null) {
            out.write(this.album_pic_150x150, 12);
        }
        if (this.album_pic_300x300 != null) {
            out.write(this.album_pic_300x300, 13);
        }
        if (this.album_pic_500x500 != null) {
            out.write(this.album_pic_500x500, 14);
        }
        if (this.author != null) {
            out.write(this.author, 15);
        }
        if (this.genre != null) {
            out.write(this.genre, 16);
        }
        // Tag 17 is written between the string tags 16 and 18, which keeps the emitted tags
        // strictly ascending.
        out.write(this.song_play_time, 17);
        if (this.song_play_url != null) {
            out.write(this.song_play_url, 18);
        }
        if (this.song_play_url_standard != null) {
            out.write(this.song_play_url_standard, 19);
        }
        if (this.song_play_url_hq != null) {
            out.write(this.song_play_url_hq, 20);
        }
        if (this.song_play_url_sq != null) {
            out.write(this.song_play_url_sq, 21);
        }
        // Tags 22 through 27 are six consecutive unconditional int writes, so these tags appear in
        // every encoding.
        out.write(this.song_size, 22);
        out.write(this.song_size_standard, 23);
        out.write(this.song_size_hq, 24);
        out.write(this.song_size_sq, 25);
        out.write(this.user_own_rule, 26);
        out.write(this.unplayable_code, 27);
        // Only the two optional strings at tags 28 and 29 follow, so a null in either shortens the
        // tail of the output.
        if (this.unplayable_msg != null) {
            out.write(this.unplayable_msg, 28);
        }
        if (this.song_h5_url != null) {
            out.write(this.song_h5_url, 29);
        }
    }

    /**
     * Reads tags 0 to 29 in the same ascending order that writeTo uses, each with the required
     * flag false. For the ten numeric fields, the current value is passed as the fallback, so an
     * absent tag leaves that field unchanged. Example: a stream carrying only tag 0 = 42, read
     * into a fresh instance, gives song_id 42, playable 1 and the other eight numbers 0. Fields
     * are overwritten in place, so reusing an instance keeps its earlier numeric values wherever
     * the stream lacks a tag.
     */
    @Override
    public void readFrom(JceInputStream in) {
        // Passing this.song_id both selects the long overload and supplies the value kept when tag
        // 0 is missing.
        this.song_id = in.read(this.song_id, 0, false);
        // readString receives no current value, so unlike the numeric reads, the empty-string
        // initializer cannot act as its fallback. The field takes whatever the call returns for
        // tag 1.
        this.song_mid = in.readString(1, false);
        // This is the read that preserves the default of 1 when tag 2 is absent, as in the example
        // above.
        this.playable = in.read(this.playable, 2, false);
        this.isonly = in.read(this.isonly, 3, false);
        this.song_name = in.readString(4, false);
        this.singer_name = in.readString(5, false);
        this.singer_pic = in.readString(6, false);
        this.singer_pic_150x150 = in.readString(7, false);
        this.singer_pic_300x300 = in.readString(8, false);
        this.singer_pic_500x500 = in.readString(9, false);
        this.album_name = in.readString(10, false);
        this.album_pic = in.readString(11, false);
        this.album_pic_150x150 = in.readString(12, false);
        this.album_pic_300x300 = in.readString(13, false);
        this.album_pic_500x500 = in.readString(14, false);
        this.author = in.readString(15, false);
        this.genre = in.readString(16, false);
        // The int at tag 17 is read between the string reads for tags 16 and 18, mirroring its
        // position in writeTo.
        this.song_play_time = in.read(this.song_play_time, 17, false);
        this.song_play_url = in.readString(18, false);
        this.song_play_url_standard = in.readString(19, false);
        this.song_play_url_hq = in.readString(20, false);
        this.song_play_url_sq = in.readString(21, false);
        // Tags 22 through 25 are read as ints, each falling back to the field's current value,
        // which is 0 for a fresh instance.
        this.song_size = in.read(this.song_size, 22, false);
        this.song_size_standard = in.read(this.song_size_standard, 23, false);
        this.song_size_hq = in.read(this.song_size_hq, 24, false);
        this.song_size_sq = in.read(this.song_size_sq, 25, false);
        this.user_own_rule = in.read(this.user_own_rule, 26, false);
        // unplayable_code keeps its prior value when tag 27 is absent, while the message at tag 28
        // is replaced by the readString result. The two can therefore come from different sources.
        this.unplayable_code = in.read(this.unplayable_code, 27, false);
        this.unplayable_msg = in.readString(28, false);
        // This is the last tag read. A field added at tag 30 in writeTo but not here would be
        // encoded but never read back.
        this.song_h5_url = in.readString(29, false);
    }
}
