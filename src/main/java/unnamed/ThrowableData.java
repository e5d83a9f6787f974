package unnamed;

import androidx.annotation.Nullable;

import java.util.Stack;

/**
 * Holds the data of a throwable together with the data of its chain of causes.
 */
public class ThrowableData {

  public final String message;

  /** Name of the exception class. */
  public final String className;

  public final StackTraceElement[] stackTrace;

  /** Data of the cause of this exception, if any. */
  @Nullable
  public final ThrowableData cause;

  /**
   * A static trimmedThrowableData instantiator that returns an instance of this class.
   *
   * @param throwable the exception to be wrapped into a {@link ThrowableData} object.
   * @param stackTraceTrimmer the instance used to trim the stack trace.
   * @return a {@link ThrowableData} object that wraps the provided {@link Throwable}.
   */
  public static ThrowableData makeTrimmedThrowableData(
      Throwable throwable, df9 stackTraceTrimmer) {
    // Causes are pushed outermost first, so popping yields the innermost first and each outer
    // record can link to its already built cause.
    Stack<Throwable> stack = new Stack<>();
    for (Throwable t = throwable; t != null; t = t.getCause()) {
      stack.push(t);
    }
    // Stays null when throwable is null, and then the method returns null.
    @Nullable ThrowableData rootCause = null;
    while (!stack.isEmpty()) {
      Throwable current = stack.pop();
      rootCause =
          new ThrowableData(
              current.getLocalizedMessage(),
              current.getClass().getName(),
              stackTraceTrimmer.getTrimmedStackTrace(current.getStackTrace()),
              rootCause);
    }
    // Example: A caused by B gives data(A), whose cause is data(B), whose cause is null.
    return rootCause;
  }

  private ThrowableData(
      String message,
      String className,
      StackTraceElement[] stackTrace,
      @Nullable ThrowableData cause) {
    this.message = message;
    this.className = className;
    this.stackTrace = stackTrace;
    this.cause = cause;
  }
}
