/*
 * Drives the ring-list screens end to end against AppHost's server, which reports each stored list
 * as a string "name:id,id". Each test starts the app and reaches a screen through clicks or direct
 * listener calls. It then polls with AppHost.waitFor until the server or the views show the
 * effect. The helpers add songs, scroll a list to its footer, count detail requests and hand an
 * ended activity's result back to its caller.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.activity.EditRingListActivity;
import com.music.qishui.activity.MineRingListActivity;
import com.music.qishui.activity.RingListDetailsActivity;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.fragment.MyFragment;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.AppPrefs;
import app.dialog.RingListDialog;

/** Ring lists: create one, add a song to it; my lists, a list's songs page by page, edit and delete. */
public class RingListTest extends AppTest {

    @Test
    public void aListIsCreatedThenASongAddedToIt() {
        MainActivity main = AppHost.startApp().get();
        String userId = AppPrefs.getUserId(main);
        MusicBean song = new MusicBean();
        song.setId("m2");
        RingListDialog picker = new RingListDialog(main, song);
        AppHost.settle();
        // The picker's create button opens a naming dialog. Confirming with the field still empty
        // must only toast and send nothing, which the empty server list proves.
        AppHost.click(picker.view.findViewById(R.id.tv_create));
        Dialog create = ShadowDialog.getLatestDialog();
        AppHost.click(create.findViewById(R.id.tv_sure));
        assertTrue(ShadowToast.showedToast("请输入铃单名称"));
        assertTrue(AppHost.server().ringLists(userId).isEmpty());
        ((EditText) create.findViewById(R.id.edit_name)).setText("Calls");
        AppHost.settle();
        AppHost.click(create.findViewById(R.id.tv_sure));
        AppHost.waitFor("the new list", () -> ShadowToast.showedToast("新建铃单成功！"));
        // "Calls:" is a list named Calls with nothing after the colon, so it has no songs yet.
        assertEquals(Collections.singletonList("Calls:"), AppHost.server().ringLists(userId));

        // The picker shows the new list at once.
        AppHost.waitFor("the lists", () -> picker.adapter.data.size() == 1);
        // With the single list present, confirm adds song m2 to it; the server then shows
        // "Calls:m2" and the picker dialog is closed.
        AppHost.click(picker.confirmButton);
        AppHost.waitFor("the song added", () -> ShadowToast.showedToast("已添加到Calls"));
        assertEquals(Collections.singletonList("Calls:m2"), AppHost.server().ringLists(userId));
        assertTrue(!picker.dialog.isShowing());
    }

    /** Adds the catalogue's songs m1..mN to the list, as RingListDialog does. */
    static void addSongs(String userId, String listId, int n) {
        // Each request goes out without waiting for the previous one and the listeners do nothing,
        // so the wait below is the only point where the test syncs with the server.
        for (int i = 1; i <= n; i++) {
            ServerApi.addMusicToRingList("m" + i, listId, new OnResponseListener() {
                @Override
                public void onSuccess(Object object) {
                }

                @Override
                public void onError(String code, String msg, String result) {
                }
            });
        }
        // Polls until the first of the user's lists splits on commas into n parts, with the name
        // prefix riding on the first part; "Calls:m1,m2" gives 2 for n = 2.
        AppHost.waitFor("the songs added", () -> AppHost.server().ringLists(userId).get(0).split(",").length == n);
    }

    /** Scrolls the list to its end, so a load-more footer there binds. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settle();
    }

    /**
     * Counts the server's recorded paths ending in play/selRingTicketDetail, so a test can show
     * that a scroll sent no further page request.
     */
    static long detailRequests() {
        return AppHost.server().requests().stream().filter(p -> p.endsWith("play/selRingTicketDetail")).count();
    }

    /** The activity ends and hands its result to the one that started it, as Android does. */
    static void returnTo(Activity caller, ActivityController<? extends Activity> ended) {
        Activity activity = ended.get();
        // Only a finishing activity hands back a result, so this fails at once if the screen
        // stayed open.
        assertTrue(activity.isFinishing());
        // The caller gets the ended activity's own start intent together with its result code and
        // result data, the same three values Android passes back.
        shadowOf(caller).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        AppHost.settle();
    }

