/*
 * Holds the fields JsBridgeHandler fills while parsing one bridge URL. The defaults (empty names
 * and URL, sequence number -1, null args) remain for whatever parsing does not reach.
 */
package com.tencent.hybrid.jsbridge.parse;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeCall
  extends CallInfo
{
  public String[] args;
  public String moduleName = "";
  public String methodName = "";
  public long sequenceNumber = -1L;
  public String url = "";
  
  /**
   * Only the first argument is read as JSON; null or empty args give an empty object.
   */
  public JSONObject getArgsJson()
  {
    try
    {
      if ((this.args != null) && (this.args.length > 0)) {
        return new JSONObject(this.args[0]);
      }
      JSONObject localJSONObject = new JSONObject();
      return localJSONObject;
    }
    catch (JSONException localJSONException)
    {
      // Malformed arguments fall back to an empty object
    }
    return new JSONObject();
  }
  
  @Override
  public String getModuleName()
  {
    return this.moduleName;
  }
  
  @Override
  public String getMethodName()
  {
    return this.methodName;
  }
}
