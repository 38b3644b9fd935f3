/*
 * Checked exception that carries only a message string.
 */
package talvarix.internal;

public final class SdkException extends Exception
{
  public SdkException(final String message)
  {
    super(message);
  }
}
