package com.tencent.dorlevel.videotool.fragment

/** The video tool's after-effects page, over the segments of the screen's CameraViewModel. */
class AfterEffectsFragment : VisibilityFragment()
