package com.tencent.dorlevel.hippy.adapter

import com.tencent.mtt.hippy.adapter.image.HippyImageLoader

/**
 * The image loader a Hippy page's engine is given. The engine asks it for no picture here (no script runs), so it
 * adds nothing to the engine's loader.
 */
class NativeImageLoader : HippyImageLoader()
