/*
 * Loads the game data through LifeViewModel into the LifeManager singleton, then tests the rules
 * built on it: the condition language read by ConditionChecker, talents that fire once, event
 * effects and branches, and the summary page's grades. LifeManager and its StatStore are shared,
 * so the @Before method clears the triggered talents and resets the stats, and each test starts
 * from the initial values. Stats come in two kinds: numbers such as STR, INT and TMS, and lists
 * such as EVT (events) and TLT (talents), which take list entries.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calsalix.lib_restart.LifeViewModel;
import com.calsalix.lib_restart.SummaryAdapter;
import com.calsalix.lib_restart.base.RestartModuleActivityRestart;
import com.calsalix.lib_restart.fragment.SummaryFragmentRestart;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.talent.ConditionChecker;
import app.talent.ContentBean;
import app.talent.TalentContentBean;
import app.talent.LifeManager;
import app.talent.StatStore;
import app.talent.SummaryBean;

/** The rules a life rests on: conditions, talents and events, the summary's grades. */
public class GameRulesTest extends AppTest {
    LifeManager life;
    StatStore stats;

    @Before
    public void loadTheGame() {
        LifeViewModel model = new LifeViewModel();
        model.init(RuntimeEnvironment.getApplication());
        model.fetchData();
        life = LifeManager.getInstance();
        // The set of triggered talents is cleared because a talent that has fired does not fire
        // again, and one fired in an earlier test would otherwise stay blocked.
        life.getTriggerTalents().clear();
        stats = life.getProperties();
        stats.initValues();
    }

    @Test
    public void conditionsReadAgesListsAndGroups() {
        stats.addValue("AGE", 4);
        // `?[..]` and `![..]` are checked as opposites on AGE after it is raised by 4: `?[5]` is
        // false while `![5]` is true.
        assertTrue(ConditionChecker.INSTANCE.check(stats, "AGE?[1,3]"));
        assertFalse(ConditionChecker.INSTANCE.check(stats, "AGE?[5]"));
        assertTrue(ConditionChecker.INSTANCE.check(stats, "AGE![5]"));
        assertFalse(ConditionChecker.INSTANCE.check(stats, "AGE![3]"));
        stats.setValue("STR", 3);
        // Adding to a list stat appends the entry, so EVT holds 2003, and both `EVT?[2003]` and
        // `EVT=2003` hold for that one-entry list.
        stats.addValue("EVT", 2003);
        stats.setValue("TLT", new ArrayList<>(Arrays.asList("1001")));
        assertTrue(ConditionChecker.INSTANCE.check(stats, "EVT?[2003]"));
        assertTrue(ConditionChecker.INSTANCE.check(stats, "EVT=2003"));
        assertFalse(ConditionChecker.INSTANCE.check(stats, "EVT![2003]"));
        assertTrue(ConditionChecker.INSTANCE.check(stats, "TLT?[1001]"));
        // With STR at 3, STR>5 is false, so the first expression holds only through INT<1 (so INT
        // starts below 1) and AGE>=3. The second expression fails because AGE<=2 is false.
        assertTrue(ConditionChecker.INSTANCE.check(stats, "(STR>5|INT<1)&AGE>=3"));
        assertFalse(ConditionChecker.INSTANCE.check(stats, "STR>5|(INT<1&AGE<=2)"));
    }

    @Test
    public void talentsFireOnceWhenTheirConditionHolds() {
        stats.setValue("TLT", new ArrayList<>(Arrays.asList("1001", "1004")));
        // Of talents 1001 and 1004, one fires right away and raises CHR to 2. A second call
        // returns nothing because a fired talent is not repeated.
        List<TalentContentBean> fired = life.applyTalents(null);
        assertEquals(1, fired.size());
        assertEquals("天生丽质", fired.get(0).getName());
        assertEquals(2, stats.getValue("CHR"));
        assertTrue(life.applyTalents(null).isEmpty());
        // Raising AGE lets the other talent fire. CHR stays at 2, which shows the first talent was
        // not applied again.
        stats.addValue("AGE", 4);
        fired = life.applyTalents(null);
        assertEquals("快乐童年", fired.get(0).getName());
        assertEquals(3, stats.getValue("SPR"));
        assertEquals(2, stats.getValue("CHR"));
    }

    @Test
    public void negativeEffectsTakeBackAnEntryAndTheCountOfPlaysAdds() {
        stats.addValue("EVT", 2003);
        // A negative value given to a list stat removes that entry instead of adding a number, for
        // EVT here and for TLT below. TMS is a number, so it simply adds up.
        stats.addValue("EVT", -2003);
        assertFalse(ConditionChecker.INSTANCE.check(stats, "EVT?[2003]"));
        stats.setValue("TLT", new ArrayList<>(Arrays.asList("1001")));
        stats.addValue("TLT", -1001);
        assertTrue(life.applyTalents(null).isEmpty());
        int plays = (Integer) stats.getValue("TMS");
        stats.addValue("TMS", 1);
        assertEquals(plays + 1, stats.getValue("TMS"));
    }

    @Test
    public void eventsApplyEffectsAndFollowTheirBranch() {
        // Event 2006 applies its effects to the reset stats: STR goes to 1 and SPR to -1.
        List<ContentBean> plain = life.triggerEvent(2006);
        assertEquals("你变得更坚强了。", plain.get(0).getPostEvent());
        assertEquals(1, stats.getValue("STR"));
        assertEquals(-1, stats.getValue("SPR"));
        // With INT at 6, event 2004 takes its branch. It returns two entries, raises INT from 6 to
        // 7 and SPR from -1 to 0, and records both 2004 and 2005 in EVT.
        stats.setValue("INT", 6);
        List<ContentBean> branched = life.triggerEvent(2004);
        assertEquals(2, branched.size());
        assertEquals("老师夸你聪明。", branched.get(0).getDesc());
        assertEquals(7, stats.getValue("INT"));
        assertEquals(0, stats.getValue("SPR"));
        assertTrue(ConditionChecker.INSTANCE.check(stats, "EVT?[2004]&EVT?[2005]"));
    }

    @Test
    public void theSummaryGradesTheHighestValues() {
        stats.setValue("CHR", 8);
        // CHR is set to 8 and then to 2, yet the summary shows 8: it grades the highest value a
        // stat has reached, not the current one.
        stats.setValue("CHR", 2);
        stats.setValue("INT", 11);
        stats.setValue("AGE", 7);
        // The chosen talents are cleared so the summary page is built with none.
        life.talents.getChosen().clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestartModuleActivityRestart.class)
                .putExtra("module_name", SummaryFragmentRestart.class.getName());
        RestartModuleActivityRestart page = Robolectric.buildActivity(RestartModuleActivityRestart.class, intent).setup().get();
        AppHost.settle();
        List<SummaryBean> rows = ((SummaryAdapter) ((SummaryFragmentRestart) page.getFragment()).recycler_view.getAdapter()).items;
        assertEquals("颜值: 8 优秀", rows.get(0).desc);
        assertEquals(1, rows.get(0).grade);
        assertEquals("智力: 11 逆天", rows.get(1).desc);
        assertEquals(3, rows.get(1).grade);
        // Row 5 is age and row 6 is the overall total.
        assertEquals("享年: 7 早夭", rows.get(5).desc);
        assertEquals("总评: 41 折磨", rows.get(6).desc);
        page.finish();
    }
}
