/*
 * Loads a price template by id, saves it as JSON in the app object on success, and posts a
 * PriceTemplateEvent. The event carries the template id in every case, with the template on
 * success and null otherwise. Unlike the order tasks, it passes no result code.
 */
package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.a.PriceTemplateEvent;
import com.dradetor.eunkecity4shipper.api.ApiResponse;
import com.dradetor.eunkecity4shipper.api.BaseApiRequest;
import com.dradetor.eunkecity4shipper.api.GetPriceTemplate;
import com.dradetor.eunkecity4shipper.bean.PriceTemplate;
import com.dradetor.eunkecitylib.util.Logger;

import de.greenrobot.event.EventBus;

import java.io.IOException;

class GetPriceTemplateTask implements Runnable {

    final OrderManager service;
    final String templateId;

    GetPriceTemplateTask(OrderManager service, String templateId) {
        this.service = service;
        this.templateId = templateId;
    }

    @Override
    public void run() {
        BaseApiRequest priceTemplateRequest = new GetPriceTemplate.GetPriceTemplateRequest(templateId);
        GetPriceTemplate.GetPriceTemplateResponse response = null;
        try {
            Logger.log(">>>>>>>>>load price template >>>>>>>>>>>>");
            response = priceTemplateRequest.execute(GetPriceTemplate.GetPriceTemplateResponse.class);
            // Concatenating with an empty string turns a null response into the text null, so
            // logging does not fail.
            Logger.log(response + "");
            Logger.log(">>>>>>>>>load price template <<<<<<<<<<<<");
            if (response != null && response.getResultCode() == ApiResponse.SUCCESS && response.getMessage() != null) {
                PriceTemplate priceTemplate = response.getMessage();
                // Saved before posting, so a listener can read the template from the app object.
                DradetorCityApp.getInstance().setPriceTemplateJson(priceTemplate.toJson());
                EventBus.getDefault().post(new PriceTemplateEvent(true, templateId, response.getMessage()));
            } else {
                EventBus.getDefault().post(new PriceTemplateEvent(false, templateId, null));
            }
        } catch (IOException ex) {
            // An IOException is logged and then reported the same way as a bad reply.
            Logger.log(ex.getMessage());
            EventBus.getDefault().post(new PriceTemplateEvent(false, templateId, null));
        }
    }
}
