/*
 * Wraps a list of FeedBackList entries together with a total count and a page count. No method
 * checks that results agrees with either number, and results stays null until set.
 */
package com.ixledex.battery.bean;

import java.util.List;

public class FeedBacks {
    private List<FeedBackList> results;
    private int total;
    private int total_pages;

    public List<FeedBackList> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setResults(List<FeedBackList> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }
}
