package app.ui.listener;

import android.view.View;

import app.talent.LifeManager;
import app.talent.RestartEvent;

import java.util.Objects;

/**
 * Stateless shared listener that posts a new RestartEvent on the EventBus.
 */
public final class SummaryClickListener implements View.OnClickListener {

    public static final SummaryClickListener INSTANCE = new SummaryClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Fails fast if LifeManager has no instance before posting.
        Objects.requireNonNull(LifeManager.getInstance());
        org.greenrobot.eventbus.EventBus.getDefault().post(new RestartEvent());
    }
}
