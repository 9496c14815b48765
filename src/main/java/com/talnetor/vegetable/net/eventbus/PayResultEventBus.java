/*
 * Mutable event that describes a payment outcome through a message, a success flag and an order
 * number. Each setter returns this, so all three fields can be filled in one chained expression
 * after the empty constructor.
 */
package com.talnetor.vegetable.net.eventbus;

public class PayResultEventBus {
    /**
     * 消息内容
     */
    private String msg;
    /**
     * 是否成功
     */
    private boolean succeed;
    /**
     * 订单编号
     */
    private String orderNo;

    public PayResultEventBus() {
    }

    public String getMsg() {
        return msg;
    }

    public PayResultEventBus setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * The flag is false until setSucceed(true) is called.
     */
    public boolean isSucceed() {
        return succeed;
    }

    public PayResultEventBus setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public PayResultEventBus setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
}
