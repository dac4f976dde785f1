/*
 * Holds a mutable start/end pair tagged with a fixed type. getMappedValue translates certain end
 * values into other ints, and toString prints the range only for type 3.
 */
package unnamed;

public final class MutableRange {
	public final int type;
	public int start;
	public int end;

	public MutableRange(int type) {
		this.type = type;
		this.start = 0;
		this.end = 0;
	}

	public MutableRange(int start, int end, int type) {
		this.type = type;
		this.start = start;
		this.end = end;
	}

	/**
	 * Only end is read. 2→10, 5→11, 29→12, 42→16, 22→1073741824, 23→15, and any other value gives
	 * 0.
	 */
	public int getMappedValue() {
		int value = this.end;
		if (value != 2) {
			if (value != 5) {
				if (value != 29) {
					if (value != 42) {
						if (value != 22) {
							if (value != 23) {
								return 0;
							} else {
								return 15;
							}
						} else {
							return 1073741824;
						}
					} else {
						return 16;
					}
				} else {
					return 12;
				}
			} else {
				return 11;
			}
		} else {
			return 10;
		}
	}

	@Override
	public String toString() {
		return this.type != 3 ? super.toString() : "MutableRange(start=" + this.start + ", end=" + this.end + ')';
	}
}
