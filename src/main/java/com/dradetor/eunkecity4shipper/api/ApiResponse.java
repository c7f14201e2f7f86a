/*
 * Holds the outcome of one API call, as Gson fills it from a JSON reply with fields resultCode and
 * message; there are no setters, so only that parsing sets them. Negative codes are local to the
 * client, the rest come from the server, and four session codes make BaseApiRequest.execute clear
 * the stored credentials.
 */
package com.dradetor.eunkecity4shipper.api;

/**
 * API请求响应数据解析类<br/>
 * 该类仅存储基本的响应状态，而不处理具体数据封装
 */
public class ApiResponse<T> {
    /*
     * 本地错误代码
     */

    public static final int LOCAL_ERROR = -1;

    /**
     * Local code, negative so it can never clash with a code sent by the server.
     */
    public static final int ERROR_NO_NETWORK = -100;

    /*
     * 服务器返回代码
     */
    /**
     *请求成功
     */
    public static final int SUCCESS = 0;

    /**
     *请求失败
     */
    public static final int FAILED = 1;

    /**
     * 会话Key无效
     */
    public static final int INVALID_SESSION_KEY = 10006;

    /**
     * 请求缺少会话Key
     */
    public static final int LACK_OF_SESSION_KEY = 103;

    /**
     * 签名无效
     */
    public static final int INVALID_SIG = 105;

    /**
     * 另一种会话Key无效的情况
     */
    public static final int ANOTHER_INVALID_SESSION_KEY = 102;
    /**
     * 响应代码
     */
    private int resultCode;
    /**
     * 返回错误原因或服务器异常返回数据，或服务器请求数据
     */
    private T message;

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Typed by the subclass, for example OrderInfo for order replies.
     */
    public T getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Response{" +
                "resultCode=" + resultCode +
                ", message='" + message + '\'' +
                '}';
    }
}
