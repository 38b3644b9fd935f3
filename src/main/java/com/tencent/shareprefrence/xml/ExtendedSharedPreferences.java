/*
 * Adds a flushPending hook to the standard SharedPreferences interface.
 */
package com.tencent.shareprefrence.xml;

import android.content.SharedPreferences;

public interface ExtendedSharedPreferences extends SharedPreferences {
    void flushPending();
}
