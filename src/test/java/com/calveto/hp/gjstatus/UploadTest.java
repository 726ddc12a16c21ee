/*
 * Drives the upload screen under Robolectric the way a user would. Each test signs in, opens the
 * activity and waits until the language spinner has loaded. It then picks spinner entries one at a
 * time, types a status and presses submit. Finally it checks the rows the backend holds and the
 * text of the latest dialog. After each choice, settle lets the look-ups that the choice triggers
 * finish, so the next spinner is filled before it is read.
 */
package com.calveto.hp.gjstatus;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calveto.hp.gjstatus.activity.Status_Upload;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

public class UploadTest extends AppTestBase {

    private Status_Upload upload;

    private Spinner spinner(int id) {
        return upload.findViewById(id);
    }

    private static int items(Spinner spinner) {
        // A spinner with no adapter yet counts as empty, so the waits can poll before the screen
        // has set one.
        return spinner.getAdapter() == null ? 0 : spinner.getAdapter().getCount();
    }

    private void openUpload() throws InterruptedException {
        signIn();
        upload = open(Status_Upload.class);
        // Four entries is the count a successful language load gives here. A failed load leaves
        // only one, as aServerErrorLeavesOnlyThePlaceholder checks.
        waitFor(() -> items(spinner(R.id.spn_language)) == 4);
        settle();
    }

    /** Idles until the screen's chain of look-ups has been quiet for a while. */
    private void settle() throws InterruptedException {
        // quiet counts 20 ms rounds in a row in which the request count did not change. Any new
        // request resets it to 0, so this returns only after at least 15 such rounds, about 300
        // ms, with no traffic.
        for (int quiet = 0; quiet < 15; ) {
            int before = backend.requests();
            Thread.sleep(20);
            waitFor(() -> true);
            quiet = backend.requests() == before ? quiet + 1 : 0;
        }
    }

    /** Chooses the entry with this text, as the user does, and lets the look-ups run. */
    private void choose(int spinnerId, String entry) throws InterruptedException {
        Spinner spinner = spinner(spinnerId);
        for (int i = 0; i < items(spinner); i++) {
            // Matches by equals on the adapter item, so the entry must equal the item exactly, and
            // an item that is not an equal String never matches.
            if (entry.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                settle();
                return;
            }
        }
        throw new AssertionError(entry + " is not offered");
    }

    private void submit(String status) {
        ((EditText) upload.findViewById(R.id.edt_status)).setText(status);
        upload.findViewById(R.id.btn_status_submit).performClick();
    }

    private static String latestMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    @Test
    public void aServerErrorLeavesOnlyThePlaceholder() throws Exception {
        failingBackend(500).countDown();
        signIn();
        upload = open(Status_Upload.class);
        waitForRequests();
        // After the error, the language spinner holds a single entry instead of the four that
        // openUpload waits for.
        assertEquals(1, items(spinner(R.id.spn_language)));
    }

    @Test
    public void jokeStatusIsStoredUnapproved() throws Exception {
        openUpload();
        choose(R.id.spn_language, "Gujarati");
        choose(R.id.spn_category, "Jokes");
        submit("A brand new joke");
        // The list is fetched once and then polled, so the wait only ends if this is the list the
        // backend keeps adding to.
        List<Map<String, String>> statuses = backend.rows("single_statuses");
        // Five is the four rows present before the submit plus the new one, so index 4 is the row
        // just stored.
        waitFor(() -> statuses.size() == 5);
        Map<String, String> stored = statuses.get(4);
        assertEquals("A brand new joke", stored.get("single_status"));
        assertEquals("2", stored.get("sub_category_id"));
        assertEquals("1", stored.get("user_id"));
        // A status from this screen is stored with approve "0", not yet approved.
        assertEquals("0", stored.get("approve"));
        waitFor(() -> latestMessage().startsWith("Thank You For Your Status"));
    }

    @Test
    public void festivalStatusIsStoredUnderItsItem() throws Exception {
        openUpload();
        choose(R.id.spn_language, "Gujarati");
        choose(R.id.spn_category, "Festival");
        choose(R.id.spn_sub_category_festival, "Navratri");
        submit("Happy Navratri to all");
        List<Map<String, String>> statuses = backend.rows("festival_statuses");
        // Here four rows after the insert means index 3 is the new festival status.
        waitFor(() -> statuses.size() == 4);
        assertEquals("2", statuses.get(3).get("all_sub_category_id"));
        assertEquals("0", statuses.get(3).get("approve"));
    }

    @Test
    public void missingChoicesAndTextAreReported() throws Exception {
        openUpload();
        submit("no language chosen");
        // A missing language is reported in a dialog before the category or the text is checked.
        assertEquals("Select Language", latestMessage());

        choose(R.id.spn_language, "Gujarati");
        submit("no category chosen");
        assertEquals("Select Category", latestMessage());

        choose(R.id.spn_category, "Jokes");
        submit("");
        // An empty status is reported as the field's error, not in a dialog.
        assertEquals("Enter Status", ((EditText) upload.findViewById(R.id.edt_status)).getError());
        // None of the three submits stored a row, so the count stays at four.
        assertEquals(4, backend.rows("single_statuses").size());
    }
}
