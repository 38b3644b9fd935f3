package com.tencent.qqlive.qadreport.advrreport;

/** Stand-in (the ad SDK's QAdVrReportParams, missing from the tree). */
public class QAdVrReportParams {
}
