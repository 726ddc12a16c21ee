/*
 * Links a drawer toggle to the action bar and sends every drawer tap through
 * onNavigationItemSelected. The two status lists replace the fragment in frame_container and set
 * the action bar title. Other items start a screen or a share intent, and logout clears the
 * session and finishes this screen. On a fresh start it selects the text status item itself. After
 * recreation the fragment manager restores the fragment that was shown, so it is not replaced.
 * Every path then closes the drawer.
 */
package com.calveto.hp.gjstatus.slidingmenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.activity.Display_Profile;
import com.calveto.hp.gjstatus.activity.Status_Upload;
import com.calveto.hp.gjstatus.fragment.Image_Category_FragmentActivity;
import com.calveto.hp.gjstatus.fragment.Language_Category_FragmentActivity;
import com.calveto.hp.gjstatus.setting.SettingActivity;
import com.calveto.hp.gjstatus.utils.LoginPreferences;

/**
 * Main screen: a drawer menu over the text status list (by language) and the image category list,
 * and the door to the profile, the upload screen, the settings, sharing the app and logout.
 */
public class SlidingmenuActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG = "[SlidingmenuActivity]";
    private Context context = this;
    private DrawerLayout drawer;
    private ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slidingmenu_activity);
        Log.i(TAG, "onCreate(), called : ");

        drawer = findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Called after the listener and the up button are set up, so the icon matches the drawer's
        // current state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Only on a fresh start; on recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_text_status));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_text_status) {
            showFragment(new Language_Category_FragmentActivity(), item);
        } else if (id == R.id.nav_image_status) {
            showFragment(new Image_Category_FragmentActivity(), item);
        } else if (id == R.id.nav_profile) {
            startActivity(new Intent(context, Display_Profile.class));
        } else if (id == R.id.nav_upload) {
            startActivity(new Intent(context, Status_Upload.class));
        } else if (id == R.id.nav_setting) {
            startActivity(new Intent(context, SettingActivity.class));
        } else if (id == R.id.nav_share_app) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "\nHey check out my app at: https://play.google.com/store/apps/details?id=com.calveto.hp.gjstatus");
            sendIntent.setType("text/plain");
            // A plain ACTION_SEND with no chooser wrapper, so the system decides whether to ask
            // which app to use.
            startActivity(sendIntent);
        } else if (id == R.id.nav_logout) {
            // The session is cleared before finish, which closes only this screen.
            new LoginPreferences(context).logoutUser();
            finish();
        }
        // Runs for every item id, including those that start another screen.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void showFragment(Fragment fragment, MenuItem item) {
        // Only fragment items are checked, so opening another screen leaves the earlier highlight
        // in place.
        item.setChecked(true);
        getSupportActionBar().setTitle(item.getTitle());
        // replace without addToBackStack, so Back leaves the activity rather than returning to the
        // previous list.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle goes first so it handles the home button tap by opening or closing the
        // drawer.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
