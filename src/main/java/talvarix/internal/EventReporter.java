/*
 * Keeps one mutable ReportEntry per request id in an LruMap. add creates the entry and records the
 * current screen state; setFlag, updateEntry, updateResult and reportPacket then stamp flags,
 * codes and notes onto it. finish removes the entry and returns its outcome. A listener registered
 * with ConfigManager in the constructor marks every live entry as configChanged, and finish later
 * reads that mark. pendingIds holds the ids added with trackPending so hasPending can report them,
 * while pendingCodes is a separate byte-keyed table read by getCode and cleared by remove.
 */
package talvarix.internal;

import android.os.PowerManager;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.util.BitSet;
import java.util.Iterator;
import java.util.Map;

public final class EventReporter
{
  /**
   * Keyed by the id passed to add, and every access synchronizes on this object. The config
   * listener and finish reach into its map field directly rather than through LruMap methods.
   */
  LruMap<Integer, ReportEntry> entries = new LruMap<>();
  /**
   * Maps an id to the value given to add when trackPending is true; finish deletes the id and
   * hasPending checks whether any remain.
   */
  private SparseIntArray pendingIds = new SparseIntArray();
  private IdentityProvider config = null;
  private AppConfig configManager = null;
  private PowerManager powerManager = null;
  public SparseIntArray pendingCodes = new SparseIntArray();

  public EventReporter(final IdentityProvider config, final AppConfig appConfig)
  {
    this.config = config;
    this.configManager = appConfig;
    try{
      // Screen state is optional: if the lookup throws, powerManager stays null and add leaves
      // screenOn at false.
      this.powerManager = (PowerManager)AppContextHolder.getContext().getSystemService("power");
    }
    catch (Throwable e)
    {
    }

    ConfigManager manager = ConfigManager.getInstance();
    ConfigManager.MonitorListener monitor = new ConfigManager.MonitorListener()
    {
      // Runs on each config change and marks every entry held at that moment, so finish can treat
      // its code differently; entries added afterwards start with configChanged false.
      @Override
      public final void onConfigChanged()
      {
        ReportEntry entry = null;
        synchronized (entries)
        {
          if (entries.map.size() <= 0) {
            return;
          }
          Iterator iterator = entries.map.entrySet().iterator();
          while (iterator.hasNext())
          {
              entry = (ReportEntry)((Map.Entry)iterator.next()).getValue();
              entry.configChanged = true;
          }
          return;
        }
      }
    };
    // Registration happens under monitorLock, and the contains check keeps an equal listener from
    // being listed twice.
    synchronized (manager.monitorLock)
    {
      if (!manager.monitors.contains(monitor)) {
        manager.monitors.add(monitor);
      }
    }
  }
  
  /**
   * The byte key is widened to int, so a negative byte such as -1 deletes the negative int key.
   */
  public final void remove(final byte key)
  {
    synchronized (this.pendingCodes)
    {
      this.pendingCodes.delete(key);
    }
  }

  /**
   * Calls updateEntry with value 0 and no note, so it also zeroes whichever field the flag selects
   * (errorCode, responseCode or code).
   */
  public final void setFlag(final int resultCode, final int id, final int flag)
  {
 
    updateEntry(resultCode, id, flag, 0, null);
  }

