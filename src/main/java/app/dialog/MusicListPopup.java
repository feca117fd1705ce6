/*
 * Shows a screen-wide bottom popup listing the stored audio play list, dims the activity behind it
 * and marks the current track. The adapter's data comes from AppPrefs at construction, and
 * highlightMusic finds the given track by id, selects its row and scrolls near it. Row taps go to
 * PopMusicItemClickListener, and three buttons open ring-list screens through separate listeners.
 * MusicListPopupDismissListener undoes the dimming when the popup closes.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.adapter.PopMusicListAdapter;
import com.music.qishui.bean.MusicBean;

import app.data.AppPrefs;
import common.util.ScreenUtils;

public class MusicListPopup {
    public PopupWindow popupWindow;
    public PopMusicListAdapter adapter;
    public Context context;
    public View anchorView;
    public RecyclerView recyclerView;
    /**
     * The item click listener does nothing while this is null, and casts it to
     * PlayMusicActivityCallback when it is set.
     */
    public MusicListPopupCallback callback;
    /**
     * Current track; read by RingListDialogOpener and replaced on each highlightMusic call.
     */
    public MusicBean musicBean;

    public MusicListPopup(Context context, View anchorView, MusicBean musicBean, MusicListPopupCallback callback) {
        this.context = context;
        this.callback = callback;
        this.anchorView = anchorView;
        this.musicBean = musicBean;

        this.popupWindow = new PopupWindow(this.context);
        this.popupWindow.setWidth(ScreenUtils.getScreenWidth(this.context));

        View view = LayoutInflater.from(this.context).inflate(2131493250, null);
        TextView addRinglistButton = view.findViewById(2131297696);
        TextView createRinglistButton = view.findViewById(2131297726);
        TextView mineRinglistButton = view.findViewById(2131297739);
        this.recyclerView = view.findViewById(2131297513);

        // The play list is read once, when the popup is built.
        this.adapter = new PopMusicListAdapter(AppPrefs.getAudioPlayList(this.context));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(adapter);
        this.adapter.onItemClickListener = new PopMusicItemClickListener(this);

        addRinglistButton.setOnClickListener(new CreateRingListOpenListener(this));
        createRinglistButton.setOnClickListener(new RingListDialogOpener(this));
        mineRinglistButton.setOnClickListener(new MineRingListOpenListener(this));
        // The dismiss listener restores the window alpha that the code below lowers to 0.5.
        popupWindow.setOnDismissListener(new MusicListPopupDismissListener(this));
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(2131886626);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(this.context.getDrawable(2131099892));
        // The popup sits at the bottom of the anchor's window.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        // Dim the activity behind the popup.
        Window window = ((Activity) this.context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.5f;
        window.setAttributes(params);

        // Runs after the adapter has its data, so the id lookup can find the track.
        highlightMusic(this.musicBean);
    }

    /**
     * Stores the track even when it is null or not found; in those cases the adapter's selection
     * keeps its old value, and the scroll below still uses it.
     */
    public void highlightMusic(MusicBean musicBean) {
        this.musicBean = musicBean;

        if(musicBean != null && this.adapter.data != null) {
            for(int i = 0; i < this.adapter.data.size(); i++) {
                // Ids are compared with equals, so musicBean.getId() must be non-null; the first
                // matching row wins.
                if(musicBean.getId().equals(this.adapter.data.get(i).getId())) {
                    this.adapter.setSelectedPosition(i);
                    break;
                }
            }
        }

        // Keep two items above the selected one visible.
        int index = this.adapter.selectedPosition - 2;

        // Example: a selection at 5 gives index 3, so row 3 is scrolled to; selections 0 and 1
        // give negative values and skip the scroll.
        if(index >= 0) {
            this.recyclerView.scrollToPosition(index);
        }
    }

    /**
     * Declares no methods; PopMusicItemClickListener casts it to PlayMusicActivityCallback to
     * reach the activity.
     */
    public interface MusicListPopupCallback {

    }
}
