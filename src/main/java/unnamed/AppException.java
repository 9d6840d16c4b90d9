/*
 * Checked exception for app-level errors, with or without a message.
 */
package unnamed;

/**
 * app统一异常处理类
 *
 */
public class AppException extends Exception {

    public static final long serialVersionUID = 1234L;

    public AppException() {
        super();
    }

    public AppException(String message) {
        super(message);
    }

}
