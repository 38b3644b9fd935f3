package com.tencent.dorlevel.feeds

import com.tencent.dorlevel.report.data.PvExposureParam

interface IExposureItem {
  /**
   * Null means this item has no exposure data to report.
   */
  fun getExposureParam(): PvExposureParam?
}
