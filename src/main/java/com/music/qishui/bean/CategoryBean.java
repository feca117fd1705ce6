package com.music.qishui.bean;

import java.io.Serializable;

/**
 * A category tab: its server id and title. type is the third constructor argument (0 for the main
 * categories).
 */
public class CategoryBean implements Serializable {
    private int id;
    private String name;
    /**
     * No getter reads type; it only travels with the object when it is serialized.
     */
    private int type;

    public CategoryBean(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public CategoryBean(int id, String name) {
        this(id, name, 0);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
