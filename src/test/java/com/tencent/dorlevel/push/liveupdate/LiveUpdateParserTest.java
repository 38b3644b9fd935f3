package com.tencent.dorlevel.push.liveupdate;

import com.tencent.dorlevel.AppStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/** The live-update command string: flag longs (top bit = another follows), then one unsigned int per set flag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.AttachedApplication.class)
public class LiveUpdateParserTest {

    @Test
    public void flagsMapToTheirUnsignedValuesAcrossExtensionLongs() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(Long.MIN_VALUE | 4L | 1L); // extension bit, flags 1 and 4
        out.writeLong(2L);                       // flag 2, last long
        out.writeInt(10);                        // flag 1 of the first long
        out.writeInt(-1);                        // flag 4 of the first long, read unsigned
        out.writeInt(9);                         // flag 2 of the second long
        List<Map<Long, Long>> maps = LiveUpdateParser.INSTANCE.parseCmdMap(Base64.getEncoder().encodeToString(bytes.toByteArray()));

        assertEquals(2, maps.size());
        assertEquals(2, maps.get(0).size());
        assertEquals(Long.valueOf(10L), maps.get(0).get(1L));
        assertEquals(Long.valueOf(4294967295L), maps.get(0).get(4L));
        assertEquals(1, maps.get(1).size());
        assertEquals(Long.valueOf(9L), maps.get(1).get(2L));
    }

    @Test
    public void truncatedCommandGivesNull() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(3L); // two flags set, but only one value follows
        out.writeInt(1);
        assertNull(LiveUpdateParser.INSTANCE.parseCmdMap(Base64.getEncoder().encodeToString(bytes.toByteArray())));
    }
}
