/*
 * Request and response types for the account flow. A verification code is sent to a mobile, then
 * login with mobile, code and inviter returns a LoginInfo holding a session key, a secret and the
 * Shipper. After that the shipper's city can be updated or the shipper's info fetched. The two
 * steps before login carry no @Flag, while the city update and info request carry @Flag(true).
 */
package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecity4shipper.bean.Shipper;
import com.dradetor.eunkecitylib.annotation.Alias;
import com.dradetor.eunkecitylib.annotation.BindField;
import com.dradetor.eunkecitylib.annotation.Flag;
import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;

/**
 * 用户账号: 验证码、登录、城市、个人信息
 */
public class UserAccount {

    public static class UserAccountResponse extends ApiResponse<Object> {
    }

    public static class LoginInfo {
        /**
         * sessionKey and sessionSecret come back together with the Shipper; this class only
         * exposes them and stores nothing.
         */
        private String sessionKey;
        private String sessionSecret;
        private Shipper shipper;

        public String getSessionKey() {
            return sessionKey;
        }

        public String getSessionSecret() {
            return sessionSecret;
        }

        public Shipper getShipper() {
            return shipper;
        }
    }

    public static class LoginResponse extends ApiResponse<LoginInfo> {
    }

    public static class ShipperInfoResponse extends ApiResponse<Shipper> {
    }

    @Route("user")
    @Tag("sendCode")
    public static class SendVerifyCodeRequest extends BaseApiRequest {
        @Alias("mobile")
        private String mobile;

        public SendVerifyCodeRequest(String mobile) {
            this.mobile = mobile;
        }
    }

    @Route("user")
    @Tag("login")
    public static class LoginRequest extends BaseApiRequest {
        @Alias("mobile")
        private String mobile;
        @Alias("code")
        private String code;
        @BindField("inviter")
        private String inviter;

        public LoginRequest(String mobile, String code, String inviter) {
            this.mobile = mobile;
            this.code = code;
            this.inviter = inviter;
        }
    }

    @Flag(true)
    @Route("user")
    @Tag("updateCity")
    public static class UpdateCityRequest extends BaseApiRequest {
        @Alias("cityCode")
        private String cityCode;
        @Alias("cityName")
        private String cityName;

        public UpdateCityRequest(String cityCode, String cityName) {
            this.cityCode = cityCode;
            this.cityName = cityName;
        }
    }

    @Flag(true)
    @Route("user")
    @Tag("info")
    public static class ShipperInfoRequest extends BaseApiRequest {
    }
}
