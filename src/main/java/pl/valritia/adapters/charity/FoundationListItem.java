/*
 * Holds one foundation row's display data, copied from a SubjectInfo, plus a mutable selected
 * flag. equals and hashCode use codeName alone and ignore name, URLs and selection. This lets the
 * adapter match items by code name when applying a selection.
 */
package pl.valritia.adapters.charity;

import java.util.Objects;

import pl.valritia.data.SubjectInfo;

public class FoundationListItem {
    /**
     * Defaults to an empty string, which stays when no SubjectInfo is given.
     */
    private String codeName = "";
    private String name;
    private String imgUrl;
    private boolean selected;
    private String url;

    public FoundationListItem(SubjectInfo info) {
        // With null info, every other field stays null and selected is false.
        if (info != null) {
            this.codeName = info.getCodeName();
            this.name = info.getName();
            this.imgUrl = info.getImgUrl();
            this.url = info.getUrl();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FoundationListItem item = (FoundationListItem) o;
        return Objects.equals(codeName, item.codeName);
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        return Objects.hash(codeName);
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Builds the item with an empty code name, which FoundationViewHolder shows with the
     * foundation_round_no text and no logo.
     */
    public static FoundationListItem EMPTY() {
        return new FoundationListItem(null);
    }
}
