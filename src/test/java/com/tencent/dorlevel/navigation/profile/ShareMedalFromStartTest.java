package com.tencent.dorlevel.navigation.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From home, a medal's share card shows its holder, the medal's name and motto, and its rank among holders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ShareMedalFromStartTest {
    @Test
    public void medalCardShowsTheMedal() throws Exception {
        NavigationActivity home = AppStart.home();
        String medal = new JSONObject().put("name", "Lighthouse Keeper").put("medalId", 7).put("medalName", "First Light")
                .put("medalDesc", "Read ten chapters").put("grantRank", 12).put("grantTs", 1700000000L).toString();
        ShareMedalActivity.Companion.openShareMedalActivity(home, medal);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ShareMedalActivity.class.getName(), open.getComponent().getClassName());
        ShareMedalActivity card = Robolectric.buildActivity(ShareMedalActivity.class, open).setup().get();
        AppStart.idle();
        assertEquals("Lighthouse Keeper", text(card, R.id.nickname));
        assertEquals("First Light", text(card, R.id.medal_name));
        assertEquals("\u201cRead ten chapters\u201d", text(card, R.id.medal_description));
        assertEquals("\u7b2c12", text(card, R.id.medal_sequence));
    }

    private static String text(ShareMedalActivity card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
