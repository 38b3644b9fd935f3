package com.tencent.dorlevel.wns.protocols

import com.tencent.dorlevel.wns.protocols.community.dubMaterial

/** The trace id of a dub material's page: its id and the time it is opened. */
fun createTraceId(material: dubMaterial): String = "${material.id}${System.currentTimeMillis()}"
