package app.data;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The background executor that login work is handed to off the main thread.
 */
public class AppExecutors {
    /**
     * Creates threads as needed and reuses idle ones, with no upper bound.
     */
    public static final Executor executor = Executors.newCachedThreadPool();
}
