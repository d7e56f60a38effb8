/*
 * Mutable record of just a string id and a name. The two-argument constructor sets both, while the
 * empty one leaves them null until the setters run.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 杂志总表，由 MagazineGeneralDao 存取。
 */
public class MagazineGeneral {

    private String id;
    private String name;

    public MagazineGeneral() {
    }

    public MagazineGeneral(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
