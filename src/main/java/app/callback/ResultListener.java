/*
 * Reports an outcome through success() or error(), and neither carries data.
 */
package app.callback;

public interface ResultListener {
    void success();
    void error();
}
