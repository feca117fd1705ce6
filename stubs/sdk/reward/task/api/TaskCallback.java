package sdk.reward.task.api;

import android.content.Context;

/** Stand-in for the DuoYou reward-task SDK's entry point (not to be had here): opens the task list for a user. */
public interface TaskCallback {
    void startTask(Context context, String userId, int loadingType);
}
