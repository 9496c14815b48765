/*
 * Serializable pair of a property id and its decimal value.
 */
package com.talnetor.vegetable.net.common.fruits.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PropertyVO implements Serializable {

    private Long propertyId;
    private BigDecimal value;

}