  /**
   * Does nothing when no entry exists for id. Otherwise it overwrites resultCode, sets the flag
   * bit, keeps the old note when note is null, and routes value by flag: 41 or 33 go to errorCode,
   * 52 to responseCode, and any other flag to code. For example, updateEntry(5, 7, 36, -1, null)
   * sets bit 36 and code -1 on entry 7.
   */
  public final void updateEntry(final int resultCode, final int id, final int flag, final int value, final String note)
  {
    ReportEntry entry = null;
 
      synchronized (this.entries)
      {
        entry = (ReportEntry)this.entries.get(id);
        if (entry == null) {
          return;
        }
      }
    
    entry.resultCode = resultCode;
    // flag must be non-negative, because BitSet.set throws IndexOutOfBoundsException otherwise.
    entry.flags.set(flag, true);
    if (note != null) {
      entry.note = note;
    }
    if ((flag == 41) || (flag == 33))
    {
      entry.errorCode = value;
      if (this.config != null) {}
    }
    else
    {
      if (flag == 52)
      {
        entry.responseCode = value;
        if (this.config != null) {}
      
      }
      else
      {
        entry.code = value;
      }
    }
    // Only updatedTime moves on each update; createdTime keeps the value it got when the entry was
    // built.
    entry.updatedTime = System.currentTimeMillis();
    
  }

  public final void add(final int id, final int value, final long timestamp, final String tag)
  {
    add(id, value, timestamp, tag, false);
  }

  public final void add(final int id, final int value, final long timestamp, final String tag, final boolean silent)
  {
    add(id, value, timestamp, tag, silent, false, null);
  }

  /**
   * Builds a fresh entry that copies message, tag, timestamp and silent and samples the screen
   * state now. value is kept only when trackPending is true, and then only in pendingIds.
   */
  public final void add(final int id, final int value, final long timestamp, final String tag, final boolean silent, final boolean trackPending, final String message)
  {
    ReportEntry entry = new ReportEntry();
    entry.message = message;
    entry.tag = tag;
    entry.timestamp = timestamp;
    entry.silent = silent;
    // Without a PowerManager, screenOn keeps its default false; an isScreenOn call that throws
    // also yields false.
    if (this.powerManager != null)
    {
      boolean screenOn = false;
      try
      {
        screenOn = this.powerManager.isScreenOn();
      }
      catch (Throwable e)
      {
      }
      entry.screenOn = screenOn;
    }
    synchronized (this.entries)
    {
      this.entries.put(id, entry);
    }
    if (trackPending) {
      synchronized (this.pendingIds)
      {
        // SparseIntArray.append is optimised for ascending keys, but it still places out-of-order
        // ids correctly.
        this.pendingIds.append(id, value);
      }
    }
    
  }

  /**
   * Ignores unknown ids. Unlike updateEntry, it leaves updatedTime unchanged.
   */
  public final void setMessage(final int id, final String message)
  {
  	  ReportEntry entry = null;
      synchronized (this.entries)
      {
        entry = (ReportEntry)this.entries.get(id);
      }
      if (entry == null) {
        return;
      }
      else      
        entry.message = message;
  }

  /**
   * Applies step as the flag to every non-null ShareItem. Each item's seqNo is the entry id, its
   * cmdId becomes resultCode, and retry is the value. When extraData is positive each entry gets
   * the note extraData/size, so extraData 2 with 5 items gives "2/5"; otherwise the existing note
   * stays.
   */
  public final void reportPacket(final int step, final SharkNetwork.Request2 req, final int retry , final int extraData)
  {
    int sz = 0;
    if ((req == null) || (req.shareItems == null)||(req.shareItems.size() <= 0)) {
      return;
    }
    else
    {
      sz = req.shareItems.size();
      Iterator iterator = req.shareItems.iterator();
      while (iterator.hasNext())
      {
        ShareItem st = (ShareItem)iterator.next();
        if (st == null)
          continue;
          
          // sz counts null items too, so the denominator is the full list size.
          updateEntry(st.cmdId, st.seqNo, step, retry,  extraData > 0 ? String.format("%d/%d", extraData, sz) : null);
        
      }
      
    }
    
  }

  /**
   * True while at least one id added with trackPending has not yet gone through finish.
   */
  public final boolean hasPending()
  {
    synchronized (pendingIds)
    {
      return pendingIds.size() > 0;
    }
  }

