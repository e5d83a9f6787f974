/*
 * Holds a message together with optional format arguments and a throwable, and exposes them
 * through plain getters.
 */
package unnamed;

public class FormattedError {
    /**
     * A shared instance whose message, arguments and throwable are all null.
     */
    public static FormattedError DEFAULT = new FormattedError((String) null);
    public String message;
    public Throwable throwable;
    public Object[] argArray;

    /**
     * Message-only form; the arguments and the throwable stay null.
     */
    public FormattedError(String errorMessage) {
        this(errorMessage, (Object[]) null, (Throwable) null);
    }

    public FormattedError(String errorMessage, Object[] argArray2, Throwable throwable2) {
        this.message = errorMessage;
        this.throwable = throwable2;
        this.argArray = argArray2;
    }

    public Object[] getArgArray() {
        return this.argArray;
    }

    public String getMessage() {
        return this.message;
    }

    public Throwable getThrowable() {
        return this.throwable;
    }
}
