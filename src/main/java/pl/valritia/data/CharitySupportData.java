/*
 * Holds the charity support state: options, a subjects map, the user's chosen option, info text
 * turned into HTML, and a total of fund sums. Every instance comes through Builder. Its build
 * calls the private constructor, which swaps null maps and a null option for empty ones, so the
 * other methods read them without null checks. getFoundationsList wraps each subject in a
 * FoundationListItem and marks the one matching the user's subject. isSelectedExistingFoundation
 * builds on that list, and copyWithUserOption goes back through the builder. The chosen option and
 * the total can be replaced later through setters.
 */
package pl.valritia.data;

import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.valritia.adapters.charity.FoundationListItem;

public class CharitySupportData {
    private Map<String, String> options;
    private Map<String, SubjectInfo> subjects;
    private boolean loadError;
    private UserCharityOption userCharityOption;
    private String info;
    private long totalAmount;

    private CharitySupportData(Map<String, String> options,
                               Map<String, SubjectInfo> subjects,
                               UserCharityOption userCharityOption,
                               String info,
                               boolean loadError,
                               CharitySupportedStats supportedStats) {
        // The two maps are stored as given, not copied, so later changes to the caller's map show
        // up here.
        this.options = options == null ? new HashMap<>() : options;
        this.subjects = subjects == null ? new HashMap<>() : subjects;
        this.loadError = loadError;
        this.userCharityOption = userCharityOption == null ? new UserCharityOption() : userCharityOption;
        if (info != null) {
            this.info = info.replaceAll("\\[(http.+?)(\\|)(.+?)(\\]+)","<a href=\"$1\">$3</a>").replaceAll("\\n","<br>");
        }

        // When stats or its fund sum list is null, totalAmount keeps its default of 0.
        if (supportedStats != null && supportedStats.getFundSums() != null) {
            // Adds the non-null sums as floats, times 100, then rounds to long. For example,
            // sums 12.5 and 7.25 give 19.75, stored as 1975.
            this.totalAmount = Math.round(Stream.of(supportedStats.getFundSums()).reduce(0f, (aFloat, i) -> (i.getSum() != null) ? aFloat + i.getSum() : aFloat) * 100d);
        }
    }

    /**
     * Builds a new list on every call, in the iteration order of the subjects map's values. An
     * item is selected when its code name equals the user's subject, so a null subject leaves
     * every item unselected.
     */
    public List<FoundationListItem> getFoundationsList() {
        return Stream.of(subjects.values()).map((sub) -> {
            FoundationListItem item = new FoundationListItem(sub);
            if (userCharityOption.getSubject() != null && userCharityOption.getSubject().equals(item.getCodeName()))
                item.setSelected(true);
            return item;
        }).toList();
    }

    /**
     * Builds the whole list just to test it. The result is false for a null subject and for a
     * subject that matches no item's code name.
     */
    public boolean isSelectedExistingFoundation() {
        if (userCharityOption.getSubject() != null) {
            return Stream.of(getFoundationsList()).anyMatch((i) -> i.getCodeName().equals(userCharityOption.getSubject()));
        } else {
            return false;
        }
    }


    /**
     * The copy shares this object's options and subjects maps by reference. Info, loadError and
     * stats are not passed on, so the copy has null info, loadError false and totalAmount 0.
     */
    public CharitySupportData copyWithUserOption(UserCharityOption userCharityOption) {
        return new Builder().options(this.options)
                .subjects(subjects)
                .userCharityOption(userCharityOption)
                .build();
    }

    /**
     * Returns the first key in the map's own iteration order, which depends on the map
     * implementation passed in, or null when the map is empty.
     */
    public String findFirstFoundationKey() {
        return Stream.of(subjects.keySet())
                .findFirst()
                .orElse(null);

    }

    /**
     * Both maps must be non-empty; an empty options map alone makes this false.
     */
    public boolean hasAnyData() {
        return options.size() > 0 && subjects.size() > 0;
    }

    /**
     * Goes through the main constructor, so the null defaults and the info and total conversions
     * apply to every instance.
     */
    private CharitySupportData(Builder builder) {
        this(builder.options, builder.subjects, builder.userCharityOption, builder.info, builder.loadError, builder.supportedStats);
    }


    @Override
    public String toString() {
        // loadError and totalAmount are not included in the text.
        return "CharitySupportData{" +
                "options=" + options +
                ", subjects=" + subjects +
                ", userCharityOption=" + userCharityOption +
                ", info='" + info + '\'' +
                '}';
    }

    public String getInfo() {
        return info;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public Map<String, SubjectInfo> getSubjects() {
        return subjects;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public UserCharityOption getUserCharityOption() {
        return userCharityOption;
    }

    public boolean isLoadError() {
        return loadError;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserCharityOption(UserCharityOption userCharityOption) {
        this.userCharityOption = userCharityOption;
    }

    /**
     * Collects the constructor arguments. Any left unset reach the constructor as null, or as
     * false for loadError.
     */
    public static final class Builder {
        private Map<String, String> options;
        private Map<String, SubjectInfo> subjects;
        private UserCharityOption userCharityOption;
        private String info;
        private boolean loadError;
        private CharitySupportedStats supportedStats;

        public Builder() {
        }

        /**
         * Starts a builder with the load error flag already set; the other fields can still be
         * added before build.
         */
        public Builder(boolean loadError) {
            this.loadError = loadError;
        }


        public CharitySupportData build() {
            return new CharitySupportData(this);
        }

        public Builder info(String info) {
            this.info = info;
            return this;
        }

        public Builder options(Map<String, String> options) {
            this.options = options;
            return this;
        }

        public Builder subjects(Map<String, SubjectInfo> subjects) {
            this.subjects = subjects;
            return this;
        }

        public Builder supportedStats(CharitySupportedStats supportedStats) {
            this.supportedStats = supportedStats;
            return this;
        }

        public Builder userCharityOption(UserCharityOption userCharityOption) {
            this.userCharityOption = userCharityOption;
            return this;
        }
    }

}
