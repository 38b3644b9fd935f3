package com.tencent.dorlevel.widget.visible

/** A child whose visibility follows its container's (an image that loads only while shown). */
typealias ImageTarget = VisibleComponent
