/*
 * Bundles an ADX pause order, a poster and title info for a pause ad and serializes them at JCE
 * tags 0 to 2. It writes only the non-null fields and reads each tag as optional, using its static
 * cache_ struct as the type template.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideCoolAdxPauseItem extends JceStruct {
	static AdxPauseOrderItem cache_adxOrderItem = new AdxPauseOrderItem();
	public AdxPauseOrderItem adxOrderItem;

	static AdcPoster cache_poster = new AdcPoster();
	public AdcPoster poster;

	static AdInsideTitleInfo cache_titleInfo = new AdInsideTitleInfo();
	public AdInsideTitleInfo titleInfo;

	public AdInsideCoolAdxPauseItem() {
		this.adxOrderItem = null;
		this.poster = null;
		this.titleInfo = null;
	}

	public AdInsideCoolAdxPauseItem(AdxPauseOrderItem adxOrderItem, AdcPoster poster, AdInsideTitleInfo titleInfo) {
		this.adxOrderItem = adxOrderItem;
		this.poster = poster;
		this.titleInfo = titleInfo;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.adxOrderItem) {
			_os.write(this.adxOrderItem, 0);
		}

		if (null != this.poster) {
			_os.write(this.poster, 1);
		}

		if (null != this.titleInfo) {
			_os.write(this.titleInfo, 2);
		}

	}

	@Override
	public void readFrom(JceInputStream _is) {
		// A stream missing any of tags 0 to 2 is accepted, because all three reads pass false for
		// required.
		this.adxOrderItem = ((AdxPauseOrderItem)_is.read(cache_adxOrderItem, 0, false));
		this.poster = ((AdcPoster)_is.read(cache_poster, 1, false));
		this.titleInfo = ((AdInsideTitleInfo)_is.read(cache_titleInfo, 2, false));
	}
}
