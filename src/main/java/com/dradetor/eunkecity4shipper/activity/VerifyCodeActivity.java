/*
 * Phone-number login with an SMS code. The screen starts with a mobile number, tag and inviter,
 * requests a code on a fresh start, and registers a receiver for incoming SMS. A handler drives
 * the resend countdown: scheduleTick queues ticks while fewer than 60 seconds have passed since
 * the app's stored send time, and updateCountDown rewrites the resend button. Code and login
 * requests go through the route manager, and their outcomes return as event-bus events handled on
 * the main thread. The receiver, the bus registration and the handler are set up in onCreate and
 * released in onDestroy.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.FrequentRouteManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.a.LoginResultEvent;
import com.dradetor.eunkecity4shipper.a.MessageEvent;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.regex.Pattern;

public class VerifyCodeActivity extends BaseActivity {

    /**
     * These extra keys are the same ones that onCreate and onSaveInstanceState read back.
     */
    public static void start(Activity activity, String phone, String inviterPhone, String tag) {
        Intent intent = new Intent(activity, VerifyCodeActivity.class);
        intent.putExtra("mobile", phone);
        intent.putExtra("tag", tag);
        intent.putExtra("inviter", inviterPhone);
        activity.startActivity(intent);
    }

    @InjectView(R.id.verify_code_note)
    protected TextView mNoteTv;
    @InjectView(R.id.verify_code_mobile)
    protected TextView mMobileTv;
    @InjectView(R.id.verify_code)
    protected EditText mVerifyCodeEt;
    @InjectView(R.id.verify_code_resend)
    protected Button mResendBtn;
    @InjectView(R.id.verify_code_login)
    protected TextView mLoginTv;

    /**
     * The four strings start empty but become null when the intent or the saved state lacks the
     * key.
     */
    private String mobile = "";
    private String verifyCode = "";
    private String tag = "";
    private String inviter = "";
    private BroadcastReceiver smsReceiver;
    /**
     * Message what-code for the countdown ticks queued on countdownHandler.
     */
    static int tickWhat = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);

        Intent intent = getIntent();
        if (intent != null) {
            mobile = intent.getStringExtra("mobile");
            verifyCode = intent.getStringExtra("verify_code");
            tag = intent.getStringExtra("tag");
            inviter = intent.getStringExtra("inviter");
        }

        // Saved state is read after the intent, so values kept across re-creation win over the
        // launching extras.
        if (savedInstanceState != null) {
            mobile = savedInstanceState.getString("mobile");
            verifyCode = savedInstanceState.getString("verify_code");
            tag = savedInstanceState.getString("tag");
            inviter = savedInstanceState.getString("inviter");
        }
        initViews();

        String verifyMobile = String.format(getString(R.string.verify_mobile), mobile);
        mMobileTv.setText(verifyMobile);

        // The handler must exist before scheduleTick, updateCountDown or fillVerifyCode touch it.
        countdownHandler = new VerifyCodeHandler(this);
        scheduleTick();

        smsReceiver = new SmsReceiver(this);
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, filter);
        EventBus.getDefault().register(this);
        // A code is requested on a fresh start only; re-creation after rotation keeps the countdown.
        if (savedInstanceState == null) {
            resendVerifyCode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped so no queued message reaches the destroyed screen; the
        // receiver and bus registration from onCreate are released in the same step.
        countdownHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(smsReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mobile", mobile);
        outState.putString("verify_code", verifyCode);
        outState.putString("tag", tag);
        outState.putString("inviter", inviter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void initViews() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Needs the layout set in onCreate and must run before mNoteTv is used below.
        ButterKnife.inject(this);

        String verifyCode = getString(R.string.verify_code);
        String verifyNote = getString(R.string.verify_note);
        String codeTips = String.format(verifyNote, verifyCode);

        SpannableString sp = new SpannableString(codeTips);
        // The label must appear in the formatted note, or indexOf gives -1 and setSpan rejects the
        // range; for example, a label at index 5 with length 3 colours characters 5 to 7.
        int startIndex = codeTips.indexOf(verifyCode);
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)),
                startIndex, startIndex + verifyCode.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mNoteTv.setText(sp);
    }

    void fillVerifyCode(String msg) {
        // Stops the countdown before the code is filled; runOnUiThread lets callers that are off
        // the main thread use this method.
        countdownHandler.removeCallbacksAndMessages(null);
        runOnUiThread(new VerifyCodeFillTask(this, msg));
    }

    @OnClick(R.id.verify_code_login)
    void login() {
        // The entered text is copied into verifyCode so saved state keeps it; the outcome arrives
        // as a LoginResultEvent.
        if (checkNetwork(true)) {
            verifyCode = mVerifyCodeEt.getText().toString();
            showProgress(null, getString(R.string.verify_code_logining), true);
            FrequentRouteManager.getInstance(this).login(mobile, verifyCode, inviter, tag);
        }
    }

    @OnClick(R.id.verify_code_resend)
    void resendVerifyCode() {
        // Disables resend and queues ticks right after the request; a failed request comes back as
        // a MessageEvent that re-enables the button.
        if (checkNetwork(true)) {
            showProgress(null, getString(R.string.verify_code_sending), true);
            FrequentRouteManager.getInstance(this).sendVerifyCode(mobile);
            mResendBtn.setEnabled(false);
            scheduleTick();
        }
    }

    @OnTextChanged(value = R.id.verify_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void verifyCodeChanged(Editable editable) {
        // Called after each edit through the injector's text watcher.
        mLoginTv.setEnabled(editable.length() > 0);
    }

    public void onEventMainThread(LoginResultEvent event) {
        // Closes the progress dialog shown by login; on success the screen finishes, and on
        // failure it stays open so the user can retry.
        dismissProgress();
        if (event.isSuccessful()) {
            finish();
            showToast(R.string.verify_code_login_success);
        } else {
            showToast(R.string.verify_code_login_failed);
        }
    }

    public void onEventMainThread(MessageEvent event) {
        // Any outcome closes the sending progress, but only a failure restores the resend button
        // and stops the countdown at once.
        dismissProgress();
        if (!event.isSuccessful()) {
            mResendBtn.setText(R.string.resend_verify_code);
            mResendBtn.setEnabled(true);
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    private VerifyCodeHandler countdownHandler = null;

    /**
     * Returns "" unless the whole text matches the expected wording. The digits lie between the
     * full-width colon of that wording and the next full-width full stop.
     */
    final String extractCode(String text) {
        // Worked example: for text that begins with the wording, indexOf gives 0 and the label
        // without its colon has 6 characters, so start is 6, at the colon; with four digits the
        // next full stop is at 11, and substring(7, 11) returns the digits.
        String code = "";
        String codePattern = ".*您的验证码是：\\d+。请不要把验证码泄露给其他人。.*";
        boolean isMessageMatch = Pattern.matches(codePattern, text);
        if (isMessageMatch) {
            int start = text.indexOf("您的验证码是：") + "您的验证码是".length();
            int end = text.indexOf("。", start);
            if (start + 1 < text.length() && end < text.length()) {
                code = text.substring(start + 1, end).trim();
            }
        }
        return code;
    }

    final void updateCountDown() {
        // Worked example: a code sent 20,500 ms ago leaves 39,500 ms, which shows as "(39)" after
        // integer division; a remainder at or below 0, or of 60 s or more, resets the button and
        // stops ticking.
        long nextMiliSeconds = DradetorCityApp.getInstance().getVerifyCodeSentTime() + 60 * 1000;
        long now = System.currentTimeMillis();
        Logger.log("--updateCountDown--" + (nextMiliSeconds - now));
        if (nextMiliSeconds - now > 0 && nextMiliSeconds - now < 60 * 1000) {
            mResendBtn.setText(getString(R.string.verify_code_receiving) + "(" + (nextMiliSeconds - now) / 1000 + ")");
            mResendBtn.setEnabled(false);
        } else {
            mResendBtn.setText(R.string.resend_verify_code);
            mResendBtn.setEnabled(true);
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    final void scheduleTick() {
        long nextMiliSeconds = DradetorCityApp.getInstance().getVerifyCodeSentTime() + 60 * 1000;
        long now = System.currentTimeMillis();
        Logger.log("--sendNextTick--" + (nextMiliSeconds - now));
        if (nextMiliSeconds - now > 0 && nextMiliSeconds - now < 60 * 1000) {
            // Only queues the next tick half a second ahead; outside the window it re-enables
            // resend without changing the button text.
            countdownHandler.sendEmptyMessageDelayed(tickWhat, 500);
        } else {
            mResendBtn.setEnabled(true);
        }
    }

    static SmsMessage[] parseSmsMessages(Intent intent) {
        // The intent must carry a "pdus" extra holding one byte array per PDU; each array becomes
        // an SmsMessage in the same order.
        Object[] pdus = (Object[]) intent.getSerializableExtra("pdus");

        int count = pdus.length;
        SmsMessage[] msgs = new SmsMessage[count];
        // 将数据转为消息
        for (int i = 0; i < count; i++) {
            byte[] data = (byte[]) pdus[i];
            msgs[i] = SmsMessage.createFromPdu(data);
        }
        return msgs;
    }
}
