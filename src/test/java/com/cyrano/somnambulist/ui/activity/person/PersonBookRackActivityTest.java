/*
 * Drives the bookshelf screen over the local database: an issue saved as the download would save
 * it is listed, and tapping its icon starts the download screen. In edit mode a row checked by
 * hand must stay checked after a rebind, and select all then delete must empty the table.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.GreenDaoManager;
import com.cyrano.somnambulist.function.bean.newspaper.ItemInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonBookRackActivityTest extends PersonTestBase {

    @Test
    public void aDownloadedNewspaperIsListedOpenedAndDeleted() {
        logIn();
        // Empties the table first, so the list holds only this issue and the final count of zero
        // depends on this test alone.
        GreenDaoManager.getInstance().getItemInfoBeanDao().deleteAll();
        ItemInfoBean item = new ItemInfoBean();
        item.setItem_id("501");
        item.setItem_name("电子报");
        item.setResource_id("34231");
        item.setPub_date("2024-05-20");
        item.setItem_number_volume("第1001期");
        // as the newspaper download stores a finished issue
        GreenDaoManager.getInstance().getItemInfoBeanDao().save(item);

        PersonBookRackActivity rack = Robolectric.buildActivity(PersonBookRackActivity.class,
                new Intent().putExtra("title", "书架")).setup().get();
        waitForText(rack, "2024-05-20");
        RecyclerView list = rack.findViewById(R.id.NewsperRecycler);
        // The recycler has no child views until it is laid out; after this, child 0 is the only
        // row.
        layOut(list);
        list.getChildAt(0).findViewById(R.id.newsperIcon).performClick();
        idle();
        Intent open = shadowOf(rack).getNextStartedActivity();
        assertEquals(DownloadNewspaperActivity.class.getName(), open.getComponent().getClassName());

        // top_sharing switches the screen into edit mode, which is what makes the selectView,
        // selectAll and selectdel views usable below.
        rack.findViewById(R.id.top_sharing).performClick();
        idle();
        // a row checked by hand stays checked when it is bound again (scrolled off and back)
        layOut(list);
        list.getChildAt(0).findViewById(R.id.selectView).performClick();
        // A data change plus a new layout rebinds the visible row the way scrolling off and back
        // would; the row must still read as selected afterwards.
        list.getAdapter().notifyDataSetChanged();
        layOut(list);
        assertTrue(list.getChildAt(0).findViewById(R.id.selectView).isSelected());
        rack.findViewById(R.id.selectAll).performClick();
        idle();
        rack.findViewById(R.id.selectdel).performClick();
        idle();
        // A count of zero shows the delete removed the rows from the DAO and did not just hide
        // them in the list.
        assertEquals(0, GreenDaoManager.getInstance().getItemInfoBeanDao().count());
    }
}
