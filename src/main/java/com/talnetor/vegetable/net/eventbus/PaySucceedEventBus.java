/*
 * Event with no fields, so its type alone signals a successful payment.
 */
package com.talnetor.vegetable.net.eventbus;

/**
 * 支付成功
 */
public class PaySucceedEventBus {
    public PaySucceedEventBus() {
    }
}
