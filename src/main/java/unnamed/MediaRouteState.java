/*
 * Keeps a sorted list of media routes and a scanning flag as observable state. The constructor
 * resolves the router and an optional selector from the Context, builds a RouteFlow from the
 * settings scope and host state, registers routerCallback when a selector exists, then runs
 * refreshRoutes once. refreshRoutes rebuilds the list from the router's current routes and then
 * clears the scanning flag; an ON_DESTROY event unregisters the callback.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MediaRouteState implements fr2 {
    public final ApplicationRef host;
    public final l93 router;
    public final e93 selector;
    /**
     * This and selectorReady are both true exactly when a selector was found, and neither changes
     * afterwards.
     */
    public final boolean hasSelector;
    public final boolean selectorReady;
    public final boolean isActive;
    public final vg5 routesState;
    public final vg5 routesStateAlias;
    public final vg5 scanningState;
    public final vg5 scanningStateAlias;
    public final RouteFlow routesFlow;
    public final RouterCallback routerCallback;

    public MediaRouteState(Context context, SettingsStore settings, ApplicationRef host) {
        this.host = host;
        this.router = l93.d(context);
        MediaRouteSelectorHolder holder = y36.T(context);
        this.selector = holder != null ? holder.a() : null;
        this.hasSelector = this.selector != null;
        this.selectorReady = this.selector != null;
        this.isActive = true;
        this.routesState = jp3.g(eb1.m);
        // Alias of the same state holder, not a copy; scanningStateAlias below works the same way.
        this.routesStateAlias = this.routesState;
        this.scanningState = jp3.g(Boolean.TRUE);
        this.scanningStateAlias = this.scanningState;
        tg5 scope = settings.o();
        vg5 hostState = host.m;
        RouteFlow routes = new RouteFlow(scope, hostState, new RouteFlowConfig(3, null, 0), 0);
        this.routesFlow = routes;
        this.routerCallback = new RouterCallback(this);

        // Register callback only if we have a selector
        if (this.selector != null) {
            // This registration is paired with the removal done in n on ON_DESTROY.
            this.router.a(this.selector, this.routerCallback, 4);
        }
        refreshRoutes();
    }

    /**
     * Does nothing when host.n is null; otherwise calls MediaSessionStatic.h() and, if the holder
     * has a session, calls b(false) on it.
     */
    public final void stopDiscovery() {
        MediaRouteSelectorHolder holder = this.host.n;
        if (holder != null) {
            MediaSessionStatic.h();
            p35 session = holder.c;
            if (session != null) {
                session.b(false);
            }
        }
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final RoutesFlowType getRoutesFlow() {
        return this.routesFlow;
    }

    /**
     * The route update loops until routesState.j(oldValue, newList) returns true, recomputing the
     * whole list from the router on each pass; the scanning flag is then set to FALSE by the same
     * kind of loop. If the router has no default route, the method reports through od1.p and
     * returns before touching either state.
     */
    public final void refreshRoutes() {
        vg5 routesFlowState;
        Object oldValue;
        List newList;
        do {
            routesFlowState = this.routesState;
            oldValue = routesFlowState.getValue();
            List oldList = (List)oldValue;

            // 1. Fetch Routes
            this.router.getClass();
            l93.b();
            ArrayList allRoutes = l93.c().i;
            allRoutes.getClass(); // Checks for null

            // 2. Filter Routes
            ArrayList filteredList = new ArrayList();
            for (Object obj : allRoutes) {
                MediaRouteInfo route = (MediaRouteInfo)obj;
                // With no selector no route passes this check, so the resulting list is empty.
                if (this.selector != null) {
                    // Check if the route matches our selector
                    boolean matches = route.e(this.selector);
                    if (matches) {
                        // Skip the default route
                        l93.b();
                        MediaRouteInfo defaultRoute = l93.c().v;

                        // Routes that are the very same object as the default route are left out.
                        if (defaultRoute != null) {
                             if (defaultRoute != route) {
                                 filteredList.add(obj);
                             }
                        } else {
                             // Returning here leaves routesState and scanningState unchanged, so
                             // scanning may still hold the TRUE set at construction.
                             od1.p("There is no default route.  The media router has not yet been fully initialized.");
                             return;
                        }
                    }
                }
            }

            // 3. Map to Data Objects
            int size = CollectionsUtil.z(filteredList, 10);
            ArrayList mappedList = new ArrayList(size);
            for (Object obj : filteredList) {
                MediaRouteInfo route = (MediaRouteInfo)obj;
                
                String id = route.c;
                // Throws NullPointerException if the route id is null; the name is checked the
                // same way below.
                id.getClass();
                String name = route.d;
                name.getClass();
                
                l93.b();
                // Reference comparison against l93.c().g(), so only that exact instance is marked
                // default.
                boolean isDefault = l93.c().g() == route;
                
                RouteType type;
                // Several codes collapse to one type, for example 12 gives Speaker, 22 gives
                // Headset and 1000 gives Group; unlisted codes such as 15 fall to Unknown.
                switch (route.n) {
                    case 0: type = RouteType.Unknown; break;
                    case 1: case 4: type = RouteType.TV; break;
                    case 2: case 12: type = RouteType.Speaker; break;
                    case 3: case 13: case 14: type = RouteType.Headset; break;
                    case 5: case 6: case 10: case 11: type = RouteType.Phone; break;
                    case 7: case 8: type = RouteType.Computer; break;
                    case 9: type = RouteType.Car; break;
                    case 16: case 23: case 24: type = RouteType.TV; break;
                    case 17: case 18: case 19: type = RouteType.Computer; break;
                    case 20: case 21: case 22: type = RouteType.Headset; break;
                    case 1000: type = RouteType.Group; break;
                    default: type = RouteType.Unknown; break;
                }
                
                mappedList.add(new RouteItem(id, name, isDefault, type));
            }

            // 4. Sort and Store
            newList = ce0.a1(mappedList, new RouteComparator(8));
        } while (!routesFlowState.j(oldValue, newList));

        // Scanning State
        vg5 scanningFlowState;
        Object oldScanning;
        do {
            scanningFlowState = this.scanningState;
            oldScanning = scanningFlowState.getValue();
            Boolean scanning = (Boolean)oldScanning;
            // Throws NullPointerException if the stored flag is null; otherwise the flag is
            // replaced with FALSE whatever it held.
            scanning.getClass(); 
        } while (!scanningFlowState.j(oldScanning, Boolean.FALSE));
    }

    @Override
    public final void n(hr2 lifecycleOwner, yq2 event) {
        if (event == yq2.ON_DESTROY) {
            this.router.e(this.routerCallback);
        }
    }
}
