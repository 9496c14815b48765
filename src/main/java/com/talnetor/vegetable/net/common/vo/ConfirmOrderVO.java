package com.talnetor.vegetable.net.common.vo;

/**
 * A confirmed order; nothing reads its fields.
 */
public class ConfirmOrderVO {
}
