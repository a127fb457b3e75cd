/*
 * Keeps one shared BookDatabase that is created on the first call to get(). Its four DAOs are
 * created along with that instance, and each getter hands back the same DAO object on every call.
 */
package com.solbeno.network.db;

/**
 * The DAOs over the LitePal tables; one instance for the app.
 */
public class BookDatabase {

    private static BookDatabase instance;

    private final BookDao bookDao = new BookDao();
    private final ChapterDao chapterDao = new ChapterDao();
    private final ReadRecordDao readRecordDao = new ReadRecordDao();
    private final SearchHistoryDao searchDao = new SearchHistoryDao();

    /**
     * Because the method is synchronized, two threads making the first call cannot create two
     * instances.
     */
    public static synchronized BookDatabase get() {
        if (instance == null) {
            instance = new BookDatabase();
        }
        return instance;
    }

    public BookDao getBookDao() {
        return bookDao;
    }

    public ChapterDao getChapterDao() {
        return chapterDao;
    }

    public ReadRecordDao getReadRecordDao() {
        return readRecordDao;
    }

    public SearchHistoryDao getSearchDao() {
        return searchDao;
    }
}
