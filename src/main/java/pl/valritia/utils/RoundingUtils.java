package pl.valritia.utils;

/**
 * Implementation of rounding that is more natural for humans than mathematical rounding.
 */
public final class RoundingUtils {
	private static final double LOWER_THRESHOLD = 0.25;
	private static final double UPPER_THRESHOLD = 0.75;

	private RoundingUtils() { }

	/**
	 * Implementation of rounding that is more natural for humans than mathematical rounding.
	 * Examples:
	 * <table summary="numbers rounded by different algorithms">
	 * <thead>
	 * <tr><th>input</th><th>mathematical rounding</th><th>natural human rounding</th></tr>
	 * </thead>
	 * <tbody>
	 * <tr><td>1.1</td><td>1</td><td>1</td></tr>
	 * <tr><td>1.2</td><td>1</td><td>1</td></tr>
	 * <tr><td>1.3</td><td>1</td><td>1.5</td></tr>
	 * <tr><td>1.4</td><td>1</td><td>1.5</td></tr>
	 * <tr><td>1.5</td><td>2</td><td>1.5</td></tr>
	 * <tr><td>1.6</td><td>2</td><td>1.5</td></tr>
	 * <tr><td>1.7</td><td>2</td><td>1.5</td></tr>
	 * <tr><td>1.8</td><td>2</td><td>2</td></tr>
	 * <tr><td>1.9</td><td>2</td><td>2</td></tr>
	 * <tr><td>2.0</td><td>2</td><td>2</td></tr>
	 * </tbody>
	 * </table>
	 *
	 * @param number number to be rounded
	 * @return result of rounding a given number
	 */
	public static double roundRank(double number) {
		// The cast truncates toward zero. For negative input the fraction is negative and always
		// falls in the first band: -1.7 gives -1.
		final int intPart = (int) number;
		final double fractionalPart = number - intPart;

		// This starting value survives only when no branch matches, which is the case for NaN. NaN
		// is therefore returned unchanged.
		double result = number;
		// The bands are [0, 0.25) down, [0.25, 0.75) to .5 and [0.75, 1) up. For example, 2.74
		// gives 2.5 and 2.75 gives 3.
		if (fractionalPart < LOWER_THRESHOLD) {
			result = intPart;
		} else if (fractionalPart < UPPER_THRESHOLD && fractionalPart >= LOWER_THRESHOLD) {
			result = intPart + 0.5;
		} else if (fractionalPart >= UPPER_THRESHOLD) {
			result = intPart + 1;
		}
		return result;
	}
}
