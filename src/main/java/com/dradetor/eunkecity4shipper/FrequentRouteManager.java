package com.dradetor.eunkecity4shipper;

import android.content.Context;

import com.dradetor.eunkecity4shipper.a.FrequentRouteEvent;
import com.dradetor.eunkecity4shipper.a.FrequentRoutesListEvent;
import com.dradetor.eunkecity4shipper.a.LoginResultEvent;
import com.dradetor.eunkecity4shipper.a.MessageEvent;
import com.dradetor.eunkecity4shipper.a.ResponseCodes;
import com.dradetor.eunkecity4shipper.a.ShipperEvent;
import com.dradetor.eunkecity4shipper.api.ApiResponse;
import com.dradetor.eunkecity4shipper.api.BaseApiRequest;
import com.dradetor.eunkecity4shipper.api.FrequentRoutes;
import com.dradetor.eunkecity4shipper.api.UpdateUserClientId;
import com.dradetor.eunkecity4shipper.api.UserAccount;
import com.dradetor.eunkecity4shipper.bean.FrequentRoute;
import com.dradetor.eunkecity4shipper.bean.Shipper;
import com.dradetor.eunkecitylib.TaskExecutor;
import com.dradetor.eunkecitylib.util.DeviceInfo;
import com.dradetor.eunkecitylib.util.Logger;

import java.io.IOException;

import de.greenrobot.event.EventBus;

/**
 * The shipper's account (verify code, login, city, profile, push client id) and his frequent
 * routes. Each request runs on the task executor and answers with an event.
 */
public class FrequentRouteManager {

    private static FrequentRouteManager instance = null;

    public static synchronized FrequentRouteManager getInstance(Context context) {
        if (instance == null) {
            instance = new FrequentRouteManager();
        }
        return instance;
    }

    public static void init(Context context) {
        getInstance(context);
    }

    /**
     * The inviter a channel build carries in its manifest, or an empty string.
     */
    public static String getInviter(Context context) {
        return DeviceInfo.getMetaData(context, "INVITER");
    }

    /**
     * The send time is kept at once, so the resend countdown starts with the request.
     */
    public void sendVerifyCode(final String mobile) {
        DradetorCityApp.getPreferences().setLastVerifyCodeTime(System.currentTimeMillis());
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ApiResponse<?> response = execute(new UserAccount.SendVerifyCodeRequest(mobile),
                        UserAccount.UserAccountResponse.class);
                boolean sent = response != null && response.getResultCode() == ApiResponse.SUCCESS;
                EventBus.getDefault().post(new MessageEvent(sent, mobile));
            }
        });
    }

    /**
     * On success the session is stored before the event reaches the screen named by tag.
     */
    public void login(final String mobile, final String code, final String inviter, final String tag) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                UserAccount.LoginResponse response = execute(new UserAccount.LoginRequest(mobile, code, inviter),
                        UserAccount.LoginResponse.class);
                boolean loggedIn = response != null && response.getResultCode() == ApiResponse.SUCCESS && response.getMessage() != null;
                if (loggedIn) {
                    UserAccount.LoginInfo info = response.getMessage();
                    AppPreferences preferences = DradetorCityApp.getPreferences();
                    preferences.setSessionKey(info.getSessionKey());
                    preferences.setSessionSecret(info.getSessionSecret());
                    preferences.setShipperMobile(mobile);
                    if (info.getShipper() != null) {
                        saveShipper(info.getShipper());
                    }
                    DradetorCityApp.getInstance().initLoginState();
                }
                EventBus.getDefault().post(new LoginResultEvent(loggedIn, tag));
            }
        });
    }

    public void updateCity(String cityName, String cityCode) {
        saveCity(cityCode, cityName);
    }

    public void saveCity(final String cityCode, final String cityName) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ApiResponse<?> response = execute(new UserAccount.UpdateCityRequest(cityCode, cityName),
                        UserAccount.UserAccountResponse.class);
                if (response != null && response.getResultCode() == ApiResponse.SUCCESS) {
                    DradetorCityApp.getPreferences().setHasSetCity(true);
                }
            }
        });
    }

    /**
     * Refreshes the stored profile from the server.
     */
    public void sync() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                UserAccount.ShipperInfoResponse response = execute(new UserAccount.ShipperInfoRequest(),
                        UserAccount.ShipperInfoResponse.class);
                if (response != null && response.getResultCode() == ApiResponse.SUCCESS && response.getMessage() != null) {
                    saveShipper(response.getMessage());
                    EventBus.getDefault().post(new ShipperEvent(true, ApiResponse.SUCCESS, response.getMessage()));
                } else {
                    EventBus.getDefault().post(new ShipperEvent(false, ResponseCodes.resultCodeOf(response), null));
                }
            }
        });
    }

    public void uploadClientId(final String clientId) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                execute(new UpdateUserClientId.UpdateUserClientIdRequest(clientId),
                        UpdateUserClientId.UpdateUserClientIdResponse.class);
            }
        });
    }

    public void loadRoutes(final int page, final int size) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                FrequentRoutes.ListFrequentRoutesResponse response = execute(
                        new FrequentRoutes.ListFrequentRoutesRequest(page, size),
                        FrequentRoutes.ListFrequentRoutesResponse.class);
                if (response != null && response.getResultCode() == ApiResponse.SUCCESS && response.getMessage() != null) {
                    FrequentRoutes.FrequentRouteList routes = response.getMessage();
                    EventBus.getDefault().post(new FrequentRoutesListEvent(true, ApiResponse.SUCCESS, routes.getList(), routes.isHasMore()));
                } else {
                    EventBus.getDefault().post(new FrequentRoutesListEvent(false, ResponseCodes.resultCodeOf(response),
                            null, false));
                }
            }
        });
    }

    public void delete(final FrequentRoute route) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ApiResponse<?> response = execute(new FrequentRoutes.DeleteFrequentRouteRequest(route.getRouteId()),
                        FrequentRoutes.DeleteFrequentRouteResponse.class);
                EventBus.getDefault().post(new FrequentRouteEvent(response != null && response.getResultCode() == ApiResponse.SUCCESS,
                        ResponseCodes.resultCodeOf(response), route));
            }
        });
    }

    private void saveShipper(Shipper shipper) {
        AppPreferences preferences = DradetorCityApp.getPreferences();
        preferences.setShipperId(shipper.getUserId());
        preferences.setShipperName(shipper.getUserName());
        preferences.setShipperMobile(shipper.getMobile());
        preferences.setShipperHeadImg(shipper.getHeadImg());
        preferences.setShipperHeadImgSmall(shipper.getHeadImgSmall());
    }

    /**
     * The answer, or null when the server could not be reached.
     */
    private static <T extends ApiResponse> T execute(BaseApiRequest request, Class<T> responseClass) {
        try {
            return request.execute(responseClass);
        } catch (IOException e) {
            Logger.log("request failed: " + e.getMessage());
            return null;
        }
    }
}
