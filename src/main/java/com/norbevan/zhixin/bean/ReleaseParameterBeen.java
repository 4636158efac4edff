package com.norbevan.zhixin.bean;

import java.util.List;

/**
 * Choices for the publish forms: product categories, service categories and units. A chosen
 * category is sent back as its name.
 */
public class ReleaseParameterBeen {

    private List<NewProductBean> newProduct;
    private List<ServiceBean> service;
    private List<UnitsBean> units;

    public List<NewProductBean> getNewProduct() {
        return newProduct;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public List<UnitsBean> getUnits() {
        return units;
    }

    /**
     * A product category.
     */
    public static class NewProductBean {
        /**
         * Categories carry no id, so the name is the value that is sent. Two categories with the
         * same name cannot be told apart.
         */
        private String typeName;

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * A service category.
     */
    public static class ServiceBean {
        /**
         * The service form also sends the name, because this class has no id field.
         */
        private String typeName;

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * A unit of measure; its id is sent as unitId.
     */
    public static class UnitsBean {
        /**
         * Units are the only choice sent by id. unitName is only the label.
         */
        private String id;
        private String unitName;

        public String getId() {
            return id;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
