/*
 * A province choice; toString gives the name that the spinner's ArrayAdapter shows.
 */
package com.dalmenex.bean;

public class ProvincialBean {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
