package com.tencent.dorlevel.upload.parallelJob

/** The name the publish tasks give to a job's listener. */
typealias TaskStateListener = IJobListener
