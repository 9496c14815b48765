package com.talnetor.vegetable.net.common.vo;

/**
 * An order and its status; no job reads its fields.
 */
public class OrderVO {
}
