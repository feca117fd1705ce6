package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.music.qishui.bean.MusicBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.data.AppPrefs;
import app.dialog.RingListDialog;

/** Ring lists: create one, add a song to it. */
public class RingListTest extends AppTest {

    @Test
    public void aListIsCreatedThenASongAddedToIt() {
        MainActivity main = AppHost.startApp().get();
        String userId = AppPrefs.getUserId(main);
        MusicBean song = new MusicBean();
        song.setId("m2");
        RingListDialog picker = new RingListDialog(main, song);
        AppHost.settle();
        AppHost.click(picker.view.findViewById(R.id.tv_create));
        Dialog create = ShadowDialog.getLatestDialog();
        AppHost.click(create.findViewById(R.id.tv_sure));
        assertTrue(ShadowToast.showedToast("请输入铃单名称"));
        assertTrue(AppHost.server().ringLists(userId).isEmpty());
        ((EditText) create.findViewById(R.id.edit_name)).setText("Calls");
        AppHost.settle();
        AppHost.click(create.findViewById(R.id.tv_sure));
        AppHost.waitFor("the new list", () -> ShadowToast.showedToast("新建铃单成功！"));
        assertEquals(Collections.singletonList("Calls:"), AppHost.server().ringLists(userId));

        picker.dialog.dismiss();
        RingListDialog again = new RingListDialog(main, song);
        AppHost.waitFor("the lists", () -> again.adapter.data.size() == 1);
        AppHost.click(again.confirmButton);
        AppHost.waitFor("the song added", () -> ShadowToast.showedToast("已添加到Calls"));
        assertEquals(Collections.singletonList("Calls:m2"), AppHost.server().ringLists(userId));
        assertTrue(!again.dialog.isShowing());
    }
}
