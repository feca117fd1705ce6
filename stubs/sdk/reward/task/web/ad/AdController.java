package sdk.reward.task.web.ad;

/** Stand-in for the DuoYou reward-task SDK's ad controller (not to be had here); nothing calls it. */
public class AdController {
}
