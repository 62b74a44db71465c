/*
 * Callback pair for network requests; requestName is passed back so that one listener can tell its
 * requests apart.
 */
package network;

public interface ResponseListener {
    void onResponse(String response, String requestName);

    void onError(int code, String message, String requestName);
}
