/*
 * Robolectric tests check the main tab screen. They verify that the tab bar and the view pager
 * follow each other, that the tool grid opens the three calculators, and that the favourites list
 * counts saved records and opens their lists. Both record stores are emptied before each test.
 * start builds the activity through setup and then idles the main looper so posted work has run.
 * row does no layout itself, so it relies on that setup having laid the lists out.
 */
package com.obnovio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.obnovio.R;
import com.obnovio.model.ObnovioBean;
import com.obnovio.model.SavedCalc;
import com.obnovio.util.RecordDao;
import com.obnovio.util.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Clears both stores so the favourites counts start from zero.
     */
    @Before
    public void clearRecords() {
        RecordStore.clearAll(context);
        RecordDao.clear(context);
    }

    private static ActivityController<MainTabActivity> start() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The row at position of a list, once laid out. */
    private static android.view.View row(RecyclerView recycler, int position) {
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tabsMoveThePagerAndASwipeMovesTheTab() {
        MainTabActivity activity = start().get();
        CommonTabLayout tabs = activity.findViewById(R.id.id_tablayout);
        ViewPager pager = activity.findViewById(R.id.id_viewpager);
        // The tab views sit in the layout's first child, so tapping one there acts like a user
        // tap.
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);

        tabViews.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        tabViews.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());

        // This checks the other direction: moving the pager must update the selected tab.
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getCurrentTab());
    }

    @Test
    public void toolGridOpensTheThreeCalculators() {
        MainTabActivity activity = start().get();
        RecyclerView grid = activity.findViewById(R.id.obnovio_recycler);
        // Grid positions 0, 1 and 2 map to the compound, house and tax calculators, in that order.
        Class<?>[] expected = {ObnovioNewActivity.class, HouseActivity.class, TaxActivity.class};
        String[] titles = {"复利", "房贷", "个税"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) row(grid, i).findViewById(R.id.item_name)).getText().toString());
            row(grid, i).performClick();
            assertEquals(expected[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void favouritesCountSavedRecordsOnEachResumeAndOpenTheirLists() {
        // One compound record is stored before the activity starts, so the first count shown is 1.
        ObnovioBean bean = new ObnovioBean();
        bean.id = "a";
        RecordStore.save(context, bean);
        ActivityController<MainTabActivity> controller = start();
        MainTabActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.user_recyler);
        assertEquals("计算收藏", ((TextView) row(list, 0).findViewById(R.id.user_item_name)).getText().toString());
        assertEquals("1", ((TextView) row(list, 0).findViewById(R.id.user_item_other)).getText().toString());
        // no house loan saved: 0 is shown as nothing
        assertEquals("", ((TextView) row(list, 1).findViewById(R.id.user_item_other)).getText().toString());

        // The same bean is saved again with a new id, and a house loan is added, so the counts
        // become 2 and 1.
        bean.id = "b";
        RecordStore.save(context, bean);
        RecordDao.save(context, new SavedCalc());
        // The new counts are checked only after a pause and a resume, with the looper idled, which
        // is when the screen shows them.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.user_item_other)).getText().toString());
        assertEquals("1", ((TextView) row(list, 1).findViewById(R.id.user_item_other)).getText().toString());

        // Row 0 opens the compound record list and row 1 the house loan list.
        row(list, 0).performClick();
        assertEquals(RecordListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(list, 1).performClick();
        assertEquals(HouseListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
