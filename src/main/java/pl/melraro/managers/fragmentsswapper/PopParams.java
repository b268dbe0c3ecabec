package pl.melraro.managers.fragmentsswapper;

/**
 * How a fragment leaves the screen when it is popped; the defaults pop it alone.
 */
public class PopParams {

    private PopParams(Builder builder) {
    }

    public static final class Builder {
        public PopParams build() {
            return new PopParams(this);
        }
    }
}
