/*
 * Groups the order, share, extra report and rich media parts of one anchor rich-media ad and
 * serializes them at JCE tags 0 to 3. All four fields are nullable structs. writeTo writes only
 * the non-null ones, and readFrom treats each tag as optional, decoding it with the matching
 * static cache_ object as its type template.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideAnchorRichMediaItem extends JceStruct {
	static AdOrderItem cache_orderItem = new AdOrderItem();
	public AdOrderItem orderItem;

	static AdShareItem cache_shareItem = new AdShareItem();
	public AdShareItem shareItem;

	static AdInSideExtraReportItem cache_extraReportItem = new AdInSideExtraReportItem();
	public AdInSideExtraReportItem extraReportItem;

	static AdRichMediaItem cache_richMediaItem = new AdRichMediaItem();
	public AdRichMediaItem richMediaItem;

	/**
	 * All fields start null, so writeTo on a fresh instance writes no tags at all.
	 */
	public AdInsideAnchorRichMediaItem() {
		this.orderItem = null;
		this.shareItem = null;
		this.extraReportItem = null;
		this.richMediaItem = null;
	}

	public AdInsideAnchorRichMediaItem(AdOrderItem orderItem, AdShareItem shareItem, AdInSideExtraReportItem extraReportItem, AdRichMediaItem richMediaItem) {
		this.orderItem = orderItem;
		this.shareItem = shareItem;
		this.extraReportItem = extraReportItem;
		this.richMediaItem = richMediaItem;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.orderItem) {
			_os.write(this.orderItem, 0);
		}

		if (null != this.shareItem) {
			_os.write(this.shareItem, 1);
		}

		if (null != this.extraReportItem) {
			_os.write(this.extraReportItem, 2);
		}

		if (null != this.richMediaItem) {
			_os.write(this.richMediaItem, 3);
		}

	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Reads use the same tag numbers as writeTo. Changing a tag on only one side would pair
		// fields with the wrong data.
		this.orderItem = ((AdOrderItem)_is.read(cache_orderItem, 0, false));
		this.shareItem = ((AdShareItem)_is.read(cache_shareItem, 1, false));
		this.extraReportItem = ((AdInSideExtraReportItem)_is.read(cache_extraReportItem, 2, false));
		this.richMediaItem = ((AdRichMediaItem)_is.read(cache_richMediaItem, 3, false));
	}
}
