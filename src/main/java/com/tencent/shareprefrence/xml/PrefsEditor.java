/*
 * Marker for SharedPreferences.Editor; it adds no methods of its own.
 */
package com.tencent.shareprefrence.xml;

import android.content.SharedPreferences;

public interface PrefsEditor extends SharedPreferences.Editor {
}
