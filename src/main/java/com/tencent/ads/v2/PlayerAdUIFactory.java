/*
 * Picks and instantiates the ad UI implementation for the host app identified by an AAdCoreSetting
 * APP value. findUIClassName maps each app to a class name, defaulting to the QQLive UI, and
 * createUI loads it by reflection through a Context constructor. Unlike PlayerAdFactory, there is
 * no fallback object: any loading or construction failure returns null.
 */
package com.tencent.ads.v2;

import android.content.Context;

import com.tencent.adcore.utility.AdCoreSetting.APP;
import com.tencent.adcore.utility.SLog;

public class PlayerAdUIFactory {

    private static String TAG = PlayerAdUIFactory.class.getSimpleName();

    private static final String qqliveUIClassName = "com.tencent.ads.v2.ui.qqlive.QQLiveAdUI";
    private static final String sportsUIClassName = "com.tencent.ads.v2.ui.sports.SportsAdUI";
    private static final String newsUIClassName = "com.tencent.ads.v2.ui.news.NewsAdUI";
    private static final String qqcomicUIClassName = "com.tencent.ads.v2.ui.qqcomic.QQComicAdUI";

    /**
     * Callers must handle null, which is returned whenever the class cannot be loaded, lacks a
     * Context constructor, or is not a PlayerAdUI.
     */
    public static PlayerAdUI createUI(APP app, Context context) {
        PlayerAdUI ui = null;
        String className = null;
        try {
            // className is declared outside the try so the failure log can name the class that
            // failed to load.
            className = findUIClassName(app);
            if (className == null) {
                SLog.w(TAG, new StringBuilder().append("createUI -> (app - ").append(app)
                        .append(") failed: not find ad class name").toString());
                ui = null;
            } else {
                SLog.d(TAG, new StringBuilder().append("createUI -> (app - ").append(app)
                        .append(") find ad className success: ").append(className).toString());
                
                Class<?> clazz = Class.forName(className);
                if (clazz == null) {
                    SLog.w(TAG, new StringBuilder().append("createUI -> (app - ").append(app)
                            .append(") failed: not support!").toString());
                    ui = null;
                } else {
                    ui = (PlayerAdUI) clazz.getConstructor(new Class<?>[] { Context.class }).newInstance(new Object[] { context });
                }
            }
        } catch (Exception e) {
            SLog.e(TAG, new StringBuilder().append("createUI fail: ").append(className).toString(), e);
            ui = null;
        }
        return ui;
    }

    private static String findUIClassName(APP app) {
        // APP values are compared by reference, which is how enum constants compare, and a null
        // app falls through to the default.
        if (app == APP.VIDEO) {
            return qqliveUIClassName;
        } else if (app == APP.SPORTS) {
            return sportsUIClassName;
        } else if (app == APP.NEWS) {
            return newsUIClassName;
        } else if(app == APP.QQCOMIC) {
            return qqcomicUIClassName;
        } else if(app == APP.MUSIC) {
            // MUSIC shares the sports UI class, not a class of its own.
            return sportsUIClassName;
        }
        // Any other app, or null, gets the QQLive UI, so this method never returns null and the
        // null check in createUI never fires for it.
        return qqliveUIClassName;
    }

}
