/*
 * Request and response for posting a client id to user/updateClientId. The request is Flag(true),
 * so it is signed and its reply decrypted; it has no Preload, so a cid is always added. A null
 * clientId throws IllegalArgumentException, and the untyped message is parsed by Gson into plain
 * maps, lists or strings.
 */
package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecitylib.annotation.Alias;
import com.dradetor.eunkecitylib.annotation.Flag;
import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;

public class UpdateUserClientId {

    @Flag(true)
    @Route("user")
    @Tag("updateClientId")
    public static class UpdateUserClientIdRequest extends BaseApiRequest {
        @Alias("clientId")
        private String clientId;

        public UpdateUserClientIdRequest(String clientId) {
            this.clientId = clientId;
        }
    }

    public static class UpdateUserClientIdResponse extends ApiResponse<Object> {
    }

}
