/*
 * Mutable holder for a page's index, the page count and a title, reachable both as public fields
 * and through plain getters and setters.
 */
package app.scanner;

public class PageInfo {

    public int pageIndex;

    public int pageCount;

    public String title;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
