/*
 * A plain mutable holder of a category's numeric id and title.
 */
package com.drarato.reader.model;

public class Category {
    public int id;
    public String title;
}
