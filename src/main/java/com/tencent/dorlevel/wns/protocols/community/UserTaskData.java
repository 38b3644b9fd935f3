/*
 * Holds one user's task record as a JCE struct and converts it to and from the tagged wire format.
 * writeTo emits eleven fields under tags 0 through 10, and readFrom reads the same tags back, so
 * both methods must keep the same tag numbers and types. Every field is optional on read, and the
 * three reference fields are left out of the output when they are null. The static list
 * cache_finish_uniq_id is shared by all instances and is used only by readFrom, as an element-type
 * template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class UserTaskData extends JceStruct
{
    /**
     * Decoder template for tag 8. The single empty string added in the static block tells the JCE
     * reader that the list holds strings. writeTo never writes it, and because every instance
     * shares it, any change to it affects every later decode.
     */
    static ArrayList<String> cache_finish_uniq_id = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    public String cur_uniq_id = "";
    public short task_state = 0;
    public int total_progress = 0;
    public int current_progress = 0;
    public short limit_complete = 0;
    public short current_complete = 0;
    public long restart_ts = 0L;
    public String special_task_data = "";
    /**
     * Unlike the string fields, this starts as null, so a freshly built instance writes no tag 8
     * until a list is assigned.
     */
    public ArrayList<String> finish_uniq_id = null;
    public int continues_get_times = 0;
    public long last_get_ts = 0L;

    public UserTaskData()
    {
    }

    /**
     * Each overload sets fields in declaration order and adds one more than the last; fields not
     * passed keep their initializers. For example, new UserTaskData("a", (short) 1) still writes
     * zero for tags 2 to 6, 9 and 10, writes an empty string for tag 7, and omits tag 8.
     */
    public UserTaskData(String cur_uniq_id_) {
        cur_uniq_id = cur_uniq_id_;
    }

    public UserTaskData(String cur_uniq_id_, short task_state_) {
        cur_uniq_id = cur_uniq_id_;
        task_state = task_state_;
    }

    public UserTaskData(String cur_uniq_id_, short task_state_, int total_progress_) {
        cur_uniq_id = cur_uniq_id_;
        task_state = task_state_;
        total_progress = total_progress_;
    }

    public UserTaskData(String cur_uniq_id_, short task_state_, int total_progress_, int current_progress_) {
        cur_uniq_id = cur_uniq_id_;
        task_state = task_state_;
        total_progress = total_progress_;
        current_progress = current_progress_;
    }

    public UserTaskData(String cur_uniq_id_, short task_state_, int total_progress_, int current_progress_, short limit_complete_) {
        cur_uniq_id = cur_uniq_id_;
        task_state = task_state_;
        total_progress = total_progress_;
        current_progress = current_progress_;
        limit_complete = limit_complete_;
    }

    public UserTaskData(String cur_uniq_id_, short task_state_, int total_progress_, int current_progress_, short limit_complete_, short current_complete_) {
        cur_uniq_id = cur_uniq_id_;
        task_state = task_state_;
        total_progress = total_progress_;
        current_progress = current_progress_;
        limit_complete = limit_complete_;
        current_complete = current_complete_;
    }

    public UserTaskData(String cur_uniq_id_, short task_state_, int total_progress_, int current_progress_, short limit_complete_, short current_complete_, long restart_ts_) {
        cur_uniq_id = cur_uniq_id_;
        task_state = task_state_;
        total_progress = total_progress_;
        current_progress = current_progress_;
        limit_complete = limit_complete_;
        current_complete = current_complete_;
        restart_ts = restart_ts_;
    }

    public UserTaskData(String cur_uniq_id_, short task_state_, int total_progress_, int current_progress_, short limit_complete_, short current_complete_, long restart_ts_, String special_task_data_) {
        cur_uniq_id = cur_uniq_id_;
        task_state = task_state_;
        total_progress = total_progress_;
        current_progress = current_progress_;
        limit_complete = limit_complete_;
        current_complete = current_complete_;
        restart_ts = restart_ts_;
        special_task_data = special_task_data_;
    }

    /**
     * The list is stored by reference, so changes the caller makes to it later show up in what
     * writeTo emits.
     */
    public UserTaskData(String cur_uniq_id_, short task_state_, int total_progress_, int current_progress_, short limit_complete_, short current_complete_, long restart_ts_, String special_task_data_, ArrayList<String> finish_uniq_id_) {
        cur_uniq_id = cur_uniq_id_;
        task_state = task_state_;
        total_progress = total_progress_;
        current_progress = current_progress_;
        limit_complete = limit_complete_;
        current_complete = current_complete_;
        restart_ts = restart_ts_;
        special_task_data = special_task_data_;
        finish_uniq_id = finish_uniq_id_;
    }

    public UserTaskData(String cur_uniq_id_, short task_state_, int total_progress_, int current_progress_, short limit_complete_, short current_complete_, long restart_ts_, String special_task_data_, ArrayList<String> finish_uniq_id_, int continues_get_times_) {
        cur_uniq_id = cur_uniq_id_;
        task_state = task_state_;
        total_progress = total_progress_;
        current_progress = current_progress_;
        limit_complete = limit_complete_;
        current_complete = current_complete_;
        restart_ts = restart_ts_;
        special_task_data = special_task_data_;
        finish_uniq_id = finish_uniq_id_;
        continues_get_times = continues_get_times_;
    }

    public UserTaskData(String cur_uniq_id_, short task_state_, int total_progress_, int current_progress_, short limit_complete_, short current_complete_, long restart_ts_, String special_task_data_, ArrayList<String> finish_uniq_id_, int continues_get_times_, long last_get_ts_) {
        cur_uniq_id = cur_uniq_id_;
        task_state = task_state_;
        total_progress = total_progress_;
        current_progress = current_progress_;
        limit_complete = limit_complete_;
        current_complete = current_complete_;
        restart_ts = restart_ts_;
        special_task_data = special_task_data_;
        finish_uniq_id = finish_uniq_id_;
        continues_get_times = continues_get_times_;
        last_get_ts = last_get_ts_;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Null strings and lists are skipped rather than written, so the reader sees those tags as
        // missing. Primitive fields are always written, even when they are zero.
        if (null != cur_uniq_id) {
            _os.write(cur_uniq_id, 0);
        }
        _os.write(task_state, 1);
        _os.write(total_progress, 2);
        _os.write(current_progress, 3);
        _os.write(limit_complete, 4);
        _os.write(current_complete, 5);
        _os.write(restart_ts, 6);
        if (null != special_task_data) {
            _os.write(special_task_data, 7);
        }
        if (null != finish_uniq_id) {
            _os.write(finish_uniq_id, 8);
        }
        _os.write(continues_get_times, 9);
        _os.write(last_get_ts, 10);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes false for required, so a tag missing from the stream does not fail
        // decoding. For the numeric reads, the current field value passed in is returned when its
        // tag is absent, so a missing tag leaves the existing value in place.
        cur_uniq_id = _is.readString(0, false);
        task_state = _is.read(task_state, 1, false);
        total_progress = _is.read(total_progress, 2, false);
        current_progress = _is.read(current_progress, 3, false);
        limit_complete = _is.read(limit_complete, 4, false);
        current_complete = _is.read(current_complete, 5, false);
        restart_ts = _is.read(restart_ts, 6, false);
        special_task_data = _is.readString(7, false);
        // The shared template only describes the element type. The value assigned is the list the
        // decoder builds, and the raw cast leaves its generic type unchecked.
        finish_uniq_id = (ArrayList)_is.read(cache_finish_uniq_id, 8, false);
        continues_get_times = _is.read(continues_get_times, 9, false);
        last_get_ts = _is.read(last_get_ts, 10, false);
    }

    static {
        // Runs once at class load, before any readFrom, so the template already has the element
        // the decoder inspects.
        cache_finish_uniq_id.add("");
    }

}
