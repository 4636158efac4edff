/*
 * Holds one row of specification parameters: a name and three value strings. They are set through
 * the only constructor and can be changed through setters.
 */
package com.norbevan.zhixin.bean;

/**
 * 规格参数数据
 */

public class SpecificationsParameterData {

    private String name;
    private String Value1;
    private String Value2;
    private String Value3;

    /**
     * This is the only constructor, so every instance needs all four arguments, and null arguments
     * are stored as given.
     */
    public SpecificationsParameterData(String name,String value1,String value2,String value3){
        this.name = name;
        // No "this." prefix is needed because the capitalised fields Value1 to Value3 differ from
        // the lower-case parameters.
        Value1 = value1;
        Value2 = value2;
        Value3 = value3;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue1() {
        return Value1;
    }

    public void setValue1(String value1) {
        Value1 = value1;
    }

    public String getValue2() {
        return Value2;
    }

    public void setValue2(String value2) {
        Value2 = value2;
    }

    public String getValue3() {
        return Value3;
    }

    public void setValue3(String value3) {
        Value3 = value3;
    }
}
