/*
 * Checks the drawer screen: the language and image lists it loads, the screen or intent each
 * drawer entry starts, logout, a list reloaded when its fragment view is recreated, and list
 * requests that finish after the screen is destroyed. The main field holds the screen under test
 * and choose drives its drawer, so each test assigns main before calling choose. Every test signs
 * in first.
 */
package com.calveto.hp.gjstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calveto.hp.gjstatus.activity.Display_Profile;
import com.calveto.hp.gjstatus.activity.Status_Upload;
import com.calveto.hp.gjstatus.login_registration.Login_RegistrationActivity;
import com.calveto.hp.gjstatus.setting.SettingActivity;
import com.calveto.hp.gjstatus.slidingmenu.SlidingmenuActivity;
import com.calveto.hp.gjstatus.utils.LoginPreferences;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

public class MainScreenTest extends AppTestBase {

    private SlidingmenuActivity main;

    /**
     * Selects the drawer item by id, sends a connectivity change and returns the next started
     * intent, which is null when the item started nothing.
     */
    private Intent choose(int itemId) {
        NavigationView navigation = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(navigation.getMenu().findItem(itemId));
        connectivityChanged();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void mainScreenListsLanguagesAndImagesAndOpensEveryEntry() {
        signIn();
        main = open(SlidingmenuActivity.class);
        RecyclerView languages = main.findViewById(R.id.rv_language);
        // The three languages load in the background, so the row count is polled rather than read
        // once.
        waitFor(() -> rows(languages) == 3);

        choose(R.id.nav_image_status);
        RecyclerView images = main.findViewById(R.id.rv_imageallcategory);
        waitFor(() -> images != null && rows(images) == 2);

        assertEquals(Display_Profile.class.getName(), choose(R.id.nav_profile).getComponent().getClassName());
        assertEquals(Status_Upload.class.getName(), choose(R.id.nav_upload).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), choose(R.id.nav_setting).getComponent().getClassName());
        // The share entry starts a plain ACTION_SEND whose text carries the app's package name.
        Intent share = choose(R.id.nav_share_app);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.calveto.hp.gjstatus"));
    }

    @Test
    public void logoutClearsTheSessionAndShowsTheLoginScreen() {
        signIn();
        main = open(SlidingmenuActivity.class);
        Intent next = choose(R.id.nav_logout);
        assertFalse(new LoginPreferences(app).isLoggIn());
        assertEquals(Login_RegistrationActivity.class.getName(), next.getComponent().getClassName());
        // Logout both starts the login screen and finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void languageListLoadsAgainInANewView() {
        signIn();
        main = open(SlidingmenuActivity.class);
        waitFor(() -> rows(main.findViewById(R.id.rv_language)) == 3);
        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment list = fragments.findFragmentById(R.id.frame_container);
        // Detaching and then attaching the fragment with commitNow tears down and recreates its
        // view at once. The second wait therefore shows that the new view loaded the list again.
        fragments.beginTransaction().detach(list).commitNow();
        fragments.beginTransaction().attach(list).commitNow();
        connectivityChanged();
        waitFor(() -> rows(main.findViewById(R.id.rv_language)) == 3);
    }

    @Test
    public void listsFailingAfterTheScreenIsGoneAreDropped() throws Exception {
        signIn();
        CountDownLatch gate = failingBackend(0);
        // Built through a controller so that the test can drive pause, stop and destroy itself.
        ActivityController<SlidingmenuActivity> screen = Robolectric.buildActivity(SlidingmenuActivity.class).setup();
        main = screen.get();
        connectivityChanged();
        choose(R.id.nav_image_status);
        // The gate is released only after destroy, so the list replies reach a screen that is
        // already gone. The test has no assertion and passes as long as those late replies are
        // handled without an exception.
        screen.pause().stop().destroy();
        gate.countDown();
        waitForRequests();
    }
}
