/*
 * Has two construction paths. The empty constructor leaves every field null or 0 for setters to
 * fill. The five-argument constructor sets only intro, name, other_name, create_time and
 * messageCount, leaving id, title, content, img and page_view_count unset.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 文章、帮助或消息。messageCount 只在消息中心的汇总行中使用, 为未读数量。
 */
public class NewsBean implements Serializable {

    private String id;
    private String name;
    private String other_name;
    private String title;
    private String intro;
    private String content;
    private String img;
    private String create_time;
    /**
     * A primitive int, so a view count that is never set reads as 0.
     */
    private int page_view_count;

    /**
     * Public and without accessors, unlike every other field here, so callers read and write it
     * directly. It stays 0 unless set by the five-argument constructor or assigned.
     */
    public int messageCount;

    /**
     * Kept explicitly because declaring the other constructor removes the implicit no-argument
     * one.
     */
    public NewsBean() {
    }

    /**
     * Argument order is intro, name, other_name, create_time, messageCount, not field order.
     * Swapping intro and name still compiles because both are Strings.
     */
    public NewsBean(String intro, String name, String other_name, String create_time, int messageCount) {
        this.intro = intro;
        this.name = name;
        this.other_name = other_name;
        this.create_time = create_time;
        this.messageCount = messageCount;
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

    public String getOther_name() {
        return other_name;
    }

    public void setOther_name(String other_name) {
        this.other_name = other_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getPage_view_count() {
        return page_view_count;
    }

    public void setPage_view_count(int page_view_count) {
        this.page_view_count = page_view_count;
    }
}
