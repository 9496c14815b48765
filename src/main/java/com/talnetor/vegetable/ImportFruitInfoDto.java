/*
 * Plain data holders for one imported produce entry: the outer object carries names, a path list,
 * text sections and two lists of nested property objects. ImportFruitPropertyDto ties a numeric
 * value to a menu name under one CategoryMenuTypeEnum, and each enum constant holds a display
 * label. Nothing here validates or copies its input. Each setter stores the reference it is given
 * and each getter returns that reference, so a list passed in stays shared with the caller.
 */
package com.talnetor.vegetable;

import java.math.BigDecimal;
import java.util.List;

public class ImportFruitInfoDto {

    /**
     * Five category kinds for property values; each constant's constructor sets the label shown
     * for it.
     */
    public static enum CategoryMenuTypeEnum {
        seasonal("应季"),
        effect("功效"),
        nutrition("营养"),
        fourProperties("四性"),
        fiveTastes("五味");

        private String showName;

        CategoryMenuTypeEnum(String showName) {

            this.showName = showName;
        }

        public String getShowName() {
            return showName;
        }

        /**
         * Enum constants are single shared instances, so a label changed here is seen by every
         * user of that constant for the rest of the process.
         */
        public void setShowName(String showName) {
            this.showName = showName;
        }
    }



    private String productMenuName;
    private String productName;
    /**
     * No copy is made, so later changes to the caller's list show through getPath.
     */
    private List<String> path;
    private List<ImportFruitPropertyDto> properties;
    private List<ImportEatPropertyDto> eatProperties;

    private String productDes;
    private String eat;
    private String choose;
    private String application;

    public String getProductMenuName() {
        return productMenuName;
    }

    public void setProductMenuName(String productMenuName) {
        this.productMenuName = productMenuName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<String> getPath() {
        return path;
    }

    public void setPath(List<String> path) {
        this.path = path;
    }

    public String getProductDes() {
        return productDes;
    }

    public void setProductDes(String productDes) {
        this.productDes = productDes;
    }

    public String getEat() {
        return eat;
    }

    public void setEat(String eat) {
        this.eat = eat;
    }

    public String getChoose() {
        return choose;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public List<ImportFruitPropertyDto> getProperties() {
        return properties;
    }

    public void setProperties(List<ImportFruitPropertyDto> properties) {
        this.properties = properties;
    }

    public List<ImportEatPropertyDto> getEatProperties() {
        return eatProperties;
    }

    public void setEatProperties(List<ImportEatPropertyDto> eatProperties) {
        this.eatProperties = eatProperties;
    }

    public static class ImportFruitPropertyDto {

        /**
         * Neither constructor sets this, so it stays 0 unless setSort is called.
         */
        private long sort;

        public ImportFruitPropertyDto() { }

        /**
         * Sets the three describing fields while sort keeps its default of 0; a null argument is
         * stored as is.
         */
        public ImportFruitPropertyDto(CategoryMenuTypeEnum categoryMenuType, String menuName, BigDecimal propertyValue) {
            this.categoryMenuType = categoryMenuType;
            this.menuName = menuName;
            this.propertyValue = propertyValue;
        }

        private String menuName;

        private CategoryMenuTypeEnum categoryMenuType;

        /**
         * BigDecimal keeps the value's exact decimal digits, so a value such as 0.1 is held
         * without binary rounding.
         */
        private BigDecimal propertyValue;

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public CategoryMenuTypeEnum getCategoryMenuType() {
            return categoryMenuType;
        }

        public void setCategoryMenuType(CategoryMenuTypeEnum categoryMenuType) {
            this.categoryMenuType = categoryMenuType;
        }

        public BigDecimal getPropertyValue() {
            return propertyValue;
        }

        public void setPropertyValue(BigDecimal propertyValue) {
            this.propertyValue = propertyValue;
        }

        public long getSort() {
            return sort;
        }

        public void setSort(long sort) {
            this.sort = sort;
        }
    }

    public static class ImportEatPropertyDto {

        private String propertyName;

        /**
         * This is boxed, so it holds null when the constructor is given null; code that unboxes
         * getType must allow for that.
         */
        private Integer type;

        public ImportEatPropertyDto(String propertyName, Integer type) {
            this.propertyName = propertyName;
            this.type = type;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
