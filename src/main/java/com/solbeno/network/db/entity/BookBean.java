package com.solbeno.network.db.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A book as the server sends it, kept on the device with the reading position.
 */
public class BookBean extends LitePalSupport implements Serializable {
    /**
     * The strings default to empty, so a field absent from the server's JSON reads as "". An
     * explicit null still replaces the default.
     */
    public String book_id = "";
    public String name = "";
    public String cover = "";
    public String book_author = "";
    public String category = "";
    public String description = "";
    public Float score = 0f;
    public String update_status = "";
    public int total_views;
    public int current_views;
    public int comment_count;
    public int total_words;
    public int total_chapter;
    public String source_last_chapter_title = "";
    public int is_add;
    /**
     * The reading position is kept in the durChapter fields, with durChapterIndex as the chapter's
     * index in the catalog.
     */
    public int durChapterIndex;
    public int durChapterPos;
    public String durChapterTitle = "";
    public long durChapterTime;
    public int islocal;
    public String fileurl = "";
    // the book's tags, comma-separated; null when the server sends none
    public String tag_str;
    // the first chapter's title and text that the detail screen previews; null when not sent
    public String chapter_name;
    public String content;

    public String getBook_id() {
        return book_id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getDurChapterIndex() {
        return durChapterIndex;
    }

    /**
     * Returns the raw int as the server sent it.
     */
    public int is_add() {
        return is_add;
    }

    /**
     * Only 1 counts as local; any other value is a server book.
     */
    public boolean isLocalBook() {
        return islocal == 1;
    }

    public void setDurChapterIndex(int durChapterIndex) {
        this.durChapterIndex = durChapterIndex;
    }

    public void setDurChapterPos(int durChapterPos) {
        this.durChapterPos = durChapterPos;
    }
}
