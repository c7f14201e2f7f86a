/*
 * Fetches one PriceTemplate by template id; unlike the order requests, its request carries only
 * @Route and @Tag, without @Flag or @Preload.
 */
package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecity4shipper.bean.PriceTemplate;
import com.dradetor.eunkecitylib.annotation.Alias;
import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;

public class GetPriceTemplate {

    public static class GetPriceTemplateResponse extends ApiResponse<PriceTemplate> {
    }

    @Route("config")
    @Tag("priceTemplate")
    public static class GetPriceTemplateRequest extends BaseApiRequest {
        @Alias("templateId")
        private String templateId;

        /**
         * templateId is a String and is stored unchecked.
         */
        public GetPriceTemplateRequest(String templateId) {
            this.templateId = templateId;
        }
    }
}
