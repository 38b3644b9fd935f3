package com.tencent.dorlevel.recording

import com.tencent.dorlevel.utils.AppDirectories

interface RecordingConstants {
    companion object {
        val RECORDING_SOURCE_TYPE_COMIC = 1
        val RECORDING_SOURCE_TYPE_DA_XI = 2
        val RECORDING_SOURCE_TYPE_RECORD = 3
        /** The material types by what they hold: a comic's section, a DAXI zip, a picture list. */
        val MATERIAL_TYPE_SECTION = RECORDING_SOURCE_TYPE_COMIC
        val MATERIAL_TYPE_DAXI = RECORDING_SOURCE_TYPE_DA_XI
        val MATERIAL_TYPE_PIC_LIST = RECORDING_SOURCE_TYPE_RECORD
        /**
         * Resolved once on first use; subpaths are appended with no separator added.
         */
        private val RECORDING_SOURCE_DIR = AppDirectories.getDirectory("recording").absolutePath + "/"
        val RECORDING_SOURCE_DIR_VOICE = RECORDING_SOURCE_DIR + "voice/"
        val RECORDING_SOURCE_DIR_IMAGE = RECORDING_SOURCE_DIR + "image/"

        /** The folder of all recording material, ending with "/". */
        fun getRecordingRootDir(): String = RECORDING_SOURCE_DIR

        /** The folder of the downloaded voice (sound) material, ending with "/". */
        fun getSoundDirPath(): String = RECORDING_SOURCE_DIR_VOICE

        /** The dub material list's name of the DAXI type. */
        val daXiMaterialType = RECORDING_SOURCE_TYPE_DA_XI
    }

    /** The dub material list's names of the two types it downloads. */
    object MaterialType {
        val RECORD_TYPE = RECORDING_SOURCE_TYPE_RECORD
        val DA_XI_TYPE = RECORDING_SOURCE_TYPE_DA_XI
    }
}
