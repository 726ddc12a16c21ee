/*
 * Follows text statuses from the language list through categories to the share pager, and checks
 * offline handling and the time-ago text. openCategory brings each browsing test to a category
 * screen. From there a festival category goes through a sub-list, while a plain category opens its
 * statuses directly. The pager is tested for its counter, previous and next buttons, sharing,
 * copying, and the date line that getTimeAgo writes.
 */
package com.calveto.hp.gjstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calveto.hp.gjstatus.activity.CategoryTypeActivity;
import com.calveto.hp.gjstatus.activity.Category_StatusDisplay_Activity;
import com.calveto.hp.gjstatus.activity.Festival_Sub_StatusDisplay_Activity;
import com.calveto.hp.gjstatus.activity.StatusShareActivity;
import com.calveto.hp.gjstatus.slidingmenu.SlidingmenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TextStatusTest extends AppTestBase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the main screen's language list to one category's screen. */
    private Category_StatusDisplay_Activity openCategory(int row) {
        SlidingmenuActivity main = open(SlidingmenuActivity.class);
        clickRow(main.findViewById(R.id.rv_language), 0);
        CategoryTypeActivity categories = follow(main, CategoryTypeActivity.class);
        assertEquals("Gujarati", categories.getSupportActionBar().getTitle());
        RecyclerView list = categories.findViewById(R.id.rv_categorytype_fes);
        // Waits until the list has more rows than the index to click, so row 0 needs one row and
        // row 1 needs two.
        waitFor(() -> rows(list) > row);
        assertTrue("the banner leaves the list room", list.getHeight() > 0);
        clickRow(list, row);
        return follow(categories, Category_StatusDisplay_Activity.class);
    }

    @Test
    public void festivalStatusReadsSharesAndTurnsPages() {
        Category_StatusDisplay_Activity festivals = openCategory(0);
        clickRow(festivals.findViewById(R.id.rv_festival_subcategory), 0);
        Festival_Sub_StatusDisplay_Activity statuses = follow(festivals, Festival_Sub_StatusDisplay_Activity.class);
        clickRow(statuses.findViewById(R.id.rv_sub_status_display), 1);
        StatusShareActivity share = follow(statuses, StatusShareActivity.class);

        waitFor(() -> true);
        assertTrue("the banner leaves the pages room", share.findViewById(R.id.view_pager).getHeight() > 0);
        // Row 1 of two statuses opens the pager on its second page.
        assertEquals("2/2", text(share, R.id.txt_total));
        assertFalse(text(share, R.id.txt_date).isEmpty());
        share.findViewById(R.id.iv_share).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("May the lights of Diwali fill your home", sent.getStringExtra(Intent.EXTRA_TEXT));

        share.findViewById(R.id.iv_latest_privies).performClick();
        assertEquals("1/2", text(share, R.id.txt_total));
        // The counter is one more than the pager's zero-based current item.
        assertEquals(0, ((ViewPager) share.findViewById(R.id.view_pager)).getCurrentItem());
        share.findViewById(R.id.iv_latest_privies).performClick();
        assertEquals("the first page stays put", "1/2", text(share, R.id.txt_total));
    }

    @Test
    public void categoryWithoutFestivalItemsShowsItsStatusesAndCopiesOne() {
        Category_StatusDisplay_Activity jokes = openCategory(1);
        RecyclerView single = jokes.findViewById(R.id.rv_joke_category_single);
        clickRow(single, 0);
        // This category has no festival items, so its single-status list is the one shown.
        assertEquals(View.VISIBLE, single.getVisibility());
        StatusShareActivity share = follow(jokes, StatusShareActivity.class);
        assertEquals("1/2", text(share, R.id.txt_total));

        share.findViewById(R.id.iv_latest_next).performClick();
        assertEquals("2/2", text(share, R.id.txt_total));
        // Copy puts the current page's text, the second joke, on the clipboard.
        share.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("I told my computer a joke, but it did not get it.", clipboard.getText().toString());
    }

    private static void network(ConnectivityManager connectivity, int type, NetworkInfo.State state) {
        // Sets what the connectivity manager reports for one network type: available, in the given
        // state.
        shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
    }

    @Test
    public void listScreenOfflineShowsSnackbarAndLoadsWhenBack() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and wifi are disconnected, so no network is reported as up.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            network(connectivity, type, NetworkInfo.State.DISCONNECTED);
        }
        Intent intent = new Intent(app, CategoryTypeActivity.class).putExtra("category_id", "1").putExtra("category_name", "Gujarati");
        CategoryTypeActivity categories = open(CategoryTypeActivity.class, intent);
        View root = categories.getWindow().getDecorView();
        // The offline message is a snackbar, found by searching the window's views for its text.
        waitFor(() -> showsText(root, "No internet connection!"));
        RecyclerView list = categories.findViewById(R.id.rv_categorytype_fes);
        assertEquals(0, rows(list));

        // Reconnecting wifi and sending the connectivity change is enough for the list to load its
        // two rows.
        network(connectivity, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        connectivityChanged();
        waitFor(() -> rows(list) == 2);
    }

    @Test
    public void timeAgoRulesAtTheirBoundaries() {
        // The opened status only supplies the screen and its date view. Each case below calls
        // getTimeAgo directly and reads the text it writes there.
        StatusShareActivity share = open(StatusShareActivity.class, new Intent(app, StatusShareActivity.class)
                .putExtra("SelectedStatusArray", "[{\"single_status\":\"x\",\"single_status_dat\":\"2026-01-01 01:00:00\"}]")
                .putExtra("position", "0"));
        TimeZone zone = TimeZone.getDefault();
        try {
            // A zone where it is noon now, so the latest dates fall in the noon hour.
            long now = System.currentTimeMillis();
            // The whole hours since the epoch, modulo 24, give the UTC hour, and the offset moves
            // that hour to 12. For UTC 20:xx the offset is (12 - 20 + 24) % 24 = 16, which is over
            // 14 and becomes -8, giving GMT-8 and local hour 12. For UTC 03:xx it is 9, giving
            // GMT+9, so offsets range from -9 to +14.
            int utcHour = (int) ((now / 3600000) % 24);
            int offset = (12 - utcHour + 24) % 24;
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 14 ? offset - 24 : offset)));
            // Minutes back from now, paired by index with the expected text: 1440 is one day,
            // 43200 is thirty days, 525600 is 365 days and 1051200 is 730 days.
            long[][] minutesAndExpected = {{0}, {1}, {59}, {60}, {89}, {90}, {1439}, {1440}, {43200}, {86400}, {525600}, {655200}, {914400}, {1051200}};
            String[] expected = {"just now", "1 minute ago", "59 minutes ago", "1 hour ago", "1 hour ago", "2 hours ago",
                    "24 hours ago", "1 days", "1 month ago", "2 months", "1 year", "1.5 year", "almost 2 years", "2 years"};
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (int i = 0; i < expected.length; i++) {
                long minutes = minutesAndExpected[i][0];
                // Each date lies 20 seconds further back than its whole minutes. So the 90 case is
                // 90 minutes 20 seconds ago and expects "2 hours ago", while 89 still expects "1
                // hour ago".
                share.getTimeAgo(format.format(new Date(now - minutes * 60000 - 20000)));
                assertEquals(minutes + " minutes", expected[i], text(share, R.id.txt_date));
            }
        } finally {
            // The default zone is global to the JVM, so it is restored even when an assertion
            // fails, keeping the change from reaching later tests.
            TimeZone.setDefault(zone);
        }
    }
}
