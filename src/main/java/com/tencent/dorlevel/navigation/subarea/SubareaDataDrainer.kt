package com.tencent.dorlevel.navigation.subarea

/**
 * The zone page's data requests; its callers (the discussion mapper and the error consumers, in neither
 * version beside these) name only its log tag.
 */
object SubareaDataDrainer {
    const val TAG = "SubareaDataDrainer"
}