  /**
   * Removes the entry and its pendingIds slot and returns whether flag bit 50 was set; an unknown
   * id returns false and leaves pendingIds alone. It also derives an adjusted code k. Zero stays
   * zero, and bit 36 turns any nonzero code into -2700. A code that ErrorMapper maps to -50000 on
   * a configChanged entry becomes k + 50000 - 550000, so -3 becomes -500003.
   */
  public final boolean finish(final int id, final boolean flag)
  {
	  ReportEntry entry = null;
	  boolean result = false;
      synchronized (entries)
      {
        entry = (ReportEntry)entries.get(id);
      }
      if (entry == null)
      {
        result = false;
      }
      else
      {
        synchronized (entries)
        {
          entries.map.remove(id);
        }
        synchronized (pendingIds)
        {
          pendingIds.delete(id);
        }
        result = entry.flags.get(50);
        boolean _fast = entry.flags.get(51);
        boolean timeout = entry.flags.get(36);
        int k = entry.code;
        if(k != 0)
        {
          if(timeout)
          {
            k = -2700;
          }
          else
          {
            int mapped = ErrorMapper.mapCode(k);
            if(mapped == -50000 && entry.configChanged)
            {
              k = k - mapped - 550000;
            }
          }
        }
        
        if (this.config != null)
        {
          int resultType = 0;
          if (!entry.silent)
          {
            // A resultCode strictly between 10000 and 20000 is reduced by 10000, so 10794 becomes
            // 794 and is compared the same way as 794 itself.
            if ((entry.resultCode > 10000) && (entry.resultCode < 20000)) {
              resultType = entry.resultCode - 10000;
            } else {
              resultType = entry.resultCode;
            }
             if ((((resultType != 999) && (resultType != 794)&& (resultType != 797))) && (resultType != 782))
            {
              if (k == 0)
              {
                if (TextUtils.isEmpty(entry.message)) {}
              }
              else if ((flag) && 
                (!TextUtils.isEmpty(entry.message))) {}
              
            }
          }
        }
      }
    return result; 
   }

  /**
   * Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing key.
   */
  public final int getCode(final byte key)
  {
	  synchronized (this.pendingCodes)
    {
      return this.pendingCodes.get(key, -1);
    }
  }

  /**
   * Shorthand for updateResult with flag 62, so value lands in code.
   */
  public final void setResult(final int resultCode, final int id, final int value)
  {
    updateResult(resultCode, id, 62, value, null);
  }

  /**
   * Same lookup and update as updateEntry, but a non-null string goes into detail rather than
   * note. Only flag 41 goes to errorCode here, so flag 33 writes code.
   */
  public final void updateResult(final int resultCode, final int id, final int flag, final int value, final String detail)
  {
    ReportEntry entry = null;
      
      synchronized (this.entries)
      {
        entry = (ReportEntry)this.entries.get(id);
        if (entry == null) {
          return;
        }
      }
    
    
    entry.resultCode = resultCode;
    if (detail != null) {
      entry.detail = detail;
    }
    entry.flags.set(flag, true);
    if (flag == 41) {
      entry.errorCode = value;
    } else if (flag == 52) {
      entry.responseCode = value;
    } else {
      entry.code = value;
    }
    entry.updatedTime = System.currentTimeMillis();
  }

  /**
   * Mutable record for one id whose public fields are written without locking once fetched. The
   * private constructor leaves creation to the enclosing class.
   */
  static final class ReportEntry
  {
    /**
     * Bits are set by updateEntry and updateResult; finish reads bits 50, 51 and 36.
     */
    public BitSet flags = new BitSet();
    public int resultCode = 0;
    public String message = "";
    public String tag = "";
    public boolean screenOn = false;
    public boolean configChanged = false;
    public long timestamp = 0L;
    public int errorCode = 0;
    public int responseCode = 0;
    public int code = 0;
    public long createdTime = System.currentTimeMillis();
    public long updatedTime = System.currentTimeMillis();
    public String note = "";
    public String detail = "";
    public boolean silent = false;
    public boolean tracked = false;

    private ReportEntry() {}
  }
}
