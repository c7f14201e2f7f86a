/*
 * Loads system settings as a list of string key and value pairs; the request has no fields.
 */
package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;

import java.util.List;

/**
 * 系统配置
 */
public class LoadSysConfig {

    public static class Config {
        private String confKey;
        /**
         * Values are plain strings, so any number or flag must be parsed by the reader.
         */
        private String confValue;

        public String getConfKey() {
            return confKey;
        }

        public String getConfValue() {
            return confValue;
        }
    }

    public static class LoadSystemConfigResponse extends ApiResponse<List<Config>> {
    }

    @Route("config")
    @Tag("system")
    public static class LoadSysConfigRequest extends BaseApiRequest {
    }
}
