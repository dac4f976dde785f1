/*
 * Defines eight constants with no fields or behavior; their ordinals follow declaration order,
 * from Album at 0 to Genre at 7.
 */
package unnamed;

public enum BrowseFilter {
    Album,
    Favorites,
    Featured,
    All,
    Az,
    Recents,
    Popular,
    Genre
}
