/*
 * Shows the user's ring lists in a vertical list and keeps it current. loadRingLists asks the
 * server for the lists and rebuilds the adapter's data from the JSON array that comes back. It
 * runs on every onResume, which also covers the first display after onCreate, and again when the
 * create dialog reports a new list. Row taps go to MineRingItemClickListener, and the back button
 * closes the screen.
 */
package com.music.qishui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.R;
import com.music.qishui.adapter.MineRingListAdapter;
import com.music.qishui.bean.RingListDetails;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import app.dialog.CreateRingListDialog;
import app.ui.listeners.MineRingItemClickListener;
import app.util.AppUtils;

/** The user's ring lists (play/selRingTicket), fetched again on each return; a tap opens one, add creates one. */
public class MineRingListActivity extends AppCompatActivity {

    public MineRingListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_ring_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty; this adapter's data list is the one loadRingLists clears and
        // refills.
        adapter = new MineRingListAdapter(new ArrayList<RingListDetails>());
        adapter.onItemClickListener = new MineRingItemClickListener(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CreateRingListDialog(MineRingListActivity.this, new CreateRingListDialog.CreateRingListCallback() {
                    @Override
                    public void onCreated() {
                        // Reloads at once, because showing a dialog does not pause the activity,
                        // so onResume will not run for this change.
                        loadRingLists();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadRingLists();
    }

    public void loadRingLists() {
        ServerApi.getRingList(new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                JSONArray array = (JSONArray) object;
                // Cleared before adding, so each repeated load (one per resume) replaces the rows
                // rather than appending to them. A null array leaves the list empty.
                adapter.data.clear();
                for (int i = 0; array != null && i < array.length(); i++) {
                    try {
                        // Each element is turned back into a string and parsed into a
                        // RingListDetails. An element that throws JSONException is skipped, and
                        // the rest still load.
                        adapter.data.add(AppUtils.fromJson(array.get(i).toString(), RingListDetails.class));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg, String result) {
                // On failure the previous rows stay as they were, and only the server's message is
                // shown.
                AppUtils.showToast(MineRingListActivity.this, msg);
            }
        });
    }
}
