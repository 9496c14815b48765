/*
 * Serializable holder for one effect category, with its name, status, creation time and a path
 * string.
 */
package com.talnetor.vegetable.net.common.fruits.vo;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 作用分类VO
 */
public class EffectCategoryVO implements Serializable {

    private Long id;
    private String categoryName;
    private String status;
    private Timestamp createTime;
    private String path;

}
