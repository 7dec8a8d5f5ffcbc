/*
 * Plain record of a word id, a wiki-link flag and a last-update time.
 */
package com.xl.dictionary.model.vo;

public class WikiVO {
    public int wordid;
    public Boolean iswikilink;
    public long lastupdated;
}
