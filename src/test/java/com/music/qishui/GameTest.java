/*
 * Plays the restart mini game through one host activity, RestartModuleActivityRestart, which shows
 * whichever fragment class its "module_name" extra names. Each page opens the next by starting a
 * new host activity. nextPage takes that activity from AppHost, settles it and checks the
 * fragment's type. The full-life test goes from the main page through the card draw, the talent
 * draw, the points, the year-by-year end page and the summary. It checks the retry counter stored
 * in MMKV and the talent carried into the next life, both kept in state shared through the
 * LifeManager singleton.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.lib_restart.AchievementAdapter;
import com.calsalix.lib_restart.EndAdapter;
import com.calsalix.lib_restart.R;
import com.calsalix.lib_restart.base.RestartModuleActivityRestart;
import com.calsalix.lib_restart.fragment.AchievementFragmentRestart;
import com.calsalix.lib_restart.fragment.DrawCardFragmentRestart;
import com.calsalix.lib_restart.fragment.EndFragmentRestart;
import com.calsalix.lib_restart.fragment.RestartMainFragmentRestart;
import com.calsalix.lib_restart.fragment.SetPropertyFragmentRestart;
import com.calsalix.lib_restart.fragment.SummaryFragmentRestart;
import com.calsalix.lib_restart.fragment.TalentDrawFragmentRestart;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.talent.AchievementBean;
import app.talent.LifeManager;

/** The mini game, played as a new user: its pages, a whole life, the achievements. */
public class GameTest extends AppTest {

