/*
 * Serializable display record for a single product, with its menu, names, description and status,
 * plus a list of path strings and a list of ProductPropertyVO entries.
 */
package com.talnetor.vegetable.net.common.fruits.vo;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

/**
 * 具体商品展示
 */
public class FruitsInfoVO implements Serializable {

    private Long id;
    private Long productMenuId;
    private String productMenuName;
    private String productDes;
    private String productName;
    private String status;
    private Timestamp createTime;
    private List<String> path;
    private List<ProductPropertyVO> property;

}
