package com.O00000oo.O000000o.O000000o;

import android.view.View;

/**
 * Stand-in for an unidentified guide-overlay library: a guide that is showing (built by
 * {@link O0000O0o_2}). Only the members the app calls.
 */
public interface O0000o00 {
    /** Finds a view of the guide's layout by id. */
    View O00000o0(int id);

    /** Dismisses the guide (removes it from the screen and tells the dismiss callback). */
    void O000000o();
}
