/*
 * Pairs an integer value with an integer long-description value. The constructor sets both and
 * getters read them.
 */
package pl.valritia.data;

public class AdditionalPriceDesc {
	int value;
	int longDesc;
	
	public AdditionalPriceDesc(int val, int longDesc) {
		this.value = val;
		this.longDesc = longDesc;
	}
	
	public int getLongDesc() {
		return longDesc;
	}
	
	public int getValue() {
		return value;
	}
}
