package sdk.reward.task.web.model;

/** Stand-in for the DuoYou reward-task SDK's task record (not to be had here); nothing reads one. */
public class TaskRecord {
}
