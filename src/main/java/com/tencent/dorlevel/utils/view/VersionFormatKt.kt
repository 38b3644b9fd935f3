/*
 * Formats the four VersionID parts as a dotted string, e.g. 1.2.3.4.
 */
package com.tencent.dorlevel.utils.view

import com.tencent.dorlevel.wns.protocols.community.VersionID
import java.util.Locale

fun VersionID.format() =  String.format(
        Locale.getDefault(), "%d.%d.%d.%d",
        id_1, id_2, id_3, id_4)
