package com.tencent.qqlive.qadreport.adexposure;

import static org.junit.Assert.assertEquals;

import com.tencent.dorlevel.AppStart;
import com.tencent.qqlive.ona.protocol.jce.AdInSideVideoExposureItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdPositionItem;
import com.tencent.qqlive.qadconfig.init.QAdServiceProvider;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An empty ad order's report names the order and the ad space it came for, and passes on the order's report key
 * and params as they are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class QAdEmptyReportInfoTest {
    @Test
    public void emptyReportNamesOrderSpaceKeyAndParams() {
        final List<Map<String, String>> events = new ArrayList<>();
        QADServiceHandler host = new QAdServiceProvider() {
            @Override
            public void reportUserEvent(String key, HashMap<String, String> map) {
                events.add(map);
            }
        };
        QADUtilsConfig.setData(RuntimeEnvironment.getApplication(), false, 1, "1", host, "");
        AdOrderItem order = new AdOrderItem();
        order.orderId = "order-7";
        order.positionItem = new AdPositionItem();
        order.positionItem.adSpace = "pause";
        order.exposureItem = new AdInSideVideoExposureItem();
        order.exposureItem.adReportKey = "key-1";
        order.exposureItem.adReportParams = "params-1";

        QAdEmptyReportInfo.createEmptyInfo(order, new HashMap<String, String>()).sendReport(null);

        assertEquals(1, events.size());
        Map<String, String> sent = events.get(0);
        assertEquals("order-7", sent.get("adId"));
        assertEquals("pause", sent.get("adPos"));
        assertEquals("key-1", sent.get("adReportKey"));
        assertEquals("params-1", sent.get("adReportParams"));
    }
}
