/*
 * Reads Android system properties by calling the hidden android.os.SystemProperties get methods
 * through reflection. Both methods return null when DeviceCheck.isRestricted() is true or when any
 * step throws, so callers must handle null. getWithDefault yields defaultValue only when the
 * platform call itself returns it.
 */
package talvarix.internal;

import java.lang.reflect.Method;

public final class SystemProps
{
  public static String get(final String key)
  {
    String value = null;
    try
    {
      boolean restricted = DeviceCheck.isRestricted();
      if (restricted) {
        value = null;
      }
      else
      {
        Class cls = Class.forName("android.os.SystemProperties");
        Method method = cls.getDeclaredMethod("get", String.class);
        value = (String)method.invoke(cls, key);
      }
    }
    catch (Throwable e)
    {
    }
    return value;
  }

  public static String getWithDefault(final String key, final String defaultValue)
  {
    String d = null;
    try
    {
      boolean restricted = DeviceCheck.isRestricted();
      if (restricted) {
        d = null;
      }
      else
      {
        Class cls = Class.forName("android.os.SystemProperties");
        Method method = cls.getDeclaredMethod("get", String.class, String.class);
        d = (String)method.invoke(cls, key, defaultValue);
      }
    }
    catch (Throwable e)
    {
    }
    
    return d;
  }
}
