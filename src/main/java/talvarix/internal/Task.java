/*
 * Runnable base whose run delegates to the subclass's execute. Each construction increments a
 * shared static counter.
 */
package talvarix.internal;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Task implements Runnable
{
  private static AtomicInteger counter = new AtomicInteger();
  private String name;

  public Task()
  {
    this("");
  }

  public Task(final String name)
  {
    this.name = name;
    counter.incrementAndGet();
  }

  @Override
  public void run()
  {
    execute();
  }

  protected abstract void execute();
}
