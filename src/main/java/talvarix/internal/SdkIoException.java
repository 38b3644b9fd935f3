/*
 * Checked exception that carries only a message; it extends Exception directly, not IOException.
 */
package talvarix.internal;

public final class SdkIoException extends Exception
{
  public SdkIoException(final String message)
  {
    super(message);
  }
}
