/*
 * Walks the image-status path end to end. The navigation drawer opens the image categories, the
 * first category (titled "Nature") lists pictures, and the second picture opens the share screen.
 * That share screen is then driven through its previous, share and save buttons. The test checks
 * the position counter, the chooser intent that carries the picture as a content URI, and the
 * download queued with the system DownloadManager.
 */
package com.calveto.hp.gjstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.calveto.hp.gjstatus.imageactivity.CategoryDisplay_Image_Activity;
import com.calveto.hp.gjstatus.imageactivity.StatusShareImageActivity;
import com.calveto.hp.gjstatus.slidingmenu.SlidingmenuActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

public class ImageStatusTest extends AppTestBase {

    @Test
    public void imageGridToCategoryToShareAndSave() {
        SlidingmenuActivity main = open(SlidingmenuActivity.class);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_image_status));
        connectivityChanged();
        clickRow(main.findViewById(R.id.rv_imageallcategory), 0);

        CategoryDisplay_Image_Activity category = follow(main, CategoryDisplay_Image_Activity.class);
        assertEquals("Nature", category.getSupportActionBar().getTitle());
        clickRow(category.findViewById(R.id.rv_display_image), 1);

        StatusShareImageActivity share = follow(category, StatusShareImageActivity.class);
        // Row 1 is the second of two pictures, so the counter reads 2/2; the previous button steps
        // it back to 1/2.
        assertEquals("2/2", ((TextView) share.findViewById(R.id.txt_total)).getText().toString());
        share.findViewById(R.id.iv_privies).performClick();
        assertEquals("1/2", ((TextView) share.findViewById(R.id.txt_total)).getText().toString());

        share.findViewById(R.id.iv_share).performClick();
        // The chooser is not started synchronously with the click, so the test polls with
        // peekNextStartedActivity, which leaves the intent queued for getNextStartedActivity to
        // take.
        waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT. Its EXTRA_STREAM must be a URI
        // under the app's own provider authority that the content resolver can give a MIME type
        // for.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.calveto.hp.gjstatus.provider", picture.getAuthority());
        assertNotNull(share.getContentResolver().getType(picture));

        share.findViewById(R.id.iv_save).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // One save click must enqueue exactly one download request.
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }
}
