/*
 * Serializable base with public int id and type, both 0 until assigned.
 */
package com.evvinia.tourist.bean;

import java.io.Serializable;

public class EntityBean implements Serializable {
    public int id;
    public int type;
}