    /** Opens the game's first page, as the start command's switch does. */
    static ActivityController<RestartModuleActivityRestart> openGame() {
        // Called only for its side effect, with the return value dropped, so the server is in
        // place before the activity's setup runs.
        AppHost.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestartModuleActivityRestart.class)
                .putExtra("module_name", RestartMainFragmentRestart.class.getName());
        ActivityController<RestartModuleActivityRestart> game = Robolectric.buildActivity(RestartModuleActivityRestart.class, intent).setup();
        // The controller is added to AppHost.started so AppHost tracks it along with the
        // activities the app starts itself.
        AppHost.started.add(game);
        return game;
    }

    static Fragment nextPage(Class<? extends Fragment> type) {
        RestartModuleActivityRestart page = AppHost.nextStarted(RestartModuleActivityRestart.class).get();
        // Settling lets the fragment's view and data finish before its type and views are checked.
        AppHost.settle();
        Fragment fragment = page.getFragment();
        assertEquals(type, fragment.getClass());
        return fragment;
    }

    static View view(Fragment page, int id) {
        return page.requireView().findViewById(id);
    }

    @Test
    public void theFirstPageOpensTheDrawAndTheAchievements() {
        Fragment main = openGame().get().getFragment();
        // Opening the game loads all 40 talents into LifeManager.
        assertEquals(40, LifeManager.getInstance().talents.getAll().size());
        AppHost.click(view(main, R.id.cl_restart_now));
        Fragment draw = nextPage(DrawCardFragmentRestart.class);
        assertEquals(View.VISIBLE, view(draw, R.id.tv_bleed_ten).getVisibility());
        // The main page still answers a click after the draw page has opened, and it is not
        // finishing.
        AppHost.click(view(main, R.id.iv_achievement));
        nextPage(AchievementFragmentRestart.class);
        assertFalse(main.requireActivity().isFinishing());
    }

    @Test
    public void aLifeFromTheDrawToTheSummaryAndARestart() {
        // The count is read first because MMKV may already hold a non-zero value; the check at the
        // end compares against it.
        int retries = MMKV.defaultMMKV().decodeInt("RETRY_COUNT", 0);
        Fragment main = openGame().get().getFragment();
        AppHost.click(view(main, R.id.cl_restart_now));
        Fragment card = nextPage(DrawCardFragmentRestart.class);
        AppHost.click(view(card, R.id.tv_bleed_ten));
        // Picking the ten-card draw closes the card page as it opens the next one.
        assertTrue(card.requireActivity().isFinishing());

        TalentDrawFragmentRestart draw = (TalentDrawFragmentRestart) nextPage(TalentDrawFragmentRestart.class);
        RecyclerView talents = draw.recycler_view;
        assertEquals(10, talents.getAdapter().getItemCount());
        // Confirming with fewer than three talents chosen leaves the page open.
        AppHost.click(draw.tv_choose_talent);
        assertFalse(draw.requireActivity().isFinishing());
        for (int i = 0; i < 3; i++) {
            AppHost.click(talents.getChildAt(i));
        }
        assertEquals("选择天赋（3/3）", draw.tv_choose_talent.getText().toString());
        AppHost.click(draw.tv_choose_talent);

        SetPropertyFragmentRestart property = (SetPropertyFragmentRestart) nextPage(SetPropertyFragmentRestart.class);
        assertEquals(3, LifeManager.getInstance().talents.getChosen().size());
        AppHost.click(property.tv_random);
        int sum = 0;
        // A random allocation keeps every stat within 0..10, and the stats add up to the page's
        // total points.
        for (int points : property.pointValues.values()) {
            assertTrue(points >= 0 && points <= 10);
            sum += points;
        }
        assertEquals(property.getTotalPoints(), sum);
        AppHost.click(property.tv_start);

        EndFragmentRestart end = (EndFragmentRestart) nextPage(EndFragmentRestart.class);
        EndAdapter years = end.adapter;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP on the list advances one year, and the first line reports age 0.
        end.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("0岁: 你出生了。", years.items.get(0));
        AppHost.click(end.autoTwoXButton);
        AppHost.waitFor("the end of the life", () -> end.summaryView.getVisibility() == View.VISIBLE);
        // Once the summary view shows, the tick handler holds no pending message 1, so the
        // automatic years have stopped.
        assertFalse(end.tickHandler.hasMessages(1));
        String last = years.items.get(years.items.size() - 1);
        // The assertion accepts a last year of either 6 or 7.
        assertTrue(last, last.startsWith("6岁: ") || last.startsWith("7岁: "));
        AppHost.click(end.summaryView);

        SummaryFragmentRestart summary = (SummaryFragmentRestart) nextPage(SummaryFragmentRestart.class);
        assertEquals(7, summary.recycler_view.getAdapter().getItemCount());
        // The talent picked on the summary is stored as EXT for the next life, and a restart adds
        // one to RETRY_COUNT.
        AppHost.click(summary.cl_talent1);
        assertEquals(View.VISIBLE, summary.iv_talent1.getVisibility());
        String kept = String.valueOf(summary.selectedTalent.talent.getId());
        AppHost.click(summary.cl_restart_now);
        assertTrue(summary.requireActivity().isFinishing());
        assertEquals(retries + 1, MMKV.defaultMMKV().decodeInt("RETRY_COUNT", 0));
        assertEquals(kept, LifeManager.getInstance().getProperties().getValue("EXT"));
        assertFalse(main.requireActivity().isFinishing());
    }

    @Test
    public void theDrawPageStopsCountingChoicesOnceRemoved() {
        Fragment main = openGame().get().getFragment();
        AppHost.click(view(main, R.id.cl_restart_now));
        AppHost.click(view(nextPage(DrawCardFragmentRestart.class), R.id.tv_bleed_ten));
        TalentDrawFragmentRestart draw = (TalentDrawFragmentRestart) nextPage(TalentDrawFragmentRestart.class);
        // Once the fragment is removed, it must no longer observe selectedCount, so later count
        // changes cannot reach a detached fragment.
        draw.getParentFragmentManager().beginTransaction().remove(draw).commitNow();
        assertFalse(draw.getViewModel().selectedCount.hasObservers());
    }

    @Test
    public void theAchievementsPageCountsAndShowsUnlocked() {
        Fragment main = openGame().get().getFragment();
        LifeManager life = LifeManager.getInstance();
        // The stats are reset and the "START" check unlocks at least one achievement. CACHV holds
        // the count that the page's title shows.
        life.getProperties().initValues();
        life.getAchievements().checkAndUnlock("START", life.getProperties());
        AppHost.click(view(main, R.id.iv_achievement));
        Fragment page = nextPage(AchievementFragmentRestart.class);
        int unlocked = (Integer) life.getProperties().getValue("CACHV");
        assertTrue(unlocked >= 1);
        assertEquals("成就达成" + unlocked + "个", ((TextView) view(page, R.id.tv_title2)).getText().toString());
        List<AchievementBean> shown = ((AchievementAdapter) ((RecyclerView) view(page, R.id.recycler_view)).getAdapter()).items;
        // Four achievements are listed: the first, 3001, is unlocked and the last is locked.
        assertEquals(4, shown.size());
        assertEquals(3001, shown.get(0).getId());
        assertTrue(shown.get(0).isAchieved());
        assertFalse(shown.get(3).isAchieved());
    }
}
