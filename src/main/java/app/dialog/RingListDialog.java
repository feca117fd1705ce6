/*
 * Shows a full-width dialog where the user picks one of their ring lists for a track and confirms.
 * It requests the ring lists from the server as it opens, and RingListLoadListener appends each
 * parsed entry to the adapter when the response arrives. Row taps go to RingListItemClick, the
 * confirm button to RingListAddClick, cancel to DismissClick, and another button to
 * RingListCreateClick. The constructor shows the dialog, so creating the object displays it.
 */
package app.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.adapter.RingListPopAdapter;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.bean.RingListDetails;
import com.music.qishui.net.ServerApi;

import android.app.Dialog;

import java.util.ArrayList;

public class RingListDialog {
    public Context context;
    public View view;
    public Dialog dialog;
    public TextView cancelButton;
    public TextView confirmButton;
    public RingListPopAdapter adapter;
    /**
     * Track this dialog acts on, passed in by the opener.
     */
    public MusicBean musicBean;
    /**
     * Starts empty and is handed to the adapter; rows appear as the load listener adds data.
     */
    public ArrayList<RingListDetails> ringList = new ArrayList<RingListDetails>();

    public RingListDialog(Context context, MusicBean musicBean) {
        this.musicBean = musicBean;
        this.context = context;

        this.dialog = new android.app.Dialog(this.context, 2131886628);
        this.view = LayoutInflater.from(this.context).inflate(2131492961, null);

        Window dialogWindow = this.dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        TextView addRinglistButton = view.findViewById(2131297696);
        addRinglistButton.setOnClickListener(new RingListCreateClick(this));

        this.adapter = new RingListPopAdapter(ringList);
        RecyclerView recyclerView = view.findViewById(2131297514);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(this.adapter);
        this.adapter.onItemClickListener = new RingListItemClick(this);

        this.cancelButton = view.findViewById(2131297678);
        this.confirmButton = view.findViewById(2131297788);
        this.confirmButton.setOnClickListener(new RingListAddClick(this));
        this.cancelButton.setOnClickListener(new DismissClick(this));

        // The request is sent before show(), and rows appear whenever the response comes in, so
        // the list can be empty at first.
        ServerApi.getRingList(new RingListLoadListener(this));
        this.dialog.show();
        this.dialog.setContentView(view);
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(true);
        // Allowing the outside tap makes the dialog cancelable again, so Back is held here.
        this.dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }
}
