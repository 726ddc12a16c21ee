/*
 * Drives the login screen through sign-in, sign-up and the forgot-password flow, checking the
 * stored session, the rows the backend holds and the messages shown. Sign-in and sign-up share one
 * activity: the sign-up form is reached by its invoker link, and the forgot-password screen
 * returns the user to that activity after a reset. pickPhoto answers a screen's photo picker with
 * a small PNG and is also used by ProfileTest. Toasts and started activities arrive after server
 * replies, so steps poll with waitFor before asserting.
 */
package com.calveto.hp.gjstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.calveto.hp.gjstatus.forgotpassword.ForgotPasswordActivity;
import com.calveto.hp.gjstatus.login_registration.Login_RegistrationActivity;
import com.calveto.hp.gjstatus.slidingmenu.SlidingmenuActivity;
import com.calveto.hp.gjstatus.utils.LoginPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

public class LoginTest extends AppTestBase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) {
        // Polls until the latest toast shows exactly this text; calling equals on the expected
        // text keeps a null toast text from throwing.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Answers the photo picker the screen opened with a small picture. */
    static void pickPhoto(Activity activity, int pickerId) {
        // The click starts the picker for a result. The PNG bytes are registered under the URI
        // before the result is delivered, so the screen can read them when it handles that result.
        activity.findViewById(pickerId).performClick();
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 20 by 20 bitmap compressed to PNG at quality 100 gives real image bytes for the
        // upload.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric records an intent started for a result in both queues; taking it from the
        // plain queue as well keeps later follow calls and null checks from seeing the picker.
        shadowOf(activity).getNextStartedActivity();
        // Delivers RESULT_OK with the URI as data, as a real picker would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void signInKeepsTheSessionAndOpensTheMainScreen() {
        Login_RegistrationActivity login = open(Login_RegistrationActivity.class);
        // No fields are typed, so the form's own default values are sent, and they sign in as the
        // demo user with id 1.
        login.findViewById(R.id.btnSignin).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, SlidingmenuActivity.class);
        LoginPreferences session = new LoginPreferences(app);
        assertTrue(session.isLoggIn());
        assertEquals("1", session.getUserID());
        assertEquals("demo_user", session.getName());

