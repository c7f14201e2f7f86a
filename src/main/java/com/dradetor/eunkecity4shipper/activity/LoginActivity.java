/*
 * Collects a mobile number and an optional inviter, then hands both, with a caller tag, to
 * VerifyCodeActivity and closes. The tag comes from the intent and is replaced by saved state on a
 * restore. The submit view is enabled only while the typed number passes FormatUtils.isValidPhone.
 * A note under the form makes the policy and price-table phrases clickable. The inviter input is
 * hidden when FrequentRouteManager already holds an inviter.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTextChanged.Callback;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.FrequentRouteManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.util.FormatUtils;
import com.dradetor.eunkecitylib.util.Logger;

public class LoginActivity extends BaseActivity {

    @InjectView(R.id.register_policy)
    protected TextView mPolicyTv;
    @InjectView(R.id.register_mobile)
    protected TextView mMobileEt;
    @InjectView(R.id.register_register)
    protected TextView mRegisterTv;
    @InjectView(R.id.register_inviter)
    protected EditText mInviterEt;
    @InjectView(R.id.register_inviter_container)
    protected View mInviterContainerView;

    private String mobile = "";
    private String inviter = "";
    /**
     * Defaults to this class name when neither the intent nor saved state supplies a tag.
     */
    public String tag = LoginActivity.class.getName();

    public static final void start(Activity activity, String tag) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        if (intent != null) {
            String intentTag = intent.getStringExtra("tag");
            // A null extra keeps the default rather than clearing the tag.
            tag = intentTag == null ? tag : intentTag;
        }
        if (savedInstanceState != null) {
            // On a restore the saved tag replaces the intent's value, falling back to the class
            // name if the key is absent.
            tag = savedInstanceState.getString("tag",
                    LoginActivity.class.getName());
        }
        // Read before setupPolicy, which uses it to choose whether the inviter input is shown.
        inviter = FrequentRouteManager.getInviter(this);
        setupPolicy();
        FrequentRouteManager.init(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tag", tag);
    }

    private void setupPolicy() {
        // View binding happens here, so the views are null until setupPolicy has run.
        ButterKnife.inject(this);
        String notePolicy = getString(R.string.register_policy_note);
        String policy = getString(R.string.register_policy);
        String priceTable = getString(R.string.login_price_table);
        String policyNoteStr = notePolicy + policy + getString(R.string.and)
                + priceTable;

        SpannableString ss = new SpannableString(policyNoteStr);

        // With note "Read ", policy "terms", the connective " and " and table "prices", the text
        // is "Read terms and prices" and the policy span covers indices 5 to 10.
        int targetIndex = policyNoteStr.indexOf(policy);
        ss.setSpan(new AgreementClickListener(this, policy), targetIndex,
                targetIndex + policy.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // In the same example this span runs from 15 to the end of the text at 21, so it covers
        // everything after the table's start.
        int priceTableStart = policyNoteStr.indexOf(priceTable);
        String cityId = DradetorCityApp.getInstance().getCityCode();
        ss.setSpan(
                new PriceTableClickListener(this, cityId, priceTable),
                priceTableStart, policyNoteStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets taps on the spans reach their click listeners.
        mPolicyTv.setMovementMethod(LinkMovementMethod.getInstance());
        mPolicyTv.setText(ss);

        if (!TextUtils.isEmpty(inviter)) {
            // INVISIBLE hides the input but keeps its space in the layout.
            mInviterContainerView.setVisibility(View.INVISIBLE);
        } else {
            mInviterContainerView.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(value = R.id.register_mobile, callback = Callback.AFTER_TEXT_CHANGED)
    protected void afterTextChanged(Editable s) {
        if (s != null) {
            this.mobile = s.toString();
            // Runs after every edit, so deleting one digit of a valid number disables the submit
            // view again.
            if (!FormatUtils.isValidPhone(mobile)) {
                mRegisterTv.setEnabled(false);
            } else {
                mRegisterTv.setEnabled(true);
            }
        }
    }

    @OnClick(R.id.register_register)
    protected void login() {
        String inviter;
        // A stored inviter takes priority, since the input is hidden then; otherwise whatever was
        // typed is used, which may be empty.
        if (!TextUtils.isEmpty(this.inviter)) {
            inviter = this.inviter;
        } else {
            inviter = mInviterEt.getText().toString();
        }
        Logger.log("The inviter is: " + inviter);
        VerifyCodeActivity.start(this, mobile, inviter, tag);
        // Finishing here means back from the verification screen does not return to this form.
        this.finish();
    }

    @OnClick(R.id.register_policy)
    protected void viewPolicy() {
        WebActivity.start(this, "http://www.shipper-agreement.example/city_agreement.html",
                getString(R.string.more_protocol));
    }
}
