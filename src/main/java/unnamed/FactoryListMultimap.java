/*
 * A multimap whose values are lists, backed by the map q. Views over the keys and the map are
 * picked by what kind of map q is. New value lists come from the transient factory, which i()
 * dereferences, so it must be set before i() runs. Each key's list is wrapped in a view whose type
 * follows whether the list is RandomAccess.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public final class FactoryListMultimap extends o2 implements dt2 {
  public transient aj3 factory;

  @Override
  public final Map e() {
    Map map = this.q;
    // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap, so
    // the most specific view is chosen.
    if (map instanceof NavigableMap) {
      return new f2(this, (NavigableMap) map);
    }
    if (map instanceof SortedMap) {
      return new i2(this, (SortedMap) map);
    }
    return new d2(this, map);
  }

  @Override
  public final Set g() {
    Map map = this.q;
    if (map instanceof NavigableMap) {
      return new g2(this, (NavigableMap) map);
    }
    if (map instanceof SortedMap) {
      return new j2(this, (SortedMap) map);
    }
    return new e2(this, map);
  }

  @Override
  public final Collection get(Object key) {
    return (List) super.get(key);
  }

  @Override
  public final Collection i() {
    return (List) factory.get();
  }

  @Override
  public final Collection k(Object key, Collection collection) {
    List list = (List) collection;
    // RandomAccess lists get the h2 wrapper and all others get m2.
    if (list instanceof RandomAccess) {
      return new h2(this, key, list, null);
    }
    return new m2(this, key, list, null);
  }

  public FactoryListMultimap(Map map) {
    super(map);
  }
}
