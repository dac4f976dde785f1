/*
 * Combines three contracts and adds access to a backing Map.
 */
package unnamed;

import java.util.Map;

public interface MapHolder extends KeyedContract, ValuedContract, NamedContract {
	Map getMap();
}
