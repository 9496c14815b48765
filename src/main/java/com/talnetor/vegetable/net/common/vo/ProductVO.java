package com.talnetor.vegetable.net.common.vo;

/**
 * A product for sale; nothing reads its fields.
 */
public class ProductVO {
}