        // A login screen opened while a session is stored finishes itself at once.
        Login_RegistrationActivity again = open(Login_RegistrationActivity.class);
        assertTrue("a stored login skips the login screen", again.isFinishing());
    }

    @Test
    public void signInRejectsAWrongPasswordAndAnEmptyName() {
        Login_RegistrationActivity login = open(Login_RegistrationActivity.class);
        type(login, R.id.login_pass, "wrong-password");
        login.findViewById(R.id.btnSignin).performClick();
        // The wrong password is rejected by the server reply, shown as a toast, and no screen is
        // started.
        waitForToast("Your Username Or Password Is Invalid");
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.login_et_uname, "");
        // The empty name is caught before any request, so the field error is set right after the
        // click with no waiting.
        login.findViewById(R.id.btnSignin).performClick();
        assertEquals("Enter User Name", ((EditText) login.findViewById(R.id.login_et_uname)).getError());
    }

    /**
     * Switches the shared activity to its sign-up form and fills every field with valid values
     * except the mobile number, which the caller chooses.
     */
    private Login_RegistrationActivity signUpForm(String mobile) {
        Login_RegistrationActivity login = open(Login_RegistrationActivity.class);
        login.findViewById(R.id.tvSignupInvoker).performClick();
        type(login, R.id.edt_uname, "new_user");
        type(login, R.id.edt_phone, mobile);
        type(login, R.id.edt_pass, "secret1");
        type(login, R.id.edt_conf_pass, "secret1");
        type(login, R.id.edt_email, "new@example.com");
        return login;
    }

    @Test
    public void signUpSendsThePhotoAndRefusesAMobileAlreadyUsed() {
        Login_RegistrationActivity login = signUpForm("9123456789");
        assertEquals(View.VISIBLE, login.findViewById(R.id.tvSigninInvoker).getVisibility());
        pickPhoto(login, R.id.iv_select);
        login.findViewById(R.id.btnSignup).performClick();
        waitForToast("Successfully Registration");
        // Index 1 is the new user, after the demo user at index 0. The password is stored as
        // typed, and the picked photo is stored under uploads/.
        Map<String, String> user = backend.rows("users").get(1);
        assertEquals("new_user", user.get("user_name"));
        assertEquals("secret1", user.get("user_password"));
        assertTrue(user.get("user_image").startsWith("uploads/"));

        // A second sign-up with the same mobile is refused, so the table still holds two rows.
        Login_RegistrationActivity again = signUpForm("9123456789");
        pickPhoto(again, R.id.iv_select);
        again.findViewById(R.id.btnSignup).performClick();
        waitForToast("Your Mobile Already Registreed Plese Try Another Mobile");
        assertEquals(2, backend.rows("users").size());
    }

    @Test
    public void signUpChecksFieldsInOrderAndSendsWithoutAPhoto() {
        Login_RegistrationActivity login = signUpForm("12345");
        type(login, R.id.edt_email, "not-an-email");
        login.findViewById(R.id.btnSignup).performClick();
        // With both the mobile and the email invalid, only the mobile error is set. Checks stop at
        // the first failing field, and the mobile is checked before the email; the name passes, so
        // its error stays null.
        assertNull(((EditText) login.findViewById(R.id.edt_uname)).getError());
        assertEquals("Enter Must Be 10 Digit", ((EditText) login.findViewById(R.id.edt_phone)).getError());
        assertNull(((EditText) login.findViewById(R.id.edt_email)).getError());

        type(login, R.id.edt_phone, "9123456789");
        login.findViewById(R.id.btnSignup).performClick();
        assertEquals("Enter valid Email", ((EditText) login.findViewById(R.id.edt_email)).getError());

        type(login, R.id.edt_email, "new@example.com");
        login.findViewById(R.id.btnSignup).performClick();
        waitForToast("Successfully Registration");
        // Without a picked photo, the new row's user_image is the empty string.
        assertEquals("", backend.rows("users").get(1).get("user_image"));
    }

    /** Opens "forgot password" from the login screen and asks to reset the demo user's password. */
    private static ForgotPasswordActivity askToReset(Login_RegistrationActivity login, String email) {
        login.findViewById(R.id.txt_forget).performClick();
        ForgotPasswordActivity forgot = follow(login, ForgotPasswordActivity.class);
        // 9876543210 is the demo user's mobile, so the email alone decides whether the pair
        // matches.
        type(forgot, R.id.edt_forget_number, "9876543210");
        type(forgot, R.id.edt_forget_email, email);
        forgot.findViewById(R.id.btn_forget).performClick();
        return forgot;
    }

    @Test
    public void forgotPasswordSetsANewPasswordToSignInWith() {
        Login_RegistrationActivity login = open(Login_RegistrationActivity.class);
        ForgotPasswordActivity forgot = askToReset(login, "wrong@example.com");
        waitForToast("Your Mobile Number And Email Address Not Mached");
        // A mismatch leaves the new-password fields hidden. After a match, the same button submits
        // the new password.
        assertEquals(View.GONE, forgot.findViewById(R.id.ly_new_pass).getVisibility());

        type(forgot, R.id.edt_forget_email, "demo@example.com");
        forgot.findViewById(R.id.btn_forget).performClick();
        waitForToast("Enter Your New Password");
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.ly_new_pass).getVisibility());

        type(forgot, R.id.edt_forget_new_pass, "fresh-pass");
        type(forgot, R.id.edt_forget_confirm_pass, "fresh-pass");
        forgot.findViewById(R.id.btn_forget).performClick();
        waitFor(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        Login_RegistrationActivity back = follow(forgot, Login_RegistrationActivity.class);

        // The new password, typed on the login screen the reset returned to, now signs in.
        type(back, R.id.login_pass, "fresh-pass");
        back.findViewById(R.id.btnSignin).performClick();
        waitFor(() -> shadowOf(back).peekNextStartedActivity() != null);
        follow(back, SlidingmenuActivity.class);
    }

    @Test
    public void signInAndForgotPasswordOutlastAServerError() throws Exception {
        Login_RegistrationActivity login = open(Login_RegistrationActivity.class);
        ForgotPasswordActivity forgot = askToReset(login, "demo@example.com");
        waitForToast("Enter Your New Password");

        // The latch from failingBackend is counted down at once here, unlike the gate
        // MainScreenTest holds until its screen is destroyed. With no toast to wait on,
        // waitForRequests runs before the check that the failed reset started no screen.
        failingBackend(500).countDown();
        type(forgot, R.id.edt_forget_new_pass, "fresh-pass");
        type(forgot, R.id.edt_forget_confirm_pass, "fresh-pass");
        forgot.findViewById(R.id.btn_forget).performClick();
        waitForRequests();
        assertNull(shadowOf(forgot).getNextStartedActivity());

        // A fresh reset request from the same login screen leaves the new-password fields hidden,
        // and sign-in afterwards starts nothing.
        ForgotPasswordActivity again = askToReset(login, "demo@example.com");
        waitForRequests();
        assertEquals(View.GONE, again.findViewById(R.id.ly_new_pass).getVisibility());

        login.findViewById(R.id.btnSignin).performClick();
        waitForRequests();
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
