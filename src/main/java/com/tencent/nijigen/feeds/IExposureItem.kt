package com.tencent.nijigen.feeds

import com.tencent.nijigen.report.data.PvExposureParam

interface IExposureItem {
  /**
   * Null means this item has no exposure data to report.
   */
  fun getExposureParam(): PvExposureParam?
}
