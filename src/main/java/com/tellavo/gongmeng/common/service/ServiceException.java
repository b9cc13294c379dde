/*
 * Unchecked exception carrying an error code and message. ServiceErrorHandler and BaseObserver
 * create it, and BaseObserver.onError reads it back.
 */
package com.tellavo.gongmeng.common.service;

/**
 * 接口错误：65537 没有网络，65538 返回数据为空，65539 连接超时，10008 登录失效，其它为服务端的 resultCode
 */
public class ServiceException extends RuntimeException {

    private int code;
    private String msg;

    public ServiceException(int code, String msg) {
        super(msg);
        this.code = code;
        // msg is also passed to super, so getMessage returns the same text.
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
