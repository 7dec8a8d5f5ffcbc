/*
 * Plain mutable holder whose getters return what the matching setter stored last, or null before
 * any set; no setter checks or changes its value.
 */
package com.xl.dictionary.model.vo;

/**
 * One Wikipedia search result: title, description, page URL and thumbnail URL.
 */
public class WikipediaResultVO {

    private String text;
    private String description;
    private String url;
    private String imageUrl;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
