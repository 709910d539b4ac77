// Stand-in for the Compose foundation pager drag handler (holds the pager state it scrolls).
package b0;

public class w0_2 {
    public final PagerState b;

    public w0_2(PagerState state) {
        this.b = state;
    }

    /** Pager state: page size, current page, page count and the scroll it was asked for. */
    public static class PagerState {
        public int pageSize;
        public int currentPage;
        public int pageCount;
        public final ScrollRequest r = new ScrollRequest();

        public int p() {
            return pageSize;
        }

        public int k() {
            return currentPage;
        }

        /** The page clamped into the pager's range. */
        public int j(int page) {
            return Math.max(0, Math.min(page, pageCount - 1));
        }
    }

    /** Requests a scroll to a page. */
    public static class ScrollRequest {
        public int requestedPage = -1;

        public void j(int page) {
            requestedPage = page;
        }
    }
}
