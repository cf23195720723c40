/*
 * Holds one feed item's title, description, link and guid. Each value is null until its setter
 * runs, and a repeated tag in an item overwrites the earlier value.
 */
package com.kibet.model;

/**
 * One message of a content feed: an item's title, text, link and guid.
 */
public class Model {

    private String title;
    private String description;
    private String link;
    private String id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }
}
