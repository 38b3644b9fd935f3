/*
 * Defines the first-frame type SHARPP_ANIM, which uses SharpPUtils both to detect SharpP animation
 * data and to decode its first frame.
 */
package com.tencent.qqlive.imagelib.firstframe;

import com.tencent.qqlive.firstframe.type.FirstFrameType;
import com.tencent.sharpP.SharpPUtils;

public class SharpPFirstFrameType extends FirstFrameType {

	public SharpPFirstFrameType(){
		super("SHARPP_ANIM");
	}
	
	@Override
	public boolean parseHeader(byte[] imageData) {
		boolean isSharpPAnim = false;
		if (imageData != null) {
			try {
				isSharpPAnim = SharpPUtils.isSharpPAnim(imageData);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return isSharpPAnim;
	}

	@Override
	public byte[] decodeFirstFrameForArray(byte[] imageData,
			int offsetImage, int lengthImage) throws Throwable {
		return SharpPUtils.decodeFirstFrameForArray(imageData, offsetImage, lengthImage);
	}

}
