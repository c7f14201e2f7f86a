/*
 * Login flow tests: the mobile field gating the register button, the verify-code screen that asks
 * for a code when it opens, logging in with the right and with a wrong code, and reading a code
 * out of an SMS. openVerifyCode is the shared path from LoginActivity to the verify screen.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dradetor.eunkecity4shipper.AppTestCase;
import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {

    private VerifyCodeActivity openVerifyCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView mobileEt = login.findViewById(R.id.register_mobile);
        // Ten digits keep the button disabled; the eleven-digit test number enables it.
        mobileEt.setText("1380000000");
        assertFalse(login.findViewById(R.id.register_register).isEnabled());
        mobileEt.setText(mobile);
        // performClick returns true only when a click listener ran.
        assertTrue(login.findViewById(R.id.register_register).performClick());
        assertTrue(login.isFinishing());
        // Login finishes itself after starting the verify screen.
        return next(login, VerifyCodeActivity.class);
    }

    @Test
    public void theCodeSentOnOpeningLogsTheShipperIn() throws Exception {
        VerifyCodeActivity verify = openVerifyCode();
        // No send button is pressed: opening the screen asks for a code.
        waitFor(() -> !sentCode().equals("null"));
        // The resend button stays disabled while the countdown after sending runs.
        assertFalse(verify.mResendBtn.isEnabled());
        verify.mVerifyCodeEt.setText(sentCode());
        verify.mLoginTv.performClick();
        waitFor(() -> toastShown(R.string.verify_code_login_success));
        assertTrue(verify.isFinishing());
        assertTrue(DradetorCityApp.getInstance().isLoggedIn());
        assertEquals(mobile, DradetorCityApp.getPreferences().getShipperMobile());
        // A stored id of at least 1000 shows that the server's id reached the preferences; 0 is
        // the default when none is stored.
        assertTrue(verify.getSharedPreferences("dradetor_setting", 0).getInt("shipper_id", 0) >= 1000);
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        VerifyCodeActivity verify = openVerifyCode();
        waitFor(() -> !sentCode().equals("null"));
        // turned, the screen keeps the code it asked for
        long sent = DradetorCityApp.getInstance().getVerifyCodeSentTime();
        // The 5 ms pause makes any new request record a sent time different from the first.
        Thread.sleep(5);
        Bundle state = new Bundle();
        verify.onSaveInstanceState(state);
        // Rebuilding from saved state must not request a new code; the unchanged time below shows
        // that it did not.
        Robolectric.buildActivity(VerifyCodeActivity.class, verify.getIntent()).setup(state);
        assertEquals(sent, DradetorCityApp.getInstance().getVerifyCodeSentTime());
        // Any code other than the sent one: "2222" if the code is "1111", otherwise "1111", e.g. a
        // sent "4821" gives "1111".
        verify.mVerifyCodeEt.setText(sentCode().equals("1111") ? "2222" : "1111");
        verify.mLoginTv.performClick();
        waitFor(() -> toastShown(R.string.verify_code_login_failed));
        assertFalse(verify.isFinishing());
        assertFalse(DradetorCityApp.getInstance().isLoggedIn());
    }

    @Test
    public void anSmsInTheServersWordingFillsTheCode() {
        VerifyCodeActivity verify = openVerifyCode();
        // The digits that follow the code wording are extracted; a message without that wording
        // gives an empty string.
        assertEquals("4821", verify.extractCode("【城市货运】您的验证码是：4821。请不要把验证码泄露给其他人。"));
        assertEquals("", verify.extractCode("您的快递已到"));
        verify.fillVerifyCode("4821");
        assertEquals("4821", verify.mVerifyCodeEt.getText().toString());
        // Filling in the code enables the login button.
        assertTrue(verify.mLoginTv.isEnabled());
    }
}
