/*
 * Pairs the two drawable resource ids of one selectable background; both are fixed at
 * construction.
 */
package unnamed;

/**
 * One background in the settings grid: its thumbnail's and its full image's drawable ids.
 */
public final class BackgroundItem {
    public final int thumbnail;
    public final int background;

    public BackgroundItem(int thumbnail, int background) {
        this.thumbnail = thumbnail;
        this.background = background;
    }
}
