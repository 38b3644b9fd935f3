/*
 * Pairs a name with an int code so the pair can be compared and used as a hash key.
 */
package talvarix.internal;

import com.tencent.caster.lib.StringOptimizer;

public final class NameCode
{
  public String name;
  public int code;

  public NameCode(final String name, final int code)
  {
    this.name = name;
    this.code = code;
  }

  /**
   * Equal only when both names are non-null and equal and the codes match, so an instance with a
   * null name is not equal even to itself.
   */
  @Override
  public final boolean equals(final Object other)
  {
    if (!(other instanceof NameCode)) {
    	return false;
    }
      else
    {
      NameCode nc = (NameCode)other;
      if ((nc.name != null) && (this.name != null) && (nc.name.equals(this.name)) && (nc.code == this.code)) {
    	return true;
      }
      else
    	return false;
      
    }
    
  }

  @Override
  public final int hashCode()
  {
    return 31 * ((this.name == null) ? 0 : this.name.hashCode()) + this.code;
  }

  /**
   * A negative code is left out and just the name is returned; otherwise the result is name:code,
   * so ("a", 3) gives "a:3".
   */
  @Override
  public final String toString()
  {
    String  s = null;
    if (this.code >= 0)
    {
      StringBuilder sb = StringOptimizer.obtainStringBuilder().append(this.name);
      sb.append(":");
      sb.append(this.code);

      StringOptimizer.recycleStringBuilder(sb);
      s = sb.toString();
    }
    else
    {
      s = this.name;
    }

    return s;
  }
}
