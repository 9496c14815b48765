package com.talnetor.vegetable.net.common.vo;

/**
 * An order and its status; nothing reads its fields.
 */
public class OrderVO {
}
