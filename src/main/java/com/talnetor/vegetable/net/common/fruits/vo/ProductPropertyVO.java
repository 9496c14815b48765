/*
 * Serializable property entry for a product, made of a type, a menu name and a decimal value.
 */
package com.talnetor.vegetable.net.common.fruits.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProductPropertyVO implements Serializable {

    private String type;
    private String menuName;
    private BigDecimal value;

}
