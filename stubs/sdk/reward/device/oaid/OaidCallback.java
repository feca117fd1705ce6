package sdk.reward.device.oaid;

/** Stand-in for the DuoYou reward-task SDK's OAID callback (not to be had here). */
public interface OaidCallback {
    void onOaid(String oaid);
}
