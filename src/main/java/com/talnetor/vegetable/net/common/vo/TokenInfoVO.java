package com.talnetor.vegetable.net.common.vo;

/**
 * Upload token info; no job reads its fields.
 */
public class TokenInfoVO {
}
