/*
 * Sends a receipt for a pushed message, identified by its push id; no response type is declared
 * with it.
 */
package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecitylib.annotation.Alias;
import com.dradetor.eunkecitylib.annotation.Flag;
import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;

public class PushFeedback {

    /**
     * 推送到达回执
     */
    @Flag(true)
    @Route("push")
    @Tag("feedback")
    public static class PushFeedbackRequest extends BaseApiRequest {
        @Alias("pushId")
        private String pushId;

        /**
         * pushId is stored unchecked, so a null id is kept as null.
         */
        public PushFeedbackRequest(String pushId) {
            this.pushId = pushId;
        }
    }
}
