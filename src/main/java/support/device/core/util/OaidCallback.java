package support.device.core.util;

/** Receives the device's advertising id (OAID), or why there is none. */
public interface OaidCallback {
    /**
     * Completion comes on the main thread, from the service connection's callback.
     */
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
