/*
 * Reports a received push id back to the server by running a feedback request on whatever thread
 * runs it. An IOException ends the task with no retry.
 */
package com.dradetor.eunkecity4shipper.push;

import com.dradetor.eunkecity4shipper.api.BaseApiRequest;
import com.dradetor.eunkecity4shipper.api.PushFeedback;

import java.io.IOException;

final class PushFeedbackTask implements Runnable {

    final String pushId;

    PushFeedbackTask(String pushId) {
        this.pushId = pushId;
    }

    @Override
    public void run() {
        BaseApiRequest request = new PushFeedback.PushFeedbackRequest(pushId);
        try {
            request.execute();
        } catch (IOException e) {
        }
    }
}
