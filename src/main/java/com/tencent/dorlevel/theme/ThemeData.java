/*
 * Holds one theme's stored fields and reads parts of its configJson, which is parsed as a JSON
 * array of objects. The three getConfig methods each reparse the whole string and return the
 * object at position 0, 1 or 2. They return null when that object is absent or the string does not
 * parse, so a caller that needs several entries pays for several parses.
 */
package com.tencent.dorlevel.theme;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeData {
    private Long id;
    private int themeId;
    private String title;
    private int validStartTime;
    private int validEndTime;
    private String configJson;
    private boolean hasDownload;

    public ThemeData(Long id, int themeId, String title, int validStartTime,
                     int validEndTime, String configJson, boolean hasDownload) {
        this.id = id;
        this.themeId = themeId;
        this.title = title;
        this.validStartTime = validStartTime;
        this.validEndTime = validEndTime;
        this.configJson = configJson;
        this.hasDownload = hasDownload;
    }

    public ThemeData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValidStartTime() {
        return this.validStartTime;
    }

    public void setValidStartTime(int validStartTime) {
        this.validStartTime = validStartTime;
    }

    public int getValidEndTime() {
        return this.validEndTime;
    }

    public void setValidEndTime(int validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getConfigJson() {
        return this.configJson;
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public int getThemeId() {
        return this.themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public boolean isHasDownload() {
        return this.hasDownload;
    }

    public void setHasDownload(boolean hasDownload) {
        this.hasDownload = hasDownload;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        // Concatenates every field, including the full configJson string.
        sb.append("ThemeData{" +
            "id=" + id +
            ", themeId=" + themeId +
            ", title='" + title + '\'' +
            ", validStartTime=" + validStartTime +
            ", validEndTime=" + validEndTime +
            ", configJson='" + configJson + '\'' +
            ", hasDownload=" + hasDownload +
            '}');
        StringOptimizer.recycleStringBuilder(sb);
        return sb.toString();
    }
    
    /**
     * Each call builds a new JSONArray from configJson, so changes to the returned object are not
     * written back to configJson.
     */
    public JSONObject getConfigFirst(){
      return parseConfigItem(0);
    }
  
    public JSONObject getConfigSecond(){
      return parseConfigItem(1);
    }

    public JSONObject getConfigThird(){
      return parseConfigItem(2);
    }
  
    /**
     * Returns null for a null or empty configJson, for an index at or past the array length (index
     * 2 of a two-element array, for example) and for JSON that does not parse, which is logged
     * through printStackTrace. An element that is not a JSON object makes the cast throw
     * ClassCastException, and that is not caught here.
     */
    private JSONObject parseConfigItem(int index){
      JSONObject jsonObject = null;
      try {
        if (!TextUtils.isEmpty(configJson)) {
          JSONArray jsonArray = new JSONArray(configJson);
          if (jsonArray.length() > index) {
            jsonObject =  (JSONObject) jsonArray.get(index);
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return jsonObject;
    }
}
