/*
 * Groups the preloaded splash orders for one dateKey, along with two optional single orders for
 * first play and hot-launch first play, and serializes them under Jce tags 0 to 3. The static
 * cache fields are set up once in the static initializer. Inside readFrom they are only read, as
 * type templates for the nested structs and the list.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SplashAdPreloadIndex extends JceStruct {
    static SplashAdPreloadAdProperty cache_firstPlayOrder;
    static SplashAdPreloadAdProperty cache_hotLaunchFirstPlayOrder;
    static ArrayList<SplashAdPreloadAdProperty> cache_splashProperties = new ArrayList<>();
    public String dateKey = "";
    public SplashAdPreloadAdProperty firstPlayOrder = null;
    public SplashAdPreloadAdProperty hotLaunchFirstPlayOrder = null;
    public ArrayList<SplashAdPreloadAdProperty> splashProperties = null;

    public SplashAdPreloadIndex() {
    }

    public SplashAdPreloadIndex(String dateKey, ArrayList<SplashAdPreloadAdProperty> splashProperties, SplashAdPreloadAdProperty firstPlayOrder, SplashAdPreloadAdProperty hotLaunchFirstPlayOrder) {
        this.dateKey = dateKey;
        this.splashProperties = splashProperties;
        this.firstPlayOrder = firstPlayOrder;
        this.hotLaunchFirstPlayOrder = hotLaunchFirstPlayOrder;
    }

    static {
        // The list template holds one empty element so the stream can tell the element type, which
        // Java erasure hides at run time.
        cache_splashProperties.add(new SplashAdPreloadAdProperty());
        cache_firstPlayOrder = new SplashAdPreloadAdProperty();
        cache_hotLaunchFirstPlayOrder = new SplashAdPreloadAdProperty();
    }

    @Override
    public final void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.dateKey != null) {
            baseAdapterPlugin.write(this.dateKey, 0);
        }
        // A null list is left out of the stream, while an empty list is still written under tag 1.
        if (this.splashProperties != null) {
            baseAdapterPlugin.write(this.splashProperties, 1);
        }
        if (this.firstPlayOrder != null) {
            baseAdapterPlugin.write(this.firstPlayOrder, 2);
        }
        if (this.hotLaunchFirstPlayOrder != null) {
            baseAdapterPlugin.write(this.hotLaunchFirstPlayOrder, 3);
        }
    }

    @Override
    public final void readFrom(JceInputStream baseData) {
        this.dateKey = baseData.readString(0, false);
        // The cast to ArrayList is unchecked; the element type comes only from the template list.
        this.splashProperties = (ArrayList) baseData.read((Object) cache_splashProperties, 1, false);
        this.firstPlayOrder = (SplashAdPreloadAdProperty) baseData.read(cache_firstPlayOrder, 2, false);
        // Like firstPlayOrder, this becomes null when its tag is absent, so both single orders are
        // optional after decoding.
        this.hotLaunchFirstPlayOrder = (SplashAdPreloadAdProperty) baseData.read(cache_hotLaunchFirstPlayOrder, 3, false);
    }
}
