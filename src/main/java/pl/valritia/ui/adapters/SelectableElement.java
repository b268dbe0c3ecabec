package pl.valritia.ui.adapters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One choice of a selectable list: the key it stands for, the label shown and the string
 * resources of its tags. Two elements with the same key are equal, so a selection matches its row.
 */
public class SelectableElement<T> {
    private final T key;
    private final String label;
    private final List<Integer> tags = new ArrayList<>();

    public SelectableElement(T key, String label) {
        this.key = key;
        this.label = label;
    }

    public T getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public void addTag(int tag) {
        tags.add(tag);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(key, ((SelectableElement<?>) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
