/*
 * A mutable data holder for a menu entry. It carries a title, a checked flag, a description, an
 * index pair, an image link, a target link and action text.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MenuItem {

    public MenuItem(@NonNull String title, boolean check, @NonNull String desc,
                    @NonNull Integer startIndex, @NonNull Integer endIndex,
                    @NonNull String imageUrl, @NonNull String linkUrl, @NonNull String actionText) {
        this.title = title;
        this.checked = check;
        this.desc = desc;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.actionText = actionText;
    }

    @NonNull
    public String getActionText() {
        return actionText;
    }

    @NonNull
    public String actionText;

    @NonNull
    public String title;

    /**
     * Boxed Integer, so the getters return the stored object. Nothing checks that startIndex is
     * not greater than endIndex.
     */
    @NonNull
    public Integer endIndex;

    @NonNull
    public Integer startIndex;

    @NonNull
    public String desc;

    @NonNull
    public String imageUrl;

    @NonNull
    public String linkUrl;

    /**
     * Public and without a setter, so callers change the checked state by writing this field
     * directly.
     */
    public boolean checked;

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public Integer getEndIndex() {
        return endIndex;
    }

    @NonNull
    public Integer getStartIndex() {
        return startIndex;
    }

    @NonNull
    public String getDesc() {
        return desc;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getLinkUrl() {
        return linkUrl;
    }

    public boolean isChecked() {
        return checked;
    }
}
