package com.brivarel.project.common.network.bean.search;

/**
 * A book found by the book search; joining it opens (or creates) its book space.
 */
public class BookBean {

    public String id;
    public String title;
    public String imageUrl;
    public String publisher;
    public String pubdate;
    public String author;
    public int activeCount;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPubdate() {
        return pubdate;
    }

    public String getAuthor() {
        return author;
    }

    public int getActiveCount() {
        return activeCount;
    }
}
