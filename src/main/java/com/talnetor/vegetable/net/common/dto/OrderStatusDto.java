/*
 * Body for orderStatus, naming the order to query by its order number string.
 */
package com.talnetor.vegetable.net.common.dto;

import com.talnetor.vegetable.net.BaseDto;

public class OrderStatusDto extends BaseDto {
    public String orderNo;
    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
