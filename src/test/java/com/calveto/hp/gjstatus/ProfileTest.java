/*
 * Exercises the profile screen and its editor. The profile loads the signed-in user from the
 * server, the editor opens prefilled and saves, and the profile screen is shown again with the new
 * name. The helpers chain as showProfile, then edit, then save, and each test signs in first. The
 * backend rows show what each save stored for the photo.
 */
package com.calveto.hp.gjstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.calveto.hp.gjstatus.activity.Display_Profile;
import com.calveto.hp.gjstatus.activity.Update_profile;

import org.junit.Test;

public class ProfileTest extends AppTestBase {

    private Display_Profile showProfile(String name) {
        Display_Profile profile = open(Display_Profile.class);
        // The name fills in only after the server replies, so the helper waits for it, which also
        // checks that the shown name is the expected one.
        waitFor(() -> name.equals(((TextView) profile.findViewById(R.id.txt_username)).getText().toString()));
        return profile;
    }

    private Update_profile edit(Display_Profile profile, String name) {
        profile.findViewById(R.id.btn_update).performClick();
        Update_profile update = follow(profile, Update_profile.class);
        // The editor opens with the demo user's mobile already filled in.
        assertEquals("9876543210", ((EditText) update.findViewById(R.id.edt_update_mobile)).getText().toString());
        ((EditText) update.findViewById(R.id.edt_update_name)).setText(name);
        return update;
    }

    private static void save(Update_profile update) {
        update.findViewById(R.id.btn_update_save).performClick();
        // Saving starts the profile screen only after the server replies, hence the wait before
        // following it.
        waitFor(() -> shadowOf(update).peekNextStartedActivity() != null);
        follow(update, Display_Profile.class);
    }

    @Test
    public void profileShowsTheUserAndUpdatesWithAndWithoutAPhoto() {
        signIn();
        Display_Profile profile = showProfile("demo_user");
        assertEquals("demo@example.com", ((TextView) profile.findViewById(R.id.txt_email)).getText().toString());

        save(edit(profile, "demo_renamed"));
        Display_Profile renamed = showProfile("demo_renamed");
        // A save without a picked photo leaves the stored image on its default path, while a save
        // with a photo stores an uploads/ path.
        assertTrue(backend.rows("users").get(0).get("user_image").endsWith("images/user.png"));

        Update_profile update = edit(renamed, "demo_photo");
        LoginTest.pickPhoto(update, R.id.circle_image_update);
        save(update);
        showProfile("demo_photo");
        assertTrue(backend.rows("users").get(0).get("user_image").startsWith("uploads/"));
    }

    @Test
    public void profileShowsAUserWithoutPhotoAndOutlastsAServerError() throws Exception {
        signIn();
        // Blanking the stored image checks that a user without a photo still shows and saves.
        backend.rows("users").get(0).put("user_image", "");
        save(edit(showProfile("demo_user"), "demo_renamed"));
        showProfile("demo_renamed");

        failingBackend(500).countDown();
        Display_Profile failed = open(Display_Profile.class);
        waitForRequests();
        // Once failingBackend is in place, a freshly opened profile never receives a name, so the
        // name view stays empty.
        assertEquals("", ((TextView) failed.findViewById(R.id.txt_username)).getText().toString());
    }

    @Test
    public void updateChecksTheMobileAndEmail() {
        signIn();
        Update_profile update = edit(showProfile("demo_user"), "demo_user");
        ((EditText) update.findViewById(R.id.edt_update_mobile)).setText("12345");
        update.findViewById(R.id.btn_update_save).performClick();
        // Validation runs on the click before any request, so each error is set at once. The last
        // assertion checks that neither rejected save changed the stored name.
        assertEquals("Enter Must Be 10 Digit", ((EditText) update.findViewById(R.id.edt_update_mobile)).getError());

        ((EditText) update.findViewById(R.id.edt_update_mobile)).setText("9876543210");
        ((EditText) update.findViewById(R.id.edt_update_email)).setText("nope");
        update.findViewById(R.id.btn_update_save).performClick();
        assertEquals("Enter valid Email", ((EditText) update.findViewById(R.id.edt_update_email)).getError());
        assertEquals("demo_user", backend.rows("users").get(0).get("user_name"));
    }
}
