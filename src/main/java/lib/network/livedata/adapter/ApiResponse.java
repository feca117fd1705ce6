package lib.network.livedata.adapter;

import java.io.IOException;

/**
 * The outcome of a call adapted to LiveData: body on success, otherwise errorMessage. code is the
 * HTTP status, or -1 when the request failed without a response.
 */
public class ApiResponse<T> {
    public final int code;
    public final T body;
    public final String errorMessage;

    public ApiResponse(Throwable error) {
        this.code = -1;
        this.body = null;
        // errorMessage is null when the throwable carries no message.
        this.errorMessage = error.getMessage();
    }

    public ApiResponse(retrofit2.Response<T> response) {
        this.code = response.code();
        if (response.isSuccessful()) {
            this.body = response.body();
            this.errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    // string() reads the whole error body and closes it, so it can be read only
                    // once.
                    message = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A blank error body falls back to the HTTP reason phrase.
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            this.body = null;
            this.errorMessage = message;
        }
    }
}
