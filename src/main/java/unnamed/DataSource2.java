/*
 * Supplies RoutesFlowType data and resolves a CountedItem key through a BiFunction.
 */
package unnamed;

public interface DataSource2 {
    RoutesFlowType getData();

    Object resolve(BiFunction resolver, CountedItem key);
}
