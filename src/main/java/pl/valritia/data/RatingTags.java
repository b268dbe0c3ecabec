/*
 * Builds a lookup from a rating tag string to a ProblemTag. Each ProblemTag carries a priority and
 * Polish, English and Russian descriptions, taken from a RatingTagData list or from a ready map.
 */
package pl.valritia.data;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RatingTags {

    private Map<String, ProblemTag> problemTagMap;

    public RatingTags() {
        problemTagMap = new HashMap<>();
    }

    /**
     * A null list leaves an empty map.
     */
    public RatingTags(List<RatingTagData> ratingTagData) {
        problemTagMap = new HashMap<>();
        if (ratingTagData != null) {
            // indexed pairs each element with its position, which becomes the priority. For the
            // list [A, B], A's tag maps to priority 0 and B's tag to priority 1.
            problemTagMap = Stream.of(ratingTagData)
                    .indexed()
                    .collect(Collectors.toMap(p -> p.getSecond().getTag(), p -> {
                        ProblemTag problemTag = new ProblemTag();
                        problemTag.setPriority(p.getFirst());
                        RatingTagData ratingTag = p.getSecond();
                        // Without a description map, the language fields of that ProblemTag stay
                        // unset.
                        if (ratingTag.getDescriptionMap() != null) {
                            problemTag.setPl(ratingTag.getDescriptionMap().get("pl"));
                            problemTag.setEng(ratingTag.getDescriptionMap().get("en"));
                            problemTag.setRu(ratingTag.getDescriptionMap().get("ru"));
                        }
                        return problemTag;
                    }));
        }
    }

    /**
     * Keeps the caller's map itself, so later changes on either side are shared.
     */
    public RatingTags(Map<String, ProblemTag> problemTagMap) {
        this.problemTagMap = new HashMap<>();
        this.problemTagMap = problemTagMap;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, ProblemTag> getProblemTagMap() {
        return problemTagMap;
    }
}
