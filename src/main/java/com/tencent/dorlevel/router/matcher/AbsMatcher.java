/*
 * Orders matchers by integer priority, with the higher priority first; matchers that don't extend
 * this class decide the order themselves.
 */
package com.tencent.dorlevel.router.matcher;

import androidx.annotation.NonNull;

public abstract class AbsMatcher
  implements IMatcher
{
  private int priority = 10;
  
  public AbsMatcher(int priority)
  {
    this.priority = priority;
  }
  
  @Override
  public int compareTo(@NonNull IMatcher matcher)
  {
    if (this == matcher) {
      return 0;
    }
    if ((matcher instanceof AbsMatcher))
    {
      // A higher priority returns -1, so an ascending sort puts it first: 20 comes before 10.
      if (this.priority > ((AbsMatcher)matcher).priority) {
        return -1;
      }
      return 1;
    }
    return matcher.compareTo(this);
  }
}