    @Test
    public void myListOpensWithItsSongsPageByPageIsRenamedGivenACoverAndDeleted() throws IOException {
        MainActivity main = AppHost.startApp().get();
        String userId = AppPrefs.getUserId(main);
        // Under Robolectric startActivity only records the intent. AppHost.nextStarted then
        // supplies the controller, which is kept for the pause and resume at the end.
        main.startActivity(new Intent(main, MineRingListActivity.class));
        ActivityController<MineRingListActivity> mineController = AppHost.nextStarted(MineRingListActivity.class);
        MineRingListActivity mine = mineController.get();
        AppHost.click(mine.findViewById(R.id.img_add));
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edit_name)).setText("Calls");
        AppHost.click(create.findViewById(R.id.tv_sure));
        AppHost.waitFor("the new list", () -> mine.adapter.data.size() == 1);
        // Twelve songs against the ten of a first page, as the wait below shows, leave two for a
        // second page.
        addSongs(userId, mine.adapter.data.get(0).getId(), 12);

        // Calls the adapter's item listener directly for position 0, with no view, as a tap on the
        // first row would.
        mine.adapter.onItemClickListener.onItemClick(mine.adapter, null, 0);
        RingListDetailsActivity details = AppHost.nextStarted(RingListDetailsActivity.class).get();
        assertEquals("Calls", details.tv_title.getText().toString());
        // The first page holds 10 of the 12 songs; scrolling to the footer fetches the remaining
        // 2.
        AppHost.waitFor("the first page", () -> details.musicListAdapter.data.size() == 10);
        scrollToEnd(details.findViewById(R.id.recyclerView));
        AppHost.waitFor("the second page", () -> details.musicListAdapter.data.size() == 12);

        AppHost.click(details.findViewById(R.id.tv_edit));
        ActivityController<EditRingListActivity> editController = AppHost.nextStarted(EditRingListActivity.class);
        EditRingListActivity edit = editController.get();
        AppHost.click(edit.findViewById(R.id.ll_name));
        Dialog rename = ShadowDialog.getLatestDialog();
        assertEquals("修改名称", ((android.widget.TextView) rename.findViewById(R.id.title)).getText().toString());
        ((EditText) rename.findViewById(R.id.edit_name)).setText("  ");
        AppHost.click(rename.findViewById(R.id.confirm_view));
        assertTrue(ShadowToast.showedToast("请输入铃单名称"));
        ((EditText) rename.findViewById(R.id.edit_name)).setText("Alarms");
        AppHost.click(rename.findViewById(R.id.confirm_view));
        // Only the prefix is checked, leaving the song ids after the colon out of the test; the
        // server has the name before the edit screen shows it.
        AppHost.waitFor("the new name saved", () -> AppHost.server().ringLists(userId).get(0).startsWith("Alarms:"));
        AppHost.waitFor("the name shown", () -> "Alarms".equals(edit.tv_name.getText().toString()));

        AppHost.click(edit.findViewById(R.id.ll_cover));
        // The cover row starts a picker for a result; the test takes that intent and answers it
        // itself.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A small file in the app's cache gives the result a real file URI to read.
        File picture = new File(edit.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The count covers every updRingTicket request made in this test, including any sent for
        // the rename, so it waits for the total to reach two.
        AppHost.waitFor("the cover saved", () -> AppHost.server().requests().stream().filter(p -> p.endsWith("play/updRingTicket")).count() == 2);
        AppHost.settle();
        // After the save, the list's photo URL points under the server's /media/ path rather than
        // at the local file.
        assertTrue(edit.ringListDetails.getPhotoUrl().startsWith(AppHost.server().url() + "/media/"));

        AppHost.click(edit.findViewById(R.id.img_back));
        // Back finishes the edit screen, and its result makes the details screen show the new name
        // and start over. That is why currentPage is 1 again, although page two was loaded
        // earlier.
        returnTo(details, editController);
        assertEquals("Alarms", details.tv_title.getText().toString());
        assertEquals(1, details.currentPage);

        AppHost.click(details.findViewById(R.id.tv_edit));
        ActivityController<EditRingListActivity> againController = AppHost.nextStarted(EditRingListActivity.class);
        AppHost.click(againController.get().findViewById(R.id.tv_delete));
        // Confirming the delete dialog removes the list on the server and closes the edit screen.
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm));
        AppHost.waitFor("the list deleted", () -> AppHost.server().ringLists(userId).isEmpty());
        AppHost.waitFor("the edit screen closed", () -> againController.get().isFinishing());
        // Returning that result closes the details screen too, since the list it showed is gone.
        returnTo(details, againController);
        assertTrue(details.isFinishing());

        // Pausing and resuming the list screen makes it fetch the lists again, and the deleted one
        // no longer appears.
        mineController.pause().resume();
        AppHost.waitFor("my lists without it", () -> mine.adapter.data.isEmpty());
    }

    @Test
    public void aListLoadsNoPageAfterItsLastAndARefreshStartsAgainAtPageOne() {
        MainActivity main = AppHost.startApp().get();
        String userId = AppPrefs.getUserId(main);
        // The list is made straight through ServerApi, without the dialog; the wait below checks
        // that the server has it.
        ServerApi.createRingList("Night", new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onError(String code, String msg, String result) {
            }
        });
        AppHost.waitFor("the list", () -> AppHost.server().ringLists(userId).size() == 1);
        main.startActivity(new Intent(main, MineRingListActivity.class));
        MineRingListActivity mine = AppHost.nextStarted(MineRingListActivity.class).get();
        AppHost.waitFor("my list", () -> mine.adapter.data.size() == 1);
        // Eleven songs give a full page of 10 and a last page of 1.
        addSongs(userId, mine.adapter.data.get(0).getId(), 11);
        mine.adapter.onItemClickListener.onItemClick(mine.adapter, null, 0);
        RingListDetailsActivity details = AppHost.nextStarted(RingListDetailsActivity.class).get();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        AppHost.waitFor("the first page", () -> details.musicListAdapter.data.size() == 10);
        assertFalse(details.lastPageLoaded);
        // A next page that fails marks the footer failed and keeps the page; a tap on it asks again.
        ServerApiTest.pointAt("http://127.0.0.1:1");
        try {
            scrollToEnd(list);
            AppHost.waitFor("the failed page", () -> details.musicListAdapter.loadMoreStatusViews.state == 3);
        } finally {
            ServerApiTest.pointAt(AppHost.server().url());
        }
        // A failed page is not counted, so the page number stays at 1.
        assertEquals(1, details.currentPage);
        // Position 10 is the footer row after ten songs; tapping it asks for page two again.
        AppHost.click(list.findViewHolderForAdapterPosition(10).itemView);
        AppHost.waitFor("the last page", () -> details.musicListAdapter.data.size() == 11);
        // The last page comes back marked as last, and currentPage advances to 2.
        assertTrue(details.lastPageLoaded);
        assertEquals(2, details.currentPage);
        long requests = detailRequests();

        // At the end no footer is left to ask for more.
        scrollToEnd(list);
        // Eleven items and no twelfth mean the footer row is gone once the last page is in, so the
        // scroll binds nothing that would send a request.
        assertEquals(11, details.musicListAdapter.getItemCount());
        assertEquals(requests, detailRequests());

        // refresh replaces the data with page one instead of appending to it, so the size falls
        // back to 10 and currentPage to 1.
        details.refresh();
        AppHost.waitFor("page one again", () -> details.musicListAdapter.data.size() == 10);
        assertEquals(1, details.currentPage);
        scrollToEnd(list);
        AppHost.waitFor("the last page again", () -> details.musicListAdapter.data.size() == 11);
        List<String> ids = new ArrayList<>();
        details.musicListAdapter.data.forEach(m -> ids.add(m.getId()));
        // Each song once (the songs were added concurrently, so in no set order).
        assertEquals(11, new java.util.HashSet<>(ids).size());
        assertTrue(ids.contains("m1") && ids.contains("m11"));
    }

    @Test
    public void theProfileTabShowsMyListsAndAddsANewOneOnce() {
        MainActivity main = AppHost.startApp().get();
        String userId = AppPrefs.getUserId(main);
        MyFragment my = new MyFragment();
        // commitNow adds the profile fragment at once, so its views exist before the waits that
        // follow.
        main.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, my).commitNow();
        // A non-empty nickname shows that the profile has loaded; only then does the empty list
        // count mean anything.
        AppHost.waitFor("the profile", () -> my.tv_nickName.getText().length() > 0);
        assertTrue(my.ringListAdapter.data.isEmpty());

        // clearRingList_iv opens the same create dialog as the other screens.
        AppHost.click(my.getView().findViewById(R.id.clearRingList_iv));
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edit_name)).setText("Wake");
        AppHost.click(create.findViewById(R.id.tv_sure));
        AppHost.waitFor("the new list", () -> my.ringListAdapter.data.size() == 1);
        // After a further settle the count is still 1, so creating the list did not add it to the
        // adapter twice.
        AppHost.settle();
        assertEquals(1, my.ringListAdapter.data.size());
        assertEquals(Collections.singletonList("Wake:"), AppHost.server().ringLists(userId));
        // Its view made again, as on a return from the back stack, shows the lists again.
        main.getSupportFragmentManager().beginTransaction().detach(my).commitNow();
        // Detach and then attach destroy and recreate the fragment's view; it must load the lists
        // again without doubling them.
        main.getSupportFragmentManager().beginTransaction().attach(my).commitNow();
        AppHost.waitFor("the lists again", () -> my.ringListAdapter.data.size() == 1);

        // A tap on the profile's list opens its details, titled with the list name.
        my.ringListAdapter.onItemClickListener.onItemClick(my.ringListAdapter, null, 0);
        RingListDetailsActivity details = AppHost.nextStarted(RingListDetailsActivity.class).get();
        assertEquals("Wake", details.tv_title.getText().toString());
    }
}
