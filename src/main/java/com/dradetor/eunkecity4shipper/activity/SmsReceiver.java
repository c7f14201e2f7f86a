/*
 * Receives incoming SMS broadcasts, pulls a verification code out of the first message part, and
 * gives it to the verify-code activity to fill in.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.dradetor.eunkecitylib.util.Logger;

class SmsReceiver extends BroadcastReceiver {
    final VerifyCodeActivity activity;

    SmsReceiver(VerifyCodeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("----SMS received----" + intent);
        // Checking the action means any other broadcast delivered here is ignored.
        if (intent != null
                && "android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
            SmsMessage[] smsMessages = VerifyCodeActivity.parseSmsMessages(intent);
            SmsMessage msg = null;
            if (smsMessages != null && smsMessages.length > 0) {
                // Only the first part is examined; later parts are not read.
                msg = smsMessages[0];

                if (msg != null) {
                    String smsBody = msg.getMessageBody();
                    if (!TextUtils.isEmpty(smsBody)) {
                        String verifyCode = activity.extractCode(smsBody);
                        // Both the body and the extracted code must be non-empty, so a message
                        // without a code leaves the field unchanged.
                        if (!TextUtils.isEmpty(verifyCode)) {
                            activity.fillVerifyCode(verifyCode);
                        }
                    }
                }
            }

        }
    }
}
