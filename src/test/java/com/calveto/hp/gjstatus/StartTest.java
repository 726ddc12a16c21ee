/*
 * Launches the splash screen and advances the main looper three seconds so its delayed step runs.
 * It then checks that the login screen follows, with its sign-in button present and the sign-up
 * link visible.
 */
package com.calveto.hp.gjstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calveto.hp.gjstatus.login_registration.Login_RegistrationActivity;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsLogoThenLoginScreen() {
        SplashActivity splash = open(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Login_RegistrationActivity login = follow(splash, Login_RegistrationActivity.class);
        assertNotNull(login.findViewById(R.id.btnSignin));
        assertEquals(View.VISIBLE, login.findViewById(R.id.tvSignupInvoker).getVisibility());
    }
}
