package com.tencent.qqlive.qadexposure;

import static org.junit.Assert.assertEquals;

import com.tencent.dorlevel.AppStart;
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
 * The ad exposure stage events reach the host's user-event report with their category under "EventCategory".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ExposureMTAReportTest {
    @Test
    public void stageEventCarriesCategory() {
        final List<Map<String, String>> events = new ArrayList<>();
        QADServiceHandler host = new QAdServiceProvider() {
            @Override
            public void reportUserEvent(String key, HashMap<String, String> map) {
                events.add(map);
            }
        };
        QADUtilsConfig.setData(RuntimeEnvironment.getApplication(), false, 1, "1", host, "");

        ExposureMTAReport.reportValidReport(0);

        assertEquals(1, events.size());
        assertEquals("focus", events.get(0).get("EventCategory"));
    }
}
