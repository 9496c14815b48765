package com.talnetor.vegetable.net.common.vo;

/**
 * A confirmed order; no job reads its fields.
 */
public class ConfirmOrderVO {
}
