package unnamed;

/**
 * Mutable error holder: code and msg are public fields with setters, so either can change after
 * construction.
 */
public class SdkError {
    /**
     * Error code when the SDK is not initialized
     */
    public static final int ERROR_CODE_NOT_INITIALIZED = -1;
    /**
     * Error code when the HTTP request failed
     */
    public static final int ERROR_CODE_HTTP = -2;

    /**
     * Error message when the SDK is not initialized
     */
    public static final String MESSAGE_NOT_INITIALIZED = "SDK not initialized";

    /**
     * Error message when the HTTP request failed
     */
    public static final String MESSAGE_HTTP_ERROR = "HTTP error";

    public int code;
    public String msg;

    /**
     * Both values are stored as given; nothing ties a code to its matching message constant.
     */
    public SdkError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }


    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
