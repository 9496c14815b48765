package com.talnetor.vegetable.net.common.vo;

/**
 * A product for sale; no job reads its fields.
 */
public class ProductVO {
}
