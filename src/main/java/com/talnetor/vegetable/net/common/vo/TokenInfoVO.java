package com.talnetor.vegetable.net.common.vo;

/**
 * Upload token info; nothing reads its fields.
 */
public class TokenInfoVO {
}
