package sdk.reward.task.web.model;

/** Stand-in for the DuoYou reward-task SDK's ad slot (not to be had here): its slot and click count. */
public class SlotData {
    public String positionSlot;
    public int clickTimes;
}
