/*
 * Pairs an id with a name. The no-argument constructor leaves both null, and the two-argument
 * constructor sets them in id, name order.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * 地区
 */
public class Region {

    private String id;
    private String name;

    public Region() {
    }

    public Region(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
