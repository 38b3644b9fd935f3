// Stand-in for the Hippy SDK's image loader adapter: the engine asks it for the pictures a page shows. No script
// runs in this stand-in, so no page asks for a picture and it has no members.
package com.tencent.mtt.hippy.adapter.image;

public abstract class HippyImageLoader {
}
